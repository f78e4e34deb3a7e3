/*
 * Static data-access entry points that fill a shared TrafficModel or NewsFeedModel and then call
 * consume() on it. Incident, parking and webcam lists all come from the same incidents endpoint,
 * each with its own category ids. Each public fetch method hands its private worker to
 * TokenManager.getTokenIfNeeded as a callback. The worker downloads JSON with HttpHelper, maps it
 * with Gson and ViasuisseFieldNamePolicy, stores the list and consumes the model. Favorites go
 * through the local ParkingFavoritesDao and WebCamFavoritesDao, and the tile method builds an
 * overlay URL from the map bounds. Every failure is rethrown as valneZaException with code 1.
 */
package com.valneZa.viasuisse.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.Listable;
import com.valneZa.fw.core.valneZaException;
import com.valneZa.fw.io.HttpHelper;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.core.ViasuisseConstants;
import com.valneZa.viasuisse.core.ViasuisseFieldNamePolicy;
import com.valneZa.viasuisse.db.ParkingFavoritesDao;
import com.valneZa.viasuisse.db.WebCamFavoritesDao;
import com.valneZa.viasuisse.managers.TokenManager;
import com.valneZa.viasuisse.model.NewsFeedModel;
import com.valneZa.viasuisse.model.TrafficModel;
import com.valneZa.viasuisse.parser.FeedParser;
import com.valneZa.viasuisse.parser.InrixAuthTokenParser;
import com.valneZa.viasuisse.vo.FeedItemVo;
import com.valneZa.viasuisse.vo.ParkingDataVo;
import com.valneZa.viasuisse.vo.ParkingFavoritesVo;
import com.valneZa.viasuisse.vo.TrafficDataVo;
import com.valneZa.viasuisse.vo.TrafficTileData;
import com.valneZa.viasuisse.vo.WebCamFavoritesVo;
import com.valneZa.viasuisse.vo.WebcamDataVO;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ViasuisseDao {

	private static final String TAG = ViasuisseDao.class.getSimpleName();

	/**
	 * This method is used to get data for Verkehr data.
	 * 
	 * @param p_baseModel
	 *            TrafficModel holds the data fetched from server.
	 * @param p_classTag
	 *            Class Tag for model stack.
	 * @param p_context
	 *            Context
	 * @throws valneZaException
	 * 
	 */
	public static synchronized void getVerkehrData(final TrafficModel p_baseModel, final int p_classTag,
			final Context p_context) throws valneZaException {
		try {
			// The worker is passed to TokenManager as a callback instead of being called here, so
			// the download happens only when TokenManager invokes doAction after its token check.
			// Being static synchronized, this method shares the class lock with getParkingData and
			// getWebcamData, so entry into these three is serialized.
			TokenManager.getInstance().getTokenIfNeeded(p_context, new TokenManager.OnActionListener() {
				public void doAction() throws valneZaException {
					getVerkehrDataUsingTokenInfo(p_baseModel, p_classTag, p_context);
				}
			});
		} catch (valneZaException e) {
			// A valneZaException keeps its own message and is rewrapped with code 1. Any other
			// Throwable, including runtime errors from the callback, is replaced by the localized
			// android_operation_failed text, with the cause attached.
			throw new valneZaException(e.getErrorMessage(), 1, e);
		} catch (Throwable e) {
			throw new valneZaException(p_context.getString(R.string.android_operation_failed),
					1, e);
		}
	}

	/**
	 * This method is used to get data for Verkehr data.
	 * 
	 * @param p_baseModel
	 *            TrafficModel holds the data fetched from server.
	 * @param p_classTag
	 *            Class Tag for model stack.
	 * @param p_context
	 *            Context
	 * @throws valneZaException
	 * 
	 */
	private static void getVerkehrDataUsingTokenInfo(final TrafficModel p_baseModel, final int p_classTag,
			final Context p_context) throws valneZaException {
		try {
			List<Listable> m_verkehrDataList = null;
			String m_queryString = "";

			// The stored selection is a comma-separated list of category ids that becomes one path
			// segment of the URL. The default applies when nothing is stored yet.
			m_queryString = CommonUtils.getStringPref(p_context, "CATEGORY_DATA_IDS",
					"10,11,12,13,14,90");

			// Missing, empty or outdated category selection falls back to the default
			if (m_queryString == null || m_queryString.equalsIgnoreCase("")
					|| m_queryString.equalsIgnoreCase("11,12,13,14,90")) {
				// Example: a stored "11,12,13,14,90" lacks category 10, so it is replaced by
				// "10,11,12,13,14,90" and written back. CATEGORY_IDS is also reset to "10". Any
				// other non-empty selection is used unchanged.
				m_queryString = "10,11,12,13,14,90";
				CommonUtils.setStringPref(p_context, "CATEGORY_DATA_IDS",
						"10,11,12,13,14,90");
				CommonUtils.setStringPref(p_context, "CATEGORY_IDS", "10");
			}

			// The coordinates in the path are fixed, so only the category list and the selected
			// language change from call to call.
			String m_url = "https://incidents.example/v1/Incident/GetWebmapIncidents/0.000000/0.000000/48.000000/12.588616/"
					+ m_queryString + "/"
					+ CommonUtils.getSelectedLanguage(p_context);
			CustomLogHandler.printInfolog(TAG, "====Url===" + m_url);
			// Called with no post body and true as the last flag, the same form every incident
			// fetch here uses; sendReport instead passes a body and false.
			String m_jsonString = HttpHelper.getData(m_url, p_context, null, true);
			CustomLogHandler.printInfolog(TAG, "====Response===" + m_jsonString);
			// The FieldNamingStrategy translates VO field names to the JSON keys; a new Gson
			// instance is built on every call.
			Gson m_gson = new GsonBuilder().setFieldNamingStrategy(new ViasuisseFieldNamePolicy()).create();
			// The anonymous TypeToken subclass keeps the List<TrafficDataVo> element type for
			// Gson. The cast below relies on Gson creating an ArrayList for a List target. An
			// empty response makes fromJson return null, which is stored as is.
			Type m_listType = new TypeToken<List<TrafficDataVo>>() {
			}.getType();
			m_verkehrDataList = m_gson.fromJson(m_jsonString, m_listType);
			p_baseModel.setVerkehrDataList((ArrayList<Listable>) m_verkehrDataList);

			// consume() runs only after the list is stored; an exception anywhere above skips it.
			p_baseModel.consume();
		} catch (valneZaException e) {
			throw new valneZaException(e.getErrorMessage(), 1, e);
		} catch (Throwable e) {
			throw new valneZaException(p_context.getString(R.string.android_operation_failed),
					1, e);
		}
	}

	/**
	 * This method is used to get Parking data from server.
	 * 
	 * @param p_baseModel
	 * @param p_classTag
	 * @param p_context
	 * @throws valneZaException
	 */
	public static synchronized void getParkingData(final TrafficModel p_baseModel, final int p_classTag,
			final Context p_context) throws valneZaException {
		try {
			// Same token-callback pattern as getVerkehrData, with the parking worker.
			TokenManager.getInstance().getTokenIfNeeded(p_context, new TokenManager.OnActionListener() {
				public void doAction() throws valneZaException {
					getParkingDataUsingTokenInfo(p_baseModel, p_classTag, p_context);
				}
			});
		} catch (valneZaException e) {
			throw new valneZaException(e.getErrorMessage(), 1, e);
		} catch (Throwable e) {
			throw new valneZaException(p_context.getString(R.string.android_operation_failed),
					1, e);
		}
	}

	/**
	 * This method is used to get Parking data from server.
	 * 
	 * @param p_baseModel
	 * @param p_classTag
	 * @param p_context
	 * @throws valneZaException
	 */
	private static void getParkingDataUsingTokenInfo(final TrafficModel p_baseModel, final int p_classTag,
			final Context p_context) throws valneZaException {
		try {
			// Same endpoint as the incident fetch but with the fixed category ids 71,72, so no
			// preference is read.
			String m_url = "https://incidents.example/v1/Incident/GetWebmapIncidents/0.000000/0.000000/48.000000/12.588616/"
					+ "71,72" + "/" + CommonUtils.getSelectedLanguage(p_context);
			String m_jsonString = HttpHelper.getData(m_url, p_context, null, true);
			CustomLogHandler.printInfolog(TAG, "====Response===" + m_jsonString);
			Gson m_gson = new GsonBuilder().setFieldNamingStrategy(new ViasuisseFieldNamePolicy()).create();
			Type m_listType = new TypeToken<List<ParkingDataVo>>() {
			}.getType();
			List<Listable> m_parkingDataList = m_gson.fromJson(m_jsonString, m_listType);
			// Only the parking list of the model is set here; the incident and webcam lists are
			// not touched by this call.
			p_baseModel.setParkingDataList((ArrayList<Listable>) m_parkingDataList);
			p_baseModel.consume();
		} catch (valneZaException e) {
			throw new valneZaException(e.getErrorMessage(), 1, e);
		} catch (Throwable e) {
			throw new valneZaException(p_context.getString(R.string.android_operation_failed),
					1, e);
		}
	}

	/**
	 * This method is used to get Webcam data from server.
	 * 
	 * @param p_baseModel
	 *            TrafficModel holds the data fetched from server.
	 * @param p_classTag
	 *            Class Tag for model stack.
	 * @param p_context
	 *            Context
	 * @throws valneZaException
	 */
	public static synchronized void getWebcamData(final TrafficModel p_baseModel, final int p_classTag,
			final Context p_context) throws valneZaException {
		try {
			TokenManager.getInstance().getTokenIfNeeded(p_context, new TokenManager.OnActionListener() {
				public void doAction() throws valneZaException {
					getWebcamDataUsingTokenInfo(p_baseModel, p_classTag, p_context);
				}
			});
		} catch (valneZaException e) {
			throw new valneZaException(e.getErrorMessage(), 1, e);
		} catch (Throwable e) {
			throw new valneZaException(p_context.getString(R.string.android_operation_failed),
					1, e);
		}
	}

	/**
	 * This method is used to get Webcam data from server.
	 * 
	 * @param p_baseModel
	 *            TrafficModel holds the data fetched from server.
	 * @param p_classTag
	 *            Class Tag for model stack.
	 * @param p_context
	 *            Context
	 * @throws valneZaException
	 */
	private static void getWebcamDataUsingTokenInfo(final TrafficModel p_baseModel, final int p_classTag,
			final Context p_context) throws valneZaException {
		try {
			// The fixed category 80 selects webcam entries. As in the parking fetch, only the
			// response is logged, not the URL.
			String m_url = "https://incidents.example/v1/Incident/GetWebmapIncidents/0.000000/0.000000/48.000000/12.588616/"
					+ "80" + "/" + CommonUtils.getSelectedLanguage(p_context);
			String m_jsonString = HttpHelper.getData(m_url, p_context, null, true);
			CustomLogHandler.printInfolog(TAG, "====Response===" + m_jsonString);

			Gson m_gson = new GsonBuilder().setFieldNamingStrategy(new ViasuisseFieldNamePolicy()).create();
			Type m_listType = new TypeToken<List<WebcamDataVO>>() {
			}.getType();
			// Elements are mapped as WebcamDataVO and stored through setWebcamDataList before the
			// model is consumed.
			List<Listable> m_webcamDataList = m_gson.fromJson(m_jsonString, m_listType);
			p_baseModel.setWebcamDataList((ArrayList<Listable>) m_webcamDataList);
			p_baseModel.consume();
		} catch (valneZaException e) {
			throw new valneZaException(e.getErrorMessage(), 1, e);
		} catch (Throwable e) {
			throw new valneZaException(p_context.getString(R.string.android_operation_failed),
					1, e);
		}
	}

	/**
	 * To send the report to the URL
	 * 
	 * @param p_baseModel
	 *            TrafficModel containing all the Model Data.
	 * @param p_postData
	 *            Report Data
	 * @param p_context
	 * 
	 * @throws valneZaException
	 */
	public static void sendReport(final TrafficModel p_baseModel, String p_postData, final Context p_context)
			throws valneZaException {
		try {
			String m_url = "http://reports.example/upload/report_upload_android.php";
			// Posts p_postData to a fixed upload address with false as the last flag, without
			// going through TokenManager. The raw response text is stored on the model for the
			// caller to interpret.
			String m_response = HttpHelper.getData(m_url, p_context, p_postData, false);
			CustomLogHandler.printInfolog(TAG, "====Response===" + m_response);
			p_baseModel.setSendReportResponse(m_response);
			p_baseModel.consume();
		} catch (valneZaException e) {
			throw new valneZaException(e.getErrorMessage(), 1, e);
		} catch (Throwable e) {
			throw new valneZaException(p_context.getString(R.string.android_operation_failed),
					1, e);
		}
	}

	/**
	 * To add it to favorite parking locations.
	 * 
	 * @param p_baseModel
	 * @param p_favoritesVo
	 * @param p_context
	 * @throws valneZaException
	 */
	public static void addToParkingFavorite(final TrafficModel p_baseModel, ParkingFavoritesVo p_favoritesVo,
			final Context p_context) throws valneZaException {
		try {
			ParkingFavoritesDao m_favoritesDao = new ParkingFavoritesDao(p_context);
			long m_rowId = m_favoritesDao.insertFavoritesData(p_favoritesVo);

			// The bookmark status reports whether the insert worked: a row id of -1 counts as
			// failure (false), and any other id as success (true).
			if (m_rowId == -1)
				p_baseModel.setBookmarkstatus(false);
			else
				p_baseModel.setBookmarkstatus(true);
		} catch (valneZaException e) {
			throw new valneZaException(e.getErrorMessage(), 1, e);
		} catch (Throwable e) {
			throw new valneZaException(p_context.getString(R.string.android_operation_failed),
					1, e);
		}
		// consume() sits after the try, so it runs only when no exception escaped; both catch
		// blocks always rethrow.
		p_baseModel.consume();
	}

	/**
	 * To add it to favorite webcam locations
	 * 
	 * @param p_baseModel
	 * @param p_webCamFavoritesVo
	 * @param p_context
	 * @throws valneZaException
	 */
	public static void addToWebcamFavorite(final TrafficModel p_baseModel, WebCamFavoritesVo p_webCamFavoritesVo,
			final Context p_context) throws valneZaException {
		try {
			WebCamFavoritesDao m_webCamFavoritesDao = new WebCamFavoritesDao(p_context);
			long m_rowId = m_webCamFavoritesDao.insertWebCameFavoritesData(p_webCamFavoritesVo);

			if (m_rowId == -1)
				p_baseModel.setBookmarkstatus(false);
			else
				p_baseModel.setBookmarkstatus(true);
		} catch (valneZaException e) {
			throw new valneZaException(e.getErrorMessage(), 1, e);
		} catch (Throwable e) {
			throw new valneZaException(p_context.getString(R.string.android_operation_failed),
					1, e);
		}
		p_baseModel.consume();
	}

	/**
	 * To remove the location from favorite parking list.
	 * 
	 * @param p_baseModel
	 * @param p_favoritesVo
	 * @param p_context
	 * @throws valneZaException
	 */
	public static void deleteFromParkingFavorite(final TrafficModel p_baseModel, ParkingFavoritesVo p_favoritesVo,
			final Context p_context) throws valneZaException {
		try {
			ParkingFavoritesDao m_favoritesDao = new ParkingFavoritesDao(p_context);
			// Rows are matched on the sName column alone, so every favorite with that name is
			// removed, not only one matching the whole VO.
			int m_rowsDeleted = m_favoritesDao.deleteFavoritesData(new String[] { "sName" },
					new String[] { p_favoritesVo.getName() });

			// Here true means at least one row was deleted, so after a delete it signals success,
			// not that the item is still bookmarked. Deleting a name that is not stored gives
			// false.
			if (m_rowsDeleted > 0) {
				p_baseModel.setBookmarkstatus(true);
			} else {
				p_baseModel.setBookmarkstatus(false);
			}
		} catch (valneZaException e) {
			throw new valneZaException(e.getErrorMessage(), 1, e);
		} catch (Throwable e) {
			// Unexpected errors are logged before being rethrown; the valneZaException branch
			// above rethrows without logging.
			CustomLogHandler.printErrorlog(e);
			throw new valneZaException(p_context.getString(R.string.android_operation_failed),
					1, e);
		}

		p_baseModel.consume();
	}

	/**
	 * To remove it from favorite list of webcam
	 * 
	 * @param p_baseModel
	 * @param p_webCamFavoritesVo
	 * @param p_context
	 * @throws valneZaException
	 */
	public static void deleteFromWebcamFavorite(final TrafficModel p_baseModel, WebCamFavoritesVo p_webCamFavoritesVo,
			final Context p_context) throws valneZaException {
		try {
			WebCamFavoritesDao m_webCamFavoritesDao = new WebCamFavoritesDao(p_context);
			int m_rowsDeleted = m_webCamFavoritesDao.deleteWebCameFavoritesData(new String[] { "sName" },
					new String[] { p_webCamFavoritesVo.getName() });

			if (m_rowsDeleted > 0) {
				p_baseModel.setBookmarkstatus(true);
			} else {
				p_baseModel.setBookmarkstatus(false);
			}
		} catch (Throwable e) {
			// This method has only a Throwable catch, so even a valneZaException from the DAO
			// loses its own message and surfaces as android_operation_failed.
			CustomLogHandler.printErrorlog(e);
			throw new valneZaException(p_context.getString(R.string.android_operation_failed),
					1, e);
		}

		p_baseModel.consume();
	}

	/**
	 * This method is used to get news feed data for news page
	 * 
	 * @param p_model
	 * @param p_classTag
	 * @param p_context
	 * @throws valneZaException
	 */
	public static void getFeedDataFromServer(final NewsFeedModel p_model, final int p_classTag, Context p_context)
			throws valneZaException {
		try {
			ArrayList<Listable> m_newsFeedList = new ArrayList<Listable>();

			// Get the XML using parser and populate it to List Object
			FeedParser m_feedParser = new FeedParser(p_context);
			String m_feedUrl = p_context.getString(R.string.feed_url);
			// The parser receives the model as well as the feed URL read from string resources.
			ArrayList<FeedItemVo> m_feedDataList = m_feedParser.fetchFeedData(m_feedUrl, p_model);
			// A null or empty result leaves whatever list the model already held, yet consume()
			// below is still called.
			if (m_feedDataList != null && m_feedDataList.size() > 0) {
				p_model.setFeedDataList(m_feedDataList);
			}
		} catch (Throwable p_e) {
			CustomLogHandler.printErrorlog(p_e);
			// Feed failures use the android_unable_to_read_data message instead of the generic
			// operation-failed text.
			throw new valneZaException(p_context.getString(R.string.android_unable_to_read_data),
					1, p_e);
		}
		p_model.consume();
	}

	/**
	 * This method is used to build the URL of the traffic tile image shown
	 * as overlay on the map
	 * 
	 * @param p_model
	 * @param p_trafficTileData
	 * @param p_context
	 * @throws valneZaException
	 */
	public static void getTileBitmapFromServer(final TrafficModel p_model, final TrafficTileData p_trafficTileData,
			final Context p_context) throws valneZaException {

		// The map's pixel size is sent later as width and height, so the returned tile matches the
		// map view.
		int m_mapWidth = p_trafficTileData.getMapWidth();
		int m_mapHeight = p_trafficTileData.getMapHeight();
		// A fresh security token is requested on every call, outside TokenManager.
		InrixAuthTokenParser m_inrixAuthTokenParser = new InrixAuthTokenParser(p_context);

		try {
			// Getting the Auth Token from the INRIXAuthtokenParser class

			String m_inrixAuthTokenUrl = "http://api.inrix.com/traffic/inrix.ashx"
					+ "action=GetSecurityToken"
					+ "&consumerid=YOUR_CONSUMER_ID"
					+ "&vendorid=YOUR_VENDOR_ID";
			String m_inrixAuthToken = m_inrixAuthTokenParser.fetchInrixAuthToken(m_inrixAuthTokenUrl);

			// Creating the values to be encoded in the URL String
			String m_topLeftBounds = p_trafficTileData.getMapLatLngBounds().northeast.latitude + "|"
					+ p_trafficTileData.getMapLatLngBounds().northeast.longitude;
			String m_bottomRightBounds = p_trafficTileData.getMapLatLngBounds().southwest.latitude + "|"
					+ p_trafficTileData.getMapLatLngBounds().southwest.longitude;
			// Pen width grows with density: a scale of 4.0 (640 dpi) gives 16, 3.0 (480 dpi) gives
			// 12, and every other density gives 8, including unlisted ones that return 0. The
			// value is written into the static ViasuisseConstants.INRIX_PENWIDTH, so it persists
			// for later readers of that field.
			if (getDPscale(p_context) == 4)
				ViasuisseConstants.INRIX_PENWIDTH = "16";
			else if (getDPscale(p_context) == 3)
				ViasuisseConstants.INRIX_PENWIDTH = "12";
			else
				ViasuisseConstants.INRIX_PENWIDTH = "8";

			// Appending values to be sent to the REST API
			String m_tileBitmapUrl = "http://eu.tts.inrix.com/V3/Tiles/Tile.ashx";

			// Parameters are appended in a fixed order. Opacity and frcLevel come from
			// ViasuisseConstants; the corners, size and token come from this call.
			m_tileBitmapUrl += "action=GetMapTile";
			m_tileBitmapUrl += "&corner1=" + m_topLeftBounds;
			m_tileBitmapUrl += "&corner2=" + m_bottomRightBounds;

			m_tileBitmapUrl += "&coverage=8"
					+ "&format=png";
			m_tileBitmapUrl += "&layers=T&opacity="
					+ ViasuisseConstants.INRIX_OPACITY;
			m_tileBitmapUrl += "&speedBucketId=54135";
			m_tileBitmapUrl += "&penWidth="
					+ ViasuisseConstants.INRIX_PENWIDTH + "&GeoId=5";
			m_tileBitmapUrl += "&frcLevel="
					+ ViasuisseConstants.INRIX_FRCLEVEL;
			m_tileBitmapUrl += "&width=" + m_mapWidth;
			m_tileBitmapUrl += "&height=" + m_mapHeight;
			m_tileBitmapUrl += "&token=" + m_inrixAuthToken;
			// Only the finished URL is stored on the model; no image is downloaded here.
			p_model.setTileURL(m_tileBitmapUrl);
		} catch (Throwable e) {
			CustomLogHandler.printErrorlog(e);
			throw new valneZaException(p_context.getString(R.string.android_operation_failed),
					1, e);

		}
		// consume() runs only when setTileURL was reached without an exception.
		p_model.consume();
	}

	/**
	 * Returns the display scale factor for the screen density, 0 for
	 * densities not listed.
	 * 
	 * @param p_context
	 * @return scale factor
	 */
	public static float getDPscale(Context p_context) {
		float m_dpScale = 0.0F;
		// densityDpi is matched exactly against the standard buckets, with 160 as scale 1.0. For
		// example, 480 gives 480/160 = 3.0, while an in-between value such as 420 falls to
		// default.
		switch (p_context.getResources().getDisplayMetrics().densityDpi) {
		case 120:
			m_dpScale = 0.5F;
			break;
		case 160:
			m_dpScale = 1.0F;
			break;
		case 240:
			m_dpScale = 1.5F;
			break;
		case 320:
			m_dpScale = 2.0F;
			break;
		case 480:
			m_dpScale = 3.0F;
			break;
		case 640:
			m_dpScale = 4.0F;
			break;
		default:
			break;
		}
		return m_dpScale;
	}
}
