/*
 * Formats the hour ranges of day schedules and builds a week schedule string. getHour reads an
 * hour from the first or last two characters of a day's schedule. getScheduleInterval turns a
 * from/to pair into text, and getScheduleString joins each day's prefix and schedule.
 */
package com.valneZa.viasuisse.utils;

import android.content.Context;

import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.misc.Strings;
import ch.tcs.android.pushmodulebase.data.models.Schedule;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class ScheduleUtils {

	public static final String SCHEDULE_ALL_WEEK = "M00010203040506070809101112131415161718192021222324T00010203040506070809101112131415161718192021222324W00010203040506070809101112131415161718192021222324Th00010203040506070809101112131415161718192021222324F00010203040506070809101112131415161718192021222324S00010203040506070809101112131415161718192021222324Sn00010203040506070809101112131415161718192021222324";

	private static final int SCHEDULE_TIME_LENGTH = 2;

	/**
	 * Pads single-digit hours to two digits and maps 24 to the last minute of the day: 7 gives
	 * "07:00" and 24 gives "23:59".
	 */
	public static String getTimeFormatted(int hour) {
		String f = "";

		if (hour < 10) {
			f = "0%d";
		} else {
			f = "%d";
		}

		f += ":";

		f += (hour == 24) ? "59" : "00";

		return String.format(f, (hour == 24) ? 23 : hour);
	}

	/**
	 * Hour 0 to 23 in the device's default time zone.
	 */
	public static int getCurrentHourOfDay() {
		Date d = new Date();
		Calendar c = GregorianCalendar.getInstance();
		c.setTime(d);
		final int hour = c.get(Calendar.HOUR_OF_DAY);
		return hour;
	}

	public static String getScheduleIntervalByScheduleOfDay(Context context, String scheduleOfDay) {
		String model = "";
		if (Strings.isEmpty(scheduleOfDay))
			return model;

		int from = getHour(scheduleOfDay, true);
		int to = getHour(scheduleOfDay, false);

		model = getScheduleInterval(context, from, to);
		return model;
	}
	
	public static String getScheduleInterval(Context context, int from, int to) {
		String model;
		// Only the full range 0 to 24 uses the AllDayText resource; for example, 6 and 18 give
		// "06:00 - 18:00".
		if (from == 0 && to == 24) {
			model = context.getString(R.string.AllDayText);
		} else {
			model = String.format("%s - %s", ScheduleUtils.getTimeFormatted(from),
					ScheduleUtils.getTimeFormatted(to));
		}
		return model;
	}

	public static int getHour(String scheduleOfDay, boolean start) {
		int time = 0;

		if (scheduleOfDay != null && scheduleOfDay.length() >= SCHEDULE_TIME_LENGTH) {

			// For "0618" the start is 6 and the end is 18. Non-digit characters here make
			// Integer.valueOf throw NumberFormatException.
			time = Integer.valueOf(start ? scheduleOfDay.substring(0, 2) : scheduleOfDay.substring(
					scheduleOfDay.length() - 2, scheduleOfDay.length()));

		} else {
			// A null or too-short schedule falls back to the current hour, with the end one hour
			// later, so 23 gives an end of 24.
			time = getCurrentHourOfDay();
			if (!start)
				time++;
		}

		return time;
	}

	public static String getScheduleString(List<Schedule> dbSchedules) {
		String schedule = "";

		// A null list yields the all-week constant and an empty list yields an empty string. Days
		// with an empty schedule are left out.
		if (dbSchedules == null)
			schedule = ScheduleUtils.SCHEDULE_ALL_WEEK;
		else {

			StringBuilder sb = new StringBuilder();

			for (Schedule s : dbSchedules) {
				if (!Strings.isEmpty(s.getScheduleOfDay())) {
					sb.append(s.getPrefix()).append(s.getScheduleOfDay());
				}
			}

			schedule = sb.toString();
		}

		return schedule;
	}

}
