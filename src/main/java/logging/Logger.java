package logging;

import android.util.Log;

/**
 * Writes the library's log lines through android.util.Log, tagged with the logging class's name.
 */
public class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> cls) {
        return new Logger(cls.getSimpleName());
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    /**
     * The event number leads the line, e.g. "41: com.drasavel.internal.adapter.BigoAdapter ad failed | 0".
     */
    public void logEvent(int event, String message) {
        Log.i(tag, event + ": " + message);
    }
}
