/*
 * Lists dealers in a pull-to-refresh expandable list and offers a dialog for choosing a reason to
 * leave the current dealer. The host must be AsSelectStoreActivity: the fragment reads that
 * activity's dealer list and ownerId, and forwards pull-down and pull-up gestures to it as an
 * OnPullToRefreshListener. New data arrives through setAsDealerListBeanList, which hands it to the
 * adapter. The root view is built once and reused when the fragment's view is recreated.
 */
package com.midanor.geelyconsumer.modulehome.fagment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.activity.AsSelectStoreActivity;
import com.midanor.geelyconsumer.modulehome.adapter.AsListStoreMainAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsDealerListBean;
import com.midanor.geelyconsumer.modulehome.interfaces.OnPullToRefreshListener;
import com.midanor.geelyconsumer.modulehome.pullToRefresh.PullToRefreshBase;
import com.midanor.geelyconsumer.modulehome.pullToRefresh.PullToRefreshExpandableListView;
import com.midanor.geelyconsumer.modulehome.view.SpinnerCustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约维保  选择经销商 列表
 */
public class ItemListStoreFragment extends Fragment {


    public PullToRefreshExpandableListView qb_listView;
    private View rootView;
    private List<AsDealerListBean> asDealerListBeanList;
    private Button btn_next_car ;
    private List<Integer> listItemID = new ArrayList<>();
    private List<String> list;
    private OnPullToRefreshListener onPullToRefreshListener;
    private AsListStoreMainAdapter asListStoreMainAdapter;
    private SpinnerCustomDialog.Builder builder;
    public Long ownerId;



    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The view and its listeners are built only on the first call; later calls return the same
        // view, so the adapter and list state carry over.
        if (rootView==null){
            rootView = inflater.inflate(R.layout.fragment_item_distance,null);
            qb_listView = (PullToRefreshExpandableListView) rootView.findViewById(R.id.qb_listView);
            btn_next_car = (Button) rootView.findViewById(R.id.btn_next_car);
            initView();
            initListener();
        }
        // A view can have only one parent, so the cached view is detached from its previous
        // container before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent !=null){
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initView() {
        // Casts the host; any other activity type makes this throw ClassCastException.
        onPullToRefreshListener = ((AsSelectStoreActivity)getActivity());
        qb_listView.setMode(PullToRefreshBase.Mode.BOTH);
        qb_listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");  //刚下拉时，显示的提示
        qb_listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新..."); //刷新时的提示
        qb_listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新..."); //下拉达到一定距离时，显示的提示
        qb_listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载..."); //刚上拉时，显示的提示
        qb_listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载..."); //加载时的提示
        qb_listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多..."); //上拉达到一定距离时，显示的提示


        // This is the activity's own list object, shared by reference; if it is null, the size()
        // call below throws.
        asDealerListBeanList = ((AsSelectStoreActivity)getActivity()).asDealerListBeanList;
        Log.w("TAG","ItemDistanceFragment-onCreateView-:  "+asDealerListBeanList.size());
        ownerId = ((AsSelectStoreActivity)getActivity()).ownerId;
        asListStoreMainAdapter = new AsListStoreMainAdapter(((AsSelectStoreActivity)getActivity()),asDealerListBeanList,ownerId);
        qb_listView.getRefreshableView().setAdapter(asListStoreMainAdapter);

        qb_listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // Dispatches by the direction that triggered the refresh: PULL_FROM_START calls
                // onDropRefreshBack, PULL_FROM_END calls onPullRefreshBack, and any other mode
                // does nothing.
                if (PullToRefreshBase.Mode.PULL_FROM_START == refreshView.getCurrentMode()) {
                    onPullToRefreshListener.onDropRefreshBack();
                }else if (PullToRefreshBase.Mode.PULL_FROM_END == refreshView.getCurrentMode()) {
                    onPullToRefreshListener.onPullRefreshBack();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    private void initListener() {
        // The reason list is filled here, before the click listener exists, so the dialog always
        // has its three options.
        initDataList();
        btn_next_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The builder is kept in a field because dialogButtonClickListener reads the
                // selected reason from it; each click replaces it with a new one.
                builder = new SpinnerCustomDialog.Builder(getActivity(),R.layout.ios_customdialog_spinner);
                builder.setTitle("更改绑定经销商");
                builder.setMessage("您已有绑定的经销商，是否与原经销商解绑？若是请选择原因。");
                builder.setItems(list);
                builder.setPositiveButton("是", dialogButtonClickListener);
                builder.setNegativeButton("否", dialogButtonClickListener);
                builder.create().show();
            }
        });

    }

    private void initDataList(){
        list = new ArrayList<>();
        list.add("服务质量不满意");
        list.add("地理位置不好");
        list.add("无理由换");
    }




    /**
     * Only the positive button acts on the choice: it shows the selected reason in a toast and
     * then closes the dialog, while the negative button just closes it.
     */
    private DialogInterface.OnClickListener dialogButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    Log.e("TAG", "builder: "+builder.getSelectedItem());
                    Toast.makeText(getActivity(), builder.getSelectedItem()+"", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Does nothing beyond logging when the fragment is detached or its view was never built,
     * because the adapter is created in onCreateView; a null list throws in the log call before
     * these checks.
     */
    public void setAsDealerListBeanList(List<AsDealerListBean> asDealerListBeanList) {
        Log.w("TAG","ItemListStoreFragment---asDealerListBeanList： "+asDealerListBeanList.size());
        if (getActivity()!=null){
            if (asListStoreMainAdapter != null){
                asListStoreMainAdapter.setData(asDealerListBeanList);
                asListStoreMainAdapter.notifyDataSetChanged();
            }
        }
    }
}
