/*
 * Handles the result of looking up a POI's config by type, used when the fetched POI had none
 * attached. On success it passes the POI, the config and the date saved in the parent
 * PoiFetchCallback to the worker's entry logic. On error it logs the POI type and reports failure.
 */
package com.pellefen.pellefen_sdk_android.location;

import app.core.Logger2;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.pellefen.pellefen_sdk_android.parse_models.POIConfig;
import com.pellefen.pellefen_sdk_android.parse_models.PellefenPOI;

class ConfigFetchCallback implements GetCallback<POIConfig> {
    final PoiFetchCallback poiFetchCallback;
    final PellefenPOI poi;

    ConfigFetchCallback(PoiFetchCallback poiFetchCallback, PellefenPOI poi) {
        this.poiFetchCallback = poiFetchCallback;
        this.poi = poi;
    }

    @Override
    public void done(POIConfig poiConfig, ParseException e) {
        if (e == null) {
            poiFetchCallback.worker.onPoiEntered(poiFetchCallback.date, poi, poiConfig, poiFetchCallback.resultListener);
        } else {
            Logger2.logDebugWithFlag(POIProximityAlertWorker.logTag, true, "Entered the area of PellefenPOI " + poiFetchCallback.poiObjectId + " but cannot find it's config : " + poi.getType());
            e.printStackTrace();
            // Reporting false, rather than throwing, lets the worker's listener choose between a
            // retry and a final failure.
            poiFetchCallback.resultListener.onResult(false, e);
        }

    }
}
