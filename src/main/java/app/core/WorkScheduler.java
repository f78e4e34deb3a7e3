/*
 * Builds one-time WorkManager requests for location tracking, tracking uploads, geofence and
 * point-of-interest alerts, headcount updates, alert actions and cloud function calls, and
 * enqueues them on the default instance set up by initialize. Each method packs its arguments into
 * the worker's input Data under fixed string keys. Location work is tagged with its action name so
 * a restart or cancel for that action removes earlier requests. Tracking updates and session ends
 * share one unique chain so they run in order, and headcount updates can wait behind a one-time
 * location work. Cloud function outcomes can be watched on the main thread and passed to a
 * listener.
 */
package app.core;

import android.content.Context;
import android.location.Location;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.BackoffPolicy;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.parse.ParseController;
import app.pellefen.NotificationEmitter;
import app.tracking2.TrackingAction;

import com.pellefen.pellefen_sdk_android.location.AlertWorker;
import com.pellefen.pellefen_sdk_android.location.GeofenceAreaProximityAlertWorker;
import com.pellefen.pellefen_sdk_android.location.GeofenceRefreshWorker;
import com.pellefen.pellefen_sdk_android.location.HeadcountStatusUpdateWorker;
import com.pellefen.pellefen_sdk_android.location.POIProximityAlertWorker;
import com.pellefen.pellefen_sdk_android.location.ProximityEvent;
import com.pellefen.pellefen_sdk_android.location.PellefenPOIDataRefreshWorker;
import com.pellefen.pellefen_sdk_android.location.tracking.worker.LocationWorker;
import com.pellefen.pellefen_sdk_android.networking.CloudFunctionWorker;
import com.pellefen.pellefen_sdk_android.parse_models.HeadcountStatus;
import com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingSessionWorker;
import com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingUpdateWorker;

import pellefen.core.PellefenController;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WorkScheduler {
    private static final String TAG = "h";
    private static final String startedActionKey = WorkScheduler.class.getSimpleName() + "_startedLocationAction";
    private static final String startedWorkIdKey = WorkScheduler.class.getSimpleName() + "_startedLocationWorkId";
    private static final String pendingActionKey = WorkScheduler.class.getSimpleName() + "_pendingLocationAction";
    private static final String startedPrefixKey = WorkScheduler.class.getSimpleName() + "com.pellefen.pellefen_sdk_android.utils.ServiceWorkManager.IS_LOCATION_WORK_ACTION_STARTED_PREFIX_PREF";

    private static WorkScheduler instance = new WorkScheduler();
    /**
     * Unique-work name shared by enqueueTrackingUpdate and cancelLocationWork, so tracking updates
     * and the session-end work run one after another in a single chain.
     */
    private final String trackingJobName = "TRACKING_JOB";

    private WorkScheduler(){
    }

    public static WorkScheduler getInstance(){

        if (instance == null) {
            synchronized (WorkScheduler.class){
                if (instance == null){
                    instance = new WorkScheduler();
                }
            }
        }

        return instance;
    }

    /**
     * Joins the lowercased type name, the subtype name as given and the lowercased state with
     * spaces; e.g. a mobile LTE link that is up gives "mobile LTE connected". With no active
     * network the result is an empty string.
     */
    private String describeNetwork(Context context){
        NetworkInfo networkInfo = NetworkUtils.getActiveNetwork(context);
        String networkType = "";

        if (networkInfo != null) {
            networkType+= networkInfo.getTypeName().toLowerCase();
            networkType+= " " + networkInfo.getSubtypeName();
            networkType+= " " + networkInfo.getState().toString().toLowerCase();
        }

        return networkType;
    }

    /**
     * Sets up WorkManager with the worker factory built from the emitter and a log level of
     * VERBOSE when analytics are enabled, WARN otherwise. WorkManager.initialize throws
     * IllegalStateException when already initialized, which is caught and logged instead of
     * failing; every other method here calls WorkManager.getInstance() and depends on this having
     * run.
     */
    public void initialize(Context context, NotificationEmitter emitter){
        try {
            Logger2.logInfoWithFlag(TAG, true, "Initializing WorkManager…");
            PushCategoryArgs factory = new PushCategoryArgs(emitter);

            Configuration configuration = new Configuration.Builder()
                    .setMinimumLoggingLevel(PellefenController.settings.analyticsEnabled ? Log.VERBOSE : Log.WARN)
                    .setWorkerFactory(factory)
                    .build();

            WorkManager.initialize(context, configuration);
        } catch (IllegalStateException e) {
            Logger2.logWarnWithFlag(TAG, true, "WorkManager already initialized");
        }
    }

    /**
     * Start a tracking work with specific parameters. The work will be enqueued with a delay if specified
     *
     * @param context               context to get the WorkManager instance from
     * @param action                current tracking action
     * @param delay                 delay before the work is started
     * @param actionRequeueAllowed  value passed to the work as its force location update flag
     */
    public void startLocationWork(Context context, TrackingAction action, long delay, boolean actionRequeueAllowed) {
        // First cancel jobs corresponding to the same action
        WorkManager.getInstance().cancelAllWorkByTag(action.name());

        // Tagged with the action name so the cancel above, a later call for the same action, or
        // cancelLocationWork removes this request; the worker reads the action and force flag from
        // its input data.
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(LocationWorker.class)
                .addTag(action.name())
                .setInputData(new Data.Builder()
                        .putString("com.pellefen.pellefen_sdk_android.location.tracking.worker.LocationWorker.PARAM_LOCATION_ACTION", action.name())
                        .putBoolean("com.pellefen.pellefen_sdk_android.location.tracking.worker.LocationWorker.PARAM_FORCE_LOCATION_UPDATE", actionRequeueAllowed)
                        .build());

        // A delay of zero or less leaves no initial delay, so the work runs as soon as WorkManager
        // allows.
        if (delay > 0) {
            builder.setInitialDelay(delay, TimeUnit.MILLISECONDS);
        }

        OneTimeWorkRequest request = builder.build();
        // Plain enqueue, not unique work: the tag-based cancel at the top is what keeps one
        // pending request per action.
        WorkManager.getInstance().enqueue(request);

        // Logged with the file flag off, so it shows only in logcat in debug mode.
        Logger2.logDebug(TAG, ": Work: Location Work submitted for action: " + action);
    }

    /**
     * Same as startLocationWork with the force flag false.
     */
    public void startLocationTrackingDefault(Context context, TrackingAction action, long delay) {
        startLocationWork(context, action, delay, false);
    }

    /**
     * Snapshots the location, battery level, network description and current time at enqueue time,
     * so the worker sends the state as it was here even if it runs later.
     */
    public void enqueueTrackingUpdate(Context context, Location lastLocation, TrackingAction action) {
        Logger2.logDebugWithFlag(TAG, true, "SVM: Submitting tracking update work " + new Date());

        // Runs only with a connected network and retries with linear backoff of 10 seconds per
        // attempt: 10 s, then 20 s, then 30 s.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ParseTrackingUpdateWorker.class)
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .setInputData(new Data.Builder()
                        .putString("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingUpdateWorker.PARAM_LOCATION_ACTION", action.name())
                        .putDouble("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingUpdateWorker.PARAM_LONGITUDE", lastLocation.getLongitude())
                        .putDouble("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingUpdateWorker.PARAM_LATITUDE", lastLocation.getLatitude())
                        .putFloat("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingUpdateWorker.PARAM_ACCURACY", lastLocation.getAccuracy())
                        .putLong("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingUpdateWorker.PARAM_DATE", new Date().getTime())
                        .putDouble("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingUpdateWorker.PARAM_BATTERY_LEVEL", CommonUtils.getBatteryLevel(context))
                        .putString("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingUpdateWorker.PARAM_NETWORK_STATUS", describeNetwork(context))
                        .putLong("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingUpdateWorker.PARAM_SESSION_DATE", new Date().getTime())
                        .build())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .build();
        // APPEND_OR_REPLACE puts this work behind any pending work in the tracking chain, so updates reach
        // the worker in order; a failed or cancelled chain is replaced by a new one.
        WorkManager.getInstance().beginUniqueWork(trackingJobName, ExistingWorkPolicy.APPEND_OR_REPLACE, request).enqueue();
    }

    /**
     * Uses the fix time of the event's location rather than the enqueue time, and sets no network
     * constraint or backoff, so it runs as soon as WorkManager allows and retries with
     * WorkManager's default backoff; event.location must be non-null.
     */
    public void enqueueGeofenceAlert(ProximityEvent event, boolean isEntering, String alertId){
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder((GeofenceAreaProximityAlertWorker.class))
                .setInputData(new Data.Builder()
                .putBoolean("com.pellefen.pellefen_sdk_android.location.geofence_area_proximity_alert_worker.PARAM_IS_ENTERING", isEntering)
                .putString("com.pellefen.pellefen_sdk_android.location.geofence_area_proximity_alert_worker.PARAM_ALERT_ID", alertId)
                .putDouble("com.pellefen.pellefen_sdk_android.location.geofence_area_proximity_alert_worker.PARAM_EVENT_LONGITUDE", event.location.getLongitude())
                .putDouble("com.pellefen.pellefen_sdk_android.location.geofence_area_proximity_alert_worker.PARAM_EVENT_LATITUDE", event.location.getLatitude())
                .putFloat("com.pellefen.pellefen_sdk_android.location.geofence_area_proximity_alert_worker.PARAM_EVENT_ACCURACY", event.location.getAccuracy())
                .putLong("com.pellefen.pellefen_sdk_android.location.geofence_area_proximity_alert_worker.PARAM_EVENT_DATE", event.location.getTime())
                .putString("com.pellefen.pellefen_sdk_android.location.geofence_area_proximity_alert_worker.PARAM_EVENT_PROXIMITY_ALERT_ID", event.requestId)
                .build())
                .build();
        WorkManager.getInstance().enqueue(request);
    }

    /**
     * Enqueues a standalone headcount update with the id, status, battery level and next-action
     * flag; location and the location-allowed flag are left out of the input.
     */
    public void enqueueHeadcountStatus(String headcountStatusId, HeadcountStatus.HeadcountStatusValue status, Double batteryLevel, boolean proceedToNextAction) {
        enqueueHeadcountWork(headcountStatusId, status, null, null, batteryLevel, proceedToNextAction);
    }

    /**
     * Entering chains a one-time location update before the headcount update, so the headcount
     * work starts only after the location work succeeds; leaving sends the update at once with
     * location not allowed.
     */
    public void updateHeadcount(String headCountId, boolean isEntering, Double batteryLevel){
        // build the work
        if (isEntering){
            // Tag ONE_TIME_UPDATE with no delay and force flag false; unlike startLocationWork, no
            // tag cancel runs before it.
            OneTimeWorkRequest locationWork = buildLocationWork(TrackingAction.ONE_TIME_UPDATE, 0, false);
            // Location allowed and next action are both true; no location object is attached here.
            OneTimeWorkRequest headcountWork = buildHeadcountWork(headCountId, null, true, null, batteryLevel, true);

            // enqueue chained works
            WorkManager.getInstance()
                    .beginWith(locationWork)
                    .then(headcountWork)
                    .enqueue();
        }
        else {
            // Leaving goes through enqueueHeadcount, which sets the next-action flag to true.
            enqueueHeadcount(headCountId, null, false, null, batteryLevel);
        }
    }

    /**
     * Like the entering case of updateHeadcount, but also sends the new status and sets the
     * next-action flag to false.
     */
    public void updateHeadcountStatus(String headcountId, HeadcountStatus.HeadcountStatusValue status, Double batteryLevel) {
        // build the work
        OneTimeWorkRequest locationWork = buildLocationWork(TrackingAction.ONE_TIME_UPDATE, 0, false);
        OneTimeWorkRequest headcountWork = buildHeadcountWork(headcountId, status, true, null, batteryLevel, false);

        // enqueue chained works
        WorkManager.getInstance()
                .beginWith(locationWork)
                .then(headcountWork)
                .enqueue();
    }

    /**
     * No network constraint; retries use linear backoff in 10-second steps.
     */
    public void enqueuePoiProximityAlert(boolean isEntering, String poiObjectId){
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder((POIProximityAlertWorker.class))
                .setInputData(new Data.Builder()
                        .putBoolean("com.pellefen.pellefen_sdk_android.location.poi_proximity_alert_worker.PARAM_IS_ENTERING", isEntering)
                        .putString("com.pellefen.pellefen_sdk_android.location.poi_proximity_alert_worker.PARAM_POI_OBJECT_ID", poiObjectId)
                        .build())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance().enqueue(request);
    }

    /**
     * Needs a connected network; retries use exponential backoff with a 2-second base that doubles
     * on each attempt.
     */
    public void enqueuePoiDataRefresh(){
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder((PellefenPOIDataRefreshWorker.class))
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 2, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance().enqueue(request);
    }

    /**
     * Same shape as the data refresh above but with linear 10-second backoff.
     */
    public void enqueueGeofenceRefresh(){
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder((GeofenceRefreshWorker.class))
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance().enqueue(request);
    }

    /**
     * Cancel a tracking work for a specific action. Cancel all work with action name : action.name()
     */
    public void cancelLocationWork(Context context, TrackingAction action) {
        // Removes every request tagged with this action, whether started by startLocationWork or
        // built by buildLocationWork inside a headcount chain; cancelling a chain's location work
        // also cancels the headcount work that depends on it.
        WorkManager.getInstance().cancelAllWorkByTag(action.name());

        // Unlike the start log, this line is written to the log file too.
        Logger2.logDebugWithFlag(TAG, true, "SVM: Work: Location work cancelled for action: " + action + " " + new Date());

        // Only actions with a tracking session mode need a session-end record; other actions stop
        // after the cancel.
        if (action.trackingSessionMode != null) {
            // enqueue the end of the tracking session
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ParseTrackingSessionWorker.class)
                    .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setInputData(new Data.Builder()
                            .putLong("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingSessionWorker.PARAM_DATE", (new Date()).getTime())
                            .putString("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingSessionWorker.PARAM_TRACKING_MODE", action.trackingSessionMode.name())
                            .putBoolean("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingSessionWorker.PARAM_IS_START", false)
                            .build())
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                    .build();
            // Appended to the same unique chain as tracking updates, so the session end is sent
            // after any updates still queued, and it carries the stop time taken here.
            WorkManager.getInstance().beginUniqueWork(trackingJobName, ExistingWorkPolicy.APPEND_OR_REPLACE, request).enqueue();
        }
    }

    /**
     * openAlert, dismissAlert and showAlert enqueue the same alert worker and differ only in the
     * action string they pass, with the given identifier under the same key in each; none has a
     * network constraint or backoff.
     */
    public void openAlert(String imei){
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder((AlertWorker.class))
                .setInputData(new Data.Builder()
                        .putString("com.pellefen.pellefen_sdk_android.location.headcount_worker.PARAM_IS_ENTERING", imei)
                        .putString("com.pellefen.pellefen_sdk_android.parse_utils.action.ACTION", "com.pellefen.pellefen_sdk_android.parse_utils.action.ALERT_OPENED")
                        .build())
                .build();
        WorkManager.getInstance().enqueue(request);
    }

    /**
     * Builds the location work with a specific action and a delay.
     *
     * @param action execution action
     * @return next work to execute
     */
    private OneTimeWorkRequest buildLocationWork(TrackingAction action, long delay, boolean actionRequeueAllowed){

        // Builds the same location request as startLocationWork but neither cancels earlier work
        // nor enqueues, so callers can chain it ahead of a headcount update.
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(LocationWorker.class)
                .addTag(action.name())
                .setInputData(new Data.Builder()
                        .putString("com.pellefen.pellefen_sdk_android.location.tracking.worker.LocationWorker.PARAM_LOCATION_ACTION", action.name())
                        .putBoolean("com.pellefen.pellefen_sdk_android.location.tracking.worker.LocationWorker.PARAM_FORCE_LOCATION_UPDATE", actionRequeueAllowed)
                        .build());

        // Both callers in this class pass 0, so chained location work gets no initial delay.
        if (delay > 0) {
            builder.setInitialDelay(delay, TimeUnit.MILLISECONDS);
        }

        OneTimeWorkRequest request = builder.build();

        return request;
    }

    /**
     * Enqueue a headcount update work with specific params. This work will be submitted to workmanager
     * for immediate bg work submission.
     *
     * @param headcountId        headcount identifier
     * @param status             optional headcount status (null if update not necessary)
     * @param isLocationAllowed  optional boolean (null if update not necessary)
     * @param location           optional location (null if update not necessary)
     */
    private void enqueueHeadcount(String headcountId, HeadcountStatus.HeadcountStatusValue status, Boolean isLocationAllowed, Location location, Double batteryLevel){
        // Forces the next-action flag to true; used for the leaving case of updateHeadcount.
        enqueueHeadcountWork(headcountId, status, isLocationAllowed, location, batteryLevel, true);
    }

    /**
     * Enqueue a headcount update work with specific params. This work will be submitted to workmanager
     * for immediate bg work submission.
     *
     * @param headcountId        headcount identifier
     * @param status             optional headcount status (null if update not necessary)
     * @param isLocationAllowed  optional boolean (null if update not necessary)
     * @param location           optional location (null if update not necessary)
     * @param proceedToNextAction boolean to start next location action
     */
    private void enqueueHeadcountWork(String headcountId, HeadcountStatus.HeadcountStatusValue status, Boolean isLocationAllowed, Location location, Double batteryLevel, boolean proceedToNextAction) {

        // Enqueued alone with no constraints, unlike the chained variants which wait on a location
        // update first.
        OneTimeWorkRequest headcountWork = buildHeadcountWork(headcountId, status, isLocationAllowed, location, batteryLevel, proceedToNextAction);
        WorkManager.getInstance().enqueue(headcountWork);

    }

    /**
     * Build a headcount update work with specific params.
     *
     * @param headcountId        headcount identifier
     * @param status             optional headcount status (null if update not necessary)
     * @param isLocationAllowed  optional boolean (null if update not necessary)
     * @param location           optional location (null if update not necessary)
     * @param proceedToNextAction boolean to start next location action
     */
    private OneTimeWorkRequest buildHeadcountWork(String headcountId, HeadcountStatus.HeadcountStatusValue status, Boolean isLocationAllowed, Location location, Double batteryLevel, boolean proceedToNextAction) {

        // The headcount id is written every time; each optional value below is added only when
        // non-null, so a null leaves its key out entirely instead of writing a default.
        Data.Builder builder = new Data.Builder()
                .putString("com.pellefen.pellefen_sdk_android.location.headcount_status_update_worker.PARAM_HEADCOUNT_ID", headcountId);

        if (status != null) {
            // Stored as the enum ordinal, so reordering the status enum values would change which
            // status a queued request means.
            builder.putInt("com.pellefen.pellefen_sdk_android.location.headcount_status_update_worker.PARAM_STATUS", status.ordinal());
        }

        if (isLocationAllowed != null) {
            builder.putBoolean("com.pellefen.pellefen_sdk_android.location.headcount_status_update_worker.PARAM_IS_LOCATION_ALLOWED", isLocationAllowed);
        }

        if (location != null) {
            // Latitude, longitude and accuracy go in together; accuracy is widened from float to
            // double.
            builder.putDouble("com.pellefen.pellefen_sdk_android.location.headcount_status_update_worker.PARAM_LOCATION_LAT", location.getLatitude());
            builder.putDouble("com.pellefen.pellefen_sdk_android.location.headcount_status_update_worker.PARAM_LOCATION_LNG", location.getLongitude());
            builder.putDouble("com.pellefen.pellefen_sdk_android.location.headcount_status_update_worker.PARAM_LOCATION_ACCURACY", location.getAccuracy());
        }

        if (batteryLevel != null) {
            builder.putDouble("com.pellefen.pellefen_sdk_android.location.headcount_status_update_worker.PARAM_BATTERY_LEVEL", batteryLevel);
        }

        // Always written, unlike the optional fields above.
        builder.putBoolean("com.pellefen.pellefen_sdk_android.location.headcount_status_update_worker.PARAM_PROCEED_TO_NEXT_ACTION", proceedToNextAction);

        // build the headcount status update request
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder((HeadcountStatusUpdateWorker.class))
                .setInputData(builder.build())
                .build();

        return request;
    }

    public void dismissAlert(String imei){
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder((AlertWorker.class))
                .setInputData(new Data.Builder()
                        .putString("com.pellefen.pellefen_sdk_android.location.headcount_worker.PARAM_IS_ENTERING", imei)
                        .putString("com.pellefen.pellefen_sdk_android.parse_utils.action.ACTION", "com.pellefen.pellefen_sdk_android.parse_utils.action.ALERT_DISMISSED")
                        .build())
                .build();
        WorkManager.getInstance().enqueue(request);
    }

    public void showAlert(String imei){
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder((AlertWorker.class))
                .setInputData(new Data.Builder()
                        .putString("com.pellefen.pellefen_sdk_android.location.headcount_worker.PARAM_IS_ENTERING", imei)
                        .putString("com.pellefen.pellefen_sdk_android.parse_utils.action.ACTION", "com.pellefen.pellefen_sdk_android.parse_utils.action.ALERT")
                        .build())
                .build();
        WorkManager.getInstance().enqueue(request);
    }

    /**
     * The requeue flag becomes cancelPreviousWorks: true removes queued calls of the same function
     * first. No result is pinned and no listener is attached.
     */
    public void submitCloudFunctionSimple(final String functionName, Map<String, Object> data, boolean requeue){
        submitCloudFunction(functionName, data, false, null, requeue, null);
    }

    public void submitCloudFunction(final String functionName, Map<String, Object> data, final boolean pinResponse, final String pinRelation, final boolean cancelPreviousWorks, final ParseController.ErrorListener listener){

        Logger2.logDebugWithFlag(TAG, true, "Submitting cloud function work for function " + functionName + " : " + new Date());

        // Uses the function-name tag added below, so earlier requests for that function are
        // dropped before the new one is queued.
        if (cancelPreviousWorks) {
            WorkManager.getInstance().cancelAllWorkByTag(functionName);
        }

        // any date is converted to its time in milliseconds in the params map
        for (Map.Entry<String, Object> param : data.entrySet()) {
            // Data cannot hold Date values, so each is replaced by its milliseconds since the
            // epoch; this edits the caller's map in place, e.g. a Date entry becomes the long its
            // getTime() returns.
            if (param.getValue() instanceof Date) {
                param.setValue(((Date)param.getValue()).getTime());
            }
        }

        // Tagged with the function name for the cancel above; runs only on a connected network.
        // The name, pin flag and pin relation go under fixed keys and every map entry is copied in
        // beside them.
        final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CloudFunctionWorker.class)
                .addTag(functionName)
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .setInputData(new Data.Builder()
                        .putString("com.pellefen.pellefen_sdk_android.networking.cloud_function_worker.PARAM_FUNCTION_NAME", functionName)
                        .putBoolean("com.pellefen.pellefen_sdk_android.networking.cloud_function_worker.PARAM_PIN_RESULT", pinResponse)
                        .putString("com.pellefen.pellefen_sdk_android.networking.cloud_function_worker.PARAM_PIN_NAME", pinRelation)
                        .putAll(data)
                        .build())
                .build();
        WorkManager.getInstance().enqueue(request);

        if (listener != null) {
            // LiveData observation must start on the main thread, so the observer is registered
            // through a handler on the main looper; it is bound to the process lifecycle owner, so
            // it keeps receiving updates while the app process lives.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    WorkManager.getInstance().getWorkInfoByIdLiveData(request.getId()).observe(ProcessLifecycleOwner.get(), new Observer<WorkInfo>() {
                        @Override
                        public void onChanged(WorkInfo workInfo) {
                            // A null info carries no state and is ignored; intermediate states
                            // such as enqueued or running fall through both checks below.
                            if (workInfo == null) {
                                // do nothing
                            } else {
                                if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                                    // Success is reported through onError with the result object
                                    // id from the worker output and a null exception.
                                    listener.onError(workInfo.getOutputData().getString("com.pellefen.pellefen_sdk_android.networking.cloud_function_worker.RESULT_OBJECT_ID"), null);
                                } else if (workInfo.getState() == WorkInfo.State.FAILED || workInfo.getState() == WorkInfo.State.CANCELLED) {
                                    // Failure or cancellation gives a null id and a new Exception
                                    // with no message.
                                    listener.onError(null, new Exception());
                                }
                            }
                        }
                    });
                }
            });
        }
    }

}
