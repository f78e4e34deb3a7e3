/*
 * Finds the five child views of an inflated activity_contacts layout by id, keeps typed references
 * to them, and throws as soon as one is missing. The toolbar entry is wrapped in its own
 * ToolbarBackBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

/**
 * Typed view references for activity_contacts: the support contacts list under its title bar, the
 * location permission hint, and the mail and website buttons.
 */
public final class ActivityContactsBinding implements ViewBinding {
    private final LinearLayout root;

    public final ToolbarBackBinding toolbar;
    public final TextView permissionMessage;
    public final RecyclerView contactsList;
    public final TextView mailButton;
    public final TextView websiteButton;

    /**
     * The views array must follow the id order used in bind: toolbar, permission message, list,
     * mail, then website.
     */
    private ActivityContactsBinding(LinearLayout root, View[] views) {
        this.root = root;
        // This bind throws as well if the included toolbar lacks its back button or its title.
        toolbar = ToolbarBackBinding.bind(views[0]);
        permissionMessage = (TextView) views[1];
        contactsList = (RecyclerView) views[2];
        mailButton = (TextView) views[3];
        websiteButton = (TextView) views[4];
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityContactsBinding bind(View rootView) {
        // A new view needs an id here and a read at the same index in the constructor.
        int[] ids = {R.id.toolbar, R.id.permissionMessage, R.id.contactsList, R.id.mailButton, R.id.websiteButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message carries the full resource name, which is the package name followed
                // by :id/ and the entry, for example mailButton.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new ActivityContactsBinding((LinearLayout) rootView, views);
    }

    public static ActivityContactsBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must set the root as content
        // or add it to a parent.
        return bind(inflater.inflate(R.layout.activity_contacts, null, false));
    }
}
