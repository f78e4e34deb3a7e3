/*
 * Binds a toolbar containing a search edit field, a label for it and a right-hand image button.
 * Only bind is offered, so the Toolbar must already be inflated. bind checks the three children in
 * order and returns a binding only if each is found. Otherwise it throws a NullPointerException
 * with the resource name of the first missing id.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchToolbarBinding implements ViewBinding {
    private final Toolbar root;

    public final ImageView rightButton;

    /**
     * An editable field, unlike searchViewLabel, which is a plain text view.
     */
    public final AppCompatEditText searchView;

    public final AppCompatTextView searchViewLabel;

    private SearchToolbarBinding(Toolbar root, ImageView rightButton, AppCompatEditText searchView,
            AppCompatTextView searchViewLabel) {
        this.root = root;
        this.rightButton = rightButton;
        this.searchView = searchView;
        this.searchViewLabel = searchViewLabel;
    }

    @Override
    public Toolbar getRoot() {
        return root;
    }

    public static SearchToolbarBinding bind(View rootView) {
        int id;
        // Each failed null check breaks out of this block with id still holding the id just tried,
        // so the error below names that view.
        missingId: {
            id = ViewIds.tesRightButton;
            ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton != null) {
                id = ViewIds.tesSearchView;
                AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
                if (searchView != null) {
                    id = ViewIds.tesSearchViewLabel;
                    AppCompatTextView searchViewLabel = ViewBindings.findChildViewById(rootView, id);
                    if (searchViewLabel != null) {
                        // rootView must be the Toolbar itself; any other root type fails on this
                        // cast.
                        return new SearchToolbarBinding((Toolbar) rootView, rightButton, searchView, searchViewLabel);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
