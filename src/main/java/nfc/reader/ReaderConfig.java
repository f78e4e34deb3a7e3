/*
 * Holds the options NfcReaderMode reads when enabling reader mode. The boolean options default to
 * false and the poll interval to 1000.
 */
package nfc.reader;

public class ReaderConfig {
    private boolean platformSoundsDisabled = false;
    private boolean ndefCheckSkipped = false;
    private boolean enabled = false;

    private int pollInterval = 1000;

    public int getPollInterval() {
        return pollInterval;
    }

    public boolean isPlatformSoundsDisabled() {
        return platformSoundsDisabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isNdefCheckSkipped() {
        return ndefCheckSkipped;
    }

    /**
     * Returns this so calls can be chained.
     */
    public ReaderConfig setPollInterval(int pollInterval) {
        this.pollInterval = pollInterval;
        return this;
    }
}
