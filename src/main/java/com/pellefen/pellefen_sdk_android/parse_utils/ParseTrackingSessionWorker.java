/*
 * Opens or closes a tracking session on the Parse server for one tracking mode, run as WorkManager
 * work. The input data carry the date, a start flag and the mode name. Open sessions are found
 * locally by pinning them under the mode's pin name. Starting first closes whatever is pinned,
 * then creates, pins and saves a new session. Stopping stamps every pinned session with an end
 * date and country, saves it and unpins it. doWork waits for Parse initialization before either
 * path. A ParseException retries on the first two runs and fails on the third, while an
 * IllegalArgumentException fails at once.
 */
package com.pellefen.pellefen_sdk_android.parse_utils;

import android.content.Context;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.parse.ParseException;
import com.parse.ParseQuery;
import com.pellefen.pellefen_sdk_android.parse_models.TrackingSession;

import app.parse.ParseController;
import app.parse.TrackingMode;

import app.core.Logger2;
import app.tracking.TrackingManager;

import java.util.Date;
import java.util.List;

public class ParseTrackingSessionWorker extends ParseDependentWorker {

    private static final String TAG = ParseTrackingSessionWorker.class.getSimpleName();

    private Result startTracking(Date date, TrackingMode trackingMode) {
        if (ParseController.getInstance().isConnected()) {
            // Closes any sessions still pinned for this mode before the new one is pinned, using
            // the new start date as their end date.
            stopTracking(date, trackingMode);
            TrackingSession session = new TrackingSession();
            session.setStartDate(date);
            session.setUser(ParseController.getInstance().getConnectedUser());
            session.setStartCountry(TrackingManager.getInstance().getCurrentCountry());
            session.setMode(trackingMode.asNumber());
            try {
                // The session is pinned before the server save. If the save throws, the session
                // stays in the local pin, and a retry's stopTracking call closes it.
                session.pin(trackingMode.pinName);
                session.save();
                Logger2.logDebugWithFlag(TAG, true, "Work: Starting tracking session: " + trackingMode);
            }
            catch (IllegalArgumentException e) {
                Logger2.logInfoFull(TAG, true, true, "Work: Failed to start tracking: " + e);
                e.printStackTrace();
                return Result.failure();
            } catch (ParseException e) {
                e.printStackTrace();
                Logger2.logErrorWithFlagAndException(TAG, true, "Work: Failed to start tracking, save error", e);
                ParseController.getInstance().handleParseError(e);
                // getRunAttemptCount starts at 0, so runs 0 and 1 return retry and the third run
                // (count 2) gives up with failure.
                if (getRunAttemptCount() < 2) return Result.retry();
                else {
                    Logger2.logDebugWithFlag(TAG, true, "Work: " + getRunAttemptCount() + " attempts passed. Failed...");
                    return Result.failure();
                }
            }
        } else
            Logger2.logDebugWithFlag(TAG, true, "Work: Cannot stop tracking session: " + trackingMode + ", got no connected user");

        // This line is reached both after a successful save and when no user is connected. In the
        // no-user case the work therefore ends as succeeded, with nothing saved and no retry.
        return Result.success();
    }

    /**
     * Loads every session pinned under the mode's pin from the local datastore, ends it with the
     * given date and current country, saves it to the server and unpins it. An empty pin returns
     * success without doing anything. The first failing save stops the loop, so later sessions
     * stay pinned.
     */
    private Result stopTracking(Date date, TrackingMode trackingMode) {
        Logger2.logDebugWithFlag(TAG, true, "Work: Stopping tracking session: " + trackingMode);

        ParseQuery<TrackingSession> query = ParseQuery.getQuery(TrackingSession.class);
        query.fromLocalDatastore();
        query.fromPin(trackingMode.pinName);
        try {
            List<TrackingSession> sessions = query.find();
            for (TrackingSession s : sessions) {
                s.setEndDate(date);
                s.setEndCountry(TrackingManager.getInstance().getCurrentCountry());
                // Saved before unpinning, so a failed save leaves the session pinned for the retry
                // to close on the server.
                s.save();
                s.unpin(trackingMode.pinName);
            }
        }
        catch (IllegalArgumentException e) {
            Logger2.logInfoFull(TAG, true, true, "Work: Failed to stop tracking: " + e);
            e.printStackTrace();
            return Result.failure();
        } catch (ParseException e) {
            e.printStackTrace();
            ParseController.getInstance().handleParseError(e);
            Logger2.logErrorWithFlagAndException(TAG, true, "Work: Failed to stop tracking session: " + trackingMode + ", error: ", e);
            if (getRunAttemptCount() < 2) return Result.retry();
            else {
                Logger2.logDebugWithFlag(TAG, true, "Work: " + getRunAttemptCount() + " attempts passed. Failed...");
                return Result.failure();
            }
        }

        return Result.success();
    }

    @Override
    public Result doWork() {

        // Waits for ParseController initialization before any Parse query or save below.
        super.doWork();

        Data inputData = getInputData();
        // A missing date falls back to the time this run executes, not the time the work was
        // enqueued.
        long dateLong = inputData.getLong("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingSessionWorker.PARAM_DATE", new Date().getTime());
        Date date = new Date(dateLong);
        // The flag defaults to false, so input without it takes the stop path.
        boolean isStart = inputData.getBoolean("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingSessionWorker.PARAM_IS_START", false);
        String trackingModeString = inputData.getString("com.pellefen.pellefen_sdk_android.parse_utils.ParseTrackingSessionWorker.PARAM_TRACKING_MODE");
        TrackingMode trackingMode = TrackingMode.fromString(trackingModeString);

        Result result;
        if (isStart) {
            result = startTracking(date, trackingMode);
        } else {
            result = stopTracking(date, trackingMode);
        }
        Logger2.logDebugWithFlag(TAG, true, "Work: Start/stop tracking session: " + trackingMode + ". Stopped date: " + date + ". Result: " + result);
        return result;
    }

    public ParseTrackingSessionWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }
}
