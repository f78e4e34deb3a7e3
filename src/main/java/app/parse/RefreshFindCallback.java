/*
 * First step of findAndPin. It holds the controller, pin name, caller callback and query, which
 * the later steps read through it. A successful query unpins everything under the pin name and
 * passes the results to RefreshDeleteCallback. A failed one is logged, checked for session expiry
 * and reported to the caller with whatever list the query returned.
 */
package app.parse;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import app.core.Logger2;

import java.util.List;

class RefreshFindCallback<T extends ParseObject> implements FindCallback<T> {
    final ParseController parseController;
    final String className;
    final FindCallback callback;
    final ParseQuery query;

    @Override
    public void done(final List<T> list, ParseException e) {
        if (e == null) {
            ParseObject.unpinAllInBackground(className, new RefreshDeleteCallback(this, list));
        } else {
            Logger2.logDebugWithFlag(ParseController.TAG, true, "Failed to refresh " + query.getClassName() + " in datastore");

            parseController.handleParseError(e);

            if (callback != null) {
                e.printStackTrace();
                callback.done(list, e);
            }
        }
    }

    RefreshFindCallback(ParseController parseController, String className, FindCallback callback, ParseQuery query) {
        this.parseController = parseController;
        this.className = className;
        this.callback = callback;
        this.query = query;
    }
}
