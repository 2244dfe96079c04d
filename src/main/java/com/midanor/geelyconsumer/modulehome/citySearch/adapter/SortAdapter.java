/*
 * Feeds a ListView of cities grouped under letter headers: each row shows a CityItem name, and the
 * catalog text appears only on the first row of each letter group. Headers come from the sort
 * letters of the list as given, so the list must already be ordered with equal first letters next
 * to each other, as CityComparator arranges. updateListView swaps in a new list and redraws.
 */
package com.midanor.geelyconsumer.modulehome.citySearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.citySearch.model.CityItem;

import java.util.List;

public class SortAdapter extends BaseAdapter{
    private Context mContext;
    private List<CityItem> list = null ;
    private  LayoutInflater inflater;

    public SortAdapter(Context mContext, List<CityItem> list) {
        this.mContext = mContext;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }
    /**
     * Keeps the caller's list by reference and makes the ListView rebind every visible row.
     */
    public void updateListView(List<CityItem> list){
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder = null ;
        // A row is inflated only when the ListView offers no recycled view; otherwise the holder
        // saved in the tag spares the findViewById calls.
        if (null == view){
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item, null);
            viewHolder.catalogText = (TextView)view.findViewById(R.id.catalog);
            viewHolder.titleText = (TextView)view.findViewById(R.id.title);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)view.getTag();
        }
        final CityItem mContent = list.get(position);
        char section = getSectionForPosition(position);
        char firstChar = getSectionForPosition(position);
        // Example with sort letters A, A, B: row 0 finds A first at index 0 and shows its header;
        // row 1 also finds index 0 and hides it; row 2 finds B at index 2 and shows it.
        if (position == getPositionForSection(section)){
            viewHolder.catalogText.setVisibility(View.VISIBLE);
            viewHolder.catalogText.setText(mContent.getSortLetters());
        }else{
            viewHolder.catalogText.setVisibility(View.GONE);
        }
        viewHolder.titleText.setText(list.get(position).getName());
        return view;
    }

    class ViewHolder{
        TextView catalogText;
        TextView titleText;
    }


    public char getSectionForPosition(int position) {
        return list.get ( position ).getSortLetters().charAt( 0 );
    }


    public int getPositionForSection(char section) {
        char firstChar;
        for (int i = 0; i < getCount(); i++) {
            // Uppercases each item's first letter before comparing and scans from the top,
            // returning -1 when no item matches.
            firstChar = list.get(i).getSortLetters().toUpperCase().charAt( 0 );
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }



    /**
     * Trims, takes the first character and uppercases it; A to Z is returned as is, anything else
     * becomes "#", and an empty or all-space string makes substring throw.
     */
    private String getAlpha(String str) {
        String  sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches( "[A-Z]" )){
            return sortStr;
        } else {
            return "#";
        }
    }


}
