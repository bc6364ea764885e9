package unnamed;

/**
 * Logging interface with one method per log level, with and without a throwable.
 */
public interface Logger2 {

    /**
     * Each level has two forms; the three-argument overloads below also pass a throwable.
     */
    int v(String tag, String message);

    int d(String tag, String message);

    int i(String tag, String message);

    int w(String tag, String message);

    int e(String tag, String message);

    int v(String tag, String message, Throwable tr);

    int d(String tag, String message, Throwable tr);

    int i(String tag, String message, Throwable tr);

    int w(String tag, String message, Throwable tr);

    int e(String tag, String message, Throwable tr);
}
