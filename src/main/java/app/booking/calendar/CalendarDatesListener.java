/*
 * Applies day picks from the calendar widget to a CalendarActivity. A range pick stores the start
 * as departure and, when an end day exists, stores the end as return. A single-day pick stores
 * departure and drops a stored return that falls on an earlier day. Each date goes into the
 * activity's CalendarModel twice, once as an "MM/dd/yyyy" string and once as a Date, and labels,
 * placeholder icons and the confirm button are looked up through findCachedViewById. The two
 * callbacks share only that model, so a return date set by one is checked by the other.
 */
package app.booking.calendar;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pair;

import com.valteno.thaismile.modules.booking.calendarpicker.CalendarActivity;
import com.valteno.thaismile.repository.model.CalendarModel;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ViewIds;
import com.applikeysolutions.cosmocalendar.listeners.OnMySelectDayListener;
import com.applikeysolutions.cosmocalendar.model.Day;
import app.util.ViewUtils;

/**
 * Holds no state besides the activity reference given to the constructor; every read and write
 * goes through that activity.
 */
public final class CalendarDatesListener implements OnMySelectDayListener {
    public final CalendarActivity calendarActivity;

    /**
     * Range callback: the start date is first handed to the activity through its static
     * setDepartureDate, then written into the model, and the end day decides whether return is
     * filled in or cleared.
     */
    @Override
    public void onRangeSelected(Pair<Day, Day> dates) {
        CalendarActivity calendarActivity = this.calendarActivity;
        String str = null;
        Date time = dates == null ? null : dates.first.calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "dates?.first!!.calendar!!.time");
        CalendarActivity.setDepartureDate(calendarActivity, time);
        // The Date form stored on the next line is what onDaysSelected compares against the return
        // date.
        CalendarActivity.getModel(this.calendarActivity).setDepartureDate((dates == null || dates.first == null || dates.first.calendar == null) ? null : ViewUtils.formatDate(dates.first.calendar.getTime(), "MM/dd/yyyy"));
        CalendarActivity.getModel(this.calendarActivity).setDepartureDate_date((dates == null || dates.first == null || dates.first.calendar == null) ? null : dates.first.calendar.getTime());
        Button actButton;
        // With an end day, e.g. 3 Mar to 7 Mar, 7 Mar is shown through showReturnDate and stored
        // in both forms. With a start only, the return label is blanked, the dots icon reappears
        // and both return fields become null.
        if (dates != null && dates.second != null) {
            CalendarActivity calendarActivity2 = this.calendarActivity;
            Date time2 = dates.second.calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(time2, "dates.second!!.calendar!!.time");
            calendarActivity2.showReturnDate(time2);
            CalendarModel model = CalendarActivity.getModel(this.calendarActivity);
            if (dates.second != null && dates.second.calendar != null) {
                str = ViewUtils.formatDate(dates.second.calendar.getTime(), "MM/dd/yyyy");
            }
            model.setReturnDate(str);
            CalendarActivity.getModel(this.calendarActivity).setReturnDate_date((dates.second == null || dates.second.calendar == null) ? null : dates.second.calendar.getTime());
            actButton = (AppCompatButton) this.calendarActivity.findCachedViewById(ViewIds.btn_confirm);
            Intrinsics.checkNotNullExpressionValue(actButton, "btn_confirm");
        } else {
            ((AppCompatTextView) this.calendarActivity.findCachedViewById(ViewIds.tv_return_date)).setText("");
            AppCompatImageView iconThreeDotReturn = (AppCompatImageView) this.calendarActivity.findCachedViewById(ViewIds.icon_three_dot_return);
            Intrinsics.checkNotNullExpressionValue(iconThreeDotReturn, "icon_three_dot_return");
            iconThreeDotReturn.setVisibility(View.VISIBLE);
            CalendarActivity.getModel(this.calendarActivity).setReturnDate(null);
            CalendarActivity.getModel(this.calendarActivity).setReturnDate_date(null);
            actButton = (AppCompatButton) this.calendarActivity.findCachedViewById(ViewIds.btn_confirm);
            Intrinsics.checkNotNullExpressionValue(actButton, "btn_confirm");
        }
        // Confirm follows the end day: a start-only range disables it even when onDaysSelected had
        // enabled it.
        actButton.setEnabled(dates != null && dates.second != null);
    }

    /**
     * Reads only the first element, so the list must hold at least one day; the label shows "d MMM
     * yyyy" while the model keeps "MM/dd/yyyy".
     */
    @Override
    public void onDaysSelected(List<Day> calendarList) {
        ((AppCompatImageView) this.calendarActivity.findCachedViewById(ViewIds.icon_three_dot_departure)).setVisibility(View.GONE);
        ((AppCompatTextView) this.calendarActivity.findCachedViewById(ViewIds.tv_departure_date)).setText((calendarList == null || calendarList.get(0) == null || calendarList.get(0).calendar == null) ? null : ViewUtils.formatDate(calendarList.get(0).calendar.getTime(), "d MMM yyyy"));
        CalendarActivity.getModel(this.calendarActivity).setDepartureDate((calendarList == null || calendarList.get(0) == null || calendarList.get(0).calendar == null) ? null : ViewUtils.formatDate(calendarList.get(0).calendar.getTime(), "MM/dd/yyyy"));
        CalendarActivity.getModel(this.calendarActivity).setDepartureDate_date((calendarList == null || calendarList.get(0) == null || calendarList.get(0).calendar == null) ? null : calendarList.get(0).calendar.getTime());
        if (CalendarActivity.getModel(this.calendarActivity).getReturnDate_date() != null) {
            Date returnDate_date = CalendarActivity.getModel(this.calendarActivity).getReturnDate_date();
            Intrinsics.checkNotNull(returnDate_date);
            // Compare whole days since the epoch
            long time = returnDate_date.getTime() / 86400000;
            Date departureDate_date = CalendarActivity.getModel(this.calendarActivity).getDepartureDate_date();
            Intrinsics.checkNotNull(departureDate_date);
            // E.g. a return on epoch day 19,000 and a departure on day 19,002: 19000 < 19002, so
            // both return fields are cleared, while a return on the same day as departure is kept.
            // Days come from integer division by 86,400,000 ms, so they follow UTC.
            if (time < departureDate_date.getTime() / 86400000) {
                CalendarActivity.getModel(this.calendarActivity).setReturnDate(null);
                CalendarActivity.getModel(this.calendarActivity).setReturnDate_date(null);
            }
        }
        // Confirm is enabled for a single day even with no return date.
        Button btnConfirm = (AppCompatButton) this.calendarActivity.findCachedViewById(ViewIds.btn_confirm);
        Intrinsics.checkNotNullExpressionValue(btnConfirm, "btn_confirm");
        btnConfirm.setEnabled(true);
    }

    public CalendarDatesListener(CalendarActivity calendarActivity) {
        this.calendarActivity = calendarActivity;
    }
}
