package com.applikeysolutions.cosmocalendar.listeners;

import androidx.core.util.Pair;

import com.applikeysolutions.cosmocalendar.model.Day;

import java.util.List;

/** Stand-in for the app's customised CosmoCalendar listener: a range, or the days, picked by a tap. */
public interface OnMySelectDayListener {
    void onRangeSelected(Pair<Day, Day> dates);

    void onDaysSelected(List<Day> days);
}
