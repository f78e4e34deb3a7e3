/*
 * Middle step of findAndPin. After the old objects under the pin have been unpinned, it pins the
 * fresh list under the same name and lets RefreshSaveCallback finish. If unpinning failed, it
 * logs, runs the session check in handleParseError and gives the caller the fresh list together
 * with the error, without pinning.
 */
package app.parse;

import com.parse.DeleteCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import app.core.Logger2;

import java.util.List;

class RefreshDeleteCallback implements DeleteCallback {
    final RefreshFindCallback refreshFindCallback;

    final List list;

    @Override
    public void done(ParseException e) {
        if (e == null) {
            ParseObject.pinAllInBackground(refreshFindCallback.className, list, new RefreshSaveCallback(this));
        } else {
            Logger2.logDebugWithFlag(ParseController.TAG, true, "Failed to refresh " + refreshFindCallback.query.getClassName() + " in datastore");

            refreshFindCallback.parseController.handleParseError(e);

            if (refreshFindCallback.callback != null) {
                e.printStackTrace();
                refreshFindCallback.callback.done(list, e);
            }
        }
    }

    RefreshDeleteCallback(RefreshFindCallback refreshFindCallback, List list) {
        this.refreshFindCallback = refreshFindCallback;

        this.list = list;
    }
}
