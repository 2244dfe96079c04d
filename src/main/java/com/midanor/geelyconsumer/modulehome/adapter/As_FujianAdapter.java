/*
 * Shows a list of As_FujianBean items, each row giving a name and a size, and turns a tap on a row
 * into a file download. A tap shows a progress dialog and records the item's name in titleName.
 * Download then clears the geely/PreviewPdf folder under the public Downloads directory and queues
 * the item's URL with the system DownloadManager to one fixed file name. It saves the download id
 * and title to shared preferences and registers PreviewLoadShareBroadcastReceiver for
 * download-complete broadcasts. The adapter keeps the caller's list by reference rather than
 * copying it.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.modulehome.BroadcastReceiver.PreviewLoadShareBroadcastReceiver;
import com.midanor.geelyconsumer.modulehome.bean.As_FujianBean;
import com.midanor.geelyconsumer.modulehome.utils.FileUtils;

import java.util.List;

public class As_FujianAdapter extends RecyclerView.Adapter<As_FujianAdapter.MyViewHolder> {
    Context mContext;
    List<As_FujianBean> Beanlist;
    /**
     * Static, so one dialog reference is shared by every adapter instance; each tap overwrites it
     * before Download dismisses it.
     */
    private static ProgressDialog dialog = null;
    /**
     * Set on each tap just before Download runs, which reads it for the notification description
     * and the saved title.
     */
    private String titleName;

    public As_FujianAdapter(Context mContext, List<As_FujianBean> Beanlist) {
        super();
        this.mContext = mContext;
        this.Beanlist = Beanlist;
    }

    @Override
    public As_FujianAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        As_FujianAdapter.MyViewHolder holder = new As_FujianAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.as_fujian_adapter, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The listener captures the position given to this bind, so a tap acts on the item the row
        // showed when it was bound; each rebind replaces the listener.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = ProgressDialog.show(mContext, "提示", "正在获取预览文件，请稍后……");
                titleName = Beanlist.get(position).getItemname();
                Download(mContext, Beanlist.get(position).getImageUrl());
            }
        });
        holder.name.setText(Beanlist.get(position).getItemname());
        holder.size.setText(Beanlist.get(position).getSize());
    }

    @Override
    public int getItemCount() {
        return Beanlist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.size)
        TextView size;
        @BindView(R.id.name)
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 从服务器下载文件
     *
     * @param context
     * @param ImageUrl
     */
    private void Download(Context context, String ImageUrl) {
        // Every download is written to the same file name, so the folder is emptied first and only
        // the newest preview stays in it.
        Delete_file(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/geely/PreviewPdf/"); //下载前删除原有文件夹及其全部内容
        // 创建下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(ImageUrl));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);//设置通知栏状态
        request.setTitle("下载");
        request.setDescription(titleName);
        request.setAllowedOverRoaming(false);
        // Download 目录下的 geely/PreviewPdf 文件夹 (public downloads take a standard directory)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "geely/PreviewPdf/geely_preview.pdf");
        // 将下载请求放入队列
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns a numeric id; appending an empty string turns it into the text form
        // stored under the "previewpdf" key.
        String id = downloadManager.enqueue(request) + "";
        //保存id，方便在广播中使用
        SharedPreferencesUtil.putString("previewpdf", id);
        // Appending "" means a null titleName is stored as the text "null" rather than as a null
        // value.
        SharedPreferencesUtil.putString("titleName", titleName + "");
        // A fresh receiver instance is registered on every download, filtered to DownloadManager's
        // completion action only.
        context.registerReceiver(new PreviewLoadShareBroadcastReceiver(), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // The dialog closes as soon as the request is queued, since enqueue returns without
        // waiting for the transfer to finish.
        dialog.dismiss();
    }

    /**
     * 删除指定路径文件
     */
    private static void Delete_file(String path) {
        // Any exception from clearing the folder is swallowed, so the download is still queued
        // afterwards.
        try {
            FileUtils.clearDirectory(path);
        } catch (Exception e) {

        }
    }

}
