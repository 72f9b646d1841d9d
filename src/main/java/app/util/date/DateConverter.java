package app.util.date;

import java.util.Date;

/**
 * Utility to convert time information to and from time-since-epoch values.
 */
public abstract class DateConverter {

    public static Date fromEpochSeconds(long epochSeconds) {
        return new Date(epochSeconds * 1_000L);
    }

    public static long toEpochSeconds(Date date) {
        // Division truncates toward zero, so 1999 gives 1 and -1500 gives -1.
        return date.getTime() / 1_000L;
    }

}
