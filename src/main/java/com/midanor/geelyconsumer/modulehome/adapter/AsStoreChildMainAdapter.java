/*
 * Binds one row for each service of a single dealer row, showing name, star score, avatar and a
 * checkbox whose state lives in the dealer adapter's per-dealer lists of booleans. The dealer
 * adapter passes its static positionHashMap into the constructor, so this adapter's map and
 * AsStoreParentMainAdapter.positionHashMap are the same object, and each write here is seen there.
 * A service checkbox responds only while its dealer is selected in the dealer adapter's isSelected
 * map; otherwise every state under that dealer is reset to false. After a click that checks a box,
 * checkOneOn leaves only that service checked within its dealer.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.bean.AsDealerListBean;
import com.midanor.geelyconsumer.modulehome.view.CircleImageView;
import com.midanor.geelyconsumer.modulehome.view.StarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AsStoreChildMainAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<AsDealerListBean.ServiceBean> mDatas;
    /**
     * Index of the owning dealer row, used as the key into both the shared state map and the
     * dealer selection map.
     */
    private int parentPosition;
    /**
     * Maps a dealer index to one Boolean per service, in the same order as mDatas; the list for
     * parentPosition must be at least as long as mDatas, or the get and set calls below throw
     * IndexOutOfBoundsException.
     */
    private HashMap<Integer, ArrayList<Boolean>> positionHashMap;

    public AsStoreChildMainAdapter(int positon_parent, Context context, List<AsDealerListBean.ServiceBean> ServiceList, HashMap<Integer, ArrayList<Boolean>> positionHashMap) {
        this.context = context;
        this.mDatas = ServiceList;
        this.parentPosition = positon_parent;
        this.positionHashMap = positionHashMap;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int childposition, View convertView, ViewGroup parent) {
        Log.w("TAG","AsStoreChildMainAdapter-------getView");
        // The holder caches the row's view lookups, so a recycled convertView skips findViewById.
        AsStoreChildViewHolder holder;
        if (convertView == null) {
            holder = new AsStoreChildViewHolder();
            convertView = inflater.inflate(R.layout.fragment_as_list_store_two_item, null);
            holder.checkBox = convertView.findViewById(R.id.check_two);
            holder.nameView = convertView.findViewById(R.id.tv_name_two);
            holder.serviceView = convertView.findViewById(R.id.tv_child_service);
            holder.avatarView = convertView.findViewById(R.id.im_two);
            holder.starView = convertView.findViewById(R.id.star_view);
            convertView.setTag(holder);

        } else {
            holder = (AsStoreChildViewHolder) convertView.getTag();

        }
        holder.nameView.setText(mDatas.get(childposition).getDisplayName());
        // The score is turned into text and then parsed, so its text form must be a whole number
        // such as "4"; a form like "4.5" makes parseInt throw NumberFormatException.
        holder.starView.setChoose(Integer.parseInt("" + mDatas.get(childposition).getScore()));

        // The service label shows only for parent 0, child 0; every other row hides it, which also
        // clears it from recycled rows.
        if (parentPosition == 0 && childposition == 0) {
            holder.serviceView.setVisibility(View.VISIBLE);
        } else {
            holder.serviceView.setVisibility(View.GONE);
        }
        //父级被选中时，子集checkbox才可点击
        if (AsStoreParentMainAdapter.getIsSelected().get(parentPosition)) {

            // Each bind attaches a fresh listener that captures this row's parentPosition and
            // childposition.
            holder.checkBox.setClickable(true);

            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                //针对子集checkbox点击事件

                @Override
                public void onClick(View view) {
                    Log.w("TAG","AsStoreChildMainAdapter子集checkbox点击事件--------------------------------- ");
                    // The current state is read from the dealer adapter's static map, which is the
                    // same map as positionHashMap. A click on a checked box stores false, and
                    // since the CheckBox has already toggled itself on click, no refresh is
                    // requested on this path.
                    if (AsStoreParentMainAdapter.positionHashMap.get(parentPosition).get(childposition)) {
                        Log.w("TAG","AsStoreChildMainAdapter子集checkbox点击事件---------true------------------------ ");
                        positionHashMap.get(parentPosition).set(childposition, false);//集合还是要有大小的，不然报IndexOutOfBoundsException
                        AsStoreParentMainAdapter.setPositionHashMap(positionHashMap);
                    } else {
                        Log.w("TAG","AsStoreChildMainAdapter子集checkbox点击事件---------false------------------------ ");
                        // An unchecked box goes through checkOneOn, which makes it the only
                        // checked service under this dealer.
                        checkOneOn(parentPosition, childposition);
                    }

                }
            });
        } else {
            // With the dealer unselected, the box stops taking clicks and every service state
            // under this dealer goes back to false.
            holder.checkBox.setClickable(false);
            initOtherCheckFalse(parentPosition);
        }
        // setChecked does not invoke the OnClickListener, so showing the stored state here cannot
        // run the toggle logic above.
        holder.checkBox.setChecked(AsStoreParentMainAdapter.getPositionHashMap().get(parentPosition).get(childposition));
        holder.starView.setClickable(false);
        // Glide loads the avatar center-cropped, showing ic_car while loading and when the load
        // fails.
        Glide.with(context).load(mDatas.get(childposition).getAvatarUrl()).
                apply(RequestOptions.centerCropTransform().placeholder(R.mipmap.ic_car).error(R.mipmap.ic_car).priority(Priority.HIGH)).into(holder.avatarView);

        return convertView;
    }

    /**
     * 将该父级下全部item 状态置为false
     *
     * @param positon_parent
     */
    private void initOtherCheckFalse(int positon_parent) {
        // The loop length comes from the dealer adapter's list for this dealer, which is the same
        // list written here; each pass reassigns the static reference to the same map.
        for (int i = 0; i < AsStoreParentMainAdapter.getPositionHashMap().get(positon_parent).size(); i++) {
            //将数据状态全部置false
            positionHashMap.get(positon_parent).set(i, false);
            AsStoreParentMainAdapter.setPositionHashMap(positionHashMap);
        }
        // The refresh redraws all service rows so their boxes show the cleared states.
        notifyDataSetChanged();
    }

    /**
     * checkbox中只能选中一个（同一个父集下），实现只能同时点击一个的方法
     */

    private void checkOneOn(int positon_parent, int positon_child) {
        // With three services and positon_child 1, the list ends as [false, true, false].
        for (int i = 0; i < AsStoreParentMainAdapter.getPositionHashMap().get(positon_parent).size(); i++) {
            if (positon_child == i) {
                //当前被选中的，状态置为true
                Log.w("TAG","AsStoreChildMainAdapter选中checkOneOn-------->positon_parent:             父： " + positon_parent + "  子：" + positon_child);
                positionHashMap.get(positon_parent).set(i, true);
                AsStoreParentMainAdapter.setPositionHashMap(positionHashMap);
            } else {
                //其他的置为false
                positionHashMap.get(positon_parent).set(i, false);
                Log.w("TAG","AsStoreChildMainAdapter取消选中checkOneOn-------->positon_parent:             父： " + positon_parent + "  子：" + positon_child);
                AsStoreParentMainAdapter.setPositionHashMap(positionHashMap);
            }
        }

        // The refresh redraws the other service rows, so a box checked earlier now shows as
        // unchecked.
        notifyDataSetChanged();
        Log.w("TAG","AsStoreChildMainAdapter新的改父级下的子集集合： " + AsStoreParentMainAdapter.getPositionHashMap().get(positon_parent));
    }

    /**
     * Holds the five views looked up once per inflated row and stored as the row's tag.
     */
    public class AsStoreChildViewHolder {
        TextView nameView;
        TextView serviceView;
        CircleImageView avatarView;
        StarView starView;
        CheckBox checkBox;
    }

}
