package app.common;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker that opens on a given date (today when null) and, when a minimum date is given, allows no
 * earlier date.
 */
public class MinDatePickerFragment extends DialogFragment {

    public static final String TAG = "MinDatePickerFragment";

    private DateSetListener listener;
    private Date initialDate;
    private Date minDate;

    /** For the fragment manager when it recreates the dialog. */
    public MinDatePickerFragment() {
    }

    public MinDatePickerFragment(DateSetListener listener, Date initialDate) {
        this(listener, initialDate, null);
    }

    public MinDatePickerFragment(DateSetListener listener, Date initialDate, Date minDate) {
        this.listener = listener;
        this.initialDate = initialDate;
        this.minDate = minDate;
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the fragment manager, the picker has no listener and would drop the date picked,
        // so it closes; the screen opens a new one on the next tap.
        if (listener == null) dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        if (initialDate != null) calendar.setTime(initialDate);
        DatePickerDialog dialog = new DatePickerDialog(requireActivity(), listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (minDate != null) dialog.getDatePicker().setMinDate(minDate.getTime());
        return dialog;
    }
}
