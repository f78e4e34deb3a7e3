/*
 * Shows a return trip as two journey rows, one per direction, both bound to the same journey.
 */
package com.bratatix.sdk.ui.searches;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.search_results.Direction;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;

public class JourneyItemViewReturnTrip extends RelativeLayout
{	
    public JourneyItemViewReturnTrip(Context context)
    {
        super(context);
    }

    public JourneyItemViewReturnTrip(Context context, AttributeSet set)
    {
        super(context, set);
    }

	/**
	 * Looks up both rows in the inflated layout and sets each direction before binding, since each
	 * row's bind reads its direction; if the layout is not yet inflated, the lookups return null
	 * and this throws.
	 */
	public void bind(Journey journey)
    {
		JourneyItemView journeyOutbound = (JourneyItemView)findViewById(R.id.journey_outbound);
		journeyOutbound.setDirection(Direction.outbound);
		
		JourneyItemView journeyInbound = (JourneyItemView)findViewById(R.id.journey_inbound);
		journeyInbound.setDirection(Direction.inbound);
		
		journeyOutbound.bind(journey);
		journeyInbound.bind(journey);
    }
}
