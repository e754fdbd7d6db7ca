package com.applikeysolutions.cosmocalendar.selection;

import com.applikeysolutions.cosmocalendar.model.Day;

/**
 * Stand-in for CosmoCalendar's selection manager. Type 0 keeps one day; type 2 keeps a range: a tap
 * starts it, a later day ends it, and a tap before the start or after a full range starts anew.
 */
public class SelectionManager {
    public int selectionType = 2;
    public Day start;
    public Day end;

    public void toggleDay(Day day) {
        if (selectionType != 2 || start == null || end != null || day.calendar.before(start.calendar)) {
            start = day;
            end = null;
        } else {
            end = day;
        }
    }

    public int stateOf(Day day) {
        if (day.isSameDay(start) || day.isSameDay(end)) {
            return 2;
        }
        return start != null && end != null && day.calendar.after(start.calendar) && day.calendar.before(end.calendar) ? 1 : 0;
    }
}
