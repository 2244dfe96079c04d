/*
 * Wraps the add, remove and paged-query network calls for collected places in RxJava chains and
 * reports the results through OnCollectionListener. Each chain is bound to the calling activity's
 * lifecycle, runs on the io scheduler and delivers on the main thread. When showDialog is set, the
 * activity's loading dialog appears on subscribe and is dismissed on completion or failure. Helper
 * methods convert between map-search Tip objects and Collection.InterestCollectionEntity, and
 * collect collection ids into a set.
 */
package com.midanor.geelyconsumer.geely.utils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.Collection;
import com.midanor.geelyconsumer.common.geely.data.response.AddCollectionResponse;
import com.midanor.geelyconsumer.common.geely.data.response.CollectionQueryResponse;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectionUtils {

    /**
     * A listener may be null; then no outcome is reported and no server error is toasted.
     */
    public static void addToCollection(final boolean showDialog, Collection collection, final BaseActivity activity, final OnCollectionListener listener) {
        // bindToLifecycle is composed into the chain so that it ends with the activity lifecycle
        // and its callbacks stop reaching a finished activity.
        NetServiceManager.addToCollection(collection)
                .compose(activity.<AddCollectionResponse>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddCollectionResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (showDialog)
                            activity.showLoadDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (showDialog)
                            activity.dissMissDialog();
                    }

                    @Override
                    public void onSuccess(AddCollectionResponse response) {
                        // Success needs a non-null service result flagged as success; otherwise
                        // the server error message, when present, is toasted before onFailed.
                        if (listener != null &&  response.getServiceResult() != null && response.getServiceResult().isSuccess()) {
                            listener.onSuccess();
                        } else if (listener != null) {
                            if(response.getServiceResult() != null && response.getServiceResult().getError()!=null){
                                activity.showToast(response.getServiceResult().getError().getMessage());
                            }
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // The toast and dialog dismissal happen only when showDialog is set, but
                        // the listener hears onFailed in either case.
                        if (showDialog) {
                            activity.showCenterToast(errorMsg);
                            activity.dissMissDialog();
                        }
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    /**
     * Removes a collection by vin and account id. Unlike add, a server-side failure shows no error
     * toast.
     */
    public static void removeFromCollection(final boolean showDialog, final BaseActivity activity, String vin, String accountId, final OnCollectionListener listener) {
        NetServiceManager.removeCollection(vin,accountId)
                .compose(activity.<ServiceResult>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (showDialog)
                            activity.showLoadDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (showDialog)
                            activity.dissMissDialog();
                    }

                    @Override
                    public void onSuccess(ServiceResult result) {
                        // The bare ServiceResult is the whole response, so its isSuccess decides
                        // the callback.
                        if (listener != null && result.isSuccess()) {
                            listener.onSuccess();
                        } else if (listener != null) {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (showDialog) {
                            activity.showCenterToast(errorMsg);
                            activity.dissMissDialog();
                        }
                        if (listener != null)
                            listener.onFailed();
                    }
                });
    }

    public static void queryCollections(final boolean showDialog, final BaseActivity activity,String vin, final OnCollectionListener listener) {
        // Passes 99 as pageNumber and 0 as pageSize, in that order, to queryCollectionPage.
        queryCollectionPage(showDialog, activity, vin, 99, 0, listener);
    }

    public static void queryCollectionPage(final boolean showDialog, final BaseActivity activity, String vin, int pageNumber, int pageSize, final OnCollectionListener listener) {
        NetServiceManager.queryCollection(vin, pageNumber, pageSize)
                .compose(activity.<CollectionQueryResponse>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CollectionQueryResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (showDialog)
                            activity.showLoadDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (showDialog)
                            activity.dissMissDialog();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (showDialog) {
                            activity.showCenterToast(errorMsg);
                            activity.dissMissDialog();
                        }
                        if (listener != null)
                            listener.onFailed();
                    }

                    @Override
                    public void onSuccess(CollectionQueryResponse response) {
                        // On success the listener gets onSuccess and then onListResult with the
                        // list, the page index and getTotleSize as totalPage; with a null listener
                        // nothing is reported.
                        if (response.getServiceResult() != null && response.getServiceResult().isSuccess() && listener != null) {
                            listener.onSuccess();
                            listener.onListResult(response.getList(), response.getPagination().getPageIndex(), response.getPagination().getTotleSize());
                        } else if (listener != null) {
                            listener.onFailed();
                        }
                    }
                });
    }


    /**
     * Copies the Tip's address, id, coordinates and name; the tip must have a point. The vin
     * argument is stored in the phone field.
     */
    public static Collection.InterestCollectionEntity toInterestCollection(Tip poi,String vin ) {
        Collection.InterestCollectionEntity tmp=new Collection.InterestCollectionEntity();
        tmp.setAddress(poi.getAddress());
        tmp.setId(poi.getPoiID());
        tmp.setLat(poi.getPoint().getLatitude());
        tmp.setLng(poi.getPoint().getLongitude());
        tmp.setName(poi.getName());
        tmp.setPhone(vin);
        return tmp;
    }

    /**
     * Does the reverse of toInterestCollection but leaves out the phone field, so a vin stored
     * there is not carried back.
     */
    public static Tip toTip(Collection.InterestCollectionEntity entity) {
        Tip poi=new Tip();
        poi.setPostion(new LatLonPoint(entity.getLat(),entity.getLng()));
        poi.setAddress(entity.getAddress());
        poi.setID(entity.getId());
        poi.setName(entity.getName());
        return poi;
    }



    /**
     * Ids are turned into strings, so duplicates collapse; an empty list gives an empty set.
     */
    public static Set<String> toCollectionIdSet(List<Collection> collectionList) {
        Set<String> collection_id_set = new HashSet<>();
        for (Collection collection : collectionList) {
            collection_id_set.add(String.valueOf(collection.getCollectionId()));
        }
        return collection_id_set;
    }

    /**
     * onListResult is called only by the query methods; add and remove use only onSuccess and
     * onFailed.
     */
    public interface OnCollectionListener {
        void onSuccess();

        void onFailed();

        void onListResult(List<Collection> data, int currPage, int totalPage);
    }
}
