/*
 * Shows a list of dealers as an expandable list, with pull-to-refresh and a button that opens a
 * dialog asking whether to unbind from the current dealer and why. The view is inflated and wired
 * up once, and the same view is reused when the fragment is shown again. Dealer data comes in
 * through setAsDealerListBeanList and is copied into one list that the adapter and the expand
 * listener share. A pull-to-refresh posts a delayed message; the handler then redraws the list and
 * hides the spinner.
 */
package com.midanor.geelyconsumer.modulehome.fagment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.adapter.AsDistanceMainAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsDealerListBean;
import com.midanor.geelyconsumer.modulehome.view.SpinnerCustomDialog;

import java.util.ArrayList;
import java.util.List;

public class ItemDistanceFragment extends Fragment {

    private List<Integer> listItemID = new ArrayList<>();
    /**
     * This list instance is never replaced, only cleared and refilled, so the list passed to the
     * adapter constructor keeps holding the current beans.
     */
    private List<AsDealerListBean> asDealerListBeanList = new ArrayList<>();
    private AsDistanceMainAdapter asListStoreAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ExpandableListView qb_listView;
    private View rootView;
    private Button btn_next_car;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*
         * 只在第一次创建rootView，之后复用
         */
        if (rootView == null) {
            // With a null parent, the layout root's own layout_* attributes are not applied.
            rootView = inflater.inflate(R.layout.fragment_item_distance, null);
            qb_listView = (ExpandableListView) rootView.findViewById(R.id.qb_listView);
            swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
            btn_next_car = (Button) rootView.findViewById(R.id.btn_next_car);
            // These calls depend on the fields found just above; initListener also fills list
            // before the button can use it.
            initDataExpend();
            initSwipeRefresh();
            initListener();
            Log.w("TAG", "ItemDistanceFragment-onCreateView-:  " + asDealerListBeanList.size());
        }
        // A reused rootView may still be attached to an earlier container; if it is not detached,
        // the framework throws IllegalStateException when it adds the view again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.RED);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // No new data is loaded here: after one second the handler only redraws the
                // current list and stops the spinner.
                handler.sendEmptyMessageDelayed(0x110, 1000L);
            }
        });
        swipeRefreshLayout.setDistanceToTriggerSync(100);
        swipeRefreshLayout.setProgressViewEndTarget(false, 200);
    }

    private void initDataExpend() {
        asListStoreAdapter = new AsDistanceMainAdapter(getActivity(), asDealerListBeanList);
        qb_listView.setAdapter(asListStoreAdapter);

        qb_listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                Log.e("TAG", "groupPosition: " + groupPosition);
                // Collapsing every index except groupPosition keeps at most one group open at a
                // time.
                for (int i = 0; i < asDealerListBeanList.size(); i++) {
                    if (i != groupPosition) {
                        qb_listView.collapseGroup(i);
                    }
                }
            }
        });
        qb_listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning false leaves the child click unconsumed, so default handling still
                // runs.
                return false;
            }
        });

    }

    private void initListener() {
        initDataList();
        btn_next_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh builder is stored in the field on each click, so the shared dialog
                // listener reads the selection of the dialog most recently opened.
                builder = new SpinnerCustomDialog.Builder(getActivity(), R.layout.ios_customdialog_spinner);
                builder.setTitle("更改绑定经销商");
                builder.setMessage("您已有绑定的经销商，是否与原经销商解绑？若是请选择原因。");
                builder.setDataList(list);
                builder.setPositiveButton("是", dialogButtonClickListener);
                builder.setNegativeButton("否", dialogButtonClickListener);
                builder.create().show();
            }
        });
    }

    /**
     * Built when the fragment is constructed; 0x110 is the only message it acts on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x110:
                    asListStoreAdapter.notifyDataSetChanged();
                    swipeRefreshLayout.setRefreshing(false);
                    break;
            }
        }
    };

    private List<String> list;

    private SpinnerCustomDialog.Builder builder;

    private void initDataList() {
        list = new ArrayList<>();
        list.add("服务质量不满意");
        list.add("地理位置不好");
        list.add("无理由换");
    }

    /**
     * 自定义dialog监听
     */
    private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    // Reads the selection through the builder field, not through the dialog
                    // argument.
                    Log.e("TAG", "builder: " + builder.getSelectText());
                    Toast.makeText(getActivity(), "" + builder.getSelectText(), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Copies the caller's beans into the fragment's own list. If this runs before onCreateView,
     * the adapter is still null, but the beans are already in the list the adapter is built from
     * later.
     */
    public void setAsDealerListBeanList(List<AsDealerListBean> asDealerListBeanList) {
        this.asDealerListBeanList.clear();
        this.asDealerListBeanList.addAll(asDealerListBeanList);
        if (asListStoreAdapter != null) {
            // The argument here is the caller's list, because the parameter shadows the field, not
            // the fragment's copy.
            asListStoreAdapter.setHashData(asDealerListBeanList);
            asListStoreAdapter.notifyDataSetChanged();
        }
    }
}
