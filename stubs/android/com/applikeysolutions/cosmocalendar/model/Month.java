package com.applikeysolutions.cosmocalendar.model;

/** Stand-in for CosmoCalendar's Month: the month that starts with firstDay. */
public class Month {
    public Day firstDay;

    public Month(Day firstDay) {
        this.firstDay = firstDay;
    }
}
