/*
 * Wraps the inflated event-details info row and exposes its sixteen child views as final fields,
 * so callers can fill in text and prices without repeated lookups. inflate builds the view tree
 * from the layout resource and always hands it to bind. bind looks up each child by id in a fixed
 * order and builds the binding only when every one is found. A missing child stops the lookup at
 * once and raises a NullPointerException naming that id, so a layout that drops or renames a view
 * fails at bind time. Every field is set once in the private constructor and never reassigned.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import app.resources4.Layout2;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventDetailsInfoBinding implements ViewBinding {
    /**
     * The layout's top-level view; bind casts rootView to ConstraintLayout, so a layout whose root
     * is another type fails there with a ClassCastException.
     */
    private final ConstraintLayout root;

    public final AppCompatTextView additionalText;

    public final AppCompatTextView additionalTitle;

    public final MaterialButton checkInButton;

    /**
     * A ConstraintLayout Group helper rather than a visible widget, looked up by id the same way
     * as the text views; setting its visibility applies to the views it references in the layout.
     */
    public final Group childrenPrice;

    public final AppCompatTextView childrenView;

    public final AppCompatTextView childrenViewLabel;

    public final AppCompatTextView dateView;

    public final AppCompatTextView groupView;

    public final AppCompatTextView locationView;

    /**
     * Another Group helper, required by bind just like childrenPrice.
     */
    public final Group membersPrice;

    public final AppCompatTextView membersView;

    public final AppCompatTextView membersViewLabel;

    /**
     * Group helper as well; its lookup comes after the member views, so it is only checked once
     * those were found.
     */
    public final Group nonMembersPrice;

    public final AppCompatTextView nonMembersView;

    public final AppCompatTextView nonMembersViewLabel;

    public final AppCompatTextView timeView;

    /**
     * Private so that instances only come from bind, which has already checked every argument for
     * null. Most parameters share the AppCompatTextView type, so a swapped argument in the call
     * from bind would still compile; keep the order in step with that call.
     */
    private EventDetailsInfoBinding(ConstraintLayout root, AppCompatTextView additionalText,
            AppCompatTextView additionalTitle, MaterialButton checkInButton, Group childrenPrice,
            AppCompatTextView childrenView, AppCompatTextView childrenViewLabel,
            AppCompatTextView dateView, AppCompatTextView groupView, AppCompatTextView locationView,
            Group membersPrice, AppCompatTextView membersView,
            AppCompatTextView membersViewLabel, Group nonMembersPrice,
            AppCompatTextView nonMembersView, AppCompatTextView nonMembersViewLabel,
            AppCompatTextView timeView) {
        this.root = root;
        this.additionalText = additionalText;
        this.additionalTitle = additionalTitle;
        this.checkInButton = checkInButton;
        this.childrenPrice = childrenPrice;
        this.childrenView = childrenView;
        this.childrenViewLabel = childrenViewLabel;
        this.dateView = dateView;
        this.groupView = groupView;
        this.locationView = locationView;
        this.membersPrice = membersPrice;
        this.membersView = membersView;
        this.membersViewLabel = membersViewLabel;
        this.nonMembersPrice = nonMembersPrice;
        this.nonMembersView = nonMembersView;
        this.nonMembersViewLabel = nonMembersViewLabel;
        this.timeView = timeView;
    }

    /**
     * The covariant return type gives callers the ConstraintLayout without a cast; it is the same
     * view that was passed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because it is passed
     * straight to addView.
     */
    public static EventDetailsInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false uses parent only to create layout parameters and
        // returns the row's own root; attaching here would return parent instead, which bind could
        // not cast.
        View root = inflater.inflate(Layout2.list_item_event_details_info, parent, false);
        // Attaching is done separately, after inflating, so that the view given to bind is still
        // the row root in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws on any missing child, so inflate either returns a fully populated binding or
        // fails.
        return bind(root);
    }

    public static EventDetailsInfoBinding bind(View rootView) {
        // Holds the id of the view currently being looked up; a failed lookup leaves the block
        // with id still set to that value, and the error message reports it.
        int id;
        // This labeled block works as a forward jump. Each failed null check breaks out to the
        // error path below it, and only the innermost success path returns.
        missingId: {
            id = ViewIds.edinfoAdditionalText;
            AppCompatTextView additionalText = ViewBindings.findChildViewById(rootView, id);
            if (additionalText != null) {
                id = ViewIds.edinfoAdditionalTitle;
                AppCompatTextView additionalTitle = ViewBindings.findChildViewById(rootView, id);
                if (additionalTitle != null) {
                    id = ViewIds.edinfoCheckInButton;
                    MaterialButton checkInButton = ViewBindings.findChildViewById(rootView, id);
                    if (checkInButton != null) {
                        id = ViewIds.edinfoChildrenPrice;
                        Group childrenPrice = ViewBindings.findChildViewById(rootView, id);
                        if (childrenPrice != null) {
                            id = ViewIds.edinfoChildrenView;
                            AppCompatTextView childrenView = ViewBindings.findChildViewById(rootView, id);
                            if (childrenView != null) {
                                id = ViewIds.edinfoChildrenViewLabel;
                                AppCompatTextView childrenViewLabel = ViewBindings.findChildViewById(rootView, id);
                                if (childrenViewLabel != null) {
                                    id = ViewIds.edinfoDateView;
                                    AppCompatTextView dateView = ViewBindings.findChildViewById(rootView, id);
                                    if (dateView != null) {
                                        id = ViewIds.edinfoGroupView;
                                        AppCompatTextView groupView = ViewBindings.findChildViewById(rootView, id);
                                        if (groupView != null) {
                                            id = ViewIds.edinfoLocationView;
                                            AppCompatTextView locationView = ViewBindings.findChildViewById(rootView, id);
                                            if (locationView != null) {
                                                id = ViewIds.edinfoMembersPrice;
                                                Group membersPrice = ViewBindings.findChildViewById(rootView, id);
                                                if (membersPrice != null) {
                                                    id = ViewIds.edinfoMembersView;
                                                    AppCompatTextView membersView = ViewBindings.findChildViewById(rootView, id);
                                                    if (membersView != null) {
                                                        id = ViewIds.edinfoMembersViewLabel;
                                                        AppCompatTextView membersViewLabel = ViewBindings.findChildViewById(rootView, id);
                                                        if (membersViewLabel != null) {
                                                            id = ViewIds.edinfoNonMembersPrice;
                                                            Group nonMembersPrice = ViewBindings.findChildViewById(rootView, id);
                                                            if (nonMembersPrice != null) {
                                                                id = ViewIds.edinfoNonMembersView;
                                                                AppCompatTextView nonMembersView = ViewBindings.findChildViewById(rootView, id);
                                                                if (nonMembersView != null) {
                                                                    id = ViewIds.edinfoNonMembersViewLabel;
                                                                    AppCompatTextView nonMembersViewLabel = ViewBindings.findChildViewById(rootView, id);
                                                                    if (nonMembersViewLabel != null) {
                                                                        id = ViewIds.edinfoTimeView;
                                                                        AppCompatTextView timeView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (timeView != null) {
                                                                            // Reached only when all sixteen lookups returned
                                                                            // non-null; the arguments follow the same order as
                                                                            // the lookups and the constructor parameters.
                                                                            return new EventDetailsInfoBinding((ConstraintLayout) rootView, additionalText, additionalTitle, checkInButton, childrenPrice, childrenView, childrenViewLabel, dateView, groupView, locationView, membersPrice, membersView, membersViewLabel, nonMembersPrice, nonMembersView, nonMembersViewLabel, timeView);
                                                                        }
                                                                        // Each break sits right after the null check for one
                                                                        // view, so reaching it means that specific lookup
                                                                        // returned null. For example, if timeView is absent,
                                                                        // id still equals ViewIds.edinfoTimeView.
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
            break missingId;
        }
        // Turns the numeric id into its resource name, made of package, type and entry, so the
        // message is readable. For example, a missing date view is reported by the name for
        // ViewIds.edinfoDateView rather than as an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Because the checks run in order and stop at the first failure, only the first missing
        // view is reported even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
