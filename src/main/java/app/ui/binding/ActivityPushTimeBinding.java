/*
 * Builds a typed handle to the push-time screen's view tree. inflate creates the layout from
 * Layout2.activity_push_time and hands the root to bind, which looks up nineteen required children
 * by id and keeps them in public final fields. bind checks the children one at a time in a fixed
 * order and stops at the first one that is missing. It turns that id into a resource name for the
 * NullPointerException it throws. getRoot returns the same root that bind was given, cast to
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.ids.Layout2;
import app.ids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.apptik.widget.MultiSlider;

/**
 * View binding for the activity_push_time layout.
 */
public final class ActivityPushTimeBinding implements ViewBinding {
  /**
   * Holds the view that bind received; it is cast rather than searched for, and getRoot hands back
   * this same object.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageButton closeButton;

  public final ImageView connector;

  public final AppCompatButton disableButton;

  public final View divider;

  public final TextView fromCity;

  public final AppCompatTextView range1;

  public final Group range2Group;

  public final SwitchCompat range2Switch;

  public final MultiSlider rangeSlider1;

  public final AppCompatTextView rangeSlider1MaxValue;

  public final AppCompatTextView rangeSlider1MinValue;

  public final MultiSlider rangeSlider2;

  public final AppCompatTextView rangeSlider2MaxValue;

  public final AppCompatTextView rangeSlider2MinValue;

  public final LinearLayout roadName;

  public final AppCompatButton saveButton;

  public final AppCompatTextView title;

  public final AppCompatTextView titleIcon;

  public final TextView toCity;

  /**
   * Private so that bind is the only way to get an instance; bind returns only after every lookup
   * succeeded, so none of the public view fields is null.
   */
  private ActivityPushTimeBinding(ConstraintLayout rootView,
      AppCompatImageButton closeButton, ImageView connector,
      AppCompatButton disableButton, View divider, TextView fromCity,
      AppCompatTextView range1, Group range2Group,
      SwitchCompat range2Switch, MultiSlider rangeSlider1,
      AppCompatTextView rangeSlider1MaxValue,
      AppCompatTextView rangeSlider1MinValue, MultiSlider rangeSlider2,
      AppCompatTextView rangeSlider2MaxValue,
      AppCompatTextView rangeSlider2MinValue, LinearLayout roadName,
      AppCompatButton saveButton, AppCompatTextView title,
      AppCompatTextView titleIcon, TextView toCity) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.connector = connector;
    this.disableButton = disableButton;
    this.divider = divider;
    this.fromCity = fromCity;
    this.range1 = range1;
    this.range2Group = range2Group;
    this.range2Switch = range2Switch;
    this.rangeSlider1 = rangeSlider1;
    this.rangeSlider1MaxValue = rangeSlider1MaxValue;
    this.rangeSlider1MinValue = rangeSlider1MinValue;
    this.rangeSlider2 = rangeSlider2;
    this.rangeSlider2MaxValue = rangeSlider2MaxValue;
    this.rangeSlider2MinValue = rangeSlider2MinValue;
    this.roadName = roadName;
    this.saveButton = saveButton;
    this.title = title;
    this.titleIcon = titleIcon;
    this.toCity = toCity;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back without a parent and the caller is left
   * to attach it.
   */
  public static ActivityPushTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPushTimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. A given parent only shapes the root's layout parameters,
    // and adding happens below as a separate step.
    View root = inflater.inflate(Layout2.activity_push_time, parent, false);
    // With attachToParent true the parent must be non-null; otherwise addView fails with a
    // NullPointerException before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind search below the root only, so attaching first does not change what they
    // find.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree. For example, if the close button and connector exist but
   * the disable button does not, the third check breaks out with id holding
   * ViewIds.fptDisableButton and the exception names that resource; the later views are never
   * looked up.
   */
  public static ActivityPushTimeBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup: a break lands after it with id
    // still holding the failing id, while the only normal way out is the return at its end.
    missingId: {
      id = ViewIds.fptCloseButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.fptConnector;
      ImageView connector = ViewBindings.findChildViewById(rootView, id);
      if (connector == null) {
        break missingId;
      }

      id = ViewIds.fptDisableButton;
      AppCompatButton disableButton = ViewBindings.findChildViewById(rootView, id);
      if (disableButton == null) {
        break missingId;
      }

      id = ViewIds.fptDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.fptFromCity;
      TextView fromCity = ViewBindings.findChildViewById(rootView, id);
      if (fromCity == null) {
        break missingId;
      }

      id = ViewIds.fptRange1;
      AppCompatTextView range1 = ViewBindings.findChildViewById(rootView, id);
      if (range1 == null) {
        break missingId;
      }

      id = ViewIds.fptRange2Group;
      // A ConstraintLayout Group is itself a View in the tree, so it is found by id like the other
      // children.
      Group range2Group = ViewBindings.findChildViewById(rootView, id);
      if (range2Group == null) {
        break missingId;
      }

      id = ViewIds.fptRange2Switch;
      SwitchCompat range2Switch = ViewBindings.findChildViewById(rootView, id);
      if (range2Switch == null) {
        break missingId;
      }

      id = ViewIds.fptRangeSlider1;
      MultiSlider rangeSlider1 = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider1 == null) {
        break missingId;
      }

      id = ViewIds.fptRangeSlider1MaxValue;
      AppCompatTextView rangeSlider1MaxValue = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider1MaxValue == null) {
        break missingId;
      }

      id = ViewIds.fptRangeSlider1MinValue;
      AppCompatTextView rangeSlider1MinValue = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider1MinValue == null) {
        break missingId;
      }

      id = ViewIds.fptRangeSlider2;
      MultiSlider rangeSlider2 = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider2 == null) {
        break missingId;
      }

      id = ViewIds.fptRangeSlider2MaxValue;
      AppCompatTextView rangeSlider2MaxValue = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider2MaxValue == null) {
        break missingId;
      }

      id = ViewIds.fptRangeSlider2MinValue;
      AppCompatTextView rangeSlider2MinValue = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider2MinValue == null) {
        break missingId;
      }

      id = ViewIds.fptRoadName;
      LinearLayout roadName = ViewBindings.findChildViewById(rootView, id);
      if (roadName == null) {
        break missingId;
      }

      id = ViewIds.fptSaveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.fptTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.fptTitleIcon;
      AppCompatTextView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = ViewIds.fptToCity;
      TextView toCity = ViewBindings.findChildViewById(rootView, id);
      if (toCity == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the view given to bind is of
      // another type, even when all children were found.
      return new ActivityPushTimeBinding((ConstraintLayout) rootView, closeButton, connector,
          disableButton, divider, fromCity, range1, range2Group, range2Switch, rangeSlider1,
          rangeSlider1MaxValue, rangeSlider1MinValue, rangeSlider2, rangeSlider2MaxValue,
          rangeSlider2MinValue, roadName, saveButton, title, titleIcon, toCity);
    }
    // getResourceName gives the package, type and entry name for the id, which makes the message
    // readable; it throws Resources.NotFoundException instead if the id is unknown to those
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child ends here with a NullPointerException, so a layout out of step with
    // these ids fails at bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
