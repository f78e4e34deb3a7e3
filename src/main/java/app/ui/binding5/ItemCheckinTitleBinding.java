/*
 * Binds a small title layout: a LinearLayout root with an icon and a text view below it. inflate
 * builds it from CheckInLayoutIds.item_checkin_title and passes it to bind, which checks the icon
 * first and then the text, and throws naming the first one it cannot find.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class ItemCheckinTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ictIcon;

  @NonNull
  public final MaterialTextView ictText;

  private ItemCheckinTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ictIcon, @NonNull MaterialTextView ictText) {
    this.rootView = rootView;
    this.ictIcon = ictIcon;
    this.ictText = ictText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckinTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout params without adding
    // it. The explicit addView then adds it, which needs a non-null parent.
    View root = inflater.inflate(CheckInLayoutIds.item_checkin_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckinTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = AddPaymentListNavIds.ictIcon;
      AppCompatImageView ictIcon = ViewBindings.findChildViewById(rootView, id);
      if (ictIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ictText;
      MaterialTextView ictText = ViewBindings.findChildViewById(rootView, id);
      if (ictText == null) {
        break missingId;
      }

      // Both lookups succeeded here. The cast requires a LinearLayout root and throws
      // ClassCastException for any other root type.
      return new ItemCheckinTitleBinding((LinearLayout) rootView, ictIcon, ictText);
    }
    // If both children are missing, the message names ictIcon only, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
