package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import app.ids.ViewIds;

/**
 * View binding class for the view {@code list_item_widget_traffic}.
 */
public final class ListItemWidgetTrafficBinding implements ViewBinding {
  /**
   * Binding for list_item_widget_traffic; the root must be a CardView.
   */
  private final CardView rootView;

  public final TextView footerText;
  public final TextView headerText;
  public final ImageView iconImage;

  private ListItemWidgetTrafficBinding(CardView rootView,
      TextView footerText, TextView headerText, ImageView iconImage) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.headerText = headerText;
    this.iconImage = iconImage;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Binds the layout, corresponding to the given {@code root} view, to a view binding object.
   *
   * @param root the root view resource for the layout
   * @return a matching view binding
   * @throws NullPointerException if {@code root} is null or the layout does not contain all
   *                              required views
   */
  public static ListItemWidgetTrafficBinding bind(View root) {
    // id tracks the lookup in progress, so the exception names the first missing child.
    int id;
    missingId: {
      // These are the same lii ids that ListItemIncidentBinding uses, so renaming them in one
      // layout affects both bindings.
      id = ViewIds.liiFooterTextView;
      TextView footerText = (TextView) ViewBindings.findChildViewById(root, id);
      if (footerText == null) break missingId;

      id = ViewIds.liiHeaderTextView;
      TextView headerText = (TextView) ViewBindings.findChildViewById(root, id);
      if (headerText == null) break missingId;

      id = ViewIds.liiIconImageView;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) break missingId;

      // Throws ClassCastException if root is not a CardView.
      return new ListItemWidgetTrafficBinding((CardView) root, footerText, headerText, iconImage);
    }
    // The message reports the id that was current when the break happened.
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
  public static ListItemWidgetTrafficBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The view is inflated detached and added afterwards only when attachToRoot is true; a null
    // root with that flag set fails at addView.
    View rootView = inflater.inflate(Layouts.list_item_widget_traffic, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }
}
