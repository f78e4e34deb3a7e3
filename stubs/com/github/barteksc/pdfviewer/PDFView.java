/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer, not served): shows the first
 * page of a PDF file, rendered with the platform's PdfRenderer, and reports the page count or the error.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {

    public interface OnLoadCompleteListener {
        void loadComplete(int nbPages);
    }

    public interface OnErrorListener {
        void onError(Throwable t);
    }

    private Bitmap page;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPageCount() {
        return pageCount;
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        if (page != null) canvas.drawBitmap(page, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }

    public final class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onError = listener;
            return this;
        }

        /**
         * Loading runs on the caller's thread, and listeners are called before it returns;
         * AndroidPdfViewer decodes the document in the background.
         */
        public void load() {
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                pageCount = renderer.getPageCount();
                if (pageCount > 0) {
                    try (PdfRenderer.Page first = renderer.openPage(0)) {
                        page = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
                        first.render(page, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    }
                }
                invalidate();
                if (onLoad != null) onLoad.loadComplete(pageCount);
            } catch (Throwable t) {
                if (onError != null) onError.onError(t);
            }
        }
    }
}
