/*
 * Replacement for the open library Matisse (com.zhihu.matisse), which no registry serves at a
 * fitting version: the picker screen. It lists the device's images of the chosen types (newest
 * first) in a grid, lets the user tick up to maxSelectable of them (numbered when countable), or
 * take a photo when capture is on, and returns the chosen images' uris and file paths.
 */
package com.zhihu.matisse.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends AppCompatActivity {

    private static final int REQUEST_CODE_CAPTURE = 24;

    private final SelectionSpec spec = SelectionSpec.getInstance();
    private final List<Uri> uris = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    /** Indexes into uris/paths, in the order they were ticked. */
    private final List<Integer> selected = new ArrayList<>();
    private TextView btnApply;
    private BaseAdapter adapter;
    private File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        if (spec.orientation != -1) {
            setRequestedOrientation(spec.orientation);
        }
        // Only the images table is read and no row is dropped for a size of zero, unlike Matisse,
        // which reads the files table so that video types can be listed and leaves out empty
        // entries.
        loadImages();

        // There is one grid with an apply button at the foot, unlike Matisse, which also has an
        // album chooser, a preview screen and a toolbar.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final GridView grid = new GridView(this);
        grid.setNumColumns(Math.max(1, spec.spanCount));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        btnApply = new TextView(this);
        btnApply.setGravity(Gravity.CENTER);
        btnApply.setPadding(0, dp(12), 0, dp(12));
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing ticked a tap on the button does nothing, while Matisse disables the
                // button.
                if (!selected.isEmpty()) {
                    finishWith(selected);
                }
            }
        });
        root.addView(btnApply, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateApply();

        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return uris.size() + cameraCells();
            }

            @Override
            public Object getItem(int position) {
                return position < cameraCells() ? null : uris.get(position - cameraCells());
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return cell(position, grid);
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < cameraCells()) {
                    capture();
                } else {
                    toggle(position - cameraCells());
                }
            }
        });
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private int cameraCells() {
        return spec.capture && spec.captureStrategy != null ? 1 : 0;
    }

    /** Images of the chosen types from the media store, newest first. */
    private void loadImages() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String mimeType = cursor.getString(2);
                if (!accepts(mimeType)) {
                    continue;
                }
                uris.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getLong(0))));
                paths.add(cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
    }

    private boolean accepts(String mimeType) {
        if (spec.mimeTypeSet == null) {
            return true;
        }
        for (MimeType type : spec.mimeTypeSet) {
            if (type.toString().equals(mimeType)) {
                return true;
            }
        }
        return false;
    }

    private View cell(int position, GridView grid) {
        int size = Math.max(1, grid.getWidth() / Math.max(1, spec.spanCount));
        FrameLayout cell = new FrameLayout(this);
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        if (position < cameraCells()) {
            TextView camera = new TextView(this);
            camera.setText("拍照");
            camera.setGravity(Gravity.CENTER);
            camera.setBackgroundColor(Color.DKGRAY);
            camera.setTextColor(Color.WHITE);
            cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return cell;
        }
        int index = position - cameraCells();
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (spec.imageEngine != null) {
            spec.imageEngine.loadThumbnail(this, Math.max(1, (int) (size * spec.thumbnailScale)), image, uris.get(index));
        }
        TextView check = new TextView(this);
        int order = selected.indexOf(index);
        check.setGravity(Gravity.CENTER);
        check.setTextColor(Color.WHITE);
        check.setBackgroundColor(order >= 0 ? Color.parseColor("#1E8AE8") : 0x80000000);
        check.setText(order < 0 ? "" : spec.countable ? String.valueOf(order + 1) : "✓");
        cell.addView(check, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END));
        return cell;
    }

    private void toggle(int index) {
        Integer boxed = index;
        if (selected.contains(boxed)) {
            selected.remove(boxed);
        } else if (selected.size() < spec.maxSelectable) {
            selected.add(boxed);
        }
        updateApply();
        adapter.notifyDataSetChanged();
    }

    private void updateApply() {
        btnApply.setText("使用(" + selected.size() + "/" + spec.maxSelectable + ")");
        btnApply.setTextColor(selected.isEmpty() ? Color.GRAY : Color.parseColor("#1E8AE8"));
    }

    private void capture() {
        File dir = spec.captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return;
        }
        captureFile = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, spec.captureStrategy.authority, captureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK && captureFile != null) {
            ArrayList<Uri> resultUris = new ArrayList<>();
            resultUris.add(FileProvider.getUriForFile(this, spec.captureStrategy.authority, captureFile));
            ArrayList<String> resultPaths = new ArrayList<>();
            resultPaths.add(captureFile.getAbsolutePath());
            finishWith(resultUris, resultPaths);
        }
    }

    private void finishWith(List<Integer> indexes) {
        ArrayList<Uri> resultUris = new ArrayList<>();
        ArrayList<String> resultPaths = new ArrayList<>();
        for (int index : indexes) {
            resultUris.add(uris.get(index));
            resultPaths.add(paths.get(index));
        }
        finishWith(resultUris, resultPaths);
    }

    private void finishWith(ArrayList<Uri> resultUris, ArrayList<String> resultPaths) {
        Intent result = new Intent();
        result.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, resultUris);
        result.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, resultPaths);
        setResult(RESULT_OK, result);
        finish();
    }
}
