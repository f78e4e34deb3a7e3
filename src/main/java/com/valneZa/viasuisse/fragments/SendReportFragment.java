/*
 * Lets the user build a traffic report from three groups of check boxes, store each selection in
 * preferences, and send it along with name, phone number and up to three recent locations.
 * onCreateView creates a TrafficModel, registers this fragment as its listener and hands the model
 * to a VerkehrController. A tap on the report area goes through sendReport and optional dialogs to
 * checkForvalidate, which builds the post string and passes it to sendReportOnServer. The
 * controller is sent message 11, and the result comes back through onChange, which shows the
 * outcome on the main thread. clearView unregisters the listener and disposes the controller.
 */
package com.valneZa.viasuisse.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valneZa.fw.activity.ActivityHelper;
import com.valneZa.fw.activity.OnChangeListener;
import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.io.HttpHelper;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.activities.ViasuisseDrawerActivity;
import com.valneZa.viasuisse.controller.VerkehrController;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.core.ViasuisseConstants;
import com.valneZa.viasuisse.model.TrafficModel;
import com.valneZa.viasuisse.vo.LocationVo;

import java.util.LinkedList;

/**
 * Listens to its own TrafficModel, so controller results arrive through onChange rather than as
 * return values.
 */
public class SendReportFragment extends BaseFragment implements
		OnChangeListener<TrafficModel> {
	protected static final String TAG = SendReportFragment.class
			.getSimpleName();

	@Override
	public void onCreate(final Bundle p_savedInstanceState) {
		super.onCreate(p_savedInstanceState);
		// The options menu is enabled only when IS_RESTARTED is set, the same flag that decides in
		// onCreateView whether any view is built.
		if (ViasuisseConstants.IS_RESTARTED) {
			setHasOptionsMenu(true);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	private View m_view;
	/**
	 * Last post string built by checkForvalidate; it is kept so onAskLater and onNeverAsk can send
	 * it after a dialog. It stays null until checkForvalidate has run once.
	 */
	private String m_postData = null;
	/**
	 * Created in onCreateView, which runs on the main thread, so runnables posted from onChange
	 * run there too.
	 */
	private Handler m_handler;
	private TrafficModel m_model;
	private VerkehrController m_controller;

	private CheckBox m_cbSelectCongestion = null;
	private CheckBox m_cbSelectHaltingTraffic = null;
	private CheckBox m_cbSelectFreeRides = null;

	private CheckBox m_cbSelectIcehydroplaning = null;
	private CheckBox m_cbSelectFogVisiblity = null;
	private CheckBox m_cbAccident = null;
	private CheckBox m_cbSelectObjectOnRoad = null;

	private CheckBox m_cbSelectMyDirection = null;
	private CheckBox m_cbSelectOppositeDirection = null;
	private CheckBox m_cbSelectBothDirection = null;

	private TextView m_tvFAQ = null;

	private RelativeLayout m_mainfaultreport = null;
	private RelativeLayout m_mainfaultreporter = null;

	@Override
	public String getAnalyticsEventName() {
		return "Staumelder";
	}

	@Override
	public View onCreateView(final LayoutInflater p_inflater,
			final ViewGroup p_container, final Bundle p_savedInstanceState) {

		// Without the flag, no layout is inflated, so every view field below stays null and no
		// listeners are attached.
		if (!ViasuisseConstants.IS_RESTARTED) {
			return null;
		}

		m_view = p_inflater
				.inflate(R.layout.send_report_layout, p_container, false);

		m_handler = new Handler();

		m_model = new TrafficModel();
		// The listener is registered before the controller receives the model, so no result from
		// the controller can be missed.
		m_model.addListener(this);

		m_controller = new VerkehrController(m_model, getActivity());

		m_cbSelectCongestion = (CheckBox) m_view
				.findViewById(R.id.cl_cbSelectCongestion);
		m_cbSelectHaltingTraffic = (CheckBox) m_view
				.findViewById(R.id.cl_cbSelectHaltingTraffic);
		m_cbSelectFreeRides = (CheckBox) m_view
				.findViewById(R.id.cl_cbSelectFreeRides);

		m_cbSelectIcehydroplaning = (CheckBox) m_view
				.findViewById(R.id.cl_cbSelectIcehydroplaning);
		m_cbSelectFogVisiblity = (CheckBox) m_view
				.findViewById(R.id.cl_cbSelectFogVisiblity);
		m_cbSelectObjectOnRoad = (CheckBox) m_view
				.findViewById(R.id.cl_cbSelectObjectOnRoad);
		m_cbAccident = (CheckBox) m_view.findViewById(R.id.sr_cbAccident);

		m_cbSelectMyDirection = (CheckBox) m_view
				.findViewById(R.id.cl_cbSelectMyDirection);
		m_cbSelectOppositeDirection = (CheckBox) m_view
				.findViewById(R.id.cl_cbSelectOppositeDirection);
		m_cbSelectBothDirection = (CheckBox) m_view
				.findViewById(R.id.cl_cbSelectBothDirection);

		m_tvFAQ = (TextView) m_view.findViewById(R.id.sr_tvFAQ);

		m_mainfaultreport = (RelativeLayout) m_view
				.findViewById(R.id.rl_mainfaultreport);
		m_mainfaultreporter = (RelativeLayout) m_view
				.findViewById(R.id.rl_mainfaultreporter);

		// Restoring before attaching listeners matters little, because setChecked does not fire
		// click listeners, so restoring never writes the preferences back.
		checkLastSelectedCheckBoxes();
		setListeners();

		return m_view;
	}

	/**
	 * On an absent SIM, shows a dialog and does nothing else. In every other SIM state, it logs an
	 * analytics event carrying the number and opens the dialer with a tel: URI. ACTION_DIAL only
	 * pre-fills the number; it does not place the call.
	 */
	private void call(final String p_number) {
		TelephonyManager telMgr = (TelephonyManager) getActivity()
				.getSystemService(Context.TELEPHONY_SERVICE);
		int simState = telMgr.getSimState();
		switch (simState) {
		case TelephonyManager.SIM_STATE_ABSENT:
			CommonUtils.showDialog(getActivity(),
					getString(R.string.android_no_sim),
					4, false);
			break;

		default:
			try {
				CommonUtils.sendGoogleAnalyticsForEventAction(getActivity(),
						"Staumelder", p_number);
				Intent m_callIntent = new Intent(Intent.ACTION_DIAL);
				m_callIntent.setData(Uri.parse("tel:" + p_number));
				startActivity(m_callIntent);
			} catch (ActivityNotFoundException activityException) {
			}

			break;
		}

	}

	/**
	 * Each box passes a fixed index to checkUncheckOtherCheckBox: 0 to 2 for traffic flow, 3 to 6
	 * for hazards (ice, fog, object, accident) and 7 to 9 for direction. These indices must stay
	 * in step with the branches there.
	 */
	private void setListeners() {
		m_cbSelectCongestion.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				checkUncheckOtherCheckBox(0,
						m_cbSelectCongestion.isChecked());
			}
		});

		m_cbSelectHaltingTraffic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				checkUncheckOtherCheckBox(1,
						m_cbSelectHaltingTraffic.isChecked());
			}
		});

		m_cbSelectFreeRides.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				checkUncheckOtherCheckBox(2,
						m_cbSelectFreeRides.isChecked());
			}
		});

		m_cbSelectIcehydroplaning.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				checkUncheckOtherCheckBox(3,
						m_cbSelectIcehydroplaning.isChecked());
			}
		});

		m_cbSelectFogVisiblity.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				checkUncheckOtherCheckBox(4,
						m_cbSelectFogVisiblity.isChecked());
			}
		});

		m_cbSelectObjectOnRoad.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				checkUncheckOtherCheckBox(5,
						m_cbSelectObjectOnRoad.isChecked());
			}
		});

		m_cbAccident.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				checkUncheckOtherCheckBox(6, m_cbAccident.isChecked());
			}
		});

		m_cbSelectMyDirection.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				checkUncheckOtherCheckBox(7,
						m_cbSelectMyDirection.isChecked());
			}
		});

		m_cbSelectOppositeDirection.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				checkUncheckOtherCheckBox(8,
						m_cbSelectOppositeDirection.isChecked());
			}
		});

		m_cbSelectBothDirection.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				checkUncheckOtherCheckBox(9,
						m_cbSelectBothDirection.isChecked());
			}
		});

		m_mainfaultreport.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				sendReport();
			}
		});

		m_mainfaultreporter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				call("0800 000 000");
			}
		});

		m_tvFAQ.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				((ViasuisseDrawerActivity) getActivity()).startFAQActivity();
			}
		});
	}

	/**
	 * Indices 0 to 2 and 7 to 9 act like radio groups. p_isChecked is ignored for them, and the
	 * clicked box is forced back on. For example, tapping the already checked congestion box
	 * toggles it off, then index 0 re-checks it, so one box per group always stays selected.
	 * Indices 3 to 6 are independent toggles that store 1 or 0.
	 */
	private void checkUncheckOtherCheckBox(final int p_id,
			final boolean p_isChecked) {
		if (p_id == 0) {
			// VERKEHRSFLUSS_INDEX stores 0, 1 or 2, the same values checkLastSelectedCheckBoxes
			// compares against.
			CommonUtils.setIntPref(getActivity(),
					"VERKEHRSFLUSS_INDEX", 0);
			m_cbSelectCongestion.setChecked(true);
			m_cbSelectHaltingTraffic.setChecked(false);
			m_cbSelectFreeRides.setChecked(false);
		} else if (p_id == 1) {
			CommonUtils.setIntPref(getActivity(),
					"VERKEHRSFLUSS_INDEX", 1);
			m_cbSelectCongestion.setChecked(false);
			m_cbSelectHaltingTraffic.setChecked(true);
			m_cbSelectFreeRides.setChecked(false);
		} else if (p_id == 2) {
			CommonUtils.setIntPref(getActivity(),
					"VERKEHRSFLUSS_INDEX", 2);

			m_cbSelectCongestion.setChecked(false);
			m_cbSelectHaltingTraffic.setChecked(false);
			m_cbSelectFreeRides.setChecked(true);
		} else if (p_id == 3) {

			// Hazard state is saved as 1 or 0 under GEFAHR_INDEX1 to GEFAHR_INDEX4. Index 5
			// (object on road) maps to GEFAHR_INDEX3, and index 6 (accident) maps to
			// GEFAHR_INDEX4.
			if (p_isChecked) {
				CommonUtils.setIntPref(getActivity(),
						"GEFAHR_INDEX1", 1);
			} else {
				CommonUtils.setIntPref(getActivity(),
						"GEFAHR_INDEX1", 0);
			}
		} else if (p_id == 4) {

			if (p_isChecked) {
				CommonUtils.setIntPref(getActivity(),
						"GEFAHR_INDEX2", 1);
			} else {
				CommonUtils.setIntPref(getActivity(),
						"GEFAHR_INDEX2", 0);
			}
		} else if (p_id == 5) {

			if (p_isChecked) {
				CommonUtils.setIntPref(getActivity(),
						"GEFAHR_INDEX3", 1);
			} else {
				CommonUtils.setIntPref(getActivity(),
						"GEFAHR_INDEX3", 0);
			}
		} else if (p_id == 6) {

			if (p_isChecked) {
				CommonUtils.setIntPref(getActivity(),
						"GEFAHR_INDEX4", 1);
			} else {
				CommonUtils.setIntPref(getActivity(),
						"GEFAHR_INDEX4", 0);
			}
		}

		// FAHRBAHN_INDEX stores the raw indices 7, 8 or 9 rather than 0 to 2.
		// checkLastSelectedCheckBoxes uses 7 as its default for that reason.
		if (p_id == 7) {
			CommonUtils.setIntPref(getActivity(),
					"FAHRBAHN_INDEX", 7);
			m_cbSelectMyDirection.setChecked(true);
			m_cbSelectOppositeDirection.setChecked(false);
			m_cbSelectBothDirection.setChecked(false);
		} else if (p_id == 8) {
			CommonUtils.setIntPref(getActivity(),
					"FAHRBAHN_INDEX", 8);
			m_cbSelectMyDirection.setChecked(false);
			m_cbSelectOppositeDirection.setChecked(true);
			m_cbSelectBothDirection.setChecked(false);
		} else if (p_id == 9) {
			CommonUtils.setIntPref(getActivity(),
					"FAHRBAHN_INDEX", 9);
			m_cbSelectMyDirection.setChecked(false);
			m_cbSelectOppositeDirection.setChecked(false);
			m_cbSelectBothDirection.setChecked(true);
		}

	}

	/**
	 * Restores the check boxes from the stored selections.
	 */
	public void checkLastSelectedCheckBoxes() {
		// first : VerkehrSfluss
		if (CommonUtils.getIntPref(getActivity(),
				"VERKEHRSFLUSS_INDEX", 0) == 0) {
			// An absent VERKEHRSFLUSS_INDEX reads as 0, so congestion is checked on first use.
			// Boxes are only ever checked here, never cleared.
			m_cbSelectCongestion.setChecked(true);
		} else if (CommonUtils.getIntPref(getActivity(),
				"VERKEHRSFLUSS_INDEX", 0) == 1) {
			m_cbSelectHaltingTraffic.setChecked(true);
		} else if (CommonUtils.getIntPref(getActivity(),
				"VERKEHRSFLUSS_INDEX", 0) == 2) {
			// A stored value other than 0, 1 or 2 leaves all three flow boxes unchecked.
			m_cbSelectFreeRides.setChecked(true);
		}

		// second : Gefahr
		if (CommonUtils.getIntPref(getActivity(),
				"GEFAHR_INDEX1", 0) == 1) {
			// Each hazard box is checked only for a stored 1; absent keys read as 0, so hazards
			// start unchecked.
			m_cbSelectIcehydroplaning.setChecked(true);
		}

		if (CommonUtils.getIntPref(getActivity(),
				"GEFAHR_INDEX2", 0) == 1) {
			m_cbSelectFogVisiblity.setChecked(true);
		}

		if (CommonUtils.getIntPref(getActivity(),
				"GEFAHR_INDEX3", 0) == 1) {
			m_cbSelectObjectOnRoad.setChecked(true);
		}

		if (CommonUtils.getIntPref(getActivity(),
				"GEFAHR_INDEX4", 0) == 1) {
			m_cbAccident.setChecked(true);
		}

		// third : Fahrbahn
		if (CommonUtils.getIntPref(getActivity(),
				"FAHRBAHN_INDEX", 7) == 7) {
			// An absent FAHRBAHN_INDEX reads as 7, so "my direction" is the default.
			m_cbSelectMyDirection.setChecked(true);
		} else if (CommonUtils.getIntPref(getActivity(),
				"FAHRBAHN_INDEX", 7) == 8) {
			m_cbSelectOppositeDirection.setChecked(true);
		} else if (CommonUtils.getIntPref(getActivity(),
				"FAHRBAHN_INDEX", 7) == 9) {
			m_cbSelectBothDirection.setChecked(true);
		}
	}

	/**
	 * Shows the confirmation dialog on first use or when requested,
	 * otherwise validates and sends the report.
	 */
	private void sendReport() {
		// IS_FIRST_TIME defaults to true, so the confirmation dialog appears on the first report.
		// After that, only a true dialog_message_key brings it back.
		if (CommonUtils.getBooleanPref(getActivity(),
				"dialog_message_key", false)
				|| CommonUtils.getBooleanPref(getActivity(),
						"IS_FIRST_TIME", true)) {

			// Dialog id 1 offers yes, test report and abort; the button handling is not done in
			// this method.
			ActivityHelper.show3ButtonDialog(getActivity(),
					1,
					getActivity()
							.getString(R.string.FaultReport),
					getActivity().getString(
							R.string.ReportConfirmationMessage),
					getString(R.string.ButtonYes),
					getString(R.string.ButtonTestReport),
					getString(R.string.ButtonAbort), true);
			// Cleared right after showing, so the first-use condition holds exactly once whatever
			// button is pressed.
			CommonUtils.setBooleanPref(getActivity(),
					"IS_FIRST_TIME", false);
		} else {
			checkForvalidate();
		}
	}

	public void onYes() {
		// Takes the same path a report follows when no confirmation is needed.
		checkForvalidate();
	}

	public void onTestMessage() {
		// Nothing is sent; only the success message for a test report is shown.
		ActivityHelper.showDialog(getActivity(),
				4, null,
				getString(R.string.TestReportSuccessfull));
		// Clearing this key, with IS_FIRST_TIME already false, makes the next tap skip the
		// confirmation dialog.
		CommonUtils.setBooleanPref(getActivity(),
				"dialog_message_key", false);

	}

	public void onCancel() {
	}

	public void onOkPressed() {
		((ViasuisseDrawerActivity) getActivity())
				.startSettingFragment(1);
	}

	public void onAskLater() {
		// Sends the string built in the last checkForvalidate call, without personal details. If
		// that string is still null, sendReportOnServer only logs.
		sendReportOnServer(m_postData);
	}

	public void onNeverAsk() {
		// With NEVER_ASK set to 1, checkForvalidate skips the personal-details check on every
		// later report.
		CommonUtils.setIntPref(getActivity(), "NEVER_ASK", 1);
		sendReportOnServer(m_postData);
	}

	/**
	 * Builds the report data and checks whether the personal details are
	 * filled in before sending.
	 */
	private void checkForvalidate() {
		String TrafficFlow = "";
		String Risk = "";
		String Roadway = "";
		String[] m_latitude = null, m_longitude = null;
		String m_lastName = CommonUtils.getStringPref(getActivity(),
				"name_key", "");
		String m_firstName = CommonUtils.getStringPref(getActivity(),
				"first_name_key", "");
		String m_phoneNumber = CommonUtils
				.getStringPref(getActivity(),
						"phone_number_key", "");

		// Twelve %s placeholders, filled in the order given to String.format below. Each
		// coordinate key is a label with " 1", " 2" or " 3" appended. Values are inserted as they
		// are, with no encoding.
		String m_requestParamFormat = getString(
				R.string.TrafficFlow)
				+ "=%s&"
				+ getString(R.string.Risk)
				+ "=%s&"
				+ getString(R.string.Roadway)
				+ "=%s&"
				+ getString(R.string.LastName)
				+ "=%s&"
				+ getString(R.string.FirstName)
				+ "=%s&"
				+ getString(R.string.TelephoneNumber)
				+ "=%s&"
				+ getString(
						R.string.LatitudeLabel)
				+ " 1=%s&"
				+ getString(
						R.string.LongitudeLabel)
				+ " 1=%s&"
				+ getString(
						R.string.LatitudeLabel)
				+ " 2=%s&"
				+ getString(
						R.string.LongitudeLabel)
				+ " 2=%s&"
				+ getString(
						R.string.LatitudeLabel)
				+ " 3=%s&"
				+ getString(
						R.string.LongitudeLabel)
				+ " 3=%s";
		// The format reads indices 0 to 2, so LAST_3_LOCATION_SIZE must be at least 3.
		m_latitude = new String[CommonUtils.LAST_3_LOCATION_SIZE];
		m_longitude = new String[CommonUtils.LAST_3_LOCATION_SIZE];

		LinkedList<LocationVo> m_locationVos = CommonUtils
				.getLast3KnownLocation();
		// missing locations repeat the previous one, starting from 0.0
		String lat = "0.0", lon = "0.0";
		// Example: with two known locations A and B, the latitudes become A, B, B; with none, all
		// three are "0.0".
		for (int i = 0; i < CommonUtils.LAST_3_LOCATION_SIZE; i++) {
			if (i < m_locationVos.size()) {
				lat = String.valueOf(m_locationVos.get(i).getLatitude());
				lon = String.valueOf(m_locationVos.get(i).getLongitude());
			}
			m_latitude[i] = lat;
			m_longitude[i] = lon;
		}

		// first : VerkehrSfluss
		if (m_cbSelectCongestion.isChecked()) {
			// Only the first checked flow box counts; because the group is kept exclusive, that is
			// normally the only one.
			TrafficFlow = getString(R.string.Congestion);
		} else if (m_cbSelectHaltingTraffic.isChecked()) {
			TrafficFlow = getString(R.string.HaltingTraffic);
		} else if (m_cbSelectFreeRides.isChecked()) {
			TrafficFlow = getString(R.string.FreeRides);
		}

		// second : Gefahr
		if (m_cbSelectIcehydroplaning.isChecked()) {
			// Risk values are appended in the order ice, fog, accident, object, which differs from
			// the index order used for the preferences.
			Risk += (getString(R.string.Icehydroplaning) + ",");
		}

		if (m_cbSelectFogVisiblity.isChecked()) {
			Risk += (getString(R.string.FogVisiblity) + ",");
		}

		if (m_cbAccident.isChecked()) {
			Risk += (getString(R.string.Accident) + ",");
		}

		if (m_cbSelectObjectOnRoad.isChecked()) {
			Risk += (getString(R.string.ObjectOnRoad) + ",");
		}

		if (Risk != null && Risk.length() > 0) {
			// Drops the trailing comma; for example, ice and accident give
			// "Icehydroplaning,Accident" with their localized texts. No hazard leaves an empty
			// string.
			Risk = Risk.substring(0, Risk.length() - 1);
		}

		// third : Fahrbahn
		if (m_cbSelectMyDirection.isChecked()) {
			Roadway = getString(R.string.MyDirection);
		} else if (m_cbSelectOppositeDirection.isChecked()) {
			Roadway = getString(R.string.OppositeDirection);
		} else if (m_cbSelectBothDirection.isChecked()) {
			Roadway = getString(R.string.BothDirection);
		}

		// The labels and values come from localized string resources, so the keys and values in
		// the post string depend on the device language.
		final String m_postDataString = String.format(m_requestParamFormat,
				TrafficFlow, Risk, Roadway, m_lastName, m_firstName,
				m_phoneNumber, m_latitude[0], m_longitude[0], m_latitude[1],
				m_longitude[1], m_latitude[2], m_longitude[2]);

		// Stored before any dialog is shown, so the ask-later and never-ask callbacks send exactly
		// this string.
		m_postData = m_postDataString;

		int m_state = CommonUtils.getIntPref(getActivity(),
				"NEVER_ASK", 0);
		// Once never-ask is chosen, the report is sent even with empty name or phone fields.
		if (m_state == 1) {
			sendReportOnServer(m_postDataString);
		} else if (m_lastName == null
				|| (m_lastName != null && m_lastName.length() <= 0)) {

			// Dialog id 2 is the same for each missing field. Only the first empty field in the
			// order last name, first name, phone decides; the message is identical.
			ActivityHelper.show3ButtonDialog(getActivity(),
					2, null,
					getActivity().getString(
							R.string.ReportAlertMessage),
					getString(R.string.ButtonOK),
					getString(R.string.ButtonAskLater),
					getString(R.string.ButtonNeverAsk), true);
		} else if (m_firstName == null
				|| (m_firstName != null && m_firstName.length() <= 0)) {

			ActivityHelper.show3ButtonDialog(getActivity(),
					2, null,
					getActivity().getString(
							R.string.ReportAlertMessage),
					getString(R.string.ButtonOK),
					getString(R.string.ButtonAskLater),
					getString(R.string.ButtonNeverAsk), true);
		} else if (m_phoneNumber == null
				|| (m_phoneNumber != null && m_phoneNumber.length() <= 0)) {
			ActivityHelper.show3ButtonDialog(getActivity(),
					2, null,
					getActivity().getString(
							R.string.ReportAlertMessage),
					getString(R.string.ButtonOK),
					getString(R.string.ButtonAskLater),
					getString(R.string.ButtonNeverAsk), true);
		} else {
			// Reached only when all three personal fields are non-empty.
			sendReportOnServer(m_postDataString);
		}

	}

	/**
	 * Sends the report data to the server if the network is available.
	 *
	 * @param p_postData
	 */
	public void sendReportOnServer(final String p_postData) {
		try {
			CustomLogHandler.printDebuglog(
					TAG,
					"======Server Url=====http://reports.example/upload/report_upload.php");
			CustomLogHandler.printDebuglog(TAG, "======Post Parameter====="
					+ p_postData);
			// With no network, a dialog is shown and the data is dropped, not queued. A null
			// string with a network does nothing after logging.
			if (HttpHelper.IsNetConnected(getActivity())) {
				if (p_postData != null) {
					// The progress dialog stays up until onChange dismisses it for message 11.
					ActivityHelper.showProgressDialog(getActivity(),
							getString(R.string.ProgressViewLoading), true);
					// Message 11 is the same code onChange filters on, which ties the request to
					// its result.
					m_controller.handleMessage(
							11,
							p_postData, getActivity());
				}
			} else {
				ActivityHelper.showDialog(getActivity(),
						4,
						getActivity()
								.getString(R.string.app_name),
						getString(R.string.NoNetworkTitle));
			}
		} catch (Throwable p_e) {
			CustomLogHandler.printErrorlog(p_e);
		}
	}

	@Override
	public void onCreateOptionsMenu(final Menu p_menu,
			final MenuInflater p_inflater) {
		super.onCreateOptionsMenu(p_menu, p_inflater);
	}

	@Override
	public void onChange(final TrafficModel p_model) {
		// Notifications for other messages or a null model are ignored, so only report results
		// reach the UI here.
		if (p_model == null
				|| p_model.getMessage() != 11) {
			return;
		}

		// The work is posted to the main-thread handler because it shows and dismisses dialogs.
		m_handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					// Dismissed first, so the progress dialog closes in every branch, including
					// the catch.
					ActivityHelper.dismissProgressDialog();
					// Error code 1 goes to the shared error handler and is then reset to 0, so a
					// later notification on this model is not read as the same error.
					if (p_model.getErrorCode() == 1) {

						ActivityHelper
								.handleModelErrors(
										getActivity(),
										getActivity(),
										getStringWrapper(R.string.app_name),
										p_model);
						p_model.setErrorCode(0);

					} else if (p_model.getErrorCode() == 2) {
						// Error code 2 is only logged; the user sees no dialog in this case.
						CustomLogHandler.printErrorlog(p_model.getException());
						p_model.setErrorCode(0);
					} else if (p_model.getSendReportResponse() == null
							|| !p_model.getSendReportResponse()
									.equalsIgnoreCase("OK")) {
						ActivityHelper
								.showDialog(
										getActivity(),
										4,
										null,
										getStringWrapper(R.string.ReportSendingFailed));
					} else {
						ActivityHelper
								.showDialog(
										getActivity(),
										4,
										null,
										getStringWrapper(R.string.ReportSendSuccessfully));
					}
				} catch (Throwable p_e) {
					// A throwable while showing the result still ends with the failure message.
					CustomLogHandler.printErrorlog(p_e);
					ActivityHelper
							.showDialog(
									getActivity(),
									4,
									null,
									getStringWrapper(R.string.ReportSendingFailed));
				}
			}
		});
	}

	/**
	 * Gets a string from strings.xml, or an empty string when the fragment
	 * is detached.
	 *
	 * @param p_resId
	 * @return
	 */
	private String getStringWrapper(final int p_resId) {
		// getStringWrapper is used from the posted runnable, which can run after the fragment has
		// been detached.
		return getActivity() != null ? getString(p_resId) : "";
	}

	@Override
	public void clearView() {

		// The null checks let this run before onCreateView has created anything, or run twice.
		// After it runs, the model and controller fields are null.
		if (m_model != null) {
			m_model.removeListener(this);
			m_model = null;
		}

		if (m_controller != null) {
			m_controller.dispose();
			m_controller = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityResult(final int p_requestCode,
			final int p_resultCode, final Intent p_data) {
		super.onActivityResult(p_requestCode, p_resultCode, p_data);
	}
}
