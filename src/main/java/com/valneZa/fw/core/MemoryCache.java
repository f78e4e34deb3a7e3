package com.valneZa.fw.core;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache {

	private Map<String, Bitmap> m_cache;
	private long m_size;
	private long m_limit;

	/**
	 * Constructor
	 * 
	 */
	public MemoryCache() {

		// Access-ordered LinkedHashMap (third argument true): every get moves an entry to the end,
		// so iteration starts at the least recently used entry.
		m_cache = Collections.synchronizedMap(
				new LinkedHashMap<String, Bitmap>(10, 1.5f, true));
		m_size = 0;
		// Overwritten at once by setLimit below.
		m_limit = 1000000;// 1MB
		// Caps the cache at a quarter of the heap, for example 16 MB when maxMemory is 64 MB.
		setLimit(Runtime.getRuntime().maxMemory() / 4);

	}

	/**
	 * Set limit
	 * 
	 * @param new_limit the new cache limit in bytes
	 */
	public void setLimit(long new_limit) {
		m_limit = new_limit;
	}

	/**
	 * Get from cache
	 * 
	 * @param id the bitmap id
	 * @return the cached bitmap, or null
	 */
	public Bitmap get(String id) {
		Bitmap bitmap = null;
		try {
			// containsKey then get is two separate locked calls, so an entry can be evicted
			// between them and get then returns null.
			if (!m_cache.containsKey(id))
				return null;
			bitmap = m_cache.get(id);
		} catch (NullPointerException ex) {
		}

		return bitmap;
	}

	/**
	 * Put in cache
	 * 
	 * @param id the bitmap id
	 * @param bitmap the bitmap to cache
	 */
	public void put(String id, Bitmap bitmap) {
		try {
			// Subtracts the replaced bitmap's size first so that m_size does not count it twice.
			if (m_cache.containsKey(id))
				m_size -= getSizeInBytes(m_cache.get(id));
			m_cache.put(id, bitmap);
			m_size += getSizeInBytes(bitmap);
			// Any failure, including one raised during eviction, is swallowed, which can leave
			// m_size out of step with the map.
			checkSize();
		} catch (Throwable th) {
		}
	}

	/**
	 * Check size
	 * 
	 */
	private void checkSize() {
		// Evicts least recently used entries until the total fits the limit. A single bitmap
		// larger than the limit empties the cache, itself included.
		if (m_size > m_limit) {
			// Iterating a synchronizedMap view is not locked by the map itself, so concurrent
			// access during eviction is unguarded.
			Iterator<Map.Entry<String, Bitmap>> m_iterator = m_cache.entrySet()
					.iterator(); // least recently accessed item will be the
									// first one iterated

			while (m_iterator.hasNext()) {
				Map.Entry<String, Bitmap> m_entry = m_iterator.next();
				m_size -= getSizeInBytes(m_entry.getValue());
				m_iterator.remove();
				if (m_size <= m_limit)
					break;
			}
		}
	}

	/**
	 * Clear cache
	 * 
	 */
	public void clear() {
		try {
			m_cache.clear();
			m_size = 0;
		} catch (NullPointerException ex) {
		}
	}

	/**
	 * Get size of bitmap
	 * 
	 * @param p_bitmap the bitmap to measure
	 * @return the size in bytes, 0 for null
	 */
	long getSizeInBytes(Bitmap p_bitmap) {

		long m_bitmapSize = 0;
		if (p_bitmap == null) {
			return 0;
		}

		// Bytes per row times the number of rows: a 100×50 ARGB_8888 bitmap has 400 row bytes, so
		// 400×50 = 20000.
		m_bitmapSize = (p_bitmap.getRowBytes() * p_bitmap.getHeight());

		return m_bitmapSize;
	}

}
