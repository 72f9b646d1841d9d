package app.common;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Date;

/**
 * A time picker that opens on the time of a given date (now when null), in the device's 12 or 24 hour form.
 */
public class TimePickerFragment extends DialogFragment {

    public static final String TAG = "TimePickerFragment";

    private TimePickerListener listener;
    private Date initialTime;

    /** For the fragment manager when it recreates the dialog. */
    public TimePickerFragment() {
    }

    public TimePickerFragment(TimePickerListener listener, Date initialTime) {
        this.listener = listener;
        this.initialTime = initialTime;
    }

    public void showPicker(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the fragment manager, the picker has no listener and would drop the time picked,
        // so it closes; the screen opens a new one on the next tap.
        if (listener == null) dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        if (initialTime != null) calendar.setTime(initialTime);
        return new TimePickerDialog(requireActivity(), listener, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(requireActivity()));
    }
}
