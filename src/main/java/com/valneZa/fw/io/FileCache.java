package com.valneZa.fw.io;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileCache
{

    private File m_cacheDir;

    /**
     * Constructor
     * 
     * @param p_context the context used to locate the cache directory
     */
    public FileCache(Context p_context)
    {

        // Uses the app directory on external storage when it is mounted, and otherwise falls back
        // to internal cache storage.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            m_cacheDir = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                    + p_context.getPackageName() + "/cache");
        }
        else
            m_cacheDir = p_context.getCacheDir();
        // A failed mkdirs is ignored. getFile then returns paths in a directory that does not
        // exist, and writes to them fail.
        if (!m_cacheDir.exists())
            m_cacheDir.mkdirs();
    }

    /**
     * Get file object based on url
     * 
     * @param url the url of the cached resource
     * @return the cache file for the url
     */
    public File getFile(String url)
    {

        // Same hash-based naming as in the core FileCache, so urls whose hashes collide share one
        // file.
        String filename = String.valueOf(url.hashCode());
        File f = new File(m_cacheDir, filename);
        return f;

    }

    /**
     * Clear All file
     * 
     */
    public void clear()
    {

        File[] m_files = m_cacheDir.listFiles();
        if (m_files != null)
        {
            for (File f : m_files)
                f.delete();
        }
    }

}
