/*
 * Forwards the active transport types to the child SearchboxFragment at searchbox_fragment.
 */
package com.bratatix.sdk.ui.searches;

import androidx.fragment.app.Fragment;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.SearchTransportType;

public class PlannerFragment
        extends Fragment
{
    public void setActivatedTransports(SearchTransportType[] activatedTransports) {
        // The child must already be in the child fragment manager; before that, the lookup returns
        // null.
        SearchboxFragment searchboxFragment =
            (SearchboxFragment) getChildFragmentManager().findFragmentById(R.id.searchbox_fragment);
        searchboxFragment.setActivatedTransports(activatedTransports);
    }
}
