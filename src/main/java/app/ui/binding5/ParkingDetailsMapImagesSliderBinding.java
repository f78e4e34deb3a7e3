/*
 * Binds a view tree whose root is a ConstraintLayout to a TabLayout, two image buttons and a
 * ViewPager found beneath it. inflate builds the tree from
 * CheckInLayoutIds.item_parking_details_map_images_slider and passes it to bind, which resolves
 * the four views in order and stops at the first one absent. A successful bind therefore yields an
 * instance with every field non-null.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParkingDetailsMapImagesSliderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TabLayout ediDotsIndicator;

  public final AppCompatImageButton ediSliderLeft;

  public final AppCompatImageButton ediSliderRight;

  public final ViewPager ediViewPager;

  private ParkingDetailsMapImagesSliderBinding(ConstraintLayout rootView,
      TabLayout ediDotsIndicator, AppCompatImageButton ediSliderLeft,
      AppCompatImageButton ediSliderRight, ViewPager ediViewPager) {
    this.rootView = rootView;
    this.ediDotsIndicator = ediDotsIndicator;
    this.ediSliderLeft = ediSliderLeft;
    this.ediSliderRight = ediSliderRight;
    this.ediViewPager = ediViewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating against parent without attaching gives the root parent's layout params; attaching
   * happens only when attachToParent is true, and then parent must not be null.
   */
  public static ParkingDetailsMapImagesSliderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CheckInLayoutIds.item_parking_details_map_images_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ParkingDetailsMapImagesSliderBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first is reported.
      id = AddPaymentListNavIds.ediDotsIndicator;
      TabLayout ediDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ediDotsIndicator == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ediSliderLeft;
      AppCompatImageButton ediSliderLeft = ViewBindings.findChildViewById(rootView, id);
      if (ediSliderLeft == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ediSliderRight;
      AppCompatImageButton ediSliderRight = ViewBindings.findChildViewById(rootView, id);
      if (ediSliderRight == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ediViewPager;
      ViewPager ediViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ediViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ParkingDetailsMapImagesSliderBinding((ConstraintLayout) rootView, ediDotsIndicator,
          ediSliderLeft, ediSliderRight, ediViewPager);
    }
    // Example: with only ediViewPager absent, three lookups succeed and id holds
    // AddPaymentListNavIds.ediViewPager, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
