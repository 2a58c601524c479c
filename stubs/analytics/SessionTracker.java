package analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

/** Plain stand-in for an analytics service: logs session lengths in debug mode, sends nothing. */
public final class SessionTracker {

    private static boolean debugMode;
    private static long resumedAt;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void onResume(Context context) {
        resumedAt = SystemClock.elapsedRealtime();
    }

    public static void onPause(Context context) {
        if (debugMode) {
            Log.d("SessionTracker", context + ": " + (SystemClock.elapsedRealtime() - resumedAt) + " ms");
        }
    }
}
