package com.microsoft.appcenter.analytics;

import android.content.Context;

import aw.c_2;

import cw.k_2;

import java.util.HashMap;
import java.util.Map;

import jw.d_2;

/**
 * Transmission target.
 */
public class a_2 {

    /**
     * Token.
     */
    private final String a;

    /**
     * Parent, null for a root target.
     */
    final a_2 b;

    /**
     * Listener.
     */
    private final b_2 d;

    /**
     * Child targets keyed by name; a lookup never creates an entry here.
     */
    private final Map<String, a_2> c = new HashMap<>();

    /**
     * Context.
     */
    Context e;

    /**
     * Channel.
     */
    private sv.b_2 f;

    /**
     * Init.
     *
     * @param token  token.
     * @param parent parent.
     */
    a_2(String token, final a_2 parent) {
        // The listener is created last so it sees the token and parent already set.
        this.a = token;
        this.b = parent;
        d = new b_2(this);
    }

    /**
     * Check if all parent targets are enabled.
     *
     * @return True if enabled. False otherwise.
     */
    private boolean c() {
        // Walks up to the root; any disabled ancestor disables this target even if its own flag is
        // on.
        for (a_2 transmissionTarget = b; transmissionTarget != null; transmissionTarget = transmissionTarget.b) {
            if (!transmissionTarget.i()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Registers this target's listener on the channel so it can fill in the logs addressed to this
     * target.
     */
    void g(Context context, sv.b_2 channel) {
        this.e = context;
        this.f = channel;
        channel.g(d);
    }

    private static void b(c_2 log) {
    }

    static sv.b_2.b_3 d() {
        return new sv.a_2() {

            @Override
            public void f(c_2 log, String groupName) {
                a_2.b(log);
            }
        };
    }

    /**
     * The preference key is the analytics enabled-key prefix followed by a hash of the token, so
     * each token gets its own flag.
     */
    private String e() {
        return Analytics.getInstance().F() + k_2.b(a);
    }

    private boolean i() {
        // A target with no stored flag counts as enabled.
        return d_2.a(e(), true);
    }

    /**
     * Get listener.
     *
     * @return listener.
     */
    public b_2 f() {
        return d;
    }

    /**
     * Check if this target and all its parents are enabled.
     *
     * @return True if enabled. False otherwise.
     */
    boolean h() {
        // Parents are checked first, so one disabled ancestor short-circuits the own-flag lookup.
        return c() && i();
    }
}
