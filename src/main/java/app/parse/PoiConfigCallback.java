/*
 * Final step of a single-POI fetch. It sets the looked-up config on the POI, null if none was
 * found, and completes the original caller's callback from PoiFetchTask with the POI and the
 * lookup error.
 */
package app.parse;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.pellefen.pellefen_sdk_android.parse_models.POIConfig;
import com.pellefen.pellefen_sdk_android.parse_models.PellefenPOI;

class PoiConfigCallback implements GetCallback<POIConfig> {
    final PoiFetchCallback poiFetchCallback;

    final PellefenPOI poi;

    @Override
    public void done(POIConfig config, ParseException e) {
        poi.setConfig(config);
        poiFetchCallback.poiFetchTask.callback.done(poi, e);
    }

    PoiConfigCallback(PoiFetchCallback poiFetchCallback, PellefenPOI poi) {
        this.poiFetchCallback = poiFetchCallback;
        this.poi = poi;
    }

}
