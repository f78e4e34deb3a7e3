/*
 * Shows an open-app button and two call buttons, all handled by this fragment's own onClick.
 * onCreateView inflates the layout, and intitView registers the fragment as the listener on the
 * three ids. onClick then picks the action by view id. The open-app path tries a custom-scheme
 * link and falls back to a store web page. The call paths dial numbers read from string resources.
 */
package com.valneZa.viasuisse.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.core.CommonUtils;

import java.util.List;

/**
 * Notfall fragment for "notfall_tcs_layout" view,
 * contains an "OPEN" button (opens the TCS app)
 * and two emergency numbers to call.
 *
 * the fragment contains methods to open TCS app.
 * If no activity can handle the TCS app link,
 * the TCS app page on Google Play is opened,
 * otherwise the TCS app itself is started.
 */
public class NotfallTCSFragment extends BaseFragment implements View.OnClickListener {

	private View view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.notfall_tcs_layout, container, false);
		intitView(view);
		return view;
	}

	/**
	 * onClick needs a case for every id registered here; any other id falls through to the empty
	 * default.
	 */
	private void intitView(View view) {
		view.findViewById(R.id.ntl_ib_open_app).setOnClickListener(this);
		view.findViewById(R.id.ntl_ib_notfallnummer1).setOnClickListener(this);
		view.findViewById(R.id.ntl_ib_notfallnummer2).setOnClickListener(this);
	}

	@Override
	public String getAnalyticsEventName() {
		return "Notfall";
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ntl_ib_open_app:
			openAppClick();
			break;
		case R.id.ntl_ib_notfallnummer1:
			call(getString(R.string.TCS_iOS_Notfall_Number1));
			break;
		case R.id.ntl_ib_notfallnummer2:
			call(getString(R.string.TCS_iOS_Notfall_Number2));
			break;
			default:
				break;
		}
	}
	
	public void openAppClick(){
		Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tcs://assistance"));
		
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ch.tcs.android"));
		// Starting the custom-scheme link only after confirming that an activity resolves it
		// avoids an ActivityNotFoundException when the app is absent. Each branch sends its own
		// analytics action, so opens and store fallbacks can be told apart.
		if(isIntentAvailable(getActivity(), mIntent)){
			CommonUtils.sendGoogleAnalyticsForEventAction(getActivity(), "Notfall", "open-tcs-app");
			startActivity(mIntent);
		} else {
			CommonUtils.sendGoogleAnalyticsForEventAction(getActivity(), "Notfall", "open-tcs-googlePlay");
			startActivity(intent);
		}
	}
	
	/**
	 * The isAdded guard makes a click after detach a no-op instead of passing a null activity.
	 */
	public void call(String number){
		if(isAdded()){
			CommonUtils.call(number, "Notfall", getActivity());
		}
	}
	
	/**
	 * MATCH_DEFAULT_ONLY counts only activities that accept the default category, which are the
	 * ones an implicit startActivity can launch. An empty result returns false.
	 */
	public boolean isIntentAvailable(Context context, Intent intent){
		final PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}
}
