/*
 * Provides typed fields for the event list card, which has an author, category, date, description,
 * image and title. inflate creates the card detached from its parent, attaches it only when asked,
 * and passes it to bind. bind looks up the six children in order, throws naming the first one
 * missing, and builds the holder only when all are present. The root is a CardView, returned by
 * getRoot.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.Layout2;
import app.resources4.ViewIds;

public final class ListItemEventBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView authorView;

  @NonNull
  public final AppCompatTextView categoryView;

  @NonNull
  public final AppCompatTextView dateView;

  @NonNull
  public final AppCompatTextView descView;

  /**
   * A plain ImageView, unlike the text fields, which are AppCompatTextView, so bind accepts any
   * ImageView for this id.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView titleView;

  private ListItemEventBinding(@NonNull CardView rootView, @NonNull AppCompatTextView authorView,
      @NonNull AppCompatTextView categoryView, @NonNull AppCompatTextView dateView,
      @NonNull AppCompatTextView descView, @NonNull ImageView imageView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.authorView = authorView;
    this.categoryView = categoryView;
    this.dateView = dateView;
    this.descView = descView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the card itself, while the parent can still
    // supply layout parameters.
    View root = inflater.inflate(Layout2.list_item_event, parent, false);
    // With true and a null parent, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEventBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the code after this block, with id still set to the id that
    // failed. Lookups after the missing view do not run.
    missingId: {
      id = ViewIds.lieAuthorView;
      AppCompatTextView authorView = ViewBindings.findChildViewById(rootView, id);
      if (authorView == null) {
        break missingId;
      }

      id = ViewIds.lieCategoryView;
      AppCompatTextView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = ViewIds.lieDateView;
      AppCompatTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = ViewIds.lieDescView;
      AppCompatTextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = ViewIds.lieImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.lieTitleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a CardView. All six children
      // are non-null by the time it is reached.
      return new ListItemEventBinding((CardView) rootView, authorView, categoryView, dateView,
          descView, imageView, titleView);
    }
    // For example, if lieDateView is missing, the author and category lookups succeed, id is
    // lieDateView, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
