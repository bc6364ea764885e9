package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats the server and the pickers use.
 */
public class DateUtils {
    /** Birthdays. */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    /** The month of the withdrawal records. */
    public static final String DATE_FORMAT_DISPLAY = "yyyy-MM";
    /** Times the server sends, e.g. createTime. */
    public static final String DATE_FORMAT_REMOTE = "yyyy-MM-dd HH:mm:ss";
    /** A countdown clock. */
    public static final String TIME_FORMAT = "HH:mm:ss";

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time);
    }

    /** Milliseconds of a date in DATE_FORMAT, or 0 when it can't be read. */
    public static long parseRemoteDate(String date) {
        return parseRemoteDate(date, DATE_FORMAT);
    }

    /** Milliseconds of a date in the given pattern, or 0 when it can't be read. */
    public static long parseRemoteDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
