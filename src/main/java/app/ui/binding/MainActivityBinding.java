package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import res.Layouts;
import app.ids.ViewIds;

/**
 * View binding class for the view {@code main_activity}.
 */
public final class MainActivityBinding implements ViewBinding {
  /**
   * Binding for main_activity; the ConstraintLayout root is exposed both through getRoot and as
   * container.
   */
  private final ConstraintLayout rootLayout;

  public final AppBarLayout appBar;
  public final ConstraintLayout container;
  public final Toolbar toolbar;

  private MainActivityBinding(ConstraintLayout rootLayout,
      AppBarLayout appBar, ConstraintLayout container, Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.container = container;
    this.toolbar = toolbar;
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
  public static MainActivityBinding bind(View root) {
    // id holds the current lookup, so the exception names the first missing child: appBar first,
    // then toolbar.
    int id;
    missingId: {
      id = ViewIds.maAppBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(root, id);
      if (appBar == null) break missingId;

      // container is the root itself, so it needs no lookup and cannot be missing. The cast runs
      // only after appBar was found.
      ConstraintLayout container = (ConstraintLayout) root;

      id = ViewIds.maToolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
      if (toolbar == null) break missingId;

      // container is passed twice because the root and container fields refer to the same view.
      return new MainActivityBinding(container, appBar, container, toolbar);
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
  public static MainActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // This inflates without attaching, then adds the view only if attachToRoot is true; a null
    // root with that flag set fails at addView.
    View rootView = inflater.inflate(Layouts.main_activity, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Inflates a new view hierarchy from the given layout resource
   * inflater, without attaching to a root (See {@link #inflate(LayoutInflater, ViewGroup, boolean)} for details).
   * @param inflater the layout inflater to create the hierarchy with.
   * @return a view binding for the new view hierarchy
   * @throws NullPointerException if {@code inflater} is null or the layout does not contain all
   *                              required views
   */
  public static MainActivityBinding inflate(LayoutInflater inflater) {
    // With a null root and no attaching, the root view gets no layout params from a parent.
    return inflate(inflater, null, false);
  }
}
