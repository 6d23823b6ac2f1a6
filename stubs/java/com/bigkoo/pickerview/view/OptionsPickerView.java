// Stand-in for Android-PickerView (com.contrarywind), which no registry here serves: a dialog with one
// NumberPicker per column; the confirm button hands the chosen indexes to the app's listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the columns as NumberPickers in an AlertDialog instead of the library's wheels; setNPicker
 * must come before show(). Confirming passes each column's index, 0 for any column not set, with
 * the row of pickers as the view. An empty column still gets one blank entry, since a NumberPicker
 * needs at least one value.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final boolean[] cyclic;
    private final boolean outSideCancelable;
    private final List<List<T>> columns = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             boolean[] cyclic, boolean outSideCancelable) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.cyclic = cyclic;
        this.outSideCancelable = outSideCancelable;
    }

    /** Independent (not linked) columns; a null list means no such column. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        columns.clear();
        for (List<T> column : Arrays.asList(options1, options2, options3)) {
            if (column != null) columns.add(column);
        }
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        List<NumberPicker> pickers = new ArrayList<>();
        for (int i = 0; i < columns.size(); i++) {
            List<T> column = columns.get(i);
            String[] labels = new String[Math.max(column.size(), 1)];
            labels[0] = "";
            for (int j = 0; j < column.size(); j++) labels[j] = String.valueOf(column.get(j));
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(0);
            picker.setMaxValue(labels.length - 1);
            picker.setDisplayedValues(labels);
            picker.setWrapSelectorWheel(cyclic[i]);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            pickers.add(picker);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    int[] chosen = new int[3];
                    for (int i = 0; i < pickers.size(); i++) chosen[i] = pickers.get(i).getValue();
                    listener.onOptionsSelect(chosen[0], chosen[1], chosen[2], row);
                })
                .create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }
}
