/*
 * Binds item_parking_history, a LinearLayout row with a date-time text, two icons, a subtitle and
 * a title. bind checks those five ids in order and builds the object only when all of them
 * resolve. inflate creates the row, attaches it if asked, and calls bind; the one-argument
 * overload uses no parent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class ItemParkingHistoryBinding implements ViewBinding {

  private final LinearLayout root;

  public final TextView dateTimeTextView;

  /**
   * icon and iconRight share a type, as do dateTimeTextView and subtitleTextView, so the argument
   * order in the constructor call is what pairs each with its id.
   */
  public final AppCompatImageView icon;

  public final AppCompatImageView iconRight;

  public final TextView subtitleTextView;

  public final AppCompatTextView title;

  private ItemParkingHistoryBinding(final LinearLayout root, final TextView dateTimeTextView,
      final AppCompatImageView icon, final AppCompatImageView iconRight,
      final TextView subtitleTextView, final AppCompatTextView title) {
    this.root = root;
    this.dateTimeTextView = dateTimeTextView;
    this.icon = icon;
    this.iconRight = iconRight;
    this.subtitleTextView = subtitleTextView;
    this.title = title;
  }

  public static ItemParkingHistoryBinding bind(@NonNull final View view) {
    int id = AddPaymentListNavIds.iphDateTimeTextView;
    final TextView dateTimeTextView = ViewBindings.findChildViewById(view, id);
    if(dateTimeTextView != null) {
      id = AddPaymentListNavIds.iphIcon;
      final AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
      if(icon != null) {
        id = AddPaymentListNavIds.iphIconRight;
        final AppCompatImageView iconRight = ViewBindings.findChildViewById(view, id);
        if(iconRight != null) {
          id = AddPaymentListNavIds.iphSubtitleTextView;
          final TextView subtitleTextView = ViewBindings.findChildViewById(view, id);
          if(subtitleTextView != null) {
            id = AddPaymentListNavIds.iphTitle;
            final AppCompatTextView title = ViewBindings.findChildViewById(view, id);
            if(title != null) {
              // Reached only with all five views found; a root that is not a LinearLayout throws
              // ClassCastException here.
              return new ItemParkingHistoryBinding((LinearLayout) view, dateTimeTextView, icon,
                  iconRight, subtitleTextView, title);
            }
          }
        }
      }
    }
    // Example: with iconRight missing, the first two checks pass and id holds iphIconRight, so the
    // message names it.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static ItemParkingHistoryBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent and no attach, so the row carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingHistoryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View view = inflater.inflate(CheckInLayoutIds.item_parking_history, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if(attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
