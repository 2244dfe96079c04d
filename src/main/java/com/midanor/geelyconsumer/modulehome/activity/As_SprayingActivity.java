/*
 * Lets a user assemble a set of vehicle photos and pass them, with the chosen vehicle and a
 * selection result, to a reservation screen. initView shows the vehicle passed in the intent and
 * sets up a three-column grid over mSelectPath. Camera shots and gallery picks come back through
 * onActivityResult, which rebuilds mSelectPath as file_Banpen (when non-empty) followed by
 * mSelectPath_photo. Fifteen isimage flags and an image byte array are exchanged with
 * As_SprayingSelectActivity under REQUEST_CAR. The next button forwards the paths, the bytes and
 * the vehicle to As_ReservationInfo_Main.
 */
package com.midanor.geelyconsumer.modulehome.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.view.AnimatedTextView;
import com.midanor.geelyconsumer.modulehome.adapter.As_ImageAdapter;
import com.midanor.geelyconsumer.modulehome.bean.AsbindVehicleBean;
import com.midanor.geelyconsumer.modulehome.interfaces.OnRecyclerViewItemClickListener;
import com.midanor.geelyconsumer.modulehome.utils.RecyclerViewDivider;
import com.midanor.geelyconsumer.modulehome.utils.NetworkUtil;
import com.midanor.geelyconsumer.modulehome.utils.DateUtils2;
import com.midanor.geelyconsumer.modulehome.view.BottomPopupOption;
import com.midanor.geelyconsumer.modulehome.view.LoadingView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.nereo.multi_image_selector.utils.FileUtils;
import me.nereo.multi_image_selector.MultiImageSelector;

public class As_SprayingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_headerTitle)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.car_photo)
    ImageView carPhoto;
    @BindView(R.id.car_next)
    ImageView carNext;
    @BindView(R.id.car_model)
    TextView carModel;
    @BindView(R.id.car_plate)
    TextView carPlate;
    @BindView(R.id.car_mileage)
    TextView carMileage;
    @BindView(R.id.car_age)
    TextView carAge;
    @BindView(R.id.car_lastmileage)
    TextView carLastmileage;
    @BindView(R.id.car_lasttime)
    TextView carLasttime;
    @BindView(R.id.car)
    LinearLayout car;
    @BindView(R.id.image_spraying)
    ImageView image_spraying;
    @BindView(R.id.gridview)
    RecyclerView gridview;
    @BindView(R.id.loadingview)
    LoadingView loadingView;
    @BindView(R.id.btn_next)
    AnimatedTextView btNext;

    @BindView(R.id.layout_showcar)
    LinearLayout layout_showcar;

    @BindView(R.id.layout_photo)
    LinearLayout layout_photo;

    /**
     * The grid adapter is built over this list object; it is only cleared, refilled or trimmed in
     * place, each time followed by notifyDataSetChanged, and never reassigned.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private As_ImageAdapter imageAdapter;

    public static String TAG = As_SprayingActivity.class.getSimpleName();//获取类名

    /**
     * When non-empty it always occupies index 0 of mSelectPath ahead of the user photos; the shown
     * code only ever resets it to empty.
     */
    private String file_Banpen = "";

    private AsbindVehicleBean asbindVehicleBean;

    /**
     * Requests 0 and 1 are also used, for the location and vehicle pickers; the next button starts
     * As_ReservationInfo_Main with request 1 as well, so its OK result is read by the vehicle
     * branch.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_IMAGE = 2;
    private static final int REQUEST_CAR = 200;

    /**
     * Output file for the latest camera request; it is kept after a gallery pick so that shot
     * stays in the list, and it is deleted and dropped when the camera returns without a result.
     */
    private File mTmpFile;
    /**
     * User photos only, without file_Banpen; it is also given to the image selector as the
     * preselection.
     */
    private ArrayList<String> mSelectPath_photo = new ArrayList<String>();
    /**
     * Fifteen flags that round-trip unchanged through putdata and the REQUEST_CAR result;
     * clear_Banpen resets them all.
     */
    private boolean isimage1 = false;
    private boolean isimage2 = false;
    private boolean isimage3= false;
    private boolean isimage4 = false;
    private boolean isimage5 = false;
    private boolean isimage6 = false;
    private boolean isimage7 = false;
    private boolean isimage8 = false;
    private boolean isimage9 = false;
    private boolean isimage10 = false;
    private boolean isimage11 = false;
    private boolean isimage12 = false;
    private boolean isimage13 = false;
    private boolean isimage14 = false;
    private boolean isimage15 = false;

    /**
     * Bytes returned by the selection screen; set to null when empty or missing, and forwarded on
     * next either way.
     */
    private byte[] image_b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this screen to the application's activity list; the base class's onCreate runs
        // first.
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_as__spraying;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        tvHeaderTitle.setText("");
        ivBack.setVisibility(View.VISIBLE);

        // Without a vehicle extra the car texts keep their layout defaults until a vehicle is
        // chosen through request 1.
        asbindVehicleBean = (AsbindVehicleBean) getIntent().getSerializableExtra("asbindVehicleBean");
        if (asbindVehicleBean != null) {
            setViewTitle(asbindVehicleBean);

        }

        gridview.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new As_ImageAdapter(this, mSelectPath, true);
        gridview.setAdapter(imageAdapter);
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider();
        gridview.addItemDecoration(recyclerViewDivider);
        // Offline, the loading view stays in its retry state and a tap on it reruns initData;
        // online, initData runs at once.
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadingView.setStatue(0);
            initData();
        } else {
            loadingView.setStatue(3);
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }

        // The adapter reports a delete as a call with a null view; any other call opens the tapped
        // path in As_ImageActivity.
        imageAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (view == null) {
                    delete(position);
                } else {
                    Intent intent = new Intent(As_SprayingActivity.this, As_ImageActivity.class);
                    intent.putExtra("imageurl", mSelectPath.get(position));
                    startActivity(intent);
                }
            }
        });



    }

    /**
     * Ends by putting the loading view into the same final state whether or not a vehicle is
     * present.
     */
    private void initData() {

        if (asbindVehicleBean != null) {
            setCarPic(asbindVehicleBean.getPhotourl());
        }
        loadingView.setStatue(4);
    }

    private void setCarPic(String photourl) {
    }

    /**
     * Null strings are shown as empty text; the car age passes through DateUtils2 to become a
     * duration string.
     */
    private void setViewTitle(AsbindVehicleBean asCarBean) {
        carModel.setText(asCarBean.getVehicleTypeName() != null ? asCarBean.getVehicleTypeName() : "");
        carPlate.setText(asCarBean.getLicenseNo() != null ? asCarBean.getLicenseNo() : "");
        carMileage.setText(asCarBean.getDriveNum() + "");
        carAge.setText(DateUtils2.formatDurationDays(asCarBean.getCarAgeNum()));
        carLastmileage.setText((asCarBean.getLastCareNum() != null ? asCarBean.getLastCareNum() : "") + "");
        carLasttime.setText((asCarBean.getLastTimeNum() != null ? asCarBean.getLastTimeNum() : "") + "");

    }

    /**
     * The value must be removed from mSelectPath_photo before the index is removed, because it is
     * read from mSelectPath. Example: [banpen, a, b] with position 1 removes "a" from the photo
     * list, then leaves [banpen, b].
     */
    private void delete(int position) {
        mSelectPath_photo.remove(mSelectPath.get(position));
        mSelectPath.remove(position);
        // Index 0 is treated as the file_Banpen slot, so deleting it also resets that path and all
        // fifteen flags.
        if (position == 0) {
            clear_Banpen();
        }
        imageAdapter.notifyDataSetChanged();
    }

    private void clear_Banpen() {
        file_Banpen = "";
        isimage1 = false;
        isimage2 = false;
        isimage3 = false;
        isimage4 = false;
        isimage5 = false;
        isimage6 = false;
        isimage7 = false;
        isimage8 = false;
        isimage9 = false;
        isimage10 = false;
        isimage11 = false;
        isimage12 = false;
        isimage13 = false;
        isimage14 = false;
        isimage15 = false;
    }

    /**
     * One handler for all seven ids; the request code chosen for each result screen decides which
     * branch of onActivityResult reads its answer.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_choice, R.id.car, R.id.layout_photo, R.id.layout_showcar, R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showRightMenu();
                break;
            case R.id.tv_choice:
                turnToActivityForResult(AsLocationActivity.class, 0);
                break;
            case R.id.car:
                turnToActivityForResult(AsCarChoiceActivity.class, 1);
                break;
            case R.id.layout_showcar:
                putdata();
                break;
            case R.id.layout_photo:
                showphoho();
                break;
            // Passes the live mSelectPath list, the byte array (possibly null) and the vehicle
            // under fixed keys, with pg_flag set to "banpen".
            case R.id.btn_next:
                btNext.startAnimation();
                Bundle bundle = new Bundle();
                bundle.putString("pg_flag", "banpen");
                bundle.putStringArrayList("mSelectPathList", mSelectPath);
                bundle.putByteArray("imageurl", image_b);
                bundle.putSerializable("asbindVehicleBean", asbindVehicleBean);
                turnToActivityForResult(As_ReservationInfo_Main.class, bundle, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current flags so the selection screen starts from them; its answer comes back
     * under REQUEST_CAR.
     */
    private void putdata() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isimage1", isimage1);
        bundle.putBoolean("isimage2", isimage2);
        bundle.putBoolean("isimage3", isimage3);
        bundle.putBoolean("isimage4", isimage4);
        bundle.putBoolean("isimage5", isimage5);
        bundle.putBoolean("isimage6", isimage6);
        bundle.putBoolean("isimage7", isimage7);
        bundle.putBoolean("isimage8", isimage8);
        bundle.putBoolean("isimage9", isimage9);
        bundle.putBoolean("isimage10", isimage10);
        bundle.putBoolean("isimage11", isimage11);
        bundle.putBoolean("isimage12", isimage12);
        bundle.putBoolean("isimage13", isimage13);
        bundle.putBoolean("isimage14", isimage14);
        bundle.putBoolean("isimage15", isimage15);
        turnToActivityForResult(As_SprayingSelectActivity.class, bundle, REQUEST_CAR);
    }

    /**
     * Item 0 opens the camera; item 1 opens the multi-image picker limited to nine images, with
     * the current photos preselected. The popup closes after any item.
     */
    private void showphoho() {
        final BottomPopupOption popup = new BottomPopupOption(this);
        popup.setItems(new String[]{
        });
        popup.show();
        popup.setOnItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    showCameraAction();
                } else if (position == 1) {
                    MultiImageSelector.create(As_SprayingActivity.this)
                            .showCamera(false)
                            .count(9)
                            .multi()
                            .origin(mSelectPath_photo)
                            .start(As_SprayingActivity.this, REQUEST_IMAGE);
                }
                popup.dismiss();
            }
        });
    }

    /**
     * Only RESULT_OK results are read; any other result code only cleans up a leftover camera
     * file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 0:
                        if (data != null) {
                            String city_name = data.getExtras().getString("city_name");
                            tvChoice.setText(city_name);
                        }
                        break;
                    case 1:
                        if (data != null) {
                            asbindVehicleBean = (AsbindVehicleBean) data.getExtras().getSerializable("AsbindVehicleBean");
                            if (asbindVehicleBean != null) {
                                setViewTitle(asbindVehicleBean);
                                setCarPic(asbindVehicleBean.getPhotourl());
                            }
                        }
                        break;
                    // The gallery result replaces the photo list, and the last camera file is
                    // re-added if the picker left it out. Example: file_Banpen empty, picks [a,
                    // b], mTmpFile c gives [a, b, c] in both lists.
                    case REQUEST_IMAGE:
                        ArrayList<String> imagelist = data.getStringArrayListExtra("select_result");
                        mSelectPath_photo.clear();
                        mSelectPath_photo.addAll(imagelist);
                        if (mTmpFile != null) {
                            if (!mSelectPath_photo.contains(mTmpFile.getAbsolutePath())) {
                                mSelectPath_photo.add(mTmpFile.getAbsolutePath());
                            }
                        }
                        mSelectPath.clear();
                        if (!TextUtils.isEmpty(file_Banpen)) {
                            mSelectPath.add(file_Banpen);
                        }
                        mSelectPath.addAll(mSelectPath_photo);
                        imageAdapter.notifyDataSetChanged();
                        break;
                    // The media scan broadcast lets the gallery picker see the new photo; the path
                    // is then appended and the displayed list rebuilt with file_Banpen first.
                    case REQUEST_CAMERA:
                        if (resultCode == RESULT_OK) {
                            if (mTmpFile != null) {
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri uri = Uri.fromFile(mTmpFile);
                                intent.setData(uri);
                                this.sendBroadcast(intent);

                                mSelectPath_photo.add(mTmpFile.getAbsolutePath());
                                mSelectPath.clear();
                                if (!file_Banpen.equals("")) {
                                    mSelectPath.add(file_Banpen);
                                }
                                mSelectPath.addAll(mSelectPath_photo);
                                imageAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (mTmpFile != null && mTmpFile.exists()) {
                                boolean success = mTmpFile.delete();
                                if (success) mTmpFile = null;
                            }
                        }
                        break;
                    // Bundle.getBoolean returns false for a missing key, so an absent flag reads
                    // as unselected.
                    case REQUEST_CAR:
                        isimage1 = data.getExtras().getBoolean("isimage1");
                        isimage2 = data.getExtras().getBoolean("isimage2");
                        isimage3 = data.getExtras().getBoolean("isimage3");
                        isimage4 = data.getExtras().getBoolean("isimage4");
                        isimage5 = data.getExtras().getBoolean("isimage5");
                        isimage6 = data.getExtras().getBoolean("isimage6");
                        isimage7 = data.getExtras().getBoolean("isimage7");
                        isimage8 = data.getExtras().getBoolean("isimage8");
                        isimage9 = data.getExtras().getBoolean("isimage9");
                        isimage10 = data.getExtras().getBoolean("isimage10");
                        isimage11 = data.getExtras().getBoolean("isimage11");
                        isimage12 = data.getExtras().getBoolean("isimage12");
                        isimage13 = data.getExtras().getBoolean("isimage13");
                        isimage14 = data.getExtras().getBoolean("isimage14");
                        isimage15 = data.getExtras().getBoolean("isimage15");

                        // A missing array throws on .length and lands in the catch, so both a
                        // missing and an empty array leave image_b null and the preview hidden.
                        image_b = data.getExtras().getByteArray("imageurl");
                        try {
                            if (image_b.length != 0) {
                                image_spraying.setImageBitmap(BitmapFactory.decodeByteArray(image_b, 0, image_b.length));
                                image_spraying.setVisibility(View.VISIBLE);
                            } else {
                                image_b = null;
                                image_spraying.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            image_b = null;
                            image_spraying.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                // A cancelled camera leaves its empty temp file, which the gallery result would list.
                if (requestCode == REQUEST_CAMERA && mTmpFile != null && mTmpFile.exists()) {
                    boolean success = mTmpFile.delete();
                    if (success) mTmpFile = null;
                }
                break;
        }
    }

    /**
     * resolveActivity checks that some app can handle the capture intent before any file is
     * created.
     */
    private void showCameraAction() {
        // 跳转到系统照相机
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // 设置系统相机拍照后的输出路径
            // 创建临时文件
            try {
                mTmpFile = FileUtils.createTmpFile(this);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (mTmpFile != null && mTmpFile.exists()) {
                // From API 24 a file URI passed to another app throws, so the file is registered
                // with MediaStore and a content URI with read permission is sent instead.
                if (Build.VERSION.SDK_INT >= 24) {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, mTmpFile.toString());
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
                }
                startActivityForResult(cameraIntent, REQUEST_CAMERA);
            } else {
                showToast("");
            }
        } else {
            showToast("没有系统相机");
        }
    }
}
