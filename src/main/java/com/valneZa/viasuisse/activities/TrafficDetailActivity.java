/*
 * Shows the traffic reports passed in "VERKEHR_DATA_LIST" as a list drawn by
 * CategoryDetailListBaseAdapter. The up arrow closes the screen.
 */
package com.valneZa.viasuisse.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.adapter.CategoryDetailListBaseAdapter;
import com.valneZa.viasuisse.vo.TrafficDataVo;

import java.util.ArrayList;

/**
 * The traffic reports of one category or map place: "VERKEHR_DATA_LIST" (TrafficDataVo), each
 * with its road, description and last update; "From_Map" tells where it was opened from.
 */
public class TrafficDetailActivity extends BaseActivity {
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle p_savedInstanceState) {
		super.onCreate(p_savedInstanceState);
		setContentView(R.layout.traffic_detail_layout);
		getSupportActionBar().setTitle(getString(R.string.Traffic));
		getSupportActionBar().setIcon(R.drawable.ic_verkehr_title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The unchecked cast relies on the sender putting an ArrayList of TrafficDataVo. A missing
		// extra gives the adapter an empty list instead of null.
		ArrayList<TrafficDataVo> m_list = (ArrayList<TrafficDataVo>) getIntent().getSerializableExtra("VERKEHR_DATA_LIST");
		ListView m_listView = (ListView) findViewById(R.id.tda_lvTraffic);
		m_listView.setAdapter(new CategoryDetailListBaseAdapter(this,
				m_list != null ? m_list : new ArrayList<TrafficDataVo>()));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem p_item) {
		if (p_item.getItemId() == android.R.id.home) {
			// Closes without setting a result, because this screen changes nothing.
			finish();
			return true;
		}
		return super.onOptionsItemSelected(p_item);
	}
}
