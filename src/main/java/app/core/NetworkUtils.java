package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * Returns the active network that is being used by the system to communicate
     *
     * @param context Context object
     * @return Active network
     */
    public static NetworkInfo getActiveNetwork(Context context){
        // getActiveNetworkInfo() can return null when no network is active, so callers must handle
        // a null result.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }
}
