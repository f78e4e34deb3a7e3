package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.Layouts;
import app.ids.ViewIds;

/**
 * View binding class for the view {@code list_item_settings_main}.
 */
public final class ListItemSettingsMainBinding implements ViewBinding {
  /**
   * Binding for list_item_settings_main; the ConstraintLayout root must contain all five children.
   */
  private final ConstraintLayout rootLayout;

  public final SwitchCompat control;
  public final AppCompatTextView desc;
  public final AppCompatImageView icon;
  public final AppCompatTextView openHint;
  public final AppCompatTextView title;

  private ListItemSettingsMainBinding(ConstraintLayout rootLayout,
      SwitchCompat control, AppCompatTextView desc, AppCompatImageView icon,
      AppCompatTextView openHint, AppCompatTextView title) {
    this.rootLayout = rootLayout;
    this.control = control;
    this.desc = desc;
    this.icon = icon;
    this.openHint = openHint;
    this.title = title;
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
  public static ListItemSettingsMainBinding bind(View root) {
    // id follows each lookup in turn, so the exception names the first missing child in the order
    // control, desc, icon, openHint, title.
    int id;
    // Each break leaves the labeled block and lands on the throw below.
    missingId: {
      id = ViewIds.lismControl;
      // The casts fix each child's class; a view of another type under the same id throws
      // ClassCastException, not NullPointerException.
      SwitchCompat control = (SwitchCompat) ViewBindings.findChildViewById(root, id);
      if (control == null) break missingId;

      id = ViewIds.lismDesc;
      AppCompatTextView desc = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (desc == null) break missingId;

      id = ViewIds.lismIcon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) break missingId;

      id = ViewIds.lismOpenHint;
      AppCompatTextView openHint = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (openHint == null) break missingId;

      id = ViewIds.lismTitle;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (title == null) break missingId;

      // Throws ClassCastException if root is not a ConstraintLayout.
      return new ListItemSettingsMainBinding((ConstraintLayout) root, control, desc, icon, openHint,
          title);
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
  public static ListItemSettingsMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflating with attach set to false keeps attaching under this method's control; a null root
    // with attachToRoot true fails at addView.
    View rootView = inflater.inflate(Layouts.list_item_settings_main, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }
}
