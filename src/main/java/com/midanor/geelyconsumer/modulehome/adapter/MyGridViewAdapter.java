/*
 * Fills a grid with the answer choices of one questionnaire question, drawing each cell as a radio
 * button, a checkbox or a text field depending on the question's subject type. The question is
 * groupList.get(index) and its choices are itemGridList. Choice state lives in each ChooseBean's
 * check flag and text answers in the question's subjectAnswer, so the adapter edits both lists in
 * place. When canChoose is 1 the inputs are disabled and only show stored answers. Cells are
 * recycled through a GridItemViewHolder kept in each view's tag.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.bean.As_PaperChooseBean;

import java.util.ArrayList;
import java.util.List;

public class MyGridViewAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Choices of the current question. Each entry is one grid cell and holds its own check flag.
     */
    private List<As_PaperChooseBean.ChooseBean> itemGridList;
    /**
     * All questions; only the entry at index is read or written.
     */
    private List<As_PaperChooseBean> groupList = new ArrayList<>();
    /**
     * A value of 1 makes the grid display-only.
     */
    private int canChoose;
    private int index = 0;
    private int type = 1;//1单选 2多选 3填空

    public MyGridViewAdapter(Context mContext, List<As_PaperChooseBean.ChooseBean> itemGridList, List<As_PaperChooseBean> groupList, int index, int canChoose) {
        this.mContext = mContext;
        this.itemGridList = itemGridList;
        this.groupList = groupList;
        this.index = index;
        // The type is read once here, so the question at index must exist when the adapter is
        // built, and a later change to its subject type is not picked up.
        this.type = groupList.get(index).getSubjectType();
        this.canChoose = canChoose;
    }

    @Override
    public int getCount() {
        return itemGridList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemGridList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GridItemViewHolder holder;
        // On first use this inflates gridview_item and caches its four views in a holder stored as
        // the tag; a recycled view reuses that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gridview_item, parent, false);
            holder = new GridItemViewHolder();
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.radio_SubjectOrder);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox_SubjectOrder);
            holder.editText = (EditText) convertView.findViewById(R.id.ed_SubjectOrder);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.lin_ed);
            convertView.setTag(holder);
        } else {
            holder = (GridItemViewHolder) convertView.getTag();
        }
        // Display-only mode disables all three input widgets.
        if (canChoose == 1) {
            holder.radioButton.setEnabled(false);
            holder.checkBox.setEnabled(false);
            holder.editText.setEnabled(false);
        }
        // Type 4 gets no binding at all, so its cells show whatever the inflated or recycled view
        // already holds.
        if (type != 4) {
            // A null flag is replaced with false because the flag is later unboxed for setChecked,
            // which would throw on null.
            if (itemGridList.get(position).getCheck() == null) {
                itemGridList.get(position).setCheck(false);
            }
            // Fill-in: every cell shows the same single answer from the question, not a separate
            // value for each choice.
            if (type == 3) {
                holder.linearLayout.setVisibility(View.VISIBLE);
                holder.radioButton.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.GONE);
                // The old watcher is removed first, so the setText below does not write the answer
                // back and call notifyDataSetChanged during binding.
                holder.editText.removeTextChangedListener(holder.textWatcher);
                if (canChoose == 1) {
                    // In display-only mode a null answer becomes "", so a recycled field never
                    // keeps earlier text.
                    holder.editText.setText(groupList.get(index).getSubjectAnswer() != null ? groupList.get(index).getSubjectAnswer() : "");
                } else {
                    if (groupList.get(index).getSubjectAnswer() != null) {
                        holder.editText.setText(groupList.get(index).getSubjectAnswer());
                    }
                }
                // Puts the cursor after the last character.
                holder.editText.setSelection(holder.editText.getText().length());
                // A new watcher is made on each bind and stored in the holder, so the next bind
                // can remove exactly this one.
                holder.textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit stores the whole text as the question's answer and refreshes
                        // the grid, which rebinds cells through the remove, set and add steps
                        // above.
                        groupList.get(index).setSubjectAnswer(s.toString());
                        holder.editText.setSelection(s.toString().length());
                        notifyDataSetChanged();
                    }
                };
                holder.editText.addTextChangedListener(holder.textWatcher);
            } else if (type == 1) {
                holder.radioButton.setVisibility(View.VISIBLE);
                holder.linearLayout.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.GONE);
                // The label joins the choice's order number and content with 、, for example
                // "1、Red".
                holder.radioButton.setText(itemGridList.get(position).getSubjectOrderNumer() + "、" + itemGridList.get(position).getSubjectContent());
                holder.radioButton.setOnCheckedChangeListener(null);
                holder.radioButton.setChecked(itemGridList.get(position).getCheck());
                holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Ignores callbacks that match the stored flag. setChecked during binding
                        // runs with no listener attached, so it triggers no extra
                        // notifyDataSetChanged.
                        boolean ischeck = itemGridList.get(position).getCheck();
                        if (ischeck != isChecked) {
                            // Single choice: clear all others first
                            for (int i = 0; i < itemGridList.size(); i++) {
                                itemGridList.get(i).setCheck(false);
                            }
                            // Example: with choices 0 to 2 and choice 0 checked, tapping 2 clears
                            // all three flags, sets 2, and the refresh redraws 0 unchecked.
                            itemGridList.get(position).setCheck(isChecked);
                            notifyDataSetChanged();
                        }
                    }
                });
            } else if (type == 2) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.linearLayout.setVisibility(View.GONE);
                holder.radioButton.setVisibility(View.GONE);
                holder.checkBox.setText(itemGridList.get(position).getSubjectOrderNumer() + "、" + itemGridList.get(position).getSubjectContent());
                // Detached for the same reason as the radio button, so the setChecked below does
                // not write back during binding.
                holder.checkBox.setOnCheckedChangeListener(null);
                holder.checkBox.setChecked(itemGridList.get(position).getCheck());
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Multiple choice updates only this choice's flag; no refresh follows
                        // because the other cells are unaffected.
                        itemGridList.get(position).setCheck(isChecked);
                    }
                });
            }
        }

        return convertView;
    }

    /**
     * Per-cell cache of the inflated views, plus the watcher currently attached to the text field.
     */
    private class GridItemViewHolder {
        private RadioButton radioButton;
        private CheckBox checkBox;
        private EditText editText;
        private LinearLayout linearLayout;
        private TextWatcher textWatcher;

    }

}
