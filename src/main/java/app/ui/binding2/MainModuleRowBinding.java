/*
 * Binds the main module row, a LinearLayout with a header, expand icon, module icon, title,
 * content frame and an embedded loading-state layout, to typed fields. bind looks children up in a
 * fixed order and stops at the first missing one. inflate feeds its result to bind, and the
 * loading-state child gets its own nested binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class MainModuleRowBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView rmmExpandImageView;

  public final LinearLayout rmmHeaderContainer;

  /**
   * Holds the binding built from the loading-state view rather than the view itself.
   */
  public final LoadingStateBinding rmmLoadingStateContainer;

  public final FrameLayout rmmMainContentContainer;

  public final ImageView rmmModuleIconImageView;

  public final TextView rmmModuleTitleTextView;

  private MainModuleRowBinding(LinearLayout root, ImageView rmmExpandImageView,
      LinearLayout rmmHeaderContainer, LoadingStateBinding rmmLoadingStateContainer,
      FrameLayout rmmMainContentContainer, ImageView rmmModuleIconImageView,
      TextView rmmModuleTitleTextView) {
    this.root = root;
    this.rmmExpandImageView = rmmExpandImageView;
    this.rmmHeaderContainer = rmmHeaderContainer;
    this.rmmLoadingStateContainer = rmmLoadingStateContainer;
    this.rmmMainContentContainer = rmmMainContentContainer;
    this.rmmModuleIconImageView = rmmModuleIconImageView;
    this.rmmModuleTitleTextView = rmmModuleTitleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static MainModuleRowBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out to the throw below with id still set to that view's id. So the
    // message names the first missing view in this order: a missing header container is reported
    // even if the title is missing too.
    missingId: {
      id = R.id.rmmExpandImageView;
      ImageView rmmExpandImageView = ViewBindings.findChildViewById(rootView, id);
      if (rmmExpandImageView == null) {
        break missingId;
      }

      id = R.id.rmmHeaderContainer;
      LinearLayout rmmHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (rmmHeaderContainer == null) {
        break missingId;
      }

      id = R.id.rmmLoadingStateContainer;
      // Looked up as a plain View because only LoadingStateBinding needs its concrete type.
      View rmmLoadingStateContainerView = ViewBindings.findChildViewById(rootView, id);
      if (rmmLoadingStateContainerView == null) {
        break missingId;
      }
      // Bound right after the null check, so any exception thrown while binding the nested layout
      // ends this method before the remaining lookups run.
      LoadingStateBinding rmmLoadingStateContainer = LoadingStateBinding.bind(rmmLoadingStateContainerView);

      id = R.id.rmmMainContentContainer;
      FrameLayout rmmMainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rmmMainContentContainer == null) {
        break missingId;
      }

      id = R.id.rmmModuleIconImageView;
      ImageView rmmModuleIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (rmmModuleIconImageView == null) {
        break missingId;
      }

      id = R.id.rmmModuleTitleTextView;
      TextView rmmModuleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rmmModuleTitleTextView == null) {
        break missingId;
      }

      // Cast only after every lookup succeeds; a root that is not a LinearLayout fails with
      // ClassCastException.
      return new MainModuleRowBinding((LinearLayout) rootView, rmmExpandImageView,
          rmmHeaderContainer, rmmLoadingStateContainer, rmmMainContentContainer,
          rmmModuleIconImageView, rmmModuleTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MainModuleRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only for layout params; attaching happens
    // explicitly below when requested.
    View root = inflater.inflate(R.layout.row_main_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
