/*
 * Reads and writes favorite parking rows through the shared handle in Common, which the
 * constructor opens through CheckDB before any other method is called. Reads turn each row into a
 * FavoritenDataVo marked as a favorite, with the slot and address fields held in a nested
 * DictionaryParkingVo; writes take ParkingFavoritesVo objects. Filters are arrays of column names
 * turned into "col=?" terms joined by AND, with the values passed as a separate array. Each write
 * method logs and rethrows its failure; getAllFavoriten logs and returns the rows read so far, and
 * isFavorite logs and returns false.
 */
package com.valneZa.viasuisse.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.viasuisse.vo.DictionaryParkingVo;
import com.valneZa.viasuisse.vo.FavoritenDataVo;
import com.valneZa.viasuisse.vo.ParkingFavoritesVo;

import java.util.ArrayList;

public class ParkingFavoritesDao 
{
	private Context m_context = null;
	public ParkingFavoritesDao(Context p_context)
	{
		m_context = p_context;
		Common.CheckDB(m_context);
	}
	
	public ArrayList<FavoritenDataVo> getAllFavoriten()
	{
		ArrayList<FavoritenDataVo> m_favoritens = new ArrayList<FavoritenDataVo>();
		Cursor m_cursor = null;
		try
		{
			// A null column array gives a null where clause, so every row is returned; columns are
			// then looked up by name, not by position.
			m_cursor = Common.SQLITE_DATABASE.query(DBConstant.VS_PARKING_FAVORITES, null,
            		Common.DB_ADAPTER.generateWhereClause(null, DBConstant.AND),null, null, null, null);
			if (m_cursor != null)
			{
				FavoritenDataVo m_favoriten = null;
				DictionaryParkingVo m_dictionaryVo = null;
				while (m_cursor.moveToNext())
				{
					m_favoriten = new FavoritenDataVo();
					
					m_favoriten.setName(m_cursor.getString(m_cursor.getColumnIndex(DBConstant.VS_PARKING_FAVORITES_NAME)));
					
					m_dictionaryVo = new DictionaryParkingVo();
					m_dictionaryVo.setFreeSlots(m_cursor.getString(m_cursor.getColumnIndex(DBConstant.VS_PARKING_FAVORITES_FREE_SLOTS)));
					m_dictionaryVo.setZipCode(m_cursor.getString(m_cursor.getColumnIndex(DBConstant.VS_PARKING_FAVORITES_ZIPCODE)));
					m_dictionaryVo.setCity(m_cursor.getString(m_cursor.getColumnIndex(DBConstant.VS_PARKING_FAVORITES_CITY)));
					m_dictionaryVo.setAddress(m_cursor.getString(m_cursor.getColumnIndex(DBConstant.VS_PARKING_FAVORITES_ADDRESS)));
					
					m_favoriten.setCatID(m_cursor.getInt(m_cursor.getColumnIndex(DBConstant.VS_PARKING_FAVORITES_CAT_ID)));
					// Every row in this table is a stored favorite, so the flag is set without
					// reading a column.
					m_favoriten.setFavorite(true);
					m_favoriten.setDictionary(m_dictionaryVo);
					
					m_favoritens.add(m_favoriten);	
				}
			}
			if (m_cursor != null)
			{
				m_cursor.close();
			}
		}
		catch(Exception p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
		}
		return m_favoritens;
	}
	
	/**
	 * Returns the new row id from SQLiteDatabase.insert, which is -1 when the insert fails without
	 * throwing.
	 */
	public long insertFavoritesData(ParkingFavoritesVo p_favoritesVo) throws Exception
	{
		long m_isInserted;
		try
		{
			Common.SQLITE_DATABASE.beginTransaction();
			
			ContentValues m_contentVal = new ContentValues();
			m_contentVal.put(DBConstant.VS_PARKING_FAVORITES_NAME, p_favoritesVo.getName());
			m_contentVal.put(DBConstant.VS_PARKING_FAVORITES_FREE_SLOTS, p_favoritesVo.getFreeSlots());
			m_contentVal.put(DBConstant.VS_PARKING_FAVORITES_ZIPCODE, p_favoritesVo.getZipcode());
			m_contentVal.put(DBConstant.VS_PARKING_FAVORITES_CITY, p_favoritesVo.getCity());
			m_contentVal.put(DBConstant.VS_PARKING_FAVORITES_CAT_ID, p_favoritesVo.getCatId());
			m_contentVal.put(DBConstant.VS_PARKING_FAVORITES_ADDRESS, p_favoritesVo.getAddress());
			
			m_isInserted = Common.SQLITE_DATABASE.insert(DBConstant.VS_PARKING_FAVORITES, null, m_contentVal);
			
			// Marks the work to commit; endTransaction then commits it.
			Common.SQLITE_DATABASE.setTransactionSuccessful();
			Common.SQLITE_DATABASE.endTransaction();
		}
		catch(Exception p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
			throw p_e;
		}
		return m_isInserted;
	}
	
	/**
	 * Inserts the whole list in one transaction, so either every row is written or, if any row
	 * throws, none is.
	 */
	public void insertFavoritessData(ArrayList<ParkingFavoritesVo> p_favoritesVoList) throws Exception
	{
		SQLiteStatement m_preStatement = null;
		boolean m_inTransaction = false;
		try
		{
			Common.SQLITE_DATABASE.beginTransaction();
			m_inTransaction = true;
			
			// Insert with an explicit column list, so the placeholders follow the listed column
			// order and the id column is left to AUTOINCREMENT.
			String m_insertQuery = "INSERT INTO " + DBConstant.VS_PARKING_FAVORITES + " (" + DBConstant.VS_PARKING_FAVORITES_NAME + ","
					+ DBConstant.VS_PARKING_FAVORITES_FREE_SLOTS + "," + DBConstant.VS_PARKING_FAVORITES_ZIPCODE + ","
					+ DBConstant.VS_PARKING_FAVORITES_CITY + "," + DBConstant.VS_PARKING_FAVORITES_CAT_ID + ","
					+ DBConstant.VS_PARKING_FAVORITES_ADDRESS + ") VALUES (?,?,?,?,?,?)";
			m_preStatement = Common.SQLITE_DATABASE.compileStatement(m_insertQuery);
		
			for (ParkingFavoritesVo m_favoritesVo : p_favoritesVoList)
			{
				// Every value is bound as text; the INTEGER affinity of nCatId turns numeric text
				// such as "3" back into an integer.
				String[] m_values = new String[]{String.valueOf(m_favoritesVo.getName()),String.valueOf(m_favoritesVo.getFreeSlots()),
						  						String.valueOf(m_favoritesVo.getZipcode()),String.valueOf(m_favoritesVo.getCity()),String.valueOf(m_favoritesVo.getCatId()),
						  						String.valueOf(m_favoritesVo.getAddress())};
				
				for (int i = 0; i < m_values.length; i++)
				{
					// SQLite bind indexes start at 1, so value i fills placeholder i + 1, in the
					// order of the column list.
					m_preStatement.bindString(i + 1, m_values[i]);
				}
				// All six placeholders are bound again for each item, so nothing from the previous
				// row is carried over.
				m_preStatement.execute();
			}
			Common.SQLITE_DATABASE.setTransactionSuccessful();
			m_preStatement.clearBindings();
		}
		catch(Exception p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
			throw p_e;
		}
		finally
		{
			if (m_preStatement != null)
			{
				m_preStatement.close();
			}
			// Ends the transaction only if it was begun; without setTransactionSuccessful it rolls
			// back.
			if (m_inTransaction)
			{
				Common.SQLITE_DATABASE.endTransaction();
			}
		}
	}
	
	/**
	 * p_whereArgs must match p_whereClauses in count and order; null clauses update every row to
	 * the same values.
	 */
	public void updateFavoritesData(ParkingFavoritesVo p_favoritesVo, String[] p_whereClauses, String[] p_whereArgs) throws Exception
	{
		// Begun outside the try, so the finally block only ends a transaction that was actually
		// started.
		Common.SQLITE_DATABASE.beginTransaction();
		try
		{
			ContentValues m_contentVal = new ContentValues();
			m_contentVal.put(DBConstant.VS_PARKING_FAVORITES_NAME, p_favoritesVo.getName());
			m_contentVal.put(DBConstant.VS_PARKING_FAVORITES_FREE_SLOTS, p_favoritesVo.getFreeSlots());
			m_contentVal.put(DBConstant.VS_PARKING_FAVORITES_ZIPCODE, p_favoritesVo.getZipcode());
			m_contentVal.put(DBConstant.VS_PARKING_FAVORITES_CITY, p_favoritesVo.getCity());
			m_contentVal.put(DBConstant.VS_PARKING_FAVORITES_CAT_ID, p_favoritesVo.getCatId());
			m_contentVal.put(DBConstant.VS_PARKING_FAVORITES_ADDRESS, p_favoritesVo.getAddress());
			
			Common.SQLITE_DATABASE.update(DBConstant.VS_PARKING_FAVORITES, m_contentVal, Common.DB_ADAPTER.generateWhereClause(p_whereClauses, DBConstant.AND),  p_whereArgs);
			Common.SQLITE_DATABASE.setTransactionSuccessful();
		}
		catch(Exception p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
			throw p_e;
		}
		finally
		{
			Common.SQLITE_DATABASE.endTransaction();
		}
	}
	
	/**
	 * Returns the number of deleted rows; columns {"sName","nCatId"} with args {"X","3"} delete
	 * rows where both match, and null columns delete every row.
	 */
	public int deleteFavoritesData(String[] p_whereClauses, String[] p_whereArgs) throws Exception
	{
		try
		{
			return Common.SQLITE_DATABASE.delete(DBConstant.VS_PARKING_FAVORITES, Common.DB_ADAPTER.generateWhereClause(p_whereClauses, DBConstant.AND),p_whereArgs);
		}
		catch(Exception p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
			throw p_e;
		}
	}
	
	public void deleteAllFavoritesData() throws Exception
	{
		try
		{
			// A null where clause and null arguments remove every row in the table.
			Common.SQLITE_DATABASE.delete(DBConstant.VS_PARKING_FAVORITES, null, null);
		}
		catch(Exception p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
			throw p_e;
		}
	}
	
	
	public boolean isFavorite(String p_parkingName)
	{
		// Matches on name only, so a single matching row is enough to report a favorite.
		String m_query = "SELECT * FROM " + DBConstant.VS_PARKING_FAVORITES + " where " + DBConstant.VS_PARKING_FAVORITES_NAME + " = ?";
		
		Cursor m_cursor = null;
		try
		{
			m_cursor = Common.SQLITE_DATABASE.rawQuery(m_query,new String[]{p_parkingName});
			if (m_cursor != null)
			{
				if (m_cursor.moveToFirst())
				{
					return true;
				}
			}
		}
		catch(Exception p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
			// A failed query is reported as "not a favorite" and is not passed to the caller.
			return false;
		}
		finally
		{
			if (m_cursor != null)
			{
				m_cursor.close();
			}
		}
		return false;
	}
}
