/*
 * Last step of refreshPoiConfigsAndPois. When the visible-POI query ends it clears
 * poiRefreshPending, then reports null to the saved SaveCallback on success or sends the error
 * through handleSaveError, which skips a null callback.
 */
package app.parse;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.pellefen.pellefen_sdk_android.parse_models.PellefenPOI;

import java.util.List;

class PoiRefreshCallback implements FindCallback<PellefenPOI> {
    final ConfigRefreshCallback configRefreshCallback;

    @Override
    public void done(final List<PellefenPOI> objects, ParseException e) {
        configRefreshCallback.parseController.poiRefreshPending = false;

        if (e == null && configRefreshCallback.saveCallback != null) {
            configRefreshCallback.saveCallback.done(null);
        } else if (e != null) {
            configRefreshCallback.parseController.handleSaveError(configRefreshCallback.saveCallback, e);
        }
    }

    PoiRefreshCallback(ConfigRefreshCallback configRefreshCallback) {
        this.configRefreshCallback = configRefreshCallback;
    }
}
