/*
 * Date and duration helpers built on SimpleDateFormat and integer arithmetic. Each method creates
 * its own formatter, so no formatter instance is shared between calls. Parsing failures come back
 * as null, while formatting follows the device's default locale and time zone.
 */
package com.bratatix.sdk.utils.helpers;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelpers {

    public static Date dateFromString(String dateStr, String format) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. An
        // invalid pattern string throws IllegalArgumentException here, which the catch below does
        // not handle.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date parsed = null;
        try {
            parsed = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            // When parsing fails the error is only logged, and the method returns null.
            Log.i("ContentValues", "parse date: could not date from: " + dateStr + " with format string: " + format);
        }
        return parsed;
    }

    public static String formatDate(Date date) {
        DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
        return formatter.format(date);
    }

    public static String formatTime(Date date) {
        DateFormat formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(date);
    }

    // returns duration in whole minutes: 180 = 3min; 3900 ==> 65min
    public static String getDurationAsMinuteFromSeconds(long seconds){
        // Integer division truncates, so 179 seconds gives "2min".
        long min = seconds/60;
        return String.format("%dmin", min);
    }

    // returns duration for: 180000 = 3min; 3900000 ==> 1h 05min
    public static String getDurationFromMillisecond(long milliseconds){
        // Leftover seconds are dropped. For example, 3659000 ms gives hours=1 and
        // minutes=(3659-3600)/60=0, which formats as "1h 00min".
        long hours = milliseconds / (60 * 60 *1000);
        long minutes = (milliseconds / 1000 - 60 * 60 * hours) / 60;

        if (hours > 0){
            return String.format("%dh %02dmin", hours, minutes);
        } else {
            return String.format("%dmin", minutes);
        }
    }

    // returns duration for: 180 = 3min; 3900 ==> 1h 05min
    public static String getDurationFromSeconds(long seconds){
        return getDurationFromMillisecond(seconds*1000);
    }

    // input: 21:18:30
    public static int getTimeInSecFromTimeString(String time){
        // The input must have at least three colon-separated numeric parts. Fewer parts throw
        // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException. For example,
        // "21:18:30" gives 75600+1080+30=76710.
        String[] units = time.split(":");
        int hours = Integer.parseInt(units[0]);
        int minutes = Integer.parseInt(units[1]);
        int seconds = Integer.parseInt(units[2]);

        return 3600 * hours + 60 * minutes + seconds;
    }

    public static String getWeekday(Date date){
        // Returns the abbreviated weekday name in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE");
        return sdf.format(date);
    }

    public static boolean isSameDate(Date d1, Date d2) {
        // Two dates count as the same date when they format to the same dd.MM.yyyy string in the
        // default time zone, so the time of day is ignored. A null on either side returns false.
        return d1!=null && d2!=null && formatDate(d1).equals(formatDate(d2));
    }

}
