/*
 * Stand-in for the PayCards recognizer SDK's scan intent (not served here). The SDK's camera scanner is a device
 * feature that is not rebuilt: the intent names the scan action, which no activity on this machine handles.
 */
package cards.pay.paycardsrecognizer.sdk;

import android.content.Context;
import android.content.Intent;

public final class ScanCardIntent {
    public static final String ACTION_SCAN = "cards.pay.paycardsrecognizer.sdk.SCAN";
    public static final String RESULT_PAYCARDS_CARD = "RESULT_PAYCARDS_CARD";

    private ScanCardIntent() {
    }

    public static final class Builder {
        private final Context context;
        private boolean scanExpirationDate, scanCardHolder, vibrationEnabled, soundEnabled;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setScanExpirationDate(boolean value) {
            scanExpirationDate = value;
            return this;
        }

        public Builder setScanCardHolder(boolean value) {
            scanCardHolder = value;
            return this;
        }

        public Builder setVibrationEnabled(boolean value) {
            vibrationEnabled = value;
            return this;
        }

        public Builder setSoundEnabled(boolean value) {
            soundEnabled = value;
            return this;
        }

        public Intent build() {
            return new Intent(ACTION_SCAN).setPackage(context.getPackageName())
                    .putExtra("scanExpirationDate", scanExpirationDate).putExtra("scanCardHolder", scanCardHolder)
                    .putExtra("vibrationEnabled", vibrationEnabled).putExtra("soundEnabled", soundEnabled);
        }
    }
}
