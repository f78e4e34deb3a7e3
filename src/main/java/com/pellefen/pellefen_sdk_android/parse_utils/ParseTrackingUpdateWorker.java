/*
 * Sends one location fix, passed as WorkManager input data, to the Parse server, attached to the
 * active tracking session for the requested action's mode. After waiting for Parse initialization,
 * doWork looks for a session pinned locally under the mode's pin name. If none exists,
 * startSession creates, pins and saves one, and endOtherSessions closes the user's other open
 * sessions on the server. A UserLocation is then built from the session and user and saved. On
 * success, TrackingManager records the sent coordinates. A ParseException on the location save
 * retries on the first two runs and then fails.
 */
package com.pellefen.pellefen_sdk_android.parse_utils;

import android.content.Context;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseQuery;
import com.pellefen.pellefen_sdk_android.parse_models.TrackingSession;
import com.pellefen.pellefen_sdk_android.parse_models.UserLocation;

import app.core.Logger2;
import app.parse.ParseController;
import app.tracking.TrackingManager;
import app.tracking2.TrackingAction;

import java.util.Date;
import java.util.List;

public class ParseTrackingUpdateWorker extends ParseDependentWorker {

    private static final String TAG = ParseTrackingUpdateWorker.class.getSimpleName();

    /**
     * Queries the server for the connected user's sessions that have no End_date. Each one other
     * than currentSessionId is marked outdated with an end date of now. A failing save propagates
     * to the caller and leaves the remaining sessions open.
     */
    private void endOtherSessions(String currentSessionId) throws ParseException {
        ParseQuery<TrackingSession> activeSessionsOnline = ParseQuery.getQuery(TrackingSession.class);
        activeSessionsOnline.whereEqualTo("User", ParseController.getInstance().getConnectedUser());
        activeSessionsOnline.whereDoesNotExist("End_date");
        List<TrackingSession> sessions = activeSessionsOnline.find();

        for (TrackingSession session : sessions) {
            // Skips the session that was just created, so it stays open.
            if (session.getObjectId().equals(currentSessionId)) continue;
            session.setEndDate(new Date());
            session.setOutdated(true);
            session.save();
        }
    }

    /**
     * Creates, pins and saves a new session for the action's mode, flagging it as an emergency for
     * EMERGENCY_TRACKING. It then closes the user's other open sessions. It returns null when no
     * user is connected, and save errors propagate as ParseException.
     */
    private TrackingSession startSession(Date date, TrackingAction trackingAction) throws ParseException {
        if (ParseController.getInstance().isConnected()) {
            TrackingSession session = new TrackingSession();
            session.setStartDate(date);
            session.setUser(ParseController.getInstance().getConnectedUser());
            session.setMode(trackingAction.trackingSessionMode.asNumber());
            session.setStartCountry(TrackingManager.getInstance().getCurrentCountry());
            // Pinning under the mode's pin lets the next run find this session through the local
            // query in doWork instead of starting another one.
            session.pin(trackingAction.trackingSessionMode.pinName);
            if (trackingAction == TrackingAction.EMERGENCY_TRACKING) session.setEmergency(true);
            session.save();
            // The objectId is filled in by the server save. Only with an id can the new session be
            // excluded from the sessions being closed.
            if (session.getObjectId() != null) endOtherSessions(session.getObjectId());
            Logger2.logDebugWithFlag(TAG, true, "Work: Starting tracking session: " + trackingAction.trackingSessionMode);
            return session;
        } else
            Logger2.logDebugWithFlag(TAG, true, "Work: Cannot start tracking session: " + trackingAction.trackingSessionMode + ", got no connected user");
        return null;
    }

    @Override
    public synchronized Result doWork() {
        super.doWork();

        Logger2.logDebugWithFlag(TAG, true, "Started work");

        Data inputData = getInputData();
        TrackingAction trackingAction = TrackingAction.fromString(inputData.getString("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingUpdateWorker.PARAM_LOCATION_ACTION"));
        // Missing accuracy, battery level or coordinates default to -1, and these values are
        // stored unchanged. For example, both coordinates missing gives a geo point at latitude
        // -1, longitude -1.
        float accuracy = inputData.getFloat("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingUpdateWorker.PARAM_ACCURACY", -1);
        double batteryLevel = inputData.getDouble("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingUpdateWorker.PARAM_BATTERY_LEVEL", -1);
        // sessionDate becomes the start date of a newly created session, while date stamps the
        // location itself. Both fall back to the current time.
        long sessionDateLong = inputData.getLong("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingUpdateWorker.PARAM_SESSION_DATE", new Date().getTime());
        Date sessionDate = new Date(sessionDateLong);
        long dateLong = inputData.getLong("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingUpdateWorker.PARAM_DATE", new Date().getTime());
        Date date = new Date(dateLong);
        double longitude = inputData.getDouble("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingUpdateWorker.PARAM_LONGITUDE", -1);
        double latitude = inputData.getDouble("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingUpdateWorker.PARAM_LATITUDE", -1);
        String network = inputData.getString("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingUpdateWorker.PARAM_NETWORK_STATUS");

        ParseQuery<TrackingSession> query = ParseQuery.getQuery(TrackingSession.class);
        query.fromLocalDatastore();
        query.fromPin(trackingAction.trackingSessionMode.pinName);

        TrackingSession session = null;
        try {
            // An empty local pin means there is no active session for this mode, so one is
            // started. Otherwise the first pinned session is reused.
            if (query.count() == 0) {
                session = startSession(sessionDate, trackingAction);
                String sessionStringRepresentation = session != null ? session.getObjectId() : "null";
                Logger2.logDebugWithFlag(TAG, true, "Work: Creating new tracking session " + sessionStringRepresentation);
            } else {
                session = query.getFirst();
                String sessionStringRepresentation = session != null ? session.getObjectId() : "null";
                Logger2.logDebugWithFlag(TAG, true, "Work: Found tracking session " + sessionStringRepresentation);
            }

            // Mark the session as an emergency one if the action requires it
            if (trackingAction == TrackingAction.EMERGENCY_TRACKING && session != null && !session.isEmergency()) {
                // This upgrades a reused non-emergency session when an emergency action arrives. A
                // newly started emergency session already has the flag, so the check skips it.
                session.setEmergency(true);
                session.save();
            }
        } catch (ParseException e) {
            Logger2.logErrorWithFlag(TAG, true, "Work: Error creating or retrieving tracking session: " + e);
            e.printStackTrace();
        }

        UserLocation location = new UserLocation();
        // The user comes from the connected user first and falls back to the session's owner, so a
        // location can still be saved while no user is connected.
        if (ParseController.getInstance().isConnected())
            location.setUser(ParseController.getInstance().getConnectedUser());
        else if (session != null && session.getUser() != null)
            location.setUser(session.getUser());

        if (session != null) {
            location.setSession(session);
            Logger2.logDebugWithFlag(TAG, true, "Work: Sending location for tracking session: " + session.getObjectId() + " " + trackingAction.trackingSessionMode.name());
        } else {
            Logger2.logWarnWithFlag(TAG, true, "Work: No active tracking session to send location, or unable to create !");
        }

        //In case we don't have a session used or connected user, do not store anything
        if (location.getSession() == null && location.getUser() == null) {
            // This returns success rather than failure, so WorkManager does not rerun work that
            // has nothing to store.
            return Result.success();
        }

        location.setAccuracy(accuracy);
        location.setBatteryLevel(batteryLevel);
        location.setDate(date);
        // ParseGeoPoint takes latitude first, then longitude.
        location.setLocation(new ParseGeoPoint(latitude, longitude));
        location.setNetwork(network);
        try {
            location.save();
        } catch (IllegalArgumentException e) {
            Logger2.logInfoFull(TAG, true, true, "Work: Error saving location: " + e);
            e.printStackTrace();
            // An IllegalArgumentException fails at once, without a retry.
            return Result.failure();
        } catch (ParseException e) {
            Logger2.logErrorWithFlag(TAG, true, "Work: Error saving location: " + e);
            e.printStackTrace();
            // getRunAttemptCount starts at 0, so the first two runs retry and the third gives up.
            if (getRunAttemptCount() < 2) return Result.retry();
            else {
                Logger2.logDebugWithFlag(TAG, true, "Work: " + getRunAttemptCount() + " attempts passed. Failed...");
                return Result.failure();
            }
        }

        Logger2.logDebugWithFlag(TAG, true, "Work: Saving last location");
        // This is reached only after the location save succeeded, so only coordinates that were
        // actually sent are recorded.
        TrackingManager.getInstance().recordLocationSent(latitude, longitude);
        return Result.success();
    }

    public ParseTrackingUpdateWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }
}
