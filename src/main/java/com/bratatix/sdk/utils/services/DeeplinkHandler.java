/*
 * Declares a callback that receives an Android context and is told which journey segment the user
 * picked.
 */
package com.bratatix.sdk.utils.services;

import android.content.Context;

import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;

public interface DeeplinkHandler {

    public void setContext(Context context);

    public void onSegmentSelected(JourneySegment selectedSegment);
}
