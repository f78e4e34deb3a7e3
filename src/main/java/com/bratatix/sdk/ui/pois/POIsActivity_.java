/*
 * Extends POIsActivity with the wiring it needs before and after its layout exists. During
 * onCreate it registers itself for view-change callbacks, creates the list adapter and the
 * APIManager reference, and copies the title and POI list out of the launching Intent. Each
 * setContentView variant then fires onViewChanged, which binds the recycler view and runs
 * afterViews, so afterViews always sees a bound view. The static intent methods return a builder
 * that writes the same extra keys the activity reads back. The nested adapter and row-view classes
 * do the same kind of wiring for the adapter's context and for each list row.
 */
package com.bratatix.sdk.ui.pois;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.pois.POI;
import com.bratatix.sdk.utils.services.APIManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class POIsActivity_
extends POIsActivity
implements HasViews, OnViewChangedListener {
	
	/**
	 * Owned by this activity and made the current notifier while init_ runs, so the registration
	 * in init_ lands here and not on whatever notifier was current.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Keyed by class; getBean does an unchecked cast and returns null for a class never put, and
	 * putBean replaces any earlier bean for the same class.
	 */
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The current notifier is swapped in before init_ and super.onCreate and restored
		// afterwards, so listeners registered during those calls attach to this activity while the
		// outer notifier is left unchanged.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout after super.onCreate triggers notifyViewChanged, so onViewChanged and
		// afterViews run only once the base class has finished creating.
		setContentView(R.layout.pois_activity);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		this.adapter = POIsAdapter_.getInstance_(this, null);
		api = APIManager_.getInstance_(this);
		// Extras are read before super.onCreate, so title and pios are already set when the base
		// class and afterViews run.
		injectExtras_();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Returns null if the layout has no view with this id, in which case afterViews sees a
		// null poisRecyclerView.
		poisRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.pois_recycler_view));
		afterViews();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each variant notifies after the new layout is set, so swapping layouts rebinds
		// poisRecyclerView and runs afterViews again.
		this.onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		this.onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	/**
	 * These keys must match the literal keys used by IntentBuilder_.title and IntentBuilder_.pios
	 * below.
	 */
	public static final String TITLE_EXTRA = "title";
	public static final String PIOS_EXTRA = "pios";

	private void injectExtras_() {
		// With no extras bundle, or with a key absent, the matching field keeps its previous value
		// instead of being cleared.
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey(TITLE_EXTRA)) {
				title = extras_.getString(TITLE_EXTRA);
			}
			if (extras_.containsKey(PIOS_EXTRA)) {
				// Unchecked cast: the stored value is assumed to be an ArrayList of POI, as
				// written by IntentBuilder_.pios.
				pios = ((ArrayList<POI> ) extras_.getSerializable(PIOS_EXTRA));
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Re-reading the extras lets a new Intent replace title and pios, though fields for keys
		// the new Intent lacks keep their old values.
		injectExtras_();
	}

	public <T> T getBean(Class<T> beanClass) {
		return ((T) beans_.get(beanClass));
	}

	public <T> void putBean(Class<T> beanClass, T bean) {
		beans_.put(beanClass, bean);
	}

	public static IntentBuilder_ intent(Context context) {
		return new IntentBuilder_(context);
	}

	public static IntentBuilder_ intent(Fragment fragment) {
		return new IntentBuilder_(fragment);
	}

	public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
		return new IntentBuilder_(supportFragment);
	}

	public static class IntentBuilder_
	extends ActivityIntentBuilder<IntentBuilder_> {

		private androidx.fragment.app.Fragment fragmentSupport_;
		private Fragment fragment_;

		public IntentBuilder_(Context context) {
			super(context, POIsActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), POIsActivity_.class);
			fragment_ = fragment;
		}

		public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
			super(fragment.getActivity(), POIsActivity_.class);
			fragmentSupport_ = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// The starter is chosen in this order: support fragment, then platform fragment, then
			// an Activity context, so the result comes back to whichever of these started it.
			if (fragmentSupport_!= null) {
				fragmentSupport_.startActivityForResult(intent, requestCode);
			}
			else {
				if (fragment_!= null) {
					fragment_.startActivityForResult(intent, requestCode, lastOptions);
				}
				else {
					if (context instanceof Activity) {
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					}
					else {
						// A plain Context cannot receive a result, so the request code is dropped
						// and the activity is started normally.
						context.startActivity(intent, lastOptions);
					}
				}
			}
			return new PostActivityStarter(context);
		}

		public IntentBuilder_ pios(ArrayList<POI> pios) {
			return super.extra("pios", pios);
		}

		public IntentBuilder_ title(String title) {
			return super.extra("title", title);
		}

	}

	/**
	 * The constructors store the given context and copy it into the inherited context field in
	 * init_; rebind repeats that copy for a new context.
	 */
	public static final class POIsAdapter_
	extends POIsAdapter {

		private Context context_;
		private Object rootFragment_;

		private POIsAdapter_(Context context) {
			super();
			context_ = context;
			init_();
		}

		public static POIsAdapter_ getInstance_(Context context) {
			return new POIsAdapter_(context);
		}

		public void rebind(Context context) {
			context_ = context;
			init_();
		}

		private POIsAdapter_(Context context, Object rootFragment) {
			super();
			context_ = context;
			rootFragment_ = rootFragment;
			init_();
		}

		public static POIsAdapter_ getInstance_(Context context, Object rootFragment) {
			return new POIsAdapter_(context, rootFragment);
		}

		private void init_() {
			context = context_;
		}

	}

	/**
	 * build constructs the row and calls onFinishInflate itself, because a row made in code is
	 * never inflated from XML; the alreadyInflated_ flag keeps the row layout from being inflated
	 * twice if the framework also calls it.
	 */
	public static final class POIView_
	extends POIView
	implements HasViews, OnViewChangedListener {

		private boolean alreadyInflated_ = false;
		private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

		public POIView_(Context context) {
			super(context);
			init_();
		}

		public static POIView build(Context context) {
			POIView_ instance = new POIView_(context);
			instance.onFinishInflate();
			return instance;
		}

		@Override
		public void onFinishInflate() {
			if (!alreadyInflated_) {
				alreadyInflated_ = true;
				// The row layout is inflated into this view as its parent, and only then is the
				// notifier fired, so onViewChanged can find the child views.
				LinearLayout.inflate(getContext(), R.layout.poi_list_item, this);
				onViewChangedNotifier_.notifyViewChanged(this);
			}
			super.onFinishInflate();
		}

		private void init_() {
			// The same swap-and-restore pattern as the activity's onCreate ties this row's
			// listener to its own notifier.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
			OnViewChangedNotifier.registerOnViewChangedListener(this);
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}

		@Override
		public <T extends View> T internalFindViewById(int id) {
			return findViewById(id);
		}

		@Override
		public void onViewChanged(HasViews hasViews) {
			poiName = ((TextView) hasViews.internalFindViewById(R.id.poi_list_poi_name));
			View view_poi_list_item = hasViews.internalFindViewById(R.id.poi_list_item);
			// If the inflated layout lacks this id, no listener is set and the row does not
			// respond to clicks.
			if (view_poi_list_item!= null) {
				view_poi_list_item.setOnClickListener(new OnClickListener() {


					@Override
					public void onClick(View view) {
						POIView_.this.click();
					}

				}
				);
			}
		}

	}

}
