/*
 * DisplayImage shows any memory-cached bitmap at once and always queues a fresh download on a
 * two-thread pool. load streams the response to a cache file, decode samples it down to the set
 * width, and the result is posted back to the main thread. The file is kept only when the file
 * cache is on, and the memory cache is updated on every successful download.
 */
package com.valneZa.fw.io;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.MemoryCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from the network into image views, off the main thread, scaled down to the
 * image width; keeps them in memory and, when asked, in the file cache.
 */
public class ImageLoader {
	private final Context m_context;
	private final boolean m_useFileCache;
	private final MemoryCache m_memoryCache = new MemoryCache();
	private final FileCache m_fileCache;
	/**
	 * With two workers at most two downloads run at once; further requests wait in the queue.
	 */
	private final ExecutorService m_executor = Executors.newFixedThreadPool(2);
	/**
	 * Results are posted to the main looper so the views are updated on the main thread.
	 */
	private final Handler m_handler = new Handler(Looper.getMainLooper());
	private int m_imgWidth = 0;

	public ImageLoader(Context p_context, boolean p_useFileCache) {
		m_context = p_context.getApplicationContext();
		m_useFileCache = p_useFileCache;
		m_fileCache = new FileCache(m_context);
	}

	/** The width the images are scaled down to; 0 keeps their size. */
	public void setImgWidth(int p_width) {
		m_imgWidth = p_width;
	}

	/**
	 * Shows the image of the url in the view, hiding the progress bar once done; on failure the
	 * view shows p_failureImage, if any. The newest image is always fetched again, since a
	 * webcam's image changes under the same url.
	 */
	public void DisplayImage(final String p_url, final ImageView p_imageView, final ProgressBar p_progressBar,
			final Bitmap p_failureImage) {
		// A cached bitmap is shown at once while the refresh runs, so one call can set the view
		// twice.
		Bitmap m_cached = m_memoryCache.get(p_url);
		if (m_cached != null) show(p_imageView, p_progressBar, m_cached);
		m_executor.submit(new Runnable() {
			@Override
			public void run() {
				Bitmap m_bitmap = load(p_url);
				// A failed load keeps the previous cached bitmap rather than clearing it.
				if (m_bitmap != null) m_memoryCache.put(p_url, m_bitmap);
				// With neither a download nor a failure image, show only hides the progress bar
				// and leaves the view unchanged.
				final Bitmap m_result = m_bitmap != null ? m_bitmap : p_failureImage;
				m_handler.post(new Runnable() {
					@Override
					public void run() {
						show(p_imageView, p_progressBar, m_result);
					}
				});
			}
		});
	}

	private void show(ImageView p_imageView, ProgressBar p_progressBar, Bitmap p_bitmap) {
		if (p_progressBar != null) p_progressBar.setVisibility(View.INVISIBLE);
		if (p_bitmap != null) {
			p_imageView.setImageBitmap(p_bitmap);
			p_imageView.setVisibility(View.VISIBLE);
		}
	}

	private Bitmap load(String p_url) {
		try {
			HttpURLConnection m_connection = HttpHelper.getHttpUrlConnectionForImageLoading(p_url, m_context);
			InputStream m_in = m_connection.getInputStream();
			// The download is written to the url's cache file before decoding, because decode
			// opens the data twice, once for the bounds and once for the pixels.
			File m_file = m_fileCache.getFile(p_url);
			OutputStream m_out = new FileOutputStream(m_file);
			byte[] m_buffer = new byte[8192];
			for (int m_n; (m_n = m_in.read(m_buffer)) > 0;) m_out.write(m_buffer, 0, m_n);
			m_out.close();
			m_in.close();
			m_connection.disconnect();
			Bitmap m_bitmap = decode(m_file);
			// Without the file cache, the file is only a buffer and is deleted once decoded.
			if (!m_useFileCache) m_file.delete();
			return m_bitmap;
		} catch (Throwable p_e) {
			CustomLogHandler.printErrorlog(p_e);
			return null;
		}
	}

	private Bitmap decode(File p_file) throws java.io.IOException {
		BitmapFactory.Options m_bounds = new BitmapFactory.Options();
		m_bounds.inJustDecodeBounds = true;
		FileInputStream m_in = new FileInputStream(p_file);
		BitmapFactory.decodeStream(m_in, null, m_bounds);
		m_in.close();
		BitmapFactory.Options m_options = new BitmapFactory.Options();
		int m_scale = 1;
		while (m_imgWidth > 0 && m_bounds.outWidth / (m_scale * 2) >= m_imgWidth) m_scale *= 2;
		m_options.inSampleSize = m_scale;
		m_in = new FileInputStream(p_file);
		Bitmap m_bitmap = BitmapFactory.decodeStream(m_in, null, m_options);
		m_in.close();
		return m_bitmap;
	}
}
