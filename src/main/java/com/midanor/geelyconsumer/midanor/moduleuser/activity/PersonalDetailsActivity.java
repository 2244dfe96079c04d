/*
 * Shows the signed-in user's profile and lets the user change nickname, gender, birthday and
 * avatar, and opens separate screens for phone, address, bills, invite code, QR code and password.
 * On start it asks PersonalDetailController for the details. showUserInfoDetails then fills the
 * views and caches mobile, nickname and avatar URL in SharedPreferences, while onFailData with the
 * "getPersonalInfo" tag swaps in the reload panel. For the avatar, an action sheet leads to a
 * permission check. A camera shot is written to a fixed external-storage file, shrunk on a pool
 * thread and handed back to the main thread through mHandler for upload. A picked gallery image
 * goes through the system crop screen first, and the cropped bitmap is compressed and uploaded.
 * The set* methods update the views after a change succeeds.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.activity;

import android.Manifest;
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.midanor.base.BaseActivity;
import com.midanor.geelyconsumer.midanor.moduleuser.bean.PersonalDetailsBean;
import com.midanor.geelyconsumer.midanor.moduleuser.controller.PersonalDetailController;
import com.midanor.geelyconsumer.midanor.pickview.view.TimerPickerView;
import com.midanor.geelyconsumer.midanor.utils.PhotoBitmapUtils;
import com.midanor.geelyconsumer.midanor.utils.SharedPreferencesUtil;
import com.midanor.geelyconsumer.midanor.utils.ThreadPoolUtils;
import com.midanor.geelyconsumer.midanor.utils.Tools;
import com.midanor.geelyconsumer.midanor.view.CircleImageView;
import com.midanor.geelyconsumer.midanor.view.MicrosoftYaHeiUIBoldTextView;
import com.midanor.geelyconsumer.midanor.view.SofiaProEditText;
import com.midanor.geelyconsumer.midanor.view.SofiaProTextView;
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
import java.util.List;

/**
 * 个人信息界面
 */
public class PersonalDetailsActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    MicrosoftYaHeiUIBoldTextView tvTitle;
    @BindView(R.id.cv_photo)
    CircleImageView cvPhoto;
    @BindView(R.id.tv_personal_detail_sex)
    SofiaProTextView tvSex;
    @BindView(R.id.tv_personal_detail_date)
    SofiaProTextView tvDate;
    @BindView(R.id.tv_personal_detail_invite_num)
    SofiaProTextView tvInviteNum;
    @BindView(R.id.ll_empty_status)
    LinearLayout llEmptyStatus;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.sc_data)
    ScrollView scData;
    @BindView(R.id.tv_personal_detail_phone)
    SofiaProTextView tvPhone;
    @BindView(R.id.tv_personal_detail_address)
    SofiaProTextView tvAddress;
    @BindView(R.id.et_user_name)
    SofiaProEditText etUserName;
    @BindView(R.id.tv_email)
    SofiaProTextView tvEmail;
    @BindView(R.id.tv_update_photo)
    MicrosoftYaHeiUIBoldTextView tvPhoto;
    /**
     * Rebuilt on every birthday tap, so each picker starts from today again.
     */
    private TimerPickerView mTimerPickerView;
    @Override
    protected int initLayout() {
        return R.layout.dt_u_activity_personal_details;
    }

    private PersonalDetailController controller;
    public static final String P_NAME = "name";
    public static final String P_GENDER = "gender";
    public static final String P_TITLE = "title";
    public static final String P_AVATAR = "avatar";

    /**
     * Gender code from the last loaded details: 0 is male, 1 is female, and any other value is
     * shown as secret.
     */
    private int gender = 0;

    /**
     * Request codes for startActivityForResult. All of them are matched in onActivityResult,
     * together with the literal codes 23 (picker) and 10089 (crop).
     */
    private static final int CAMERA_REQUEST = 0;//拍照
    private static final int NICKNAME_REQUEST = 1;
    private static final int REAL_NAME_REQUEST = 2;
    /**
     * The message what value the background compress task uses to hand the finished file to
     * mHandler.
     */
    private static final int MESSAGE_COMMIT = 6;

    /**
     * Permission request codes, which are separate from the activity request codes. CAMERA shares
     * its value with NICKNAME_REQUEST, but the two reach different callbacks, so they never meet.
     */
    private static final int CAMERA = 1;
    private static final int PHOTO = 2;
    /**
     * The most images the picker may return. It stays 1, so only one avatar image is chosen.
     */
    private int num = 1;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        tvTitle.setText(R.string.u_personal_details_title);
        controller = new PersonalDetailController(this);
        // The loading dialog stays up until showUserInfoDetails or onFailData dismisses it.
        showLoadDialog();
        controller.getUserInfoDetails();

    }

    public void onFailData(String tag) {
        dissMissDialog();
        // Only the profile-load tag toggles the empty and reload panels; other tags just dismiss
        // the dialog. The null checks cover views that may not be bound, and a null tag would
        // throw here.
        if (tag.equals("getPersonalInfo") && llEmptyStatus != null && scData !=null && llReload !=null) {
            llEmptyStatus.setVisibility(View.VISIBLE);
            scData.setVisibility(View.GONE);
            llReload.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_right, R.id.ll_personal_detail_bill, R.id.ll_personal_detail_sex,
            R.id.ll_personal_detail_date, R.id.ll_personal_detail_phone, R.id.ll_manager_address,
            R.id.ll_my_invite_num, R.id.ll_personal_detail_QR_code, R.id.ll_personal_detail_pwd,
            R.id.ll_reload, R.id.iv_left, R.id.btn_save,R.id.tv_update_photo})
    void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_right:
                showRightMenu();
                break;
            // Reload repeats the same request that initView makes.
            case R.id.ll_reload:
                showLoadDialog();
                controller.getUserInfoDetails();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_update_photo:

                // The P_AVATAR tag sends the choice to the avatar branch of alertViewClick, where
                // position 0 is camera and position 1 is album.
                initAlertView(new String[]{"拍照","相册选取"},P_AVATAR);
                break;
            case R.id.ll_personal_detail_sex:
                // Item positions double as gender codes: 0 is 男 and 1 is 女, the same mapping
                // showUserInfoDetails uses.
                initAlertView(new String[]{"男","女"},P_GENDER);
                break;
            case R.id.ll_personal_detail_date:
                //修改生日
                initTimerPickerView();
                break;
            case R.id.ll_personal_detail_phone:
                intent=new Intent();
                // Passes the phone as currently displayed, so it is empty if the details have not
                // loaded yet.
                intent.putExtra("phone",tvPhone.getText().toString());

                intent.setClass(this, AlterMobileActivity.class);

                startActivity(intent);
                break;
            case R.id.ll_manager_address:
                //收货地址
                startActivity(new Intent(this, ManageAddressActivity.class));
                break;
            case R.id.ll_personal_detail_bill:
                startActivity(new Intent(this, BillManagerActivity.class));

                break;
            case R.id.ll_my_invite_num:
                intent = new Intent();
                intent.setClass(this, InviteCodeActivity.class);
                intent.putExtra("inviteCode", tvInviteNum.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_personal_detail_QR_code:
                //我的二维码
                startActivity(new Intent(this, QRCodeActivity.class));
                break;
            case R.id.ll_personal_detail_pwd:
                //修改密码
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.btn_save:
                // The check only rejects an empty field; a name made only of spaces is sent as it
                // is.
                String name=etUserName.getText().toString();
                if(name==null||name.equals("")){
                    showToast("用户名不能为空");
                }else {
                    //修改昵称
                    controller.updateNickname(name);
                }

                break;
        }
    }

    private void initTimerPickerView(){
        mTimerPickerView=new TimerPickerView(this, TimerPickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        mTimerPickerView.setTitle("选择日期");
        // Allows years from 120 before the current year up to the current year; if the current
        // year is Y, the range is Y-120 through Y.
        mTimerPickerView.setRange(calendar.get(Calendar.YEAR)-120, calendar.get(Calendar.YEAR));
        mTimerPickerView.setTime(new Date());
        mTimerPickerView.setCyclic(false);
        mTimerPickerView.setCancelable(true);
        mTimerPickerView.setOnTimeSelectListener(new TimerPickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Sends the birthday as a zero-padded year-month-day string such as yyyy-MM-dd.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                controller.updateBirthday(formatter.format(date));
            }
        });
        mTimerPickerView.show();
    }

    /**
     * Builds an action sheet whose items are content, all styled as destructive. The tag is stored
     * on the view so the shared alertViewClick can tell the avatar sheet from the gender sheet.
     */
    private void initAlertView(String[] content, final String tag ){

        AlertView.Builder builder = new AlertView.Builder();

        builder.setContext(this)
                .setStyle(AlertView.Style.ActionSheet)
                .setDestructive(content)
                .setCancelText("取消")
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                    alertViewClick(o,position);
                    }
                }).build();

        AlertView alertView=new AlertView(builder);

        alertView.setTag(tag);

        alertView.show();

    }
    /**
     * Dispatches on the sheet's tag. Cancel only dismisses the sheet, and other positions start
     * the avatar flow or send a gender update.
     */
    private void alertViewClick(Object o, int position){

        if(((AlertView)o).getTag().equals(P_AVATAR)){
            switch (position) {
                case AlertView.CANCELPOSITION:
                    ((AlertView)o).dismiss();
                    break;
                case 0:
                    checkPermission(CAMERA);
                    break;
                case 1:
                    checkPermission(PHOTO);
                    break;
            }
        }else if(((AlertView)o).getTag().equals(P_GENDER)){
            if(position==AlertView.CANCELPOSITION){
                ((AlertView)o).dismiss();
            }else {
                // The position (0 or 1) is sent as the new gender code.
                controller.updateGender(position);
            }

        }



    }

    /**
     * 检查权限后的回调
     */
    private PermissionListener listener = new PermissionListener() {
        // requestCode tells the two requests apart: CAMERA opens the camera, and any other code
        // (PHOTO) opens the picker limited to num images.
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            // 这里的requestCode就是申请时设置的requestCode，用来区分拍照和相册两种请求。
            if (requestCode == CAMERA) {
                imageCapture();
            } else {
                initImageConfig(num);

            }
        }

        // Acts only when a permission was denied permanently, offering the library's settings
        // dialog; an ordinary denial does nothing.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasAlwaysDeniedPermission(PersonalDetailsActivity.this, deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(PersonalDetailsActivity.this, requestCode).show();
            }
        }
    };
    /**
     * The camera path needs CAMERA plus WRITE_EXTERNAL_STORAGE because the shot is written to
     * external storage. The album path only reads, so it asks for READ_EXTERNAL_STORAGE.
     */
    private void checkPermission(int type) {
        if (type == CAMERA) {
            AndPermission.with(this)
                    .callback(listener)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .requestCode(CAMERA)
                    .start();
        } else {
            AndPermission.with(this)
                    .callback(listener)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .requestCode(PHOTO)
                    .start();
        }

    }

    /**
     * Opens the Matisse picker for images only, in a 3-column grid and portrait-locked. Its result
     * returns with request code 23.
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
     * Runs only when external storage is mounted. EXTRA_OUTPUT makes the camera write the full
     * image to image.jpg in the storage root, and onActivityResult rebuilds that same path, so the
     * two must stay in step.
     */
    private void imageCapture() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Uri imageUri = Uri.fromFile(new File(Environment
                    .getExternalStorageDirectory(), "image.jpg"));
            // 指定照片保存路径（SD卡），image.jpg为一个临时文件，每次拍照后这个图片都会被替换
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, CAMERA_REQUEST);
        } else {
            Tools.showToast("SD卡不可用");
        }

    }

    /**
     * A null data only dismisses the dialog and leaves the views as they were. Otherwise the
     * scroll view is shown in place of the empty panel.
     */
    @Override
    public void showUserInfoDetails(PersonalDetailsBean data) {
        dissMissDialog();
        if (data != null) {
            scData.setVisibility(View.VISIBLE);
            llEmptyStatus.setVisibility(View.GONE);
            etUserName.setText(data.getNickname());
            gender = data.getGender();
            // Codes 0 and 1 map to 男 and 女, and any other code shows 保密.
            if (data.getGender() == 0) {
                tvSex.setText("男");
            } else if (data.getGender() == 1) {
                tvSex.setText("女");
            } else {
                tvSex.setText("保密");
            }
            tvDate.setText(data.getBirth());
            tvInviteNum.setText(data.getInvitationCode());
            tvPhone.setText(data.getMobile());
            // Cached under the "account", "userName" and "avatar" (P_AVATAR) keys so other code
            // can read them without another request.
            SharedPreferencesUtil.putString("account", data.getMobile());
            SharedPreferencesUtil.putString("userName", data.getNickname());

            SharedPreferencesUtil.putString(P_AVATAR,data.getImgUrl());

            Tools.loadImg(this, data.getImgUrl(), R.drawable.dt_default_avatar, cvPhoto);
            // A null or empty email shows the placeholder 暂无.
            if(data.getEmail()==null||data.getEmail().equals("")){
                tvEmail.setText("暂无");
            }else {
                tvEmail.setText(data.getEmail());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //相册选取
            case 23:
                // Only the first returned path is used. It is sent to the crop screen instead of
                // being uploaded directly.
                if(resultCode==RESULT_OK&&data!=null){
                    List<String> pathString=Matisse.obtainPathResult(data);
                    if(pathString.size()>0){
                        startPhotoZoom(Uri.fromFile(new File(pathString.get(0))));
                    }

                }
                break;
            //拍照
            case CAMERA_REQUEST:
                // The camera returns no data because EXTRA_OUTPUT was set. The file is found again
                // by the fixed path imageCapture used.
                if (RESULT_OK == resultCode) {
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        String path = Environment.getExternalStorageDirectory()
                                + "/image.jpg";
                        compressImage(path);
                    } else {
                        showToast("没有SD卡");
                    }
                }
                break;
            case NICKNAME_REQUEST:
                // The new value is read from the returned intent's P_NAME extra.
                if (RESULT_OK == resultCode && data != null) {
                    Bundle nameBundle = data.getExtras();
                    //修改昵称
                    controller.updateNickname(nameBundle.getString(P_NAME));
                }
                break;
            case REAL_NAME_REQUEST:
                if (RESULT_OK == resultCode && data != null) {
                    Bundle realNameBundle = data.getExtras();
                    controller.updateRealName(realNameBundle.getString(P_NAME));
                }
                break;
            // Crop result. The cropped bitmap arrives in the "data" extra because startPhotoZoom
            // asks for return-data. Any exception while compressing or starting the upload closes
            // the dialog and shows the upload-failed toast.
            case 10089:
                if(data!=null){
                    try {

                        Bundle extras = data.getExtras();
                        Bitmap photo = extras.getParcelable("data");//获取裁剪后的图片
                        File file = Tools.compressImage(photo);
                        showLoadDialog();
                        //上传文件到服务器

                        controller.updateUserAvatar(file);
                        // The bitmap is recycled only after Tools.compressImage has produced the
                        // file.
                        Tools.recycleBitmap(photo);
                    }catch (Exception e){
                        Logger.d(e.getMessage());
                        dissMissDialog();
                        showToast("上传失败");
                    }

                }

                break;

        }
    }

    /**
     * Opens the system crop screen on a fixed 1:1 square with a 340x340 output. With return-data
     * set, the result carries the bitmap itself rather than a file. The result returns with
     * request code 10089.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例，这里设置的是正方形（长宽比为1:1）
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 340);
        intent.putExtra("outputY", 340);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 10089);
    }


    /**
     * Runs on the thread pool because decoding and re-encoding the photo is slow. It overwrites
     * the camera file in place with a smaller JPEG at quality 50. If the file is missing or
     * decoding returns null, it stops without a message, so no upload starts.
     */
    private void compressImage(final String path) {
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                if (file.exists()) {
                    Bitmap newBitmap = PhotoBitmapUtils.getSmallBitmap(path);
                    if (newBitmap == null) {
                        return;
                    }
                    if (file.exists()) {
                        file.delete();
                    }
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        Logger.d(e.getMessage());
                    }

                    if (fos != null) {
                        newBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                        try {
                            fos.flush();
                            // The file is posted only after a successful flush. The stream is
                            // closed in finally whether or not the flush worked.
                            Message message = Message.obtain();
                            message.obj = file;
                            message.what = MESSAGE_COMMIT;
                            mHandler.sendMessage(message);
                        } catch (IOException e) {
                            Logger.d(e.getMessage());
                        } finally {
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                            } catch (IOException e) {
                                Logger.d(e.getMessage());
                            }

                        }

                    }

                }
            }
        });

    }

    /**
     * Created with the no-argument Handler constructor while the activity is built, so it is tied
     * to that thread's looper. The dialog and the controller call therefore run there rather than
     * on the pool thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_COMMIT) {
                File file = (File) msg.obj;
                if (file != null) {
                    showLoadDialog();
                    //上传文件到服务器
                    controller.updateUserAvatar(file);
                }
            }

        }
    };

    /**
     * Only closes the loading dialog; the old avatar stays on screen.
     */
    public void uploadError() {
        dissMissDialog();
    }

    /**
     * Also refreshes the cached "userName" so it matches what showUserInfoDetails stored.
     */
    public void setNickname(String nickname) {
        Tools.showToast("修改成功");
        etUserName.setText(nickname);
        SharedPreferencesUtil.putString("userName", nickname);
    }

    /**
     * Only codes 0 and 1 change the text. Any other code leaves the old text, though the success
     * toast still shows.
     */
    public void setGender(int gender) {
        Tools.showToast("修改成功");
        if (gender == 0) {
            tvSex.setText("男");
        } else if (1 == gender) {
            tvSex.setText("女");
        }

    }

    /**
     * Writes the real name into the same edit field that holds the nickname.
     */
    public void setRealName(String realName) {
        Tools.showToast("修改成功");
        etUserName.setText(realName);
    }

    public void setBirthday(String birthday) {
        Tools.showToast("修改成功");
        tvDate.setText(birthday);
    }
}
