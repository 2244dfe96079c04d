/*
 * Shows saved delivery addresses, one row each with name, phone, a two-line address, a
 * default-address checkbox and a delete button. getView inflates or reuses a row and fills it from
 * the RspAddressBean at that position. Taps on the info area, the delete button and the checkbox
 * all go to the single OnItemClickListener given to the constructor, which tells them apart by the
 * view it receives. The adapter itself does not change the list or the default flag.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.RspAddressBean;

import java.util.List;

/**
 * Description：管理地址Adapter
 */
public class ManagerAddressAdapter extends ArrayAdapter {

  private Context mContext;
  private List<RspAddressBean> mList;
  /**
   * Receives every tap in a row; it must be non-null, as the click handlers call it without a
   * check.
   */
  private OnItemClickListener listener;

  public ManagerAddressAdapter(Context context, List<RspAddressBean> list, OnItemClickListener listener) {
    // The same list goes to ArrayAdapter so its count and items match mList; resource 0 is unused
    // because getView inflates its own layout.
    super(context, 0, list);
    mContext = context;
    mList = list;
    this.listener = listener;
  }

  @NonNull
  @Override
  public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(mContext).inflate(R.layout.dt_u_item_manager_address, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // Listeners are set on every bind, replacing those of a recycled row so they report the
    // current position.
    holder.llInfo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onItemClickListener(v, position);
      }
    });
    holder.tvDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onItemClickListener(v, position);
      }
    });
    holder.cbDefaultAddress.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onItemClickListener(v, position);
      }
    });
    holder.tvName.setText(mList.get(position).getReceiverName());
    // Joins province, city and district with no separator and puts details on a second line,
    // skipping null parts. For example, province "P", city null, district "D" and details "X" give
    // "PD\nX".
    String add = "";
    if (mList.get(position).getProvince() != null) {
      add = add + mList.get(position).getProvince();
    }
    if (mList.get(position).getCity() != null) {
      add = add + mList.get(position).getCity();
    }
    if (mList.get(position).getDistrict() != null) {
      add = add + mList.get(position).getDistrict();
    }
    if (mList.get(position).getDetails() != null) {
      add = add + "\n" + mList.get(position).getDetails();
    }
    // Also removes any literal text "null" inside the fields.
    add = add.replace("null", "");
    holder.tvAddress.setText(add);
    holder.tvPhone.setText(mList.get(position).getMobile());
    // An isDefault of 1 checks the box and labels it as the default address; any other value
    // unchecks it and shows the prompt to set it as default.
    if (mList.get(position).getIsDefault() == 1) {
      holder.cbDefaultAddress.setChecked(true);
      holder.cbDefaultAddress.setText(mContext.getString(R.string.u_manager_default_address));
    } else {
      holder.cbDefaultAddress.setChecked(false);
      holder.cbDefaultAddress.setText(mContext.getString(R.string.u_manager_set_default_address));
    }
    return convertView;
  }

  /**
   * Called with the tapped view and the row position; this one method serves the info area, the
   * delete button and the checkbox.
   */
  public interface OnItemClickListener {
    void onItemClickListener(View v,int position);
  }

  /**
   * Holds the row's views; it is stored as the row view's tag so lookups happen once per inflated
   * row.
   */
  class ViewHolder {
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_name)
    MicrosoftYaHeiUIBoldTextView tvName;
    @BindView(R.id.tv_phone)
    SofiaProTextView tvPhone;
    @BindView(R.id.tv_address)
    SofiaProTextView tvAddress;
    @BindView(R.id.cb_default_address)
    CheckBox cbDefaultAddress;
    @BindView(R.id.tv_delete)
    SofiaProTextView tvDelete;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
