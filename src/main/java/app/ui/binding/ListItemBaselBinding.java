package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import app.ids.ViewIds;

/**
 * View binding class for the view {@code list_item_basel}.
 */
public final class ListItemBaselBinding implements ViewBinding {
  /**
   * Binding for list_item_basel; its root must be a LinearLayout, and all seven children must be
   * present.
   */
  private final LinearLayout rootLayout;

  public final LinearLayout nameContainer;
  public final ImageView connector;
  public final TextView fromCity;
  public final AppCompatTextView text1;
  public final AppCompatTextView text2;
  public final FrameLayout text2Container;
  public final TextView toCity;

  private ListItemBaselBinding(LinearLayout rootLayout,
      LinearLayout nameContainer, ImageView connector, TextView fromCity,
      AppCompatTextView text1, AppCompatTextView text2, FrameLayout text2Container,
      TextView toCity) {
    this.rootLayout = rootLayout;
    this.nameContainer = nameContainer;
    this.connector = connector;
    this.fromCity = fromCity;
    this.text1 = text1;
    this.text2 = text2;
    this.text2Container = text2Container;
    this.toCity = toCity;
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
  public static ListItemBaselBinding bind(View root) {
    // id tracks the lookup in progress, so the exception names the first missing child. Lookups
    // run in field order, from nameContainer to toCity.
    int id;
    // A break leaves this labeled block before the constructor runs, so no partly filled binding
    // is ever returned.
    missingId: {
      id = ViewIds.libBaselNameContainer;
      LinearLayout nameContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (nameContainer == null) break missingId;

      id = ViewIds.libConnector;
      ImageView connector = (ImageView) ViewBindings.findChildViewById(root, id);
      if (connector == null) break missingId;

      id = ViewIds.libFromCity;
      TextView fromCity = (TextView) ViewBindings.findChildViewById(root, id);
      if (fromCity == null) break missingId;

      id = ViewIds.libText1;
      AppCompatTextView text1 = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (text1 == null) break missingId;

      id = ViewIds.libText2;
      AppCompatTextView text2 = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (text2 == null) break missingId;

      id = ViewIds.libText2Container;
      FrameLayout text2Container = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (text2Container == null) break missingId;

      id = ViewIds.libToCity;
      TextView toCity = (TextView) ViewBindings.findChildViewById(root, id);
      if (toCity == null) break missingId;

      // If root is not a LinearLayout, this throws ClassCastException instead of the
      // NullPointerException below.
      return new ListItemBaselBinding((LinearLayout) root, nameContainer, connector, fromCity, text1,
          text2, text2Container, toCity);
    }
    // The message reports the id that was current at the break.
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
  public static ListItemBaselBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflating with attach set to false and then calling addView gives the same result as
    // attaching directly. A null root with attachToRoot true fails at addView.
    View rootView = inflater.inflate(Layouts.list_item_basel, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }
}
