/*
 * Drives up to four wheel views that each show one level of a nested option tree: level 1 is a
 * list, level 2 holds one list per level-1 item, and so on. A setPicker call stores the lists,
 * looks up the wheels in the given view, hides wheels for missing levels and fills each wheel with
 * the first branch of its level. When linkage is on, it also attaches listeners so that moving a
 * wheel refills every wheel below it. Every other method needs a prior setPicker call, because the
 * wheel fields are set only there.
 */
package com.midanor.geelyconsumer.common.view.pickview.view;

import android.view.View;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.view.pickview.adapter.ArrayWheelAdapter;
import com.midanor.geelyconsumer.common.view.pickview.listener.OnItemSelectedListener;
import com.midanor.geelyconsumer.common.view.pickview.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class PickerOptions<T> {


    /**
     * This container must contain the wheels with ids lv_options1 to lv_options4.
     */
    private View view;

    private WheelView lvOption1;
    private WheelView lvOption2;
    private WheelView lvOption3;
    private WheelView lvOption4;

    /**
     * These are the cascade handlers for wheels 1 to 3. Each refills the wheel below it, and the
     * first two also call the next handler, so a change ripples down to the deepest level present.
     */
    private OnItemSelectedListener wheelListenerOption1;
    private OnItemSelectedListener wheelListenerOption2;
    private OnItemSelectedListener wheelListenerOption3;


    /**
     * A lower level is indexed by the positions of every wheel above it. For example,
     * mOptions3Items.get(i).get(j) is the list wheel 3 shows when wheel 1 is at i and wheel 2 is
     * at j.
     */
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    private List<List<List<List<T>>>> mOptions4Items;

    /**
     * Always set to 4 in setPicker and passed only to wheel 1's adapter.
     */
    private int mLen;
    /**
     * When this is false, the lower wheels keep the first branch that initView gave them, and
     * setCurrentItems only moves positions.
     */
    private boolean mLinkage = false;

    public PickerOptions(View view) {
        this.view = view;
        setView(view);
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * The shorter overloads pass null for the levels they omit, and a null level hides its wheel.
     */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null, false);
    }

    public void setPicker(List<T> options1Items,
                          List<List<T>> options2Items,
                          boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(List<T> options1Items,
                          List<List<T>> options2Items,
                          List<List<List<T>>> options3Items,
                          boolean linkage) {
        setPicker(options1Items, options2Items, options3Items, null, linkage);
    }

    public void setPicker(List<T> options1Items,
                          List<List<T>> options2Items,
                          List<List<List<T>>> options3Items,
                          List<List<List<List<T>>>> options4Items,
                          boolean linkage) {
        // Each call redoes the whole setup. The wheels must be found before they can be hidden,
        // filled or given listeners, so this order has to stay.
        mLinkage = linkage;
        mLen = 4;
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        mOptions4Items = options4Items;
        findView();
        checkItems();
        initView();
        initListener();
    }

    private void findView() {
        lvOption1 = (WheelView) view.findViewById(R.id.lv_options1);
        lvOption2 = (WheelView) view.findViewById(R.id.lv_options2);
        lvOption3 = (WheelView) view.findViewById(R.id.lv_options3);
        lvOption4 = (WheelView) view.findViewById(R.id.lv_options4);
        lvOption1.setTextSize(16);
        lvOption2.setTextSize(16);
        lvOption3.setTextSize(16);
        lvOption4.setTextSize(16);

    }

    private void checkItems() {

        // Wheel 1 is always shown. A lower wheel is hidden only when its level is null, not when
        // its list is empty.
        lvOption2.setVisibility(mOptions2Items == null ? View.GONE : View.VISIBLE);
        lvOption3.setVisibility(mOptions3Items == null ? View.GONE : View.VISIBLE);
        lvOption4.setVisibility(mOptions4Items == null ? View.GONE : View.VISIBLE);
    }

    private void initView() {
        // Each lower wheel starts on the first branch of its level. For example, wheel 3 shows
        // mOptions3Items.get(0).get(0), which matches wheel 1 at position 0 and the first entry of
        // wheel 2. Every supplied level therefore needs at least one entry along this first path.
        lvOption1.setAdapter(new ArrayWheelAdapter(mOptions1Items, mLen));
        lvOption1.setCurrentItem(0);
        if (mOptions2Items != null) {
            lvOption2.setAdapter(new ArrayWheelAdapter(mOptions2Items.get(0)));
        }
        // The current position is applied again as it stands rather than reset to 0.
        lvOption2.setCurrentItem(lvOption2.getCurrentItem());
        if (mOptions3Items != null) {
            lvOption3.setAdapter(new ArrayWheelAdapter(mOptions3Items.get(0).get(0)));
        }
        lvOption3.setCurrentItem(lvOption3.getCurrentItem());

        if (mOptions4Items != null) {
            lvOption4.setAdapter(new ArrayWheelAdapter(mOptions4Items.get(0).get(0).get(0)));
        }
        lvOption4.setCurrentItem(lvOption4.getCurrentItem());
    }

    private void initListener() {
        wheelListenerOption1 = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // When wheel 1 lands on an index, wheel 2 gets that index's branch and keeps its
                // old position unless the new branch is shorter. For example, wheel 2 at 5 with a
                // new branch of 3 items moves to 2.
                int opt2Select = 0;
                if (null != mOptions2Items && index >= 0) {
                    opt2Select = lvOption2.getCurrentItem();
                    if (opt2Select >= mOptions2Items.get(index).size() - 1) {
                        opt2Select = mOptions2Items.get(index).size() - 1;
                    }
                    lvOption2.setAdapter(new ArrayWheelAdapter(mOptions2Items.get(index)));
                    lvOption2.setCurrentItem(opt2Select);
                } else {
                    // On a negative index, wheel 2 shows a single empty-string entry so that it
                    // still has an item.
                    List<T> list2 = new ArrayList<>();
                    list2.add((T) "");
                    lvOption2.setAdapter(new ArrayWheelAdapter(list2));
                    lvOption2.setCurrentItem(0);
                }

                if (null != mOptions3Items) {
                    // The handler reads the wheelListenerOption2 field only when a selection
                    // happens, which is after initListener has assigned it. It refills wheel 3 for
                    // the clamped wheel-2 position.
                    wheelListenerOption2.onItemSelected(opt2Select);
                }

            }
        };
        wheelListenerOption2 = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mOptions3Items != null && index >= 0) {
                    // Wheel 1's position is capped at the last level-3 branch, and index is capped
                    // at the length of its level-2 branch. For example, index 4 on a 3-item branch
                    // becomes 2.
                    int opt1Select = lvOption1.getCurrentItem();
                    opt1Select = opt1Select >= mOptions3Items.size() - 1 ? mOptions3Items.size() - 1 : opt1Select;
                    index = index >= mOptions2Items.get(opt1Select).size() - 1 ? mOptions2Items.get(opt1Select).size() - 1 : index;
                    int opt3Select = 0;
                    // A negative position on wheel 3 counts as 0, and the result is then capped at
                    // the last index of the new list.
                    opt3Select = lvOption3.getCurrentItem() > -1 ? lvOption3.getCurrentItem() : opt3Select;
                    opt3Select = opt3Select >=
                            mOptions3Items.get(opt1Select).get(index).size() - 1 ?
                            mOptions3Items.get(opt1Select).get(index).size() - 1 :
                            opt3Select;
                    lvOption3.setAdapter(new ArrayWheelAdapter(mOptions3Items.get(opt1Select).get(index)));
                    lvOption3.setCurrentItem(opt3Select);
                    // Refilling wheel 3 changes which list wheel 4 needs, as for wheel 2 above.
                    if (null != mOptions4Items) {
                        wheelListenerOption3.onItemSelected(opt3Select);
                    }

                } else {
                    // If there is no level 3 or the index is negative, wheel 3 falls back to the
                    // single empty entry.
                    List<T> list3 = new ArrayList<>();
                    list3.add((T) "");
                    lvOption3.setAdapter(new ArrayWheelAdapter(list3));
                    lvOption3.setCurrentItem(0);
                }
            }
        };
        wheelListenerOption3 = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mOptions4Items != null && index >= 0) {
                    int opt1Select = lvOption1.getCurrentItem();
                    int opt2Select = lvOption2.getCurrentItem();
                    // Clamps the three parent positions as wheel 2's listener does before indexing
                    // into level 4.
                    opt1Select = opt1Select >= mOptions4Items.size() - 1 ? mOptions4Items.size() - 1 : opt1Select;
                    opt2Select = opt2Select >= mOptions4Items.get(opt1Select).size() - 1 ? mOptions4Items.get(opt1Select).size() - 1 : opt2Select;
                    index = index >= mOptions4Items.get(opt1Select).get(opt2Select).size() - 1 ? mOptions4Items.get(opt1Select).get(opt2Select).size() - 1 : index;
                    // Wheel 4 keeps its position when the new list is long enough, and a negative
                    // position becomes 0.
                    int opt4Select = lvOption4.getCurrentItem() > -1 ? lvOption4.getCurrentItem() : 0;
                    opt4Select = opt4Select >=
                            mOptions4Items.get(opt1Select).get(opt2Select).get(index).size() - 1 ?
                            mOptions4Items.get(opt1Select).get(opt2Select).get(index).size() - 1 :
                            opt4Select;
                    lvOption4.setAdapter(new ArrayWheelAdapter(mOptions4Items.get(opt1Select).get(opt2Select).get(index)));
                    lvOption4.setCurrentItem(opt4Select);

                } else {
                    List<T> list4 = new ArrayList<>();
                    list4.add((T) "");
                    lvOption4.setAdapter(new ArrayWheelAdapter(list4));
                    lvOption4.setCurrentItem(0);
                }
            }
        };

        // Wheels cascade only when linkage is on.
        if (mOptions2Items != null && mLinkage) {
            // A wheel gets a handler only when the level below it exists.
            lvOption1.setOnItemSelectedListener(wheelListenerOption1);
        }

        if (mOptions3Items != null && mLinkage) {
            lvOption2.setOnItemSelectedListener(wheelListenerOption2);
        }

        if (mOptions4Items != null && mLinkage) {
            lvOption3.setOnItemSelectedListener(wheelListenerOption3);
        }
    }

    /**
     * Applies to all four wheels, including hidden ones.
     */
    public void setCyclic(boolean cyclic) {
        lvOption1.setCyclic(cyclic);
        lvOption2.setCyclic(cyclic);
        lvOption3.setCyclic(cyclic);
        lvOption4.setCyclic(cyclic);
    }


    public void setCyclic(boolean cyclic1,boolean cyclic2,boolean cyclic3,boolean cyclic4) {
        lvOption1.setCyclic(cyclic1);
        lvOption2.setCyclic(cyclic2);
        lvOption3.setCyclic(cyclic3);
        lvOption4.setCyclic(cyclic4);
    }

    /**
     * Positions are read straight from the wheels, so hidden wheels report whatever position they
     * hold.
     */
    public int[] getCurrentItems() {
        int[] currentItems = new int[4];
        currentItems[0] = lvOption1.getCurrentItem();
        currentItems[1] = lvOption2.getCurrentItem();
        currentItems[2] = lvOption3.getCurrentItem();
        currentItems[3] = lvOption4.getCurrentItem();
        return currentItems;
    }

    public void setCurrentItems(int option1, int option2, int option3, int option4) {
        // With linkage on, the lower wheels are first refilled for the requested path, so the
        // positions set below index into the right lists. Without linkage, the wheels keep their
        // current lists.
        if (mLinkage) {
            itemSelected(option1, option2, option3, option4);
        }

        lvOption1.setCurrentItem(option1);
        lvOption2.setCurrentItem(option2);
        lvOption3.setCurrentItem(option3);
        lvOption4.setCurrentItem(option4);
    }

    private void itemSelected(int option1, int option2, int option3, int option4) {
        // Negative positions are treated as 0 when choosing lists.
        if (option1 < 0) {
            option1 = 0;
        }
        if (option2 < 0) {
            option2 = 0;
        }
        if (option3 < 0) {
            option3 = 0;
        }
        if (option4 < 0) {
            option4 = 0;
        }
        if (mOptions2Items != null) {
            // An empty level-2 branch gets a single empty-string entry in its place.
            if (mOptions2Items.get(option1).size() > 0) {
                lvOption2.setAdapter(new ArrayWheelAdapter(mOptions2Items.get(option1)));
                lvOption2.setCurrentItem(option2);
            } else {
                List<T> list2 = new ArrayList<>();
                list2.add((T) "");
                lvOption2.setAdapter(new ArrayWheelAdapter(list2));
                lvOption2.setCurrentItem(0);
            }
        }

        if (mOptions3Items != null) {
            if (mOptions3Items.size() > 0) {
                // Any exception while fetching or applying the level-3 list, such as a position
                // past the end of a branch, falls back to the single empty entry instead of
                // propagating.
                try {
                    lvOption3.setAdapter(new ArrayWheelAdapter(mOptions3Items.get(option1).get(option2)));
                    lvOption3.setCurrentItem(option3);
                } catch (Exception e) {
                    List<T> list3 = new ArrayList<>();
                    list3.add((T) "");
                    lvOption3.setAdapter(new ArrayWheelAdapter(list3));
                    lvOption3.setCurrentItem(0);
                }
            }
        }

        if (mOptions4Items != null) {
            // Level 4 uses the same fallback as level 3 when its list cannot be fetched.
            try {
                lvOption4.setAdapter(new ArrayWheelAdapter(mOptions4Items.get(option1).get(option2).get(option3)));
                lvOption4.setCurrentItem(option4);
            } catch (Exception e) {

                List<T> list4 = new ArrayList<>();
                list4.add((T) "");
                lvOption4.setAdapter(new ArrayWheelAdapter(list4));
                lvOption4.setCurrentItem(0);
            }

        }
    }


}
