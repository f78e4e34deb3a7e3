/*
 * Handles the result of a single-POI local read. Errors go to handleGetError for the caller. A POI
 * without a config triggers a lookup by its type, which PoiConfigCallback finishes, and a POI that
 * already has a config is returned directly.
 */
package app.parse;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.pellefen.pellefen_sdk_android.parse_models.PellefenPOI;

class PoiFetchCallback implements GetCallback<PellefenPOI> {
        final PoiFetchTask poiFetchTask;

        @Override
        public void done(final PellefenPOI poi, ParseException e) {
            if (e == null && poi.getConfig() == null) {
                ParseController.getInstance().getPoiConfigByType(poi.getType(), new PoiConfigCallback(this, poi));
            } else if (e != null) {
                poiFetchTask.parseController.handleGetError(poiFetchTask.callback, e);
            } else {
                poiFetchTask.callback.done(poi, e);
            }
        }

        PoiFetchCallback(PoiFetchTask poiFetchTask) {
            this.poiFetchTask = poiFetchTask;
        }
    }
