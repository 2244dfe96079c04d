/*
 * Shows a drop-down menu anchored to a view and reports the tapped item's id back to the page.
 * showPopupWindow must run first, because it inflates the list, creates the PopupWindow and
 * registers this object as the click listener, and setData and onItemClick rely on those fields. A
 * tap builds a success JSON with the item id, passes it to the callback the HybridActivity context
 * returns for "setMenu", then dismisses the window.
 */
package com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.HybridActivity;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.bean.MenuItemBean;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.adapter.RightMenuAdapter;
import com.midanor.geelyconsumer.midanor.ddhybridgengine.internal.utils.ResultCallBack;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Menu菜单
 */

public class MenuPopupWindow implements AdapterView.OnItemClickListener {

    private Context mContext;
    private View mTargeView;
    private ListView mListView;
    private PopupWindow mPopupWindow;
    private String mBackgroundColor;
    private String mTextColor;
    private List<MenuItemBean> mMenuItemBeanList;//右上角菜单功能集合


    public MenuPopupWindow(Context context, View target, List<MenuItemBean> menuItemBeanList,
                           String backgroundColor, String textColor) {
        mTargeView = target;
        mContext = context;
        // The list is kept by reference, not copied, so setData's clear and refill also change the
        // caller's list.
        mMenuItemBeanList = menuItemBeanList;
        mBackgroundColor = backgroundColor;
        mTextColor = textColor;

    }

    public void showPopupWindow() {

        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.dt_hybrid_popup_window_menu, null);
        mListView = (ListView) view.findViewById(R.id.lv);
        mListView.setOnItemClickListener(this);
        //设置adapter
        RightMenuAdapter rightMenuAdapter = new RightMenuAdapter(mContext, mMenuItemBeanList, mTextColor);
        mListView.setAdapter(rightMenuAdapter);


        //初始化PopupWindow,设置view,和指定宽高
        int width = dp2px(mContext, 120);//宽
        mPopupWindow = new PopupWindow(view, width, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so
        // mBackgroundColor must be a color string such as "#FFFFFF".
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor(mBackgroundColor)));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        //弹出显示位置x偏移位置
        int xOff = dp2px(mContext, -8);
        // At density 3, the width is 120*3+0.5, which casts to 360 px. xOff is -24+0.5 = -23.5,
        // which truncates to -23, so the menu shifts left of the anchor.
        mPopupWindow.showAsDropDown(mTargeView, xOff, 0);
    }

    public void setData(List<MenuItemBean> menuItemBeanList) {
        // If the argument is the very list held here, clear empties it before addAll and the menu
        // ends up empty.
        mMenuItemBeanList.clear();
        mMenuItemBeanList.addAll(menuItemBeanList);
        mListView.setAdapter(new RightMenuAdapter(mContext, mMenuItemBeanList, mTextColor));
    }

    public boolean isPopupWindowShow() {
        return (mPopupWindow != null && mPopupWindow.isShowing());
    }

    public void hidePopupWindow() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // mContext must be a HybridActivity for the cast below. If put throws, s stays null and
        // that null is still passed to the callback.
        JSONObject jsonObject = new JSONObject();
        String s = null;
        try {
            // position indexes mMenuItemBeanList directly, the same list given to the adapter.
            jsonObject.put("id", mMenuItemBeanList.get(position).id);
            s = new ResultCallBack().onSuccessResult(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((HybridActivity) mContext).getCallback("setMenu").onCallBack(s);
        mPopupWindow.dismiss();

    }

    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel.
        return (int) (dpValue * scale + 0.5f);
    }
}
