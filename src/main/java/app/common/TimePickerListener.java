package app.common;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

/**
 * Hears the time a time picker sets, for the view that opened the picker.
 */
public abstract class TimePickerListener implements TimePickerDialog.OnTimeSetListener {

    private final View anchor;

    public TimePickerListener(View anchor) {
        this.anchor = anchor;
    }

    @Override
    public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        onTimePicked(anchor, picker, hourOfDay, minute);
    }

    public abstract void onTimePicked(View anchor, TimePicker picker, int hourOfDay, int minute);
}
