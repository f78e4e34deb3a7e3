/*
 * An empty final class with no members; the suppressed warning keeps it from being flagged as
 * unused.
 */
package com.pellefen.pellefen_tcs_module_android;

@SuppressWarnings("unused")
public final class TcsModule {
}
