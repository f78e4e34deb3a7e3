/*
 * Holds typed references to the contact, deadline, place and navigation views of the event-details
 * footer item. inflate creates the item detached from its parent, adds it only when asked, and
 * delegates to bind. bind checks the five children in a fixed order and stops at the first one it
 * cannot find. The root ConstraintLayout is exposed both through getRoot and as the public
 * contentLayout field.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.Layout2;
import app.resources4.ViewIds;

public final class EventDetailsFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contactLabel;

  @NonNull
  public final AppCompatTextView deadlineView;

  @NonNull
  public final AppCompatImageButton navigationButton;

  @NonNull
  public final AppCompatTextView placeLabel;

  @NonNull
  public final AppCompatTextView placeView;

  /**
   * Refers to the same object as rootView, because bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Private, so instances come only from bind, after every required view has been found to be
   * non-null.
   */
  private EventDetailsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contactLabel, @NonNull AppCompatTextView deadlineView,
      @NonNull AppCompatImageButton navigationButton, @NonNull AppCompatTextView placeLabel,
      @NonNull AppCompatTextView placeView, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contactLabel = contactLabel;
    this.deadlineView = deadlineView;
    this.navigationButton = navigationButton;
    this.placeLabel = placeLabel;
    this.placeView = placeView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the item root, which is
    // what bind needs, and the parent still provides layout parameters.
    View root = inflater.inflate(Layout2.list_item_event_details_footer, parent, false);
    // This requires a non-null parent. A null parent combined with true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDetailsFooterBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup jumps past the return to the throw below, and id at that point
    // is the id that failed.
    missingId: {
      id = ViewIds.edfContactLabel;
      AppCompatTextView contactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactLabel == null) {
        break missingId;
      }

      id = ViewIds.edfDeadlineView;
      AppCompatTextView deadlineView = ViewBindings.findChildViewById(rootView, id);
      if (deadlineView == null) {
        break missingId;
      }

      id = ViewIds.edfNavigationButton;
      AppCompatImageButton navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      id = ViewIds.edfPlaceLabel;
      AppCompatTextView placeLabel = ViewBindings.findChildViewById(rootView, id);
      if (placeLabel == null) {
        break missingId;
      }

      id = ViewIds.edfPlaceView;
      AppCompatTextView placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      // This cast, and the one in the constructor call, throw ClassCastException if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new EventDetailsFooterBinding((ConstraintLayout) rootView, contactLabel, deadlineView,
          navigationButton, placeLabel, placeView, contentLayout);
    }
    // For example, if deadlineView is missing, contactLabel was found, the search stops at
    // edfDeadlineView, and that id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
