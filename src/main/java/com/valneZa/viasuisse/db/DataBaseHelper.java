/*
 * Puts the database file under the app cache directory, copies it from the bundled asset of the
 * same name when the file is missing, and opens it through an SQLiteOpenHelper at that path. The
 * constructor must run before openToWrite, which opens one writable handle and keeps it. close
 * drops that handle and clears the shared fields in Common. generateWhereClause builds the
 * "column=?" filters the DAO passes to query, update and delete.
 */
package com.valneZa.viasuisse.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.valneZaException;
import com.valneZa.viasuisse.core.CommonUtils;

import java.io.File;

public class DataBaseHelper 
{
	private DBHelper m_dbhelper;
	
	public SQLiteDatabase m_database  = null;
	
	private static Context m_context  = null;
	
	public DataBaseHelper(Context p_context)
	{
		try
		{
			m_context = p_context;
			if(DBConstant.DATABASE_PATH == null)
			{
				// Gives a path such as <cache dir>/databases/AND_VS.sqlite; it is computed only
				// while DATABASE_PATH is still null.
				DBConstant.DATABASE_DIR_PATH = m_context.getCacheDir() + File.separator + DBConstant.DATABASE_DIR + File.separator;
        		DBConstant.DATABASE_PATH = DBConstant.DATABASE_DIR_PATH + DBConstant.DATABASE_NAME;
			}
			// Must follow the path setup, because the copy reads DATABASE_PATH and
			// DATABASE_DIR_PATH.
			openOrCreateDatabase();
			// Recomputed every time, so the helper always opens the file in the current cache
			// directory.
			DBConstant.DATABASE_DIR_PATH = m_context.getCacheDir() + File.separator + DBConstant.DATABASE_DIR + File.separator;
			m_dbhelper = new DBHelper(m_context, DBConstant.DATABASE_DIR_PATH + DBConstant.DATABASE_NAME, null, DBConstant.DATABASE_VERSION);
		}
		catch(Exception p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
		}
	}
	
	// Copies the bundled database from the assets if it is not present yet
	private void openOrCreateDatabase() throws valneZaException
	{
		if (!CommonUtils.isFileExist(DBConstant.DATABASE_PATH))
		{
			CommonUtils.copyFileFromAssets(m_context, DBConstant.DATABASE_NAME, DBConstant.DATABASE_DIR_PATH, true);
		}
	}
	
	/**
	 * Returns the handle it already holds, if any; on failure it logs and returns null.
	 */
	public SQLiteDatabase openToWrite()
	{
		if (m_database != null)
		{
			return m_database;
		}
		try
		{
        	m_database = m_dbhelper.getWritableDatabase();
		}
		catch(Throwable p_e)
		{
			CustomLogHandler.printErrorlog(p_e); 
		}
		return m_database;
	}
	
	public void close()
	{
		if (m_database != null)
		{
			m_database.close();
		}
		m_database = null;
		Common.DB_ADAPTER = null;
		Common.SQLITE_DATABASE = null;
	}
	
	/**
	 * Builds one "col=?" term per column, joined by the given type: {"a","b"} with AND gives "a=?
	 * AND b=?". A null array gives null, which Android reads as no filter. An empty array throws,
	 * because index 0 is read.
	 */
	public String generateWhereClause(String[] p_whereClauses, String p_whereClauseType)
	{
		String m_clause = null;
    	if(p_whereClauses != null)
    	{
			StringBuffer m_strBuffer = new StringBuffer();
    		
    		if(p_whereClauses.length>1)
    		{
    			for(int p_indx = 0 ; p_indx < p_whereClauses.length-1 ; p_indx++)
    			{
    				
    				m_strBuffer.append(p_whereClauses[p_indx]).append("=? "+ p_whereClauseType +" ");
    			}
    			m_strBuffer.append(p_whereClauses[p_whereClauses.length-1]).append("=?");
    		}
    		else
    		{
    			m_strBuffer.append(p_whereClauses[0]).append("=?");
    		}
    		m_clause = m_strBuffer.toString();
    	}
		return m_clause;
	}
	
	/**
	 * onCreate and onUpgrade change nothing, so the tables must already exist in the file copied
	 * from the assets.
	 */
	public static class DBHelper extends SQLiteOpenHelper
	{

		public DBHelper(Context p_context, String p_name, SQLiteDatabase.CursorFactory p_factory, int p_version) 
		{
			super(p_context, p_name, p_factory, p_version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			
			
		}

		@Override
		public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) 
		{
			
		}

		public void insertDefaultRecords(SQLiteDatabase p_database)
		{
			
		}
		
	}
}
