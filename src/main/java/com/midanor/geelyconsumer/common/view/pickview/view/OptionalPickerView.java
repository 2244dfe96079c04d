/*
 * Builds a picker view with a title, a submit button, a cancel button and up to four wheels, whose
 * contents and linkage are run by a PickerOptions instance. The constructor inflates the layout
 * into contentContainer and gives the wheel container to PickerOptions. The setPicker overloads
 * then fill the wheels, and setCyclic and setSelectOptions may be called only after that, because
 * the wheels are looked up during setPicker. On submit the four wheel positions go to the
 * listener, and either button dismisses the view.
 */
package com.midanor.geelyconsumer.common.view.pickview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midanor.geelyconsumer.R;

import java.util.List;

public class OptionalPickerView<T> extends BasePickerView implements View.OnClickListener {
    /**
     * The button tags let onClick tell the two buttons apart without keeping references to
     * compare.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private Button btnSubmit, btnCancel;
    private TextView tvTitle;
    private LinearLayout llOptionalPicker;
    private OnOptionsSelectListener optionsSelectListener;
    private PickerOptions<T> mPickerOptions;
    private String mTitle;

    public OptionalPickerView(Context context) {
        super(context);
        findView(context);
        initView();
    }

    private void findView(Context context) {
        LayoutInflater.from(context).inflate(com.midanor.geelyconsumer.R.layout.dt_picker_view_optional, contentContainer);
        btnSubmit = (Button) findViewById(com.midanor.geelyconsumer.R.id.btnSubmit);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        llOptionalPicker = (LinearLayout) findViewById(R.id.ll_optionalPicker);
        // PickerOptions searches this container for the four wheels by id.
        mPickerOptions = new PickerOptions<>(llOptionalPicker);
    }

    private void initView() {
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // This default title stays until setTitle replaces it.
        tvTitle.setText("选择");
    }

    /**
     * Call this only after a setPicker overload, because PickerOptions sets its wheel fields only
     * there.
     */
    public void setCyclic(boolean cyclic) {
        mPickerOptions.setCyclic(cyclic);
    }

    public void setTitle(String title) {
        mTitle = title;
        tvTitle.setText(mTitle);
    }

    public void setPicker(List<T> options1Items) {
        mPickerOptions.setPicker(options1Items);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          boolean isLinkage) {
        mPickerOptions.setPicker(options1Items, options2Items, isLinkage);
    }

    public void setPicker(List<T> options1Items,
                          List<List<T>> options2Items,
                          List<List<List<T>>> options3Items,
                          boolean isLinkage) {
        mPickerOptions.setPicker(options1Items, options2Items, options3Items, isLinkage);
    }

    public void setPicker(List<T> options1Items,
                          List<List<T>> options2Items,
                          List<List<List<T>>> options3Items,
                          List<List<List<List<T>>>> options4Items,
                          boolean isLinkage) {
        mPickerOptions.setPicker(options1Items, options2Items, options3Items, options4Items, isLinkage);
    }

    @Override
    public void onClick(View v) {
        // Any tag other than the cancel tag counts as submit.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
            return;
        } else {
            if (optionsSelectListener != null) {
                // The listener always gets four positions, because getCurrentItems reads all four
                // wheels. This includes wheels hidden because their level was not supplied; such a
                // wheel reports whatever position it holds.
                int[] optionsCurrentItems = mPickerOptions.getCurrentItems();
                optionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2], optionsCurrentItems[3]);
            }
            // The view is dismissed whether or not a listener is set.
            dismiss();
            return;
        }
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    /**
     * Levels that are not given are set to position 0. With linkage on, PickerOptions first
     * refills the lower wheels for option1's branch.
     */
    public void setSelectOptions(int option1) {
        mPickerOptions.setCurrentItems(option1, 0, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        mPickerOptions.setCurrentItems(option1, option2, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.setCurrentItems(option1, option2, option3, 0);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int option3, int option4);
    }
}
