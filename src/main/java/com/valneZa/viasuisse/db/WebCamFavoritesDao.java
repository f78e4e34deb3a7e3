/*
 * Reads and writes webcam favorite rows in the VS_WebCamFavorites SQLite table through the shared
 * Common.SQLITE_DATABASE handle, which every method uses directly. The constructor stores the
 * context and calls Common.CheckDB, so that call runs before any query made through an instance.
 * Filtered reads, updates and deletes build their WHERE text by joining the given clauses with AND
 * through Common.DB_ADAPTER and bind p_whereArgs to it. Rows come back either as flat
 * WebCamFavoritesVo objects or as WebcamFavoriteDataVO objects with nested position and dictionary
 * parts, while writes take WebCamFavoritesVo values.
 */
package com.valneZa.viasuisse.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.viasuisse.vo.PositionVo;
import com.valneZa.viasuisse.vo.WebCamFavoritesVo;
import com.valneZa.viasuisse.vo.WebcamDictionaryVo;
import com.valneZa.viasuisse.vo.WebcamFavoriteDataVO;

import java.util.ArrayList;

/**
 * Data access for the VS_WebCamFavorites table.
 */
public class WebCamFavoritesDao {
    /**
     * Kept only to hand to Common.CheckDB; no other method reads it.
     */
    private Context m_context = null;

    public WebCamFavoritesDao(Context p_context) {
        m_context = p_context;
        Common.CheckDB(m_context);
    }

    /**
     * To select list of records from the VS_WebCamFavorites table based upon the where condition
     */
    public ArrayList<WebCamFavoritesVo> getWebCameFavoritesData(String p_selectedFields[], String p_whereClauses[],
            String[] p_whereArgs, String p_groupByFields, String p_havingFields, String orderByFields) throws Exception {

        // Stays null when the query gives no cursor, so callers must handle a null result, unlike
        // getAllFavoriten, which returns a list or throws.
        ArrayList<WebCamFavoritesVo> m_webcamefavoritesVos = null;
        Cursor m_cursor = null;

        try {
            // WHERE settings
            String m_selectClause = null;
            m_selectClause = Common.DB_ADAPTER.generateWhereClause(p_whereClauses, "AND");
            // A null p_selectedFields selects every column; each column read below must be in the
            // result, since getColumnIndex gives -1 for an absent one.
            m_cursor = Common.SQLITE_DATABASE.query("VS_WebCamFavorites", p_selectedFields,
                    m_selectClause, p_whereArgs, p_groupByFields, p_havingFields, orderByFields);
            if (m_cursor != null) {
                m_webcamefavoritesVos = new ArrayList<WebCamFavoritesVo>();

                while (m_cursor.moveToNext()) {
                    WebCamFavoritesVo m_webcamefavoritesVo = new WebCamFavoritesVo();

                    // nId is read only here; getAllFavoriten skips it, the inserts leave it to the
                    // database and the update never changes it.
                    m_webcamefavoritesVo.setId(m_cursor.getInt(m_cursor.getColumnIndex("nId")));
                    m_webcamefavoritesVo.setCatId(m_cursor.getInt(m_cursor.getColumnIndex("nCatId")));
                    // Latitude and longitude are read with getInt, so they come back as whole
                    // numbers; a row with nLat 46 yields getLat() 46.
                    m_webcamefavoritesVo.setLat(m_cursor.getInt(m_cursor.getColumnIndex("nLat")));
                    m_webcamefavoritesVo.setLng(m_cursor.getInt(m_cursor.getColumnIndex("nLng")));
                    m_webcamefavoritesVo.setName(m_cursor.getString(m_cursor.getColumnIndex("sName")));
                    m_webcamefavoritesVo.setWebCamUrl(m_cursor.getString(m_cursor.getColumnIndex("sWebCamUrl")));
                    m_webcamefavoritesVo.setLastUpdated(m_cursor.getString(m_cursor.getColumnIndex("sLastUpdated")));
                    m_webcamefavoritesVo.setDirection(m_cursor.getString(m_cursor.getColumnIndex("sDirection")));
                    m_webcamefavoritesVo.setDescription(m_cursor.getString(m_cursor.getColumnIndex("sDescription")));

                    m_webcamefavoritesVos.add(m_webcamefavoritesVo);
                }
            }
            // The list already holds the extracted values, so nothing uses the cursor after this
            // close.
            if (m_cursor != null) {
                m_cursor.close();
            }
            return m_webcamefavoritesVos;
        } catch (Exception e) {
            CustomLogHandler.printErrorlog(e);
            // Logged and then rethrown, so callers still see the failure.
            throw e;
        }
    }

    /*
     * All webcam favoriten
     */
    public ArrayList<WebcamFavoriteDataVO> getAllFavoriten(String p_selectedFields[], String p_whereClauses[],
            String[] p_whereArgs, String p_groupByFields, String p_havingFields, String orderByFields) throws Exception {

        // Created up front, so a query with no rows or no cursor returns an empty list rather than
        // null.
        ArrayList<WebcamFavoriteDataVO> m_webcamFavoriteDataVos = new ArrayList<WebcamFavoriteDataVO>();
        Cursor m_cursor = null;

        try {
            // WHERE settings
            String m_selectClause = null;
            m_selectClause = Common.DB_ADAPTER.generateWhereClause(p_whereClauses, "AND");
            m_cursor = Common.SQLITE_DATABASE.query("VS_WebCamFavorites", p_selectedFields,
                    m_selectClause, p_whereArgs, p_groupByFields, p_havingFields, orderByFields);
            if (m_cursor != null) {
                while (m_cursor.moveToNext()) {
                    WebcamFavoriteDataVO m_webcamFavoriteDataVo = new WebcamFavoriteDataVO();
                    m_webcamFavoriteDataVo.setCatID(m_cursor.getInt(m_cursor.getColumnIndex("nCatId")));
                    PositionVo m_positionVo = new PositionVo();
                    // The flat lat and lng columns are wrapped into one PositionVo, and the four
                    // webcam text columns go into a WebcamDictionaryVo below.
                    m_positionVo.setLatitude(m_cursor.getInt(m_cursor.getColumnIndex("nLat")));
                    m_positionVo.setLongitude(m_cursor.getInt(m_cursor.getColumnIndex("nLng")));
                    m_webcamFavoriteDataVo.setPosition(m_positionVo);
                    m_webcamFavoriteDataVo.setName(m_cursor.getString(m_cursor.getColumnIndex("sName")));
                    WebcamDictionaryVo m_dictionary = new WebcamDictionaryVo();
                    m_dictionary.setWebCamUrl(m_cursor.getString(m_cursor.getColumnIndex("sWebCamUrl")));
                    m_dictionary.setLastUpdated(m_cursor.getString(m_cursor.getColumnIndex("sLastUpdated")));
                    m_dictionary.setDirection(m_cursor.getString(m_cursor.getColumnIndex("sDirection")));
                    m_dictionary.setDescription(m_cursor.getString(m_cursor.getColumnIndex("sDescription")));
                    m_webcamFavoriteDataVo.setDictionary(m_dictionary);
                    // Each row of this table is a stored favorite, so the flag is set to true
                    // without reading any column.
                    m_webcamFavoriteDataVo.setFavorite(true);
                    m_webcamFavoriteDataVos.add(m_webcamFavoriteDataVo);
                }
            }
            if (m_cursor != null) {
                m_cursor.close();
            }
            return m_webcamFavoriteDataVos;
        } catch (Exception e) {
            CustomLogHandler.printErrorlog(e);
            throw e;
        }
    }

    /**
     * To insert a single record to the VS_WebCamFavorites table
     */
    public long insertWebCameFavoritesData(WebCamFavoritesVo p_webcamefavoritesVo) throws Exception {
        try {
            // The single insert runs in its own transaction, committed by the two calls after the
            // insert.
            Common.SQLITE_DATABASE.beginTransaction();
            ContentValues m_contentVal = new ContentValues();
            m_contentVal.put("nCatId", p_webcamefavoritesVo.getCatId());
            m_contentVal.put("nLat", p_webcamefavoritesVo.getLat());
            m_contentVal.put("nLng", p_webcamefavoritesVo.getLng());
            m_contentVal.put("sName", p_webcamefavoritesVo.getName());
            m_contentVal.put("sWebCamUrl", p_webcamefavoritesVo.getWebCamUrl());
            m_contentVal.put("sLastUpdated", p_webcamefavoritesVo.getLastUpdated());
            m_contentVal.put("sDirection", p_webcamefavoritesVo.getDirection());
            m_contentVal.put("sDescription", p_webcamefavoritesVo.getDescription());
            // SQLiteDatabase.insert returns the new row id, or -1 when the row is rejected; that
            // value is passed straight to the caller.
            long m_isInserted = Common.SQLITE_DATABASE.insert("VS_WebCamFavorites", null,
                    m_contentVal);
            Common.SQLITE_DATABASE.setTransactionSuccessful();
            Common.SQLITE_DATABASE.endTransaction();
            return m_isInserted;
        } catch (Exception e) {
            CustomLogHandler.printErrorlog(e);
            throw e;
        }
    }

    /**
     * To insert list of records to the VS_WebCamFavorites table
     */
    public void insertWebCameFavoritessData(ArrayList<WebCamFavoritesVo> p_webcamefavoritesVoList) throws Exception {
        SQLiteStatement m_preStatement = null;
        // Begun before the try so that the finally block always ends exactly the transaction
        // opened here.
        Common.SQLITE_DATABASE.beginTransaction();
        try {
            // Eight values for the named columns; nId is left out so the database assigns it.
            String m_insertQuery = "INSERT INTO VS_WebCamFavorites (nCatId,nLat,nLng,sName,sWebCamUrl,sLastUpdated,sDirection,sDescription) VALUES (?,?,?,?,?,?,?,?)";

            // Compiled once and reused for each row; each loop pass overwrites all eight bindings
            // before execute.
            m_preStatement = Common.SQLITE_DATABASE.compileStatement(m_insertQuery);
            for (WebCamFavoritesVo m_webcamefavoritesVo : p_webcamefavoritesVoList) {
                // The order must match the column list in the INSERT text; every value, numbers
                // included, is turned into a string and bound as text.
                String m_values[] = { String.valueOf(m_webcamefavoritesVo.getCatId()),
                        String.valueOf(m_webcamefavoritesVo.getLat()), String.valueOf(m_webcamefavoritesVo.getLng()),
                        String.valueOf(m_webcamefavoritesVo.getName()), String.valueOf(m_webcamefavoritesVo.getWebCamUrl()),
                        String.valueOf(m_webcamefavoritesVo.getLastUpdated()), String.valueOf(m_webcamefavoritesVo.getDirection()),
                        String.valueOf(m_webcamefavoritesVo.getDescription()) };
                for (int i = 0; i < m_values.length; i++) {
                    // Bind positions start at 1, hence i + 1; for example, a catId of 3 goes to
                    // position 1 as "3" and the name to position 4.
                    m_preStatement.bindString(i + 1, m_values[i]);
                }
                m_preStatement.execute();
            }
            // Reached only when every row executed; if any row throws, endTransaction in finally
            // rolls back the whole batch. An empty list commits nothing.
            Common.SQLITE_DATABASE.setTransactionSuccessful();
            m_preStatement.clearBindings();

        } catch (Exception e) {
            CustomLogHandler.printErrorlog(e);
            throw e;
        } finally {
            if (m_preStatement != null) {
                m_preStatement.close();
            }
            Common.SQLITE_DATABASE.endTransaction();
        }
    }

    /**
     * To update group of records present in the VS_WebCamFavorites table
     */
    public void updateWebCameFavoritesData(WebCamFavoritesVo p_webcamefavoritesVo, String p_whereClauses[],
            String[] p_whereArgs) throws Exception {
        // Opened before the try so that finally always closes it; without setTransactionSuccessful
        // the update is rolled back.
        Common.SQLITE_DATABASE.beginTransaction();
        try {
            ContentValues m_contentVal = new ContentValues();
            // All eight data columns are overwritten on every matching row, with null where the vo
            // holds null; nId stays unchanged.
            m_contentVal.put("nCatId", p_webcamefavoritesVo.getCatId());
            m_contentVal.put("nLat", p_webcamefavoritesVo.getLat());
            m_contentVal.put("nLng", p_webcamefavoritesVo.getLng());
            m_contentVal.put("sName", p_webcamefavoritesVo.getName());
            m_contentVal.put("sWebCamUrl", p_webcamefavoritesVo.getWebCamUrl());
            m_contentVal.put("sLastUpdated", p_webcamefavoritesVo.getLastUpdated());
            m_contentVal.put("sDirection", p_webcamefavoritesVo.getDirection());
            m_contentVal.put("sDescription", p_webcamefavoritesVo.getDescription());
            Common.SQLITE_DATABASE.update("VS_WebCamFavorites", m_contentVal,
                    Common.DB_ADAPTER.generateWhereClause(p_whereClauses, "AND"), p_whereArgs);
            Common.SQLITE_DATABASE.setTransactionSuccessful();
        } catch (Exception e) {
            CustomLogHandler.printErrorlog(e);
            throw e;
        } finally {
            Common.SQLITE_DATABASE.endTransaction();
        }
    }

    /**
     * To delete single or group of records present in the VS_WebCamFavorites table
     */
    public int deleteWebCameFavoritesData(String p_whereClauses[], String[] p_whereArgs) throws Exception {
        try {
            // Returns the number of rows deleted, as SQLiteDatabase.delete reports it; no
            // transaction is opened here.
            return Common.SQLITE_DATABASE.delete("VS_WebCamFavorites",
                    Common.DB_ADAPTER.generateWhereClause(p_whereClauses, "AND"), p_whereArgs);

        } catch (Exception e) {
            CustomLogHandler.printErrorlog(e);
            throw e;
        }
    }

    /**
     * To delete all the records present in the VS_WebCamFavorites table
     */
    public void deleteAllWebCameFavoritesData() throws Exception {
        try {
            // A null where clause makes SQLite delete every row in the table.
            Common.SQLITE_DATABASE.delete("VS_WebCamFavorites", null, null);

        } catch (Exception e) {
            CustomLogHandler.printErrorlog(e);
            throw e;
        }
    }
    
    /**
     * To check whether a webcam with the given name is stored as favorite
     */
    public boolean isFavorite(String p_webcameName) {

        String m_query = "SELECT * FROM VS_WebCamFavorites where sName = ?";
        Cursor m_cursor = null;
        try {
            // The name is bound as a parameter and matched exactly against sName.
            m_cursor = Common.SQLITE_DATABASE.rawQuery(m_query, new String[] { p_webcameName });

            if (m_cursor != null) {
                // One matching row is enough; moveToFirst is false for an empty result.
                if (m_cursor.moveToFirst()) {

                   return true;
                }
            }

        } catch (Exception p_e) {
            // Errors are logged and swallowed, so a failed query reports the webcam as not a
            // favorite.
            CustomLogHandler.printErrorlog(p_e);
        } finally {
            // Also runs on the early return of true, so the cursor is closed on every path.
            if (m_cursor != null) {
                m_cursor.close();
            }
        }
		return false;
    }
}
