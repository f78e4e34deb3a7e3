package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import app.ids.ViewIds;

/**
 * View binding class for the view {@code list_item_autobahn}.
 */
public final class ListItemAutobahnBinding implements ViewBinding {
  /**
   * Binding for list_item_autobahn; its root must be a LinearLayout, and every field holds a child
   * that bind found non-null.
   */
  private final LinearLayout rootLayout;

  public final AppCompatTextView text1;
  public final AppCompatTextView text2;
  public final FrameLayout text2Container;
  public final AppCompatTextView text3;

  private ListItemAutobahnBinding(LinearLayout rootLayout,
      AppCompatTextView text1, AppCompatTextView text2, FrameLayout text2Container,
      AppCompatTextView text3) {
    this.rootLayout = rootLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text2Container = text2Container;
    this.text3 = text3;
  }

  @Override
  public LinearLayout getRoot() {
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
  public static ListItemAutobahnBinding bind(View root) {
    // Each step sets id before its lookup, so after a break id names the first view that was
    // missing. Lookups run in field order and stop at the first gap.
    int id;
    // Breaking out of this labeled block skips the return and goes straight to the throw below. A
    // lookup that fails leaves nothing half built.
    missingId: {
      id = ViewIds.liaText1;
      AppCompatTextView text1 = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (text1 == null) break missingId;

      id = ViewIds.liaText2;
      AppCompatTextView text2 = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (text2 == null) break missingId;

      id = ViewIds.liaText2Container;
      FrameLayout text2Container = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (text2Container == null) break missingId;

      id = ViewIds.liaText3;
      AppCompatTextView text3 = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (text3 == null) break missingId;

      // The cast throws ClassCastException if root is not a LinearLayout, even when every child
      // was found.
      return new ListItemAutobahnBinding((LinearLayout) root, text1, text2, text2Container, text3);
    }
    // The message names the resource of the last id tried, which is the view that was missing.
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
  public static ListItemAutobahnBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The view is inflated with attach set to false, so root only supplies layout params here.
    // Attaching happens by hand below. If attachToRoot is true while root is null, addView throws.
    View rootView = inflater.inflate(Layouts.list_item_autobahn, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }
}
