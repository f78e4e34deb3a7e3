/*
 * Filters the passed webcams down to the WebcamDataVO entries whose dictionary description equals
 * the "WEBCAM_DESCRIPTION" extra, which is also the title. Each kept entry is flagged to show by
 * name. A row opens WebcamsDetailActivity for a result with request code 6. A RESULT_OK from any
 * detail sets m_changed, and leaving by back or up reports RESULT_OK to the caller, or
 * RESULT_CANCELED when nothing changed.
 */
package com.valneZa.viasuisse.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valneZa.fw.core.Listable;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.adapter.WebcamsAdapter;
import com.valneZa.viasuisse.vo.WebcamDataVO;

import java.util.ArrayList;

/**
 * The webcams of one place: those of "WEBCAM_DATA_LIST" whose description is
 * "WEBCAM_DESCRIPTION", each shown by name; a row opens its detail. Returns RESULT_OK when a
 * favourite mark changed there.
 */
public class WebCamDescriptionListActivity extends BaseActivity {
	/**
	 * Holds only the matching webcams, in their original order. The adapter and the click handler
	 * index this same list.
	 */
	private final ArrayList<Listable> m_webcams = new ArrayList<Listable>();
	private boolean m_changed;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle p_savedInstanceState) {
		super.onCreate(p_savedInstanceState);
		setContentView(R.layout.webcam_description_list_layout);
		String m_description = getIntent().getStringExtra("WEBCAM_DESCRIPTION");
		getSupportActionBar().setTitle(m_description);
		getSupportActionBar().setIcon(R.drawable.ic_webcams_title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		ArrayList<Listable> m_all = (ArrayList<Listable>) getIntent().getSerializableExtra("WEBCAM_DATA_LIST");
		if (m_all != null) {
			for (Listable m_item : m_all) {
				// Items that are not WebcamDataVO, or that have no dictionary, are skipped. A null
				// description skips every item, giving an empty list. The match uses equals, so it
				// is exact and case-sensitive.
				if (m_item instanceof WebcamDataVO && ((WebcamDataVO) m_item).getDictionary() != null
						&& m_description != null
						&& m_description.equals(((WebcamDataVO) m_item).getDictionary().getDescription())) {
					((WebcamDataVO) m_item).setIsName(true);
					m_webcams.add(m_item);
				}
			}
		}
		ListView m_listView = (ListView) findViewById(R.id.wdl_lvWebcams);
		m_listView.setAdapter(new WebcamsAdapter(this, m_webcams));
		m_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> p_parent, View p_view, int p_position, long p_id) {
				Intent m_intent = new Intent(WebCamDescriptionListActivity.this, WebcamsDetailActivity.class);
				// The cast holds because the filter above adds only WebcamDataVO items.
				m_intent.putExtra("WEBCAM_DATA", (WebcamDataVO) m_webcams.get(p_position));
				startActivityForResult(m_intent, 6);
			}
		});
	}

	@Override
	protected void onActivityResult(int p_requestCode, int p_resultCode, Intent p_data) {
		super.onActivityResult(p_requestCode, p_resultCode, p_data);
		// Request code 6 must match the one used in startActivityForResult.
		if (p_requestCode == 6 && p_resultCode == Activity.RESULT_OK) m_changed = true;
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
		// Set before super.onBackPressed finishes the activity, so the caller receives it.
		setResult(m_changed ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
		super.onBackPressed();
	}
}
