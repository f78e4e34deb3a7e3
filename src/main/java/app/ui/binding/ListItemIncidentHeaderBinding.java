package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

import res.Layouts;

/**
 * View binding class for the view {@code list_item_incident_header}.
 */
public final class ListItemIncidentHeaderBinding implements ViewBinding {
  /**
   * Binding for list_item_incident_header; the whole layout is a single TextView with no children
   * to look up.
   */
  private final TextView rootView;

  private ListItemIncidentHeaderBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Binds the layout, corresponding to the given {@code root} view, to a view binding object.
   *
   * @param root the root view resource for the layout
   * @return a matching view binding
   * @throws NullPointerException if {@code root} is null
   */
  public static ListItemIncidentHeaderBinding bind(View root) {
    // The only check made is for null; the NullPointerException message is "rootView".
    Objects.requireNonNull(root, "rootView");

    // Throws ClassCastException if root is not a TextView.
    return new ListItemIncidentHeaderBinding((TextView) root);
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
   * @throws NullPointerException if {@code inflater} is null
   */
  public static ListItemIncidentHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // This inflates without attaching and adds the view afterwards when asked; a null root with
    // attachToRoot true fails at addView.
    View rootView = inflater.inflate(Layouts.list_item_incident_header, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }
}
