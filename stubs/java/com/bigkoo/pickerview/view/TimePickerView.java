// Stand-in for Android-PickerView (com.contrarywind), which no registry here serves: a dialog with one
// NumberPicker per shown date field; the confirm button hands the chosen date to the app's listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Shows one NumberPicker per chosen field in an AlertDialog rather than the library's wheels, each
 * with a fixed range (years from the start and end dates or 1900 to 2100, days always 1 to 31) and
 * opening on the start date clamped into it. Confirming rebuilds a Calendar from the pickers, then
 * clamps it between the start and end dates.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final boolean[] type;
    private final String[] labels;
    private Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar startDate, Calendar endDate,
                          boolean[] type, String[] labels) {
        this.context = context;
        this.listener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
        this.labels = labels;
    }

    /** The date the columns open on (now when null). */
    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        Calendar initial = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        int minYear = startDate != null ? startDate.get(Calendar.YEAR) : 1900;
        int maxYear = endDate != null ? endDate.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{minYear, maxYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) continue;
            // Calendar months count from 0; the column shows 1..12.
            int value = initial.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            String label = labels[i] == null ? "" : labels[i];
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(ranges[i][0]);
            picker.setMaxValue(ranges[i][1]);
            picker.setValue(Math.max(ranges[i][0], Math.min(ranges[i][1], value)));
            picker.setFormatter(v -> v + label);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            pickers[i] = picker;
        }
        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    Calendar chosen = (Calendar) initial.clone();
                    // Day 1 first, so setting the month cannot roll over; for example, 31 picked
                    // for February 2023 is applied last and cut to 28.
                    chosen.set(Calendar.DAY_OF_MONTH, 1);
                    int day = initial.get(Calendar.DAY_OF_MONTH);
                    for (int i = 0; i < FIELDS.length; i++) {
                        if (pickers[i] == null) continue;
                        int v = pickers[i].getValue();
                        if (i == 1) v -= 1;
                        if (i == 2) day = v; else chosen.set(FIELDS[i], v);
                    }
                    chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    if (startDate != null && chosen.before(startDate)) chosen = (Calendar) startDate.clone();
                    if (endDate != null && chosen.after(endDate)) chosen = (Calendar) endDate.clone();
                    listener.onTimeSelect(chosen.getTime(), row);
                })
                .show();
    }
}
