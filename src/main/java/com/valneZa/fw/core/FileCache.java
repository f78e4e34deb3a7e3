package com.valneZa.fw.core;

import android.content.Context;

import java.io.File;

public class FileCache {

	private File m_cacheDir;

	/**
	 * Constructor
	 */
	public FileCache(Context p_context, String p_dirPath) {
	}

	/**
	 * Get file object based on url
	 * 
	 * @param p_url the url of the cached resource
	 * @return the cache file for the url
	 */
	public File getFile(String p_url) {

		// The file name is the decimal hashCode of the url, so two urls with the same hash share
		// one cache file.
		String filename = String.valueOf(p_url.hashCode());
		File f = new File(m_cacheDir, filename);
		return f;

	}

	/**
	 * Delete file based on url
	 * 
	 * @param p_url the url of the cached resource
	 * @return true if the file was deleted
	 */
	public boolean deleteFile(String p_url) {
		String filename = String.valueOf(p_url.hashCode());
		File f = new File(m_cacheDir, filename);
		// Returns false when the file does not exist or cannot be deleted.
		return f.delete();
	}

	/**
	 * Clear All file
	 * 
	 */
	public void clearAllFiles() {
		File[] files = m_cacheDir.listFiles();
		// listFiles returns null if the directory is missing or unreadable.
		if (files == null) {
			return;
		}
		for (File f : files) {
			f.delete();
		}
	}
}
