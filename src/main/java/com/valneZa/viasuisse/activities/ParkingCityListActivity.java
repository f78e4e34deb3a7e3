/*
 * Shows the car parks handed over by the launching screen and opens a detail screen for a tapped
 * row with request code 4. When a detail answers RESULT_OK, each car park's favourite flag is read
 * again from the favourites store by its name and the change is remembered. On back or up, the
 * screen returns RESULT_OK if any such change happened, otherwise RESULT_CANCELED.
 */
package com.valneZa.viasuisse.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.adapter.ParkingDataListAdapter;
import com.valneZa.viasuisse.db.ParkingFavoritesDao;
import com.valneZa.viasuisse.vo.ParkingDataVo;

import java.util.ArrayList;

/**
 * The car parks of one city, "PARKING_DATA_LIST" (ParkingDataVo) under the title "PARKING_CITY";
 * a row opens its detail. Returns RESULT_OK when a favourite mark changed there.
 */
public class ParkingCityListActivity extends BaseActivity {
	private ArrayList<ParkingDataVo> m_parkingList;
	/**
	 * Set once any detail returned RESULT_OK and never cleared, so a single change makes the whole
	 * visit report RESULT_OK.
	 */
	private boolean m_changed;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle p_savedInstanceState) {
		super.onCreate(p_savedInstanceState);
		setContentView(R.layout.parking_city_list_layout);
		getSupportActionBar().setTitle(getIntent().getStringExtra("PARKING_CITY"));
		getSupportActionBar().setIcon(R.drawable.ic_parking_title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		m_parkingList = (ArrayList<ParkingDataVo>) getIntent().getSerializableExtra("PARKING_DATA_LIST");
		// A missing extra gives an empty list rather than null, so the adapter and the reload loop
		// in onActivityResult simply work on zero rows.
		if (m_parkingList == null) m_parkingList = new ArrayList<ParkingDataVo>();
		ListView m_listView = (ListView) findViewById(R.id.pcl_lvParking);
		m_listView.setAdapter(new ParkingDataListAdapter(m_parkingList, this));
		m_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> p_parent, View p_view, int p_position, long p_id) {
				Intent m_intent = new Intent(ParkingCityListActivity.this, ParkingDetailActivity.class);
				m_intent.putExtra("PARKING_DATA", m_parkingList.get(p_position));
				// Request code 4 is the one onActivityResult matches; any other result is ignored
				// there.
				startActivityForResult(m_intent, 4);
			}
		});
	}

	@Override
	protected void onActivityResult(int p_requestCode, int p_resultCode, Intent p_data) {
		super.onActivityResult(p_requestCode, p_resultCode, p_data);
		if (p_requestCode == 4 && p_resultCode == Activity.RESULT_OK) {
			m_changed = true;
			// the detail changed a favourite mark: read the marks again, as the list's rows go to the detail
			ParkingFavoritesDao m_favoritesDao = new ParkingFavoritesDao(this);
			for (ParkingDataVo m_parking : m_parkingList) m_parking.setFavorite(m_favoritesDao.isFavorite(m_parking.getName()));
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem p_item) {
		if (p_item.getItemId() == android.R.id.home) {
			// Up goes through onBackPressed so the result is set the same way as with the back
			// key.
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(p_item);
	}

	@Override
	public void onBackPressed() {
		setResult(m_changed ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
		super.onBackPressed();
	}
}
