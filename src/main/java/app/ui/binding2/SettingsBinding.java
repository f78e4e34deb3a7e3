/*
 * Inflates activity_settings and binds, beneath a LinearLayout root, a modules recycler view, a
 * title text, a custom notifications view, a push settings frame, a tab layout and a toolbar
 * wrapped as a nested binding. bind checks the six ids in order and throws, naming the first
 * absent one. inflate only builds the tree detached and hands it to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tcs.android.presentation.settings.views.impl.SettingsNotificationsViewImpl;

import com.google.android.material.tabs.TabLayout;
import com.valneZa.tcs.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from id asNoPushPermissionTitleTextView, which the field name does not reflect, so trace
   * this view in the layout by that id.
   */
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout pushSettingsContainer;

  /**
   * Bound from id asNotificationsRecyclerView but typed as SettingsNotificationsViewImpl. The
   * assignment in bind casts to that class, so the view with that id must be an instance of it, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final SettingsNotificationsViewImpl notificationsView;

  /**
   * Parameter order (notificationsView, pushSettingsContainer, tabLayout, toolbar) differs from
   * field declaration order. The call at the end of bind follows the parameter order, not the
   * field order.
   */
  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTextView, @NonNull SettingsNotificationsViewImpl notificationsView,
      @NonNull FrameLayout pushSettingsContainer, @NonNull TabLayout tabLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.notificationsView = notificationsView;
    this.pushSettingsContainer = pushSettingsContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout's own LinearLayout. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.asModulesRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.asNoPushPermissionTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.asNotificationsRecyclerView;
      SettingsNotificationsViewImpl notificationsView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsView == null) {
        break missingId;
      }

      id = R.id.asPushSettingsContainer;
      FrameLayout pushSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingsContainer == null) {
        break missingId;
      }

      id = R.id.asTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.asToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own bind runs last, after every direct lookup here has passed, so its
      // failures surface only when the rest of this layout is complete.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Unchecked cast of the root. A different root type throws ClassCastException only after all
      // six lookups and the nested bind have succeeded.
      return new SettingsBinding((LinearLayout) rootView, recyclerView, titleTextView,
          notificationsView, pushSettingsContainer, tabLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
