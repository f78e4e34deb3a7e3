/*
 * Binds the add-payment layout, a FrameLayout holding a progress bar and a web view, to typed
 * fields. inflate builds the tree from fragment_add_payment and passes it to bind. bind returns an
 * instance only when both widgets are found under the root, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class AddPaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private AddPaymentFragmentBinding(@NonNull final FrameLayout rootView,
      @NonNull final ProgressBar progressBar, @NonNull final WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPaymentFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // There is no parent-less overload, so callers pass null for parent themselves; attachToParent
    // true with a null parent then fails at addView.
    final View root = inflater.inflate(CheckInLayoutIds.fragment_add_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPaymentFragmentBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = AddPaymentListNavIds.fapProgressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fapWebView;
      final WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new AddPaymentFragmentBinding((FrameLayout) rootView, progressBar, webView);
    }
    // id holds whichever lookup broke out: fapProgressBar if the progress bar was absent,
    // otherwise fapWebView.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
