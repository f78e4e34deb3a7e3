/*
 * Shows one car park and lets the user add it to or remove it from the favourites. onCreate copies
 * the "PARKING_DATA" extra into m_parkingFavoritesVo, which both fills the views and is the
 * payload sent to VerkehrController: message 3 makes the park a favourite, message 4 removes it,
 * and removal first asks for confirmation. The controller answers through the shared TrafficModel.
 * onChange posts the answer to the main thread, closes the progress dialog, and on success swaps
 * the two buttons and sets m_changed. m_changed becomes the result given on back, and the
 * controller is disposed in onDestroy.
 */
package com.valneZa.viasuisse.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valneZa.fw.activity.ActivityHelper;
import com.valneZa.fw.activity.OnChangeListener;
import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.controller.VerkehrController;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.model.TrafficModel;
import com.valneZa.viasuisse.vo.DictionaryParkingVo;
import com.valneZa.viasuisse.vo.FavoritenDataVo;
import com.valneZa.viasuisse.vo.ParkingDataVo;
import com.valneZa.viasuisse.vo.ParkingFavoritesVo;

import java.io.Serializable;

/**
 * One car park: its name, address, free places and last update, and its favourite mark. Opened
 * with "PARKING_DATA", a ParkingDataVo or a FavoritenDataVo; returns RESULT_OK when the
 * favourite mark changed.
 */
public class ParkingDetailActivity extends BaseActivity implements OnChangeListener<TrafficModel> {
	private static final String TAG = ParkingDetailActivity.class.getSimpleName();

	private VerkehrController m_controller;
	private TrafficModel m_model;
	/**
	 * Created in onCreate on the main thread, so the runnables posted from onChange touch the
	 * views on that thread.
	 */
	private Handler m_handler;
	/**
	 * Single source for the views and for both add and remove requests. Its favourite flag is kept
	 * in step with the buttons after each successful answer.
	 */
	private ParkingFavoritesVo m_parkingFavoritesVo;
	private TextView m_tvFavorite;
	private TextView m_tvUnFavorite;
	private boolean m_changed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.parking_detail_layout);
		getSupportActionBar().setTitle(getString(R.string.Parking));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		m_handler = new Handler();
		m_model = new TrafficModel();
		// The listener is registered before any request can be sent, so every answer for messages
		// 3 and 4 reaches onChange.
		m_model.addListener(this);
		m_controller = new VerkehrController(m_model, this);

		Serializable m_data = getIntent().getExtras().getSerializable("PARKING_DATA");
		DictionaryParkingVo m_dictionary;
		m_parkingFavoritesVo = new ParkingFavoritesVo();
		// A FavoritenDataVo comes from the favourites list. Any other extra is cast to
		// ParkingDataVo, and both are read into the same fields.
		if (m_data instanceof FavoritenDataVo) {
			FavoritenDataVo m_favorite = (FavoritenDataVo) m_data;
			m_parkingFavoritesVo.setName(m_favorite.getName());
			m_parkingFavoritesVo.setCatId(m_favorite.getCatID());
			m_parkingFavoritesVo.setIsFavorite(m_favorite.isFavorite());
			m_dictionary = m_favorite.getDictionary();
		} else {
			ParkingDataVo m_parking = (ParkingDataVo) m_data;
			m_parkingFavoritesVo.setName(m_parking.getName());
			m_parkingFavoritesVo.setCatId(m_parking.getCatID());
			m_parkingFavoritesVo.setIsFavorite(m_parking.isFavorite());
			m_dictionary = m_parking.getDictionary();
		}
		// Without a dictionary, the address, zip code, city and free slots stay unset, and the
		// last-updated view keeps its layout text.
		if (m_dictionary != null) {
			m_parkingFavoritesVo.setAddress(m_dictionary.getAddress());
			m_parkingFavoritesVo.setZipcode(m_dictionary.getZipCode());
			m_parkingFavoritesVo.setCity(m_dictionary.getCity());
			m_parkingFavoritesVo.setFreeSlots(m_dictionary.getFreeSlots());
			((TextView) findViewById(R.id.pda_tvLastUpdated)).setText(getString(R.string.LastUpdated) + ": "
					+ (m_dictionary.getLastUpdated() != null ? m_dictionary.getLastUpdated() : ""));
		}

		((ImageView) findViewById(R.id.pda_ivCategory)).setImageDrawable(
				CommonUtils.getDrawablefromIDListe(this, CommonUtils.PARKING_DRAWABLE_ID));
		((TextView) findViewById(R.id.pda_tvName)).setText(m_parkingFavoritesVo.getName());
		((TextView) findViewById(R.id.pda_tvAddress)).setText(m_parkingFavoritesVo.getAddress() + "\n"
				+ m_parkingFavoritesVo.getZipcode() + " " + m_parkingFavoritesVo.getCity());
		((TextView) findViewById(R.id.pda_tvFreeSlots)).setText(getString(R.string.FreePlaces) + ": "
				+ m_parkingFavoritesVo.getFreeSlots());

		m_tvFavorite = (TextView) findViewById(R.id.pda_tvFavorite);
		m_tvUnFavorite = (TextView) findViewById(R.id.pda_tvUnFavorite);
		// Exactly one of the two buttons is visible at any time, matching the current favourite
		// flag.
		showFavorite(m_parkingFavoritesVo.isFavorite());
		m_tvFavorite.setOnClickListener(new View.OnClickListener() {
			public void onClick(View p_v) {
				try {
					// The progress dialog is shown before the request and is closed again in
					// onChange, on success or error.
					ActivityHelper.showProgressDialog(ParkingDetailActivity.this, getString(R.string.ProgressViewLoading), true);
					m_controller.handleMessage(3, m_parkingFavoritesVo, ParkingDetailActivity.this);
				} catch (Throwable p_e) {
					CustomLogHandler.printErrorlog(p_e);
				}
			}
		});
		m_tvUnFavorite.setOnClickListener(new View.OnClickListener() {
			public void onClick(View p_v) {
				// Nothing is sent here. Confirming the dialog calls deleteFromFavorite, which
				// sends message 4.
				ActivityHelper.showYesNoDialog(ParkingDetailActivity.this, getString(R.string.RemoveFavoriteAlertTitle),
						getString(R.string.RemoveFromFavorite), false);
			}
		});
	}

	/**
	 * INVISIBLE rather than GONE keeps each button's space in the layout, so the screen does not
	 * shift when they swap.
	 */
	private void showFavorite(boolean p_isFavorite) {
		m_tvUnFavorite.setVisibility(p_isFavorite ? View.VISIBLE : View.INVISIBLE);
		m_tvFavorite.setVisibility(p_isFavorite ? View.INVISIBLE : View.VISIBLE);
	}

	/** Called back by the confirmation dialog. */
	public void deleteFromFavorite() {
		try {
			ActivityHelper.showProgressDialog(this, getString(R.string.ProgressViewLoading), true);
			m_controller.handleMessage(4, m_parkingFavoritesVo, this);
		} catch (Throwable p_e) {
			CustomLogHandler.printErrorlog(p_e);
		}
	}

	public void onChange(final TrafficModel p_model) {
		// The model may carry answers to other messages. Only the add (3) and remove (4) answers
		// are handled here.
		if (p_model.getMessage() != 3 && p_model.getMessage() != 4) return;
		m_handler.post(new Runnable() {
			public void run() {
				try {
					ActivityHelper.dismissProgressDialog();
					// Error code 1 is shown to the user and code 2 is only logged. Both are reset
					// to 0, so a later change on the same model does not report the old error
					// again.
					if (p_model.getErrorCode() == 1) {
						ActivityHelper.handleModelErrors(ParkingDetailActivity.this, ParkingDetailActivity.this,
								getString(R.string.app_name), p_model);
						p_model.setErrorCode(0);
					} else if (p_model.getErrorCode() == 2) {
						CustomLogHandler.printErrorlog(p_model.getException());
						p_model.setErrorCode(0);
					} else if (p_model.isBookmarkstatus()) {
						boolean m_isFavorite = p_model.getMessage() == 3;
						m_parkingFavoritesVo.setIsFavorite(m_isFavorite);
						showFavorite(m_isFavorite);
						m_changed = true;
					}
				} catch (Throwable p_e) {
					CustomLogHandler.printErrorlog(p_e);
				}
			}
		});
	}

	public void clearView() {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem p_item) {
		if (p_item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(p_item);
	}

	@Override
	public void onBackPressed() {
		// RESULT_OK tells the list screen that a favourite mark changed while this screen was
		// open.
		setResult(m_changed ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// The controller is disposed before the activity is torn down.
		m_controller.dispose();
		super.onDestroy();
	}
}
