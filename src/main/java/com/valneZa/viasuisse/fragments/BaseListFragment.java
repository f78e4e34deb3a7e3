/*
 * Base class for list fragments that repeat work on a timer and track the device location. On
 * resume it schedules refreshRunnable on a Handler, which calls doWorkOnRegularInterval and
 * reschedules itself after CommonUtils.getRefreshInterval(). Resume also connects a
 * LocationClient. On pause it removes all pending callbacks and disconnects. Once the client is
 * connected, high-accuracy updates are requested if location permission allows, and each fix is
 * stored in the fields and passed to CommonUtils.
 */
package com.valneZa.viasuisse.fragments;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.valneZa.viasuisse.ViasuisseApplication;
import com.valneZa.viasuisse.activities.BaseActivity;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.di.components.DaggerFragmentComponent;
import com.valneZa.viasuisse.di.modules.FragmentModule;
import com.valneZa.viasuisse.managers.RuntimePermissionManager;
import com.valneZa.viasuisse.misc.L;

import javax.inject.Inject;

public abstract class BaseListFragment extends Fragment implements
		GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener, LocationListener {
	/**
	 * When true, the next resume runs the work at once instead of waiting one interval; the flag
	 * is cleared after use.
	 */
	protected boolean m_refreshData = false;
	protected LocationClient m_locationClient;
	private final Handler refreshHandler = new Handler();
	private static final LocationRequest REQUEST = LocationRequest.create()
			.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	protected double m_currentlatitude = 0;
	protected double m_currentlongitude = 0;

	@Inject
	public RuntimePermissionManager permissionManager;

	/**
	 * The finally block reschedules even when the work throws, so the loop stops only when
	 * handleOnPause removes the callbacks.
	 */
	private Runnable refreshRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				doWorkOnRegularInterval();
			} finally {
				refreshHandler.postDelayed(refreshRunnable,
						CommonUtils.getRefreshInterval());
			}
		}
	};

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection happens only under a BaseActivity; otherwise permissionManager stays null,
		// which onConnected treats as permission granted.
		if (getActivity() instanceof BaseActivity) {
			final BaseActivity activity = (BaseActivity) getActivity();
			DaggerFragmentComponent.builder()
					.activityComponent(activity.getComponent())
					.fragmentModule(new FragmentModule()).build()
					.injectTo(this);
		}
	}

	protected abstract void doWorkOnRegularInterval();

	@Override
	public void onResume() {
		handleOnResume();

		super.onResume();

	}

	public void handleOnResume() {
		L.e(" handle onResume ");
		if (m_refreshData) {
			m_refreshData = false;
			startRefreshDataRunnable();
		} else {
			refreshHandler.postDelayed(refreshRunnable,
					CommonUtils.getRefreshInterval());
		}

		setUpLocationClientIfNeeded();
		// connect() runs on every resume, while the client is created only once and then reused.
		m_locationClient.connect();
	}

	void startRefreshDataRunnable() {
		refreshRunnable.run();
	}

	@Override
	public void onPause() {
		super.onPause();
		handleOnPause();

	}

	public void handleOnPause() {
		L.e(" handle onPause ");
		// Passing null removes every pending callback and message on this Handler, which stops the
		// refresh loop.
		refreshHandler.removeCallbacksAndMessages(null);

		if (m_locationClient != null) {
			m_locationClient.disconnect();
		}

	}

	public void setRefreshData(boolean p_refresh) {
		m_refreshData = p_refresh;
	}

	private void setUpLocationClientIfNeeded() {
		if (m_locationClient == null) {
			m_locationClient = new LocationClient(ViasuisseApplication.get(),
					this, this);
		}
	}

	@Override
	public void onConnected(Bundle arg0) {
		if (permissionManager == null
				|| permissionManager.locationPermissionGranted()) {
			m_locationClient.requestLocationUpdates(REQUEST, this);
		}
	}

	@Override
	public void onDisconnected() {
		// no-op
	}

	@Override
	public void onConnectionFailed(ConnectionResult arg0) {
		// no-op
	}

	@Override
	public void onLocationChanged(Location p_location) {
		// Stores the latest fix; before any fix arrives, both fields hold 0.
		m_currentlatitude = p_location.getLatitude();
		m_currentlongitude = p_location.getLongitude();
		CommonUtils.setLast3KnownLocation(m_currentlatitude, m_currentlongitude);
	}
}
