/*
 * Draws search-result places (Tip) as rows with name, address, a phone icon, a collect star and
 * buttons for route, share and send-to-car. Two pieces of state are shared by all rows: telMap,
 * filled through addTel, and collectIds, replaced through setCollectIds. convert reads both each
 * time a row is bound, so changes show once rows bind again. Route and send-to-car only post
 * EventBus events for other screens to act on. Share opens a UMeng share to WeChat. The star adds
 * or removes the place on the server, then posts a CollectionChangedEvent.
 */
package com.midanor.geelyconsumer.geely.activity.map;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.Collection;
import com.midanor.geelyconsumer.common.geely.event.CollectionChangedEvent;
import com.midanor.geelyconsumer.common.geely.event.RouteEvent;
import com.midanor.geelyconsumer.common.geely.event.SendCarEvent;
import com.midanor.geelyconsumer.common.geely.utils.AMapUtils;
import com.midanor.geelyconsumer.geely.utils.CollectionUtils;
import com.midanor.geelyconsumer.geely.utils.PhoneDialUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class DragPoiListAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    private SparseArray<Integer> poiSourceArray = new SparseArray<>();

    /**
     * Poi id to phone number; holds only trimmed, non-blank numbers from addTel and is emptied by
     * clearDatas.
     */
    private HashMap<String, String> telMap = new HashMap<>();

    //默认为未收藏状态
    private Set<String> collectIds = new HashSet<>();


    public DragPoiListAdapter(@LayoutRes int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Tip tip) {
        TextView tvPoiname = helper.getView(R.id.tv_poi_name);
        TextView tvPoidesc = helper.getView(R.id.tv_poi_desc);
        ImageView ivPosition = helper.getView(R.id.iv_position);
        LinearLayout sendRoute = helper.getView(R.id.ll_send_route);
        LinearLayout share = helper.getView(R.id.ll_share);
        LinearLayout sendCar = helper.getView(R.id.ll_send_car);
        LinearLayout star = helper.getView(R.id.ll_star);
        ImageView ivStar = helper.getView(R.id.iv_collect_status);
        ivStar.setSelected(collectIds.contains(tip.getPoiID()));
        // The phone icon appears only for places with a stored number; the number is looked up
        // again at click time.
        ImageView ivTel = helper.getView(R.id.iv_tel);
        if(telMap.containsKey(tip.getPoiID()))
            ivTel.setVisibility(View.VISIBLE);
        else
            ivTel.setVisibility(View.GONE);
        ivTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = telMap.get(tip.getPoiID());
                PhoneDialUtils.dialOrChoose(mContext, phoneNumber);
            }
        });


        sendRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No route without a known own position.
                if(MyApplication.getInstance().selfLocation==null)
                    return;
                // A latitude or longitude of 0 or below counts as no fix, e.g. (0.0, 121.4)
                // returns before any event is posted.
                if(MyApplication.getInstance().selfLocation.getLatitude()<=0||MyApplication.getInstance().selfLocation.getLongitude()<=0)
                    return;
                // The route starts at the user's current position and ends at the tapped place's
                // point.
                RouteEvent routeEvent = new RouteEvent(new LatLonPoint(MyApplication.getInstance().selfLocation.getLatitude(),
                        MyApplication.getInstance().selfLocation.getLongitude()),
                        tip.getPoint(), tip, 1);
                EventBus.getDefault().post(routeEvent);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePoi(tip);
            }
        });
        sendCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendCarEvent sendCarEvent = new SendCarEvent(tip);
                EventBus.getDefault().post(sendCarEvent);
            }
        });
        star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no phone is stored, String.valueOf turns the null lookup into the text
                // "null", which is what gets passed on.
                Collection.InterestCollectionEntity collection = CollectionUtils.toInterestCollection(tip,String.valueOf(telMap.get(tip.getPoiID())));
                final Collection collectionRequest = new Collection();
                collectionRequest.setInterestCollection(collection);
                collectionRequest.setUserId(MyApplication.getUserId_2());
                // The poi id doubles as the collection id, which is the id a later remove sends to
                // the server.
                collectionRequest.setCollectionId(tip.getPoiID());
                // Whether the poi id is already in collectIds decides between adding and removing,
                // so the star works as a toggle.
                if (!collectIds.contains(tip.getPoiID())) {
                    addCollectionToServer(collectionRequest);
                } else {
                    removeCollectionFromServer(collectionRequest);
                }
            }
        });

        tvPoiname.setText(tip.getName());
        tvPoidesc.setText(tip.getAddress());
        ivPosition.setBackgroundResource(R.mipmap.gl_item_location);
    }

    public void setPoiSourceMap(SparseArray<Integer> poiSourceArray) {
        this.poiSourceArray = poiSourceArray;
    }

    public synchronized void addTel(String id, String phone)
    {
        // phone must not be null, since trim is called on it; blank input such as "  " is skipped,
        // and " 123 " is stored as "123".
        if(TextUtils.isEmpty(phone.trim()))
            return;
        telMap.put(id,phone.trim());
    }

    public void setCollectIds(Set<String> collectIds) {
        // Keeps the given set itself, so later adds and removes made here also change the caller's
        // set.
        this.collectIds = collectIds;
    }

    public void clearDatas() {
        // Clears phone numbers and rows, but keeps collectIds, so the stars stay correct for the
        // next results.
        telMap.clear();
        setNewData(null);
    }

    //弹出分享窗口
    private void sharePoi(Tip tip) {
        // The shared link is built from the place's coordinates and name; the title and
        // description come from the same Tip.
        UMWeb web = new UMWeb(AMapUtils.buildMarkerUrl(tip.getPoint().getLatitude(), tip.getPoint().getLongitude(), tip.getName()));
        web.setTitle(tip.getName());
        web.setDescription(tip.getAddress());
        web.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));
        // The share action needs an Activity, so the adapter's context is cast to one here.
        new ShareAction((Activity) mContext)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // The toast is shown only when the context is a BaseActivity; otherwise
                        // the result passes silently.
                        if (mContext != null && mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).showCenterToast(((BaseActivity) mContext).getResources().getString(R.string.share_success));
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        if (mContext != null && mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).showCenterToast(((BaseActivity) mContext).getResources().getString(R.string.share_error));
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (mContext != null && mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).showCenterToast(((BaseActivity) mContext).getResources().getString(R.string.share_cancel));
                        }
                    }
                })
                .share();
    }

    private void addCollectionToServer(final Collection collection) {
        // With any other context the tap does nothing, since the add call needs a BaseActivity.
        if (mContext instanceof BaseActivity) {
            CollectionUtils.addToCollection(true, collection,
                    ((BaseActivity) mContext), new CollectionUtils.OnCollectionListener() {
                        @Override
                        public void onSuccess() {
                            // Records the id of the converted entity; the star in convert reflects
                            // it once rows bind again.
                            collectIds.add(collection.getInterestCollectionEntity().getId());
                            EventBus.getDefault().post(new CollectionChangedEvent());
                        }

                        @Override
                        public void onFailed() {
                        }

                        @Override
                        public void onListResult(List<Collection> collections, int page, int total) {

                        }
                    });
        }
    }

    //从服务器删除收藏
    private void removeCollectionFromServer(final Collection collection) {
        CollectionUtils.removeFromCollection(true, (BaseActivity) mContext, MyApplication.getUserId_2(),
                collection.getCollectionId(), new CollectionUtils.OnCollectionListener() {
                    @Override
                    public void onSuccess() {
                        // The id is removed, and the rows redrawn, only if it was in the set; the
                        // change event is posted either way.
                        if (collectIds.contains(collection.getInterestCollectionEntity().getId())) {
                            collectIds.remove(collection.getInterestCollectionEntity().getId());
                            notifyDataSetChanged();
                        }
                        EventBus.getDefault().post(new CollectionChangedEvent());
                    }

                    @Override
                    public void onFailed() {

                    }

                    @Override
                    public void onListResult(List<Collection> collections, int page, int total) {

                    }
                });
    }


}
