/*
 * The contract for starting and stopping NFC reader mode on an activity, with tags delivered
 * through TagCallback.
 */
package nfc.reader;

import android.app.Activity;
import android.nfc.Tag;

public interface ReaderModeController {
    void startReaderMode(Activity activity, ReaderConfig readerConfig, TagCallback tagCallback);
    void stopReaderMode(Activity activity);

    interface TagCallback {
        void onTagDiscovered(Tag tag);
    }
}
