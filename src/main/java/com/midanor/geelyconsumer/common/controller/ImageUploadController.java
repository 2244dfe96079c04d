/*
 * Lets the user pick photos by camera or gallery, shrinks them and uploads them, keeping the
 * returned file ids grouped by a caller-chosen position. initAlertView opens an action sheet, and
 * the tapped item goes to checkPermission; the permission listener then starts either camera
 * capture or the gallery picker with the host activity, under CAMERA_REQUEST or
 * REQUEST_CODE_CHOOSE. compressImage rewrites a file on a worker thread and posts it to the
 * handler given by setImageHandler. uploadFile sends files to the attachment endpoint and appends
 * each reply's fileId to mSparseArray, where getSparseArray and deleteFile read it.
 */
package com.midanor.geelyconsumer.common.controller;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.common.app.AppConfig;
import com.midanor.geelyconsumer.common.base.BaseActivity;
import com.midanor.geelyconsumer.common.base.BaseHost;
import com.midanor.geelyconsumer.common.data.error.ApiError;
import com.midanor.geelyconsumer.common.data.inter.IRequestCallback;
import com.midanor.geelyconsumer.common.data.remote.VolleyRequests;
import com.midanor.geelyconsumer.common.utils.PhotoBitmapUtils;
import com.midanor.geelyconsumer.common.utils.ThreadPoolUtils;
import com.midanor.geelyconsumer.common.utils.Tools;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploadController extends BaseHost {

    /**
     * Also used as the AlertView tag, so alertViewClick only acts on sheets opened by
     * initAlertView.
     */
    private static final String TAG = "ImageUploadController";

    /**
     * Receives the compressed File as a MESSAGE_COMMIT message; it must be set before
     * compressImage runs, or sendMessage is called on null.
     */
    private Handler mImageHandler;
    /**
     * Gallery selection limit passed to maxSelectable; it stays 0 until setNum is called.
     */
    private int num;
    public static final int MESSAGE_COMMIT = 6;
    public static final int REQUEST_CODE_CHOOSE = 23;
    public static final int CAMERA_REQUEST = 0;
    /**
     * Upload results keyed by position: a successful reply adds its fileId, a failed request adds
     * "" and a reply without a readable fileId adds nothing.
     */
    private SparseArray<List<String>> mSparseArray = new SparseArray<>();
    /**
     * Position of the latest upload, read by parseJson; callbacks reset it before parsing.
     */
    private int position;
    /**
     * Counter appended to the upload request tag and raised only when a request completes, so all
     * files sent in one loop share a tag, e.g. two files sent when it is 0 are both tagged
     * "uploadFile0".
     */
    private int temp;
    /**
     * CAMERA and PHOTO serve both as AndPermission request codes and as the branch selector in the
     * listener.
     */
    private static final int CAMERA = 4396;
    private static final int PHOTO = 4598;
    /**
     * Path of the last camera output file, set just before the camera starts; null until
     * imageCapture runs.
     */
    private String path;

    public ImageUploadController(BaseActivity baseActivity) {
        super(baseActivity);
    }


    public void setImageHandler(Handler imageHandler) {
        mImageHandler = imageHandler;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Returns the map itself, so callers read and change the same lists the upload callbacks
     * append to.
     */
    public SparseArray<List<String>> getSparseArray() {
        return mSparseArray;
    }

    /**
     * Cancels nothing; uploads started by uploadFile keep running and still write into
     * mSparseArray.
     */
    @Override
    public void cancelRequest() {

    }

    public String getPath() {
        return path;
    }

    /**
     * 选择图片上传
     */

    public void uploadFile(List<String> paths, int oldPosition) {
        // Each call keeps its own position, so results of pending uploads stay under it even if
        // another call changes the shared field.
        position = oldPosition;
        final int callPosition = oldPosition;
        // Creating the list only when absent lets repeated calls for one position append to the
        // same list.
        if (mSparseArray.get(position) == null) {
            mSparseArray.put(position, new ArrayList<String>());
        }
        List<File> files = new ArrayList<>();
        for (String p : paths) {
            files.add(new File(p));
        }
        // Each file gets its own request, so replies can arrive in any order and list entries
        // follow reply order, not paths order.
        for (File file : files) {
            String url = AppConfig.apiBaseUrl + "/api/front/attachment/addAvatarForUnderIE10";
            Log.e(TAG, url);
            VolleyRequests.uploadFile(url, "uploadFile" + temp, "file", file, new HashMap<String, String>(), new IRequestCallback() {
                @Override
                public void onFetchSuccess(String data) {
                    // parseJson reads the shared position field, so it is reset to this call's
                    // value before parsing.
                    position = callPosition;
                    parseJson(data);
                    temp++;
                }

                @Override
                public void onFetchFail(ApiError errorMessage) {
                    temp++;
                    mSparseArray.get(callPosition).add("");
                }
            });
        }
    }

    /**
     * Expects a JSON object with a string "fileId"; bad JSON or a missing key throws
     * JSONException, which is only printed.
     */
    private void parseJson(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String fileId = jsonObject.getString("fileId");
            mSparseArray.get(position).add(fileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void initAlertView() {
        AlertView.Builder builder = new AlertView.Builder();
        // Index 0 is the camera item and index 1 the album item, matching the cases in
        // alertViewClick.
        final String[] content = {"拍照", "相册选取"};
        builder.setContext(activity)
                .setStyle(AlertView.Style.ActionSheet)
                .setDestructive(content)
                .setCancelText("取消")
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        alertViewClick(o, position);
                    }
                }).build();
        AlertView alertView = new AlertView(builder);
        alertView.setTag(TAG);
        alertView.show();
    }

    private void alertViewClick(Object o, int position) {
        // The cast assumes the sheet passes its AlertView as the first argument.
        if (((AlertView) o).getTag().equals(TAG)) {
            switch (position) {
                case AlertView.CANCELPOSITION:
                    ((AlertView) o).dismiss();
                    break;
                case 0:
                    checkPermission(CAMERA);
                    break;
                case 1:
                    checkPermission(PHOTO);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Camera also needs WRITE_EXTERNAL_STORAGE because the photo is saved to external storage; the
     * gallery only needs read access.
     */
    private void checkPermission(int type) {
        if (type == CAMERA) {
            AndPermission.with(activity)
                    .callback(listener)
                    .permission(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .requestCode(CAMERA)
                    .start();
        } else {
            AndPermission.with(activity)
                    .callback(listener)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .requestCode(PHOTO)
                    .start();
        }
    }

    /**
     * Matisse returns the chosen images to the host activity under REQUEST_CODE_CHOOSE, with at
     * most num selectable.
     */
    private void initImageConfig() {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .maxSelectable(num)
                .spanCount(3)
                .imageEngine(new GlideEngine())
                .countable(true)
                .thumbnailScale(0.85f)
                .theme(R.style.PictureSelector)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    private void imageCapture() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.addCategory("android.intent.category.DEFAULT");
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // The file name is the current time in milliseconds plus ".jpg", placed in the
            // external storage root.
            Uri imageUri = Uri.fromFile(new File(Environment
                    .getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Stored before launching so the caller can find the photo through getPath once the
            // camera returns.
            path = imageUri.getPath();
            activity.startActivityForResult(intent, CAMERA_REQUEST);
        } else {
            // With no mounted storage no camera is started and path keeps its old value.
            Tools.showToast("SD卡不可用");
        }
    }

    /**
     * Runs on the thread pool: decodes a smaller bitmap with PhotoBitmapUtils, deletes the
     * original and writes the bitmap back to the same path as JPEG, then posts the File. A missing
     * file or a null bitmap ends the task with no message.
     */
    public void compressImage(final String path) {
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
                        // The original is removed before the stream opens; if the open then fails
                        // the old image is gone and no message is sent.
                        file.delete();
                    }
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        Logger.d(e.getMessage());
                    }
                    if (fos != null) {
                        // Quality 50 on a 0 to 100 scale.
                        newBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                        try {
                            fos.flush();
                            Message message = Message.obtain();
                            message.obj = file;
                            message.what = MESSAGE_COMMIT;
                            // Sent only after the flush succeeds, so the handler gets a fully
                            // written file; the stream is closed in finally either way.
                            mImageHandler.sendMessage(message);
                        } catch (IOException e) {
                            Logger.d(e.getMessage());
                        } finally {
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                    Logger.d(e.getMessage());
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * onSucceed starts the camera for the CAMERA code and the gallery for any other code. onFailed
     * shows a dialog that cannot be dismissed by tapping outside, whose positive button opens this
     * app's system settings page.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            if (requestCode == CAMERA) {
                imageCapture();
            } else {
                initImageConfig();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            new AlertDialog.Builder(activity).setTitle("友好提醒")
                    .setMessage(R.string.no_permission)
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).setCancelable(false).show();
        }
    };

    /**
     * Deletes every non-empty stored string that names an existing file; "" entries are skipped
     * and the map is not cleared.
     */
    public void deleteFile() {
        for (int i = 0; i < mSparseArray.size(); i++) {
            List<String> list = mSparseArray.valueAt(i);
            for (String p : list) {
                if (!TextUtils.isEmpty(p)) {
                    File file = new File(p);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }
    }
}
