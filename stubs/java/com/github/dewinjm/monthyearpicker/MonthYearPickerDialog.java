// Stand-in for the month/year picker library (com.github.dewinjm:monthyear-picker, not served here):
// a dialog of two NumberPickers, month and year, kept within the minimum and maximum dates, that
// hands the pick to an OnDateSetListener on OK.
package com.github.dewinjm.monthyearpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class MonthYearPickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        /** monthOfYear counts from 0, as in Calendar. */
        void onDateSet(int year, int monthOfYear);
    }

    MonthYearPickerDialog(Context context, int monthIndex, int yearIndex, long minDate, long maxDate,
                          OnDateSetListener listener) {
        super(context);
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(minDate);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(maxDate);

        NumberPicker monthPicker = new NumberPicker(context);
        monthPicker.setFormatter(value -> String.format(Locale.US, "%02d", value + 1));
        NumberPicker yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(min.get(Calendar.YEAR));
        yearPicker.setMaxValue(max.get(Calendar.YEAR));
        yearPicker.setValue(yearIndex);
        // The months offered are those of the chosen year that lie between the two dates.
        NumberPicker.OnValueChangeListener bounds = (picker, oldYear, year) -> {
            monthPicker.setMinValue(year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) : 0);
            monthPicker.setMaxValue(year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) : 11);
        };
        yearPicker.setOnValueChangedListener(bounds);
        bounds.onValueChange(yearPicker, yearPicker.getValue(), yearPicker.getValue());
        monthPicker.setValue(monthIndex);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(monthPicker);
        layout.addView(yearPicker);
        setView(layout);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok),
                (dialog, which) -> listener.onDateSet(yearPicker.getValue(), monthPicker.getValue()));
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> { });
    }
}
