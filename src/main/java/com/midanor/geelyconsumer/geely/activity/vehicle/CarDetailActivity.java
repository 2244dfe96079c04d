/*
 * Shows one vehicle's details and lets the user edit and save its licence plate. The profile comes
 * from the launching intent, the colour name is fetched by code, and the plate is split across a
 * province view and a number view. Tapping either view swaps a custom keyboard fragment into
 * fl_keyboard and shifts the layout up; keys arrive back as InputEvent posts on EventBus. Saving
 * sends the joined plate to the server, and on success stores the profile locally and broadcasts
 * refresh events. Back and toolbar navigation both go through checkBack, which closes the keyboard
 * or asks before dropping unsaved edits.
 */
package com.midanor.geelyconsumer.geely.activity.vehicle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.GeelyApp;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.geely.data.entity.ColorEntry;
import com.midanor.geelyconsumer.common.geely.data.entity.TcVehicleProfile;
import com.midanor.geelyconsumer.common.geely.data.requset.PlantNoRequest;
import com.midanor.geelyconsumer.common.geely.data.requset.VinRequest;
import com.midanor.geelyconsumer.common.geely.data.response.ColorResult;
import com.midanor.geelyconsumer.common.geely.data.response.ServiceResult;
import com.midanor.geelyconsumer.common.geely.database.dao.TcVehicleProfileDao;
import com.midanor.geelyconsumer.common.geely.event.InputEvent;
import com.midanor.geelyconsumer.common.geely.event.VehicleProfileEvent;
import com.midanor.geelyconsumer.common.geely.event.VehicleRefreshEvent;
import com.midanor.geelyconsumer.common.geely.event.VehicleStatusEvent;
import com.midanor.geelyconsumer.common.geely.netapi.BaseObserver;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.geely.dialog.ConfirmDialog;
import com.midanor.geelyconsumer.geely.fragment.KeyBoardProvinceFragment;
import com.midanor.geelyconsumer.geely.fragment.KeyboardLetterFragment;
import com.midanor.geelyconsumer.geely.netapi.NetServiceManager;
import com.midanor.geelyconsumer.geely.utils.DisplayUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarDetailActivity extends BaseActivity {

    @BindView(R.id.iv_car_type)
    SimpleDraweeView ivCarType;
    @BindView(R.id.tv_car_mode)
    TextView tvCarMode;
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;
    @BindView(R.id.tv_car_vin)
    TextView tvCarVin;
    @BindView(R.id.tv_engin_no)
    TextView tvEnginNo;
    @BindView(R.id.tv_no_province)
    TextView tvNoProvince;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.ll_car_detail)
    LinearLayout llCarDetail;
    @BindView(R.id.btn_save)
    AnimatedTextView btnSave;

    /**
     * Observers of the latest plate change and unbind requests; each request builds a new one.
     */
    private ModifyPlateNoSubscriber modifyPlantNoSubscriber;
    private UnbindSubscriber unbindSubscriber;
    /**
     * Intent extra key under which the launcher must put a TcVehicleProfile parcelable.
     */
    public static final String KEY_VEHICLE_PROFILE = "key_vehicle_profile";

    /**
     * Stays null when the intent has no valid profile; then saving and the unsaved-edit check do
     * nothing.
     */
    private TcVehicleProfile tcVehicleProfile = null;
    /**
     * True while a keyboard fragment sits in fl_keyboard, so back closes the keyboard instead of
     * leaving.
     */
    private boolean isShowKeyBoard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with unregister in onDestroy, so InputEvent posts reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.gl_activity_car_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setActionBarToolbarTitle(getString(R.string.car_detail));
        initData();
    }

    /**
     * 修改车牌
     *
     * @param plantNo
     */
    private void requestModifyPlantNo(String plantNo) {
        // Without a profile there is no VIN to address, so the request is silently skipped.
        if(tcVehicleProfile != null){
            modifyPlantNoSubscriber = new ModifyPlateNoSubscriber();
            PlantNoRequest request = new PlantNoRequest();
            request.setPlateNo(plantNo);
            // The VIN and vehicle type go as separate arguments, the new plate in the request
            // body; network work runs on the IO scheduler and results are handled on the main
            // thread.
            NetServiceManager.modifyPlantNo(tcVehicleProfile.getVin(),
                    String.valueOf(tcVehicleProfile.getVehicleType()), request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(modifyPlantNoSubscriber);
        }
    }

    /**
     * Removes the keyboard and puts the detail block and car image back at their resting top
     * margins of 135dp and 99dp, undoing the shifts made in onViewClick.
     */
    private void dissMissFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_keyboard);
        if (fragment != null) {
            // State-loss-tolerant commit, since this also runs from event and back handlers that
            // may fire after state is saved.
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        moveDetailPage(DisplayUtils.dpToPx(this,135.0F));
        moveCarIcon(DisplayUtils.dpToPx(this,99.0F));
        isShowKeyBoard = false;
    }

    private void showFragment(Fragment fragment) {
        // Replacing rather than adding means switching between the province and letter keyboards
        // never stacks fragments.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_keyboard, fragment).commitAllowingStateLoss();
        isShowKeyBoard = true;
    }

    private Fragment getProvinceFragment() {
        return new KeyBoardProvinceFragment();
    }

    private Fragment getLetterFragment() {
        return new KeyboardLetterFragment();
    }

    @Override
    public void onBackPressed() {
        if (checkBack()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns true only when leaving is allowed; the first back press while the keyboard is open
     * just closes it, and a plate differing from the saved one opens a confirm dialog whose sure
     * button finishes the screen.
     */
    private boolean checkBack(){
        boolean flag = false;
        if (isShowKeyBoard) {
            dissMissFragment();
        }else if(tcVehicleProfile != null && !getPlatNo().equals(tcVehicleProfile.getPlateNo() == null ? "" : tcVehicleProfile.getPlateNo())){
            showConfirm();
        }else {
            flag = true;
        }
        return flag;
    }

    private void initData() {
        // The type check guards against a different parcelable stored under the same key.
        if (getIntent() != null && getIntent().getParcelableExtra(KEY_VEHICLE_PROFILE) != null
                && getIntent().getParcelableExtra(KEY_VEHICLE_PROFILE) instanceof TcVehicleProfile) {
            tcVehicleProfile = getIntent().getParcelableExtra(KEY_VEHICLE_PROFILE);
            if (tcVehicleProfile != null) {
                ivCarType.setImageURI(tcVehicleProfile.getVehiclePhotoSmall());
                tvCarMode.setText(tcVehicleProfile.getSeriesName());
                tvCarVin.setText(tcVehicleProfile.getVin());
                tvEnginNo.setText(tcVehicleProfile.getEngineNo());
                setActionBarToolbarTitle(tcVehicleProfile.getSeriesName());
                if (!TextUtils.isEmpty(tcVehicleProfile.getColorCode())) {
                    requestColorValue(tcVehicleProfile.getColorCode());
                }
                setPlatNo(tcVehicleProfile.getPlateNo());
            }
        }
        // The toolbar arrow uses the same check as the hardware back key but finishes directly
        // instead of calling super.onBackPressed.
        getActionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBack()){
                    finish();
                }
            }
        });
    }

    /**
     * 设置车牌
     * @param platNo
     */
    private void setPlatNo(String platNo) {
        // If the first character is a known province it goes to the province view and the rest to
        // the number view; otherwise the whole string goes to the number view and the province
        // view is left unchanged. For a plate "PAB123" whose "P" is in provinceList, the views
        // show "P" and "AB123".
        boolean isSpecicalProvince = false;
        if(!TextUtils.isEmpty(platNo)){
            String tempProvince = platNo.substring(0,1);
            if(KeyBoardProvinceFragment.provinceList.contains(tempProvince)){
                tvNoProvince.setText(tempProvince);
                isSpecicalProvince = true;
            }else{
                tvCarNumber.setText(platNo);
            }
            if(platNo.length() > 1 && isSpecicalProvince){
                tvCarNumber.setText(platNo.substring(1, platNo.length()));
            }
        }
    }

    /**
     * 保存车牌信息
     */
    private void savePlatNo() {
        String platNo = getPlatNo();
        if (!TextUtils.isEmpty(platNo)) {
            requestModifyPlantNo(platNo);
        }else{
            showToast("请输入车牌号");
        }
    }

    /**
     * Each part is trimmed before joining, so this is the plate as it will be saved and as
     * compared in checkBack.
     */
    public String getPlatNo() {
        return tvNoProvince.getText().toString().trim() + tvCarNumber.getText().toString().trim();
    }

    private void requestColorValue(String colorCode) {
        NetServiceManager.translateColor(colorCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ColorResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFailure(String e) {

                    }

                    @Override
                    public void onSuccess(ColorResult colorResult) {
                        // Only the first entry is used; a failed lookup is ignored and leaves the
                        // colour view blank.
                        if (colorResult.getList().size() > 0) {
                            ColorEntry colorEntry = colorResult.getList().get(0);
                            // The view may already be unbound if the response arrives after the
                            // screen closes.
                            if (tvCarColor != null && colorEntry != null) {
                                tvCarColor.setText(colorEntry.getValue());
                            }
                        }
                    }
                });
    }

    /**
     * 放弃修改，退出
     * 取消
     *
     */
    private void showConfirm() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, new ConfirmDialog.OnConfirmCallback() {
            @Override
            public void onSure() {
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
        confirmDialog.setTitle("放弃此次修改？");
        confirmDialog.setButton("继续编辑", "放弃");
        confirmDialog.show();
    }

    /**
     * 解绑车辆
     */
    private void requestUnbind() {
        unbindSubscriber = new UnbindSubscriber();
        VinRequest request = new VinRequest();
        request.setVin(tcVehicleProfile.getVin());
        request.setUserId(GeelyApp.getUserId_2());

        NetServiceManager.vehicleUnbind(request,GeelyApp.getUserId_2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unbindSubscriber);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInputEvent(InputEvent inputEvent) {
        // Once the joined plate reaches seven characters, only delete, province and save events
        // are handled, so further letter and special-province input is dropped. For example, with
        // province "P" and number "AB1234" (length 7), an INPUT_WORDS event changes nothing.
        if (getPlatNo().length() < 7 || inputEvent.getType() == InputEvent.InputType.DELETE_KEY || inputEvent.getType() == InputEvent.InputType.INPUT_PROVINCE || inputEvent.getType() == InputEvent.InputType.SAVE_RESULT) {
            if (inputEvent.getType() == InputEvent.InputType.SPECIAL_PROVINCES) {
                tvNoProvince.setText(inputEvent.getValue());
            } else if (inputEvent.getType() == InputEvent.InputType.INPUT_PROVINCE) {
                tvNoProvince.setText(inputEvent.getValue());
                // Choosing a new province clears the number and closes the keyboard, so each plate
                // starts with its province.
                tvCarNumber.setText("");
                dissMissFragment();
            } else if (inputEvent.getType() == InputEvent.InputType.INPUT_WORDS) {
                tvCarNumber.append(inputEvent.getValue());
            } else if (inputEvent.getType() == InputEvent.InputType.SAVE_RESULT) {
                dissMissFragment();
                savePlatNo();
            } else if (inputEvent.getType() == InputEvent.InputType.DELETE_KEY) {
                // Delete removes the last number character first and clears the province only when
                // the number is already empty.
                if (tvCarNumber.getText().length() > 0) {
                    tvCarNumber.setText(tvCarNumber.getText().subSequence(0, tvCarNumber.getText().length() - 1));
                } else {
                    tvNoProvince.setText("");
                }
            }
        }
    }

    /**
     * Assumes llCarDetail sits in a RelativeLayout; the cast fails otherwise. requestLayout
     * applies the changed margin.
     */
    private void moveDetailPage(int moveSize){
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llCarDetail.getLayoutParams();
        params.topMargin = moveSize;
        llCarDetail.requestLayout();
    }

    private void moveCarIcon(int moveSize){
        RelativeLayout.LayoutParams carIconParams = (RelativeLayout.LayoutParams)ivCarType.getLayoutParams();
        carIconParams.topMargin = moveSize;
        ivCarType.requestLayout();
    }

    /**
     * Opening the province keyboard lifts the content less (10dp, -26dp) than the letter keyboard
     * (-10dp, -46dp).
     */
    @OnClick({R.id.tv_no_province, R.id.tv_car_number, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_no_province:
                showFragment(getProvinceFragment());
                moveDetailPage(DisplayUtils.dpToPx(this,10.0F));
                moveCarIcon(DisplayUtils.dpToPx(this,-26.0F));
                break;
            case R.id.tv_car_number:
                showFragment(getLetterFragment());
                moveDetailPage(DisplayUtils.dpToPx(this,-10.0F));
                moveCarIcon(DisplayUtils.dpToPx(this,-46.0F));
                break;
            case R.id.btn_save:
                savePlatNo();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the plate change result; an operation result of 0 means success.
     */
    private class ModifyPlateNoSubscriber extends BaseObserver<ServiceResult> {

        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            showLoadDialog();
        }

        @Override
        public void onSuccess(ServiceResult result) {
            if(result.getOperationResult() == 0 && tcVehicleProfile != null){
                // The plate is read from the views when the response arrives, not copied when the
                // request was sent.
                tcVehicleProfile.setPlateNo(getPlatNo());
                // A local storage failure is only logged, so the screen still reports success and
                // closes.
                try {
                    new TcVehicleProfileDao(CarDetailActivity.this).createOrUpdate(tcVehicleProfile);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Only when this vehicle is the app's current one is the in-memory user profile
                // updated as well.
                if(tcVehicleProfile.getVin().equals(GeelyApp.getVin())
                        && GeelyApp.getCurrentUser() != null){
                    GeelyApp.getCurrentUser().setTcVehicleProfile(tcVehicleProfile);
                }
                EventBus.getDefault().post(new VehicleProfileEvent(tcVehicleProfile));
                EventBus.getDefault().post(new VehicleRefreshEvent());
                showToast("修改车牌成功");
                finish();
            }else{
                showToast("修改车牌失败");
            }
        }

        @Override
        public void onFailure(String e) {
            dissMissDialog();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            dissMissDialog();
        }
    }

    /**
     * Handles the unbind result; on success, if the unbound vehicle was the app's current one, the
     * stored VIN is cleared before refresh and status events go out.
     */
    private class UnbindSubscriber extends BaseObserver<ServiceResult> {
        @Override
        public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            showLoadDialog();
        }

        @Override
        public void onSuccess(ServiceResult out) {

            if (out.getOperationResult() == 0) {
                if (!TextUtils.isEmpty(GeelyApp.getVin()) && GeelyApp.getVin().equals(tcVehicleProfile.getVin())) {
                    GeelyApp.getInstance().setVin("");
                }
                EventBus.getDefault().post(new VehicleRefreshEvent());
                EventBus.getDefault().post(new VehicleStatusEvent(null, null, 0L));
                showCenterToast(getString(R.string.disconnect_success));
                finish();
            } else {
                showCenterToast(getString(R.string.disconnect_failed));
            }
        }

        @Override
        public void onFailure(String error) {
            showCenterToast(getString(R.string.disconnect_failed));
        }

        @Override
        public void onComplete() {
            super.onComplete();
            dissMissDialog();
        }
    }
}
