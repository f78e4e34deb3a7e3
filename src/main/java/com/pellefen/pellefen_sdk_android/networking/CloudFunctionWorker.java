/*
 * A WorkManager worker that calls a Parse Cloud Code function and can pin a returned ParseObject
 * to the local datastore. doWork starts the call in the background and blocks on latch. It waits
 * until the function callback, or the pin callback it starts, stores an outcome in result and
 * counts down. A pinned object's objectId is returned as output; any other successful call returns
 * an empty success. A call error becomes retry on early attempts and failure after that.
 */
package com.pellefen.pellefen_sdk_android.networking;

import android.content.Context;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import app.core.Logger2;

import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;
import com.pellefen.pellefen_sdk_android.parse_utils.ParseDependentWorker;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class CloudFunctionWorker extends ParseDependentWorker {

    private static final String TAG = CloudFunctionWorker.class.getSimpleName();

    /**
     * PARAM_PIN_NAME is used only when PARAM_PIN_RESULT is true and the result is a ParseObject.
     */
    public static final String PARAM_FUNCTION_NAME = "com.pellefen.pellefen_sdk_android.networking.cloud_function_worker.PARAM_FUNCTION_NAME";
    public static final String PARAM_PIN_RESULT = "com.pellefen.pellefen_sdk_android.networking.cloud_function_worker.PARAM_PIN_RESULT";
    public static final String PARAM_PIN_NAME = "com.pellefen.pellefen_sdk_android.networking.cloud_function_worker.PARAM_PIN_NAME";

    public static final String RESULT_OBJECT_ID = "com.pellefen.pellefen_sdk_android.networking.cloud_function_worker.RESULT_OBJECT_ID";

    /**
     * Shared with callbacks that run off the worker thread; each branch below counts it down
     * exactly once.
     */
    private CountDownLatch latch = new CountDownLatch(1);
    /**
     * Remains success if await is interrupted before a callback replaces it.
     */
    private Result result = Result.success();

    public CloudFunctionWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public Result doWork() {
        super.doWork();
        Data inputData = getInputData();
        String functionName = inputData.getString(PARAM_FUNCTION_NAME);
        // The whole input map is sent as the function's parameters, including the function-name
        // and pin keys.
        Map<String, Object> params = inputData.getKeyValueMap();
        boolean pinResult = inputData.getBoolean(PARAM_PIN_RESULT, false);
        String pinName = inputData.getString(PARAM_PIN_NAME);

        Logger2.logDebugWithFlag(TAG, true,"Calling cloudCode function " + functionName + " from " + this);
        // Log params
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Logger2.logDebugWithFlag(TAG, true,"Param " + entry.getKey() + " : " + entry.getValue());

        }
        ParseCloud.callFunctionInBackground(functionName, params, new FunctionCallback<Object>() {
            @Override
            public void done(Object object, ParseException e) {
                Logger2.logDebugWithFlag(TAG, true,"Called cloudCode function  " + functionName + " error : " + e);
                if (e == null) {
                    // Pinning needs both the flag and a ParseObject result; any other result type
                    // goes to plain success.
                    if (pinResult && object instanceof ParseObject) {
                        ((ParseObject) object).pinInBackground(pinName, new SaveCallback() {
                            @Override
                            public void done(ParseException e) {
                                if (e == null) {
                                    Logger2.logDebugWithFlag(TAG, true,"Pinned result from cloud fct : " + ((ParseObject) object).getObjectId());
                                    Data data = new Data.Builder()
                                            .putString(RESULT_OBJECT_ID, ((ParseObject) object).getObjectId())
                                            .build();
                                    // Output carries the pinned object's id under
                                    // RESULT_OBJECT_ID.
                                    result = Result.success(data);
                                } else {
                                    Logger2.logDebugWithFlag(TAG, true,"Error while pinning result from cloud fct : " + e);
                                    e.printStackTrace();
                                    // A pin error fails the work without retry, even though the
                                    // cloud call itself succeeded.
                                    result = Result.failure();
                                }
                                latch.countDown();
                            }
                        });
                    } else {
                        Logger2.logDebugWithFlag(TAG, true,"Did not pined result from cloud fct, is pin ? " + pinResult + " result : " + object);
                        result = Result.success();
                        latch.countDown();
                    }
                } else {
                    e.printStackTrace();
                    // getRunAttemptCount is 0 on the first run, so attempts 0 and 1 return retry
                    // and the third run, with count 2, returns failure.
                    if (getRunAttemptCount() < 2) {
                        result = Result.retry();
                    } else {
                        Logger2.logDebugWithFlag(TAG, true,"Work: " + getRunAttemptCount() + " attempts passed. Failed...");
                        result = Result.failure();
                    }
                    latch.countDown();
                }
            }
        });
        try {
            // Blocks the worker thread until one branch above counts down.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Logger2.logDebugWithFlag(TAG, true,this + " Finished work, result : " + result);
        return result;
    }
}
