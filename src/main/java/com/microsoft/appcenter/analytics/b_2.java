/*
 * Listener that a_2.g hands to the channel for its target; f checks each passing log with l, then
 * writes four string values and, optionally, the Android id into it. A value set on this listener
 * takes priority. Otherwise the nearest ancestor target's listener with a non-null value supplies
 * it, and if no ancestor has one the log field is left as it was.
 */
package com.microsoft.appcenter.analytics;

import android.provider.Settings;

import aw.c_2;

import cw.e_2;
import cw.n_2;

/**
 * Channel listener that fills in common fields of the logs of a transmission target.
 */
public class b_2 extends sv.a_2 {

    /**
     * Transmission target.
     */
    private final a_2 f;

    private final mv.a_2 g = new mv.a_2();

    /*
     * Values that are taken from the nearest parent target when not set here.
     */
    private String a;

    private String b;

    /**
     * Whether to add the Android id to logs.
     */
    private boolean e;

    private String d;

    private String c;

    b_2(a_2 transmissionTarget) {
        this.f = transmissionTarget;
    }

    /**
     * True only for a cw.c_2 log whose a() returns this very target, compared by identity, while
     * that target and all its ancestors are enabled.
     */
    private boolean l(c_2 log) {
        return log instanceof cw.c_2 && log.a() == f && f.h();
    }

    @Override
    public void f(c_2 log, String groupName) {
        if (l(log)) {

            /* Update common field. */
            cw.c_2 eventLog = (cw.c_2) log;
            cw.a_2 appDetails = eventLog.s().m();
            n_2 networkModule = eventLog.s().u();
            e_2 componentHolder = eventLog.s().n();
            // Example: for target T under P under R, with a null in this listener and in P's but a
            // value set in R's, R's value is written; the walk stops at the first non-null value
            // or at the root.
            if (a == null) {
                a_2 parentTarget = f;
                do {
                    parentTarget = parentTarget.b;
                    if (parentTarget != null) {
                        // Private getters such as i are callable here because every ancestor's
                        // listener is also a b_2.
                        String parentAppName = parentTarget.f().i();
                        if (parentAppName != null) {
                            appDetails.s(parentAppName);
                            break;
                        }
                    } else {
                        break;
                    }
                } while (true);
            } else {
                appDetails.s(a);
            }
            // The same walk repeats for b, c and d, each one feeding its own setter.
            if (b == null) {
                a_2 parentTarget = f;
                do {
                    parentTarget = parentTarget.b;
                    if (parentTarget != null) {
                        String parentAppVersion = parentTarget.f().j();
                        if (parentAppVersion != null) {
                            appDetails.u(parentAppVersion);
                            break;
                        }
                    } else {
                        break;
                    }
                } while (true);
            } else {
                appDetails.u(b);
            }
            if (c == null) {
                a_2 parentTarget = f;
                do {
                    parentTarget = parentTarget.b;
                    if (parentTarget != null) {
                        String parentSdkVersion = parentTarget.f().h();
                        if (parentSdkVersion != null) {
                            appDetails.r(parentSdkVersion);
                            break;
                        }
                    } else {
                        break;
                    }
                }
                while (true);
            } else {
                appDetails.r(c);
            }
            if (d == null) {
                a_2 parentTarget = f;
                do {
                    parentTarget = parentTarget.b;
                    if (parentTarget != null) {
                        String parentDeviceModel = parentTarget.f().k();
                        if (parentDeviceModel != null) {
                            networkModule.o(parentDeviceModel);
                            break;
                        }
                    } else {
                        break;
                    }
                }
                while (true);
            } else {
                networkModule.o(d);
            }

            /* Update Android id. */
            if (e) {
                // Reads through the target's context, which a_2.g sets, so g must have run before
                // such logs arrive; the id is then written with an "a:" prefix.
                String androidId = Settings.Secure.getString(f.e.getContentResolver(), Settings.Secure.ANDROID_ID);
                componentHolder.n("a:" + androidId);
            }
        }
    }

    /**
     * These getters serve the ancestor walk in f; each one returns one of the four values
     * unchanged.
     */
    private String h() {
        return c;
    }

    private String i() {
        return a;
    }

    private String j() {
        return b;
    }

    private String k() {
        return d;
    }
}
