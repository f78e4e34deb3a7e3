/*
 * An immutable snapshot given to DialListener; a new one is made for each callback, so a listener
 * may keep it.
 */
package ch.tcs.android.parking2020.ui.views.dial;

/**
 * Where a dial stands when it reports a gesture: its accumulated rotation in whole and partial
 * turns (clockwise positive, so 1.25 is one full turn and a quarter).
 */
public class DialInfo {
    private final double turns;

    public DialInfo(double turns) {
        this.turns = turns;
    }

    public double value() {
        return turns;
    }
}
