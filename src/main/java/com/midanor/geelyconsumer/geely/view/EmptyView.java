/*
 * Shows an empty-state panel: the constructors that take text or string ids inflate gl_view_empty
 * into this layout, bind a title, a subtitle and a button, then set their text. Constructors given
 * a subtitle make the second text visible, and the four-argument one also shows the button, which
 * opens the car-binding screen.
 */
package com.midanor.geelyconsumer.geely.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.activity.vehicle.BindCarActivity;

public class EmptyView extends RelativeLayout{
    @BindView(R.id.btn_to_bound)
    Button mBtnToBound;
    @BindView(R.id.txt_empty)
    TextView mTxtEmpty;
    @BindView(R.id.txt_empty1)
    TextView mTxtEmpty1;

    /**
     * Inflation and binding must come before setText, since the text fields are only assigned
     * inside initView.
     */
    public EmptyView(Context context, @StringRes int content) {
        super(context);
        initView();
        mTxtEmpty.setText(content);
    }

    /**
     * This path skips initView, so the bound fields are not assigned here.
     */
    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EmptyView(Context context, @StringRes int title, @StringRes int subTitle, @StringRes int btnText) {
        super(context);
        initView();
        // Only this constructor shows the button; the others leave its visibility as the layout
        // sets it.
        mBtnToBound.setVisibility(VISIBLE);
        mTxtEmpty1.setVisibility(VISIBLE);
        mTxtEmpty.setText(title);
        mTxtEmpty1.setText(subTitle);
        mBtnToBound.setText(btnText);
        mBtnToBound.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag makes the screen reload when it comes back from choosing the car.
                MyApplication.setIsBoundCar(true);
                // The screen is started from the view's own context, whichever context built this
                // view.
                getContext().startActivity(new Intent(getContext(), BindCarActivity.class));
            }
        });
    }

    public EmptyView(Context context, String title, String subTitle) {
        super(context);
        initView();
        mTxtEmpty1.setVisibility(VISIBLE);
        mTxtEmpty.setText(title);
        mTxtEmpty1.setText(subTitle);
    }
    public EmptyView(Context context, @StringRes int title, @StringRes int subTitle) {
        super(context);
        initView();
        mTxtEmpty1.setVisibility(VISIBLE);
        mTxtEmpty.setText(title);
        mTxtEmpty1.setText(subTitle);
    }


    public EmptyView(Context context, String content) {
        super(context);
        initView();
        mTxtEmpty.setText(content);
    }



    /**
     * Inflating with this as root attaches the layout's children to this view, which ButterKnife
     * then searches by id, so binding has to follow inflation.
     */
    private void initView() {
        inflate(getContext(),R.layout.gl_view_empty,this);
        ButterKnife.bind(this);
    }

    /**
     * Changes only the title text; the subtitle and button keep what the constructor set.
     */
    public void setTxtEmpty(@StringRes int id) {
        mTxtEmpty.setText(id);
    }
    public void setTxtEmpty(String text) {
        mTxtEmpty.setText(text);
    }
}
