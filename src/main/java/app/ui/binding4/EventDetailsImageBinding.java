/*
 * Maps the event-details image item, which holds a category label, a pager, left and right slider
 * buttons and a tab-based dots indicator, onto typed fields. inflate builds the item without
 * attaching it, adds it to the parent on request, and calls bind. bind resolves the five children
 * in declaration order and fails fast on the first one missing. Unlike the ConstraintLayout
 * bindings, this root is a RelativeLayout and has no separate public field for itself.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.resources4.Layout2;
import app.resources4.ViewIds;

public final class EventDetailsImageBinding implements ViewBinding {
  /**
   * The only handle on the root, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView categoryView;

  @NonNull
  public final TabLayout dotsIndicator;

  @NonNull
  public final AppCompatImageButton sliderLeft;

  @NonNull
  public final AppCompatImageButton sliderRight;

  @NonNull
  public final ViewPager viewPager;

  private EventDetailsImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView categoryView, @NonNull TabLayout dotsIndicator,
      @NonNull AppCompatImageButton sliderLeft, @NonNull AppCompatImageButton sliderRight,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.categoryView = categoryView;
    this.dotsIndicator = dotsIndicator;
    this.sliderLeft = sliderLeft;
    this.sliderRight = sliderRight;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root itself, so bind can search its
    // children, and attaching stays under the caller's control.
    View root = inflater.inflate(Layout2.list_item_event_details_image, parent, false);
    // Throws NullPointerException if a caller passes true with a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDetailsImageBinding bind(@NonNull View rootView) {
    int id;
    // Every missing child breaks out of this block, and id keeps the failing value so that the
    // exception can name it. The views after the missing one are never looked up.
    missingId: {
      id = ViewIds.ediCategoryView;
      AppCompatTextView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = ViewIds.ediDotsIndicator;
      TabLayout dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = ViewIds.ediSliderLeft;
      AppCompatImageButton sliderLeft = ViewBindings.findChildViewById(rootView, id);
      if (sliderLeft == null) {
        break missingId;
      }

      id = ViewIds.ediSliderRight;
      AppCompatImageButton sliderRight = ViewBindings.findChildViewById(rootView, id);
      if (sliderRight == null) {
        break missingId;
      }

      id = ViewIds.ediViewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout, for example
      // if a different layout was passed to bind.
      return new EventDetailsImageBinding((RelativeLayout) rootView, categoryView, dotsIndicator,
          sliderLeft, sliderRight, viewPager);
    }
    // For example, with ediSliderRight absent, the first three lookups succeed, id is
    // ediSliderRight here, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
