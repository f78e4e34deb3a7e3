package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tcs.android.modulebase.views.MapCrosshairView;
import ch.tcs.android.traffic2020.ui.misc.BottomSheetViewPager;

import com.google.android.material.tabs.TabLayout;

import res.Layouts;
import app.ids.ViewIds;

/**
 * View binding class for the view {@code main_fragment}.
 */
public final class MainFragmentBinding implements ViewBinding {
  /**
   * Binding for main_fragment; it needs a CoordinatorLayout root with all fifteen children
   * present.
   */
  private final CoordinatorLayout rootView;

  public final BottomSheetViewPager pager;
  public final LinearLayout pagerLayout;
  public final TabLayout tabLayout;
  public final FrameLayout draggableHeader;
  public final LinearLayout incidentsBottomSheet;
  public final AppCompatImageButton locationButton;
  public final ConstraintLayout mainLayout;
  public final AppCompatImageButton searchButton;
  public final AppCompatAutoCompleteTextView searchEditText;
  public final AppCompatImageButton settingsButton;
  public final View showcaseView;
  public final MapCrosshairView snipeView;
  public final AppCompatButton trafficButton;
  public final AppCompatButton webcamsButton;
  public final FrameLayout widgetLayout;

  private MainFragmentBinding(CoordinatorLayout rootView, BottomSheetViewPager pager,
      LinearLayout pagerLayout, TabLayout tabLayout, FrameLayout draggableHeader,
      LinearLayout incidentsBottomSheet, AppCompatImageButton locationButton,
      ConstraintLayout mainLayout, AppCompatImageButton searchButton,
      AppCompatAutoCompleteTextView searchEditText, AppCompatImageButton settingsButton,
      View showcaseView, MapCrosshairView snipeView, AppCompatButton trafficButton,
      AppCompatButton webcamsButton, FrameLayout widgetLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.pagerLayout = pagerLayout;
    this.tabLayout = tabLayout;
    this.draggableHeader = draggableHeader;
    this.incidentsBottomSheet = incidentsBottomSheet;
    this.locationButton = locationButton;
    this.mainLayout = mainLayout;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
    this.settingsButton = settingsButton;
    this.showcaseView = showcaseView;
    this.snipeView = snipeView;
    this.trafficButton = trafficButton;
    this.webcamsButton = webcamsButton;
    this.widgetLayout = widgetLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the layout, corresponding to the given {@code root} view, to a view binding object.
   *
   * @param root the root view resource for the layout
   * @return a matching view binding
   * @throws NullPointerException if {@code root} is null or the layout does not contain all
   *                              required views
   */
  public static MainFragmentBinding bind(View root) {
    // id tracks each lookup, so the exception names the first missing child in declaration order,
    // from pager to widgetLayout.
    int id;
    // Every break leaves this labeled block for the throw, so no partial binding is returned.
    missingId: {
      id = ViewIds.mfBottomFragmentPager;
      BottomSheetViewPager pager = (BottomSheetViewPager) ViewBindings.findChildViewById(root, id);
      if (pager == null) break missingId;

      id = ViewIds.mfBottomPagerLayout;
      LinearLayout pagerLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (pagerLayout == null) break missingId;

      id = ViewIds.mfBottomTabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) break missingId;

      id = ViewIds.mfDraggableHeader;
      FrameLayout draggableHeader = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (draggableHeader == null) break missingId;

      id = ViewIds.mfIncidentsBottomSheet;
      LinearLayout incidentsBottomSheet = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (incidentsBottomSheet == null) break missingId;

      id = ViewIds.mfLocation;
      AppCompatImageButton locationButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, id);
      if (locationButton == null) break missingId;

      // mainLayout is a child found by the mfRoot id; it is a different view from the
      // CoordinatorLayout that getRoot returns.
      id = ViewIds.mfRoot;
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (mainLayout == null) break missingId;

      id = ViewIds.mfSearch;
      AppCompatImageButton searchButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, id);
      if (searchButton == null) break missingId;

      id = ViewIds.mfSearchEditText;
      AppCompatAutoCompleteTextView searchEditText = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(root, id);
      if (searchEditText == null) break missingId;

      id = ViewIds.mfSettings;
      AppCompatImageButton settingsButton = (AppCompatImageButton) ViewBindings.findChildViewById(root, id);
      if (settingsButton == null) break missingId;

      id = ViewIds.mfShowcaseView;
      // showcaseView is not cast, so any view class under this id is accepted; only its absence
      // fails.
      View showcaseView = ViewBindings.findChildViewById(root, id);
      if (showcaseView == null) break missingId;

      id = ViewIds.mfSnipe;
      MapCrosshairView snipeView = (MapCrosshairView) ViewBindings.findChildViewById(root, id);
      if (snipeView == null) break missingId;

      id = ViewIds.mfTraffic;
      AppCompatButton trafficButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
      if (trafficButton == null) break missingId;

      id = ViewIds.mfWebcams;
      AppCompatButton webcamsButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
      if (webcamsButton == null) break missingId;

      id = ViewIds.mfWidget;
      FrameLayout widgetLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (widgetLayout == null) break missingId;

      // Throws ClassCastException if root is not a CoordinatorLayout, even when every child was
      // found.
      return new MainFragmentBinding((CoordinatorLayout) root, pager, pagerLayout, tabLayout,
          draggableHeader, incidentsBottomSheet, locationButton, mainLayout, searchButton,
          searchEditText, settingsButton, showcaseView, snipeView, trafficButton, webcamsButton,
          widgetLayout);
    }
    // The message gives the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: "
    .concat(root.getResources().getResourceName(id)));
  }

  /**
   * Inflates a new view hierarchy from the given layout resource
   * inflater.
   *
   * @param inflater the layout inflater to create the hierarchy with.
   * @param root optional view to be the parent of the generated hierarchy
   *             (if {@code attachToRoot} is true), or else simply an object
   *             that provides a set of layout params values for the root
   *             of the returned hierarchy (if {@code attachToRoot} is false.)
   * @param attachToRoot whether the inflated hierarchy should be attached to
   *                     the {@code root} parameter? If false, {@code root} is only
   *                     used to create the correct subclass of LayoutParams for
   *                     the root view in the XML.
   * @return a view binding for the new view hierarchy
   * @throws NullPointerException if {@code inflater} is null or the layout does not contain all
   *                              required views
   */
  public static MainFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params here; the view is added by hand when attachToRoot is true,
    // and a null root with that flag set fails at addView.
    View rootView = inflater.inflate(Layouts.main_fragment, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }
}
