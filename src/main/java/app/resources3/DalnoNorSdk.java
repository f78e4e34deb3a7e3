/*
 * A process-wide holder for the audio bulletins SDK, reached through getInstance, that keeps the
 * application context, the current params and one push group listener. initialize must run before
 * getDeviceId falls back to preferences and before either error message is read, because both use
 * the context, which stays null until then. getRetrofit builds a fresh client from serverUrl on
 * every call, so a change to serverUrl applies only to clients built afterwards.
 */
package app.resources3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import ch.valneza.dalnonor.data.model.DalnoNorSdkParams;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The audio bulletins SDK's state: the app context, the params the app sets (error messages, push
 * token), the server, and who hears of push group changes.
 */
public final class DalnoNorSdk {

    /** Hears when the device joined (true) or left (false) push groups. */
    public interface ConnectionListener {
        void onPushGroupsChanged(boolean subscribed, String[] groupNames);
    }

    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still get one
     * instance.
     */
    private static DalnoNorSdk instance;

    /** The audio bulletins server; a test or the start points it at a stand-in. */
    public static String serverUrl = "https://audio.dalnonor.example/api/";

    private Context context;
    /**
     * Starts from a default-built params object, so getParams returns a value even before the app
     * calls setParams.
     */
    private DalnoNorSdkParams params = new DalnoNorSdkParams.Builder().build();
    private ConnectionListener connectionListener;

    public static synchronized DalnoNorSdk getInstance() {
        if (instance == null) {
            instance = new DalnoNorSdk();
        }
        return instance;
    }

    public void initialize(Context context) {
        // Keeping the application context rather than the caller's lets the static singleton hold
        // it without keeping an activity alive.
        this.context = context.getApplicationContext();
    }

    public DalnoNorSdkParams getParams() {
        return params;
    }

    public void setParams(DalnoNorSdkParams params) {
        this.params = params;
    }

    public void setConnectionListener(ConnectionListener connectionListener) {
        // Only one listener is held; setting another replaces it, and null removes it.
        this.connectionListener = connectionListener;
    }

    public void notifyPushGroupsChanged(boolean subscribed, String[] groupNames) {
        // With no listener set, the change is dropped.
        if (connectionListener != null) {
            connectionListener.onPushGroupsChanged(subscribed, groupNames);
        }
    }

    /** Answers reach the main thread, where the screens take them. */
    public Retrofit getRetrofit() {
        Handler main = new Handler(Looper.getMainLooper());
        // serverUrl is read here on each call, and Retrofit requires a base URL ending in a slash,
        // so a replacement value must keep it.
        return new Retrofit.Builder().baseUrl(serverUrl).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post).build();
    }

    /**
     * The id the server keeps the device's push groups under: the push token once the app has one,
     * else an id made once for this installation.
     */
    public String getDeviceId() {
        // Once a push token is set it wins, so the id reported switches from the stored one to the
        // token when the token arrives.
        if (params.getPushToken() != null) {
            return params.getPushToken();
        }
        SharedPreferences prefs = context.getSharedPreferences("dalnonor", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so later calls in this process read the same id.
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public String getDefaultErrorMessage() {
        // Params carry string resource ids; they are resolved through the application context, so
        // the text follows its current locale.
        return context.getString(params.getReadDataMessageResId());
    }

    public String getNetworkErrorMessage() {
        return context.getString(params.getConnectionFailMessageResId());
    }
}
