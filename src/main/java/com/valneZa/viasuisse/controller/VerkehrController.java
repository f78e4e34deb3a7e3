package com.valneZa.viasuisse.controller;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.valneZa.fw.controller.Controller;
import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.valneZaException;
import com.valneZa.viasuisse.dao.ViasuisseDao;
import com.valneZa.viasuisse.model.TrafficModel;
import com.valneZa.viasuisse.utils.HockeyAppUtils;
import com.valneZa.viasuisse.vo.ParkingFavoritesVo;
import com.valneZa.viasuisse.vo.TrafficTileData;
import com.valneZa.viasuisse.vo.WebCamFavoritesVo;

/**
 * Verkehr Controller
 *
 */
public class VerkehrController extends Controller {
	// Model object
	private TrafficModel m_verkehrModel;
	// Context
	private Context m_context = null;
	// Handler
	private Handler m_workerHandler;
	// Handler thread
	private HandlerThread m_workerThread;

	/**
	 * Constructor of the class
	 * 
	 * @param p_model
	 *            The TrafficModel object
	 * @param p_context
	 *            The context
	 */
	public VerkehrController(TrafficModel p_model, Context p_context) {
		m_verkehrModel = p_model;
		m_context = p_context;
		// The worker thread is started here and lives until dispose quits its looper.
		m_workerThread = new HandlerThread("Unlocked Save Thread");
		m_workerThread.start();
		m_workerHandler = new Handler(m_workerThread.getLooper());
	}

	/**
	 * Call this method to perform the registered user action
	 * 
	 * @param p_context
	 *            The context object - for access to resources and database
	 */
	@Override
	protected boolean doAction(final int p_what, final Object p_data, final Context p_context) {

		// All actions run one at a time in posting order, so a favorite add and delete keep their
		// order.
		m_workerHandler.post(new Runnable() {

			@Override
			public void run() {
				performAction(p_what, p_data, p_context);
			}
		});
		// Always false; results and errors are delivered through the traffic model.
		return false;
	}

	/**
	 * p_data must match the type the case casts to; a wrong type causes a ClassCastException,
	 * which is caught only as a logged Throwable, and the model is never consumed.
	 */
	public void performAction(int p_what, Object p_data, Context p_context) {

		try {
			// set the message
			m_verkehrModel.setMessage(p_what);

			switch (p_what) {
			case 1:

				// get data from server

				ViasuisseDao.getVerkehrData(m_verkehrModel, 0, m_context);
				break;
			case 2:
				// get data from server

				ViasuisseDao.getParkingData(m_verkehrModel, 0, m_context);
				break;

			// Favorite changes use the passed context; server fetches use the stored one.
			case 3:
				// add to favorite
				ViasuisseDao.addToParkingFavorite(m_verkehrModel,
						(ParkingFavoritesVo) p_data, p_context);
				break;
			case 4:
				// delete from favorite
				ViasuisseDao.deleteFromParkingFavorite(m_verkehrModel,
						(ParkingFavoritesVo) p_data, p_context);
				break;

			case 5:
				// get data from server

				ViasuisseDao.getWebcamData(m_verkehrModel, 0, m_context);
				break;
			case 6:
				// add to favorite
				ViasuisseDao.addToWebcamFavorite(m_verkehrModel,
						(WebCamFavoritesVo) p_data, p_context);
				break;
			case 7:
				// delete from favorite
				ViasuisseDao.deleteFromWebcamFavorite(m_verkehrModel,
						(WebCamFavoritesVo) p_data, p_context);
				break;
			// Code 11 expects p_data to be the report text.
			case 11:
				// send the report
				ViasuisseDao.sendReport(m_verkehrModel, (String) p_data,
						m_context);
				break;

			// Code 13 expects p_data to be a TrafficTileData.
			case 13:
				// get the tile bitmap from server
				ViasuisseDao.getTileBitmapFromServer(m_verkehrModel,
						(TrafficTileData) p_data, m_context);
				break;
			
			default:
				break;
			}
		} catch (valneZaException iae) {
			if (m_verkehrModel != null) {
				// Error fields are set under the model lock, so consume sees a consistent
				// exception and error code.
				synchronized (m_verkehrModel) {

					// The cause is reported before the model is consumed.
					HockeyAppUtils.submitCachedErrorEx(iae.getCause());

					// set the exception so that we can react with it in the
					// model
					m_verkehrModel.setException(iae);
					// set the error code so that we can react with it in the
					// model
					m_verkehrModel.setErrorCode(iae.getErrorCode());
					// consume the model
					m_verkehrModel.consume();
				}
			}
		} catch (Throwable te) {
			// print the error
			CustomLogHandler.printErrorlog(te);
		}
	}

	/**
	 * dispose method - use this to shut down handlers and threads
	 */
	@Override
	public void dispose() {
		// quit the looper
		if (m_workerThread != null && m_workerThread.getLooper() != null) {
			m_workerThread.getLooper().quit();
		}
	}
}
