/*
 * Loads the FAQ page address from resources into a WebView, under an action bar with an icon and
 * an up arrow.
 */
package com.valneZa.viasuisse.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import com.valneZa.viasuisse.R;

/**
 * The questions and answers page, opened from the information page and the drawer.
 */
public class FAQActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle p_savedInstanceState) {
		super.onCreate(p_savedInstanceState);
		setContentView(R.layout.faq_layout);
		getSupportActionBar().setTitle(getString(R.string.FAQ));
		getSupportActionBar().setIcon(R.drawable.ic_info_title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		((WebView) findViewById(R.id.faq_webview)).loadUrl(getString(R.string.faq_page));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem p_item) {
		if (p_item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(p_item);
	}
}
