/*
 * Gives typed access to the views of the event-details description item so callers avoid repeated
 * id lookups. inflate builds the view tree without attaching it, optionally adds it to the parent,
 * and then passes it to bind. bind finds each required child by id and builds the holder, or
 * throws naming the first child it could not find. The root ConstraintLayout is stored twice:
 * privately for getRoot and publicly as contentLayout.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import app.resources4.Layout2;
import app.resources4.ViewIds;

public final class EventDetailsDescBinding implements ViewBinding {
  /**
   * Kept private so that the root is reached only through getRoot, which returns it with its
   * narrowed ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout descContainer;

  @NonNull
  public final AppCompatTextView programLabel;

  @NonNull
  public final AppCompatTextView programView;

  /**
   * Not a separate child: bind assigns the root itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ChipGroup tagsGroup;

  private EventDetailsDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout descContainer, @NonNull AppCompatTextView programLabel,
      @NonNull AppCompatTextView programView, @NonNull ConstraintLayout contentLayout,
      @NonNull ChipGroup tagsGroup) {
    this.rootView = rootView;
    this.descContainer = descContainer;
    this.programLabel = programLabel;
    this.programView = programView;
    this.contentLayout = contentLayout;
    this.tagsGroup = tagsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDetailsDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the item itself rather than the parent,
    // while the parent can still supply layout parameters. Attaching is handled separately below.
    View root = inflater.inflate(Layout2.list_item_event_details_desc, parent, false);
    // If attachToParent is true and parent is null, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDetailsDescBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. The code after the block therefore reports the first missing view in lookup
    // order, and later views are never checked.
    missingId: {
      id = ViewIds.eddDescViewContainer;
      LinearLayout descContainer = ViewBindings.findChildViewById(rootView, id);
      if (descContainer == null) {
        break missingId;
      }

      id = ViewIds.eddProgrammLabel;
      AppCompatTextView programLabel = ViewBindings.findChildViewById(rootView, id);
      if (programLabel == null) {
        break missingId;
      }

      id = ViewIds.eddProgrammView;
      AppCompatTextView programView = ViewBindings.findChildViewById(rootView, id);
      if (programView == null) {
        break missingId;
      }

      // This is not a lookup but a cast of the root itself, so it throws ClassCastException if the
      // bound view is not a ConstraintLayout, even before tagsGroup is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.eddTagsLayout;
      ChipGroup tagsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsGroup == null) {
        break missingId;
      }

      return new EventDetailsDescBinding((ConstraintLayout) rootView, descContainer, programLabel,
          programView, contentLayout, tagsGroup);
    }
    // For example, if programLabel is absent, id is eddProgrammLabel here, and the message is the
    // fixed prefix followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
