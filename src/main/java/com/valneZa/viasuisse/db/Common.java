/*
 * Keeps one process-wide database helper and its writable SQLite handle in static fields. CheckDB
 * creates both on first use, and closeDatabase releases them; DataBaseHelper.close then resets
 * both fields so the next CheckDB opens again.
 */
package com.valneZa.viasuisse.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valneZa.fw.core.CustomLogHandler;

public class Common 
{
	public static DataBaseHelper DB_ADAPTER = null;
	public static SQLiteDatabase SQLITE_DATABASE = null;
	
	public static synchronized void CheckDB(Context p_context)
	{
		try 
		{
			// Only the adapter is checked, so later calls keep the first helper and handle
			// whatever context they pass.
			if(DB_ADAPTER == null)
			{
				DB_ADAPTER = new DataBaseHelper(p_context);
				SQLITE_DATABASE = DB_ADAPTER.openToWrite();
			}
		} 
		catch (Exception p_e) 
		{
			CustomLogHandler.printErrorlog(p_e);
		}
	}
	
	public static synchronized void closeDatabase()
	{
		try
		{
			if(DB_ADAPTER != null)
			{
				DB_ADAPTER.close();
			}
		}
		catch(Throwable p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
		}
	}
}
