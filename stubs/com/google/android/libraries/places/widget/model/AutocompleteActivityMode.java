/*
 * Stand-in for the Places SDK's autocomplete screen mode (absent from the served 6.x line).
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }
