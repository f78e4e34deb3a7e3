/*
 * Binds the webcam details dialog: a ConstraintLayout root with a header, a title, an image, and
 * close, favourite and refresh buttons. Either inflate overload builds it from
 * LayoutIds.dialog_webcam_details and passes the root to bind. bind resolves the six children by
 * id in order and throws a NullPointerException naming the first absent one. Otherwise it stores
 * them in final fields for the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class WebcamDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatImageButton favButton;

  /**
   * Typed as LinearLayout, so a header declared with another view class fails the assignment in
   * bind.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageButton refreshButton;

  @NonNull
  public final AppCompatTextView title;

  private WebcamDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatImageButton favButton,
      @NonNull LinearLayout header, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageButton refreshButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.favButton = favButton;
    this.header = header;
    this.imageView = imageView;
    this.refreshButton = refreshButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebcamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: no layout params are generated for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebcamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root while attachToRoot stays
    // false, so the returned view is the dialog layout itself. The manual addView then attaches it
    // when requested, which requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.dialog_webcam_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebcamDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block and is reported.
    int id;
    missingId: {
      id = ViewIds.dwdCloseButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.dwdFavButton;
      AppCompatImageButton favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }

      // With header and title both absent, the break happens here and the message names dwdHeader,
      // because title is never looked up.
      id = ViewIds.dwdHeader;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.dwdImageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.dwdRefreshButton;
      AppCompatImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = ViewIds.dwdTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's top view is of
      // another class.
      return new WebcamDetailsBinding((ConstraintLayout) rootView, closeButton, favButton, header,
          imageView, refreshButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
