/*
 * Shows a dialog with a vertical list of strings and reports the tapped one to the caller. The
 * constructor finds the RecyclerView in the dialog's view, adds a 1dp light-gray divider, and
 * binds a SelectListAdapter over the given list. A tap passes the item's string to
 * OnItemSelectListener and then closes the dialog. The dialog also closes when the user touches
 * outside it.
 */
package com.midanor.geelyconsumer.geely.activity.map;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.geely.activity.divider.HorizontalDecoration;
import com.midanor.geelyconsumer.geely.base.BaseDialog;
import com.midanor.geelyconsumer.geely.utils.DisplayUtils;

import java.util.ArrayList;

public class SelectListDialog extends BaseDialog {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so a touch outside the dialog cancels it with no selection reported.
        setCanceledOnTouchOutside(true);
    }

    public SelectListDialog(Context context, ArrayList<String> list, final OnItemSelectListener listener) {
        super(context);
        RecyclerView rcvSelectList;
        // view comes from BaseDialog, and this lookup needs it to already hold the layout named by
        // getLayout once super(context) returns.
        rcvSelectList = (RecyclerView) view.findViewById(R.id.rcv_select_list);
        rcvSelectList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The divider height is 1dp converted to pixels for the current screen density.
        rcvSelectList.addItemDecoration(new HorizontalDecoration(DisplayUtils.dipToPx(context, 1.0F), new ColorDrawable(ContextCompat.getColor(context, R.color.light_gray_bg))));
        SelectListAdapter adapter = new SelectListAdapter(context, list, R.layout.gl_select_item);
        // bindToRecyclerView also installs the adapter on the RecyclerView.
        adapter.bindToRecyclerView(rcvSelectList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int positon) {
                // With a null listener, a tap does nothing and the dialog stays open.
                if (listener != null && baseQuickAdapter != null) {
                    String result = (String) baseQuickAdapter.getItem(positon);
                    listener.onItemSelect(result);
                    // Dismissed after the callback, so the listener runs while the dialog is still
                    // showing.
                    dismiss();
                }
            }

        });
    }

    @Override
    protected int getLayout() {
        return R.layout.gl_dialog_select_list;
    }

    /**
     * Receives the tapped row's string exactly as it was stored in the list.
     */
    public interface OnItemSelectListener {
        void onItemSelect(String text);
    }

}
