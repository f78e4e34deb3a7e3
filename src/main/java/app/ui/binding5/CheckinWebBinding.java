/*
 * Binds a layout whose root is a MapTouchWrapperFragmentLayout that contains a WebView. bind casts
 * the root first and then finds the WebView among its descendants. The same root object fills both
 * the private root field and the public wrapper field.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tcs.android.parking2020.ui.custom.MapTouchWrapperFragmentLayout;
import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class CheckinWebBinding implements ViewBinding {
  @NonNull
  private final MapTouchWrapperFragmentLayout rootView;

  /**
   * This is the same object as rootView and getRoot(), exposed publicly so callers get the wrapper
   * type without casting.
   */
  @NonNull
  public final MapTouchWrapperFragmentLayout wrapper;

  @NonNull
  public final WebView webView;

  private CheckinWebBinding(@NonNull MapTouchWrapperFragmentLayout rootView,
      @NonNull MapTouchWrapperFragmentLayout wrapper, @NonNull WebView webView) {
    this.rootView = rootView;
    this.wrapper = wrapper;
    this.webView = webView;
  }

  @Override
  @NonNull
  public MapTouchWrapperFragmentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CheckInLayoutIds.item_checkin_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinWebBinding bind(@NonNull View rootView) {
    // A missing web view breaks out to the error below with its id.
    int id;
    missingId: {
      // The wrapper comes straight from the root because findChildViewById searches only below
      // rootView. This cast runs before any lookup, so a root of another type throws
      // ClassCastException before the web view is checked.
      MapTouchWrapperFragmentLayout wrapper = (MapTouchWrapperFragmentLayout) rootView;

      id = AddPaymentListNavIds.icwWebView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new CheckinWebBinding((MapTouchWrapperFragmentLayout) rootView, wrapper, webView);
    }
    // Only icwWebView can reach this line, since it is the only id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
