/*
 * A scrolling list of months, each a title and a seven-column grid of day numbers, is rebuilt
 * whenever the min or max date changes. A tap on an enabled day goes to the selection manager,
 * redraws every month and then reports the selection to the listener. Blank cells put the first
 * day under its weekday with weeks starting on Sunday, in any locale.
 */
package com.applikeysolutions.cosmocalendar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applikeysolutions.cosmocalendar.listeners.OnMySelectDayListener;
import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.model.Month;
import com.applikeysolutions.cosmocalendar.selection.SelectionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's customised CosmoCalendar CalendarView (not served here): a scrolling list
 * of months whose day cells select a single day or a range, within the min and max dates.
 */
public class CalendarView extends LinearLayout {
    private final SelectionManager selectionManager = new SelectionManager();
    private final List<Month> months = new ArrayList<>();
    private final RecyclerView rvMonths;
    private Calendar minDate;
    private Calendar maxDate;
    private OnMySelectDayListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rvMonths = new RecyclerView(context);
        rvMonths.setLayoutManager(new LinearLayoutManager(context));
        rvMonths.setAdapter(new MonthAdapter());
        addView(rvMonths, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Calendar max = Calendar.getInstance();
        max.add(Calendar.MONTH, 24);
        setMaxDate(max);
    }

    public void setSelectionType(int selectionType) {
        selectionManager.selectionType = selectionType;
    }

    public SelectionManager getSelectionManager() {
        return selectionManager;
    }

    public void setMinDate(Calendar minDate) {
        this.minDate = new Day(minDate.getTime()).calendar;
        buildMonths();
    }

    public void setMaxDate(Calendar maxDate) {
        this.maxDate = new Day(maxDate.getTime()).calendar;
        buildMonths();
    }

    public void setOnMySelectDayListener(OnMySelectDayListener listener) {
        this.listener = listener;
    }

    public List<Month> getMonths() {
        return months;
    }

    public RecyclerView getRvMonths() {
        return rvMonths;
    }

    private void buildMonths() {
        months.clear();
        Calendar month = Calendar.getInstance();
        month.setTime(minDate != null ? minDate.getTime() : month.getTime());
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.after(maxDate)) {
            months.add(new Month(new Day(month.getTime())));
            month.add(Calendar.MONTH, 1);
        }
        rvMonths.getAdapter().notifyDataSetChanged();
    }

    private boolean isEnabled(Day day) {
        return (minDate == null || !day.calendar.before(minDate)) && !day.calendar.after(maxDate);
    }

    private void onDayClick(Day day) {
        selectionManager.toggleDay(day);
        rvMonths.getAdapter().notifyDataSetChanged();
        if (listener == null) {
            return;
        }
        // Every type but 2 reports only the one tapped day, so CosmoCalendar's multiple-selection
        // type 1 keeps a single day in this stub.
        if (selectionManager.selectionType == 2) {
            listener.onRangeSelected(new Pair<>(selectionManager.start, selectionManager.end));
        } else {
            listener.onDaysSelected(Collections.singletonList(selectionManager.start));
        }
    }

    private final class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(VERTICAL);
            item.addView(new TextView(parent.getContext()));
            GridLayout grid = new GridLayout(parent.getContext());
            grid.setColumnCount(7);
            item.addView(grid);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(item) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Calendar first = months.get(position).firstDay.calendar;
            LinearLayout item = (LinearLayout) holder.itemView;
            ((TextView) item.getChildAt(0)).setText(new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(first.getTime()));
            GridLayout grid = (GridLayout) item.getChildAt(1);
            grid.removeAllViews();
            for (int blank = 1; blank < first.get(Calendar.DAY_OF_WEEK); blank++) {
                addCell(grid, new TextView(grid.getContext()));
            }
            Calendar date = (Calendar) first.clone();
            for (int number = 1; number <= first.getActualMaximum(Calendar.DAY_OF_MONTH); number++) {
                date.set(Calendar.DAY_OF_MONTH, number);
                final Day day = new Day(date.getTime());
                TextView cell = new TextView(grid.getContext());
                cell.setText(String.valueOf(number));
                cell.setGravity(Gravity.CENTER);
                cell.setMinHeight(48);
                int state = selectionManager.stateOf(day);
                cell.setBackgroundColor(state == 2 ? Color.rgb(0x4A, 0x14, 0x8C) : state == 1 ? Color.rgb(0xD1, 0xC4, 0xE9) : Color.TRANSPARENT);
                cell.setTextColor(!isEnabled(day) ? Color.LTGRAY : state == 2 ? Color.WHITE : Color.BLACK);
                if (isEnabled(day)) {
                    cell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onDayClick(day);
                        }
                    });
                }
                addCell(grid, cell);
            }
        }

        /** Seven columns of equal weight share the width of the month. */
        private void addCell(GridLayout grid, TextView cell) {
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(cell, params);
        }

        @Override
        public int getItemCount() {
            return months.size();
        }
    }
}
