package unnamed;

/**
 * Guards against repeated taps.
 */
public class ClickUtils {
    private static long lastClick;

    /** True when the previous tap was less than half a second ago, so this one is dropped. */
    public static synchronized boolean ifLimit() {
        long now = System.currentTimeMillis();
        boolean limited = now - lastClick < 500;
        lastClick = now;
        return limited;
    }
}
