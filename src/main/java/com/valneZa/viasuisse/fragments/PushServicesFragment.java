/*
 * Shows the push notification categories and opens the settings screen for the one tapped.
 * onCreate sets up the action bar, onCreateView fills in the header text and a two-row list, and a
 * tap launches PushCategoriesActivity only when Google Play services are available.
 */
package com.valneZa.viasuisse.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.activities.PushCategoriesActivity;
import com.valneZa.viasuisse.activities.ViasuisseDrawerActivity;
import com.valneZa.viasuisse.adapter.PushBaseCategoriesAdapter;
import com.valneZa.viasuisse.core.ViasuisseConstants;

/**
 * This class is used for displaying the list of push service categories
 */
public class PushServicesFragment extends BaseFragment {


	protected static final String TAG = PushServicesFragment.class
			.getSimpleName();

	public ListView lvPushServicesList;

	@Override
	public void onCreate(Bundle p_savedInstanceState) {
		super.onCreate(p_savedInstanceState);
		setHasOptionsMenu(true);
		setMainScreenActionBar();
	}

	@Override
	public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container,
			Bundle p_savedInstanceState) {
		View rootView = p_inflater.inflate(R.layout.push_fragment_layout,
				p_container, false);
		TextView pushServiceHeader = (TextView) rootView
				.findViewById(R.id.pfl_tvPushMessage);
		// The header text depends on ViasuisseConstants.isTCS().
		pushServiceHeader.setText(ViasuisseConstants.isTCS() ? R.string.TCS_PushMessage
				: R.string.PushMessage);

		lvPushServicesList = (ListView) rootView
				.findViewById(R.id.pfl_lvPushList);
		lvPushServicesList.setOnItemClickListener(onItemClick);
		// The row position, 0 or 1, is passed as "category_type", so the order of these two labels
		// fixes which category each index means.
		lvPushServicesList
				.setAdapter(new PushBaseCategoriesAdapter(
						getActivity(),
						new String[] { getString(R.string.PushGroupAutobahn),
								getString(R.string.PushGroupMainRoad), }));

		return rootView;
	}

	AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position,
				long id) {
			// The tap is ignored unless the fragment is attached, since the Play services check
			// and the launch both need getActivity().
			if(isAdded()){
				if(checkGooglePlayServicesAvailable()){
					Intent intent = new Intent(getActivity(),
							PushCategoriesActivity.class);
					intent.putExtra("category_type", position);
					startActivity(intent);				
				}
			}
		}
	};

	/**
	 * this method is used to set the actionbar for the push notification
	 * fragment
	 */
	public void setMainScreenActionBar() {
		if (getActivity() != null
				&& ((ViasuisseDrawerActivity) getActivity())
						.getSupportActionBar() != null) {
			ActionBar actionBar = ((ViasuisseDrawerActivity) getActivity())
					.getSupportActionBar();
			actionBar.setTitle(getString(R.string.Push));
			actionBar.setIcon(R.drawable.ic_push_title);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}
	@Override
	public String getAnalyticsEventName() {
		return "PushServices";
	}

	/**
	 * Returns true only for ConnectionResult.SUCCESS. For a user-recoverable error it shows the
	 * Play services error dialog with request code 1, then returns false, so no screen is opened.
	 */
	private boolean checkGooglePlayServicesAvailable() {
		int status = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getActivity().getApplicationContext());

		if (status != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
				Dialog errordialog = GooglePlayServicesUtil.getErrorDialog(status,getActivity(), 1);
				if(errordialog!=null){
					errordialog.show();
				}
			}
			return false;
		}
		return true;
	}
}
