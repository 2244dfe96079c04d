package com.zhihu.matisse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatisseTest {

    /** The device's media store, holding two photos and a video. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            List<String> columns = Arrays.asList(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE);
            Object[][] rows = {{3L, "/sdcard/DCIM/new.jpg", "image/jpeg"}, {2L, "/sdcard/DCIM/clip.mp4", "video/mp4"},
                    {1L, "/sdcard/DCIM/old.png", "image/png"}};
            String[] asked = projection == null ? columns.toArray(new String[0]) : projection;
            MatrixCursor cursor = new MatrixCursor(asked);
            for (Object[] row : rows) {
                Object[] values = new Object[asked.length];
                for (int i = 0; i < asked.length; i++) {
                    int column = columns.indexOf(asked[i]);
                    values[i] = column < 0 ? null : row[column];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static TextView findText(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void returnsThePathsOfTheImagesTickedInTheirOrderUpToTheLimit() {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreProvider());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Matisse.from(caller)
                .choose(MimeType.ofImage())
                .maxSelectable(1)
                .spanCount(3)
                .imageEngine(new GlideEngine())
                .countable(true)
                .forResult(23);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(23, started.requestCode);

        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, started.intent).setup().get();
        GridView grid = findGrid(picker.getWindow().getDecorView());
        assertEquals("the video is left out", 2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 0, 0);
        TextView apply = findText(picker.getWindow().getDecorView(), "使用");
        assertEquals("使用(1/1)", apply.getText().toString());
        apply.performClick();

        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList("/sdcard/DCIM/old.png"), Matisse.obtainPathResult(result));
    }

    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
