/*
 * Stand-in for com.chauthai.swipereveallayout:swipe-reveal-layout, which the registry does not
 * serve: remembers which list rows are open by row id, so recycled views show the right state.
 */
package com.chauthai.swipereveallayout;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private static final String BUNDLE_OPEN_IDS = "ViewBinderHelper_OPEN_IDS";

    private final Set<String> openIds = new HashSet<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    /** Ties [layout] to the row [id] and shows that row's open state. */
    public void bind(final SwipeRevealLayout layout, final String id) {
        final String key = id == null ? "" : id;
        // A recycled view leaves the row it showed before.
        String previous = null;
        for (Map.Entry<String, SwipeRevealLayout> entry : layouts.entrySet()) {
            if (entry.getValue() == layout) {
                previous = entry.getKey();
            }
        }
        if (previous != null) {
            layouts.remove(previous);
        }
        layouts.put(key, layout);
        layout.swipeListener = new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onOpenChanged(SwipeRevealLayout swiped, boolean opened) {
                if (opened) {
                    if (openOnlyOne) {
                        closeOthers(key);
                    }
                    openIds.add(key);
                } else {
                    openIds.remove(key);
                }
            }
        };
        if (openIds.contains(key)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    private void closeOthers(String key) {
        for (Map.Entry<String, SwipeRevealLayout> entry : layouts.entrySet()) {
            if (!entry.getKey().equals(key) && entry.getValue().isOpened()) {
                entry.getValue().close(true);
            }
        }
        openIds.clear();
    }

    /** With true, opening a row closes the others. */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void saveStates(Bundle outState) {
        if (outState != null) {
            outState.putStringArray(BUNDLE_OPEN_IDS, openIds.toArray(new String[0]));
        }
    }

    public void restoreStates(Bundle inState) {
        if (inState == null) {
            return;
        }
        String[] ids = inState.getStringArray(BUNDLE_OPEN_IDS);
        openIds.clear();
        if (ids != null) {
            for (String id : ids) {
                openIds.add(id);
            }
        }
    }
}
