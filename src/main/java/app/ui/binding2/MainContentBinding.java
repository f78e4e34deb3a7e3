/*
 * Gives typed access to the main content layout rooted in a RelativeLayout: a background image, a
 * background scroll view, a modules RecyclerView, a shadow view, and two nested bindings for the
 * dashboard and the notification center. Only bind is offered; it resolves each child in order,
 * binds the nested subtrees as it reaches them, and throws naming the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class MainContentBinding implements ViewBinding {
    private final RelativeLayout root;

    public final ImageView backgroundImageView;

    public final ScrollView backgroundScrollView;

    /**
     * Built by DashboardBinding.bind from the view found under R.id.macDashboardView.
     */
    public final DashboardBinding dashboard;

    public final RecyclerView modulesRecyclerView;

    public final NotificationCenterBinding notificationCenter;

    public final View shadowView;

    private MainContentBinding(RelativeLayout root, ImageView backgroundImageView,
            ScrollView backgroundScrollView, DashboardBinding dashboard,
            RecyclerView modulesRecyclerView, NotificationCenterBinding notificationCenter,
            View shadowView) {
        this.root = root;
        this.backgroundImageView = backgroundImageView;
        this.backgroundScrollView = backgroundScrollView;
        this.dashboard = dashboard;
        this.modulesRecyclerView = modulesRecyclerView;
        this.notificationCenter = notificationCenter;
        this.shadowView = shadowView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Nested binds run mid-sequence, so their own failures come before later sibling checks; for
     * example, a notification center lacking its collapse icon throws from
     * NotificationCenterBinding.bind naming R.id.ncvNotificationsCollapseImageView even if the
     * shadow view is also absent.
     */
    public static MainContentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.macBackgroundImageView;
            ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageView == null) {
                break missingId;
            }

            id = R.id.macBackgroundScrollView;
            ScrollView backgroundScrollView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundScrollView == null) {
                break missingId;
            }

            id = R.id.macDashboardView;
            View dashboardView = ViewBindings.findChildViewById(rootView, id);
            if (dashboardView == null) {
                break missingId;
            }
            DashboardBinding binding_dashboard = DashboardBinding.bind(dashboardView);

            id = R.id.macModulesRecyclerView;
            RecyclerView modulesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (modulesRecyclerView == null) {
                break missingId;
            }

            id = R.id.macNotificationCenterSwipeView;
            View notificationCenterSwipeView = ViewBindings.findChildViewById(rootView, id);
            if (notificationCenterSwipeView == null) {
                break missingId;
            }
            // NotificationCenterBinding.bind casts the found view to NotificationsCenterViewImpl,
            // so that view must be of that type.
            NotificationCenterBinding binding_notificationCenter = NotificationCenterBinding.bind(notificationCenterSwipeView);

            id = R.id.macShadowView;
            // Typed as plain View, so any view class with this id is accepted.
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            // Only the RelativeLayout root cast can still fail at this point.
            return new MainContentBinding((RelativeLayout) rootView, backgroundImageView,
                    backgroundScrollView, binding_dashboard, modulesRecyclerView,
                    binding_notificationCenter, shadowView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
