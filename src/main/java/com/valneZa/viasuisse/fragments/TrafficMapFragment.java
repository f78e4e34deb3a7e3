/*
 * Displays one of three data sets (traffic reports, parking sites or webcams) as clustered markers
 * on a Google Map, with the set chosen by the m_screenName string. A load goes from a get*Data
 * method to VerkehrController, comes back through onChange on the main thread, and reaches
 * setUpMapIfNeeded, which rebuilds the markers from m_dataList. A self-rescheduling runnable
 * repeats the load while the fragment is resumed. On the traffic screen, camera changes also
 * download a bitmap for the visible region and lay it over the map. Each screen keeps its own
 * camera position in preferences and its own follow-my-location flag, which the menu toggles and a
 * user pan clears.
 */
package com.valneZa.viasuisse.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.valneZa.fw.activity.ActivityHelper;
import com.valneZa.fw.activity.OnChangeListener;
import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.Listable;
import com.valneZa.fw.io.HttpHelper;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.ViasuisseApplication;
import com.valneZa.viasuisse.activities.BaseActivity;
import com.valneZa.viasuisse.activities.CategoryActivity;
import com.valneZa.viasuisse.activities.ParkingDetailActivity;
import com.valneZa.viasuisse.activities.TrafficDetailActivity;
import com.valneZa.viasuisse.activities.ViasuisseDrawerActivity;
import com.valneZa.viasuisse.activities.WebcamsDetailActivity;
import com.valneZa.viasuisse.controller.VerkehrController;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.core.MapLocationProvider;
import com.valneZa.viasuisse.core.ViasuisseConstants;
import com.valneZa.viasuisse.db.ParkingFavoritesDao;
import com.valneZa.viasuisse.db.WebCamFavoritesDao;
import com.valneZa.viasuisse.di.components.DaggerFragmentComponent;
import com.valneZa.viasuisse.di.modules.FragmentModule;
import com.valneZa.viasuisse.managers.InrixLevelDownloadManager;
import com.valneZa.viasuisse.managers.RuntimePermissionManager;
import com.valneZa.viasuisse.map.ParkingMapBalloonAdapter;
import com.valneZa.viasuisse.map.TrafficMapBalloonAdapter;
import com.valneZa.viasuisse.map.ViasuisseClusterOptionsProvider;
import com.valneZa.viasuisse.map.WebcamMapBalloonAdapter;
import com.valneZa.viasuisse.model.TrafficModel;
import com.valneZa.viasuisse.ui.views.TouchableWrapper;
import com.valneZa.viasuisse.vo.ParkingDataVo;
import com.valneZa.viasuisse.vo.TrafficDataVo;
import com.valneZa.viasuisse.vo.TrafficTileData;
import com.valneZa.viasuisse.vo.WebcamDataVO;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import pl.mg6.android.maps.extensions.ClusteringSettings;
import pl.mg6.android.maps.extensions.GoogleMap;
import pl.mg6.android.maps.extensions.GroundOverlay;
import pl.mg6.android.maps.extensions.GroundOverlayOptions;
import pl.mg6.android.maps.extensions.Marker;
import pl.mg6.android.maps.extensions.MarkerOptions;
import pl.mg6.android.maps.extensions.SupportMapFragment;

/**
 * Suppresses the ValidFragment lint check because the class has a non-default constructor; when
 * the system re-creates the fragment it uses the empty one, so the screen name must come back from
 * saved state.
 */
@SuppressLint({ "ValidFragment", "NewApi" })
public class TrafficMapFragment extends Fragment implements OnChangeListener<TrafficModel>, LocationListener, GooglePlayServicesClient.ConnectionCallbacks, GooglePlayServicesClient.OnConnectionFailedListener
{

	// Performs the network loads and reports results into m_model. It is created in onCreateView
	// and disposed in clearView.
	private VerkehrController m_controller;
	// The loading dialog. displayProgressDialog reuses it while it is showing, and onChange
	// dismisses it.
	private ProgressDialog progress;
	// Carries the loaded lists, a message code and an error code back to onChange. This fragment
	// is its registered listener.
	private TrafficModel m_model;
	// Created in onCreateView on the main thread, so the runnables onChange posts to it touch the
	// map on the UI thread.
	private Handler m_handler;
	private SupportMapFragment mapFragment;
	// Null until onActivityCreated's polling finds the map ready; several methods check it first
	// because callbacks can arrive earlier.
	private GoogleMap m_mapview;
	// Last position passed to changeMappinsLocation. A pair of zeros means no position is known
	// yet.
	private double m_latitude = 0.0;
	private double m_longitude = 0.0;
	// Latest Play services fix from onLocationChanged, used as a fallback whenever m_latitude and
	// m_longitude are both zero.
	private double m_playServiceslatitude = 0.0;
	private double m_playServiceslongitude = 0.0;
	// Items shown on the current screen. setupMapType and onActivityResult reuse them without
	// reloading.
	private ArrayList<Listable> m_dataList = new ArrayList<Listable>();
	// Markers in the order they were added, kept index-aligned with the value-object list of the
	// last setUp*MapData call so an info-window tap can find its item.
	private ArrayList<Marker> m_markers;
	private Context m_context;
	private LocationClient m_locationClient;
	// High-accuracy location updates, requested in onConnected once the client connects.
	private static final LocationRequest REQUEST = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	private String m_screenName;
	// When true, the next handleResume loads data at once instead of waiting a full refresh
	// interval. The get*Data methods reset it.
	private boolean m_refreshData = false;
	// Follow-my-location flag for the traffic screen. The parking and webcam screens keep their
	// own flags below, so switching screens keeps each screen's choice.
	private boolean m_isTrackingEnabled = false;
	private boolean m_isParkingTrackEnabled = false;
	private boolean m_isWebcamTrackEnabled = false;
	private MenuItem m_menuItemCategory;
	private MenuItem m_menuItemMap;
	// The traffic bitmap overlay currently on the map. It is removed before each new download and
	// again before the new bitmap is added.
	private GroundOverlay m_groundOverlay;
	// Width and height of the map view, captured once by a layout listener in initializeMap and
	// sent with each traffic tile request. They stay zero until the first layout.
	private int[] m_mapviewSizeParams = new int[2];
	public int counter = 0;
	private WebCamFavoritesDao m_webCamFavoritesDao = null;
	private ParkingFavoritesDao m_parkingFavoritesDao = null;

	// True while a finger is on the map. onCameraChange skips tile requests during the gesture so
	// panning does not start a download per frame.
	private boolean isUserInteractWithApp;
	// Set in onStop and cleared in onStart. While true, the refresh runnable keeps rescheduling
	// itself but skips the load.
	private boolean isStopped;
	// Set by the host activity. While true, onCreateView returns an empty View and never inflates
	// the map.
	private boolean isActivityDestroyed = false;

	private TouchableWrapper m_view;
	private MapLocationProvider m_mapLocationProvider;
	@Inject
	RuntimePermissionManager permissionManager;

	// Receives touch callbacks from the TouchableWrapper root view, which onCreateView wires up.
	TouchableWrapper.UpdateMapAfterUserInteraction userInterectionListener = new TouchableWrapper.UpdateMapAfterUserInteraction()
	{

		@Override
		public void onUserInteractionStarted()
		{
			isUserInteractWithApp = true;

		}

		@Override
		public void onUserInteractionFinished()
		{
			isUserInteractWithApp = false;

		}

		// A pan or zoom by the user ends follow mode for the current screen only. For example,
		// with traffic tracking on, dragging the map clears m_isTrackingEnabled, stops the
		// location provider and resets the menu icon, so the camera no longer jumps back to the
		// user.
		@Override
		public void onUpdateMapAfterUserInteraction()
		{
			boolean wasLocationEnabled = false;
			if (isTrafficScreen() && m_isTrackingEnabled)
			{
				m_isTrackingEnabled = false;
				wasLocationEnabled = true;
			}
			else if (isParkingScreen() && m_isParkingTrackEnabled)
			{
				m_isParkingTrackEnabled = false;
				wasLocationEnabled = true;
			}
			else if (isWebcamScreen() && m_isWebcamTrackEnabled)
			{
				m_isWebcamTrackEnabled = false;
				wasLocationEnabled = true;
			}
			if (wasLocationEnabled)
			{
				setTrackingStatus(false);
				m_mapview.setMyLocationEnabled(true);
				m_mapview.setBuildingsEnabled(false);
			}
		}
	};

	// Created on the thread that builds the fragment, so the refresh runs on the UI thread.
	final private Handler refreshHandler = new Handler();

	// Loads the current screen's data and then schedules itself again after
	// CommonUtils.getRefreshInterval().
	private Runnable refreshRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			try
			{
				if (isStopped) return;
				loadDataPerScreen();
			}
			finally
			{
				// Reschedules from finally, so a failed or skipped load still keeps the cycle
				// going. Only removeCallbacksAndMessages, as in handlePause, ends it.
				refreshHandler.postDelayed(refreshRunnable, CommonUtils.getRefreshInterval());
			}
		}
	};
	private static final String TAG = TrafficMapFragment.class.getSimpleName();
	// Zoom used when no saved zoom preference exists for the screen.
	public static final int DEFAULT_ZOOM_LVL = 7;
	public static final int TRACK_ZOOM_LVL = 15;

	public TrafficMapFragment()
	{
	}

	// Fixes which data set the fragment shows. The string must be one of "Verkehr_screen",
	// "Parking_screen" or "Webcam_screen", or no screen-specific branch will match.
	public TrafficMapFragment(String p_screenName)
	{
		this();
		m_screenName = p_screenName;
	}

	public boolean isRefreshData()
	{
		return m_refreshData;
	}

	public String getScreenName()
	{
		return m_screenName;
	}

	// Lets callers switch the screen and ask for an immediate reload at the next handleResume.
	public void setRefreshData(String p_screenName, boolean p_refreshData)
	{
		m_screenName = p_screenName;
		m_refreshData = p_refreshData;
	}

	@Override
	public void onCreate(Bundle p_savedInstanceState)
	{
		super.onCreate(p_savedInstanceState);
		// Dependencies are injected only when the host is a BaseActivity. Otherwise
		// permissionManager stays null, and onConnected then treats location permission as
		// granted.
		if (getActivity() instanceof BaseActivity )
		{
			BaseActivity activity = (BaseActivity) getActivity();
			DaggerFragmentComponent.builder().activityComponent(activity.getComponent()).fragmentModule(new FragmentModule()).build().injectTo(this);
		}
		// When ViasuisseConstants.IS_RESTARTED is false, none of this setup runs, and onCreateView
		// returns an empty view to match.
		if (ViasuisseConstants.IS_RESTARTED)
		{
			if (p_savedInstanceState != null)
			{
				// Restores the screen name lost when the system re-created the fragment through
				// the empty constructor.
				m_screenName = p_savedInstanceState.getString(SCREEN_NAME);
			}
			m_context = getActivity();
			setHasOptionsMenu(true);
			setMainScreenActionBar();
			// Keeps this instance, with its model, controller and cached data, across activity
			// re-creation.
			setRetainInstance(true);
			m_webCamFavoritesDao = new WebCamFavoritesDao(getActivity());
			m_parkingFavoritesDao = new ParkingFavoritesDao(getActivity());
			CommonUtils.setMapScreenPosition(m_context);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Saved so onCreate can restore which screen to show.
		outState.putString(SCREEN_NAME, m_screenName);
	}

	private static final String SCREEN_NAME = "screen_name";

	// Casts the host to ViasuisseDrawerActivity, so the fragment must be hosted by that class or a
	// subclass.
	public void setMainScreenActionBar()
	{
		if (getActivity() != null && ((ViasuisseDrawerActivity) getActivity()).getSupportActionBar() != null)
		{
			((ViasuisseDrawerActivity) getActivity()).getSupportActionBar().setTitle(getString(com.valneZa.viasuisse.R.string.Traffic));
			((ViasuisseDrawerActivity) getActivity()).getSupportActionBar().setIcon(R.drawable.verkehr_icon);

			((ViasuisseDrawerActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
			((ViasuisseDrawerActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	// Keeps references to the category and current-location items so later code can hide the
	// category item or swap the location icon.
	@Override
	public void onCreateOptionsMenu(Menu p_menu, MenuInflater p_inflater)
	{

		super.onCreateOptionsMenu(p_menu, p_inflater);
		p_inflater.inflate(com.valneZa.viasuisse.R.menu.verkehrkarte_menu, p_menu);
		m_menuItemCategory = p_menu.findItem(com.valneZa.viasuisse.R.id.vkmnCategory);
		m_menuItemMap = p_menu.findItem(com.valneZa.viasuisse.R.id.vkmnCurrentLoc);
		// Category filtering belongs to traffic reports, so the item is shown only on the traffic
		// screen.
		if (isTrafficScreen())
		{
			m_menuItemCategory.setVisible(true);
		}
		else
		{
			m_menuItemCategory.setVisible(false);
		}

		// The menu can be built after tracking was switched on, so this call restarts the location
		// provider and refreshes the icon now that m_menuItemMap exists.
		setTrackingEnabled();

	}

	private void setTrafficTrackingEnabled()
	{
		if (isTrafficScreen())
		{
			setTrackingStatus(m_isTrackingEnabled);
		}
	}

	private void setWebcamTrackingEnabled()
	{
		if (isWebcamScreen()) setTrackingStatus(m_isWebcamTrackEnabled);
	}

	private void setParkingTrackingEnabled()
	{
		if (isParkingScreen()) setTrackingStatus(m_isParkingTrackEnabled);
	}

	// The parameter shadows the field of the same name and carries whichever screen's flag the
	// caller passes. When it is true, any existing provider is stopped and replaced by a freshly
	// started one, so repeated calls never leave two running. When it is false, the provider is
	// stopped but its reference is kept.
	private void setTrackingStatus(boolean m_isTrackingEnabled)
	{
		if (m_isTrackingEnabled)
		{
			if (m_mapLocationProvider != null)
			{
				m_mapLocationProvider.stopLocationService();
				m_mapLocationProvider = null;
			}
			m_mapLocationProvider = new MapLocationProvider(m_context);
			m_mapLocationProvider.startLocationService();
			if (m_menuItemMap != null) m_menuItemMap.setIcon(R.drawable.ic_map_hv);
		}
		else
		{
			if (m_mapLocationProvider != null)
			{
				m_mapLocationProvider.stopLocationService();
			}
			if (m_menuItemMap != null) m_menuItemMap.setIcon(R.drawable.ic_map);
		}
	}

	@Override
	public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState)
	{
		// Returns a blank view when setup in onCreate was skipped or the activity is being torn
		// down, so no map is created.
		if (!ViasuisseConstants.IS_RESTARTED) return new View(getActivity());
		else if (isActivityDestroyed) return new View(getActivity());
		m_context = getActivity();
		m_view = (TouchableWrapper) p_inflater.inflate(R.layout.traffic_map_layout, p_container, false);

		m_view.setUpdateMapAfterUserInteraction(userInterectionListener);
		mapFragment = SupportMapFragment.newInstance();
		FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
		// The map is hosted through the activity's fragment manager under R.id.mapHolder, so a map
		// fragment left from an earlier view is removed first to keep just one.
		Fragment m_oldMapFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.mapHolder);
		if (m_oldMapFragment != null) fragmentTransaction.remove(m_oldMapFragment);
		fragmentTransaction.add(R.id.mapHolder, mapFragment);
		// commit is asynchronous, so the map is not ready on return. onActivityCreated polls for
		// it.
		fragmentTransaction.commit();
		m_handler = new Handler();
		m_model = new TrafficModel();
		// Registers for results before the controller exists, so no notification from the first
		// load can be missed.
		m_model.addListener(this);
		m_controller = new VerkehrController(m_model, getActivity());
		CustomLogHandler.printInfolog(TAG, "=====In VerkehrkarteFragment() onCreateView====");
		try
		{
			// initialize reports missing Play services by its result code
			int m_result = MapsInitializer.initialize(m_context);
			// Turns a non-success result code into the checked exception so both cases are logged
			// through the same catch.
			if (m_result != ConnectionResult.SUCCESS) throw new GooglePlayServicesNotAvailableException(m_result);
		}
		catch (GooglePlayServicesNotAvailableException p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
		}
		return m_view;
	}

	// Drops any pending run and then runs the load at once. Because the runnable reschedules
	// itself, this also restarts the periodic cycle.
	void startRefreshDataRunnable()
	{
		refreshHandler.removeCallbacksAndMessages(null);
		refreshRunnable.run();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		isStopped = false;
	}

	@Override
	public void onStop()
	{
		super.onStop();
		isStopped = true;
	}

	@Override
	public void onResume()
	{
		// Runs before super.onResume, after the map exists only if polling already finished.
		// Otherwise initializeMap later starts tracking and the refresh itself.
		handleResume();

		super.onResume();
	}

	public void handleResume()
	{
		setTrackingEnabledIfPossible();
		// A pending reload request loads immediately. Otherwise any queued run is replaced by one
		// a full interval away, so a resume never stacks two cycles.
		if (m_refreshData)
		{
			m_refreshData = false;
			startRefreshDataRunnable();
		}
		else
		{
			refreshHandler.removeCallbacksAndMessages(null);
			refreshHandler.postDelayed(refreshRunnable, CommonUtils.getRefreshInterval());
		}
	}

	// Dispatches on m_screenName. An unrecognised name loads nothing.
	public void loadDataPerScreen()
	{
		if (isTrafficScreen())
		{
			getVerkehrData();
		}
		else if (isParkingScreen())
		{
			getParkingData();
		}
		else if (isWebcamScreen())
		{
			getWebcamData();
		}
	}

	// Does nothing until the map exists. The location client is created once and reconnected on
	// each resume, because handlePause disconnects it.
	private void setTrackingEnabledIfPossible()
	{
		if (m_mapview != null)
		{
			setUpLocationClientIfNeeded();
			m_locationClient.connect();
			setTrackingEnabled();
		}
	}

	private void setTrackingEnabled()
	{
		setTrafficTrackingEnabled();
		setParkingTrackingEnabled();
		setWebcamTrackingEnabled();
	}

	private void setUpLocationClientIfNeeded()
	{
		if (m_locationClient == null)
		{
			// Uses the application context, so the client does not hold on to the activity.
			m_locationClient = new LocationClient(ViasuisseApplication.get(), this, this);
		}
	}

	@Override
	public void onActivityCreated(Bundle p_savedInstanceState)
	{
		super.onActivityCreated(p_savedInstanceState);
		try
		{
			if (ViasuisseConstants.IS_RESTARTED)
			{
				try
				{
					// initialize reports missing Play services by its result code
					int m_result = MapsInitializer.initialize(m_context);
					if (m_result != ConnectionResult.SUCCESS) throw new GooglePlayServicesNotAvailableException(m_result);
				}
				catch (GooglePlayServicesNotAvailableException p_e)
				{
					CustomLogHandler.printErrorlog(p_e);
				}

				// Posted to the view so it runs after the fragment transaction from onCreateView
				// had a chance to execute. It then polls once per second until the extended map is
				// available, and only then initializes the map and starts loading.
				m_view.post(new Runnable()
				{
					@Override
					public void run()
					{
						if (mapFragment != null)
						{
							if (mapFragment.getExtendedMap() != null)
							{
								initializeMap();
								startRefreshDataRunnable();
							}
							else
							{
								// Map not ready yet, retry shortly
								new Handler().postDelayed(this, 1000);
							}
						}
					}
				});
			}
		}
		catch (Throwable p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
		}
	}

	// Does nothing beyond grabbing the map if no screen name is set. Otherwise it restores the
	// location layer, the saved camera and the camera listener for the current screen.
	private void initializeMap()
	{
		m_mapview = mapFragment.getExtendedMap();
		if (m_screenName != null)
		{
			if (isTrafficScreen())
			{
				setLocationLayer(m_isTrackingEnabled);
			}
			else if (isParkingScreen())
			{
				setLocationLayer(m_isParkingTrackEnabled);
			}
			else if (isWebcamScreen())
			{
				setLocationLayer(m_isWebcamTrackEnabled);
			}
			setMapPosition();
			setMapOnChangeListener();
			ViewTreeObserver.OnGlobalLayoutListener m_layoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
			{

				@Override
				public void onGlobalLayout()
				{
					m_mapviewSizeParams[0] = m_view.getWidth();
					m_mapviewSizeParams[1] = m_view.getHeight();
					removeOnGlobalLayoutListener(m_view, this);
				}
			};

			// Registers the size listener only while a dimension is still zero, so a retained
			// instance with a known size skips it. The listener removes itself after its first
			// callback.
			if (m_mapviewSizeParams[0] == 0 || m_mapviewSizeParams[1] == 0) m_view.getViewTreeObserver().addOnGlobalLayoutListener(m_layoutListener);
			setTrackingEnabledIfPossible();
		}

	}

	// Both branches turn the map's my-location layer on. The tracking case also goes through
	// setMyLocationLayerEnabled.
	private void setLocationLayer(boolean m_isTrackingEnabled)
	{
		if (m_isTrackingEnabled)
		{
			m_mapview.setMyLocationEnabled(true);
			setMyLocationLayerEnabled(false);
		}
		else
		{
			m_mapview.setMyLocationEnabled(true);
		}
	}

	// Picks the listener-removal method by API level. removeOnGlobalLayoutListener exists only
	// from API 16, and the older name is used below that.
	@SuppressLint("NewApi")
	public void removeOnGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener)
	{
		if (Build.VERSION.SDK_INT < 16)
		{
			v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
		}
		else
		{
			v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
		}
	}

	// Rebuilds the map for the given screen from m_dataList. Clearing the map first drops all
	// markers and any traffic overlay, and clustering with a 96.0 cluster size is reinstalled
	// before the markers are added back.
	public void setUpMapIfNeeded(String screenName)
	{
		try
		{
			// A result can arrive after the fragment was detached. In that case the rebuild is
			// skipped and only logged, but the map type below is still applied if the map exists.
			if (isAdded())
			{
				m_mapview.clear();
				m_mapview.setClustering(new ClusteringSettings()
						.clusterOptionsProvider(new ViasuisseClusterOptionsProvider(getResources()))
						.addMarkersDynamically(true).clusterSize(96.0));
				if (screenName.equalsIgnoreCase("Verkehr_screen"))
				{
					setCategoryMenuItemVisibility(true);
					setUpTrafficMapData(m_dataList);
				}
				else if (screenName.equalsIgnoreCase("Parking_screen"))
				{
					setCategoryMenuItemVisibility(false);
					setUpParkingMapData(m_dataList);
				}
				else if (screenName.equalsIgnoreCase("Webcam_screen"))
				{
					setCategoryMenuItemVisibility(false);
					setUpMapWebcamData(m_dataList);
				}
			}
			else
			{
				CustomLogHandler.printInfolog(TAG, "======Fragment not attached to activity====");
			}
		}
		catch (Throwable p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
		}
		if (m_mapview != null)
		{

			// The stored map style picks the map type. "RAILING_MAP", an empty preference and any
			// unknown value all give the normal map.
			if (CommonUtils.getStringPref(getActivity(), "map_style_key", "").equalsIgnoreCase("RAILING_MAP"))
			{
				m_mapview.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			}
			else if (CommonUtils.getStringPref(getActivity(), "map_style_key", "").equalsIgnoreCase("SATELLITE"))
			{
				m_mapview.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
			}
			else if (CommonUtils.getStringPref(getActivity(), "map_style_key", "").equalsIgnoreCase("HYBRID"))
			{
				m_mapview.setMapType(GoogleMap.MAP_TYPE_HYBRID);
			}
			else
			{
				m_mapview.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			}

		}

	}

	private void setCategoryMenuItemVisibility(boolean p_visible)
	{
		if (m_menuItemCategory != null)
		{
			m_menuItemCategory.setVisible(p_visible);

		}
	}

	// Switches the fragment to the traffic screen and asks the controller for data with message
	// code 1, which onChange answers with the traffic list. Without a connection it shows a dialog
	// and leaves the map unchanged.
	public void getVerkehrData()
	{
		try
		{
			if (m_refreshData)
			{
				m_refreshData = false;
			}
			m_screenName = "Verkehr_screen";
			if (HttpHelper.IsNetConnected(m_context))
			{
				displayProgressDialog();
				m_controller.handleMessage(1, "", getActivity());
			}
			else
			{
				// Casts m_context to Activity, which holds because m_context is always set from
				// getActivity().
				ActivityHelper.showDialog((Activity) m_context, 4, m_context.getString(R.string.app_name),
										  getString(R.string.NoNetworkTitle));
			}
		}
		catch (Throwable p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
		}

	}

	// Creates a dialog only when none is showing, so a refresh firing during a slow load does not
	// stack dialogs. The dialog can be cancelled by the user.
	private void displayProgressDialog()
	{
		if (progress == null || !progress.isShowing())
		{
			progress = new ProgressDialog(m_context);
			progress.setMessage(getString(R.string.ProgressViewLoading));
			progress.setCancelable(true);
			progress.show();
		}
	}

	// Called with false it does nothing. With true it reapplies the stored map type and clears the
	// map, then redraws from cached data when there is any, or clears the cache and reloads the
	// current screen.
	public void setupMapType(boolean p_refresh)
	{
		if (p_refresh)
		{
			if (m_mapview != null)
			{
				if (CommonUtils.getStringPref(getActivity(), "map_style_key", "").equalsIgnoreCase("RAILING_MAP"))
				{
					m_mapview.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				}
				else if (CommonUtils.getStringPref(getActivity(), "map_style_key", "").equalsIgnoreCase("SATELLITE"))
				{
					m_mapview.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
				}
				else if (CommonUtils.getStringPref(getActivity(), "map_style_key", "").equalsIgnoreCase("HYBRID"))
				{
					m_mapview.setMapType(GoogleMap.MAP_TYPE_HYBRID);
				}
				else
				{
					m_mapview.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				}
				m_mapview.clear();
			}

			if (m_screenName != null)
			{
				if (isTrafficScreen())
				{
					if (m_dataList != null && m_dataList.size() > 0) setUpTrafficMapData(m_dataList);
					else
					{
						clearDataListIfPossible();
						getVerkehrData();
					}
				}
				else if (isParkingScreen())
				{
					// With data already loaded the parking markers are redrawn with refreshed
					// favorite flags.
					if (m_dataList != null && m_dataList.size() > 0) setUpParkingMapData(m_dataList);
					else
					{
						clearDataListIfPossible();
						getParkingData();
					}
				}
				else if (isWebcamScreen())
				{
					if (m_dataList != null && m_dataList.size() > 0) setUpMapWebcamData(m_dataList);
					else
					{
						clearDataListIfPossible();
						getWebcamData();
					}
				}
			}
		}

	}

	private void clearDataListIfPossible()
	{
		if (m_dataList != null) m_dataList.clear();
	}

	// Parking counterpart of getVerkehrData, using message code 2, which onChange matches to the
	// parking list.
	public void getParkingData()
	{
		try
		{
			if (m_refreshData)
			{
				m_refreshData = false;
			}
			m_screenName = "Parking_screen";
			if (HttpHelper.IsNetConnected(getActivity()))
			{
				displayProgressDialog();
				m_controller.handleMessage(2, "", getActivity());
			}
			else
			{
				ActivityHelper.showDialog(getActivity(), 4, getActivity().getString(R.string.app_name),
										  getString(R.string.NoNetworkTitle));
			}
		}
		catch (Throwable p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
		}
	}

	// Webcam counterpart of getVerkehrData, using message code 5, which onChange matches to the
	// webcam list.
	public void getWebcamData()
	{
		try
		{
			if (m_refreshData)
			{
				m_refreshData = false;
			}
			m_screenName = "Webcam_screen";
			if (HttpHelper.IsNetConnected(getActivity()))
			{
				displayProgressDialog();
				m_controller.handleMessage(5, "", getActivity());
			}
			else
			{
				ActivityHelper.showDialog(getActivity(), 4, getActivity().getString(R.string.app_name),
										  getString(R.string.NoNetworkTitle));
			}
		}
		catch (Throwable p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem p_item)
	{
		int id = p_item.getItemId();
		if (id == com.valneZa.viasuisse.R.id.vkmnCategory)
		{
			startCategoryActivity();
		}
		else if (id == com.valneZa.viasuisse.R.id.vkmnCurrentLoc)
		{
			// Without GPS, the user is asked to enable it and the toggle does nothing.
			if (!CommonUtils.isGPSEnabled(getActivity()))
			{
				CommonUtils.showGPSDialog(getActivity(), getString(R.string.android_gps_disable_msg), 1, true);
				return super.onOptionsItemSelected(p_item);
			}
			// Falls back to the Play services fix when no position has been passed in yet.
			if (m_latitude == 0.0 && m_longitude == 0.0)
			{
				m_latitude = m_playServiceslatitude;
				m_longitude = m_playServiceslongitude;
			}
			// Each screen toggles only its own flag, and the flag can only turn on when a non-zero
			// position is known. For example, on the parking screen with tracking off and a
			// position of 46.95, 7.44, the flag becomes true, a location provider starts and the
			// icon becomes ic_map_hv. Pressing again turns it off.
			if (isTrafficScreen())
			{
				if (m_isTrackingEnabled || m_latitude == 0.0 || m_longitude == 0.0)
				{
					m_isTrackingEnabled = false;
				}
				else
				{
					m_isTrackingEnabled = true;
				}
				setTrackingStatus(m_isTrackingEnabled);
			}
			else if (isParkingScreen())
			{
				if (m_isParkingTrackEnabled || m_latitude == 0.0 || m_longitude == 0.0)
				{
					m_isParkingTrackEnabled = false;
				}
				else
				{
					m_isParkingTrackEnabled = true;
				}
				setTrackingStatus(m_isParkingTrackEnabled);

			}
			else if (isWebcamScreen())
			{
				if (m_isWebcamTrackEnabled || m_latitude == 0.0 || m_longitude == 0.0)
				{
					m_isWebcamTrackEnabled = false;
				}
				else
				{
					m_isWebcamTrackEnabled = true;
				}
				setTrackingStatus(m_isWebcamTrackEnabled);

			}
			if (m_mapview != null)
			{
				if (isTrafficScreen()) setLocationLayer(m_isTrackingEnabled && (m_latitude != 0.0 && m_longitude != 0.0));
				else if (isParkingScreen()) setLocationLayer(m_isParkingTrackEnabled && (m_latitude != 0.0 && m_longitude != 0.0));
				else if (isWebcamScreen()) setLocationLayer(m_isWebcamTrackEnabled && (m_latitude != 0.0 && m_longitude != 0.0));

				// Only a screen that just turned tracking on moves the camera, centred on the
				// position at that screen's saved zoom.
				if (m_latitude != 0.0 && m_longitude != 0.0)
				{
					if (isTrafficScreen() && m_isTrackingEnabled)
					{
						moveCameraToPosition(getZoomLvlBaseOnScreen(), m_latitude, m_longitude);
					}
					else if (isParkingScreen() && m_isParkingTrackEnabled)
					{
						moveCameraToPosition(getZoomLvlBaseOnScreen(), m_latitude, m_longitude);
					}
					else if (isWebcamScreen() && m_isWebcamTrackEnabled)
					{
						moveCameraToPosition(getZoomLvlBaseOnScreen(), m_latitude, m_longitude);
					}
				}
			}
		}
		return super.onOptionsItemSelected(p_item);
	}

	private boolean isTrafficScreen()
	{
		return "Verkehr_screen".equalsIgnoreCase(m_screenName);
	}

	private boolean isParkingScreen()
	{
		return "Parking_screen".equalsIgnoreCase(m_screenName);
	}

	// Request code 1 brings the result back to onActivityResult, which reloads traffic data.
	public void startCategoryActivity()
	{
		final Intent m_intent = new Intent(m_context, CategoryActivity.class);
		m_intent.putExtra("PARENT_CATEGORY", "VERKEHR");
		startActivityForResult(m_intent, 1);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		handlePause();
	}

	// Stops location work and cancels the refresh cycle so nothing polls or updates the map while
	// paused. A client that is already disconnecting may throw IllegalStateException, which is
	// only printed.
	public void handlePause()
	{
		stopMapLocationService();
		if (m_locationClient != null && m_locationClient.isConnected())
		{
			try
			{
				m_locationClient.disconnect();
			}
			catch (IllegalStateException ex)
			{
				ex.printStackTrace();
			}
		}
		refreshHandler.removeCallbacksAndMessages(null);
	}

	private void stopMapLocationService()
	{
		if (m_mapLocationProvider != null)
		{
			m_mapLocationProvider.stopLocationService();
		}
	}

	// Adds one marker per traffic item that has a position and keeps m_dataVoList index-aligned
	// with m_markers. The camera is then placed at the saved traffic position and zoom, and
	// info-window taps open the detail screen. Every item in the list must be a TrafficDataVo.
	private void setUpTrafficMapData(ArrayList<Listable> p_dataList)
	{
		m_dataList = p_dataList;
		final ArrayList<MarkerOptions> m_markerList = new ArrayList<MarkerOptions>();
		final ArrayList<TrafficDataVo> m_dataVoList = new ArrayList<TrafficDataVo>();
		m_markers = new ArrayList<Marker>();
		float m_zoomLevel = DEFAULT_ZOOM_LVL;
		ArrayList<LatLng> m_latLngList = new ArrayList<LatLng>();
		m_zoomLevel = CommonUtils.getFloatPref(getActivity(), "TRAFFIC_MAP_ZOOM_LEVEL", m_zoomLevel);
		try
		{
			// The catch sits outside the loop, so a failing item, for example a category id that
			// Integer.parseInt cannot read, stops all remaining markers from being added.
			for (int m_i = 0; m_i < p_dataList.size(); m_i++)
			{
				if (((TrafficDataVo) p_dataList.get(m_i)).getPosition() != null)
				{
					LatLng m_latlong = new LatLng(((TrafficDataVo) p_dataList.get(m_i)).getPosition().getLatitude(),
												  ((TrafficDataVo) p_dataList.get(m_i)).getPosition().getLongitude());
					if (m_latLngList.size() > 0)
					{
						// Items at an identical spot are shifted apart by checkLatLong so each
						// gets its own visible marker.
						m_latlong = checkLatLong(p_dataList, m_latLngList, m_i, m_latlong);
						m_latLngList.add(m_latlong);
					}
					else
					{
						m_latLngList.add(m_latlong);
					}
					m_dataVoList.add((TrafficDataVo) p_dataList.get(m_i));
					String m_title = ((TrafficDataVo) p_dataList.get(m_i)).getName();
					String m_description = ((TrafficDataVo) p_dataList.get(m_i)).getDictionary().getDescription();
					final TrafficMapBalloonAdapter m_adapter = new TrafficMapBalloonAdapter(m_context, (TrafficDataVo) p_dataList.get(m_i));
					MarkerOptions m_marker = new MarkerOptions().position(m_latlong).title(m_title).snippet(m_description).icon(BitmapDescriptorFactory.fromResource(
							CommonUtils.getDrawableIDfromID(m_context, Integer.parseInt(((TrafficDataVo) p_dataList.get(m_i)).getCatID()))));
					m_markers.add(m_mapview.addMarker(m_marker));
					m_markerList.add(m_marker);
					m_mapview.setInfoWindowAdapter(m_adapter);
				}

			}
			double m_lat = CommonUtils.getDoublePref(getActivity(), "TRAFFIC_MAP_LATITUDE", -1.0);
			double m_long = CommonUtils.getDoublePref(getActivity(), "TRAFFIC_MAP_LONGITUDE", -1.0);
			// Cleared before moving the camera so the resulting camera change is allowed to
			// request a traffic tile.
			isUserInteractWithApp = false;

			moveCameraToPosition(m_zoomLevel, m_lat, m_long);
			setLocationLayer(m_isTrackingEnabled);
			m_mapview.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener()
			{
				@Override
				public void onInfoWindowClick(final Marker p_marker)
				{
					// Finds the tapped marker by position in m_markers and uses the same index in
					// m_dataVoList. checkLatLong keeps the positions distinct, which is what lets
					// position equality identify the item.
					getActivity().runOnUiThread(new Runnable()
					{
						public void run()
						{
							int i = 0;
							for (Marker m_mk : m_markers)
							{
								if (p_marker.getPosition().equals(m_mk.getPosition()))
								{
									ArrayList<TrafficDataVo> m_list = new ArrayList<TrafficDataVo>();
									ArrayList<String> m_idList = new ArrayList<String>();
									m_list.add(m_dataVoList.get(i));
									m_idList.add(m_dataVoList.get(i).getCatID());
									final Intent m_intent = new Intent(m_context, TrafficDetailActivity.class);
									m_intent.putExtra("From_Map", true);
									m_intent.putExtra("VERKEHR_DATA_LIST", m_list);
									startActivity(m_intent);
								}
								i++;
							}
						}
					});
				}
			});
			m_mapview.setBuildingsEnabled(false);
			// Records when the traffic map was last built, formatted with the shared traffic date
			// formatter.
			CommonUtils.setStringPref(getActivity(), "updated_date_key",
									  ViasuisseConstants.m_trafficLastUpdatedDateFormatter.format(new Date()));
		}
		catch (Throwable p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
		}
	}

	private void setMapOnChangeListener()
	{

		// Runs after every camera move, whether made by code or by the user.
		m_mapview.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener()
		{
			private float currentZoom = -1;
			private float previousZoom = CommonUtils.getFloatPref(getActivity(), "TRAFFIC_MAP_ZOOM_LEVEL", -1);

			@Override
			public void onCameraChange(CameraPosition position)
			{
				if (isTrafficScreen())
				{
					// Each screen stores its own centre and zoom, which setMapPosition and the
					// setUp*MapData methods read back on the next build.
					CommonUtils.setDoublePref(getActivity(), "TRAFFIC_MAP_LATITUDE", position.target.latitude);
					CommonUtils.setDoublePref(getActivity(), "TRAFFIC_MAP_LONGITUDE", position.target.longitude);
					CommonUtils.setFloatPref(getActivity(), "TRAFFIC_MAP_ZOOM_LEVEL", position.zoom);
				}
				else if (isParkingScreen())
				{
					CommonUtils.setFloatPref(getActivity(), "PARKING_MAP_ZOOM_LEVEL", position.zoom);
					CommonUtils.setDoublePref(getActivity(), "PARKING_MAP_LATITUDE", position.target.latitude);
					CommonUtils.setDoublePref(getActivity(), "PARKING_MAP_LONGITUDE", position.target.longitude);
				}
				else if (isWebcamScreen())
				{
					CommonUtils.setFloatPref(getActivity(), "WEBCAM_MAP_ZOOM_LEVEL", position.zoom);
					CommonUtils.setDoublePref(getActivity(), "WEBCAM_MAP_LATITUDE", position.target.latitude);
					CommonUtils.setDoublePref(getActivity(), "WEBCAM_MAP_LONGITUDE", position.target.longitude);
				}
				// The level update runs only when the zoom actually changed, not on a pure pan.
				if (position.zoom != currentZoom)
				{
					currentZoom = position.zoom;
					CustomLogHandler.printInfolog(TAG, "TRAFFIC_MAP_ZOOM_LEVEL====" + "Zoomlevel====" + currentZoom);
					if (isTrafficScreen()) setInrixLvlBaseOnZoom(currentZoom);
				}
				// Requests a fresh traffic bitmap for the visible bounds after each camera change
				// on the traffic screen, unless a finger is still on the map.
				if (isTrafficScreen() && !isUserInteractWithApp)
				{
					TrafficTileData m_trafficTileData = new TrafficTileData();
					m_trafficTileData.setMapLatLngBounds(getTopLeft(m_mapview));
					getTrafficTileImage(m_trafficTileData, true);
				}
			}
		});
	}

	// Positions default to -1.0, which moveCameraToPosition reads as no saved position. With no
	// branch matching, the camera goes to the default location at zoom 0.
	private void setMapPosition()
	{
		double m_lat = 0.00;
		double m_long = 0.00;
		float m_zoomLevel = 0f;
		if (isTrafficScreen())
		{
			m_lat = CommonUtils.getDoublePref(getActivity(), "TRAFFIC_MAP_LATITUDE", -1.0);
			m_long = CommonUtils.getDoublePref(getActivity(), "TRAFFIC_MAP_LONGITUDE", -1.0);
			m_zoomLevel = CommonUtils.getFloatPref(getActivity(), "TRAFFIC_MAP_ZOOM_LEVEL", DEFAULT_ZOOM_LVL);
		}
		else if (isParkingScreen())
		{
			m_lat = CommonUtils.getDoublePref(getActivity(), "PARKING_MAP_LATITUDE", -1.0);
			m_long = CommonUtils.getDoublePref(getActivity(), "PARKING_MAP_LONGITUDE", -1.0);
			m_zoomLevel = CommonUtils.getFloatPref(getActivity(), "PARKING_MAP_ZOOM_LEVEL", DEFAULT_ZOOM_LVL);
		}
		else if (isWebcamScreen())
		{
			m_lat = CommonUtils.getDoublePref(getActivity(), "WEBCAM_MAP_LATITUDE", -1.0);
			m_long = CommonUtils.getDoublePref(getActivity(), "WEBCAM_MAP_LONGITUDE", -1.0);
			m_zoomLevel = CommonUtils.getFloatPref(getActivity(), "WEBCAM_MAP_ZOOM_LEVEL", DEFAULT_ZOOM_LVL);
		}

		moveCameraToPosition(m_zoomLevel, m_lat, m_long);
	}

	// Maps the zoom to the level string read by the tile download. For example, zoom 10.5 falls in
	// the range above 9 and up to 11 and gives "1,2,3", while 12.5 gives "1,2,3,4,5,6,7".
	private void setInrixLvlBaseOnZoom(float currentZoom)
	{
		if (currentZoom <= 7)
		{
			ViasuisseConstants.INRIX_FRCLEVEL = "1";
		}
		else if (currentZoom > 7 && currentZoom <= 9)
		{
			ViasuisseConstants.INRIX_FRCLEVEL = "1,2";
		}
		else if (currentZoom > 9 && currentZoom <= 11)
		{
			ViasuisseConstants.INRIX_FRCLEVEL = "1,2,3";
		}
		else if (currentZoom > 11 && currentZoom <= 12)
		{
			ViasuisseConstants.INRIX_FRCLEVEL = "1,2,3,4,5";
		}
		else if (currentZoom > 12)
		{
			ViasuisseConstants.INRIX_FRCLEVEL = "1,2,3,4,5,6,7";
		}
	}

	// Shifts a position east until it no longer collides with an existing marker
	private LatLng checkLatLong(ArrayList<Listable> p_dataList, ArrayList<LatLng> m_latLngList, int m_i, LatLng m_latlong)
	{
		// Recursion ends at the first free spot. Two items at 46.9, 7.4 give 7.4 and then 7.4022,
		// and a third gives 7.4044 because the shifted value 7.4022 is already in m_latLngList.
		// Only exact equality counts as a collision.
		try
		{
			if (m_latLngList.contains(m_latlong))
			{
				double m_long = m_latlong.longitude + 0.0022;
				m_latlong = new LatLng(m_latlong.latitude, m_long);
				m_latlong = checkLatLong(p_dataList, m_latLngList, m_i, m_latlong);
			}
		}
		catch (Throwable e)
		{
			System.err.println("=========checkLatLong  " + e.getMessage());
		}
		return m_latlong;
	}

	// The overlay is stretched over whatever region is visible when the bitmap arrives, and only
	// while the traffic screen is still shown.
	public void showTrafficTiles(final Bitmap p_bitmap)
	{
		if (getActivity() != null)
		{
			getActivity().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						if (p_bitmap != null)
						{
							LatLngBounds m_bounds = m_mapview.getProjection().getVisibleRegion().latLngBounds;
							if (isTrafficScreen())
							{
								GroundOverlayOptions m_groundOverlayOptions = new GroundOverlayOptions().image(BitmapDescriptorFactory.fromBitmap(p_bitmap)).positionFromBounds(
										m_bounds);

								m_groundOverlay = m_mapview.addGroundOverlay(m_groundOverlayOptions);
							}
						}
						else
						{
							CustomLogHandler.printErrorlog(TAG, "=================Bitmap Null");
						}
					}
					catch (Throwable p_e)
					{
						CustomLogHandler.printErrorlog(p_e);
					}
				}
			});
		}

	}

	// Increments counter, attaches the map size from the layout listener, drops the current
	// overlay and starts the download. If there is no connection or the screen is not traffic, the
	// no-network dialog is shown. p_fromzoom does not affect the request.
	public void getTrafficTileImage(TrafficTileData p_trafficTileData, boolean p_fromzoom)
	{
		try
		{
			if (HttpHelper.IsNetConnected(getActivity()) && isTrafficScreen())
			{
				counter++;
				p_trafficTileData.setMapWidth(m_mapviewSizeParams[0]);
				p_trafficTileData.setMapHeight(m_mapviewSizeParams[1]);
				removeGroundOverlay();
				loadInrixLayer(p_trafficTileData);
			}
			else
			{
				ActivityHelper.showDialog(getActivity(), 4, getActivity().getString(R.string.app_name),
										  getString(R.string.NoNetworkTitle));
			}
		}
		catch (Throwable p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
		}

	}

	// The download listener may be called off the main thread, so the result is posted to the main
	// looper. The overlay is removed again there because another request may have drawn one
	// meanwhile.
	private void loadInrixLayer(TrafficTileData trafficTileData)
	{
		InrixLevelDownloadManager.downloadBitmap(trafficTileData, new InrixLevelDownloadManager.InrixLayerLoadingListener()
		{
			@Override
			public void onBitmapLoaded(final Bitmap bitmap)
			{
				new Handler(Looper.getMainLooper()).post(new Runnable()
				{
					@Override
					public void run()
					{
						removeGroundOverlay();
						if (bitmap != null)
						{
							showTrafficTiles(bitmap);
						}
					}
				});
			}
		});
	}

	private void removeGroundOverlay()
	{
		// Only a visible overlay is removed and the field cleared. An IllegalArgumentException
		// from remove is swallowed, and the reference is then kept.
		if (m_groundOverlay != null && m_groundOverlay.isVisible())
		{
			try
			{
				m_groundOverlay.remove();
				m_groundOverlay = null;
			}
			catch (IllegalArgumentException ignored)
			{

			}
		}
	}

	// Builds parking markers the same way as traffic, with favorites refreshed first and a default
	// zoom of 10 when nothing is saved. Items without free-slot data get the generic parking icon
	// instead of their category icon.
	private void setUpParkingMapData(ArrayList<Listable> p_dataList)
	{
		m_dataList = p_dataList;
		final ArrayList<MarkerOptions> m_markerList = new ArrayList<MarkerOptions>();
		m_markers = new ArrayList<Marker>();
		float m_zoomLevel = 10f;
		ArrayList<LatLng> m_latLngList = new ArrayList<LatLng>();
		m_zoomLevel = CommonUtils.getFloatPref(getActivity(), "PARKING_MAP_ZOOM_LEVEL", m_zoomLevel);
		final ArrayList<ParkingDataVo> m_parkingVoList = new ArrayList<ParkingDataVo>();

		try
		{
			setParkingIsFavorite(m_dataList);
			for (int m_i = 0; m_i < p_dataList.size(); m_i++)
			{
				if (((ParkingDataVo) p_dataList.get(m_i)).getPosition() != null)
				{
					LatLng m_latlong = new LatLng(((ParkingDataVo) p_dataList.get(m_i)).getPosition().getLatitude(),
												  ((ParkingDataVo) p_dataList.get(m_i)).getPosition().getLongitude());
					if (m_latLngList.size() > 0)
					{
						m_latlong = checkLatLong(p_dataList, m_latLngList, m_i, m_latlong);
						m_latLngList.add(m_latlong);
					}
					else
					{
						m_latLngList.add(m_latlong);
					}
					String m_title = ((ParkingDataVo) p_dataList.get(m_i)).getName();
					String m_description = ((ParkingDataVo) p_dataList.get(m_i)).getDictionary().getFreeSlots();
					final ParkingMapBalloonAdapter m_adapter = new ParkingMapBalloonAdapter((ParkingDataVo) p_dataList.get(m_i), m_context);

					ParkingDataVo vo = (ParkingDataVo) p_dataList.get(m_i);
					m_parkingVoList.add(vo);
					int drawableID = 0;
					if (vo != null && vo.getDictionary() != null && vo.getDictionary().getFreeSlots() != null)
					{
						drawableID = CommonUtils.getDrawableIDfromID(m_context, vo.getCatID());
					}
					else
					{
						drawableID = CommonUtils.getDrawableIDfromID(m_context, CommonUtils.PARKING_DRAWABLE_ID);
					}
					MarkerOptions m_marker = new MarkerOptions().position(m_latlong).title(m_title).snippet(m_description).icon(BitmapDescriptorFactory.fromResource(drawableID));
					m_markers.add(m_mapview.addMarker(m_marker));
					m_markerList.add(m_marker);
					m_mapview.setInfoWindowAdapter(m_adapter);
				}
			}
			double m_lat = CommonUtils.getDoublePref(getActivity(), "PARKING_MAP_LATITUDE", -1.0);
			double m_long = CommonUtils.getDoublePref(getActivity(), "PARKING_MAP_LONGITUDE", -1.0);
			moveCameraToPosition(m_zoomLevel, m_lat, m_long);
			if (m_isParkingTrackEnabled)
			{
				m_mapview.setMyLocationEnabled(true);
				setMyLocationLayerEnabled(false);
			}
			else
			{
				m_mapview.setMyLocationEnabled(true);
			}
			m_mapview.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener()
			{

				@Override
				public void onInfoWindowClick(final Marker p_marker)
				{
					getActivity().runOnUiThread(new Runnable()
					{
						public void run()
						{
							int i = 0;
							for (Marker m_mk : m_markers)
							{
								// The index i follows m_markers order, which matches
								// m_parkingVoList, filled only with items that have a position.
								if (p_marker.getPosition().equals(m_mk.getPosition()))
								{
									// The bounds check keeps a tap from opening a detail screen
									// when the index falls outside m_parkingVoList. Request code 4
									// returns to onActivityResult to refresh favorites.
									if ((i >= 0) && (i < m_parkingVoList.size()))
									{
										final Intent m_intent = new Intent(m_context, ParkingDetailActivity.class);
										m_intent.putExtra("PARKING_DATA", m_parkingVoList.get(i));
										startActivityForResult(m_intent, 4);
									}
								}
								i++;
							}
						}
					});
				}
			});
			m_mapview.setBuildingsEnabled(false);
		}
		catch (Throwable p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
		}
	}

	// Looks up each parking item's favorite flag by name in the local favorites store. Items of
	// other types are skipped.
	private void setParkingIsFavorite(ArrayList<Listable> m_dataVoList)
	{
		for (int i = 0; i < m_dataVoList.size(); i++)
		{
			if (m_dataVoList.get(i) instanceof ParkingDataVo)
			{
				ParkingDataVo m_parkingDataVo = (ParkingDataVo) m_dataVoList.get(i);
				m_parkingDataVo.setFavorite(m_parkingFavoritesDao.isFavorite(m_parkingDataVo.getName()));
			}
		}
	}

	// Webcam counterpart of setParkingIsFavorite, keyed by webcam name.
	private void setWebCamIsFavorite(ArrayList<Listable> m_dataVoList)
	{
		for (int i = 0; i < m_dataVoList.size(); i++)
		{
			if (m_dataVoList.get(i) instanceof WebcamDataVO)
			{
				WebcamDataVO m_webcamDataVO = (WebcamDataVO) m_dataVoList.get(i);
				m_webcamDataVO.setFavorite(m_webCamFavoritesDao.isFavorite(m_webcamDataVO.getName()));
			}
		}
	}

	// Builds webcam markers like the parking method, with favorite flags refreshed first and a
	// default zoom of 10. Request code 6 on tap returns to onActivityResult.
	private void setUpMapWebcamData(ArrayList<Listable> p_dataList)
	{
		m_dataList = p_dataList;
		final ArrayList<MarkerOptions> m_markerList = new ArrayList<MarkerOptions>();
		m_markers = new ArrayList<Marker>();
		float m_zoomLevel = 10f;
		ArrayList<LatLng> m_latLngList = new ArrayList<LatLng>();
		m_zoomLevel = CommonUtils.getFloatPref(getActivity(), "WEBCAM_MAP_ZOOM_LEVEL", m_zoomLevel);
		final ArrayList<WebcamDataVO> m_webcamVoList = new ArrayList<WebcamDataVO>();
		try
		{
			setWebCamIsFavorite(p_dataList);
			for (int m_i = 0; m_i < p_dataList.size(); m_i++)
			{
				if (((WebcamDataVO) p_dataList.get(m_i)).getPosition() != null)
				{
					CustomLogHandler.printInfolog(TAG, "====Map icons WEBCAM===" + ((WebcamDataVO) p_dataList.get(m_i)).getCatID());
					LatLng m_latlong = new LatLng(((WebcamDataVO) p_dataList.get(m_i)).getPosition().getLatitude(),
												  ((WebcamDataVO) p_dataList.get(m_i)).getPosition().getLongitude());

					if (m_latLngList.size() > 0)
					{
						m_latlong = checkLatLong(p_dataList, m_latLngList, m_i, m_latlong);
						m_latLngList.add(m_latlong);
					}
					else
					{
						m_latLngList.add(m_latlong);
					}
					String m_title = ((WebcamDataVO) p_dataList.get(m_i)).getName();
					String m_description = ((WebcamDataVO) p_dataList.get(m_i)).getDictionary().getDescription();
					final WebcamMapBalloonAdapter m_adapter = new WebcamMapBalloonAdapter((WebcamDataVO) p_dataList.get(m_i), m_context);
					m_webcamVoList.add((WebcamDataVO) p_dataList.get(m_i));
					MarkerOptions m_marker = new MarkerOptions().position(m_latlong).title(m_title).snippet(m_description).icon(BitmapDescriptorFactory.fromResource(
							CommonUtils.getDrawableIDfromID(m_context, (((WebcamDataVO) p_dataList.get(m_i)).getCatID()))));
					m_markers.add(m_mapview.addMarker(m_marker));
					m_markerList.add(m_marker);
					m_mapview.setInfoWindowAdapter(m_adapter);
				}
			}
			double m_webcamLat = CommonUtils.getDoublePref(getActivity(), "WEBCAM_MAP_LATITUDE", -1.0);
			double m_webcamLong = CommonUtils.getDoublePref(getActivity(), "WEBCAM_MAP_LONGITUDE", -1.0);
			moveCameraToPosition(m_zoomLevel, m_webcamLat, m_webcamLong);
			m_mapview.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener()
			{

				@Override
				public void onInfoWindowClick(final Marker p_marker)
				{
					getActivity().runOnUiThread(new Runnable()
					{
						public void run()
						{
							int i = 0;
							for (Marker m_mk : m_markers)
							{
								if (p_marker.getPosition().equals(m_mk.getPosition()))
								{
									if ((i >= 0) && (i < m_webcamVoList.size()))
									{
										final Intent m_intent = new Intent(getActivity(), WebcamsDetailActivity.class);
										m_intent.putExtra("WEBCAM_DATA", m_webcamVoList.get(i));
										startActivityForResult(m_intent, 6);
									}

								}
								i++;
							}
						}
					});
				}
			});
			m_mapview.setBuildingsEnabled(false);
		}
		catch (Throwable p_e)
		{
			CustomLogHandler.printErrorlog(p_e);
		}

	}

	// A latitude or longitude of exactly -1.0 marks a missing saved value and sends the camera to
	// ViasuisseConstants.MAPSCREEN_LATITUDE and MAPSCREEN_LONGITUDE at the given zoom.
	private void moveCameraToPosition(float m_zoomLevel, double m_webcamLat, double m_webcamLong)
	{
		if (m_webcamLat != -1.0 && m_webcamLong != -1.0)
			m_mapview.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(m_webcamLat, m_webcamLong), m_zoomLevel));
		else
			m_mapview.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(ViasuisseConstants.MAPSCREEN_LATITUDE, ViasuisseConstants.MAPSCREEN_LONGITUDE), m_zoomLevel));
	}

	// Called by the model after a load. The message code says which list was filled: 1 traffic, 2
	// parking, 5 webcams. Work is posted to m_handler so the map is touched on the UI thread.
	@Override
	public void onChange(final TrafficModel p_model)
	{
		if (p_model != null)
		{
			if (p_model.getMessage() == 1)
			{
				m_handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						try
						{
							hideProgressDialog();
							// Error code 1 is shown to the user and 2 is only logged. Each is
							// reset to 0 so a later notification does not report it again. An
							// empty or missing list leaves the current markers in place.
							if (p_model.getErrorCode() == 1)
							{
								ActivityHelper.handleModelErrors(getActivity(), m_context, getActivity().getString(R.string.app_name), p_model);
								p_model.setErrorCode(0);
							}
							else if (p_model.getErrorCode() == 2)
							{
								CustomLogHandler.printErrorlog(p_model.getException());
								p_model.setErrorCode(0);
							}
							else if (p_model.getVerkehrDataList() != null && p_model.getVerkehrDataList().size() > 0)
							{

								for (int i = 0; i < p_model.getVerkehrDataList().size(); i++)
								{
									CustomLogHandler.printInfolog(TAG, "=====OnChange====" + ((TrafficDataVo) p_model.getVerkehrDataList().get(i)).getName());
								}
								// Empties the previous list object before taking over the model's
								// list.
								m_dataList.clear();
								m_dataList = p_model.getVerkehrDataList();
								setUpMapIfNeeded("Verkehr_screen");
							}
						}
						catch (Throwable p_e)
						{
							CustomLogHandler.printErrorlog(p_e);
						}
					}
				});
			}
			else if (p_model.getMessage() == 2)
			{
				m_handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						try
						{
							hideProgressDialog();
							if (p_model.getErrorCode() == 1)
							{
								ActivityHelper.handleModelErrors(getActivity(), m_context, getActivity().getString(R.string.app_name), p_model);
								p_model.setErrorCode(0);
							}
							else if (p_model.getErrorCode() == 2)
							{
								CustomLogHandler.printErrorlog(p_model.getException());
								p_model.setErrorCode(0);
							}
							else if (p_model.getParkingDataList() != null && p_model.getParkingDataList().size() > 0)
							{
								for (int i = 0; i < p_model.getParkingDataList().size(); i++)
								{
									CustomLogHandler.printInfolog(TAG, "=====OnChange====" + ((ParkingDataVo) p_model.getParkingDataList().get(i)).getName());
								}
								m_dataList.clear();
								m_dataList = p_model.getParkingDataList();
								setUpMapIfNeeded("Parking_screen");
							}
						}
						catch (Throwable p_e)
						{
							CustomLogHandler.printErrorlog(p_e);
						}
					}
				});
			}
			else if (p_model.getMessage() == 5)
			{
				m_handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						try
						{
							hideProgressDialog();
							if (p_model.getErrorCode() == 1)
							{
								ActivityHelper.handleModelErrors(getActivity(), m_context, getActivity().getString(R.string.app_name), p_model);
								p_model.setErrorCode(0);
							}
							else if (p_model.getErrorCode() == 2)
							{
								CustomLogHandler.printErrorlog(p_model.getException());
								p_model.setErrorCode(0);
							}
							else if (p_model.getWebcamDataList() != null && p_model.getWebcamDataList().size() > 0)
							{
								for (int i = 0; i < p_model.getWebcamDataList().size(); i++)
								{
									CustomLogHandler.printInfolog(TAG, "======OnChange---->WEBCAMS=====" + ((WebcamDataVO) p_model.getWebcamDataList().get(i)).getName());
								}
								m_dataList.clear();
								m_dataList = p_model.getWebcamDataList();
								setUpMapIfNeeded("Webcam_screen");
							}
						}
						catch (Throwable p_e)
						{
							CustomLogHandler.printErrorlog(p_e);
						}
					}
				});
			}
		}
	}

	private void hideProgressDialog()
	{
		if (progress != null && progress.isShowing()) progress.dismiss();
	}

	// Detaches from the model and disposes the controller. After this, loads fail inside their
	// catch blocks because m_controller is null.
	@Override
	public void clearView()
	{
		if (m_model != null)
		{
			m_model.removeListener(this);
			m_model = null;
		}
		if (m_controller != null)
		{
			m_controller.dispose();
			m_controller = null;
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		if (m_mapLocationProvider != null) m_mapLocationProvider.stopLocationService();
	}

	@Override
	public void onDestroy()
	{
		clearView();
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int p_requestCode, int p_resultCode, Intent p_data)
	{

		// Request 1 comes from the category screen, so traffic data is reloaded and the drawer's
		// category list is flagged to refresh too. Requests 4 and 6 only recompute favorite flags
		// on the cached items and flag the matching list fragment, without redrawing markers.
		if (p_requestCode == 1 && p_resultCode == Activity.RESULT_OK)
		{
			m_dataList.clear();
			getVerkehrData();

			if (((ViasuisseDrawerActivity) getActivity()).getCategoryListFragment() != null)
				((ViasuisseDrawerActivity) getActivity()).getCategoryListFragment().setRefreshData(true);
		}
		else if (p_requestCode == 4 && p_resultCode == Activity.RESULT_OK)
		{
			setParkingIsFavorite(m_dataList);
			if (((ViasuisseDrawerActivity) getActivity()).getParkingListFragment() != null)
				((ViasuisseDrawerActivity) getActivity()).getParkingListFragment().setRefreshData(true);
		}
		else if (p_requestCode == 6 && p_resultCode == Activity.RESULT_OK)
		{
			setWebCamIsFavorite(m_dataList);
			if (((ViasuisseDrawerActivity) getActivity()).getWebcamesListFragment() != null)
				((ViasuisseDrawerActivity) getActivity()).getWebcamesListFragment().setRefreshData(true);
		}
		super.onActivityResult(p_requestCode, p_resultCode, p_data);
	}

	// Receives a position from outside this fragment. A pair of zeros is replaced by the Play
	// services fix, and the position is stored for the menu toggle. The camera follows only on a
	// screen whose tracking flag is on.
	public void changeMappinsLocation(double p_latitude, double p_longitude)
	{

		if (p_latitude == 0.0 && p_longitude == 0.0)
		{
			p_latitude = m_playServiceslatitude;
			p_longitude = m_playServiceslongitude;
		}
		m_latitude = p_latitude;
		m_longitude = p_longitude;
		CommonUtils.setLast3KnownLocation(m_latitude, m_longitude);

		try
		{

			if (m_mapview != null)
			{

				if (isTrafficScreen())
				{
					if (m_isTrackingEnabled && (m_latitude != 0.0 && m_longitude != 0.0))
					{
						animateCamera(p_latitude, p_longitude);
					}
					else
					{
						m_mapview.setMyLocationEnabled(true);
					}

				}
				else if (isParkingScreen())
				{
					if (m_isParkingTrackEnabled && (m_latitude != 0.0 && m_longitude != 0.0))
					{
						animateCamera(p_latitude, p_longitude);
					}
					else
					{
						m_mapview.setMyLocationEnabled(true);
					}

				}
				else if (isWebcamScreen())
				{
					if (m_isWebcamTrackEnabled && (m_latitude != 0.0 && m_longitude != 0.0))
					{
						animateCamera(p_latitude, p_longitude);
					}
					else
					{
						m_mapview.setMyLocationEnabled(true);
					}

				}

			}
		}
		catch (Throwable p_e)
		{
			p_e.printStackTrace();
		}
	}

	// Animates to the position at the current screen's saved zoom.
	private void animateCamera(double p_latitude, double p_longitude)
	{
		m_mapview.setMyLocationEnabled(true);
		setMyLocationLayerEnabled(false);
		m_mapview.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(p_latitude, p_longitude), getZoomLvlBaseOnScreen()));
	}

	// Chooses the zoom preference key by screen, with traffic as the default, and falls back to
	// DEFAULT_ZOOM_LVL.
	private float getZoomLvlBaseOnScreen()
	{
		String constantName = "TRAFFIC_MAP_ZOOM_LEVEL";
		if (isParkingScreen())
		{
			constantName = "PARKING_MAP_ZOOM_LEVEL";
		}
		else if (isWebcamScreen())
		{
			constantName = "WEBCAM_MAP_ZOOM_LEVEL";
		}
		return CommonUtils.getFloatPref(getActivity(), constantName, DEFAULT_ZOOM_LVL);
	}

	private boolean isWebcamScreen()
	{
		return "Webcam_screen".equalsIgnoreCase(m_screenName);
	}

	// Stores the latest fix, which onOptionsItemSelected and changeMappinsLocation use when no
	// other position is known.
	@Override
	public void onLocationChanged(Location p_location)
	{
		m_playServiceslatitude = p_location.getLatitude();
		m_playServiceslongitude = p_location.getLongitude();
		CommonUtils.setLast3KnownLocation(m_playServiceslatitude, m_playServiceslongitude);

	}

	@Override
	public void onConnectionFailed(ConnectionResult p_arg0)
	{
	}

	// Requests updates only when location permission is granted or no permission manager was
	// injected. An IllegalStateException from a client that disconnected in between is printed.
	@Override
	public void onConnected(Bundle p_arg0)
	{
		if(permissionManager ==null || permissionManager.locationPermissionGranted()) {
			try {
				m_locationClient.requestLocationUpdates(REQUEST, this);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDisconnected()
	{
	}

	// Turns on the map's my-location button.
	public void setMyLocationLayerEnabled(boolean p_enabled)
	{
		m_mapview.getUiSettings().setMyLocationButtonEnabled(true);
	}

	// Returns the full visible bounds, or null when the map, its projection or its visible region
	// is not available yet.
	public LatLngBounds getTopLeft(GoogleMap p_map)
	{
		return (p_map != null && p_map.getProjection() != null && p_map.getProjection().getVisibleRegion() != null) ?
			   p_map.getProjection().getVisibleRegion().latLngBounds : null;
	}

	public boolean isActivityDestroyed()
	{
		return isActivityDestroyed;
	}

	// Set by the host activity and read by onCreateView.
	public void setActivityDestroyed(boolean isActivityDestroyed)
	{
		this.isActivityDestroyed = isActivityDestroyed;
	}

}
