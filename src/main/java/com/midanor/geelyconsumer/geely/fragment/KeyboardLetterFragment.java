/*
 * Displays a grid of letter keys and a set of fixed character, digit, delete and confirm buttons,
 * and turns every press into an InputEvent posted on the default EventBus; the fragment keeps no
 * input text itself, so whichever subscriber handles InputEvent owns the result. Letter keys live
 * in a RecyclerView whose column count initView derives from the screen width. The remaining
 * buttons reach onSpecialClick and onNumberClick through the click listeners that
 * KeyboardLetterFragment_ViewBinding attaches. Character and digit keys send INPUT_WORDS with
 * their text, while delete and confirm send DELETE_KEY and SAVE_RESULT with an empty string.
 */
package com.midanor.geelyconsumer.geely.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.geely.event.InputEvent;
import com.midanor.geelyconsumer.geely.activity.vehicle.ProvinceAdapter;
import com.midanor.geelyconsumer.geely.utils.DisplayUtils;
import com.midanor.geelyconsumer.geely.widget.PullOverGridItemDecoration;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KeyboardLetterFragment extends BaseFragment {

    /**
     * Assigned by the binding class and set back to null by its unbind, so this is only usable
     * while the view is bound.
     */
    @BindView(R.id.rcv_letter)
    RecyclerView rcvLetter;

    /**
     * List order is display order and the grid fills row by row, so with 9 columns the rows are Q
     * to O, then A to L, then Z to M followed by P; Arrays.asList gives a fixed-size list, so keys
     * cannot be added or removed through it.
     */
    private List<String> letters = Arrays.asList("Q", "W", "E", "R", "T", "Y", "U",
            "I", "O", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M",
    "P");

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // The adapter is backed by the same letters list, which is why getItem(position) in the
        // click listener returns the tapped key's letter.
        ProvinceAdapter letterAdapter = new ProvinceAdapter(R.layout.gl_letter_item, letters);

        // number of letter keys that fit in one row, at most 9
        double perSpanCount = Math.floor(
                ((DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dp2px(getActivity(), 42.0F))
                        / DisplayUtils.dp2px(getActivity(), 38.0F)));
        // Worked example, assuming dp2px gives 3 px per dp: on a 1080 px wide screen (1080 - 126)
        // / 114 = 8.37, floored to 8 columns; at 1440 px, (1440 - 126) / 114 = 11.5, floored to 11
        // and capped at 9. A result below 1 would reach GridLayoutManager, which rejects span
        // counts under 1.
        int spanCount = perSpanCount < 9 ? (int) perSpanCount : 9;
        rcvLetter.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        // The decoration is given the same spanCount as the layout manager so both agree on how
        // many columns there are, with 6.5 dp of spacing converted to pixels.
        rcvLetter.addItemDecoration(new PullOverGridItemDecoration(spanCount, DisplayUtils.dp2px(getActivity(), 6.5F)));
        rcvLetter.setAdapter(letterAdapter);
        letterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.INPUT_WORDS, letterAdapter.getItem(position)));
            }
        });
    }

    @Override
    public int initLayout() {
        // The returned layout must contain rcv_letter and every id listed in both @OnClick
        // annotations, because the binding looks each one up as required and fails when any is
        // absent.
        return R.layout.gl_keyboard_number;
    }

    @Override
    public void updateView() {

    }

    /**
     * Subscribers must switch on the event type rather than the text, since delete and confirm
     * both carry an empty payload; an id outside these seven matches no case and posts nothing.
     */
    @OnClick({R.id.fl_hk, R.id.fl_mc, R.id.fl_xue, R.id.fl_jing, R.id.fl_ling, R.id.tv_ok, R.id.fl_delete})
    void onSpecialClick(View v){
        switch (v.getId()){
            case R.id.fl_hk:
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.INPUT_WORDS, "港"));
                break;
            case R.id.fl_mc:
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.INPUT_WORDS, "澳"));
                break;
            case R.id.fl_xue:
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.INPUT_WORDS, "学"));
                break;
            case R.id.fl_jing:
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.INPUT_WORDS, "警"));
                break;
            case R.id.fl_ling:
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.INPUT_WORDS, "领"));
                break;
            case R.id.fl_delete:
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.DELETE_KEY, ""));
                break;
            case R.id.tv_ok:
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.SAVE_RESULT, ""));
                break;
        }
    }

    /**
     * Each digit is always sent as INPUT_WORDS, like the letters; adding a digit button needs both
     * its id in the annotation list and a matching case here.
     */
    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five,
            R.id.tv_six, R.id.tv_seven, R.id.tv_eight, R.id.tv_nine, R.id.tv_zero})
    void onNumberClick(View v){
        switch (v.getId()) {
            case R.id.tv_one:
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.INPUT_WORDS, "1"));
                break;
            case R.id.tv_two:
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.INPUT_WORDS, "2"));
                break;
            case R.id.tv_three:
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.INPUT_WORDS, "3"));
                break;
            case R.id.tv_four:
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.INPUT_WORDS, "4"));
                break;
            case R.id.tv_five:
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.INPUT_WORDS, "5"));
                break;
            case R.id.tv_six:
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.INPUT_WORDS, "6"));
                break;
            case R.id.tv_seven:
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.INPUT_WORDS, "7"));
                break;
            case R.id.tv_eight:
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.INPUT_WORDS, "8"));
                break;
            case R.id.tv_nine:
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.INPUT_WORDS, "9"));
                break;
            case R.id.tv_zero:
                EventBus.getDefault().post(new InputEvent(InputEvent.InputType.INPUT_WORDS, "0"));
                break;
        }
    }
}
