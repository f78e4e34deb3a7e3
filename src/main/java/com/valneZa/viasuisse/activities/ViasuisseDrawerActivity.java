/*
 * Hosts the app's main screen: a navigation drawer whose rows choose which fragment fills the
 * single container dl_flContainer, with one shared map fragment that the traffic, parking and
 * webcam screens reuse, and two toggle buttons that switch those three screens between map and
 * list. onCreate builds the drawer and, on a fresh start, opens the screen picked by stored
 * preferences and intent extras through setCurrentTab. Later navigation comes from onItemClick,
 * the toggle buttons, onBackPressed, startSettingFragment and performClickPushService. Each switch
 * runs in one fragment transaction that pauses and hides the map and then hides or removes the
 * fragment held in currentFragment. CURRENT_FRAGMENT_ID, currentFragment and the three list
 * fragment references are the state these calls share.
 */
package com.valneZa.viasuisse.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import androidx.legacy.app.ActionBarDrawerToggle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valneZa.fw.activity.ActivityHelper;
import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.valneZaException;
import com.valneZa.fw.io.HttpHelper;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.adapter.DrawerAdapter;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.core.ViasuisseConstants;
import com.valneZa.viasuisse.db.Common;
import com.valneZa.viasuisse.dialogs.CustomDialogFragment;
import com.valneZa.viasuisse.fragments.BaseListFragment;
import com.valneZa.viasuisse.fragments.InformationFragment;
import com.valneZa.viasuisse.fragments.NotfallFragment;
import com.valneZa.viasuisse.fragments.NotfallTCSFragment;
import com.valneZa.viasuisse.fragments.ParkingListFragment;
import com.valneZa.viasuisse.fragments.PushServicesFragment;
import com.valneZa.viasuisse.fragments.SendReportFragment;
import com.valneZa.viasuisse.fragments.SettingsFragment;
import com.valneZa.viasuisse.fragments.TrafficFeedFragment;
import com.valneZa.viasuisse.fragments.TrafficListFragment;
import com.valneZa.viasuisse.fragments.TrafficMapFragment;
import com.valneZa.viasuisse.fragments.TranslationServiceFragment;
import com.valneZa.viasuisse.fragments.WebcamsListFragment;
import com.valneZa.viasuisse.misc.RateThisApp;
import com.valneZa.viasuisse.vo.DrawerVo;

import java.util.ArrayList;

import net.hockeyapp.android.CrashManager;

/**
 * Drawer host activity; it is also the drawer list's item click listener, so a tapped row arrives
 * in onItemClick with its position.
 */
public class ViasuisseDrawerActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * Single map fragment shared by the traffic, parking and webcam screens; once created it is
	 * only hidden and shown again, never removed by navigation, and it reloads its data when the
	 * screen type changes.
	 */
	private TrafficMapFragment m_mapFragment;
	private ActionBar m_actionbar;
	private DrawerLayout m_dlMainLayout;
	private ListView m_lvDrawerList;
	/**
	 * Rows built by setDrawerArray; the order here fixes which position maps to which screen id
	 * below.
	 */
	private ArrayList<DrawerVo> m_drawerItem;
	private ActionBarDrawerToggle m_drawerToggle;
	private DrawerAdapter m_drawerAdapter;
	private DrawerVo m_drawerVo;

	/**
	 * The three list fragments are kept so the map/list toggle can hide and reshow them;
	 * removeCurrentFragment nulls all three, after which the next list request builds a new
	 * instance.
	 */
	private ParkingListFragment m_parkingListFragment;
	private WebcamsListFragment m_webcamesListFragment;
	private TrafficListFragment m_categoryListFragment;
	private TrafficFeedFragment m_trafficFeedFragment;

	/**
	 * Stays null until the report screen is opened from the drawer; startSettingFragment removes
	 * it and resets it to null.
	 */
	private SendReportFragment m_sendReportFragment = null;
	private PushServicesFragment m_pushServicesFragment;
	private SettingsFragment m_settingsFragment = null;
	private InformationFragment m_infoFragment;
	private String m_screenName;
	private String m_tabName;
	/**
	 * Screen name passed to the statistics helpers by sendStatisticsEvent and the toggle buttons;
	 * it is set to "Verkehr" in onCreate and changed only when one of the three map/list screens
	 * is picked in the drawer.
	 */
	private String screenName;
	private FragmentManager m_fragmentManager;
	/**
	 * Shared by every navigation method: each one begins a fresh transaction here, adds its
	 * hide/remove/add steps and commits it before returning.
	 */
	private FragmentTransaction m_fragmentTransaction;
	private Button m_btnLeft, m_btnRight;
	public static final String TAG = ViasuisseDrawerActivity.class
			.getSimpleName();
	private LinearLayout m_llCenterTopLayout;
	/**
	 * Screen ids double as drawer row positions. Standard builds use 0 to 8 in drawer order, with
	 * no translation screen (-1); the static block below renumbers the ids for TCS builds.
	 */
	public static final int VERKEHR_FRAGMENT_ID = 0;
	public static final int PARKING_FRAGMENT_ID = 1;
	private static final int WEBCAMS_FRAGMENT_ID = 2;
	/**
	 * These ids are non-final because the static block reassigns them; an id of -1 never equals a
	 * row position, so that screen cannot be reached from the drawer.
	 */
	private static int SEND_REPORT_FRAGMENT_ID = 3;
	private static int PUSHSERVICE_FRAGMENT_ID = 4;
	private static int NOTFALL_FRAGMENT_ID = 5;
	private static int BAHNVERKEHR_FRAGMENT_ID = 6;
	private static int EINSTELLUNGEN_FRAGMENT_ID = 7;
	private static int INFO_FRAGMENT_ID = 8;
	private static int TRANSLATION_ID = -1;
	/**
	 * Icons in drawer order, indexed with the same position as the titles in setDrawerArray; for
	 * TCS builds setDrawerArray replaces this array with an eight-entry one.
	 */
	private static int[] m_drawerIcon = { R.drawable.drawer_verkehr_selector,
			R.drawable.drawer_parking_selector,
			R.drawable.drawer_webcams_selector,
			R.drawable.drawer_staumelder_selector,
			R.drawable.drawer_pushservice_selector,
			R.drawable.drawer_notfall_selector,
			R.drawable.drawer_bahnverkehr_selector,
			R.drawable.drawer_einstellungen_selector,
			R.drawable.drawer_info_selector, };
	/**
	 * Static reference to the most recently created instance, set in onCreate.
	 */
	public static Context m_context = null;
	/**
	 * Fragment currently filling the container apart from the map; removeCurrentFragment removes
	 * it when another screen replaces it, and on recreation onCreate recovers it from the fragment
	 * manager.
	 */
	private Fragment currentFragment;
	/**
	 * True only from onCreate until the first onResume, which uses it to skip the statistics event
	 * that a fresh start already sent through setCurrentTab.
	 */
	private boolean isJustCreated;
	/**
	 * Last push-flow dialog; passed back into ActivityHelper.showPushFlowAlertDialogIfNeeded,
	 * which returns the dialog to keep.
	 */
	private AlertDialog newPushFlowAlertDialog = null;
	boolean m_infoOpened;
	boolean m_keepScreenOn;

	/**
	 * Returns null until showMapFragment has created the map.
	 */
	public TrafficMapFragment getVerkehrKarteFragment() {
		return m_mapFragment;
	}

	/**
	 * Returns null before the traffic list is first shown and again after removeCurrentFragment
	 * has cleared it.
	 */
	public TrafficListFragment getCategoryListFragment() {
		return m_categoryListFragment;
	}

	public ParkingListFragment getParkingListFragment() {
		return m_parkingListFragment;
	}

	public WebcamsListFragment getWebcamesListFragment() {
		return m_webcamesListFragment;
	}

	public SendReportFragment getSendReportFragment() {
		return m_sendReportFragment;
	}

	static {
		// Static field initializers run first in textual order, then this block. TCS builds drop
		// the report and rail screens (-1) and shift the remaining ids down: push 4 becomes 3,
		// emergency numbers 5 becomes 4, translation gets 5, settings 7 becomes 6, info 8 becomes
		// 7.
		if (ViasuisseConstants.isTCS()) {
			SEND_REPORT_FRAGMENT_ID = -1;
			BAHNVERKEHR_FRAGMENT_ID = -1;
			PUSHSERVICE_FRAGMENT_ID = 3;
			NOTFALL_FRAGMENT_ID = 4;
			TRANSLATION_ID = 5;
			EINSTELLUNGEN_FRAGMENT_ID = 6;
			INFO_FRAGMENT_ID = 7;
		}
	}

	/**
	 * Id of the screen now shown, compared directly with drawer positions; its initial value 0 is
	 * the traffic screen.
	 */
	public int CURRENT_FRAGMENT_ID = VERKEHR_FRAGMENT_ID;

	/**
	 * Opens the settings screen directly, for example after an error, and passes p_errorCode to it
	 * as the SETTING_ERROR_CODE argument. It relies on onCreate's network branch having set up the
	 * views and the adapter.
	 */
	public void startSettingFragment(int p_errorCode) {
		CURRENT_FRAGMENT_ID = EINSTELLUNGEN_FRAGMENT_ID;
		m_llCenterTopLayout.setVisibility(View.GONE);
		setTitle(getString(R.string.Settings));
		setActionBarIcon(getResources().getDrawable(
				R.drawable.ic_einstellungen_title));
		m_fragmentManager = getSupportFragmentManager();
		m_fragmentTransaction = m_fragmentManager.beginTransaction();
		hidePreviousFragments(m_fragmentTransaction);
		// The report fragment is dropped here as well, since hidePreviousFragments only removes
		// the current screen.
		if (m_sendReportFragment != null) {
			m_fragmentTransaction.remove(m_sendReportFragment);
			m_sendReportFragment = null;
		}
		// An existing settings fragment is removed and a new one is added in both branches, so the
		// fragment always starts with the new error code as its argument.
		if (m_settingsFragment != null) {
			m_fragmentTransaction.remove(m_settingsFragment);
			m_settingsFragment = null;
			m_settingsFragment = new SettingsFragment();
			Bundle m_args = new Bundle();
			m_args.putInt("SETTING_ERROR_CODE", p_errorCode);
			m_settingsFragment.setArguments(m_args);
			m_fragmentTransaction
					.add(R.id.dl_flContainer, m_settingsFragment,
							SettingsFragment.class.getSimpleName());
		} else {
			m_settingsFragment = new SettingsFragment();
			Bundle m_args = new Bundle();
			m_args.putInt("SETTING_ERROR_CODE", p_errorCode);
			m_settingsFragment.setArguments(m_args);
			m_fragmentTransaction
					.add(R.id.dl_flContainer, m_settingsFragment,
							SettingsFragment.class.getSimpleName());
		}
		currentFragment = m_settingsFragment;
		// commitAllowingStateLoss lets the switch go through even after the activity state has
		// been saved, where a plain commit would throw an IllegalStateException.
		m_fragmentTransaction.commitAllowingStateLoss();
		// Only the drawer highlight moves; the drawer itself is not closed here.
		m_drawerAdapter.setIndex(EINSTELLUNGEN_FRAGMENT_ID);
		m_lvDrawerList.invalidate();

	}

	/**
	 * Set when the TCS welcome dialog is cancelled instead of confirmed; onResume then shows the
	 * push-flow dialog even though INFORMATION_SCREEN is still false.
	 */
	private boolean isCancelTCSFirsTimeDialog = false;

	/**
	 * Navigates to FAQ page.
	 */
	public void startFAQActivity() {
		Intent m_intent = new Intent(this, FAQActivity.class);
		// Request code 8 identifies this launch in onActivityResult.
		startActivityForResult(m_intent, 8);
	}

	@Override
	protected void onCreate(Bundle p_savedInstanceState) {
		super.onCreate(p_savedInstanceState);
		setContentView(R.layout.drawer_layout);
		m_context = this;
		isJustCreated = true;
		// Without a network connection only the dialog is shown, and all view, drawer and fragment
		// setup below is skipped, so those fields stay null; refreshDrawer,
		// onConfigurationChanged, onPostCreate, onOptionsItemSelected and onBackPressed check for
		// that.
		if (HttpHelper.IsNetConnected(this) == false) {
			ActivityHelper.showDialog(this, 3,
					getString(R.string.app_name),
					getString(R.string.NoNetworkTitle));
		} else {
			screenName = "Verkehr";
			Common.CheckDB(this);
			m_fragmentManager = getSupportFragmentManager();
			m_dlMainLayout = (DrawerLayout) findViewById(R.id.dl_dlMainLayout);
			m_lvDrawerList = (ListView) findViewById(R.id.dl_lvDrawerList);
			m_llCenterTopLayout = (LinearLayout) findViewById(R.id.jdllCenterTopLayout);
			m_btnLeft = (Button) findViewById(R.id.cc_btnLeft);
			m_btnRight = (Button) findViewById(R.id.cc_btnRight);
			m_btnLeft.setOnClickListener(m_onClickListener);
			m_btnRight.setOnClickListener(m_onClickListener);
			m_infoOpened = CommonUtils.getBooleanPref(this,
					"INFORMATION_SCREEN_INSIDE", true);
			if (m_infoOpened) {
				m_infoOpened = false;
			}
			if (!CommonUtils.isGPSEnabled(this)) {
			}
			m_actionbar = getSupportActionBar();
			m_actionbar.setDisplayHomeAsUpEnabled(false);
			m_actionbar.setHomeButtonEnabled(true);

			// Set title
			m_actionbar.setTitle("");
			getSupportActionBar().setHomeButtonEnabled(true);

			m_actionbar.setLogo(R.drawable.ic_verkehr_title);
			m_actionbar.setBackgroundDrawable(getResources().getDrawable(
					R.color.bg_actionbar));
			m_actionbar.setDisplayShowHomeEnabled(true);
			// The toggle ties the action bar home icon to the drawer; opening or closing the
			// drawer calls supportInvalidateOptionsMenu so onCreateOptionsMenu runs again for the
			// new state.
			m_drawerToggle = new ActionBarDrawerToggle(this, m_dlMainLayout,
					R.drawable.ic_drawer, R.string.android_drawer_open,
					R.string.android_drawer_close) {
				@Override
				public void onDrawerClosed(View p_view) {

					supportInvalidateOptionsMenu();
				}

				@Override
				public void onDrawerOpened(View p_drawerView) {

					supportInvalidateOptionsMenu();
				}

				@Override
				public void onDrawerSlide(View p_drawerView, float p_slideOffset) {
					super.onDrawerSlide(p_drawerView, p_slideOffset);
					/**
					 * Change z position of the drawer, so that it is actually
					 * drawn after the content
					 */
					m_dlMainLayout.bringChildToFront(p_drawerView);

					m_dlMainLayout.requestLayout();
				}
			};
			m_drawerToggle.syncState();
			m_dlMainLayout.setDrawerListener(m_drawerToggle);

			// The launching intent must carry extras, since getExtras() returning null would throw
			// here; screen_name and tab_name only matter inside setCurrentTab.
			m_screenName = getIntent().getExtras().getString("screen_name");
			m_tabName = getIntent().getExtras().getString("tab_name");
			setDrawerArray();
			// setDrawerArray must run first because the adapter is built on m_drawerItem.
			m_drawerAdapter = new DrawerAdapter(this, m_drawerItem);
			m_lvDrawerList.setAdapter(m_drawerAdapter);
			m_lvDrawerList.setOnItemClickListener(this);
			checkForUpdates();
			m_fragmentManager = getSupportFragmentManager();

			// On recreation the fragment manager restores the fragments itself. Calling
			// setCurrentTab would add a second copy of them, so the restored map and screen are
			// taken up again for later navigation to hide or remove.
			if (p_savedInstanceState == null) {
				setCurrentTab(m_screenName, m_tabName);
			} else {
				m_mapFragment = (TrafficMapFragment) m_fragmentManager
						.findFragmentByTag(TrafficMapFragment.class.getSimpleName());
				for (Fragment m_fragment : m_fragmentManager.getFragments()) {
					// Any fragment in the container other than the map is taken as the current
					// screen; if there are several, the last one in the manager's list wins.
					if (m_fragment != m_mapFragment && m_fragment.getId() == R.id.dl_flContainer)
						currentFragment = m_fragment;
				}
			}
		}

		CommonUtils.getBooleanPref(this, "block_screen_key", m_keepScreenOn);
		// In TCS builds the push-flow dialog is held back until the welcome dialog has been
		// confirmed, and the welcome dialog itself is shown as long as INFORMATION_SCREEN is
		// false.
		if (ViasuisseConstants.isTCS()) {
			if (isInfoOpened() == false) {
				newPushFlowAlertDialog = ActivityHelper
						.showPushFlowAlertDialogIfNeeded(this, newPushFlowAlertDialog);
			}
			// Show welcome message
			showTCSFristTimeDialog();
		}
		trackAppLaunching();
	}

	/**
	 * Runs on every onCreate, recreation included, and hands the activity to RateThisApp before
	 * asking it whether to show its dialog.
	 */
	private void trackAppLaunching() {

		RateThisApp.onStart(this);
		RateThisApp.showRateDialogIfNeeded(this);

	}


	/**
	 * The positive button stores INFORMATION_SCREEN = true, so the dialog is not shown again on
	 * later launches. Cancelling sets only the in-memory flag, so the dialog appears again the
	 * next time the activity is created.
	 */
	private void showTCSFristTimeDialog() {
		boolean m_infoOpened = isInfoOpened();
		if (m_infoOpened == false) {
			CustomDialogFragment.CustomDialogFragmentBuilder builder = new CustomDialogFragment.CustomDialogFragmentBuilder(
					this).setMessage(getString(R.string.TCS_android_StartupAlertMessage))
					.setTitle(getString(R.string.TCS_StartupAlertTitle))
					.setPositiveButtonText(
							getString(R.string.TCS_Alert_Button));

			builder.setOnClickListener(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					CommonUtils.setBooleanPref(ViasuisseDrawerActivity.this, "INFORMATION_SCREEN", true);
				}
			});
			builder.setOnCancelListener(new CustomDialogFragment.OnCancelListener() {
				@Override
				public void onCancel() {
					isCancelTCSFirsTimeDialog = true;
				}
			});

			builder.show();
		}

	}

	/**
	 * Reads the flag written by the welcome dialog's positive button; it defaults to false when
	 * the preference was never written.
	 */
	private boolean isInfoOpened() {
		return CommonUtils.getBooleanPref(ViasuisseDrawerActivity.this, "INFORMATION_SCREEN", false);
	}

	/**
	 * Builds one DrawerVo per title, pairing title i with icon i. TCS builds have 8 titles and 8
	 * icons and standard builds have 9 of each, so the positions line up with the screen ids set
	 * in the static block.
	 */
	private void setDrawerArray() {
		String m_drawerTitle[] = null;

		if (ViasuisseConstants.isTCS()) {
			m_drawerTitle = new String[] { getString(R.string.Traffic),
					getString(R.string.Parking), getString(R.string.Cams),
					getString(R.string.Push), getString(R.string.ImportantNumber), getString(R.string.TCS_TranslationInfoScreen_LongTitle), getString(R.string.Settings), getString(R.string.Info) };
		}
		else {
			m_drawerTitle = new String[] { getString(R.string.Traffic),
					getString(R.string.Parking), getString(R.string.Cams),
					getString(R.string.TrafficReporter),
					getString(R.string.Push), getString(R.string.ImportantNumber),
					getString(R.string.SBB), getString(R.string.Settings),
					getString(R.string.Info) };
		}

		if (ViasuisseConstants.isTCS()) {
			m_drawerIcon = new int[] { R.drawable.drawer_verkehr_selector,
					R.drawable.drawer_parking_selector,
					R.drawable.drawer_webcams_selector,
					R.drawable.drawer_pushservice_selector,
					R.drawable.drawer_notfall_selector,
				     R.drawable.drawer_translation_service_selector,
					R.drawable.drawer_einstellungen_selector,
					R.drawable.drawer_info_selector };
		}
		m_drawerItem = new ArrayList<DrawerVo>();
		for (int m_i = 0; m_i < m_drawerTitle.length; m_i++) {
			m_drawerVo = new DrawerVo();
			m_drawerVo.setScreenTitle(m_drawerTitle[m_i]);
			m_drawerVo.setDrawable(m_drawerIcon[m_i]);
			m_drawerItem.add(m_drawerVo);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (m_mapFragment != null) {
			m_mapFragment.setActivityDestroyed(true);
		}
		// Closes the database that Common.CheckDB opened in onCreate.
		Common.closeDatabase();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	public void onResume() {
		super.onResume();
		// The push-flow dialog is offered on every resume except in a TCS build where the welcome
		// dialog is still waiting for an answer, that is, not yet confirmed and not cancelled.
		if (!ViasuisseConstants.isTCS() || isInfoOpened() == true
				|| isCancelTCSFirsTimeDialog == true) {
			newPushFlowAlertDialog = ActivityHelper.showPushFlowAlertDialogIfNeeded(this, newPushFlowAlertDialog);
		}

		// Keeps the screen awake while the block_screen_key preference is true and clears the flag
		// otherwise, so a change made in settings applies on the next resume.
		if (CommonUtils.getBooleanPref(ViasuisseDrawerActivity.this,
				"block_screen_key", false)) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		} else {
			getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		}
		// Redraws the drawer rows on every resume; refreshDrawer checks for null because this also
		// runs when onCreate skipped setup.
		refreshDrawer();
		checkForCrashes();
		if (isJustCreated == true) {
			isJustCreated = false;
		} else {
			// Returning to the activity counts as a new view for statistics only on the three
			// map/list screens.
			if ((CURRENT_FRAGMENT_ID == VERKEHR_FRAGMENT_ID)
					|| (CURRENT_FRAGMENT_ID == WEBCAMS_FRAGMENT_ID)
					|| (CURRENT_FRAGMENT_ID == PARKING_FRAGMENT_ID)) {
				if (screenName != null && screenName.length() > 0) {
					sendStatisticsEvent();
				}
			}
		}
	}

	private void checkForCrashes() {
		// Registers the crash reporting library on each resume, using the app key from the string
		// resources.
		CrashManager.register(this, getString(R.string.hockeyapp_keylive));
	}

	private void checkForUpdates() {
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	/**
	 * Opens the first screen after a fresh start. The stored traffic tab is checked first with a
	 * default of tab_karte, so with no stored value the traffic map opens. Since tab_karte and
	 * tab_liste are the only values this class writes for that key, the p_screenName and p_tabName
	 * arguments are consulted only when another value is stored.
	 */
	public void setCurrentTab(String p_screenName, String p_tabName) {
		if (CommonUtils.getStringPref(this,
				"DRAWER_ITEM_TRAFFIC", "tab_karte")
				.equalsIgnoreCase("tab_karte")) {
			CURRENT_FRAGMENT_ID = VERKEHR_FRAGMENT_ID;
			setTitle(getString(R.string.Traffic));
			setActionBarIcon(getResources().getDrawable(
					R.drawable.ic_verkehr_title));
			// At first start m_categoryListFragment is still null, so showMapFragment removes the
			// current fragment, if any, instead of hiding a list.
			showMapFragment("Verkehr_screen",
					m_categoryListFragment);
		}
		else if (CommonUtils.getStringPref(this,
				"DRAWER_ITEM_TRAFFIC", "tab_karte")
				.equalsIgnoreCase("tab_liste")) {
			CURRENT_FRAGMENT_ID = VERKEHR_FRAGMENT_ID;
			showTrafficListFragment(false);
		}
		else if (p_screenName.equalsIgnoreCase("Parking_screen")
				&& p_tabName.equalsIgnoreCase("tab_karte")) {
			CURRENT_FRAGMENT_ID = PARKING_FRAGMENT_ID;
			setTitle(getString(R.string.Parking));
			setActionBarIcon(getResources()
					.getDrawable(R.drawable.ic_parking_title));
			showMapFragment("Parking_screen",
					m_parkingListFragment);
		}
		else if (p_screenName.equalsIgnoreCase("Parking_screen")
				&& p_tabName.equalsIgnoreCase("tab_liste")) {
			CURRENT_FRAGMENT_ID = PARKING_FRAGMENT_ID;
			setTitle(getString(R.string.Parking));
			setActionBarIcon(getResources()
					.getDrawable(R.drawable.ic_parking_title));
			showParkingListFragment(false);
		}
		else if (p_screenName.equalsIgnoreCase("Webcam_screen")
				&& p_tabName.equalsIgnoreCase("tab_karte")) {
			CURRENT_FRAGMENT_ID = WEBCAMS_FRAGMENT_ID;
			setTitle(getString(R.string.Cams));
			setActionBarIcon(getResources()
					.getDrawable(R.drawable.ic_webcams_title));
			showMapFragment("Webcam_screen",
					m_webcamesListFragment);
		}
		else if (p_screenName.equalsIgnoreCase("Webcam_screen")
				&& p_tabName.equalsIgnoreCase("tab_liste")) {
			CURRENT_FRAGMENT_ID = WEBCAMS_FRAGMENT_ID;
			setTitle(getString(R.string.Cams));
			setActionBarIcon(getResources()
					.getDrawable(R.drawable.ic_webcams_title));
			showWebcamListFragment(false);
		}
		// Sends a statistics event for screenName, which is still "Verkehr" from onCreate.
		sendStatisticsEvent();

	}

	@Override
	public void onConfigurationChanged(Configuration p_newConfig) {
		super.onConfigurationChanged(p_newConfig);
		// Passes the new configuration to the toggle so its icon matches the new configuration;
		// the toggle is null when onCreate skipped setup.
		if (m_drawerToggle != null)
			m_drawerToggle.onConfigurationChanged(p_newConfig);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem p_item) {
		boolean z;
		// When the toggle claims the home tap, openCloseDrawer runs as well and the event counts
		// as handled; other items go to the base class.
		if (m_drawerToggle != null && m_drawerToggle.onOptionsItemSelected(p_item)) {
			openCloseDrawer();
			z = true;
		} else
			z = super.onOptionsItemSelected(p_item);
		return z;
	}

	/**
	 * Overloads Activity.setTitle(CharSequence), so String titles land here. Each call also turns
	 * on the home-as-up indicator, which onCreate had turned off.
	 */
	public void setTitle(String p_title) {
		m_actionbar.setDisplayHomeAsUpEnabled(true);
		m_actionbar.setTitle(p_title);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu p_menu) {
		return super.onCreateOptionsMenu(p_menu);
	}

	@Override
	protected void onPostCreate(Bundle p_savedInstanceState) {
		super.onPostCreate(p_savedInstanceState);
		// Syncs the toggle after the restored drawer state has been applied.
		if (m_drawerToggle != null)
			m_drawerToggle.syncState();
	}

	public void refreshDrawer() {
		if (m_drawerAdapter != null)
			m_drawerAdapter.notifyDataSetChanged();
		if (m_lvDrawerList != null)
			m_lvDrawerList.invalidate();
	}

	public void openCloseDrawer() {
		try {
			// Flips the drawer: an open drawer is closed and the up indicator is re-enabled; a
			// closed one is opened. Failures are only logged.
			if (m_dlMainLayout.isDrawerOpen(m_lvDrawerList)) {
				m_drawerAdapter.notifyDataSetChanged();
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				m_dlMainLayout.closeDrawer(m_lvDrawerList);
			}
			else {
				m_drawerAdapter.notifyDataSetChanged();
				m_dlMainLayout.openDrawer(m_lvDrawerList);
			}
		} catch (Throwable p_e) {
			CustomLogHandler.printErrorlog(p_e);
		}
	}

	private void setActionBarIcon(Drawable p_drawable) {
		m_actionbar.setLogo(p_drawable);
	}

	@Override
	public void onItemClick(AdapterView<?> p_arg0, View p_arg1, int position,
			long p_arg3) {
		// Tapping the row of the screen already shown only moves the highlight and closes the
		// drawer. Otherwise the new id is stored first, so the toggle buttons and onBackPressed
		// see the new screen, and the id is then matched branch by branch.
		if (CURRENT_FRAGMENT_ID != position) {
			CURRENT_FRAGMENT_ID = position;
			if (position == VERKEHR_FRAGMENT_ID) {
				screenName = "Verkehr";
				sendStatisticsEvent();
				m_llCenterTopLayout.setVisibility(View.VISIBLE);
				setTitle(getString(R.string.Traffic));
				setActionBarIcon(getResources().getDrawable(
						R.drawable.ic_verkehr_title));
				// Each of the three map/list screens reopens its last tab from preferences.
				// Traffic defaults to the map, parking and webcams default to the list; null is
				// passed so the current fragment is removed instead of hidden.
				if (CommonUtils.getStringPref(this,
						"DRAWER_ITEM_TRAFFIC", "tab_karte")
						.equalsIgnoreCase("tab_karte"))
					showMapFragment("Verkehr_screen", null);
				else
					showTrafficListFragment(false);
			}
			else if (PARKING_FRAGMENT_ID == position) {
				screenName = "Parking";
				sendStatisticsEvent();
				m_llCenterTopLayout.setVisibility(View.VISIBLE);
				setTitle(getString(R.string.Parking));
				setActionBarIcon(getResources().getDrawable(
						R.drawable.ic_parking_title));
				if (CommonUtils.getStringPref(this,
						"DRAWER_ITEM_PARKING", "tab_liste")
						.equalsIgnoreCase("tab_karte"))
					showMapFragment("Parking_screen", null);
				else
					showParkingListFragment(false);
			}
			else if (WEBCAMS_FRAGMENT_ID == position) {
				screenName = "Webcams";
				sendStatisticsEvent();
				m_llCenterTopLayout.setVisibility(View.VISIBLE);
				setTitle(getString(R.string.Cams));
				setActionBarIcon(getResources().getDrawable(
						R.drawable.ic_webcams_title));
				if (CommonUtils.getStringPref(this,
						"DRAWER_ITEM_WEBCAMS", "tab_liste")
						.equalsIgnoreCase("tab_karte"))
					showMapFragment("Webcam_screen", null);
				else
					showWebcamListFragment(false);
			}
			else if (SEND_REPORT_FRAGMENT_ID == position) {
				m_llCenterTopLayout.setVisibility(View.GONE);
				m_fragmentTransaction = m_fragmentManager.beginTransaction();
				setTitle(getString(R.string.TrafficReporter));
				setActionBarIcon(getResources().getDrawable(
						R.drawable.ic_stamelder_title));
				hidePreviousFragments(m_fragmentTransaction);
				m_sendReportFragment = new SendReportFragment();
				m_fragmentTransaction.add(R.id.dl_flContainer,
						m_sendReportFragment,
						SendReportFragment.class.getSimpleName());
				currentFragment = m_sendReportFragment;
				m_fragmentTransaction.commitAllowingStateLoss();
				if ((TrafficListFragment.m_menu != null)
						&& (TrafficListFragment.m_menu
								.findItem(R.id.clcategory) != null)) {
					TrafficListFragment.m_menu.findItem(R.id.clcategory)
							.setVisible(false);
				}
			}
			else if (PUSHSERVICE_FRAGMENT_ID == position) {
				m_llCenterTopLayout.setVisibility(View.GONE);
				m_fragmentTransaction = m_fragmentManager.beginTransaction();
				setTitle(getString(R.string.Push));
				setActionBarIcon(getResources().getDrawable(
						R.drawable.ic_push_title));
				hidePreviousFragments(m_fragmentTransaction);
				m_pushServicesFragment = new PushServicesFragment();
				m_fragmentTransaction.add(R.id.dl_flContainer,
						m_pushServicesFragment,
						PushServicesFragment.class.getSimpleName());
				currentFragment = m_pushServicesFragment;
				m_fragmentTransaction.commitAllowingStateLoss();
				if ((TrafficListFragment.m_menu != null)
						&& (TrafficListFragment.m_menu
								.findItem(R.id.clcategory) != null)) {
					TrafficListFragment.m_menu.findItem(R.id.clcategory)
							.setVisible(false);
				}
			}
			else if (NOTFALL_FRAGMENT_ID == position) {
				m_llCenterTopLayout.setVisibility(View.GONE);
				m_fragmentTransaction = m_fragmentManager.beginTransaction();
				setTitle(getString(R.string.ImportantNumber));
				setActionBarIcon(getResources().getDrawable(
						R.drawable.ic_notfill_title));
				hidePreviousFragments(m_fragmentTransaction);
				// TCS builds use a separate emergency-numbers fragment; both kinds become
				// currentFragment, so the next navigation removes them.
				if (ViasuisseConstants.isTCS()){
                    NotfallTCSFragment m_notfallFragment = new NotfallTCSFragment();
                    m_fragmentTransaction.add(R.id.dl_flContainer, m_notfallFragment,
                            NotfallTCSFragment.class.getSimpleName());
                    currentFragment = m_notfallFragment;
                }
				else{
					NotfallFragment m_notfallFragment = new NotfallFragment();
					m_fragmentTransaction.add(R.id.dl_flContainer, m_notfallFragment,
							NotfallFragment.class.getSimpleName());
					currentFragment = m_notfallFragment;
				}

				m_fragmentTransaction.commitAllowingStateLoss();
				if ((TrafficListFragment.m_menu != null)
						&& (TrafficListFragment.m_menu
								.findItem(R.id.clcategory) != null)) {
					TrafficListFragment.m_menu.findItem(R.id.clcategory)
							.setVisible(false);
				}
			}
			else if (TRANSLATION_ID == position) {
                m_llCenterTopLayout.setVisibility(View.GONE);
                m_fragmentTransaction = m_fragmentManager.beginTransaction();
                setTitle(getString(R.string.TCS_TranslationInfoScreen_LongTitle));
                setActionBarIcon(getResources().getDrawable(
						R.drawable.ic_menu_translation_selected));
                hidePreviousFragments(m_fragmentTransaction);
                TranslationServiceFragment personalAdviceFragment = new TranslationServiceFragment();
                m_fragmentTransaction.add(R.id.dl_flContainer, personalAdviceFragment,
                        NotfallTCSFragment.class.getSimpleName());
                currentFragment = personalAdviceFragment;

                m_fragmentTransaction.commitAllowingStateLoss();
                if ((TrafficListFragment.m_menu != null)
                        && (TrafficListFragment.m_menu
                        .findItem(R.id.clcategory) != null)) {
                    TrafficListFragment.m_menu.findItem(R.id.clcategory)
                            .setVisible(false);
                }
            }
			else if (BAHNVERKEHR_FRAGMENT_ID == position) {
				m_llCenterTopLayout.setVisibility(View.GONE);
				m_fragmentTransaction = m_fragmentManager.beginTransaction();
				setTitle(getString(R.string.SBB));
				setActionBarIcon(getResources().getDrawable(
						R.drawable.ic_bahnverkehr_title));
				hidePreviousFragments(m_fragmentTransaction);
				m_trafficFeedFragment = new TrafficFeedFragment();
				m_fragmentTransaction.add(R.id.dl_flContainer,
						m_trafficFeedFragment,
						TrafficFeedFragment.class.getSimpleName());
				currentFragment = m_trafficFeedFragment;
				m_fragmentTransaction.commitAllowingStateLoss();
				if ((TrafficListFragment.m_menu != null)
						&& (TrafficListFragment.m_menu
								.findItem(R.id.clcategory) != null)) {
					TrafficListFragment.m_menu.findItem(R.id.clcategory)
							.setVisible(false);
				}
			}
			else if (EINSTELLUNGEN_FRAGMENT_ID == position) {
				m_llCenterTopLayout.setVisibility(View.GONE);
				m_fragmentTransaction = m_fragmentManager.beginTransaction();
				setTitle(getString(R.string.Settings));
				setActionBarIcon(getResources().getDrawable(
						R.drawable.ic_einstellungen_title));
				hidePreviousFragments(m_fragmentTransaction);
				m_settingsFragment = new SettingsFragment();
				m_fragmentTransaction.add(R.id.dl_flContainer,
						m_settingsFragment,
						SettingsFragment.class.getSimpleName());
				currentFragment = m_settingsFragment;
				m_fragmentTransaction.commitAllowingStateLoss();
				if ((TrafficListFragment.m_menu != null)
						&& (TrafficListFragment.m_menu
								.findItem(R.id.clcategory) != null)) {
					TrafficListFragment.m_menu.findItem(R.id.clcategory)
							.setVisible(false);
				}
			}
			else if (INFO_FRAGMENT_ID == position) {
				m_llCenterTopLayout.setVisibility(View.GONE);
				m_fragmentTransaction = m_fragmentManager.beginTransaction();
				setTitle(getString(R.string.Info));
				setActionBarIcon(getResources().getDrawable(
						R.drawable.ic_info_title));
				hidePreviousFragments(m_fragmentTransaction);
				m_infoFragment = new InformationFragment();
				m_fragmentTransaction.add(R.id.dl_flContainer, m_infoFragment,
						InformationFragment.class.getSimpleName());
				currentFragment = m_infoFragment;
				m_fragmentTransaction.commitAllowingStateLoss();
				if ((TrafficListFragment.m_menu != null)
						&& (TrafficListFragment.m_menu
								.findItem(R.id.clcategory) != null)) {
					TrafficListFragment.m_menu.findItem(R.id.clcategory)
							.setVisible(false);
				}
			}
			// Runs after the new screen is set up, highlighting the tapped row and closing the
			// drawer.
			informDrawerAboutPositionChanging(position);
		} else {
			informDrawerAboutPositionChanging(position);
		}
	}

	/**
	 * Shows the traffic list and selects the right toggle button. An existing list is shown again
	 * after the map is hidden; otherwise the current screen is removed and a new list is added.
	 * Drawer navigation (isFromTab false) also marks the map to reload traffic data the next time
	 * it is shown; a tap on the toggle leaves the map data as it is.
	 */
	private void showTrafficListFragment(boolean isFromTab) {
		m_btnLeft.setSelected(false);
		m_btnRight.setSelected(true);
		m_fragmentTransaction = m_fragmentManager.beginTransaction();

		if (m_categoryListFragment != null) {
			hideMapFragment(m_fragmentTransaction);
			m_fragmentTransaction.show(m_categoryListFragment);
			// A fragment that is shown again after hiding gets no lifecycle callback, so its
			// handleOnResume is called directly.
			m_categoryListFragment.handleOnResume();
		} else {
			hidePreviousFragments(m_fragmentTransaction);
			m_categoryListFragment = new TrafficListFragment();
			m_fragmentTransaction.add(R.id.dl_flContainer,
					m_categoryListFragment,
					TrafficListFragment.class.getSimpleName());
		}
		currentFragment = m_categoryListFragment;
		if (m_mapFragment != null && isFromTab == false)
			m_mapFragment.setRefreshData("Verkehr_screen", true);

		m_fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Same flow as showTrafficListFragment for parking: reuse the hidden list if there is one,
	 * otherwise remove the current screen and add a new list, and mark the map for reload only on
	 * drawer navigation.
	 */
	private void showParkingListFragment(boolean isFromTab) {
		m_btnLeft.setSelected(false);
		m_btnRight.setSelected(true);
		m_fragmentTransaction = m_fragmentManager.beginTransaction();

		if (m_parkingListFragment != null) {
			hideMapFragment(m_fragmentTransaction);
			m_fragmentTransaction.show(m_parkingListFragment);
		} else {
			hidePreviousFragments(m_fragmentTransaction);
			m_parkingListFragment = new ParkingListFragment();
			m_fragmentTransaction.add(R.id.dl_flContainer,
					m_parkingListFragment,
					ParkingListFragment.class.getSimpleName());
		}
		currentFragment = m_parkingListFragment;
		if (m_mapFragment != null && isFromTab == false)
			m_mapFragment.setRefreshData("Parking_screen", true);
		m_fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Same flow as the other two list methods for webcams, marking the map to reload webcam data
	 * when isFromTab is false.
	 */
	private void showWebcamListFragment(boolean isFromTab) {
		m_btnLeft.setSelected(false);
		m_btnRight.setSelected(true);
		m_fragmentTransaction = m_fragmentManager.beginTransaction();
		if (m_webcamesListFragment != null) {
			hideMapFragment(m_fragmentTransaction);
			m_fragmentTransaction.show(m_webcamesListFragment);
		} else {
			hidePreviousFragments(m_fragmentTransaction);
			m_webcamesListFragment = new WebcamsListFragment();
			m_fragmentTransaction.add(R.id.dl_flContainer,
					m_webcamesListFragment,
					WebcamsListFragment.class.getSimpleName());
			currentFragment = m_webcamesListFragment;
		}
		if (m_mapFragment != null && isFromTab == false)
			m_mapFragment.setRefreshData("Webcam_screen", true);
		m_fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Prepares the container for a new screen: the map is paused and hidden but kept, and the
	 * current non-map screen is removed.
	 */
	private void hidePreviousFragments(FragmentTransaction ft) {
		hideMapFragment(ft);
		removeCurrentFragment(ft);
	}

	private void hideMapFragment(FragmentTransaction ft) {
		if (m_mapFragment != null) {
			// handlePause lets the map pause while hidden; showMapFragment calls handleResume when
			// it shows the map again.
			m_mapFragment.handlePause();
			ft.hide(m_mapFragment);
		}
	}

	/**
	 * Nothing is removed when currentFragment is null. Otherwise all three list references are
	 * cleared, not just the removed one, so any later list request builds a new fragment.
	 */
	private void removeCurrentFragment(FragmentTransaction ft) {
		if (currentFragment != null) {
			ft.remove(currentFragment);
			m_categoryListFragment=null;
			m_parkingListFragment=null;
			m_webcamesListFragment=null;
		}
	}

	/**
	 * Moves the adapter's highlight to the given position, redraws the rows and closes the drawer.
	 */
	private void informDrawerAboutPositionChanging(int position) {
		m_drawerAdapter.setIndex(position);
		m_drawerAdapter.notifyDataSetChanged();
		m_dlMainLayout.closeDrawer(m_lvDrawerList);
	}

	/**
	 * Reports screenName to the statistics helpers; their valneZaException is logged and does not
	 * interrupt navigation.
	 */
	private void sendStatisticsEvent() {
		try {
			CommonUtils.sendComScoreStatisticsEvent(screenName);
			CommonUtils.sendGoogleAnalyticsForEvent(this, screenName);
			CommonUtils.requestWEMFUrlIfNeeded(this);
		} catch (valneZaException p_e) {
			CustomLogHandler.printErrorlog(p_e);
		}
	}

	/**
	 * Set Location on Trafficmap fragment.
	 */
	public void setTrafficMapLocation(Location p_location) {
		// Moves the map pins to the given fix; p_location must be non-null whenever the map
		// exists, and the call does nothing before the map has been created.
		if (m_mapFragment != null)
			m_mapFragment.changeMappinsLocation(p_location.getLatitude(),
					p_location.getLongitude());
	}

	@Override
	public void onBackPressed() {
		// Back closes the app on the traffic map, meaning the left button is selected, or when the
		// views were never set up because there was no network. From
		// every other screen it returns to the traffic map and sets that as the stored traffic
		// tab.
		if ((CURRENT_FRAGMENT_ID == VERKEHR_FRAGMENT_ID)
				&& ((CURRENT_FRAGMENT_ID != VERKEHR_FRAGMENT_ID) || (m_btnLeft == null)
						|| (m_btnLeft.isSelected()))) {
			finish();

		} else {
			// Storing tab_karte below means a later setCurrentTab also opens the traffic map. The
			// event is sent with the literal "Verkehr" and screenName is left unchanged.
			try {
				CommonUtils.requestWEMFUrlIfNeeded(this);
			} catch (valneZaException p_e) {
				CustomLogHandler.printErrorlog(p_e);
			}
			CommonUtils.sendGoogleAnalyticsForEvent(this,
					"Verkehr");
			CURRENT_FRAGMENT_ID = VERKEHR_FRAGMENT_ID;
			m_llCenterTopLayout.setVisibility(View.VISIBLE);
			m_lvDrawerList.setSelection(VERKEHR_FRAGMENT_ID);
			m_drawerAdapter.setIndex(VERKEHR_FRAGMENT_ID);
			m_drawerAdapter.notifyDataSetChanged();
			CommonUtils.setStringPref(this,
					"DRAWER_ITEM_TRAFFIC", "tab_karte");
			setActionBarIcon(getResources().getDrawable(
					R.drawable.ic_verkehr_title));
			setTitle(getString(R.string.Traffic));
			showMapFragment("Verkehr_screen", null);
		}
	}

	/**
	 * Shows the shared map for screenType and selects the left toggle button. A non-null
	 * linkedFragment (the list of the same screen) is only hidden and paused so the toggle can
	 * bring it back; with null the current screen is removed. The first call creates the map with
	 * screenType; after that the map reloads only when its screen type differs or a list method
	 * has marked it for refresh. For example, a map that last showed "Verkehr_screen" and is now
	 * asked for "Parking_screen" calls getParkingData.
	 */
	private void showMapFragment(String screenType,
			BaseListFragment linkedFragment) {
		m_btnLeft.setSelected(true);
		m_btnRight.setSelected(false);
		m_fragmentTransaction = m_fragmentManager.beginTransaction();

		if (linkedFragment != null) {
			m_fragmentTransaction.hide(linkedFragment);
			linkedFragment.handleOnPause();
		} else {
			removeCurrentFragment(m_fragmentTransaction);
		}
		if (m_mapFragment != null) {
			m_fragmentTransaction.show(m_mapFragment);
			m_mapFragment.handleResume();
			if (m_mapFragment.getScreenName().equalsIgnoreCase(screenType) == false
					|| m_mapFragment.isRefreshData()) {
				if (screenType.equals("Verkehr_screen")) {
					m_mapFragment.getVerkehrData();
				} else if (screenType.equals("Parking_screen")) {
					m_mapFragment.getParkingData();
				} else if (screenType.equals("Webcam_screen")) {
					m_mapFragment.getWebcamData();
				}
			}
		} else {
			m_mapFragment = new TrafficMapFragment(screenType);
			m_fragmentTransaction.add(R.id.dl_flContainer, m_mapFragment,
					TrafficMapFragment.class.getSimpleName());
		}
		m_fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Handles the map (left) and list (right) toggle buttons of the three map/list screens. Each
	 * tap sends statistics and stores the chosen tab under the screen's DRAWER_ITEM_* key, which
	 * onItemClick and setCurrentTab read later. On any other screen the buttons change nothing.
	 */
	View.OnClickListener m_onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View p_v) {
			switch (p_v.getId()) {
			case R.id.cc_btnLeft:
				try {
					CommonUtils.sendComScoreStatisticsEvent(screenName);
					CommonUtils.requestWEMFUrlIfNeeded(ViasuisseDrawerActivity.this);
				} catch (valneZaException p_e) {
					CustomLogHandler.printErrorlog(p_e);
				}
				if (CURRENT_FRAGMENT_ID == VERKEHR_FRAGMENT_ID) {
					CommonUtils.setStringPref(
									ViasuisseDrawerActivity.this,
									"DRAWER_ITEM_TRAFFIC",
									"tab_karte");
					// The map is rebuilt only when the left button is not yet selected, so a
					// second tap on it stores the preference and does nothing else.
					if (CURRENT_FRAGMENT_ID == VERKEHR_FRAGMENT_ID
							&& m_btnLeft.isSelected() == false) {
						setTitle(getString(R.string.Traffic));
						setActionBarIcon(getResources().getDrawable(
								R.drawable.ic_verkehr_title));
						showMapFragment("Verkehr_screen",
								m_categoryListFragment);
					}
				} else if (CURRENT_FRAGMENT_ID == PARKING_FRAGMENT_ID) {
					CommonUtils.setStringPref(
									ViasuisseDrawerActivity.this,
									"DRAWER_ITEM_PARKING",
									"tab_karte");
					if (CURRENT_FRAGMENT_ID == PARKING_FRAGMENT_ID
							&& m_btnLeft.isSelected() == false) {
						setTitle(getString(R.string.Parking));
						setActionBarIcon(getResources().getDrawable(
								R.drawable.ic_parking_title));
						showMapFragment("Parking_screen",
								m_parkingListFragment);
					}
				} else if (CURRENT_FRAGMENT_ID == WEBCAMS_FRAGMENT_ID) {
					CommonUtils.setStringPref(
									ViasuisseDrawerActivity.this,
									"DRAWER_ITEM_WEBCAMS",
									"tab_karte");
					if (m_btnLeft.isSelected() == false) {
						setTitle(getString(R.string.Cams));
						setActionBarIcon(getResources().getDrawable(
								R.drawable.ic_webcams_title));
						showMapFragment("Webcam_screen",
								m_webcamesListFragment);
					}
					CommonUtils.setStringPref(
							ViasuisseDrawerActivity.this,
							"DRAWER_ITEM_WEBCAMS",
							"tab_karte");
				}
				break;
			case R.id.cc_btnRight:
				try {
					CommonUtils.sendComScoreStatisticsEvent(screenName);
					CommonUtils.requestWEMFUrlIfNeeded(ViasuisseDrawerActivity.this);
				} catch (valneZaException p_e) {
					CustomLogHandler.printErrorlog(p_e);
				}
				if (CURRENT_FRAGMENT_ID == VERKEHR_FRAGMENT_ID) {
					CommonUtils.setStringPref(
							ViasuisseDrawerActivity.this,
							"DRAWER_ITEM_TRAFFIC",
							"tab_liste");
					setTitle(getString(R.string.Traffic));
					setActionBarIcon(getResources().getDrawable(
							R.drawable.ic_verkehr_title));
					// isFromTab true keeps the map from being marked for reload, because the user
					// is only switching tabs on the same screen.
					showTrafficListFragment(true);
				} else if (CURRENT_FRAGMENT_ID == PARKING_FRAGMENT_ID) {
					CommonUtils.setStringPref(
									ViasuisseDrawerActivity.this,
									"DRAWER_ITEM_PARKING",
									"tab_liste");
					setTitle(getString(R.string.Parking));
					setActionBarIcon(getResources().getDrawable(
							R.drawable.ic_parking_title));
					showParkingListFragment(true);
				} else if (CURRENT_FRAGMENT_ID == WEBCAMS_FRAGMENT_ID) {
					CommonUtils.setStringPref(
									ViasuisseDrawerActivity.this,
									"DRAWER_ITEM_WEBCAMS",
									"tab_liste");
					setTitle(getString(R.string.Cams));
					setActionBarIcon(getResources().getDrawable(
							R.drawable.ic_webcams_title));
					showWebcamListFragment(true);
				}
				break;
			}
		}
	};

	/**
	 * Opens the push screen as if its drawer row had been tapped, so the work runs in onItemClick.
	 * The position is PUSHSERVICE_FRAGMENT_ID, which is 4 in standard builds and 3 in TCS builds;
	 * the view passed along is built for the row at CURRENT_FRAGMENT_ID.
	 */
	public void performClickPushService() {
		if (m_lvDrawerList != null && m_lvDrawerList.getAdapter() != null)
			m_lvDrawerList.performItemClick(m_lvDrawerList.getAdapter()
					.getView(CURRENT_FRAGMENT_ID, null, null),
					PUSHSERVICE_FRAGMENT_ID, m_lvDrawerList.getAdapter()
							.getItemId(PUSHSERVICE_FRAGMENT_ID));
	}
}
