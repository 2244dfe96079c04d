/*
 * Renders each vehicle as a row and handles two row actions against the current VIN held by
 * GeelyApp. convert picks one of three looks (unbound, current or other bound) and wires clicks:
 * an unbound vehicle can be confirmed onto the account, and another bound vehicle can be made
 * current. Confirming may open a confirmation dialog. Switching requests capabilities, updates the
 * session, posts a VehicleRefreshEvent and moves to MainActivity, closing the host activity.
 * Several calls cast the adapter's context to BaseActivity, so the list must live in one.
 */
package com.midanor.geelyconsumer.geely.activity.vehicle;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midanor.geelyconsumer.GeelyApp;
import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.config.LanguageHelper;
import com.midanor.geelyconsumer.common.geely.data.entity.TcVehicleProfile;
import com.midanor.geelyconsumer.common.geely.data.requset.VehicleConfirmRequest;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.event.VehicleRefreshEvent;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.geely.utils.CapabilityUtils;
import com.midanor.geelyconsumer.geely.activity.main.MainActivity;
import com.midanor.geelyconsumer.geely.dialog.AddCarConfirmDialog;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCarListAdapter extends BaseQuickAdapter<TcVehicleProfile, BaseViewHolder> {

    /**
     * Created on first need in showConfirm and reused for later confirmations.
     */
    private AddCarConfirmDialog addCarConfirmDialog;

    public MyCarListAdapter(@LayoutRes int layoutResId, List<TcVehicleProfile> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TcVehicleProfile item) {
        View grayFrame = helper.getView(R.id.v_gray_frame);
        ImageView imgSelect = helper.getView(R.id.iv_relation_select);
        TextView plantNo = helper.getView(R.id.tv_plant_no);
        SimpleDraweeView imageView = helper.getView(R.id.iv_car_type);
        imageView.getHierarchy().setPlaceholderImage(R.mipmap.gl_car_default);
        // The select marker is on only for the current vehicle; item.getVin() must be non-null
        // since equals is called on it.
        imgSelect.setSelected(item.getVin().equals(GeelyApp.getVin()));
        // Unbound wins over current: an unbound row gets the bind button, hides the relation area
        // and is greyed out with white plate text even if its VIN is current. The other two
        // branches set the same look.
        if (item.isUnbind()) {
            helper.getView(R.id.fl_bind).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_relation).setVisibility(View.GONE);
            grayFrame.setVisibility(View.VISIBLE);
            plantNo.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (item.getVin().equals(GeelyApp.getVin())) {
            helper.getView(R.id.fl_bind).setVisibility(View.GONE);
            helper.getView(R.id.ll_relation).setVisibility(View.VISIBLE);
            plantNo.setTextColor(mContext.getResources().getColor(R.color.txt_level_3));
            grayFrame.setVisibility(View.GONE);
        } else if (!item.getVin().equals(GeelyApp.getVin())) {
            helper.getView(R.id.fl_bind).setVisibility(View.GONE);
            helper.getView(R.id.ll_relation).setVisibility(View.VISIBLE);
            plantNo.setTextColor(mContext.getResources().getColor(R.color.txt_level_3));
            grayFrame.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_car_name, item.getSeriesName());
        // The divider before the plate is shown only with a plate number, and the text is cleared
        // otherwise because recycled row views keep their old values.
        if (!TextUtils.isEmpty(item.getPlateNo())) {
            helper.getView(R.id.v_midle_line).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_plant_no, item.getPlateNo());
        } else {
            helper.getView(R.id.v_midle_line).setVisibility(View.GONE);
            helper.setText(R.id.tv_plant_no, "");
        }
        imageView.setImageURI(item.getVehiclePhotoSmall());
        // Listeners are set again on every bind, capturing this row's item; the check inside
        // repeats the state test, so only an unbound vehicle that is not current gets confirmed.
        helper.getView(R.id.fl_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!item.getVin().equals(GeelyApp.getVin()) && item.isUnbind()) {
                    addSingleCar(item.getVin());
                }
            }
        });
        helper.getView(R.id.ll_relation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a bound vehicle other than the current one can be switched to.
                if (!item.getVin().equals(GeelyApp.getVin()) && !item.isUnbind()) {
                    requestBind(item);
                }
            }
        });
    }

    /**
     * Asks the server to confirm vin for the current user, sending the user id both in the request
     * body and alongside the alias. The load dialog opened on subscribe is closed on completion or
     * failure. A reply flagged as submit opens the confirmation dialog; otherwise a success toast
     * is shown.
     */
    private void addSingleCar(String vin) {
        VehicleConfirmRequest vehicleConfirmRequest = new VehicleConfirmRequest();
        vehicleConfirmRequest.setUserId(GeelyApp.getUserId_2());
        vehicleConfirmRequest.setVin(vin);
        NetServiceManager.vehicleConfirm(vehicleConfirmRequest, GeelyApp.getUserId_2(), GeelyApp.getInstance().getAlias())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        ((BaseActivity) mContext).showLoadDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ((BaseActivity) mContext).dissMissDialog();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ((BaseActivity) mContext).dissMissDialog();
                    }

                    @Override
                    public void onSuccess(ServiceResult serviceResult) {
                        if (serviceResult.isSubmit()) {
                            showConfirm();
                        } else if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).showToast(mContext.getString(R.string.add_car_success));
                        }
                    }
                });
    }

    private void showConfirm() {
        if (addCarConfirmDialog == null) {
            addCarConfirmDialog = new AddCarConfirmDialog(mContext);
        }
        // Skips showing when the dialog is already up or the host activity is finishing, so
        // repeated replies do not stack dialogs or open one on a closing window.
        if (!addCarConfirmDialog.isShowing() && !((Activity) mContext).isFinishing()) {
            addCarConfirmDialog.show();
        }

    }

    /**
     * Makes profile the current vehicle once its capabilities load. The VIN is stored in
     * MyApplication first and read back for the session update; then a VehicleRefreshEvent is
     * posted, and GeelyApp takes the same VIN so rows redraw with the new selection. Finally
     * MainActivity starts and the host activity closes. A failed capability request changes
     * nothing.
     */
    private void requestBind(final TcVehicleProfile profile) {
        CapabilityUtils.requestCapabilities(true, profile.getVin(), (BaseActivity) mContext, new CapabilityUtils.OnScheduleListener() {
            @Override
            public void onFinish() {
                MyApplication.getInstance().setVin(profile.getVin());

                //更新session
                String vin = MyApplication.getVin();
                updateSession(vin);

                EventBus.getDefault().post(new VehicleRefreshEvent());
                GeelyApp.getInstance().setVin(profile.getVin());
                notifyDataSetChanged();
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                ((BaseActivity) mContext).dissMissDialog();
                ((BaseActivity) mContext).finish();
            }

            @Override
            public void onFailed() {

            }
        });

    }

    /**
     * Sends the locale code, the VIN and the current user's tc token to update the server session.
     * No result is acted on beyond what BaseObserver does, so callers move on without waiting.
     */
    private void updateSession(String vin) {
        NetServiceManager.updateSession(LanguageHelper.getLocaleCode(), vin, MyApplication.getCurrentUser().getTcToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ServiceResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onSuccess(ServiceResult serviceResult) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
