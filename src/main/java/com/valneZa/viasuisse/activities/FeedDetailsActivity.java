/*
 * Shows one feed item taken from the intent extra "FEED_DETAILS_DATA": onCreate fills the title,
 * date and description views, rendering the description as HTML, and the action bar's up arrow
 * closes the screen.
 */
package com.valneZa.viasuisse.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.vo.FeedItemVo;

/**
 * One item of the rail traffic feed, "FEED_DETAILS_DATA": its title, date and text.
 */
public class FeedDetailsActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle p_savedInstanceState) {
		super.onCreate(p_savedInstanceState);
		setContentView(R.layout.feed_details_layout);
		getSupportActionBar().setTitle(getString(R.string.SBB));
		getSupportActionBar().setIcon(R.drawable.ic_bahnverkehr_title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		FeedItemVo m_item = (FeedItemVo) getIntent().getSerializableExtra("FEED_DETAILS_DATA");
		// When the extra is missing, the three text views keep whatever the layout gives them. A
		// null description is replaced by an empty string, so the view is then cleared.
		if (m_item != null) {
			((TextView) findViewById(R.id.fda_tvTitle)).setText(m_item.getTitle());
			((TextView) findViewById(R.id.fda_tvDate)).setText(m_item.getPubDate());
			((TextView) findViewById(R.id.fda_tvDescription)).setText(
					Html.fromHtml(m_item.getDescription() != null ? m_item.getDescription() : ""));
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem p_item) {
		// The up arrow only finishes the screen, and no result is set, because nothing on this
		// screen changes data.
		if (p_item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(p_item);
	}
}
