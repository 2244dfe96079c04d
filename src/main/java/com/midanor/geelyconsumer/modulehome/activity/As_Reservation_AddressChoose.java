/*
 * Lets the user fill in a delivery address and returns it to the activity that started this one.
 * The layout comes from initLayout, and initView sets up the header. onClick dispatches taps by
 * view id to closing the screen, the right-hand menu, the area and street pickers, and saving.
 * Saving checks the area text and the typed detail, and on success puts both in a result intent
 * with RESULT_OK and finishes.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;

import java.util.ArrayList;
import java.util.List;

public class As_Reservation_AddressChoose extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.tv_headerRight)
    TextView tvHeaderRight;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.et_addressmemo)
    EditText etAddressmemo;
    @BindView(R.id.fl_leftOfRight)
    FrameLayout flLeftOfRight;
    @BindView(R.id.iv_leftOfRight)
    ImageView ivLeftOfRight;
    @BindView(R.id.tv_leftOfRight)
    TextView tvLeftOfRight;
    @BindView(R.id.layout_area)
    LinearLayout layoutArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.layout_street)
    LinearLayout layoutStreet;
    @BindView(R.id.view_title_bottom_line)
    View viewTitleBottomLine;
    @BindView(R.id.save)
    AnimatedTextView save;
    @BindView(R.id.tv_street)
    TextView tvStreet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_as__reservation__address_choose;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvHeaderTitle.setText("交车方式");
        ivBack.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden view's space, so the header layout does not
        // shift.
        tvChoice.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.layout_area, R.id.layout_street,R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.layout_area:
                showArea();
                break;
            case R.id.layout_street:
                showStreet();
                break;
            case R.id.save:
                // The button animation starts before validation, so it runs whether or not the
                // input passes.
                save.startAnimation();
                String areastr=tvArea.getText().toString().trim();
                String addressmemostr=etAddressmemo.getText().toString().trim();
                // The area comes only from tvArea's text, so an empty or all-space value stops the
                // save here.
                if (areastr.equals("")){
                    showToast("请选择所在地区");
                }else if (addressmemostr.length()<5){
                    showToast("详细地址请填写至少五个字");
                }else {
                    Intent intent=new Intent();
                    // Callers read the result under the keys "areastr" and "addressmemostr"; the
                    // street shown in tvStreet is not put in the intent.
                    intent.putExtra("areastr",areastr);
                    intent.putExtra("addressmemostr",addressmemostr);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;


        }
    }

    public void showArea() {

    }

    public void showStreet() {
        // The street list has five fixed entries and is rebuilt on every call, so the picker
        // always offers the same choices.
        final List<String> streetList = new ArrayList<>();
        streetList.add("九和路");
        streetList.add("红普路");
        streetList.add("德胜东路");
        streetList.add("九环路");
        streetList.add("建华路");
        // For a single list only the first index is meaningful, and it indexes streetList. The
        // list is final so the anonymous listener can read it.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvStreet.setText(streetList.get(options1));

            }
        }).setDividerColor(Color.GRAY).build();
        // setPicker with one list gives a single-column picker, and show displays it over this
        // activity.
        pvOptions.setPicker(streetList);
        pvOptions.show();

    }
}
