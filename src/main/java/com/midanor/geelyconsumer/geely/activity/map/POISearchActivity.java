/*
 * Runs a place-search screen built on AMap search services. Typing in the search box requests
 * input tips, which swap the category grid and history for a result list; tapping a grid category
 * instead runs a nearby POI search. Choosing a tip from results or history saves it to history and
 * posts a MarkEvent, and this activity closes itself on any MarkEvent, so picking a place and
 * closing the screen are linked through EventBus. viewMode is the shared state that picks which
 * panel shows and whether back closes the screen or returns to the normal panel. A separate button
 * either shares an invitation link through Umeng or opens the invitation screen.
 */
package com.midanor.geelyconsumer.geely.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midanor.geelyconsumer.GeelyApp;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.poi.SimpleResult;
import com.midanor.geelyconsumer.common.geely.data.entity.PickupEntity;
import com.midanor.geelyconsumer.common.geely.event.MarkEvent;
import com.midanor.geelyconsumer.common.geely.event.WordsEvent;
import com.midanor.geelyconsumer.common.geely.utils.AMapUtils;
import com.midanor.geelyconsumer.common.geely.utils.KeyboardUtils;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.geely.activity.invitation.InvitationActivity;
import com.midanor.geelyconsumer.geely.dialog.ConfirmDialog;
import com.midanor.geelyconsumer.geely.utils.ClickThrottleUtils;
import com.midanor.geelyconsumer.geely.utils.DateUtils2;
import com.midanor.geelyconsumer.geely.utils.DisplayUtils;
import com.midanor.geelyconsumer.geely.utils.LoginSessionUtils;
import com.midanor.geelyconsumer.geely.utils.PickUpUtils;
import com.midanor.geelyconsumer.geely.utils.PreferenceUtils;
import com.midanor.geelyconsumer.geely.utils.TipHistoryUtils;
import com.midanor.geelyconsumer.geely.widget.ClearButtonEditText;
import com.midanor.geelyconsumer.geely.widget.MyScrollview;
import com.midanor.geelyconsumer.geely.widget.PullOverGridItemDecoration;
import com.midanor.geelyconsumer.geely.widget.ScrollGridLayoutManager;
import com.midanor.geelyconsumer.geely.widget.ScrollLinearLayoutManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class POISearchActivity extends BaseActivity implements Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener {

    /**
     * Intent extra read in onCreate. The city code limits both tip and POI queries, and an empty
     * code makes category taps show a toast and close the screen instead of searching.
     */
    public static final String KEY_CITY_CODE = "key_city_code";

    @BindView(R.id.et_key_search)
    ClearButtonEditText etKeySearch;

    @BindView(R.id.gv_poi_class)
    RecyclerView gvPoiClass;

    @BindView(R.id.lv_history)
    RecyclerView lvHistory;

    @BindView(R.id.lv_search_result)
    RecyclerView lvSearchResult;

    @BindView(R.id.ll_history)
    LinearLayout llHistory;

    @BindView(R.id.sv_function)
    MyScrollview svFunction;

    @BindView(R.id.atv_get_friend)
    AnimatedTextView atvGetFriend;

    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;

    /**
     * Becomes null if the intent lacks the extra, because getStringExtra returns null then. Every
     * later check uses TextUtils.isEmpty, which treats null and "" alike.
     */
    private String cityCode = "";

    /**
     * Created on the first category search and then reused with a new query each time.
     * showSearchError also reads its bound to pick a message.
     */
    private PoiSearch poiSearch = null;
    /**
     * Both list adapters are created on first use and refilled later with replaceData, so their
     * click listeners always read the current items.
     */
    private PoiHistoryAdapter searchResultAdapter = null;
    private PoiHistoryAdapter historyAdapter = null;
    private PoiClassAdapter classAdapter = null;

    /**
     * 1 shows the category grid and history panel, and 2 shows the tip result list. checkBack
     * reads this value to decide what back does.
     */
    private int viewMode = 1;// 1普通 2搜索结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (null != getIntent()) {
            cityCode = getIntent().getStringExtra(KEY_CITY_CODE);
        }
        super.onCreate(savedInstanceState);
        // Needed for onMarkEvent to be called, and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initScrollListener();
        initContent();
        initTextWatcher();
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_search;
    }

    @Override
    protected void initView(@Nullable Bundle nullable) {
        initView();
    }

    /**
     * Mode 1 also reloads history from storage, so returning to the normal panel shows current
     * entries. Any other value only swaps visibility.
     */
    private void setMode(int mode) {
        this.viewMode = mode;
        if (viewMode == 1) {
            svFunction.setVisibility(View.VISIBLE);
            lvSearchResult.setVisibility(View.GONE);
            loadHistory();
        } else {
            svFunction.setVisibility(View.GONE);
            lvSearchResult.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to Umeng so the share started in shareWeb can deliver its
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        // Gap between the four grid columns: screen width minus 30dp of padding per side minus
        // four 70dp cells, split over 3 gaps. For example, a 360px-wide screen at density 1 gives
        // (360 - 60 - 280) / 3 = 6px. A narrow screen gives 0 or less, and then no decoration is
        // added.
        int mItemWidth = (DisplayUtils.getScreenWidth(this) -
                DisplayUtils.dipToPx(this, 30) * 2 -
                DisplayUtils.dipToPx(this, 70) * 4) / 3;

        ScrollGridLayoutManager manager = new ScrollGridLayoutManager(this, 4);
        gvPoiClass.setLayoutManager(manager);
        if (mItemWidth > 0) {
            gvPoiClass.addItemDecoration(new PullOverGridItemDecoration(4, mItemWidth));
        }
        gvPoiClass.setItemAnimator(new DefaultItemAnimator());


        // Each RecyclerView gets its own layout manager instance, because one manager can be
        // attached to only one RecyclerView.
        ScrollLinearLayoutManager manager1 = new ScrollLinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        lvHistory.setLayoutManager(manager1);

        ScrollLinearLayoutManager manager2 = new ScrollLinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        lvSearchResult.setLayoutManager(manager2);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so the label and tag follow isInvitationActive when the user
        // comes back from the invitation or share screens.
        refreshInvitationButton();
    }

    /**
     * Fires for every MarkEvent, including the ones this activity posts itself in onSingleTipClick
     * and onPoiSearched, so a successful pick always closes the search screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkEvent(MarkEvent markEvent){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The tag set here (1 for picking up a friend, 2 for viewing invitations) is what the click
     * handler reads. Only tag 1 can start a share.
     */
    private void refreshInvitationButton() {
        if (DateUtils2.isInvitationActive()) {
            atvGetFriend.setText(R.string.view_invitations);
            atvGetFriend.setTag(2);
        } else {
            atvGetFriend.setText(R.string.pickup_friend);
            atvGetFriend.setTag(1);
        }
        // The path rebuild and redraw run 100 ms later. The Handler is created on the UI thread
        // here, so the runnable also runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                atvGetFriend.initPath();
                atvGetFriend.postInvalidate();
            }
        }, 100);
    }

    /**
     * A null tip is not added to history, but a MarkEvent is still posted with it.
     */
    private void onSingleTipClick(Tip tip) {
        KeyboardUtils.hideKeyboard(this);
        if (tip != null) {
            //历史记录
            TipHistoryUtils.addTipHistory(tip, this);
        }
        EventBus.getDefault().post(new MarkEvent(tip));
    }

    private void tryToHideSoftInput() {
        // isActive(view) is true only when the search box is the input method's current target, so
        // the keyboard is hidden only in that case.
        boolean isOpen = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).isActive(etKeySearch);
        if (isOpen) {
            KeyboardUtils.hideKeyboard(this);
        }
    }

    private void initScrollListener() {
        // Returning false leaves the touch unconsumed, so scrolling still works. The listener only
        // hides the keyboard as a side effect.
        svFunction.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                tryToHideSoftInput();
                return false;
            }
        });
        lvSearchResult.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                tryToHideSoftInput();
                return false;
            }
        });
    }

    /**
     * The first call builds and binds the adapter. Later calls replace its data in place.
     */
    private void loadSearchResult(List<Tip> result) {
        if (searchResultAdapter == null) {
            searchResultAdapter = new PoiHistoryAdapter(this, result, R.layout.gl_poi_history_item);
            searchResultAdapter.bindToRecyclerView(lvSearchResult);
            searchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (searchResultAdapter != null) {
                        Tip pioItem = searchResultAdapter.getItem(i);
                        onSingleTipClick(pioItem);
                    }
                }
            });
        } else {
            searchResultAdapter.replaceData(result);
        }
    }

    private void loadHistory(List<Tip> data) {
        if (historyAdapter == null) {
            historyAdapter = new PoiHistoryAdapter(this, data, R.layout.gl_poi_history_item);
            historyAdapter.bindToRecyclerView(lvHistory);
            historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (historyAdapter != null) {
                        Tip pioItem = historyAdapter.getItem(i);
                        onSingleTipClick(pioItem);
                    }
                }
            });
        } else {
            historyAdapter.replaceData(data);
        }
        // Sets the list height to 100dp per entry so it fits inside the outer scroll view. For
        // example, 3 entries at density 2 gives 600px, and an empty history gives height 0.
        ViewGroup.LayoutParams layoutParams = lvHistory.getLayoutParams();
        layoutParams.height = DisplayUtils.dipToPx(this, 100) * data.size();
        lvHistory.requestLayout();
    }

    private void initContent() {
        loadPoiClass();
        loadHistory();
    }

    /**
     * Hides the keyboard, announces the chosen category with a WordsEvent, then builds or updates
     * the query and starts an async search whose result arrives in onPoiSearched.
     */
    private void onPoiSearch(SimpleResult data) {
        KeyboardUtils.hideKeyboard(this);
        EventBus.getDefault().post(new WordsEvent(data));

        String searchKey = "";
        // For these two type codes, a fixed brand keyword is added to the query. All other
        // categories search by type alone with an empty keyword.
        if (data.data.equals("020000") || data.data.equals("030000")) {
            searchKey = "示例品牌";
        }
        if (poiSearch == null) {
            poiSearch = new PoiSearch(this, getPioQuery(searchKey, data.data));
            poiSearch.setOnPoiSearchListener(this);
        } else {
            poiSearch.setQuery(getPioQuery(searchKey, data.data));
        }

        // The radius is in meters: 30000 for most categories and 50000 for the two special codes.
        // showSearchNoResult compares against these same values, so both places must change
        // together. With no known location, no new bound is set.
        if (MyApplication.getInstance().selfLocation != null
                && !data.data.equals("020000") && !data.data.equals("030000")) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(
                    MyApplication.getInstance().selfLocation.getLatitude(),
                    MyApplication.getInstance().selfLocation.getLongitude()),
                    3 * 10000));
        } else if (MyApplication.getInstance().selfLocation != null) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(
                    MyApplication.getInstance().selfLocation.getLatitude(),
                    MyApplication.getInstance().selfLocation.getLongitude()),
                    5 * 10000));
        }
        poiSearch.searchPOIAsyn();
    }


    /**
     * Always asks for the first page of 10 results, limited to cityCode. key is the keyword and
     * ket2 is the POI type code.
     */
    private PoiSearch.Query getPioQuery(String key, String ket2) {
        PoiSearch.Query query = new PoiSearch.Query(key, ket2, cityCode);
        query.setPageSize(10);
        query.setPageNum(1);
        return query;
    }

    private void initTextWatcher() {
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text that is empty after trimming, including whitespace only, returns to the
                // normal panel. Any other text triggers a tip request.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    setInputTips(editable.toString().trim());
                } else {
                    setMode(1);
                    loadHistory();
                }
            }
        };
        etKeySearch.addTextChangedListener(tw);
    }

    private void setInputTips(String keyword) {
        // A null or empty city code is passed as "".
        InputtipsQuery inputQuery = new InputtipsQuery(keyword, TextUtils.isEmpty(cityCode) ? "" : cityCode);
        // Location is attached only when latitude and longitude are both positive. A fix at zero
        // or with negative coordinates is not sent.
        if (MyApplication.getInstance().selfLocation != null
                && MyApplication.getInstance().selfLocation.getLatitude() > 0
                && MyApplication.getInstance().selfLocation.getLongitude() > 0) {
            inputQuery.setLocation(new LatLonPoint(
                    MyApplication.getInstance().selfLocation.getLatitude(),
                    MyApplication.getInstance().selfLocation.getLongitude()
            ));
        }
        // Limits tips to the city given in the query.
        inputQuery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(this, inputQuery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }


    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // An empty list or an error code leaves the current view unchanged.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            // The mode switches before filtering. So if fiterPoi drops every tip, the result list
            // shows empty rather than the previous panel.
            if (list.size() > 0) {
                setMode(2);
                loadSearchResult(fiterPoi(list));
            }
        }
    }

    /**
     * Keeps only tips that have a point with both latitude and longitude above 0. For example, a
     * tip without a point, or one at latitude -33, is dropped. The order of the kept tips is
     * preserved.
     */
    private ArrayList<Tip> fiterPoi(List<Tip> list) {
        ArrayList<Tip> newList = new ArrayList<>();
        for (Tip poi : list) {
            if (poi.getPoint() != null) {
                if (poi.getPoint().getLatitude() > 0 && poi.getPoint().getLongitude() > 0)
                    newList.add(poi);
            }
        }
        return newList;
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Success with at least one POI posts the whole result in a MarkEvent, which also closes
        // this screen through onMarkEvent. Any other outcome shows a no-result toast.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getPois().size() > 0) {
                EventBus.getDefault().post(new MarkEvent(poiResult));
            } else {
                showSearchError();
            }
        } else {
            showSearchError();
        }
    }

    private void showSearchError() {
        // With no search or no bound, -1 is passed, which falls through to the generic message.
        if (poiSearch != null && poiSearch.getBound() != null) {
            showSearchNoResult(poiSearch.getBound().getRange());
        } else {
            showSearchNoResult(-1);
        }
    }

    private void showSearchNoResult(int range) {
        // Only a 50000 radius picks the wider-range message. 30000 and any other value show the
        // generic one.
        if (range == 3 * 10000) {
            showCenterToast(getString(R.string.search_no_data));
        } else if (range == 5 * 10000) {
            showCenterToast(getString(R.string.search_no_data_50));
        } else {
            showCenterToast(getString(R.string.search_no_data));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        // Treats a single POI result like a tapped tip: it is saved to history and posted as a
        // MarkEvent.
        onSingleTipClick(AMapUtils.toTip(poiItem));
    }

    private void loadPoiClass() {
        //获取高德资源
        String[] defaultItem = getResources().getStringArray(R.array.poi_types);
        List<SimpleResult> data = new ArrayList<>();
        //获取对应高德资源 data属性
        Map<String, Integer> poiTypesIcon = new LinkedHashMap<>();
        poiTypesIcon.put(getString(R.string.gas_station), R.mipmap.gl_poi_class_station);
        poiTypesIcon.put(getString(R.string.car_wash), R.mipmap.gl_poi_class_wash);
        poiTypesIcon.put(getString(R.string.dealer), R.mipmap.gl_poi_class_dealer);
        poiTypesIcon.put(getString(R.string.car_shop), R.mipmap.gl_poi_class_4s);
        poiTypesIcon.put(getString(R.string.parking), R.mipmap.gl_poi_class_parking);
        poiTypesIcon.put(getString(R.string.food), R.mipmap.gl_poi_class_food);
        poiTypesIcon.put(getString(R.string.bank), R.mipmap.gl_poi_class_bank);
        poiTypesIcon.put(getString(R.string.favorite), R.mipmap.gl_poi_class_collect);
        for (Map.Entry<String, Integer> entry : poiTypesIcon.entrySet()) {
            SimpleResult item = new SimpleResult();
            item.message = entry.getKey();
            item.code = entry.getValue();
            data.add(item);
        }


        // Type codes from poi_types are matched by position to every entry except the last
        // (favorite), whose data stays unset. The array must hold at least seven codes.
        for (int i = 0; i < data.size(); i++) {
            if (i < data.size() - 1) {
                data.get(i).data = defaultItem[i];
            }
        }

        classAdapter = new PoiClassAdapter(data, R.layout.gl_poi_class_item);
        classAdapter.bindToRecyclerView(gvPoiClass);
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (classAdapter != null) {
                    SimpleResult data = classAdapter.getItem(i);
                    //收藏图标
                    if (i == classAdapter.getItemCount() - 1) {
                        startActivity(new Intent(POISearchActivity.this, CollectionListActivity.class));
                    } else {
                        // Without a city code no search is possible. The two compound codes get
                        // the wider-range message, and the screen then closes.
                        if (TextUtils.isEmpty(cityCode)) {
                            if (data.data.equals("022300|022301") || data.data.equals("032400|032401")) {
                                showCenterToast(getString(R.string.search_no_data_50));
                            } else {
                                showCenterToast(getString(R.string.search_no_data));
                            }
                            finish();
                        } else {
                            // Only entries with a non-empty type code start a search.
                            if (data != null && !TextUtils.isEmpty(data.data))
                                onPoiSearch(data);
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads stored history, refreshes the list, and hides the whole history section, header
     * included, when there are no entries.
     */
    private void loadHistory() {
        List<Tip> data = TipHistoryUtils.getTipHistory(this);
        loadHistory(data);
        if (data.size() > 0) {
            llHistory.setVisibility(View.VISIBLE);
        } else {
            llHistory.setVisibility(View.GONE);
        }
    }

    private boolean checkBack() {
        // True only in mode 1, meaning back may leave the screen. In mode 2 back returns to the
        // normal panel.
        if (viewMode == 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        if (checkBack()) {
            super.onBackPressed();
        } else {
            // The typed text is kept. Only the panel changes back, and history is reloaded.
            setMode(1);
        }
    }

    private void showConfirm() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, new ConfirmDialog.OnConfirmCallback() {
            @Override
            public void onSure() {
                // After rewriting the stored history, it is reloaded so the list and section
                // visibility match what is stored.
                TipHistoryUtils.rewriteTipHistory(POISearchActivity.this);
                loadHistory();
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setTitle(getString(R.string.confirm_clear_history));
        confirmDialog.setButton(getString(R.string.confirm_cancel), getString(R.string.confirm_clear));
        confirmDialog.show();
        // Set after show, which lets a tap outside the dialog dismiss it.
        confirmDialog.setCanceledOnTouchOutside(true);
    }


    /**
     * One handler serves the back, clear-history and invitation views, chosen by view id.
     */
    @OnClick({R.id.tv_clear_history, R.id.atv_get_friend, R.id.fl_back})
    void onBackClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                KeyboardUtils.hideKeyboard(POISearchActivity.this);
                // Back here follows the same rule as onBackPressed, but after hiding the keyboard
                // first.
                if (checkBack()) {
                    finish();
                } else {
                    setMode(1);
                }
                break;
            case R.id.tv_clear_history:
                showConfirm();
                break;
            case R.id.atv_get_friend:
                // The action runs through ClickThrottleUtils with the button's animation rather
                // than directly on the click.
                ClickThrottleUtils.startAnimationDelayed(atvGetFriend, new Handler(), new Runnable() {
                    @Override
                    public void run() {
                        // A share starts only when the button shows pick-up (tag 1) and the
                        // per-user preference flag is true. Otherwise the invitation screen opens.
                        if ((Integer) atvGetFriend.getTag() == 1
                                && PreferenceUtils.getBoolean(LoginSessionUtils.invitationNotNoteKey(MyApplication.getUserId_2()), false)
                                ) {
                            requestPickUpEntity();
                        } else {
                            gotoInvitation();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    private void gotoInvitation() {
        Intent invitationIntent = new Intent(POISearchActivity.this, InvitationActivity.class);
        startActivity(invitationIntent);
    }

    private void requestPickUpEntity() {
        // Requests a pick-up entity for the current VIN and hands the response to shareWeb.
        PickUpUtils.requestPickUp(true, MyApplication.getVin(), this, new PickUpUtils.OnPickUpListener() {
            @Override
            public void onResponse(PickupEntity entity) {
                shareWeb(entity);
            }
        });
    }

    private void shareWeb(PickupEntity entity) {
        // Does nothing when the entity is missing or has no link.
        if (entity != null && !TextUtils.isEmpty(entity.getLink())) {
            String link = entity.getLink();
            String title = getString(R.string.share_invitation_title);
            String text = getString(R.string.share_invitation_message);
            UMWeb web = new UMWeb(link);
            web.setTitle(title);
            web.setDescription(text);
            // Uses the launcher icon as the shared page's thumbnail.
            UMImage image = new UMImage(this, R.mipmap.ic_launcher);

            web.setThumb(image);

            // Shares a web page to the WEIXIN platform. The per-user start timestamp written in
            // onStart gates the other three callbacks: each acts only while that value is above 0.
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(new UMShareListener() {
                        /**
                         * @descrption 分享开始的回调
                         * @param platform 平台类型
                         */
                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                            //分享开始时开始计时
                            PreferenceUtils.putLong(LoginSessionUtils.invitationStartKey(GeelyApp.getUserId_2()), System.currentTimeMillis());
                        }

                        /**
                         * @descrption 分享成功的回调
                         * @param platform 平台类型
                         */
                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            // On success the timestamp is set to the current time again, so it
                            // stays positive and the button is not refreshed.
                            if (PreferenceUtils.getLong(LoginSessionUtils.invitationStartKey(GeelyApp.getUserId_2()), 0) > 0) {
                                showCenterToast(getString(R.string.invitation_success));
                                //重置
                                PreferenceUtils.putLong(LoginSessionUtils.invitationStartKey(GeelyApp.getUserId_2()), System.currentTimeMillis());
                            }
                        }

                        /**
                         * @descrption 分享失败的回调
                         * @param platform 平台类型
                         * @param t 错误原因
                         */
                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            // Error and cancel both reset the timestamp to 0 and refresh the
                            // button, so a second callback for the same share shows no further
                            // toast.
                            if (PreferenceUtils.getLong(LoginSessionUtils.invitationStartKey(GeelyApp.getUserId_2()), 0) > 0) {
                                showCenterToast(getString(R.string.invitation_failed));
                                //重置
                                PreferenceUtils.putLong(LoginSessionUtils.invitationStartKey(GeelyApp.getUserId_2()), 0);
                                refreshInvitationButton();
                            }
                        }

                        /**
                         * @descrption 分享取消的回调
                         * @param platform 平台类型
                         */
                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            // Same reset as on error, but with the cancel message.
                            if (PreferenceUtils.getLong(LoginSessionUtils.invitationStartKey(GeelyApp.getUserId_2()), 0) > 0) {
                                showCenterToast(getString(R.string.invitation_cancel));
                                //重置
                                PreferenceUtils.putLong(LoginSessionUtils.invitationStartKey(GeelyApp.getUserId_2()), 0);
                                refreshInvitationButton();
                            }
                        }
                    }).share();
        }
    }
}
