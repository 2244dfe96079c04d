/*
 * Shows and edits the user's profile. A presenter loads it, and showUserInfoDetails fills the
 * views and caches name, phone and avatar in shared preferences, while onFailData swaps in a
 * reload panel. Name, gender and birthday edits are held in fields and sent together by the save
 * button; mIsChange and the cached name decide whether leaving asks for confirmation. A new avatar
 * comes from the camera, whose file is shrunk on a pool thread and handed back through mHandler,
 * or from the gallery, whose pick is cropped to a square. Both paths end in the presenter's
 * uploadAvatar after a permission check.
 */
package com.midanor.geelyconsumer.common.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.bean.PersonalDetailsBean;
import com.midanor.geelyconsumer.common.controller.AddPointPresenter;
import com.midanor.geelyconsumer.common.controller.PersonalDetailsPresenter;
import com.midanor.geelyconsumer.common.dialog.SelectDialog;
import com.midanor.geelyconsumer.common.utils.AppHelper;
import com.midanor.geelyconsumer.common.utils.PhotoBitmapUtils;
import com.midanor.geelyconsumer.common.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.common.utils.ThreadPoolUtils;
import com.midanor.geelyconsumer.common.utils.Tools;
import com.midanor.geelyconsumer.common.view.CircleImageView;
import com.midanor.geelyconsumer.common.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.common.view.SofiaProEditText;
import com.midanor.geelyconsumer.common.view.SofiaProTextView;
import com.midanor.geelyconsumer.common.view.TimerPickerView;
import com.midanor.geelyconsumer.midanor.moduleuser.activity.AlterMobileActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人信息界面
 */
public class PersonalDetailsActivity extends BaseActivity {

    public static final String P_NAME = "name";
    public static final String P_GENDER = "gender";
    public static final String P_AVATAR = "avatar";
    public static final String P_TITLE = "title";

    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.tv_email)
    SofiaProTextView tvEmail;
    @BindView(R.id.et_user_name)
    SofiaProEditText etUserName;
    @BindView(R.id.tv_personal_detail_phone)
    SofiaProTextView tvPhone;
    @BindView(R.id.tv_personal_detail_sex)
    SofiaProTextView tvSex;
    @BindView(R.id.cv_photo)
    CircleImageView cvPhoto;
    @BindView(R.id.tv_personal_detail_date)
    SofiaProTextView tvDate;
    @BindView(R.id.tv_personal_detail_address)
    SofiaProTextView tvAddress;
    @BindView(R.id.tv_personal_detail_invite_num)
    SofiaProTextView tvInviteNum;
    @BindView(R.id.tv_update_photo)
    MicrosoftYaHeiUIBoldTextView tvPhoto;
    @BindView(R.id.sc_data)
    ScrollView scData;
    @BindView(R.id.ll_empty_status)
    LinearLayout llEmptyStatus;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;

    private int gender = 0;
    private SelectDialog dialog;
    /**
     * Request codes for results this screen starts or handles. CAMERA_REQUEST is the camera
     * capture, and the nickname and real-name results are expected to carry a "name" string extra.
     */
    private static final int NICKNAME_REQUEST = 1;
    private static final int REAL_NAME_REQUEST = 2;
    private static final int CAMERA_REQUEST = 0;
    /**
     * CAMERA and PHOTO choose the permissions asked for and are compared inside the permission
     * listener. They never reach onActivityResult.
     */
    private static final int CAMERA = 1;
    private static final int PHOTO = 2;
    /**
     * Message.what that the compressImage worker posts and mHandler checks before uploading the
     * rewritten file.
     */
    private static final int MESSAGE_COMMIT = 0x06;
    /**
     * Passed to the gallery picker as the most images that may be picked; only the first picked
     * path is used afterwards.
     */
    private int num = 1;


    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_personal_details;
    }

    private PersonalDetailsPresenter controller;
    private AddPointPresenter addPointController;
    private TimerPickerView mTimerPickerView;
    /**
     * Gender index sent on save. It is -1 until the profile loads or a choice is made, then 0 for
     * 男 and 1 for 女, the same numbering the loaded profile uses.
     */
    private int granderPosition = -1;
    /**
     * Birthday sent on save as yyyy-MM-dd text; empty until it is loaded from the profile or
     * picked.
     */
    private String mBithday = "";
    /**
     * Set by local edits and cleared only by setNickname; while true, back asks before discarding.
     */
    private boolean mIsChange = false;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(R.string.u_personal_details_title);
        // Both presenters call back into this activity. The profile request ends in
        // showUserInfoDetails or onFailData, and either one dismisses the loading dialog shown
        // here.
        controller = new PersonalDetailsPresenter(this);
        addPointController = new AddPointPresenter(this);
        showLoadDialog();
        controller.getPersonalInfo();
    }

    public void onFailData(String type) {
        dissMissDialog();
        // Only a failed profile load swaps the data for the reload panel; other failure types just
        // close the loading dialog. The null checks keep a late callback from touching null views.
        if (type.equals("getPersonalInfo") && llEmptyStatus != null && scData != null && llReload != null) {
            llEmptyStatus.setVisibility(View.VISIBLE);
            scData.setVisibility(View.GONE);
            llReload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves every tappable row. Editing rows change only local fields until save. The
     * other rows open screens by action name, and setPackage limits each intent to this app's own
     * package.
     */
    @OnClick({R.id.iv_right, R.id.ll_reload, R.id.iv_left, R.id.tv_update_photo, R.id.ll_personal_detail_sex, R.id.ll_personal_detail_date, R.id.ll_personal_detail_phone,
            R.id.ll_manager_address, R.id.ll_personal_detail_bill, R.id.ll_my_invite_num, R.id.ll_personal_detail_QR_code,
            R.id.btn_save, R.id.ll_personal_detail_pwd, R.id.tv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            // Retries the same load that initView started.
            case R.id.ll_reload:
                showLoadDialog();
                controller.getPersonalInfo();
                break;
            case R.id.iv_left:
                onBackPressed();
                break;
            // The tag passed here is how alertViewClick tells the photo sheet from the gender
            // sheet.
            case R.id.tv_update_photo:
                initAlertView(new String[]{"拍照", "相册选取"}, P_AVATAR);
                break;
            case R.id.ll_personal_detail_sex:
                initAlertView(new String[]{"男", "女"}, P_GENDER);
                break;
            case R.id.ll_personal_detail_date:
                initTimerPickerView();
                break;
            case R.id.ll_personal_detail_phone:
                // The phone screen gets the number currently shown, which is the one from the last
                // profile load.
                startActivity(new Intent(this, AlterMobileActivity.class).putExtra("phone", tvPhone.getText().toString()));
                break;
            case R.id.ll_manager_address:
                //地址管理
                Intent intentAddress = new Intent("com.midanor.geelyconsumer.midanor.moduleuser.activity.ManageAddressActivity");
                intentAddress.setPackage(AppHelper.getPackageName(PersonalDetailsActivity.this));
                startActivity(intentAddress);
                break;
            case R.id.ll_personal_detail_bill:
                //开具发票
                Intent intent = new Intent("com.midanor.geelyconsumer.midanor.moduleuser.activity.BillManagerActivity");
                intent.setPackage(AppHelper.getPackageName(PersonalDetailsActivity.this));
                startActivity(intent);
                break;
            case R.id.ll_my_invite_num:
                Intent inviteCodeIntent = new Intent("com.midanor.geelyconsumer.midanor.moduleuser.activity.InviteCodeActivity");
                inviteCodeIntent.setPackage(AppHelper.getPackageName(PersonalDetailsActivity.this));
                inviteCodeIntent.putExtra("inviteCode", tvInviteNum.getText().toString());
                startActivity(inviteCodeIntent);
                break;
            case R.id.ll_personal_detail_QR_code:
                Intent QRIntent = new Intent("com.midanor.geelyconsumer.midanor.moduleuser.activity.QRCodeActivity");
                QRIntent.setPackage(AppHelper.getPackageName(PersonalDetailsActivity.this));
                startActivity(QRIntent);

                break;
            case R.id.ll_personal_detail_pwd:
                Intent pwdIntent = new Intent("com.midanor.geelyconsumer.midanor.moduleuser.activity.ResetPasswordActivity");
                pwdIntent.setPackage(AppHelper.getPackageName(PersonalDetailsActivity.this));
                startActivity(pwdIntent);
                break;
            // Save sends the typed name with the held birthday and gender index; an empty name is
            // refused before any request.
            case R.id.btn_save:
                String s = etUserName.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    showToast("用户名不能为空");
                    return;
                }
                controller.updateProfile(s, mBithday, granderPosition);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The typed name is compared with the name cached by the last load or nickname update, so
        // retyping the original name counts as unchanged unless another edit set mIsChange.
        if (!etUserName.getText().toString().equals(SharedPreferencesUtil.getString("userName", ""))) {
            mIsChange = true;
        }
        if (mIsChange) {
            showSelectDialog();
        } else {
            finish();
        }
    }

    /**
     * Confirm leaves without saving; cancel keeps the user on the screen with the edits intact.
     */
    public void showSelectDialog() {
        dialog = new SelectDialog(this, R.style.DialogStyle, R.string.dialog_update_info, new SelectDialog.OnSelectListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    //当点击确定按钮时调用此方法
                    case R.id.tv_sure:
                        finish();
                        break;
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        dialog.show();
    }

    private void initTimerPickerView() {
        mTimerPickerView = new TimerPickerView(this, TimerPickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        mTimerPickerView.setTitle("选择日期");

        // Years run from 120 before the current year up to the current year, so a current year of
        // Y gives Y-120 to Y. The picker starts at today.
        mTimerPickerView.setRange(calendar.get(Calendar.YEAR) - 120, calendar.get(Calendar.YEAR));
        mTimerPickerView.setTime(new Date());
        mTimerPickerView.setCyclic(false);
        mTimerPickerView.setCancelable(true);

        //时间选择后回调
        mTimerPickerView.setOnTimeSelectListener(new TimerPickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Month and day are zero-padded, so month 3, day 9 becomes "03-09" after the year;
                // this text is both saved and shown.
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                mBithday = sf.format(date);
                tvDate.setText(mBithday);
                mIsChange = true;
            }
        });

        mTimerPickerView.show();
    }

    /**
     * Builds an action sheet from the given labels plus a cancel entry, and stores the tag so the
     * shared click handler knows which sheet answered.
     */
    private void initAlertView(String[] stringArr, String tag) {
        AlertView.Builder builder = new AlertView.Builder();
        builder.setContext(this).setStyle(AlertView.Style.ActionSheet).setDestructive(stringArr)
                .setCancelText("取消")
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        alertViewClick(o, position);
                    }
                }).build();
        AlertView alertView = new AlertView(builder);
        alertView.setTag(tag);
        alertView.show();
    }

    private void alertViewClick(Object o, int position) {
        AlertView alertView = (AlertView) o;
        // Position -1 is the cancel entry, which only closes the sheet; 0 and 1 follow the label
        // order given to initAlertView, so 0 is the camera and 1 the album.
        if (alertView.getTag().equals(P_AVATAR)) {
            switch (position) {
                case -1:
                    alertView.dismiss();
                    break;
                case 0:
                    checkPermission(CAMERA);
                    break;
                case 1:
                    checkPermission(PHOTO);
                    break;
            }
        } else if (alertView.getTag().equals(P_GENDER)) {
            // The chosen index is shown at once and held for save; nothing is sent to the server
            // here.
            if (position != -1) {
                if (position == 0) {
                    tvSex.setText("男");
                } else if (position == 1) {
                    tvSex.setText("女");
                } else {
                    tvSex.setText("保密");
                }
                mIsChange = true;
                granderPosition = position;
            } else {
                alertView.dismiss();
            }
        }
    }

    /**
     * The camera path asks for camera and storage write access because the photo is written to
     * external storage. The request code routes the result to the listener below.
     */
    private void checkPermission(int stateTag) {
        if (stateTag == CAMERA) {
            AndPermission.with(this)
                    .callback(listener)
                    .permission(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .requestCode(CAMERA)
                    .start();
        } else {
            // Every stateTag other than CAMERA asks only for read access for the gallery.
            AndPermission.with(this)
                    .callback(listener)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .requestCode(PHOTO)
                    .start();
        }
    }

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Request code CAMERA opens the camera; any other granted code opens the gallery
            // picker for num images.
            if (requestCode == CAMERA) {
                imageCapture();
            } else {
                initImageConfig(num);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 用户拒绝以后弹框提示同意
            if (AndPermission.hasAlwaysDeniedPermission(PersonalDetailsActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(PersonalDetailsActivity.this, requestCode).show();
            }
        }
    };

    /**
     * Opens the gallery picker for images only, locked to portrait; its result comes back under
     * request code 23 in onActivityResult.
     */
    private void initImageConfig(int num) {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .maxSelectable(num)
                .spanCount(3)
                .imageEngine(new GlideEngine())
                .countable(true)
                .thumbnailScale(0.85f)
                .theme(R.style.PictureSelector)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(23);
    }

    /**
     * 使用照相机拍照获取到的照片
     */
    private void imageCapture() {
        //使用照相机拍照获取图片
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {  //判断存储卡是否可以用，可用进行存储
            // With EXTRA_OUTPUT set, the photo is written to the file and need not come back in
            // the result intent, so the file is used instead of data.
            // A file:// address may not leave the app from API 24 on: the camera gets the file through the app's provider.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                    new File(Environment.getExternalStorageDirectory(), "image.jpg")));
            // Lets the camera app write through the content Uri. The photo lands at image.jpg in
            // the storage root, the same path onActivityResult reads back, and each capture
            // overwrites the last.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, CAMERA_REQUEST);
        } else {
            Tools.showToast("SD卡不可用");
        }
    }

    @Override
    public void showUserInfoDetails(PersonalDetailsBean dataBean) {
        // Runs on a successful load. It fills every field, seeds the save fields from the server
        // values, and caches phone, name and avatar URL; onBackPressed compares against that
        // cached name.
        dissMissDialog();
        if (dataBean != null) {
            scData.setVisibility(View.VISIBLE);
            llEmptyStatus.setVisibility(View.GONE);
            etUserName.setText(dataBean.getNickname());
            gender = dataBean.getGender();
            if (dataBean.getGender() == 0) {
                tvSex.setText("男");
            } else if (dataBean.getGender() == 1) {
                tvSex.setText("女");
            } else {
                tvSex.setText("保密");
            }
            granderPosition = dataBean.getGender();
            tvDate.setText(dataBean.getBirth());
            mBithday = dataBean.getBirth();
            tvInviteNum.setText(dataBean.getInvitationCode());
            tvPhone.setText(dataBean.getMobile());
            SharedPreferencesUtil.putString("account", dataBean.getMobile());
            SharedPreferencesUtil.putString("userName", dataBean.getNickname());
            SharedPreferencesUtil.putString("avatar", dataBean.getImgUrl());
            Tools.loadImg(this, dataBean.getImgUrl(), R.drawable.dt_default_avatar, cvPhoto);
            // A null or empty email shows the placeholder text instead.
            if (dataBean.getEmail() != null && !dataBean.getEmail().equals("")) {
                tvEmail.setText(dataBean.getEmail());
            } else {
                tvEmail.setText("暂无");
            }
            // Each successful load also reports the profile-completion event to the points
            // presenter.
            getInfoPoint();
        }
    }

    /**
     * Sends the JSON object {"eventCode":"member.complete.personal.information"}. The same call
     * follows nickname, gender and birthday updates.
     */
    public void getInfoPoint() {
        Map<String, String> map = new HashMap<>();
        map.put("eventCode", "member.complete.personal.information");
        Gson g = new Gson();
        String text = g.toJson(map);
        addPointController.addPoint(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The camera result carries no image, so the full photo is read from the file
            // imageCapture named. This photo skips the crop step.
            case CAMERA_REQUEST:
                if (Activity.RESULT_OK == resultCode) {
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        compressImage(Environment.getExternalStorageDirectory() + "/image.jpg");
                    } else {
                        showToast("没有SD卡");
                    }
                }
                break;
            // Nickname and real-name results read their value from the "name" extra; a nickname
            // goes out with the held birthday and gender.
            case NICKNAME_REQUEST:
                if (Activity.RESULT_OK == resultCode && data != null) {
                    Bundle extras = data.getExtras();
                    controller.updateProfile(extras.getString("name"), mBithday, granderPosition);
                }
                break;
            case REAL_NAME_REQUEST:
                if (Activity.RESULT_OK == resultCode && data != null) {
                    Bundle extras = data.getExtras();
                    controller.updateRealName(extras.getString("name"));
                }
                break;
            // Crop result. Because startPhotoZoom asks for return-data, the cropped bitmap comes
            // back in the "data" extra, not as a file. Any failure while reading, compressing or
            // uploading is logged, the dialog is closed and a failure toast is shown.
            case 10089:
                if (data != null) {
                    try {
                        Bundle extras = data.getExtras();
                        Bitmap bitmap = extras.getParcelable("data");
                        File file = Tools.compressImage(bitmap);
                        showLoadDialog();
                        controller.uploadAvatar(file);
                        // The bitmap is recycled only after Tools.compressImage has produced the
                        // file for upload.
                        Tools.recycleBitmap(bitmap);

                    } catch (Exception e) {
                        Logger.d((Object) e.getMessage());
                        dissMissDialog();
                        showToast("上传失败");
                    }
                }
                break;
            // Gallery result: only the first path is used. It is wrapped in a content Uri from the
            // app's provider so the crop app can read it, and the crop then returns under 10089.
            case 23:
                if (resultCode == RESULT_OK && data != null) {
                    List<String> paths = Matisse.obtainPathResult(data);
                    if (paths.size() > 0) {
                        Uri cropUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(paths.get(0)));
                        startPhotoZoom(cropUri);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 裁剪图片方法实现
     */
    public void startPhotoZoom(Uri uri) {

        // Asks an external crop activity for a square 340 by 340 result delivered in the intent;
        // the read grant lets it open the provider Uri.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例,这里设置的是正方形（长宽比为1:1）
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 340);
        intent.putExtra("outputY", 340);
        intent.putExtra("return-data", true);

        startActivityForResult(intent, 10089);
    }

    /**
     * Runs off the main thread. It loads a scaled-down bitmap, deletes the original file and
     * writes the bitmap back to the same path as JPEG at quality 50, so the upload sends the
     * smaller file. If the file is missing, the bitmap cannot be decoded or the stream cannot be
     * opened, nothing is uploaded and the user is not told.
     */
    private void compressImage(final String path) {
        ThreadPoolUtils.execute(new Runnable() {

            @Override
            public void run() {
                File tempFile = new File(path);
                if (tempFile.exists()) {
                    Bitmap bitmap = PhotoBitmapUtils.getSmallBitmap(path);
                    if (bitmap == null) {
                        return;
                    }
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(tempFile);
                    } catch (FileNotFoundException e) {
                        Logger.d((Object) e.getMessage());
                    }
                    if (out != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                        try {
                            out.flush();
                            // The file goes to mHandler, not straight to the upload, so the upload
                            // and its loading dialog run on the main thread.
                            Message msg = Message.obtain();
                            msg.obj = tempFile;
                            msg.what = MESSAGE_COMMIT;
                            mHandler.sendMessage(msg);
                        } catch (IOException e) {
                            Logger.d((Object) e.getMessage());
                        } finally {
                            if (out != null) {
                                try {
                                    out.close();
                                } catch (IOException e) {
                                    Logger.d((Object) e.getMessage());
                                }
                            }
                        }
                    }
                }


            }
        });
    }

    /**
     * Created while the activity is built on the main thread, so it handles messages on the main
     * looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_COMMIT) {
                File file = (File) msg.obj;
                if (file != null) {
                    showLoadDialog();
                    controller.uploadAvatar(file);
                }
            }
        }
    };

    /**
     * Called when an avatar upload fails; it only closes the loading dialog, and the shown avatar
     * is not changed.
     */
    public void uploadError() {
        dissMissDialog();
    }

    /**
     * Updates the cache first so onBackPressed compares against the saved name, then clears
     * mIsChange so leaving no longer prompts.
     */
    public void setNickname(String nickname) {
        SharedPreferencesUtil.putString("userName", nickname);
        etUserName.setText(nickname);
        mIsChange = false;
        Tools.showToast("修改成功");
        getInfoPoint();
    }

    /**
     * Only indices 0 and 1 change the label; any other value still becomes the held gender index.
     */
    public void setGender(int position) {
        Tools.showToast("修改成功");
        if (position == 0) {
            tvSex.setText("男");
        } else if (1 == position) {
            tvSex.setText("女");
        }
        granderPosition = position;
        getInfoPoint();
    }

    /**
     * Shows the confirmed real name in the name field; the cached name and mIsChange are left as
     * they are.
     */
    public void setRealName(String name) {
        Tools.showToast("修改成功");
        etUserName.setText(name);
    }

    /**
     * Reports the completion event and shows the confirmed birthday; mBithday is not changed here.
     */
    public void setBirthday(String birthday) {
        getInfoPoint();
        Tools.showToast("修改成功");
        tvDate.setText(birthday);
    }

}
