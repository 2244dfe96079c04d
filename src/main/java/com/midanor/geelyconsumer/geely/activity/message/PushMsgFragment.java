/*
 * Lists the stored push messages of one group, or of all groups when the group id is -1, and opens
 * the detail screen when a row is tapped. onCreateView binds the views, reads the group id, sets
 * up the list, starts a background load and registers for MessageChangedEvent. Each such event
 * reloads the list, and onDestroyView unregisters and unbinds. Loading runs the DAO query on an IO
 * thread and hands the result to loadList on the main thread, which builds the adapter the first
 * time and afterwards only swaps its data.
 */
package com.midanor.geelyconsumer.geely.activity.message;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.geely.data.entity.PushMsg;
import com.midanor.geelyconsumer.common.geely.event.MessageChangedEvent;
import com.midanor.geelyconsumer.geely.dao.PushMsgDao;
import com.midanor.geelyconsumer.geely.activity.divider.HorizontalDecoration;
import com.midanor.geelyconsumer.geely.utils.DisplayUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushMsgFragment extends Fragment {

    public static final String KEY_GROUP_ID="key_group_id";

    private PushMsgAdapter adapter;
    private Unbinder unbinder;


    @BindView(R.id.rcv_message_list)
    RecyclerView rcvMessageList;

    /**
     * Stays -1 only when no arguments bundle is set; a bundle without the key makes getInt return
     * 0.
     */
    private int groupId=-1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gl_fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        if(getArguments()!=null){
            groupId=getArguments().getInt(KEY_GROUP_ID);
        }
        initView();
        initData();
        // Pairs with the unregister in onDestroyView, so change events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before unbinding, so no later change event starts a reload after the view
        // is torn down.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Delivered on the main thread; every change event, such as a delete from the detail screen,
     * runs the full query again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(MessageChangedEvent messageChangedEvent){
        initData();
    }
    private void initView(){
        rcvMessageList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // Draws a 0.5 dp gray line between rows, converted to pixels for the decoration.
        rcvMessageList.addItemDecoration(new HorizontalDecoration(DisplayUtils.dpToPx(getActivity(),0.5f),new ColorDrawable(ContextCompat.getColor(getActivity(),R.color.gray_line))));

    }
    private void initData(){
        // Loads messages from the database off the main thread; group id -1 means all groups
        Observable<List<PushMsg>> observable=Observable.create(new ObservableOnSubscribe<List<PushMsg>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PushMsg>> e) throws Exception {
                // A new DAO tied to the host activity is created for each load.
                PushMsgDao pushMsgDao=new PushMsgDao(getActivity());
                List<PushMsg> list=new ArrayList<>();
                if(groupId==-1){
                    list=pushMsgDao.queryAll();
                }else{
                    list=pushMsgDao.queryByGroup(groupId);
                }
                // Only onNext is emitted; if the query throws, Observable.create routes the
                // exception to onError, which does nothing with it.
                e.onNext(list);
            }
        });
        Observer observer=new Observer<List<PushMsg>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<PushMsg> value) {
                deliverList(value);
            }


            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            public void deliverList(List<PushMsg> list){
                loadList(list);
            }

        };
        // The query runs on the IO scheduler, and the result is observed on the main thread, where
        // the adapter and the RecyclerView can be touched.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    private void loadList(List<PushMsg> list){
        // A new adapter is built on the first load, and also when the RecyclerView holds a
        // different adapter, as happens after the view is recreated and bound again. Otherwise
        // only the data is replaced.
        if(adapter==null || (rcvMessageList!=null && rcvMessageList.getAdapter()!=adapter)){
            adapter=new PushMsgAdapter(R.layout.gl_item_push_message,list);
            // bindToRecyclerView sets this adapter on the list and must come before setEmptyView,
            // which inflates the empty layout against that RecyclerView.
            adapter.bindToRecyclerView(rcvMessageList);
            adapter.setEmptyView(R.layout.gl_no_message_layout);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent=new Intent(getActivity(), MessageDetailActivity.class);
                    // The detail screen builds its toolbar title from this group id, so the
                    // all-messages page passes -1 along.
                    intent.putExtra(KEY_GROUP_ID,groupId);
                    intent.putExtra(MessageDetailActivity.KEY_MESSAGE, (PushMsg) adapter.getItem(position));
                    startActivity(intent);
                }
            });
        }else{
            // setNewData replaces the list and refreshes it; an empty result shows the no-message
            // layout.
            adapter.setNewData(list);
        }

    }

}
