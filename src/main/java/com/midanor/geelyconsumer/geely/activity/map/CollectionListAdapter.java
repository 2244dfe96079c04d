/*
 * Draws each saved place as a row showing its name and address, with a delete control. Tapping
 * delete opens a confirm dialog, and only the "删除" choice asks the server to remove that
 * collection id. After a successful delete, the adapter does not edit its own data; it posts a
 * CollectionChangedEvent so the list owner reloads from page 0. A failed delete or a cancel leaves
 * everything unchanged.
 */
package com.midanor.geelyconsumer.geely.activity.map;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.Collection;
import com.midanor.geelyconsumer.common.geely.event.CollectionChangedEvent;
import com.midanor.geelyconsumer.geely.dialog.ConfirmDialog;
import com.midanor.geelyconsumer.geely.utils.CollectionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CollectionListAdapter extends BaseQuickAdapter<Collection, BaseViewHolder> {

    public CollectionListAdapter(@LayoutRes int layoutResId, List<Collection> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Collection item) {
        helper.setText(R.id.tv_poi_name, item.getInterestCollectionEntity().getName());
        helper.setText(R.id.tv_poi_desc, item.getInterestCollectionEntity().getAddress());
        // Delete is shown on every row; the click handler captures this row's item, so the id
        // removed is always the one bound to the tapped row.
        helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirm(item.getCollectionId());
            }
        });
    }

    //从服务器删除收藏
    private void removeCollectionFromServer(String collectionId) {
        // The adapter's context is cast to BaseActivity, so it throws ClassCastException if the
        // adapter was created with any other kind of context.
        CollectionUtils.removeFromCollection(true, (BaseActivity) mContext, MyApplication.getUserId_2(),
                collectionId, new CollectionUtils.OnCollectionListener() {
                    @Override
                    public void onSuccess() {
                        EventBus.getDefault().post(new CollectionChangedEvent());
                    }

                    @Override
                    public void onFailed() {

                    }

                    @Override
                    public void onListResult(List<Collection> collections, int page, int total) {

                    }
                });
    }


    private void showDeleteConfirm(final String collectionId) {
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, new ConfirmDialog.OnConfirmCallback() {
            @Override
            public void onSure() {
                // The server call happens only on the confirm button; onCancel does nothing, so
                // dismissing keeps the entry.
                removeCollectionFromServer(collectionId);
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setTitle("是否删除收藏");
        confirmDialog.setButton("取消", "删除");
        confirmDialog.show();
    }

}
