/*
 * Binds the check-in options item, a ConstraintLayout whose fourteen children are three Groups,
 * five icons and six text views, to typed fields. inflate builds the tree from
 * item_checkin_options and hands it to bind. bind fetches each child by id in field order and
 * constructs the binding only when all fourteen are present. The first absent id ends the lookups
 * and is reported in a NullPointerException, so callers either get every field set or no instance
 * at all.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class CheckinOptionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper that draws nothing itself. Visibility set on it is applied
   * to the views it references, so the layout, not this class, decides which children each group
   * covers.
   */
  @NonNull
  public final Group dailyGroup;

  @NonNull
  public final ImageView dailyIcon;

  @NonNull
  public final TextView dailyText;

  @NonNull
  public final TextView extendableText;

  @NonNull
  public final AppCompatTextView optionsLabel;

  @NonNull
  public final Group parcandiGroup;

  /**
   * Each field's declared type must be the class of the view found under its id, or a superclass
   * of it, or bind fails with a ClassCastException. This icon is declared AppCompatImageView,
   * while the other icons are plain ImageView.
   */
  @NonNull
  public final AppCompatImageView parcandiIcon;

  @NonNull
  public final TextView parcandiText;

  @NonNull
  public final ImageView refeedIcon;

  @NonNull
  public final Group refeedRefundGroup;

  @NonNull
  public final ImageView refundIcon;

  @NonNull
  public final TextView refundText;

  @NonNull
  public final ImageView unlimitedIcon;

  @NonNull
  public final TextView unlimitedText;

  /**
   * Takes the fourteen views in the same order bind passes them. Several parameters share a type,
   * so swapping two of them would still compile but bind the wrong widget.
   */
  private CheckinOptionsItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Group dailyGroup, @NonNull final ImageView dailyIcon,
      @NonNull final TextView dailyText, @NonNull final TextView extendableText,
      @NonNull final AppCompatTextView optionsLabel, @NonNull final Group parcandiGroup,
      @NonNull final AppCompatImageView parcandiIcon, @NonNull final TextView parcandiText,
      @NonNull final ImageView refeedIcon, @NonNull final Group refeedRefundGroup,
      @NonNull final ImageView refundIcon, @NonNull final TextView refundText,
      @NonNull final ImageView unlimitedIcon, @NonNull final TextView unlimitedText) {
    this.rootView = rootView;
    this.dailyGroup = dailyGroup;
    this.dailyIcon = dailyIcon;
    this.dailyText = dailyText;
    this.extendableText = extendableText;
    this.optionsLabel = optionsLabel;
    this.parcandiGroup = parcandiGroup;
    this.parcandiIcon = parcandiIcon;
    this.parcandiText = parcandiText;
    this.refeedIcon = refeedIcon;
    this.refeedRefundGroup = refeedRefundGroup;
    this.refundIcon = refundIcon;
    this.refundText = refundText;
    this.unlimitedIcon = unlimitedIcon;
    this.unlimitedText = unlimitedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent. inflate itself never attaches, so bind always
   * receives the layout root rather than the parent.
   */
  @NonNull
  public static CheckinOptionsItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(CheckInLayoutIds.item_checkin_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinOptionsItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. With several children missing, the first in this order,
      // starting with icoDailyGroup, is the one reported.
      id = AddPaymentListNavIds.icoDailyGroup;
      final Group dailyGroup = ViewBindings.findChildViewById(rootView, id);
      if (dailyGroup == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icoDailyIconImageView;
      final ImageView dailyIcon = ViewBindings.findChildViewById(rootView, id);
      if (dailyIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icoDailyTextView;
      final TextView dailyText = ViewBindings.findChildViewById(rootView, id);
      if (dailyText == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icoExtendableTextView;
      final TextView extendableText = ViewBindings.findChildViewById(rootView, id);
      if (extendableText == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icoOptionsLabel;
      final AppCompatTextView optionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionsLabel == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icoParcandiGroup;
      final Group parcandiGroup = ViewBindings.findChildViewById(rootView, id);
      if (parcandiGroup == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icoParcandiIcon;
      final AppCompatImageView parcandiIcon = ViewBindings.findChildViewById(rootView, id);
      if (parcandiIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icoParcandiTextView;
      final TextView parcandiText = ViewBindings.findChildViewById(rootView, id);
      if (parcandiText == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icoRefeedIconImageView;
      final ImageView refeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (refeedIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icoRefeedRefundGroup;
      final Group refeedRefundGroup = ViewBindings.findChildViewById(rootView, id);
      if (refeedRefundGroup == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icoRefundIconImageView;
      final ImageView refundIcon = ViewBindings.findChildViewById(rootView, id);
      if (refundIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icoRefundTextView;
      final TextView refundText = ViewBindings.findChildViewById(rootView, id);
      if (refundText == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icoUnlimitedIconImageView;
      final ImageView unlimitedIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icoUnlimitedTextView;
      final TextView unlimitedText = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The arguments follow the
      // constructor's parameter order exactly.
      return new CheckinOptionsItemBinding((ConstraintLayout) rootView, dailyGroup, dailyIcon,
          dailyText, extendableText, optionsLabel, parcandiGroup, parcandiIcon, parcandiText,
          refeedIcon, refeedRefundGroup, refundIcon, refundText, unlimitedIcon, unlimitedText);
    }
    // Reached only through a break, with id left at the lookup that failed. If every child but the
    // unlimited text is found, the message names icoUnlimitedTextView.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
