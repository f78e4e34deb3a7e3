/*
 * Fills one journey row for a single travel direction: departure and arrival times, day labels,
 * delays rounded up to whole minutes, duration, price, CO2, vehicle icons and a cancelled marker.
 * The direction field chooses which leg's data every getter call reads, so setDirection must come
 * before bind. bind also relies on the child view fields and searchManager already being assigned,
 * which the JourneyItemView_ subclass does on construction and inflation. Most optional labels are
 * set visible or gone, and highlight colours are reset, on every call, so a reused row keeps no
 * state from an earlier journey.
 */
package com.bratatix.sdk.ui.searches;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.Price;
import com.bratatix.sdk.models.search.search_results.Direction;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.models.search.search_results.journey_set.totals.Entry;
import com.bratatix.sdk.models.search.search_results.route_set.BrataTixTags;
import com.bratatix.sdk.utils.Constants;
import com.bratatix.sdk.utils.helpers.DateHelpers;
import com.bratatix.sdk.utils.helpers.Layout;
import com.bratatix.sdk.utils.services.CommonService;
import com.bratatix.sdk.utils.services.Configuration;
import com.bratatix.sdk.utils.services.SearchManager;
import com.bratatix.sdk.utils.storage.StorageManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class JourneyItemView extends RelativeLayout
{
	/**
	 * Read by every journey getter in bind; a value other than outbound or inbound would pick the
	 * inbound search date but the outbound price and CO2.
	 */
	private Direction direction = Constants.DEFAULT_DIRECTION;
	
	/**
	 * Package-private so the subclass can assign each view after inflation; all stay null until
	 * then.
	 */
	LinearLayout vehicleIconLayout;
	
	TextView timeDeparture;
	
	TextView timeArrival;
	
	ImageView dashedLine;
	
	TextView duration;
	
	TextView priceView;
	
	TextView co2View;
	
	TextView departureDayView;

	TextView arrivalDayView;
	
	TextView departureDelayView;
	
	TextView arrivalDelayView;
	
	TextView trafficDelayView;
	
	View journeyCancelledView;
	
	/**
	 * Supplies the per-direction search date that the day labels are compared against.
	 */
	SearchManager searchManager;
	
	StorageManager storage;
	
    public JourneyItemView(Context context)
    {
        super(context);
    }

    public JourneyItemView(Context context, AttributeSet set)
    {
        super(context, set);
    }

    public Direction getDirection() {
		return direction;
	}

	public void setDirection(Direction direction) {
		this.direction = direction;
	}

	/**
	 * Writes every visible value for the current direction into the child views; throws
	 * NullPointerException if called before the views and searchManager are assigned.
	 */
	public void bind(Journey journey)
    {
		Date departureTime = journey.getDepartureTime(direction);
        Date arrivalTime = journey.getArrivalTime(direction);
        
        // Any direction other than outbound uses the inbound search date.
        Date searchDate = direction == Direction.outbound ? searchManager.getSearchDateOutbound() : searchManager.getSearchDateInbound();

        // Uses the default locale and time zone, 24-hour clock, e.g. 14:05.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        String departureTimeDateString = timeFormat.format(departureTime);
        String arrivalTimeDateString = timeFormat.format(arrivalTime);

        timeDeparture.setText(departureTimeDateString);
        timeArrival.setText(arrivalTimeDateString);
        
        // Day then month, e.g. 03.07 for the third of July.
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd.MM");
        
        // The day label appears only when the time falls on another date than the search date;
        // otherwise it is hidden, so a reused row never keeps a label shown earlier.
        if(!DateHelpers.isSameDate(departureTime, searchDate))
        {
        	String departureDayString = dayFormat.format(departureTime);
        	departureDayView.setText(departureDayString);
        	departureDayView.setVisibility(VISIBLE);
        }
        else
        {
        	departureDayView.setVisibility(GONE);
        }
        
        if(!DateHelpers.isSameDate(arrivalTime, searchDate))
        {
        	String arrivalDayString = dayFormat.format(arrivalTime);
        	arrivalDayView.setText(arrivalDayString);
        	arrivalDayView.setVisibility(VISIBLE);
        }
        else
        {
        	arrivalDayView.setVisibility(GONE);
        }
		
        if(journey.getDepartureDelaySec(direction) > 0)
        {
        	// The cast to double avoids integer division, so a partial minute rounds up: 61 s
        	// gives 61/60 = 1.02, ceil gives 2, shown as "+2" plus the minute suffix.
        	departureDelayView.setText(String.format("+%d%s", (int)Math.ceil((double)(journey.getDepartureDelaySec(direction)) / 60), getResources().getString(R.string.com_bratatix_sdk_min)));
        	departureDelayView.setVisibility(VISIBLE);
        }
        else
        {
        	departureDelayView.setVisibility(GONE);
        }
        
        if(journey.getArrivalDelaySec(direction) > 0)
        {
        	arrivalDelayView.setText(String.format("+%d%s", (int)Math.ceil((double)(journey.getArrivalDelaySec(direction)) / 60), getResources().getString(R.string.com_bratatix_sdk_min)));
        	arrivalDelayView.setVisibility(VISIBLE);
        }
        else
        {
        	arrivalDelayView.setVisibility(GONE);
        }
        
        if(journey.getTrafficDelaySec(direction) > 0)
		{
        	// Four space-separated parts: the include abbreviation, "+N" plus the minute suffix,
        	// then the traffic delay label; 90 s becomes +2.
        	trafficDelayView.setText(String.format("%s +%d%s %s",
        			getResources().getString(R.string.com_bratatix_sdk_include_abr), 
					(int)Math.ceil((double)(journey.getTrafficDelaySec(direction)) / 60),
					getResources().getString(R.string.com_bratatix_sdk_min),
					getResources().getString(R.string.com_bratatix_sdk_trafic_delay)));
			trafficDelayView.setVisibility(VISIBLE);
		}
        else
        {
        	trafficDelayView.setVisibility(GONE);
        }
        
        // Duration is in milliseconds and is formatted by DateHelpers.
        String durationString = DateHelpers.getDurationFromMillisecond(journey.getDuration(direction));
        duration.setText(durationString);
        
        if(journey.getJourneyTags().contains(BrataTixTags.FASTEST))
        {
        	// The else branch resets the colour, since a reused row may have shown a fastest
        	// journey before.
        	duration.setTextColor(getResources().getColor(R.color.com_bratatix_sdk_colorFastest));
        }
        else
        {
        	duration.setTextColor(getResources().getColor(R.color.com_bratatix_sdk_textColor));
        }
        
        Entry priceEntry = journey.getPrice();
        double priceAmount;
        boolean isPriceEstimated = false;
        boolean isPriceNotAvailable = false;

        // Only inbound reads the inbound figures; any other direction reads outbound.
        if(direction == Direction.inbound)
		{
        	priceAmount = priceEntry.getInbound();
        	isPriceEstimated = priceEntry.isInboundEstimated();
        	isPriceNotAvailable = priceEntry.isInboundNotAvailable();
		}
        else
        {
        	priceAmount = priceEntry.getOutbound();
        	isPriceEstimated = priceEntry.isOutboundEstimated();
        	isPriceNotAvailable = priceEntry.isOutboundNotAvailable();
        }
        
        Price price = new Price(priceAmount, isPriceEstimated, isPriceNotAvailable);
        
        // Built even when it ends up unused because prices are disabled or there is no price.
        String priceString = String.format("%s %s", Configuration.getCurrency(), CommonService.getRoundedPriceAsString(price));
        
        if (!Configuration.isPriceEnabled())
        {
        	// INVISIBLE keeps the space in the layout, so the other columns do not shift; the old
        	// text stays set.
        	priceView.setVisibility(INVISIBLE);
        } else {
            if (price.isNoPrice()) {
                // The dash branch leaves the typeface and colour from any earlier bind unchanged.
                priceView.setText("-");
            } else {
                priceView.setText(priceString);

                if (price.isEstimated()) {
                    // Typeface.create with NORMAL in the other branch is what removes the italic
                    // style again.
                    priceView.setTypeface(priceView.getTypeface(), Typeface.ITALIC);
                } else {
                    priceView.setTypeface(Typeface.create(priceView.getTypeface(), Typeface.NORMAL));
                }

                if (journey.getJourneyTags().contains(BrataTixTags.CHEAPEST)) {
                    priceView.setTextColor(getResources().getColor(R.color.com_bratatix_sdk_colorCheapest));
                } else {
                    priceView.setTextColor(getResources().getColor(R.color.com_bratatix_sdk_textColor));
                }
            }
        }
        
        double co2;
        if(direction == Direction.inbound)
        {
        	co2 = journey.getTotals().getCo2().getInbound();
        }
        else
        {
        	co2 = journey.getTotals().getCo2().getOutbound();
        }
        String co2String;
		// 0.0 shows "0", 0.4 shows "<1", 2.5 rounds to 3; a negative value also lands in the "<1"
		// branch because it is below 1.
		if (co2 == 0.0) {
			co2String = "CO2 " + "0" + getContext().getString(R.string.com_bratatix_sdk_kg);
		} else if (co2 < 1) {
			co2String = "CO2 " + "<1" + getContext().getString(R.string.com_bratatix_sdk_kg);
		} else {
			co2String = "CO2 " + String.valueOf(Math.round(co2)) + getContext().getString(R.string.com_bratatix_sdk_kg);
		}
		co2View.setText(co2String);
        
        // Icons are drawn into vehicleIconLayout by the Layout helper for this direction only.
        Layout.setVehiclesViewFromJourney(vehicleIconLayout, journey, getContext(), direction);
        
        if(journey.getJourneyTags().contains(BrataTixTags.MOST_ECOLOGICAL))
        {
        	co2View.setTextColor(getResources().getColor(R.color.green));
        }
        else
        {
        	co2View.setTextColor(getResources().getColor(R.color.com_bratatix_sdk_textColor));
        }
        
        // Shown or hidden on every call, so a reused row does not keep a cancelled marker.
        if(journey.getCancelled())
        {
        	journeyCancelledView.setVisibility(View.VISIBLE);
        }
        else
        {
        	journeyCancelledView.setVisibility(View.GONE);
        }
    }
}
