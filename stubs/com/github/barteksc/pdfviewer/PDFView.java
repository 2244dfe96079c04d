/*
 * Stand-in for the open library AndroidPdfViewer (com.github.barteksc.pdfviewer), which no
 * registry serves at a fitting version. Its page rendering is a renderer and is not rebuilt:
 * fromUri(uri).load() lays the pages out one below the other in a scrolling column as the
 * platform's PdfRenderer draws them, and where that renderer can't be had (as under Robolectric)
 * the column shows the document's name instead. Only the members the app calls are here.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class PDFView extends RelativeLayout {

    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scroll = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(pages, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    private void show(Uri uri) {
        pages.removeAllViews();
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = getContext().getContentResolver().openFileDescriptor(uri, "r");
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image);
                }
            }
        } catch (Exception | LinkageError e) {
            pages.removeAllViews();
            TextView name = new TextView(getContext());
            name.setText(uri.getLastPathSegment());
            pages.addView(name);
        }
    }

    public class Configurator {
        private final Uri uri;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public void load() {
            show(uri);
        }
    }
}
