/*
 * Final step of findAndPin. Once the fresh list has been pinned, it gives that list and any pin
 * error to the caller's callback before logging. The caller therefore receives the query results
 * even when pinning failed, with the error alongside. On failure the error also goes through
 * handleParseError for the session check.
 */
package app.parse;

import com.parse.ParseException;
import com.parse.SaveCallback;

import app.core.Logger2;

class RefreshSaveCallback implements SaveCallback {
    final RefreshDeleteCallback refreshDeleteCallback;

    @Override
    public void done(ParseException e) {
        if (refreshDeleteCallback.refreshFindCallback.callback != null) {
            refreshDeleteCallback.refreshFindCallback.callback.done(refreshDeleteCallback.list, e);
        }

        if (e == null) {
            Logger2.logDebugWithFlag(ParseController.TAG, true, "Refreshed " + refreshDeleteCallback.list.size() + " of " + refreshDeleteCallback.refreshFindCallback.query.getClassName() + " " +
                    "in datastore");
        } else {
            refreshDeleteCallback.refreshFindCallback.parseController.handleParseError(e);

            Logger2.logDebugWithFlag(ParseController.TAG, true, "Failed to refresh " + refreshDeleteCallback.refreshFindCallback.query.getClassName() + " in datastore");

            e.printStackTrace();
        }
    }

    RefreshSaveCallback(RefreshDeleteCallback refreshDeleteCallback) {
        this.refreshDeleteCallback = refreshDeleteCallback;
    }
}
