/*
 * Holds process-wide booking settings in static fields: root URL, token, enabled flag, test
 * traveler data and the provider names that may be booked. Journeys are checked against that list
 * in three levels. A provider is bookable if its name is listed, a segment if at least one of its
 * providers is, and a journey if at least one of its segments is.
 */
package com.bratatix.sdk.booking;

import android.content.Context;
import android.os.Build;

import com.bratatix.sdk.models.booking.TravelerInfo;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;
import com.bratatix.sdk.models.search.search_results.journey_set.SegmentProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class BookingConfiguration {

    private static String bookingRootUrl;
    private static String token;
    private static boolean bookingEnabled;
    private static boolean useTravelerTestInfo = false;

    private static TravelerInfo travelerTestInfo;
    /**
     * Must be set through setBookableProviders before any bookability check, since contains on a
     * null list throws NullPointerException.
     */
    private static List<String> bookableProviders;

    /**
     * Only providers that are listed there and in the journey can be booked
     */
    public static void setBookableProviders(List<String> bookableProviders) {
        // The list is kept by reference, so later changes to the caller's list change the results
        // of every check.
        BookingConfiguration.bookableProviders = bookableProviders;
    }

    public static boolean isBookableProvider(SegmentProvider provider){
        // Compares the provider name with equals, so the match is exact and case-sensitive: with
        // the list [A], a provider named A passes and one named a does not.
        return bookableProviders.contains(provider.getProvider());
    }

    public static void setBookingEnabled(boolean bookingEnabled) {
        BookingConfiguration.bookingEnabled = bookingEnabled;
    }

    public static boolean isBookingEnabled() {
        return BookingConfiguration.bookingEnabled;
    }

    public static boolean isBookableJourney(Journey journey, Context context){
        // Streams exist only from API 24 (N), so older devices take the loop. Both paths return
        // true at the first bookable segment and false for a journey with no segments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return journey.getSegments().stream().anyMatch(BookingConfiguration::isBookableSegment);
        else {
            for (JourneySegment segment : journey.getSegments()) {
                if (isBookableSegment(segment))
                    return true;
            }
            return false;
        }
    }

    public static boolean isBookableSegment(JourneySegment journeySegment){
        // True when at least one of the segment's providers is listed, so a segment with no
        // providers is never bookable.
        return !getBookableProviders(journeySegment).isEmpty();
    }

    /**
     * Returns a new list of the segment's listed providers in the segment's order; for example,
     * providers [A, B, C] with list [C, A] gives [A, C].
     */
    public static List<SegmentProvider> getBookableProviders(JourneySegment journeySegment){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return journeySegment.getProviders().stream().filter(BookingConfiguration::isBookableProvider).collect(Collectors.toList());
        else {
            List<SegmentProvider> providers = new ArrayList<>();
            for (SegmentProvider provider : journeySegment.getProviders()) {
                if (isBookableProvider(provider))
                    providers.add(provider);
            }
            return providers;
        }
    }

    public static void setBookingRootUrl(String bookingRootUrl) {
        BookingConfiguration.bookingRootUrl = bookingRootUrl;
    }

    public static String getBookingRootUrl() {
        return BookingConfiguration.bookingRootUrl;
    }

    public static void setToken(String token) { BookingConfiguration.token = token; }

    public static String getToken() { return BookingConfiguration.token; }

    public static void setTravelerTestInfo(TravelerInfo travelerInfo) { BookingConfiguration.travelerTestInfo = travelerInfo; }

    public static TravelerInfo getTravelerTestInfo() { return BookingConfiguration.travelerTestInfo ; }

    public static List<String> getBookableProviders() { return bookableProviders; }

    public static void useTravelerTestInfo(boolean use){ BookingConfiguration.useTravelerTestInfo = use; }

    public static boolean useTravelerTestInfo() { return BookingConfiguration.useTravelerTestInfo; }

}
