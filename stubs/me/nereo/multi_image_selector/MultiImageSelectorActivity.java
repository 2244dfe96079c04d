/*
 * Replacement for the open library multi-image-selector (me.nereo.multi_image_selector), which no
 * registry serves at a fitting version: the picker screen. It shows the device's images (newest
 * first) in a grid, the ones passed in already ticked; the user ticks up to the count, or takes a
 * photo from the camera cell, and the done button returns the ticked paths.
 */
package me.nereo.multi_image_selector;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.nereo.multi_image_selector.utils.FileUtils;

public class MultiImageSelectorActivity extends AppCompatActivity {

    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";

    private static final int REQUEST_CAMERA = 100;

    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private boolean showCamera;
    private TextView btnDone;
    private BaseAdapter adapter;
    private File tmpFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // No select mode is read, so a count of 1 still waits for the done button, unlike the
        // library, whose single mode returns on the first tap.
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        ArrayList<String> origin = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (origin != null) {
            selected.addAll(origin);
        }
        loadImages();

        // There is only a done bar and a grid of three columns, unlike the library, which also has
        // a folder list, a preview screen and a toolbar.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        btnDone = new TextView(this);
        btnDone.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        btnDone.setPadding(pad, pad, pad, pad);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        root.addView(btnDone);
        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();

        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size() + (showCamera ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                int size = Math.max(1, grid.getWidth() / 3);
                if (showCamera && position == 0) {
                    TextView camera = new TextView(MultiImageSelectorActivity.this);
                    camera.setText("拍照");
                    camera.setGravity(Gravity.CENTER);
                    camera.setTextColor(Color.WHITE);
                    camera.setBackgroundColor(Color.DKGRAY);
                    camera.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    return camera;
                }
                String path = images.get(position - (showCamera ? 1 : 0));
                ImageView image = new ImageView(MultiImageSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                // A ticked image is framed and dimmed.
                boolean ticked = selected.contains(path);
                image.setPadding(ticked ? 6 : 0, ticked ? 6 : 0, ticked ? 6 : 0, ticked ? 6 : 0);
                image.setBackgroundColor(ticked ? Color.parseColor("#1E8AE8") : Color.TRANSPARENT);
                image.setAlpha(ticked ? 0.7f : 1f);
                Glide.with(MultiImageSelectorActivity.this).load(new File(path)).into(image);
                return image;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showCamera && position == 0) {
                    takePhoto();
                } else {
                    toggle(images.get(position - (showCamera ? 1 : 0)));
                }
            }
        });
    }

    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE},
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                if (cursor.getLong(1) > 0) {
                    images.add(cursor.getString(0));
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() < maxCount) {
            selected.add(path);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        btnDone.setText("完成(" + selected.size() + "/" + maxCount + ")");
        btnDone.setEnabled(!selected.isEmpty());
    }

    private void takePhoto() {
        try {
            tmpFile = FileUtils.createTmpFile(this);
        } catch (IOException e) {
            return;
        }
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DATA, tmpFile.getAbsolutePath());
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(camera, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || tmpFile == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            ArrayList<String> result = new ArrayList<>(selected);
            result.add(tmpFile.getAbsolutePath());
            finishWith(result);
        } else if (tmpFile.exists() && tmpFile.length() == 0) {
            tmpFile.delete();
        }
    }

    private void finishWith(ArrayList<String> result) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, result);
        setResult(RESULT_OK, data);
        finish();
    }
}
