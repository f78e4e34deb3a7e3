/*
 * Second step of the POI refresh chain. Once the config query finishes, whatever its result, it
 * starts the visible-POI query and hands itself to PoiRefreshCallback, which later reads both of
 * its fields.
 */
package app.parse;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.SaveCallback;
import com.pellefen.pellefen_sdk_android.parse_models.POIConfig;

import java.util.List;

class ConfigRefreshCallback implements FindCallback<POIConfig> {
    final ParseController parseController;

    final SaveCallback saveCallback;

    @Override
    public void done(List<POIConfig> objects, ParseException e) {
        parseController.findVisiblePois(new PoiRefreshCallback(this));
    }

    ConfigRefreshCallback(ParseController parseController, SaveCallback saveCallback) {
        this.parseController = parseController;
        this.saveCallback = saveCallback;
    }
}
