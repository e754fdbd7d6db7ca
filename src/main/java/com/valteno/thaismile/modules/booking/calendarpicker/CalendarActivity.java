/*
 * Runs a full-screen date picker for a booking search, in single-day mode for a one-way trip or
 * range mode for a return trip. The caller calls launch, which passes a CalendarModel under the
 * "time" extra. onCreate reads that model through the lazy modelLazy and sets the calendar's
 * selection type and header. It scrolls to the current month, pre-selects and shows any dates
 * already in the model, and wires the date and button listeners. All view lookups go through
 * findCachedViewById, which shares the viewCache map. showDepartureDate and showReturnDate write a
 * picked date into the header and hide its placeholder dots.
 */
package com.valteno.thaismile.modules.booking.calendarpicker;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.valteno.thaismile.R;
import com.valteno.thaismile.repository.model.CalendarModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import app.ViewIds;
import app.booking.calendar.CalendarDatesListener;
import app.base.TrackedActivity;

import androidx.constraintlayout.widget.ConstraintSet;
import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.model.Month;



import unnamed.CalendarResultListener;
import app.util.ViewUtils;
import kotlin.LazyKt;
import androidx.core.app.ActivityCompat;

/** {@link TrackedActivity} implementation for Booking Calendar. */
public final class CalendarActivity extends TrackedActivity {

    /** Range selection of days on calendar. */
    private static final int SELECTION_TYPE_RANGE = 2;

    /**
     * Deferred reader of the launching intent's model; it is filled on the first getModel call, so
     * that call must come after the intent is attached.
     */
    public final Lazy modelLazy;
    /** Type of days selection on calendar. */
    public int selectionType;
    /**
     * Maps view ids to views already found; it is created on first use by findCachedViewById.
     */
    public HashMap viewCache;

    /** Model extracted from {@link #getIntent()}. */
    public static final CalendarModel getModel(CalendarActivity stockActivity) {
        // Each call returns the same instance, because the lazy evaluates the intent only once.
        return (CalendarModel) stockActivity.modelLazy.getValue();
    }

    /**
     * Starts this screen for a result and slides it up over the launcher; the caller must handle
     * request code 500 in its result callback.
     */
    public static final void launch(TrackedActivity launcher, CalendarModel model) {
        final int REQUEST_CODE_BOOKING_SEARCH = 500;
        Intent intent = new Intent(launcher, CalendarActivity.class);
        // The model travels as a parcelable under "time", the same key the constructor's lazy
        // reads back.
        intent.putExtra("time", model);
        ActivityCompat.startActivityForResult(launcher, intent, REQUEST_CODE_BOOKING_SEARCH, null);
        WeakReference weakReference = new WeakReference(launcher);
        // overridePendingTransition runs right after the start call, so the slide-up applies to
        // this launch.
        int RES_OVER_SCROLL_CALENDAR = R.anim.slide_up;
        Activity activity = (Activity) weakReference.get();
        if (activity != null) {
            activity.overridePendingTransition(RES_OVER_SCROLL_CALENDAR, 0);
        }
    }

    @Override
    public void close() {
        // The exit animation is set after super.close so that it applies to the transition started
        // by closing.
        super.close();
        int RES_OVER_SCROLL_EXIT_CALENDAR = R.anim.slide_down;

        WeakReference weakReference = new WeakReference(this);
        Activity activity = (Activity) weakReference.get();
        if (activity != null) {
            activity.overridePendingTransition(0, RES_OVER_SCROLL_EXIT_CALENDAR);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Matches the range constant in its numbering: 0 picks one day and 2 picks a span.
        final int SELECTION_TYPE_SINGLE = 0;

        // Set Layout.
        setContentView(R.layout.activity_calendar);
        // Both placeholder dot icons start visible; showDepartureDate and showReturnDate hide them
        // once a date is set.
        findCachedViewById(ViewIds.icon_three_dot_departure).setVisibility(View.VISIBLE);
        findCachedViewById(ViewIds.icon_three_dot_return).setVisibility(View.VISIBLE);

        // Check that user want one way or return.
        CalendarModel model = getModel(this);
        if (model.isOneWayTrip()) {
            selectionType = SELECTION_TYPE_SINGLE;
        } else {
            selectionType = SELECTION_TYPE_RANGE;
        }
        ((CalendarView) findCachedViewById(ViewIds.calendar_view)).setSelectionType(selectionType);

        // Single mode has no return column, so the departure title's end is moved to the parent's
        // end and the divider and return views are removed.
        if (selectionType == SELECTION_TYPE_SINGLE) {
            // Clone the header constraints and re-anchor the departure title for a one way trip.
            ConstraintSet constraintSet = new ConstraintSet();
            ConstraintLayout headerLayout = (ConstraintLayout) findCachedViewById(ViewIds.header);
            constraintSet.clone(headerLayout);
            constraintSet.clear(R.id.tv_title_departure_date, ConstraintSet.END);
            constraintSet.connect(R.id.tv_title_departure_date, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            constraintSet.applyTo(headerLayout);
            // Clears the layout's stored constraint set after the clone has been applied, leaving
            // the applied anchors in place.
            headerLayout.setConstraintSet(null);

            findCachedViewById(ViewIds.view).setVisibility(View.GONE);
            findCachedViewById(ViewIds.tv_title_return_date).setVisibility(View.GONE);
            findCachedViewById(ViewIds.tv_return_date).setVisibility(View.GONE);
            findCachedViewById(ViewIds.icon_three_dot_return).setVisibility(View.GONE);
        }

        // Scroll to target month.
        CalendarView calendarView = (CalendarView) findCachedViewById(ViewIds.calendar_view);
        // Finds the month page whose first day has today's month and year and scrolls the month
        // list there. If several pages matched, the last one would win, because the loop does not
        // stop.
        Date today = new Date();
        Calendar todayCalendar = new Day(today).calendar;
        DateUtils.isToday(today.getTime());
        int position = 0;
        for (Month month : calendarView.getMonths()) {
            if (month.firstDay.calendar.getTime().getMonth() == todayCalendar.getTime().getMonth()
                    && month.firstDay.calendar.getTime().getYear() == todayCalendar.getTime().getYear()) {
                calendarView.getRvMonths().scrollToPosition(position);
            }
            position++;
        }

        // Check for departure date and return date.
        if (!model.isOneWayTrip()) {
            // Model dates are strings in "MM/dd/yyyy". An empty or null string leaves that side
            // unselected and keeps its dots showing.
            String departureDate = model.getDepartureDate();
            if (departureDate != null && departureDate.length() != 0) {
                // toggleDay marks the day in the calendar's own selection. showDepartureDate then
                // mirrors the same date in the header text.
                Date selectedDate = ViewUtils.parseDate(departureDate, "MM/dd/yyyy");
                ((CalendarView) findCachedViewById(ViewIds.calendar_view)).getSelectionManager().toggleDay(new Day(selectedDate)); // Select and show on calendar.
                CalendarView departureCalendarView = (CalendarView) findCachedViewById(ViewIds.calendar_view);
                Calendar runCalendar = new Day(selectedDate).calendar;
                DateUtils.isToday(selectedDate.getTime());
                int departurePosition = 0;
                // Repeats the today scroll for the departure month, so a saved departure overrides
                // the earlier scroll to the current month.
                for (Month month : departureCalendarView.getMonths()) {
                    if (month.firstDay.calendar.getTime().getMonth() == runCalendar.getTime().getMonth()
                            && month.firstDay.calendar.getTime().getYear() == runCalendar.getTime().getYear()) {
                        departureCalendarView.getRvMonths().scrollToPosition(departurePosition);
                    }
                    departurePosition++;
                }
                showDepartureDate(selectedDate);
            }
            String returnDate = model.getReturnDate();
            if (returnDate != null && returnDate.length() != 0) {
                Date selectedDate = ViewUtils.parseDate(returnDate, "MM/dd/yyyy");
                ((CalendarView) findCachedViewById(ViewIds.calendar_view)).getSelectionManager().toggleDay(new Day(selectedDate)); // Select and show on calendar.
                showReturnDate(selectedDate);
            }

            // In range mode, Confirm starts enabled only when both ends were supplied. A lone
            // departure leaves it in its layout default state.
            if (departureDate != null && departureDate.length() != 0
                    && returnDate != null && returnDate.length() != 0) {
                findCachedViewById(ViewIds.btn_confirm).setEnabled(true);
            }
        } else {
            // Check for departure date only.
            String departureDate = model.getDepartureDate();
            // One-way flow: a single saved departure date is enough to enable Confirm right away.
            if (departureDate != null && departureDate.length() != 0) {
                Date selectedDate = ViewUtils.parseDate(departureDate, "MM/dd/yyyy");
                ((CalendarView) findCachedViewById(ViewIds.calendar_view)).getSelectionManager().toggleDay(new Day(selectedDate)); // Select and show on calendar.
                CalendarView departureCalendarView = (CalendarView) findCachedViewById(ViewIds.calendar_view);
                Calendar runCalendar = new Day(selectedDate).calendar;
                DateUtils.isToday(selectedDate.getTime());
                int departurePosition = 0;
                for (Month month : departureCalendarView.getMonths()) {
                    if (month.firstDay.calendar.getTime().getMonth() == runCalendar.getTime().getMonth()
                            && month.firstDay.calendar.getTime().getYear() == runCalendar.getTime().getYear()) {
                        departureCalendarView.getRvMonths().scrollToPosition(departurePosition);
                    }
                    departurePosition++;
                }
                showDepartureDate(selectedDate);
                findCachedViewById(ViewIds.btn_confirm).setEnabled(true);
            }
        }

        // Limit date
        Calendar startDate2 = Calendar.getInstance(TimeZone.getTimeZone("GMT+07:00"));
        // Adding zero days leaves the minimum at the current moment in UTC+7, so earlier days fall
        // before the limit.
        startDate2.add(Calendar.DAY_OF_MONTH, 0);

        Calendar endDate2 = Calendar.getInstance(TimeZone.getTimeZone("GMT+07:00"));
        // The upper limit is 24 months after now in the same UTC+7 zone as the minimum.
        endDate2.add(Calendar.MONTH, 24);

        ((CalendarView) findCachedViewById(ViewIds.calendar_view)).setMinDate(startDate2);
        ((CalendarView) findCachedViewById(ViewIds.calendar_view)).setMaxDate(endDate2);

        ((CalendarView) findCachedViewById(ViewIds.calendar_view)).setOnMySelectDayListener(new CalendarDatesListener(this));

        // Set Listener.
        findCachedViewById(ViewIds.btn_confirm).setOnClickListener(new CalendarResultListener(0, this));
        // Both buttons share one listener class, told apart by the first argument: 0 for Confirm
        // and 1 for the back arrow.
        findCachedViewById(ViewIds.left_arrow).setOnClickListener(new CalendarResultListener(1, this));

        // Set padding after Calendar create.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Runs 100 ms after onCreate because view heights read as 0 until the first layout
                // pass. Reading them earlier would give the frame no padding.
                View frame = CalendarActivity.this.findCachedViewById(ViewIds.frame);
                View header = CalendarActivity.this.findCachedViewById(ViewIds.header);
                int height = header.getHeight();
                // The top padding equals the header's full height plus its own top padding. For
                // example, a 120 px header with 24 px top padding gives 144 px, which keeps the
                // months out from under the overlaid header.
                int top_ = header.getPaddingTop() + height;
                // The bottom padding equals the Confirm button's height, so the last month can
                // scroll clear of the button.
                int paddingBottom = CalendarActivity.this.findCachedViewById(ViewIds.btn_confirm).getHeight();
                frame.setPadding(0, top_, 0, paddingBottom);
            }
        }, (long) 100);
    }

    /**
     * Builds only the deferred model reader and the default selection mode. The intent is not read
     * here, because it is not yet attached when the activity is constructed.
     */
    public CalendarActivity() {
        // Reads the model passed with the launching intent, or an empty one.
        final class ModelFromIntent extends Lambda<CalendarModel> implements Function0<CalendarModel> {
            @Override
            public CalendarModel invoke() {
                CalendarModel parcelableExtra = CalendarActivity.this.getIntent().getParcelableExtra("time");
                // A missing extra yields an empty round-trip model, so onCreate picks range mode
                // and pre-selects nothing.
                return parcelableExtra == null ? new CalendarModel("", "", false, null, null)
                        : parcelableExtra;
            }

            ModelFromIntent() {
                super(0);
            }
        }
        this.modelLazy = LazyKt.lazy(new ModelFromIntent());
        // Range selection is the default until onCreate checks the trip type.
        this.selectionType = SELECTION_TYPE_RANGE;
    }

    /**
     * Static entry point that lets code holding an activity reference update the departure header.
     */
    public static final void setDepartureDate(CalendarActivity activity, Date selectedDate) {
        activity.showDepartureDate(selectedDate);
    }

    /**
     * Looks up each id with findViewById once and then serves it from the map. A lookup that
     * returns null is stored as null, so that id is searched again on every later call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /** Shows formatted string of user selected date. */
    public final void showDepartureDate(Date selectedDate) {
        // Show selected date.
        String formattedDate = ViewUtils.formatDate(selectedDate, "d MMM yyyy");
        ((AppCompatTextView) findCachedViewById(ViewIds.tv_departure_date)).setText(formattedDate);

        // Selected state - Hide dot line.
        findCachedViewById(ViewIds.icon_three_dot_departure).setVisibility(View.GONE);
    }

    /** Shows formatted string of user selected date. */
    public final void showReturnDate(Date selectedDate) {
        // Show selected date.
        String formattedDate = ViewUtils.formatDate(selectedDate, "d MMM yyyy");
        ((AppCompatTextView) findCachedViewById(ViewIds.tv_return_date)).setText(formattedDate);

        // Selected state - Hide dot line.
        findCachedViewById(ViewIds.icon_three_dot_return).setVisibility(View.GONE);
    }
}
