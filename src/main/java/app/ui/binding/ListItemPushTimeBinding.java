package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import app.ids.ViewIds;

/**
 * View binding class for the view {@code list_item_push_time}.
 */
public final class ListItemPushTimeBinding implements ViewBinding {
  /**
   * Binding for list_item_push_time; it needs a ConstraintLayout root with both the day and time
   * children.
   */
  private final ConstraintLayout rootLayout;

  public final AppCompatTextView day;
  public final AppCompatTextView time;

  private ListItemPushTimeBinding(ConstraintLayout rootLayout,
      AppCompatTextView day, AppCompatTextView time) {
    this.rootLayout = rootLayout;
    this.day = day;
    this.time = time;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Binds the layout, corresponding to the given {@code root} view, to a view binding object.
   *
   * @param root the root view resource for the layout
   * @return a matching view binding
   * @throws NullPointerException if {@code root} is null or the layout does not contain all
   *                              required views
   */
  public static ListItemPushTimeBinding bind(View root) {
    // id holds the current lookup, so the exception names the first child that is missing; day is
    // checked before time.
    int id;
    // A break skips construction and goes to the throw, so no binding is built with a null field.
    missingId: {
      id = ViewIds.liptDay;
      AppCompatTextView day = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (day == null) break missingId;

      id = ViewIds.liptTime;
      AppCompatTextView time = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (time == null) break missingId;

      // Throws ClassCastException if root is not a ConstraintLayout.
      return new ListItemPushTimeBinding((ConstraintLayout) root, day, time);
    }
    // The message reports the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: "
    .concat(root.getResources().getResourceName(id)));
  }

  /**
   * Inflates a new view hierarchy from the given layout resource
   * inflater.
   *
   * @param inflater the layout inflater to create the hierarchy with.
   * @param root optional view to be the parent of the generated hierarchy
   *             (if {@code attachToRoot} is true), or else simply an object
   *             that provides a set of layout params values for the root
   *             of the returned hierarchy (if {@code attachToRoot} is false.)
   * @param attachToRoot whether the inflated hierarchy should be attached to
   *                     the {@code root} parameter? If false, {@code root} is only
   *                     used to create the correct subclass of LayoutParams for
   *                     the root view in the XML.
   * @return a view binding for the new view hierarchy
   * @throws NullPointerException if {@code inflater} is null or the layout does not contain all
   *                              required views
   */
  public static ListItemPushTimeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params here; the view is added by hand only when attachToRoot is
    // true.
    View rootView = inflater.inflate(Layouts.list_item_push_time, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }
}
