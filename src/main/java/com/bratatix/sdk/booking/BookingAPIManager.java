/*
 * Builds provider-specific offer and booking requests for journey segments and sends them through
 * BookingAPIService. The public getProviderOffers loops over a segment's providers, maps each
 * provider name to a Provider and dispatches to the Nova, Avis Direct or Bratatix Fleet builder;
 * each builder sets a provider user id and draws on either the request attached to the segment
 * provider or the segment itself. bookOffers turns the chosen offers into segment booking inputs
 * and submits them as one booking request. BookingAPIManager_ assigns the fields, and its setup
 * also calls configAPI.
 */
package com.bratatix.sdk.booking;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import ch.datatrans.payment.PaymentProcess;

import com.bratatix.sdk.models.booking.Booking;
import com.bratatix.sdk.models.booking.BookingRequest;
import com.bratatix.sdk.models.booking.BookingResponse;
import com.bratatix.sdk.models.booking.BookingStatus;
import com.bratatix.sdk.models.booking.OfferRequest;
import com.bratatix.sdk.models.booking.PaymentMethod;
import com.bratatix.sdk.models.booking.SegmentBookingInput;
import com.bratatix.sdk.models.booking.TravelerInfo;
import com.bratatix.sdk.models.booking.UTCTimeString;
import com.bratatix.sdk.models.booking.enums.Provider;
import com.bratatix.sdk.models.booking.providers.ProviderBookingInput;
import com.bratatix.sdk.models.booking.providers.ProviderOffer;
import com.bratatix.sdk.models.booking.providers.avis_direct.AvisDirectBookingInput;
import com.bratatix.sdk.models.booking.providers.avis_direct.AvisDirectOfferInput;
import com.bratatix.sdk.models.booking.providers.avis_direct.AvisDirectOfferRequest;
import com.bratatix.sdk.models.booking.providers.nova.NovaBookingInput;
import com.bratatix.sdk.models.booking.providers.nova.NovaOffer;
import com.bratatix.sdk.models.booking.providers.nova.NovaOfferInput;
import com.bratatix.sdk.models.booking.providers.nova.NovaOfferRequest;
import com.bratatix.sdk.models.booking.providers.bratatix_fleet.BratatixFleetBookingInput;
import com.bratatix.sdk.models.booking.providers.bratatix_fleet.BratatixFleetOfferInput;
import com.bratatix.sdk.models.booking.providers.bratatix_fleet.BratatixFleetOfferRequest;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;
import com.bratatix.sdk.models.search.search_results.journey_set.SegmentProvider;
import com.bratatix.sdk.utils.cache.Cache;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.services.CommonService;
import com.bratatix.sdk.utils.services.Configuration;
import com.bratatix.sdk.utils.services.LogManager;
import com.bratatix.sdk.utils.storage.StorageManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.UUID;
import java.util.stream.Collectors;

public class BookingAPIManager extends Observable {

	Cache cache;
	DisplayNotifications displayNotifications;
	StorageManager storageManager;
	LogManager logManager;
	CommonService commonService;
	BookingService bookingService;

	Context context;

	BookingAPIService bookingApiService;

	/**
	 * Random per instance; with the single BookingAPIManager_ instance this gives one booking user
	 * id per process, and a different one after each restart.
	 */
	final UUID userUuid = UUID.randomUUID();

	/**
	 * Chooses the booking options for one offer by its provider id; a null offer is looked up with
	 * an empty id, and any provider without a case gets a null input.
	 */
	private ProviderBookingInput getBookingInput(ProviderOffer offer, PaymentProcess paymentProcess) {

		String providerId = "";
		if (offer != null) {
			providerId = offer.getProviderId();
		}
		switch (Provider.fromId(providerId)) {
			case NOVA:
			case NOVA_PARKING:
				// Nova and Nova parking are the only providers whose booking input carries a
				// payment method.
				return new NovaBookingInput(getPaymentMethod(paymentProcess));
			case AVIS_DIRECT:
				return new AvisDirectBookingInput(AvisDirectBookingInput.OnlyOrPreferred.Preferred,
						AvisDirectBookingInput.OnlyOrPreferredExt.Preferred, AvisDirectBookingInput.OnlyOrPreferredExt.Preferred,
						AvisDirectBookingInput.OnlyOrPreferredExt.Preferred, AvisDirectBookingInput.AutomaticOrManual.Automatic);
			case BRATATIX_FLEET:
				return new BratatixFleetBookingInput();
			default:
				return null;
		}
	}

	public String getBookingConfirmation(String bookingId) {
		return bookingApiService.getBookingConfirmation(bookingId);
	}

	/**
	 * Retrieve the booking confirmation document for a specific Booking provider.
	 *
	 * @param bookingId Required identifier assigned to a Booking.
	 * @param provider  Booking provider name.
	 */
	public String getBookingConfirmation(String bookingId, String provider) {
		return bookingApiService.getBookingConfirmation(bookingId, provider);
	}

	private List<ProviderOffer> getAvisDirectOffers(JourneySegment segment, SegmentProvider segmentProvider) {
		// Requires the segment provider to have at least one addition whose offer request is an
		// AvisDirectOfferRequest; only that request's segment is reused.
		AvisDirectOfferRequest inputOfferRequest = (AvisDirectOfferRequest) segmentProvider.getAdditions().get(0).getProviderOfferRequest();
		AvisDirectOfferRequest offerRequest = new AvisDirectOfferRequest(getProviderUserId(segmentProvider));
		String toCode = "";
		String fromCode = "";
		String companyShortName ="";
		// Station codes stay empty when the segment has no additions; the company short name comes
		// from the pickup station.
		if (segment.getAdditions()!=null){
			if(segment.getAdditions().getFromDetails()!=null){
				fromCode = segment.getAdditions().getFromDetails().getStationDetails().getCode();
				companyShortName = segment.getAdditions().getFromDetails().getStationDetails().getCompanyShortName();
			}
			// toCode falls back to the pickup code when there are no drop-off station details and
			// the pickup code is non-empty.
			if(segment.getAdditions().getToDetails()!=null && segment.getAdditions().getToDetails().getStationDetails()!=null)
				toCode = segment.getAdditions().getToDetails().getStationDetails().getCode();
			else if (!fromCode.equals("")) {
				toCode = fromCode;
			}
		}

		// The requested window runs from departure for four times the trip length: departing 10:00
		// and arriving 10:30 gives a diff of 1,800,000 ms and an end time of 12:00.
		Calendar c = Calendar.getInstance();
		c.setTime(segment.getDepartureTime());
		long diff = segment.getArrivalTime().getTime() - segment.getDepartureTime().getTime();
		c.add(Calendar.MILLISECOND, (int) diff*4);

		Date endTime = c.getTime();
		offerRequest.setProviderOfferInput(new AvisDirectOfferInput(new AvisDirectOfferInput.Segment(new UTCTimeString(segment.getDepartureTime()),
				new UTCTimeString(endTime), fromCode, toCode), null, companyShortName));

		offerRequest.setTravelerInfo(getTravelerInfo());
		// Traveler info is fetched fresh, while the segment is copied from the request attached to
		// the segment provider.
		offerRequest.setSegment(inputOfferRequest.getSegment());
		OfferRequest offerOfferRequest = new OfferRequest(offerRequest);
		return bookingApiService.getProviderOffers(Provider.AVIS_DIRECT.getId(), offerOfferRequest).getOffers();
	}

	private List<ProviderOffer> getNovaOffers(JourneySegment segment, SegmentProvider segmentProvider) {
		// Needs the first addition to hold a NovaOfferRequest; its provider input is copied field
		// by field into a new input, and the request is rebuilt with this app's provider user id
		// and the current traveler info.
		NovaOfferRequest inputOfferRequest = (NovaOfferRequest) segmentProvider.getAdditions().get(0).getProviderOfferRequest();
		NovaOfferInput offerInput = new NovaOfferInput(inputOfferRequest.getProviderOfferInput().getSegment(),
				inputOfferRequest.getProviderOfferInput().getSegmentInbound(),
				inputOfferRequest.getProviderOfferInput().getOfferFilters(),
				inputOfferRequest.getProviderOfferInput().isReturnTrip(),
				inputOfferRequest.getProviderOfferInput().getType(),
				inputOfferRequest.getProviderOfferInput().getProductInfo(),
				inputOfferRequest.getProviderOfferInput().getSaleParameters());
		NovaOfferRequest offerRequest = new NovaOfferRequest(getProviderUserId(segmentProvider), getTravelerInfo(), inputOfferRequest.getSegment(),
				inputOfferRequest.getSegmentInbound(), offerInput);
		OfferRequest offerOfferRequest = new OfferRequest(offerRequest);
		// Sent under the NOVA id even when the segment provider is Nova parking.
		List<ProviderOffer> novaOffers = bookingApiService.getProviderOffers(Provider.NOVA.getId(), offerOfferRequest).getOffers();
		List<ProviderOffer> offers = new ArrayList<>();
		for (ProviderOffer providerOffer : novaOffers) {
			// Every returned offer must be a NovaOffer; an offer that comes back without a request
			// gets the one that was sent, so each offer carries the request it answers.
			NovaOffer offer = (NovaOffer) providerOffer;
			if (offer.getProviderOfferRequest() == null) {
				offer.setProviderOfferRequest(offerRequest);
			}
			offers.add(offer);
		}
		return offers;
	}

	private PaymentMethod getPaymentMethod(PaymentProcess paymentProcess) {

		// Each call makes a new random payment method id; with no payment process the mode is
		// external-channel.
		PaymentMethod paymentMethod = new PaymentMethod(UUID.randomUUID().toString());
		if (paymentProcess == null) {
			paymentMethod.setPaymentMode("external-channel");
		} else {
			switch (paymentProcess.getCardType()) {
				case AMEX:
				case VISA:
				case MASTERCARD:
					paymentMethod.setPaymentMode("credit-card");
					String cardTypeLowerCase = paymentProcess.getCardType().toString().toLowerCase();
					// The lowercased card name is cut to at most five characters: a ten-character
					// name keeps its first five, and a four-character one stays whole.
					paymentMethod.setCardType(TextUtils.substring(cardTypeLowerCase, 0, Math.min(cardTypeLowerCase.length(), 5)));
					break;
				case PAYPAL:
					paymentMethod.setPaymentMode("payment-gateway");
					paymentMethod.setPaymentGateway(paymentProcess.getCardType().toString().toLowerCase());
					break;
				case SWISSBILLING:
					paymentMethod.setPaymentMode("invoice");
					break;
				default:
					paymentMethod.setPaymentMode("external-channel");
					break;
			}
		}
		return paymentMethod;
	}

	/**
	 * Maps the raw provider name "AVIS" to the Avis Direct id; every other name passes through
	 * unchanged to Provider.fromId.
	 */
	private String getProviderId(SegmentProvider segmentProvider) {

		String provider = segmentProvider.getProvider();

		return provider.equals("AVIS") ? Provider.AVIS_DIRECT.getId() : provider;
	}

	private List<ProviderOffer> getBratatixFleetOffers(JourneySegment segment, SegmentProvider segmentProvider) {
		BratatixFleetOfferRequest offerRequest = new BratatixFleetOfferRequest(getProviderUserId(segmentProvider));
		// Uses the segment's own departure and arrival as the window, and the display names of its
		// end points resolved with the context.
		offerRequest.setProviderOfferInput(new BratatixFleetOfferInput(new BratatixFleetOfferInput.Segment(new UTCTimeString(segment.getDepartureTime()),
				new UTCTimeString(segment.getArrivalTime()), segment.getFrom().getDisplayName(context), segment.getTo().getDisplayName(context))));
		OfferRequest offerOfferRequest = new OfferRequest(offerRequest);
		return bookingApiService.getProviderOffers(Provider.BRATATIX_FLEET.getId(), offerOfferRequest).getOffers();
	}

	/**
	 * Both paths give one input per offer in the same order; an offer whose provider has no
	 * booking input still yields an entry, holding a null input.
	 */
	private List<SegmentBookingInput> getSegmentBookingInputs(List<ProviderOffer> offers, PaymentProcess paymentProcess) {

		// Streams are used only from API level 24 (Android N); older devices take the loop below.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return offers.stream().map(offer -> {
				return new SegmentBookingInput(offer, getBookingInput(offer, paymentProcess));
			}).filter(Objects::nonNull).collect(Collectors.toList());
		}
		List<SegmentBookingInput> segmentBookingInputs = new ArrayList<>();
		for (ProviderOffer offer : offers) {
			segmentBookingInputs.add(new SegmentBookingInput(offer, getBookingInput(offer, paymentProcess)));
		}
		return segmentBookingInputs;
	}

	/**
	 * Submit the previously received offer to get a Booking identifier
	 *
	 * @param offers Offers to be booked
	 */
	public BookingResponse bookOffers(List<ProviderOffer> offers, PaymentProcess paymentProcess) {
		List<SegmentBookingInput> segmentBookingInput = getSegmentBookingInputs(offers, paymentProcess);
		// The booking uses the per-instance user id rather than the provider user ids used for
		// offers, and each request gets a new random UUID string.
		BookingRequest request = new BookingRequest(new BookingRequest.BookingRequestDetails(getUserId(),
				getTravelerInfo(), segmentBookingInput, UUID.randomUUID().toString()));
		return bookingApiService.createBooking(request);
	}

	/**
	 * Get the offers of all providers of a segment.
	 */
	public List<ProviderOffer> getProviderOffers(JourneySegment segment) {

		// Offers are concatenated in the order of the segment's providers; unsupported providers
		// add nothing, so the list can be empty but is never null.
		List<ProviderOffer> allOffers = new ArrayList<>();

		for (SegmentProvider segmentProvider : segment.getProviders()) {

			List<ProviderOffer> offers = getProviderOffers(segment, segmentProvider);
			if (offers != null) {
				allOffers.addAll(offers);
			}
		}
		return allOffers;
	}

	private List<ProviderOffer> getProviderOffers(JourneySegment segment, SegmentProvider segmentProvider) {

		// The mapped id picks the builder; any unmatched id is logged and answered with null.
		String provider = getProviderId(segmentProvider);
		switch (Provider.fromId(provider)) {
			case NOVA:
			case NOVA_PARKING:
				return getNovaOffers(segment, segmentProvider);
			case AVIS_DIRECT:
				return getAvisDirectOffers(segment, segmentProvider);
			case BRATATIX_FLEET:
				return getBratatixFleetOffers(segment, segmentProvider);
			default:
				logManager.log(LogManager.Categories.BOOKING, LogManager.Events.PROVIDER_NOT_IMPLEMENTED, provider);
		}
		return null;
	}

	/**
	 * Return a user identifier based on the product and the provider name.
	 */

	private String getProviderUserId(SegmentProvider segmentProvider) {

		// Uses the segment provider's raw name, so "AVIS" stays "AVIS" here; for provider NOVA the
		// result is "android-<product>-booking-NOVA".
		return "android-" + Configuration.getProduct() + "-booking-" + segmentProvider.getProvider();
	}

	private TravelerInfo getTravelerInfo() {

		// Read from BookingService on every call rather than held here.
		return bookingService.getTravelerInfo();
	}

	/**
	 * Follows the same pattern as the provider user id but ends in this instance's random UUID.
	 */
	private String getUserId() {
		return "android-" + Configuration.getProduct() + "-booking-" + userUuid;
	}

	public void configAPI() {
		// BookingAPIManager_ calls this during setup; calling it again re-reads the root URL from
		// BookingConfiguration.
		bookingApiService.setRootUrl(BookingConfiguration.getBookingRootUrl());
	}

	/**
	 * Get a saved Booking
	 *
	 * @param bookingId Required identifier assigned to a Booking.
	 */
	public Booking getBooking(String bookingId) {
		return bookingApiService.getBooking(bookingId);
	}

	/**
	 * Returns statuses of a Booking.
	 *
	 * @param bookingId Required identifier assigned to a Booking.
	 */
	public BookingStatus getBookingStatus(String bookingId) {
		return bookingApiService.getBookingStatus(bookingId);
	}

}
