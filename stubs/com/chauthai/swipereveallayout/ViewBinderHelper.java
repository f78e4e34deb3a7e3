/*
 * Stand-in for swipe-reveal-layout's ViewBinderHelper (com.chauthai.swipereveallayout), not served by a
 * registry: keeps, for a recycled list, which row (by id) is open, so a rebound row shows its own state,
 * and with open-only-one closes the other rows when one opens.
 */
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {

    private final Set<String> openIds = new HashSet<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(final SwipeRevealLayout layout, final String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        if (openIds.contains(id)) layout.open(false);
        else layout.close(false);
    }

    public void opened(String id) {
        if (openOnlyOne) {
            for (Map.Entry<String, SwipeRevealLayout> e : layouts.entrySet()) {
                if (!e.getKey().equals(id) && e.getValue().isOpened()) e.getValue().close(true);
            }
            openIds.clear();
        }
        openIds.add(id);
    }

    public void closed(String id) {
        openIds.remove(id);
    }
}
