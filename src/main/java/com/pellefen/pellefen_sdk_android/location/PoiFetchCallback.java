/*
 * Handles the result of fetching a monitored POI by object id. If the POI carries its own config,
 * it goes straight to the worker's onPoiEntered. Otherwise a config is looked up by the POI's
 * type, and ConfigFetchCallback reads this object's fields to continue. A fetch error is logged
 * and reported as failure.
 */
package com.pellefen.pellefen_sdk_android.location;

import app.core.Logger2;
import app.parse.ParseController;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.pellefen.pellefen_sdk_android.parse_models.PellefenPOI;

import java.util.Date;

class PoiFetchCallback implements GetCallback<PellefenPOI> {
    final POIProximityAlertWorker worker;
    final Date date;
    final ParseController.ResultListener resultListener;
    final String poiObjectId;

    @Override
    public void done(PellefenPOI poi, ParseException e) {

        if (e == null) {
            if (poi.getConfig() == null) {
                // This adds a second asynchronous step, and the worker's latch stays held until
                // ConfigFetchCallback reports.
                ParseController.getInstance().getPoiConfigByType(poi.getType(), new ConfigFetchCallback(this, poi));
            } else {
                worker.onPoiEntered(date, poi, poi.getConfig(), resultListener);
            }
        } else {
            Logger2.logWarnWithFlag(POIProximityAlertWorker.logTag, true, "Entered the area of PellefenPOI " + poiObjectId + " but cannot find it anymore :'( !");
            e.printStackTrace();
            resultListener.onResult(false, e);
        }

    }

    PoiFetchCallback(POIProximityAlertWorker worker, Date date, ParseController.ResultListener resultListener, String poiObjectId) {
        this.worker = worker;
        this.date = date;
        this.resultListener = resultListener;
        this.poiObjectId = poiObjectId;
    }
}
