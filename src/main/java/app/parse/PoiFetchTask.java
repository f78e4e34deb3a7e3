/*
 * Deferred single-POI lookup that whenDataRefreshed runs once any pending POI refresh has
 * finished. It reads the POI by objectId from the local poiClassName pin with its user included.
 * The result goes to PoiFetchCallback, which fills in a missing config before calling the stored
 * callback. The refresh error passed in is not used.
 */
package app.parse;

import com.parse.GetCallback;
import com.parse.ParseQuery;
import com.pellefen.pellefen_sdk_android.parse_models.PellefenPOI;

import app.core.CommonUtils;

class PoiFetchTask implements CommonUtils.DataRefreshListener {
    final ParseController parseController;

    final boolean forceLocal;
    final String poiObjectId;
    final GetCallback callback;

    @Override
    public void onDataRefreshed(Exception error) {
        ParseQuery<PellefenPOI> poiQuery = new ParseQuery<PellefenPOI>(PellefenPOI.class).fromLocalDatastore().fromPin(ParseController.poiClassName).include("user");

        if (forceLocal) {
            poiQuery.fromLocalDatastore();
        }

        poiQuery.getInBackground(poiObjectId, new PoiFetchCallback(this));
    }

    PoiFetchTask(ParseController parseController, boolean forceLocal, String poiObjectId, GetCallback callback) {
        this.parseController = parseController;
        this.forceLocal = forceLocal;
        this.poiObjectId = poiObjectId;
        this.callback = callback;
    }
}
