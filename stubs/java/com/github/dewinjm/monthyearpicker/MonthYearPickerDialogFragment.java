// Stand-in for the month/year picker library (com.github.dewinjm:monthyear-picker, not served here):
// the DialogFragment that shows a MonthYearPickerDialog.
package com.github.dewinjm.monthyearpicker;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Keeps the month, year and date bounds in the fragment's arguments, builds the dialog from them
 * in onCreateDialog, and passes the pick to the listener only when one is set.
 */
public class MonthYearPickerDialogFragment extends DialogFragment {

    private MonthYearPickerDialog.OnDateSetListener onDateSetListener;

    /** monthIndex counts from 0; minDate and maxDate are epoch milliseconds. */
    public static MonthYearPickerDialogFragment getInstance(int monthIndex, int yearIndex, long minDate, long maxDate) {
        Bundle args = new Bundle();
        args.putInt("month", monthIndex);
        args.putInt("year", yearIndex);
        args.putLong("minDate", minDate);
        args.putLong("maxDate", maxDate);
        MonthYearPickerDialogFragment fragment = new MonthYearPickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDateSetListener(MonthYearPickerDialog.OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new MonthYearPickerDialog(requireContext(), args.getInt("month"), args.getInt("year"),
                args.getLong("minDate"), args.getLong("maxDate"), (year, monthOfYear) -> {
                    if (onDateSetListener != null) {
                        onDateSetListener.onDateSet(year, monthOfYear);
                    }
                });
    }
}
