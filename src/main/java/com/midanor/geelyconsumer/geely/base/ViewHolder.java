/*
 * Caches a list row's inflated view and its child lookups, storing itself in the root view's tag
 * so recycled rows reuse it.
 */
package com.midanor.geelyconsumer.geely.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {
    private View rootView;
    private SparseArray<View> views;

    public View getRootView(){
        return rootView;
    }


    private ViewHolder(Context context, View convertView, ViewGroup parent, int position, int layoutId) {
        rootView = convertView;
        rootView = LayoutInflater.from(context).inflate(layoutId,parent,false);
        rootView.setTag(this);
        views = new SparseArray<>();
    }

    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int position, int layoutId){
        if(convertView ==null){
            return new ViewHolder(context,convertView,parent,position,layoutId);
        }
        // A non-null convertView must have come from obtain, or this tag cast fails or yields
        // null.
        return (ViewHolder) convertView.getTag();
    }


    /**
     * Each child view is looked up once per id and kept in the SparseArray; the cast is unchecked,
     * so a wrong T fails at the caller.
     */
    public <T extends View> T findViewById(int id){
        View view = views.get(id);
        if(view ==null){
            view = rootView.findViewById(id);
            views.put(id,view);
        }
        return (T)view;
    }

}
