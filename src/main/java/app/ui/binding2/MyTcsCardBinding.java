/*
 * Inflates activity_my_tcs_card and binds seventeen references from its ConstraintLayout root:
 * barcode image and texts, camping and membership rows, member, date, product, section and
 * user-name texts, a banner image and two further images. Sixteen are found by id in a fixed
 * order, and one, container, is the root itself. bind either returns the holder or throws, naming
 * the first absent id. inflate creates the tree detached and leaves all checking to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class MyTcsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcodeImageView;

  @NonNull
  public final TextView barcodeTextView;

  @NonNull
  public final TextView campingEndDate;

  @NonNull
  public final LinearLayout campingLayout;

  /**
   * Bound from id amtcCampingTitle, whose name differs from this field's, so searching the layout
   * for the field name will not find the view.
   */
  @NonNull
  public final TextView campingTitleTextView;

  /**
   * Alias of rootView. bind assigns the cast root here, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView memberIdTextView;

  @NonNull
  public final TextView memberTextView;

  @NonNull
  public final LinearLayout membershipLayout;

  @NonNull
  public final TextView productTextView;

  @NonNull
  public final TextView sectionTextView;

  @NonNull
  public final ImageView tcsCardBannerImageView;

  @NonNull
  public final TextView underlineBarcodeTextView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * This field and imageView3 take their names straight from the ids R.id.imageView and
   * R.id.imageView3, which lack the amtc prefix the other ids in this layout share.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  /**
   * Takes ten TextViews and four ImageViews positionally. Swapping two arguments of the same type
   * compiles but silently mislabels fields, so this order must match the call at the end of bind.
   */
  private MyTcsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barcodeImageView, @NonNull TextView barcodeTextView,
      @NonNull TextView campingEndDate, @NonNull LinearLayout campingLayout,
      @NonNull TextView campingTitleTextView, @NonNull ConstraintLayout container,
      @NonNull TextView dateTextView, @NonNull TextView memberIdTextView,
      @NonNull TextView memberTextView, @NonNull LinearLayout membershipLayout,
      @NonNull TextView productTextView, @NonNull TextView sectionTextView,
      @NonNull ImageView tcsCardBannerImageView, @NonNull TextView underlineBarcodeTextView,
      @NonNull TextView userNameTextView, @NonNull ImageView imageView,
      @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.barcodeImageView = barcodeImageView;
    this.barcodeTextView = barcodeTextView;
    this.campingEndDate = campingEndDate;
    this.campingLayout = campingLayout;
    this.campingTitleTextView = campingTitleTextView;
    this.container = container;
    this.dateTextView = dateTextView;
    this.memberIdTextView = memberIdTextView;
    this.memberTextView = memberTextView;
    this.membershipLayout = membershipLayout;
    this.productTextView = productTextView;
    this.sectionTextView = sectionTextView;
    this.tcsCardBannerImageView = tcsCardBannerImageView;
    this.underlineBarcodeTextView = underlineBarcodeTextView;
    this.userNameTextView = userNameTextView;
    this.imageView = imageView;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTcsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTcsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the view handed to bind is the layout's own ConstraintLayout and not
    // the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_my_tcs_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTcsCardBinding bind(@NonNull View rootView) {
    // For example, if every view up to amtcMemberTextView exists but amtcMembershipLayout does
    // not, id holds R.id.amtcMembershipLayout at the break, and the exception names it.
    int id;
    missingId: {
      id = R.id.amtcBarcodeImageView;
      // findChildViewById searches only the root's descendants, and this assignment casts the
      // result. An id placed on a view of the wrong class therefore throws ClassCastException
      // instead of reaching the break.
      ImageView barcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImageView == null) {
        break missingId;
      }

      id = R.id.amtcBarcodeTextView;
      TextView barcodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTextView == null) {
        break missingId;
      }

      id = R.id.amtcCampingEndDate;
      TextView campingEndDate = ViewBindings.findChildViewById(rootView, id);
      if (campingEndDate == null) {
        break missingId;
      }

      id = R.id.amtcCampingLayout;
      LinearLayout campingLayout = ViewBindings.findChildViewById(rootView, id);
      if (campingLayout == null) {
        break missingId;
      }

      id = R.id.amtcCampingTitle;
      TextView campingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (campingTitleTextView == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, because the child search never matches
      // rootView itself. A root that is not a ConstraintLayout fails here, partway through the
      // lookups, with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.amtcDateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.amtcMemberIdTextView;
      TextView memberIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (memberIdTextView == null) {
        break missingId;
      }

      id = R.id.amtcMemberTextView;
      TextView memberTextView = ViewBindings.findChildViewById(rootView, id);
      if (memberTextView == null) {
        break missingId;
      }

      id = R.id.amtcMembershipLayout;
      LinearLayout membershipLayout = ViewBindings.findChildViewById(rootView, id);
      if (membershipLayout == null) {
        break missingId;
      }

      id = R.id.amtcProductTextView;
      TextView productTextView = ViewBindings.findChildViewById(rootView, id);
      if (productTextView == null) {
        break missingId;
      }

      id = R.id.amtcSectionTextView;
      TextView sectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTextView == null) {
        break missingId;
      }

      id = R.id.amtcTcsCardBannerImageView;
      ImageView tcsCardBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (tcsCardBannerImageView == null) {
        break missingId;
      }

      id = R.id.amtcUnderlineBarcodeTextView;
      TextView underlineBarcodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (underlineBarcodeTextView == null) {
        break missingId;
      }

      id = R.id.amtcUserNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through container, as a separate field, so the
      // two always refer to the same view.
      return new MyTcsCardBinding((ConstraintLayout) rootView, barcodeImageView, barcodeTextView,
          campingEndDate, campingLayout, campingTitleTextView, container, dateTextView,
          memberIdTextView, memberTextView, membershipLayout, productTextView, sectionTextView,
          tcsCardBannerImageView, underlineBarcodeTextView, userNameTextView, imageView, imageView3);
    }
    // Reached only through a break. The message carries the full resource name of the first
    // missing id, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
