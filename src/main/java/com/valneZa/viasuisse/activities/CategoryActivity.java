/*
 * Sets an up-enabled action bar titled from CategoryTitle and places CategoryListFragment over the
 * whole content area, tagged with its simple class name.
 */
package com.valneZa.viasuisse.activities;

import android.os.Bundle;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.fragments.CategoryListFragment;

/**
 * The traffic category filter: hosts CategoryListFragment, which sets the result. Opened with
 * "PARENT_CATEGORY" ("VERKEHR" from the map, "LISTE" from the list).
 */
public class CategoryActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle p_savedInstanceState) {
		super.onCreate(p_savedInstanceState);
		getSupportActionBar().setTitle(getString(R.string.CategoryTitle));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Only on a fresh start; after recreation the restored fragment stays and no second copy
		// is added.
		if (p_savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(android.R.id.content, new CategoryListFragment(), CategoryListFragment.class.getSimpleName())
					.commit();
		}
	}
}
