/*
 * One activity serves two levels, chosen by the intent. At the group level it registers the device
 * on a worker thread and loads the subscriptions for the device token. It then loads the roads of
 * the chosen group from PushCategoriesRepository, filling m_categories on the main thread. A road
 * tap starts this activity again with PUSH_CATEGORY, and that second level shows the road's
 * sections from m_sections. Tapping a section sends the full new list of subscribed group ids and
 * then refreshes every section's flag. When the group level comes back into view, onRestart
 * reloads, so the counts reflect changes made on a road.
 */
package com.valneZa.viasuisse.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.adapter.PushCategoriesAdapter;
import com.valneZa.viasuisse.adapter.PushCategoryListAdapter;
import com.valneZa.viasuisse.constants.PushConstants;
import com.valneZa.viasuisse.managers.GcmManager;
import com.valneZa.viasuisse.managers.PushManager;
import com.valneZa.viasuisse.network.OnLoadingListener;
import com.valneZa.viasuisse.network.PushCategoriesRepository;
import com.valneZa.viasuisse.vo.BasePushCategory;
import com.valneZa.viasuisse.vo.PushCategory;
import ch.tcs.android.pushmodulebase.data.models.PushGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Push subscriptions. Opened with "category_type" (PushConstants.AUTOBAN_POSITION or
 * KANTON_POSITION) it registers the device for pushes and lists the roads of that group with
 * their subscribed counts; a road opens this screen again with "push_category", which lists its
 * sections, and a tap on a section subscribes to it or unsubscribes from it.
 */
public class PushCategoriesActivity extends BaseActivity {
	/**
	 * Tied to the main looper because the loading callbacks can arrive on the worker thread
	 * started by registerAndLoad. Every view update is posted here.
	 */
	private final Handler m_handler = new Handler(Looper.getMainLooper());
	/**
	 * Final and updated in place (clear, addAll), so the adapter built over it in onCreate keeps
	 * seeing the current rows.
	 */
	private final List<PushCategory> m_categories = new ArrayList<PushCategory>();
	/**
	 * Non-null only at the section level. onRestart relies on this to reload only at the group
	 * level.
	 */
	private List<BasePushCategory> m_sections;
	private BaseAdapter m_adapter;
	private TextView m_tvMessage;
	/**
	 * Set only at the group level and decides which repository call loadCategories makes.
	 */
	private int m_categoryType;

	@Override
	protected void onCreate(Bundle p_savedInstanceState) {
		super.onCreate(p_savedInstanceState);
		setContentView(R.layout.push_categories_layout);
		getSupportActionBar().setIcon(R.drawable.ic_push_title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		ListView m_listView = (ListView) findViewById(R.id.pca_lvCategories);
		m_tvMessage = (TextView) findViewById(R.id.pca_tvMessage);

		PushCategory m_category = (PushCategory) getIntent().getSerializableExtra(PushConstants.PUSH_CATEGORY);
		if (m_category != null) {
			getSupportActionBar().setTitle(m_category.categoryName);
			m_sections = m_category.pushCategories;
			m_adapter = new PushCategoryListAdapter(this, m_sections);
			m_listView.setAdapter(m_adapter);
			m_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> p_parent, View p_view, int p_position, long p_id) {
					toggleSubscription(m_sections.get(p_position));
				}
			});
			// The section level returns early: it neither registers nor loads, and all its data
			// comes from the extra.
			return;
		}
		// Without the extra, the motorway group is shown.
		m_categoryType = getIntent().getIntExtra("category_type", PushConstants.AUTOBAN_POSITION);
		getSupportActionBar().setTitle(getString(m_categoryType == PushConstants.AUTOBAN_POSITION
				? R.string.PushGroupAutobahn : R.string.PushGroupMainRoad));
		m_adapter = new PushCategoriesAdapter(this, m_categories);
		m_listView.setAdapter(m_adapter);
		m_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> p_parent, View p_view, int p_position, long p_id) {
				Intent m_intent = new Intent(PushCategoriesActivity.this, PushCategoriesActivity.class);
				m_intent.putExtra(PushConstants.PUSH_CATEGORY, m_categories.get(p_position));
				startActivity(m_intent);
			}
		});
		registerAndLoad();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// back from a road: its subscriptions may have changed
		if (m_sections == null) loadSubscriptions();
	}

	/** Registration blocks, so it runs off the main thread; the lists load after it. */
	private void registerAndLoad() {
		m_tvMessage.setText(R.string.ProgressViewLoading);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Registration and loading run in sequence on the same thread, so the device token
				// read in loadSubscriptions is asked for only after registration returns.
				GcmManager.getInstance().doGsmRegister(PushCategoriesActivity.this);
				loadSubscriptions();
			}
		}).start();
	}

	private void loadSubscriptions() {
		// The groups delivered on success are not used here: success only starts loadCategories,
		// and failure shows the error text.
		PushManager.getInstance().loadListOfSubscriptions(PushManager.getInstance().getDeviceToken(),
				new OnLoadingListener<ArrayList<PushGroup>>() {
					@Override
					public void onSuccess(ArrayList<PushGroup> p_groups) {
						loadCategories();
					}

					@Override
					public void onError(int p_statusCode, String p_errorMessage) {
						showMessage(p_errorMessage);
					}
				});
	}

	private void loadCategories() {
		OnLoadingListener<List<PushCategory>> m_listener = new OnLoadingListener<List<PushCategory>>() {
			@Override
			public void onSuccess(final List<PushCategory> p_categories) {
				m_handler.post(new Runnable() {
					@Override
					public void run() {
						m_categories.clear();
						m_categories.addAll(p_categories);
						m_adapter.notifyDataSetChanged();
						// The message view shows the no-data text only when the list came back
						// empty. The text is set even when the view is hidden, replacing the
						// loading text.
						m_tvMessage.setVisibility(p_categories.isEmpty() ? View.VISIBLE : View.GONE);
						m_tvMessage.setText(R.string.NoListDataMessage);
					}
				});
			}

			@Override
			public void onError(int p_statusCode, String p_errorMessage) {
				showMessage(p_errorMessage);
			}
		};
		// Any type other than AUTOBAN_POSITION loads the cantonal (main road) categories.
		if (m_categoryType == PushConstants.AUTOBAN_POSITION) {
			PushCategoriesRepository.getInstance().getAutobahnPushCategories(m_listener);
		} else {
			PushCategoriesRepository.getInstance().getKantonPushCategories(m_listener);
		}
	}

	/** Sends the whole new subscription: the subscribed groups with this section added or removed. */
	private void toggleSubscription(final BasePushCategory p_section) {
		// Starts from a copy of the currently subscribed ids. With {a, b} subscribed, tapping the
		// subscribed section b sends [a], and tapping the unsubscribed section c sends [a, b, c].
		List<String> m_names = new ArrayList<String>(PushManager.getInstance().getSetOfPushGroupIds());
		if (p_section.isSubscribed) m_names.remove(p_section.categoryId);
		else m_names.add(p_section.categoryId);
		PushManager.getInstance().subscribeToWelreVel(m_names, new OnLoadingListener<ArrayList<PushGroup>>() {
			@Override
			public void onSuccess(ArrayList<PushGroup> p_groups) {
				m_handler.post(new Runnable() {
					@Override
					public void run() {
						// Every section's flag is re-read from PushManager's group ids, not only
						// the tapped one flipped, so the whole list follows what PushManager holds
						// after the call.
						for (BasePushCategory m_section : m_sections) {
							m_section.isSubscribed = PushManager.getInstance().getSetOfPushGroupIds()
									.contains(m_section.categoryId);
						}
						m_adapter.notifyDataSetChanged();
					}
				});
			}

			@Override
			public void onError(int p_statusCode, String p_errorMessage) {
				showMessage(p_errorMessage);
			}
		});
	}

	/**
	 * Posted because errors can be reported from a background thread. It also makes the message
	 * view visible if it was hidden.
	 */
	private void showMessage(final String p_message) {
		m_handler.post(new Runnable() {
			@Override
			public void run() {
				m_tvMessage.setVisibility(View.VISIBLE);
				m_tvMessage.setText(p_message);
			}
		});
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
