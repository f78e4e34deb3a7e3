/*
 * Puts the device's NfcAdapter into reader mode on behalf of an activity, behind the
 * ReaderModeController contract. startReaderMode always tears down any existing session first,
 * then builds polling flags from the ReaderConfig and registers the caller's TagCallback.
 * Discovered tags are forwarded straight to that callback.
 */
package nfc.reader;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.os.Bundle;

public class NfcReaderMode implements ReaderModeController{

    private final NfcAdapter adapter;

    public NfcReaderMode(NfcAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Always polls NFC-A and NFC-B and adds optional flags from the config. For example, with
     * sounds disabled and the NDEF check skipped, the flags are NO_PLATFORM_SOUNDS | NFC_A | NFC_B
     * | SKIP_NDEF_CHECK.
     */
    private void enableReaderMode(Activity activity, ReaderConfig readerConfig, TagCallback tagCallback){
        int pollInterval = 50;

        Bundle options = new Bundle();
        // The presence check delay is fixed here at 50 ms, independent of the config.
        options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, pollInterval);

        int flags = 0;
        if (readerConfig.isPlatformSoundsDisabled()) {
            flags = flags | NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS | NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B;
        }else{
            flags = flags | NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B;
        }

        if (readerConfig.isNdefCheckSkipped()) {
            flags = flags | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;
        }

        // The method reference forwards each discovered Tag unchanged to the caller's callback.
        adapter.enableReaderMode(activity, tagCallback::onTagDiscovered, flags, options);
    }

    /**
     * Disabling first clears any earlier session on this activity before the new flags and
     * callback take effect.
     */
    @Override
    public void startReaderMode(Activity activity, ReaderConfig readerConfig, TagCallback tagCallback) {
        disableReaderMode(activity);
        enableReaderMode(activity,readerConfig,tagCallback);
    }

    private void disableReaderMode(Activity activity) {
        adapter.disableReaderMode(activity);
    }

    @Override
    public void stopReaderMode(Activity activity) {
        disableReaderMode(activity);
    }
}
