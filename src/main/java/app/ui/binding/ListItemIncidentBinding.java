package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import app.ids.ViewIds;

/**
 * View binding class for the view {@code list_item_incident}.
 */
public final class ListItemIncidentBinding implements ViewBinding {
  /**
   * Binding for list_item_incident; the ConstraintLayout root is also exposed as container.
   */
  private final ConstraintLayout rootLayout;

  public final ImageView favoriteImage;
  public final TextView footerText;
  public final TextView headerText;
  public final ImageView iconImage;
  public final ConstraintLayout container;

  private ListItemIncidentBinding(ConstraintLayout rootLayout,
      ImageView favoriteImage, TextView footerText, TextView headerText, ImageView iconImage,
      ConstraintLayout container) {
    this.rootLayout = rootLayout;
    this.favoriteImage = favoriteImage;
    this.footerText = footerText;
    this.headerText = headerText;
    this.iconImage = iconImage;
    this.container = container;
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
  public static ListItemIncidentBinding bind(View root) {
    // id holds the id of the lookup in progress, so the exception names the first missing child.
    int id;
    // Each break jumps past the return to the throw below.
    missingId: {
      id = ViewIds.liiFavoriteImageView;
      ImageView favoriteImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (favoriteImage == null) break missingId;

      id = ViewIds.liiFooterTextView;
      TextView footerText = (TextView) ViewBindings.findChildViewById(root, id);
      if (footerText == null) break missingId;

      id = ViewIds.liiHeaderTextView;
      TextView headerText = (TextView) ViewBindings.findChildViewById(root, id);
      if (headerText == null) break missingId;

      id = ViewIds.liiIconImageView;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) break missingId;

      // container is the root itself, not a looked-up child, so it can never be missing. It is
      // always the same object that getRoot returns.
      ConstraintLayout container = (ConstraintLayout) root;

      // If root is not a ConstraintLayout, the casts throw ClassCastException.
      return new ListItemIncidentBinding((ConstraintLayout) root, favoriteImage, footerText,
          headerText, iconImage, container);
    }
    // The message reports the last id tried.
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
  public static ListItemIncidentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params during inflation; attaching is done separately when
    // attachToRoot is true.
    View rootView = inflater.inflate(Layouts.list_item_incident, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }
}
