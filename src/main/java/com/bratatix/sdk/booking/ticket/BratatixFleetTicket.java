/*
 * Builds a bike ticket from a segment booking whose provider offer is a BratatixFleetOffer. It
 * reads the pick-up and return locations and the pick-up time from the offer request's segment,
 * and the vehicle id from the proposal. The barcode is left empty.
 */
package com.bratatix.sdk.booking.ticket;

import com.bratatix.sdk.models.booking.SegmentBooking;
import com.bratatix.sdk.models.booking.providers.bratatix_fleet.BratatixFleetOffer;
import com.bratatix.sdk.models.booking.providers.bratatix_fleet.BratatixFleetOfferProposal;
import com.bratatix.sdk.models.booking.providers.bratatix_fleet.BratatixFleetOfferRequest;
import com.bratatix.sdk.models.search.search_results.TransportType;

public class BratatixFleetTicket extends SegmentTicket
{

    /**
     * Leaves every field null, for callers that fill the ticket through the setters.
     */
    public BratatixFleetTicket()
    {
    }

    public BratatixFleetTicket(SegmentBooking segmentBooking)
    {
        super(segmentBooking);
        // The cast throws ClassCastException unless the provider offer is a BratatixFleetOffer.
        BratatixFleetOffer bratatixFleetOffer = (BratatixFleetOffer)segmentBooking.getSegmentBookingInput().getProviderOffer();
        BratatixFleetOfferProposal proposal = bratatixFleetOffer.getProviderOfferProposal();
        BratatixFleetOfferRequest offerRequest = bratatixFleetOffer.getProviderOfferRequest();
        from = offerRequest.getProviderOfferInput().getSegment().getPickUpLocation();
        to = offerRequest.getProviderOfferInput().getSegment().getReturnLocation();
        // Fixed to bike whatever the offer contains.
        transportType = TransportType.bike;
        vehicleInfo = proposal.getVehicle().getId();
        time = offerRequest.getProviderOfferInput().getSegment().getPickUpDateTime().getValue();
        // An empty string rather than null, so getBarcodeStr returns a non-null value for tickets
        // built from a booking.
        barcodeStr = "";
    }
}
