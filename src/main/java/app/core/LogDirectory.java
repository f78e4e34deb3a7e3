package app.core;

import android.content.Context;

/**
 * Contains the route where application logs will be saved in.
 */
public class LogDirectory {
    public static String getLogDirectory(Context context){
        // The returned path always ends with a slash, so callers can append a file name directly.
        return context.getFilesDir().getPath() + "/logs/";
    }
}
