/*
 * Inflates activity_main and binds its DrawerLayout root together with the content and profile
 * sections as nested bindings, the drawer menu container and image, and the navigation view. bind
 * looks the children up in a fixed order and throws, naming the first absent id. The root itself
 * is exposed twice: through getRoot and through the drawer field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.valneZa.tcs.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MainContentBinding contentView;

  /**
   * Same object as rootView. bind casts the root instead of searching for it, because the child
   * search does not match the root view itself.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LinearLayout drawerMenuContainer;

  @NonNull
  public final ImageView drawerMenuImageView;

  @NonNull
  public final ProfileButtonBinding loginContainer;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Parameter order differs from field order, with drawer coming after loginContainer. bind passes
   * the same reference for rootView and drawer.
   */
  private MainActivityBinding(@NonNull DrawerLayout rootView, @NonNull MainContentBinding contentView,
      @NonNull LinearLayout drawerMenuContainer, @NonNull ImageView drawerMenuImageView,
      @NonNull ProfileButtonBinding loginContainer, @NonNull DrawerLayout drawer,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.drawerMenuContainer = drawerMenuContainer;
    this.drawerMenuImageView = drawerMenuImageView;
    this.loginContainer = loginContainer;
    this.drawer = drawer;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own DrawerLayout. If inflate attached the
    // view, it would return the parent, and the casts in bind would then fail.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amContentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The content section is bound as a MainContentBinding right away, so its own lookups run
      // before the drawer menu views are checked.
      MainContentBinding binding_contentView = MainContentBinding.bind(contentView);

      id = R.id.amDrawerMenuContainer;
      LinearLayout drawerMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuContainer == null) {
        break missingId;
      }

      id = R.id.amDrawerMenuImageView;
      ImageView drawerMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuImageView == null) {
        break missingId;
      }

      id = R.id.amLoginContainer;
      View loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }
      ProfileButtonBinding binding_loginContainer = ProfileButtonBinding.bind(loginContainer);

      // No id check happens here. A root that is not a DrawerLayout throws ClassCastException at
      // this cast, before the navigation view is looked up.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.amNavigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      return new MainActivityBinding((DrawerLayout) rootView, binding_contentView,
          drawerMenuContainer, drawerMenuImageView, binding_loginContainer, drawer, navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
