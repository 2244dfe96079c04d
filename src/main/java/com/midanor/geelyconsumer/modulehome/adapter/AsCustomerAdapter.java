/*
 * Backs a customer list with one row per string, each row holding an avatar, a name and a phone
 * view. getView recycles rows through CustomerViewHolder. It binds only a click on the phone view,
 * which builds a CustomDialog showing a fixed service number with dial and cancel buttons. One
 * shared dialogButtonClickListener serves every dialog. It reads the phoneNum field at click time,
 * so that field must be set before each dialog is shown.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.view.CircleImageView;
import com.midanor.geelyconsumer.modulehome.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的客户
 */
public class AsCustomerAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The empty initial list is always replaced by the constructor argument.
     */
    private List<String> customer_list =new ArrayList<String>();

    public AsCustomerAdapter(Context context, List<String> customer_list) {
        this.context = context;
        this.customer_list = customer_list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return customer_list.size();
    }

    @Override
    public Object getItem(int i) {
        return customer_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CustomerViewHolder holder = null;
        if (view == null) {
            holder = new CustomerViewHolder();
            view=inflater.inflate(R.layout.layout__car_edit_customer,null);
            holder.headImage=(CircleImageView)view.findViewById(R.id.im_edit_head);
            holder.nameText=(TextView)view.findViewById(R.id.tv_edit_name);
            holder.telText=(TextView)view.findViewById(R.id.tv_edit_tel);
            view.setTag(holder);
        } else {
            holder = (CustomerViewHolder) view.getTag();
        }
        // The listener is set again on every bind, including recycled rows.
        holder.telText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(context,R.layout.ios_customdialog_infor);
                dialogBuilder.setTitle("消息提示");
                dialogBuilder.setMessage("服务电话:666888999");
                // The shared button listener reads this field when a button is pressed, not when
                // it was attached, so it is assigned before the dialog opens.
                phoneNum="666888999";

                dialogBuilder.setPositiveButton("拨打",dialogButtonClickListener);
                dialogBuilder.setNegativeButton("取消",dialogButtonClickListener);
                CustomDialog customDialog = dialogBuilder.build();
                customDialog.show();

            }
        });
        return view;
    }

    public class CustomerViewHolder{
        CircleImageView headImage;
        TextView nameText;
        TextView telText;
    }

    /**
     * One value shared by all rows, holding the number of the most recently opened dialog.
     */
    private String phoneNum;

    private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            switch (i) {
                case DialogInterface.BUTTON_POSITIVE: {
                    // 拨打电话
                    Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ phoneNum));
                    context.startActivity(intentPhone);
                    dialogInterface.dismiss();
                }
                break;
                case DialogInterface.BUTTON_NEGATIVE: {
                    dialogInterface.dismiss();

                }
                break;
            }
        }
    };
}
