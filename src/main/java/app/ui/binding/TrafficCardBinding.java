/*
 * Binds the traffic card layout, whose root is a TrafficCardView, to typed fields for its card,
 * map, incident list and summary. inflate creates the layout and hands it to bind. bind looks each
 * child up by id and fails on the first one missing, so a layout change to those ids must be
 * matched here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tcs.android.traffic2020.ui.card.TrafficCardView;
import ch.tcs.android.traffic2020.ui.card.TrafficDashboardMap;
import com.valneZa.tcs.R;

/**
 * View binding class for the view {@code traffic_card}.
 */
public final class TrafficCardBinding implements ViewBinding {
  private final TrafficCardView rootView;

  public final CardView cardView;
  public final TrafficDashboardMap dashboardMap;
  public final LinearLayout incidents;
  public final TextView summary;

  private TrafficCardBinding(TrafficCardView rootView, CardView cardView, TrafficDashboardMap dashboardMap,
      LinearLayout incidents, TextView summary) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dashboardMap = dashboardMap;
    this.incidents = incidents;
    this.summary = summary;
  }

  @Override
  public TrafficCardView getRoot() {
    return rootView;
  }

  public static TrafficCardBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout's root gets no parent layout parameters, so its layout_
    // attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static TrafficCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the returned view the card itself
    // rather than the parent, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.traffic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrafficCardBinding bind(View root) {
    int id;
    // id is set before each lookup, so on a break the exception names the first missing view. The
    // lookups run in the order card, map, incidents, summary.
    missingId: {
      id = R.id.tcCardView;
      CardView cardView = ViewBindings.findChildViewById(root, id);
      if (cardView == null) break missingId;

      id = R.id.tcMap;
      TrafficDashboardMap dashboardMap = ViewBindings.findChildViewById(root, id);
      if (dashboardMap == null) break missingId;

      id = R.id.tcIncidents;
      LinearLayout incidents = ViewBindings.findChildViewById(root, id);
      if (incidents == null) break missingId;

      id = R.id.tcSummary;
      TextView summary = ViewBindings.findChildViewById(root, id);
      if (summary == null) break missingId;

      return new TrafficCardBinding((TrafficCardView) root, cardView, dashboardMap, incidents, summary);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
