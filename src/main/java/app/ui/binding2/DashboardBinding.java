/*
 * Wraps an already inflated dashboard header as typed fields; bind looks up only the menu button
 * and never inflates the layout. A missing button throws NullPointerException with the id's
 * resource name. A root that is not a LinearLayout fails the cast with ClassCastException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

/**
 * Holds the views of R.layout.view_dashboard_header, the dashboard's top bar with the drawer
 * button.
 */
public final class DashboardBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Button menuButton;

  private DashboardBinding(LinearLayout rootView, Button menuButton) {
    this.rootView = rootView;
    this.menuButton = menuButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DashboardBinding bind(View rootView) {
    int id = R.id.dvMenuButton;
    Button menuButton = ViewBindings.findChildViewById(rootView, id);
    if (menuButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DashboardBinding((LinearLayout) rootView, menuButton);
  }
}
