package com.valneZa.viasuisse.controller;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.valneZa.fw.controller.Controller;
import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.valneZaException;
import com.valneZa.viasuisse.dao.ViasuisseDao;
import com.valneZa.viasuisse.model.NewsFeedModel;

/**
 * News Feed Controller
 *
 */
public class NewsFeedController extends Controller {
	// Model object
	private NewsFeedModel m_newsFeedModel;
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
	 *            The NewsFeedModel object
	 * @param p_context
	 *            The context
	 */
	public NewsFeedController(NewsFeedModel p_model, Context p_context) {
		m_newsFeedModel = p_model;
		m_context = p_context;
		// Each controller owns its own worker thread, so requests run one after another off the
		// calling thread.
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

		// Work is queued to the worker looper; posts made after dispose quit the looper are
		// dropped.
		m_workerHandler.post(new Runnable() {

			@Override
			public void run() {
				performAction(p_what, p_data, p_context);
			}
		});
		// Always false, because the result arrives later through the model and not from this call.
		return false;
	}

	/**
	 * Runs on the worker thread. The message code is stored on the model before the call so
	 * listeners can tell which request finished.
	 */
	public void performAction(int p_what, Object p_data, Context p_context) {

		try {
			// set the message
			m_newsFeedModel.setMessage(p_what);

			switch (p_what) {
			// Code 8 loads the feed from the server with the constructor context, not the one
			// passed in.
			case 8:

				// get data from server
				ViasuisseDao.getFeedDataFromServer(m_newsFeedModel, 0,
						m_context);
				break;

			default:
				break;
			}
		} catch (valneZaException iae) {
			if (m_newsFeedModel != null) {
				// The model is locked while the error fields and consume are set, so observers see
				// the error and its code together.
				synchronized (m_newsFeedModel) {

					// set the exception so that we can react with it in the
					// model
					m_newsFeedModel.setException(iae);
					// set the error code so that we can react with it in the
					// model
					m_newsFeedModel.setErrorCode(iae.getErrorCode());
					// consume the model
					m_newsFeedModel.consume();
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
			// Quitting ends the worker thread; queued actions that have not run are discarded.
			m_workerThread.getLooper().quit();
		}
	}
}
