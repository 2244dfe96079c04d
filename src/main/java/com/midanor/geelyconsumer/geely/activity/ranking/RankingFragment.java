/*
 * Shows one ranking tab: a list of top entries plus a card with the user's own rank. onCreate
 * reads the group id and scope from its arguments and starts fetching the user's profile for the
 * avatar. onCreateView registers with EventBus, binds views, sets up the list and asks
 * RankingPresenter to load, passing the vehicle position once a sticky VehicleStatusEvent has
 * supplied one. The presenter answers through the contract callbacks: onLoad fills the list and
 * card, onError shows the message, and isLoading toggles the spinner. Reloads come from onListener
 * or from onResume seeing RankingActivity.isChangeChoose.
 */
package com.midanor.geelyconsumer.geely.activity.ranking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.midanor.geelyconsumer.GeelyApp;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseFragment;
import com.midanor.geelyconsumer.common.geely.data.entity.BasicVehicleStatus;
import com.midanor.geelyconsumer.common.geely.data.entity.Ranking;
import com.midanor.geelyconsumer.common.geely.data.entity.UserInfo;
import com.midanor.geelyconsumer.common.geely.data.response.RankingResponse;
import com.midanor.geelyconsumer.common.geely.data.response.UserInfoResponse;
import com.midanor.geelyconsumer.common.geely.event.VehicleStatusEvent;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.utils.DeviceUtils;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.view.EmptyView;
import com.midanor.geelyconsumer.geely.view.MyDecoration;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingFragment extends BaseFragment implements RankingActivity.Listener,RankingContract.View{

    public static final String KEY_GROUP_ID = "key_group_id";
    public static final String KEY_ISNEARBY = "key_isnearby";

    @BindView(R.id.txt1_detail)
    TextView txt1Detail;
    @BindView(R.id.rv_ranking_list)
    RecyclerView rcvRankingList;

    /**
     * Read from the arguments, but loads pass RankingContract.isNearby directly.
     */
    private boolean getNearby = true;

    @BindView(R.id.fresco_img)
    SimpleDraweeView frescoImg;
    @BindView(R.id.txt1_user_name)
    TextView txt1UserName;
    @BindView(R.id.txt1_ranking_time)
    TextView txt1RankingTime;
    @BindView(R.id.wrapper1)
    LinearLayout wrapper1;
    @BindView(R.id.txt1_detail_unit)
    TextView txt1DetailUnit;
    @BindView(R.id.ll_myranking)
    RelativeLayout llMyranking;
    private Unbinder unbinder;
    @BindView(R.id.ranking_loading)
    ProgressBar rankingLoading;
    private RankingAdapter rankingAdapter;

    /**
     * The last top-ranking list received in onLoad.
     */
    private List<Ranking> data;
    private int groupId;
    private EmptyView emptyView;
    /**
     * Set asynchronously by getInfo. onLoad shows the avatar only if this has arrived by then.
     */
    private UserInfo userInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Expects arguments, which RankingActivity.initFrgmentList always sets.
        groupId = args.getInt(KEY_GROUP_ID);
        getNearby = args.getBoolean(KEY_ISNEARBY);

        // Starts before any view exists. Its result lands in userInfo on the main thread.
        getInfo();
    }

    private RankingContract.Presenter presenter;
    /**
     * Filled by the sticky event handler. While it is null, loads send 0, 0 as coordinates.
     */
    private BasicVehicleStatus.PositionEntity positionEntity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registering delivers a stored sticky VehicleStatusEvent at once on this main thread, so
        // initData below can already use its position. This is paired with the unregister in
        // onDestroyView across view recreation.
        EventBus.getDefault().register(this);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ranking, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (getArguments() != null) {
            groupId = getArguments().getInt(KEY_GROUP_ID);
        }
        // initView must come first, because initData and the presenter callbacks use
        // rankingAdapter and emptyView.
        initView();
        initData();
        return view;
    }


    @Override
    public int initLayout() {
        return R.layout.fragment_ranking;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void updateView() {

    }

    /**
     * Creates a fresh presenter on each call. When the list already exists, it hides the empty
     * view and empties the rows, so the old list and error text don't show while the new load
     * runs.
     */
    public void initData() {
        presenter = new RankingPresenter(this);
        if (rankingAdapter != null) {
            rankingAdapter.isUseEmpty(false);
            rankingAdapter.setNewData(new ArrayList<Ranking>());
        }
        if (positionEntity != null) {
            presenter.onLoad(RankingContract.isNearby, GeelyApp.getVin(), positionEntity.getLatitude(), positionEntity.getLongitude(), groupId);
        }else {
            presenter.onLoad(RankingContract.isNearby, GeelyApp.getVin(), 0, 0, groupId);
        }

    }

    private void initView() {

        rcvRankingList.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL,false));
        rcvRankingList.setHasFixedSize(true);
        // Adds a divider between rows. The second setLayoutManager below replaces this manager
        // with a default one, which is also vertical.
        rcvRankingList.addItemDecoration(new MyDecoration(getActivity(), 1));


        rankingAdapter = new RankingAdapter(new ArrayList<Ranking>(), groupId);
        emptyView = new EmptyView(getActivity(), R.string.empty_error_ranking);
        // Shows empty_error_ranking until onError or noVin changes the message or the view.
        rankingAdapter.setEmptyView(emptyView);
        rcvRankingList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvRankingList.setAdapter(rankingAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void getFragment(int position, Ranking ranking) {
    }

    @Override
    public void onError(String msg) {

        // Turns the empty view back on. The list redraws only when it has no rows; otherwise the
        // current rows stay and the message is only logged.
        emptyView.setTxtEmpty(msg);
        rankingAdapter.isUseEmpty(true);

        if (rankingAdapter.getData() == null || rankingAdapter.getData().isEmpty()) {
            rankingAdapter.notifyDataSetChanged();
        } else {
            Logger.e("ranking" , "onError: " + msg);
        }

    }

    @Override
    public void onLoad(RankingResponse rankingbean) {
        // Restores the default empty text, which an earlier onError may have replaced.
        emptyView.setTxtEmpty(R.string.empty_error_ranking);
        rankingAdapter.isUseEmpty(true);
        rankingAdapter.setNewData(rankingbean.getTopRanking());
        data = rankingbean.getTopRanking();
        // Hides the list wrapper when no top entries came back.
        if(rankingbean == null || rankingbean.getTopRanking() == null || rankingbean.getTopRanking().size() == 0){
            wrapper1.setVisibility(View.GONE);
        }else{
            wrapper1.setVisibility(View.VISIBLE);
        }

          //获取与自己排名顺序相关的内容
        if(rankingbean.getMyRanking() != null){
            // An order number of 0 hides the card. A negative number shows the card with the
            // no_ranking text; for example, 5 shows the ranking label followed by 5, and -1 shows
            // the label followed by no_ranking.
            if(rankingbean.getMyRanking().getOrderNumber() == 0){
                llMyranking.setVisibility(View.GONE);
            }else{
                llMyranking.setVisibility(View.VISIBLE);
                // Shows GeelyApp.getUserId_2(), the same id that getInfo fetched the profile with.
                txt1UserName.setText(GeelyApp.getUserId_2());
                if (userInfo != null){
                    frescoImg.setImageURI(userInfo.getAvatarUri());
                }
                txt1RankingTime.setText(getString(R.string.ranking) + (rankingbean.getMyRanking().getOrderNumber() > 0 ? rankingbean.getMyRanking().getOrderNumber() : getString(R.string.no_ranking)));
                // Group ids other than 0 or 1 leave the value and unit as they were.
                if (groupId == 1){ //0 为里程；1为油耗
                    txt1Detail.setText(DeviceUtils.formatFloat(getActivity(), rankingbean.getMyRanking().getAveFuelConsumption()));
                    txt1DetailUnit.setText(" L/100KM");
                }else if(groupId == 0){
                    txt1Detail.setText(DeviceUtils.formatFloat(getActivity(), rankingbean.getMyRanking().getOdometer()));
                    txt1DetailUnit.setText(" KM");
                }
            }
        }else{
            llMyranking.setVisibility(View.GONE);
        }
    }

    @Override
    public void noVin() {
        // Hides the spinner and swaps in an empty view with the no_vin1 message.
        showLoading(false);
        rankingAdapter.setEmptyView(new EmptyView(getActivity(), R.string.no_vin1));
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void isLoading(boolean isloading) {
        showLoading(isloading);
        Logger.d("isloading： " + isloading);
    }

    //获取车辆状态的位置信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(VehicleStatusEvent event) {
        // Only events with a basicStatus update the position, and the position taken from it may
        // itself be null.
        if (event.basicStatus != null) {
            positionEntity = event.basicStatus.getPosition();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first fragment to resume reloads and clears the static flag, so a fragment that
        // resumes later does not reload through this path.
        if(RankingActivity.isChangeChoose){
            initData();
            RankingActivity.isChangeChoose = false;
        }
    }


    /**
     * Only the first entry of a successful, non-empty list is kept. Failures are ignored, so the
     * avatar stays unset.
     */
    private void getInfo() {
        NetServiceManager.getUserInfo(GeelyApp.getUserId_2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        Logger.d("_onNext: " + JSON.toJSONString(response));
                        if (response.getServiceResult().isSuccess() && response.getList().size() > 0) {
                            userInfo = response.getList().get(0);

                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    @Override
    public void onListener(int position) {
        // Empties the rows in place before reloading, so the old scope's list disappears while the
        // new one loads.
        rankingAdapter.getData().clear();
        initData();
    }

    @Override
    public LifecycleTransformer bindLifeRecycle() {
        // bindToLifecycle ends the presenter's streams along with this fragment's lifecycle.
        return bindToLifecycle();
    }

    private void showLoading(boolean isloading) {
        // The null checks cover loading callbacks that arrive after onDestroyView has unbound the
        // views.
        if (isloading && rankingLoading != null) {
            rankingLoading.setVisibility(View.VISIBLE);
        } else if (rankingLoading != null){
            rankingLoading.setVisibility(View.GONE);
        }
    }
}
