/*
 * Holds the database file name and version, the runtime file paths, and the table and column names
 * with matching CREATE and DROP statements for three tables: webcam favorites, parking favorites
 * and push-service sections. The DAO builds its queries and ContentValues keys from these names,
 * so a renamed column must change here and in the stored schema together.
 */
package com.valneZa.viasuisse.db;

public class DBConstant 
{
	/**
	 * Left null here and filled in by the DataBaseHelper constructor from the app cache directory,
	 * ending in a path separator.
	 */
	public static String DATABASE_DIR_PATH = null;
	/**
	 * Full file path, directory path plus DATABASE_NAME; while it is null, the DataBaseHelper
	 * constructor computes both path fields.
	 */
	public static String DATABASE_PATH = null;
	
	/**
	 * Also the name of the asset that is copied when the file is missing.
	 */
	public static final String DATABASE_NAME = "AND_VS.sqlite"; // DataBase name
	/**
	 * Passed to the SQLiteOpenHelper as the schema version.
	 */
	public static final int DATABASE_VERSION = 1; // Version initialized

	/**
	 * Subdirectory under the cache directory that holds the database file.
	 */
	public static final String DATABASE_DIR = "databases";
	
	/**
	 * Joiners that generateWhereClause places between "column=?" conditions.
	 */
	public static final String AND = "AND";
	public static final String OR = "OR";
	
	/*WEBCAM FAVORITEN*/
	
	// Table name
	public static final String VS_WEBCAM_FAVORITES = "VS_WebCamFavorites";
	
	// Table field varibales
	public static final String VS_WEBCAM_FAVORITES_ID = "nId";
	/**
	 * The webcam and parking tables reuse the column names nId, nCatId and sName, so these
	 * constants only identify a column together with their table name.
	 */
	public static final String VS_WEBCAM_FAVORITES_CAT_ID = "nCatId";
	public static final String VS_WEBCAM_FAVORITES_LAT = "nLat";
	public static final String VS_WEBCAM_FAVORITES_LNG = "nLng";
	public static final String VS_WEBCAM_FAVORITES_NAME = "sName";
	public static final String VS_WEBCAM_FAVORITES_WEB_CAMURL = "sWebCamUrl";
	public static final String VS_WEBCAM_FAVORITES_LAST_UPDATED = "sLastUpdated";
	public static final String VS_WEBCAM_FAVORITES_DIRECTION = "sDirection";
	public static final String VS_WEBCAM_FAVORITES_DESCRIPTION = "sDescription";
	
	/**
	 * IF NOT EXISTS makes the statement a no-op when the table is already present; nId is assigned
	 * by AUTOINCREMENT, and latitude and longitude are declared INTEGER.
	 */
	public static final String CREATE_TABLE_VS_WEBCAM_FAVORITES = "CREATE TABLE IF NOT EXISTS " + VS_WEBCAM_FAVORITES + " (" + 
								VS_WEBCAM_FAVORITES_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " + 
								VS_WEBCAM_FAVORITES_CAT_ID + " INTEGER, " +
								VS_WEBCAM_FAVORITES_LAT + " INTEGER, " +
								VS_WEBCAM_FAVORITES_LNG +  " INTEGER, " +
								VS_WEBCAM_FAVORITES_NAME + " TEXT, " +
								VS_WEBCAM_FAVORITES_WEB_CAMURL + " TEXT, " +
								VS_WEBCAM_FAVORITES_LAST_UPDATED + " TEXT, " +
								VS_WEBCAM_FAVORITES_DIRECTION + " TEXT, " +
								VS_WEBCAM_FAVORITES_DESCRIPTION + " TEXT)";
	
	
	/**
	 * IF EXISTS lets the drop run whether or not the table exists.
	 */
	public static final String DROP_TABLE_VS_WEBCAM_FAVORITES = "DROP TABLE IF EXISTS " + VS_WEBCAM_FAVORITES;
	
	
	/*PARKINGS FAVORITEN*/
	
	// Table name
	public static final String VS_PARKING_FAVORITES = "VS_ParkingFavorites";
	
	// Table field varibales
	public static final String VS_PARKING_FAVORITES_ID = "nId";
	/**
	 * Name is the column isFavorite matches on.
	 */
	public static final String VS_PARKING_FAVORITES_NAME = "sName";
	public static final String VS_PARKING_FAVORITES_FREE_SLOTS = "sFreeSlots";
	public static final String VS_PARKING_FAVORITES_ZIPCODE = "sZipcode";
	public static final String VS_PARKING_FAVORITES_CITY = "sCity";
	public static final String VS_PARKING_FAVORITES_CAT_ID = "nCatId";
	public static final String VS_PARKING_FAVORITES_ADDRESS = "sAddress";
	
	
	/**
	 * Free slots and zip code are TEXT, and only the category id is INTEGER, so values bound as
	 * strings keep their text form except in nCatId.
	 */
	public static final String CREATE_TABLE_VS_PARKING_FAVORITES = "CREATE TABLE IF NOT EXISTS " + VS_PARKING_FAVORITES + " (" + 
								VS_PARKING_FAVORITES_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " + 
								VS_PARKING_FAVORITES_NAME + " TEXT, " +
								VS_PARKING_FAVORITES_FREE_SLOTS + " TEXT, " +
								VS_PARKING_FAVORITES_ZIPCODE +  " TEXT, " +
								VS_PARKING_FAVORITES_CITY + " TEXT, " +
								VS_PARKING_FAVORITES_CAT_ID + " INTEGER, " +
								VS_PARKING_FAVORITES_ADDRESS + " TEXT)";
	
	/**
	 * Drops the parking favorites table, and nothing happens if it does not exist.
	 */
	public static final String DROP_TABLE_VS_PARKING_FAVORITES = "DROP TABLE IF EXISTS " + VS_PARKING_FAVORITES;
	
	/*PushService*/
	
	// Table name
	public static final String VS_PUSHSERVICE = "VS_PushService";
	
	// Table field varibales
	public static final String VS_PUSHSERVICE_SECTION_ID = "nsectionId";
	/**
	 * Each localized field has its own _de, _fr and _it column instead of a separate language
	 * table.
	 */
	public static final String VS_PUSHSERVICE_PARENT_ID = "nparentId";
	public static final String VS_PUSHSERVICE_NAME = "sparentName";
	public static final String VS_PUSHSERVICE_TAG_DE = "sTag_de";
	public static final String VS_PUSHSERVICE_TAG_FR = "sTag_fr";
	public static final String VS_PUSHSERVICE_TAG_IT = "sTag_it";
	public static final String VS_PUSHSERVICE_FROM_CITY_DE = "sfromCity_de";
	public static final String VS_PUSHSERVICE_FROM_CITY_FR = "sfromCity_fr";
	public static final String VS_PUSHSERVICE_FROM_CITY_IT = "sfromCity_it";
	public static final String VS_PUSHSERVICE_TO_CITY_DE = "stoCity_de";
	public static final String VS_PUSHSERVICE_TO_CITY_FR = "stoCity_fr";
	public static final String VS_PUSHSERVICE_TO_CITY_IT = "stoCity_it";
	public static final String VS_PUSHSERVICE_DESCRIPTION_DE = "sDescription_de";
	public static final String VS_PUSHSERVICE_DESCRIPTION_FR = "sDescription_fr";
	public static final String VS_PUSHSERVICE_DESCRIPTION_IT = "sDescription_it";
	/**
	 * SQLite has no boolean type, so the active flag is held in an INTEGER column.
	 */
	public static final String VS_PUSHSERVICE_IS_ACTIVE = "bisActive";
	
	
	/**
	 * The section id is the AUTOINCREMENT key, and the parent id is a plain integer column.
	 */
	public static final String CREATE_TABLE_VS_PUSHSERVICE = "CREATE TABLE IF NOT EXISTS " + VS_PUSHSERVICE + " (" + 
								VS_PUSHSERVICE_SECTION_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " + 
								VS_PUSHSERVICE_PARENT_ID + " INTEGER, " +
								VS_PUSHSERVICE_NAME + " TEXT, " +
								VS_PUSHSERVICE_TAG_DE + " TEXT, " +
								VS_PUSHSERVICE_TAG_FR + " TEXT, " +
								VS_PUSHSERVICE_TAG_IT + " TEXT, " +
								VS_PUSHSERVICE_FROM_CITY_DE + " TEXT, " +
								VS_PUSHSERVICE_FROM_CITY_FR + " TEXT, " +
								VS_PUSHSERVICE_FROM_CITY_IT + " TEXT, " +
								VS_PUSHSERVICE_TO_CITY_DE + " TEXT, " +
								VS_PUSHSERVICE_TO_CITY_FR + " TEXT, " +
								VS_PUSHSERVICE_TO_CITY_IT + " TEXT, " +
								VS_PUSHSERVICE_DESCRIPTION_DE + " TEXT, " +
								VS_PUSHSERVICE_DESCRIPTION_FR + " TEXT, " +
								VS_PUSHSERVICE_DESCRIPTION_IT + " TEXT, " +
								VS_PUSHSERVICE_IS_ACTIVE + " INTEGER)";
	
	/**
	 * Drops the push-service table when it exists.
	 */
	public static final String DROP_TABLE_VS_PUSHSERVICE = "DROP TABLE IF EXISTS " + VS_PUSHSERVICE;
	
}
