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
 * View binding class for the view {@code list_item_widget_webcam}.
 */
public final class ListItemWidgetWebcamBinding implements ViewBinding {
  /**
   * Binding for list_item_widget_webcam; it needs a CardView root with all six children.
   */
  private final CardView rootView;

  public final ImageView favoriteImage;
  public final TextView headerText;
  public final ImageView iconImage;
  public final ImageView refreshImage;
  public final TextView updatedText;
  public final TextView updatedTitleText;

  private ListItemWidgetWebcamBinding(CardView rootView,
      ImageView favoriteImage, TextView headerText, ImageView iconImage, ImageView refreshImage,
      TextView updatedText, TextView updatedTitleText) {
    this.rootView = rootView;
    this.favoriteImage = favoriteImage;
    this.headerText = headerText;
    this.iconImage = iconImage;
    this.refreshImage = refreshImage;
    this.updatedText = updatedText;
    this.updatedTitleText = updatedTitleText;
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
  public static ListItemWidgetWebcamBinding bind(View root) {
    // id follows each lookup, so the exception names the first missing child in declaration order.
    int id;
    // A break goes straight to the throw; construction happens only after every child is found.
    missingId: {
      id = ViewIds.liwwFavoriteImageView;
      ImageView favoriteImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (favoriteImage == null) break missingId;

      id = ViewIds.liwwHeaderTextView;
      TextView headerText = (TextView) ViewBindings.findChildViewById(root, id);
      if (headerText == null) break missingId;

      id = ViewIds.liwwIconImageView;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) break missingId;

      id = ViewIds.liwwRefreshImageView;
      ImageView refreshImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (refreshImage == null) break missingId;

      id = ViewIds.liwwUpdatedTextView;
      TextView updatedText = (TextView) ViewBindings.findChildViewById(root, id);
      if (updatedText == null) break missingId;

      id = ViewIds.liwwUpdatedTitleTextView;
      TextView updatedTitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (updatedTitleText == null) break missingId;

      // Throws ClassCastException if root is not a CardView.
      return new ListItemWidgetWebcamBinding((CardView) root, favoriteImage, headerText, iconImage,
          refreshImage, updatedText, updatedTitleText);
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
  public static ListItemWidgetWebcamBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root only shapes the layout params during inflation; attaching happens separately when
    // attachToRoot is true.
    View rootView = inflater.inflate(Layouts.list_item_widget_webcam, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }
}
