/*
 * Wraps a Date and converts it to and from one fixed UTC text form. Jackson calls parse to read it
 * and getValue to write it, and toString gives the same text.
 */
package com.bratatix.sdk.models.booking;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A time written in JSON as an ISO-8601 string in UTC, e.g. "2026-12-14T08:30:00Z".
 */
public class UTCTimeString implements Serializable {
    private final Date date;

    public UTCTimeString(Date date) {
        this.date = date;
    }

    @JsonCreator
    public static UTCTimeString parse(String value) throws ParseException {
        return new UTCTimeString(format().parse(value));
    }

    /**
     * Creates a new formatter on every call, since SimpleDateFormat is not thread-safe and this
     * class shares no instance.
     */
    private static SimpleDateFormat format() {
        // The Z is a literal, so only strings that end in Z and have no fractional seconds parse;
        // an offset such as +01:00 throws ParseException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public Date getDate() {
        return date;
    }

    @JsonValue
    public String getValue() {
        return format().format(date);
    }

    @Override
    public String toString() {
        return getValue();
    }
}
