/*
 * Binds the event-details navigation row: a count text plus next and previous arrow images, each
 * wrapped in its own FrameLayout container. inflate builds the row from its layout and passes the
 * root to bind. bind looks up the five children in order and returns a binding only if all of them
 * exist. Otherwise it throws a NullPointerException naming the first missing id. Every field is
 * final and set once in the private constructor.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.Layout2;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventDetailsNavigationBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatTextView countView;

    public final AppCompatImageView nextButton;

    /**
     * Bound separately from nextButton, so the enclosing FrameLayout and the image can be
     * addressed independently; bind requires both.
     */
    public final FrameLayout nextButtonContainer;

    public final AppCompatImageView previousButton;

    public final FrameLayout previousButtonContainer;

    private EventDetailsNavigationBinding(ConstraintLayout root, AppCompatTextView countView,
            AppCompatImageView nextButton, FrameLayout nextButtonContainer,
            AppCompatImageView previousButton, FrameLayout previousButtonContainer) {
        this.root = root;
        this.countView = countView;
        this.nextButton = nextButton;
        this.nextButtonContainer = nextButtonContainer;
        this.previousButton = previousButton;
        this.previousButtonContainer = previousButtonContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null, since it goes straight to addView.
     */
    public static EventDetailsNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so the row root rather than parent is returned and can be cast in
        // bind.
        View root = inflater.inflate(Layout2.list_item_event_details_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EventDetailsNavigationBinding bind(View rootView) {
        // Tracks the id being looked up, so the error path can name the view that was missing.
        int id;
        missingId: {
            id = ViewIds.ednCountView;
            AppCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView != null) {
                id = ViewIds.ednNextButton;
                AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
                if (nextButton != null) {
                    id = ViewIds.ednNextButtonContainer;
                    FrameLayout nextButtonContainer = ViewBindings.findChildViewById(rootView, id);
                    if (nextButtonContainer != null) {
                        id = ViewIds.ednPreviousButton;
                        AppCompatImageView previousButton = ViewBindings.findChildViewById(rootView, id);
                        if (previousButton != null) {
                            id = ViewIds.ednPreviousButtonContainer;
                            FrameLayout previousButtonContainer = ViewBindings.findChildViewById(rootView, id);
                            if (previousButtonContainer != null) {
                                // Only reached when all five lookups succeed; rootView must be a
                                // ConstraintLayout, or this cast throws.
                                return new EventDetailsNavigationBinding((ConstraintLayout) rootView, countView, nextButton, nextButtonContainer, previousButton, previousButtonContainer);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // If the count view is missing, id is still ViewIds.ednCountView here and the message
        // carries its resource name; lookups after the first failure never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
