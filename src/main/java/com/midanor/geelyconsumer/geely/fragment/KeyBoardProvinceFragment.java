/*
 * Shows a tappable grid of the characters in provinceList and reports each tap over EventBus as an
 * InputEvent of type INPUT_PROVINCE carrying the chosen character. initView sizes the grid's
 * columns from the screen width.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.geely.event.InputEvent;
import com.midanor.geelyconsumer.geely.activity.vehicle.ProvinceAdapter;
import com.midanor.geelyconsumer.geely.utils.DisplayUtils;
import com.midanor.geelyconsumer.geely.widget.PullOverGridItemDecoration;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KeyBoardProvinceFragment extends BaseFragment {

    @BindView(R.id.rcv_province)
    RecyclerView rcvProvince;

    /**
     * Holds 31 single-character entries in display order. Arrays.asList makes the list fixed in
     * size, so entries cannot be added or removed.
     */
    public static final List<String> provinceList = Arrays.asList(
            "京", "沪", "浙", "苏", "粤", "鲁", "晋", "冀",
            "豫", "川", "渝", "辽", "吉", "黑", "皖", "鄂",
            "湘", "赣", "闽", "陕", "甘", "宁", "蒙", "津",
            "贵", "云", "桂", "琼", "青", "新", "藏");

    @Override
    public int initLayout() {
        return R.layout.gl_fragment_keyboard_province;
    }

    @Override
    public void updateView() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        final ProvinceAdapter provinceAdapter = new ProvinceAdapter(R.layout.gl_keyboard_province_item, provinceList);

        // Columns = floor((screen width − 34dp) / 50dp), capped at 7. At density 3, a 1080px
        // screen gives (1080 − 102) / 150 = 6 columns, and a 1440px screen gives 1338 / 150 = 8,
        // capped to 7. The integer division has already dropped the remainder before Math.floor
        // runs.
        int margin = DisplayUtils.dpToPx(getActivity(), 34);//两侧的占用空间
        int width = DisplayUtils.dpToPx(getActivity(), 50);
        double itemCount = Math.floor((DisplayUtils.getScreenWidth(getActivity()) - margin) / width);
        int spanCount = 7;//默认7列
        if (itemCount < 7) {
            spanCount = (int) itemCount;
        }
        rcvProvince.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        // The decoration gets the same spanCount as the layout manager, so its 10dp spacing
        // follows the actual columns.
        rcvProvince.addItemDecoration(new PullOverGridItemDecoration(spanCount, DisplayUtils.dpToPx(getActivity(), 10)));
        rcvProvince.setAdapter(provinceAdapter);

        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The character is read from the adapter by position and sent to any subscriber;
                // this fragment keeps no input state of its own.
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.INPUT_PROVINCE, provinceAdapter.getItem(position)));
            }
        });
    }

}
