package app.common;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

/**
 * Hears the date a date picker sets, for the view that opened the picker.
 *
 * <P>Subclasses override onDatePicked; the month is zero-based, as the picker gives it.</P>
 */
public abstract class DateSetListener implements DatePickerDialog.OnDateSetListener {

    private final View anchor;

    public DateSetListener(View anchor) {
        this.anchor = anchor;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        onDatePicked(anchor, picker, year, month, dayOfMonth);
    }

    public abstract void onDatePicked(View anchor, DatePicker picker, int year, int month, int dayOfMonth);
}
