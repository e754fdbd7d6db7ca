/*
 * One date with its time set to midnight, compared by that instant.
 */
package com.applikeysolutions.cosmocalendar.model;

import java.util.Calendar;
import java.util.Date;

/** Stand-in for CosmoCalendar's Day (the library is not served here): one calendar date. */
public class Day {
    public Calendar calendar;

    public Day(Date date) {
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public boolean isSameDay(Day other) {
        return other != null && calendar.getTimeInMillis() == other.calendar.getTimeInMillis();
    }
}
