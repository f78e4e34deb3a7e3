/*
 * Models one search-result journey with separate outbound and inbound segment lists, read from
 * JSON by Jackson with the derived and monitoring fields excluded. Most no-argument methods
 * forward to a direction-taking variant using defaultDirection, which picks segments or
 * segmentsInbound; the no-argument arrival and departure delay getters use outbound instead.
 * Prices are summed per direction from each segment's chosen provider. Delays, traffic delay and
 * the cancelled flag are computed lazily from segments and legs and then cached in fields, and
 * nothing here resets them when the segments change. Monitoring data is only stored, and
 * registrableToMonitor accepts only single-segment car or public transport journeys.
 */
package com.bratatix.sdk.models.search.search_results.journey_set;

import android.content.Context;
import android.util.Log;

import com.bratatix.sdk.models.notification.MonitoredJourneyNotification;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.search.Price;
import com.bratatix.sdk.models.search.search_results.Direction;
import com.bratatix.sdk.models.search.search_results.TransportInformation;
import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.CarIncident;
import com.bratatix.sdk.models.search.search_results.journey_set.totals.Entry;
import com.bratatix.sdk.models.search.search_results.journey_set.totals.Totals;
import com.bratatix.sdk.models.search.search_results.route_set.BrataTixTags;
import com.bratatix.sdk.utils.Constants;
import com.bratatix.sdk.utils.services.CommonService;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Unknown JSON properties are dropped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Journey implements Serializable {

    /**
     * Identity used by equals(Journey); it must be set before equals is called on this instance.
     */
    private String id;
    private String routeId;
    private Place fromPlace;

    private Place toPlace;

    @JsonIgnore
    private MonitoredJourneyNotification simpleNotification;

    @JsonIgnore
    private String monitorId;

    private boolean carSearchCreated;


    /**
     * Both segment lists are excluded from JSON, so they are filled through setSegments. They
     * start empty, so the segment getters return an empty list rather than null unless a setter
     * passes null.
     */
    @JsonIgnore
    private List<JourneySegment> segments = new ArrayList<>();
    @JsonIgnore
    private List<JourneySegment> segmentsInbound = new ArrayList<>();

    /**
     * Chooses which segment list the no-argument getters such as getSegments, getArrivalTime and
     * getVias work on.
     */
    @JsonIgnore
    private Direction defaultDirection = Constants.DEFAULT_DIRECTION;

    @JsonIgnore
    List<BrataTixTags> journeyTags = new ArrayList<>();
    @JsonIgnore
    private List<MonitoredJourneyNotification> monitoringNotifications = new LinkedList<>();


    private Totals totals;

    /**
     * The delay fields below are lazy caches: null means not computed yet. Once set, even to 0
     * after a failure, the getters return the cached value without looking at the segments again.
     */
    @JsonIgnore
    private Long departureDelaySec;
    @JsonIgnore
    private Long arrivalDelaySec;
    @JsonIgnore
    private Long trafficDelaySec;
    @JsonIgnore
    private Long trafficInboundDelaySec;
    @JsonIgnore
    private Long departureInboundDelaySec;
    @JsonIgnore
    private Long arrivalInboundDelaySec;

    /**
     * Null until getCancelled first runs, which then stores the result for later calls.
     */
    private Boolean cancelled;

    public List<CarIncident> carIncidents;

    private long updatedAt;

    public Journey() {
    }


    /**
     * Sums the app price of every segment in one direction. The estimated flag becomes true when
     * any segment price is estimated. No-price is raised only by a public transport segment.
     * Example: a bus segment at 3.5 and a taxi segment at 2.0 that is estimated give Price(5.5,
     * true, false). An empty list gives Price(0, false, false).
     */
    private Price calcTotalFromSegmentProviders(Direction direction) {
        double total = 0;
        boolean isEstimated = false;
        boolean isNoPrice = false;

        List<JourneySegment> segmentsList;

        if (direction == Direction.outbound) {
            segmentsList = segments;
        } else {
            segmentsList = segmentsInbound;
        }

        for (JourneySegment s : segmentsList) {
            Price price = getPriceFromSegment(s);

            // A non-public-transport segment without a price still adds its value, usually 0, but
            // does not mark the whole direction as unpriced.
            if (s.isPublicTransportSegment() && price.isNoPrice()) {
                isNoPrice = true;
            }

            total += price.getValue();

            if (isEstimated || price.isEstimated()) {
                isEstimated = true;
            }
        }

        return new Price(total, isEstimated, isNoPrice);
    }

    /**
     * Picks one provider price for a segment. No providers gives a zero, estimated, no-price
     * result. One provider gives its price if it has a value. With several providers it takes the
     * first one in list order that is selected, or that has "taxi" or "car" in its name for a taxi
     * or car segment, and otherwise falls back to the first provider.
     */
    private Price getPriceFromSegment(JourneySegment s) {
        if (s.getProviders().isEmpty()) {

            return new Price(0, true, true);

        }
        else if (s.getProviders().size() == 1) {

            // Each step of the null chain is checked so that a provider without a price or value
            // falls to the zero, no-price result instead of reaching getPriceInApp.
            if (s.getProviders().get(0) != null &&
                    s.getProviders().get(0).getPrice() != null &&
                    s.getProviders().get(0).getPrice().getValue() != null) {

                return (CommonService.getPriceInApp(s.getProviders().get(0).getPrice()));

            } else {

                return   new Price(0, true, true);

            }

        } else { // segment has more than one provider

            // Checks run per provider in list order, so a taxi-named provider on a taxi segment
            // wins over a selected provider that comes later in the list.
            for (int i = 0; i < s.getProviders().size(); i++) {

                if(s.getProviders().get(i).isSelected()) {
                    return (CommonService.getPriceInApp(s.getProviders().get(i).getPrice()));
                }
                else  if(s.getProviders().get(i).getProvider().toLowerCase().contains("taxi") && s.getTransport().equals(TransportType.taxi)) {
                    return(CommonService.getPriceInApp(s.getProviders().get(i).getPrice()));
                }
                else  if(s.getProviders().get(i).getProvider().toLowerCase().contains("car") && s.getTransport().equals(TransportType.car)) {
                    return(CommonService.getPriceInApp(s.getProviders().get(i).getPrice()));
                }
            }

            // No provider matched the rules above, so the first provider's price is used under the
            // same null checks as the single-provider case.
            if (s.getProviders().get(0) != null &&
                    s.getProviders().get(0).getPrice() != null &&
                    s.getProviders().get(0).getPrice().getValue() != null) {

                return (CommonService.getPriceInApp(s.getProviders().get(0).getPrice()));
            } else {

                return new Price(0, true, true);
            }
        }
    }


    /**
     * Looks only at segments of the default direction, and only at these five transport types; a
     * segment of any other type, such as coach, does not count.
     */
    public boolean containPubtransSegment() {
        for (JourneySegment segment : getSegments()) {
            if (segment.getTransport() == TransportType.train
                    || segment.getTransport() == TransportType.genericpubtrans
                    || segment.getTransport() == TransportType.subway
                    || segment.getTransport() == TransportType.tram
                    || segment.getTransport() == TransportType.bus
            ) {
                return true;
            }
        }
        return false;
    }


    /**
     * Always reads the outbound direction, whatever defaultDirection is set to.
     */
    public long getArrivalDelaySec() {
        return getArrivalDelaySec(Direction.outbound);
    }

    public Date getArrivalTime() {
        return getArrivalTime(defaultDirection);

    }

    /**
     * Scans the legs of the default-direction segments only. The result is stored on the first
     * call and returned unchanged afterwards.
     */
    public Boolean getCancelled() {
        if (cancelled != null) {
            return cancelled;
        }

        // Set to false before the scan so that an exception from getSegments or getLegs, which the
        // outer catch swallows, still leaves a definite cached value.
        cancelled = false;

        // A leg with no extra data or no stations is skipped, and the scan goes on with the
        // next leg.
        try {
            List<JourneySegmentLeg> allLegs = new LinkedList<>();
            for (JourneySegment s : getSegments()) {
                allLegs.addAll(s.getLegs());
            }

            for (JourneySegmentLeg l : allLegs) {
                LegExtra.RealTimeInfo rt;
                try {
                    rt = l.getExtra().getStations()[0].getRealtimeInfo();
                } catch (Exception e) {
                    continue;
                }
                // Only the first station's departure data of each leg is checked. The loop has no
                // break, so a cancelled leg anywhere sets the flag and later legs cannot clear it.
                if (rt == null || rt.getDepartureData() == null || !rt.getDepartureData().isCancelled()) {
                    continue;
                }
                cancelled = true;
            }
        } catch (Exception e) {
        }

        return cancelled;
    }

    public long getDepartureDelaySec() {
        return getDepartureDelaySec(Direction.outbound);

    }

    public Date getDepartureTime() {
        return getDepartureTime(defaultDirection);
    }

    public long getDuration() {
        return getDuration(defaultDirection);
    }

    /**
     * A journey made of a single car segment returns it whatever its type. With several segments,
     * the first car segment whose type is "main" is returned. Otherwise the result is null, and
     * that includes an empty list.
     */
    public JourneySegment getMainCarSegment() {

        if (getSegments().size() == 1 && getSegments().get(0).isCarSegment()) {
            return getSegments().get(0);

        } else if (getSegments().size() > 1) {
            for (JourneySegment segment : getSegments()) {
                if (segment.isCarSegment() && segment.getType().equals("main")) {
                    return segment;
                }
            }
        }

        return null;
    }

    /**
     * Searches in a fixed order and returns the first match: the journey origin, then the
     * destination, then each default-direction segment's from and to places, then its legs'
     * places. It expects fromPlace, toPlace and every place checked to be non-null.
     */
    public Place getPlaceFromId(String placeId) {
        if (fromPlace.getId().equals(placeId)) {
            return fromPlace;
        }
        if (toPlace.getId().equals(placeId)) {
            return toPlace;
        }

        for (JourneySegment s : getSegments()) {
            if (s.getFrom().getId().equals(placeId)) {
                return s.getFrom();
            }
            if (s.getTo().getId().equals(placeId)) {
                return s.getTo();
            }

            for (JourneySegmentLeg l : s.getLegs()) {
                if (l.getFrom().getId().equals(placeId)) {
                    return l.getFrom();
                }
                if (l.getTo().getId().equals(placeId)) {
                    return l.getTo();
                }
            }
        }

        return null;
    }

    public List<Coordinate> getPolyline() {
        return getPolyline(defaultDirection);
    }

    /**
     * Builds a price entry from both directions. Example: outbound sums to 10 and has no missing
     * price, and inbound has a public transport segment with no providers. The result has inbound
     * 0 marked not available, outbound 10, and total 10. The total is flagged estimated because
     * the inbound side is.
     */
    public Entry getPrice() {
        Entry totals = new Entry();

        Price priceOutbound = calcTotalFromSegmentProviders(Direction.outbound);
        Price priceInbound = calcTotalFromSegmentProviders(Direction.inbound);

        if (priceInbound.isNoPrice()) {
            totals.setInboundNotAvailable(true);
        }
        totals.setInbound(priceInbound.getValue());

        if (priceOutbound.isNoPrice()) {
            totals.setOutboundNotAvailable(true);
        }
        totals.setOutbound(priceOutbound.getValue());

        totals.setTotal(priceInbound.getValue() + priceOutbound.getValue());
        totals.setInboundEstimated(priceInbound.isEstimated());
        totals.setOutboundEstimated(priceOutbound.isEstimated());
        totals.setTotalEstimated(priceInbound.isEstimated() || priceOutbound.isEstimated());

        return totals;
    }

    public List<JourneySegment> getSegments() {
        return getSegments(defaultDirection);
    }

    public long getTrafficDelaySec() {
        return getTrafficDelaySec(defaultDirection);
    }

    public List<TransportInformation> getTransportTypeList() {
        return getTransportTypeList(defaultDirection);
    }

    public String getVias(Context context) {
        return getVias(defaultDirection, context);
    }

    public void setSegments(List<JourneySegment> segs) {
        setSegments(segs, defaultDirection);
    }


    /**
     * Returns the delay of the last leg, within the last segment, that is not walking, cycling or
     * car-based. The result is cached per direction. If no such segment or leg exists, or anything
     * throws, 0 is cached and returned.
     */
    public long getArrivalDelaySec(Direction direction) {
        if (direction == Direction.outbound && arrivalDelaySec != null) {
            return arrivalDelaySec;
        }
        if (direction == Direction.inbound && arrivalInboundDelaySec != null) {
            return arrivalInboundDelaySec;
        }
        try {
            // These modes are skipped when looking for the timed leg, so a journey made only of
            // car or walking segments reports 0. Taxi is not in the list, so it does count.
            List<TransportType> filterTT = Arrays.asList(TransportType.walking, TransportType.bike, TransportType.ebike, TransportType.bikeandr, TransportType.bikesharing, TransportType.car, TransportType.carandpark, TransportType.carpooling, TransportType.carrental);

            JourneySegmentLeg targetSegLeg = null;

            JourneySegment targetSeg = null;

            int i = getSegments(direction).size();

            // Walks backwards from the last segment so that the arrival delay comes from the final
            // timed segment. For walking, train, walking the train segment is picked.
            for (i--; i > -1; i--) {

                JourneySegment s = getSegments(direction).get(i);

                if (!filterTT.contains(s.getTransport())) {

                    targetSeg = s;
                    break;
                }
            }

            if (targetSeg == null) {

                if (direction == Direction.outbound) {

                    arrivalDelaySec = new Long(0);

                } else {

                    arrivalInboundDelaySec = new Long(0);
                }

                return 0L;
            }

            if (targetSeg.getLegs() != null) {

                for (i = targetSeg.getLegs().size() - 1; i > -1; i--) {

                    JourneySegmentLeg l = targetSeg.getLegs().get(i);

                    if (!filterTT.contains(l.getTransport())) {
                        targetSegLeg = l;
                        break;
                    }
                }
            }

            if (targetSegLeg == null) {

                if (direction == Direction.outbound) {

                    arrivalDelaySec = new Long(0);

                } else {

                    arrivalInboundDelaySec = new Long(0);
                }

                return 0L;
            }

            // If the leg has no delay value, unboxing it at the return throws inside the try, and
            // the catch then caches 0 instead.
            Long delay = targetSegLeg.getArrivalDelaySec();

            if (direction == Direction.outbound) {
                arrivalDelaySec = delay;

            } else {
                arrivalInboundDelaySec = delay;
            }

            return delay;

        } catch (Exception e) {
            // The failure is logged and replaced by 0, so callers never see an exception from this
            // getter.
            Log.e("JOURNEY_DELAY", e.getMessage() != null ? e.getMessage() : "Failed to get journey departure delay");

            if (direction == Direction.outbound) {

                arrivalDelaySec = new Long(0);

            } else {

                arrivalInboundDelaySec = new Long(0);
            }

            return 0L;
        }
    }

    /**
     * Takes the last segment's arrival time. The list must be non-empty, since an empty list makes
     * get(-1) throw.
     */
    public Date getArrivalTime(Direction direction) {
        return getSegments(direction).get(getSegments(direction).size() - 1).getArrivalTime();
    }

    /**
     * Mirrors getArrivalDelaySec but scans forwards, using the first leg that is not walking,
     * cycling or car-based in the first such segment. It has the same caching, zero fallback and
     * error logging.
     */
    public long getDepartureDelaySec(Direction direction) {
        if (direction == Direction.outbound && departureDelaySec != null) {
            return departureDelaySec;
        }
        if (direction == Direction.inbound && departureInboundDelaySec != null) {
            return departureInboundDelaySec;
        }

        try {
            JourneySegmentLeg targetSegLeg = null;

            List<TransportType> filterTT = Arrays.asList(TransportType.walking, TransportType.bike, TransportType.ebike, TransportType.bikeandr, TransportType.bikesharing, TransportType.car, TransportType.carandpark, TransportType.carpooling, TransportType.carrental);

            JourneySegment targetSeg = null;

            for (JourneySegment s : getSegments(direction)) {
                if (!filterTT.contains(s.getTransport())) {
                    targetSeg = s;
                    break;
                }
            }

            if (targetSeg == null) {

                if (direction == Direction.outbound) {

                    departureDelaySec = new Long(0);

                } else {

                    departureInboundDelaySec = new Long(0);
                }

                return 0L;
            }

            if (targetSeg.getLegs() != null) {

                for (JourneySegmentLeg l : targetSeg.getLegs()) {

                    if (!filterTT.contains(l.getTransport())) {

                        targetSegLeg = l;
                        break;
                    }
                }
            }

            if (targetSegLeg == null) {

                if (direction == Direction.outbound) {

                    departureDelaySec = new Long(0);

                } else {

                    departureInboundDelaySec = new Long(0);
                }

                return 0L;
            }

            Long delay = targetSegLeg.getDepartureDelaySec();

            if (direction == Direction.outbound) {
                departureDelaySec = delay;

            } else {
                departureInboundDelaySec = delay;
            }

            return delay;

        } catch (Exception e) {
            Log.e("JOURNEY_DELAY", e.getMessage() != null ? e.getMessage() : "Failed to get journey departure delay");

            if (direction == Direction.outbound) {

                departureDelaySec = new Long(0);

            } else {

                departureInboundDelaySec = new Long(0);
            }

            return 0L;
        }
    }

    /**
     * Returns null for an empty segment list instead of throwing.
     */
    public Date getDepartureTime(Direction direction) {
        if (getSegments(direction).size() > 0) {
            return getSegments(direction).get(0).getDepartureTime();
        } else {
            return null;
        }
    }

    /**
     * Gives the difference in milliseconds: departure and arrival 90 minutes apart return
     * 5,400,000. An empty segment list throws, from the null departure time or from
     * getArrivalTime.
     */
    public long getDuration(Direction direction) {
        return getArrivalTime(direction).getTime() - getDepartureTime(direction).getTime();
    }

    /**
     * Concatenates the polylines of every leg of every segment in order. Each leg must return a
     * non-null list for addAll to work.
     */
    public List<Coordinate> getPolyline(Direction direction) {
        List<Coordinate> coordinates = new ArrayList<>();

        for (JourneySegment s : getSegments(direction)) {
            for (JourneySegmentLeg l : s.getLegs()) {
                coordinates.addAll(l.getPolyline());
            }
        }

        return coordinates;
    }

    /**
     * Any value other than outbound, including null, selects the inbound list.
     */
    public List<JourneySegment> getSegments(Direction direction) {
        if (Direction.outbound.equals(direction)) {
            return segments;
        } else {
            return segmentsInbound;
        }
    }

    /**
     * The first call for a direction caches its result, in trafficDelaySec for outbound and in
     * trafficInboundDelaySec for inbound, and later calls return it unchanged. A value set through
     * setTrafficDelaySec wins over the outbound computation.
     */
    public long getTrafficDelaySec(Direction direction) {
        // A cached 0 is still returned as a value, so only null triggers a new computation.
        Long cached = Direction.outbound.equals(direction) ? trafficDelaySec : trafficInboundDelaySec;
        if (cached != null) {
            return cached;
        }

        long delaySec = 0L;

        // The loop walks the segments of the direction passed in, as getSegments picks them.
        for (JourneySegment s : getSegments(direction)) {
            try {
                // Only each segment's last leg is read. A segment with no legs throws here, and
                // the catch lets it add nothing.
                JourneySegmentLeg l = s.getLegs().get(s.getLegs().size() - 1);

                // Road and bike modes add their last leg's delay to the running total.
                switch (s.getTransport()) {
                    case coach:
                    case carpooling:
                    case taxi:
                    case rochetaxi:
                    case car:
                    case bike:
                    case carsharing:
                    case carrental:
                    case parkandr:
                    case carandpark:
                    case bikesharing:
                    case bikeandr:
                        delaySec += l.getLegDelaySec();
                        break;

                    // Walking, changes and parking contribute no traffic delay; continue moves
                    // straight on to the next segment.
                    case walking:
                    case change:
                    case parking:
                    case airportparking:
                        continue;
                    default:
                        delaySec = l.getLegDelaySec();
                }
            } catch (Exception e) {
                // A failing segment, for example one with null legs or null transport, adds
                // nothing, and the loop goes on with the next segment.
                delaySec += 0;
            }
        }

        if (Direction.outbound.equals(direction)) {
            trafficDelaySec = delaySec;
        } else {
            trafficInboundDelaySec = delaySec;
        }
        return delaySec;
    }

    /**
     * Segments without transport info are skipped, so the list can be shorter than the segment
     * list.
     */
    public List<TransportInformation> getTransportTypeList(Direction direction) {
        List<TransportInformation> list = new ArrayList<>();

        for (JourneySegment s : getSegments(direction)) {
            if (s.getTransportInfo() != null) {
                list.add(s.getTransportInfo());
            }
        }

        return list;
    }

    /**
     * Fewer than two segments give "-". Otherwise the result starts with "Via ", followed by the
     * origin name of each segment after the first, each with a trailing space. Segments A to B, B
     * to C and C to D give "Via B C ".
     */
    public String getVias(Direction direction, Context context) {
        if (getSegments(direction).size() < 2) {
            return "-";
        }
        String vias = "Via";

        Iterator<JourneySegment> it = getSegments(direction).iterator();

        // the first segment starts at the origin, not at a via
        it.next();
        vias += " ";

        while (it.hasNext()) {
            JourneySegment segment = it.next();
            // Context is passed through so that Place can resolve a localized display name.
            vias += segment.getFrom().getDisplayName(context) + " ";
        }

        return vias;
    }


    /**
     * Only the list reference is replaced. Cached delays, traffic delays and the cancelled flag
     * computed from earlier segments are kept as they are.
     */
    public void setSegments(List<JourneySegment> segments, Direction direction) {
        if (direction == Direction.outbound) {
            this.segments = segments;
        } else {
            segmentsInbound = segments;
        }
    }

    /**
     * Tags are appended without a duplicate check, so the same tag can appear more than once.
     */
    public void addRankTag(BrataTixTags rankTag) {
        journeyTags.add(rankTag);
    }

    /**
     * Journeys are compared by id alone. A null argument gives false, and this journey's id must
     * be non-null.
     */
    public boolean equals(Journey j) {
        return j != null && id.equals(j.getId());
    }

    /**
     * Computes and caches the inbound arrival delay on first call; it never returns null because
     * the primitive result is boxed.
     */
    public Long getArrivalInboundDelaySec() {
        return getArrivalDelaySec(Direction.inbound);
    }

    public List<CarIncident> getCarIncidents() {
        return carIncidents;
    }

    public Long getDepartureInboundDelaySec() {
        return getDepartureDelaySec(Direction.inbound);
    }

    public Place getFromPlace() {
        return fromPlace;
    }

    public String getId() {
        return id;
    }

    public List<BrataTixTags> getJourneyTags() {
        return journeyTags;
    }

    public String getMonitorId() {
        return monitorId;
    }

    public List<MonitoredJourneyNotification> getMonitoringNotifications() {
        return monitoringNotifications;
    }

    public String getRouteId() {
        return routeId;
    }

    public MonitoredJourneyNotification getSimpleNotification() {
        return simpleNotification;
    }

    public Place getToPlace() {
        return toPlace;
    }

    public Totals getTotals() {
        return totals;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    /**
     * True only for exactly one segment, and that segment must be a car segment in the default
     * direction.
     */
    public boolean isCarJourney() {
        return (getSegments().size() == 1 && getSegments().get(0).isCarSegment());
    }

    public boolean isCarSearchCreated() {
        return carSearchCreated;
    }

    /**
     * True only for exactly one segment, and that segment must be a public transport segment in
     * the default direction.
     */
    public boolean isPTJourney() {
        return (getSegments().size() == 1 && getSegments().get(0).isPublicTransportSegment());
    }

    /**
     * Multi-segment journeys are never registrable, even when they contain car or public transport
     * parts.
     */
    public boolean registrableToMonitor() {
        return isCarJourney() || isPTJourney();
    }

    /**
     * Removes only the first occurrence when the tag was added more than once.
     */
    public void removeRankTag(BrataTixTags rankTag) {
        journeyTags.remove(rankTag);
    }

    public void setCarIncidents(List<CarIncident> carIncidents) {
        this.carIncidents = carIncidents;
    }

    public void setCarSearchCreated(boolean carSearchCreated) {
        this.carSearchCreated = carSearchCreated;
    }

    public void setFromPlace(Place fromPlace) {
        this.fromPlace = fromPlace;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJourneyTags(List<BrataTixTags> journeyTags) {
        this.journeyTags = journeyTags;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public void setMonitoringNotifications(List<MonitoredJourneyNotification> monitoringNotifications) {
        this.monitoringNotifications = monitoringNotifications;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setSimpleNotification(MonitoredJourneyNotification simpleNotification) {
        this.simpleNotification = simpleNotification;
    }

    public void setToPlace(Place toPlace) {
        this.toPlace = toPlace;
    }

    public void setTotals(Totals totals) {
        this.totals = totals;
    }

    /**
     * Sets only the outbound traffic cache. Passing null makes the next outbound
     * getTrafficDelaySec call compute the value again from the segments.
     */
    public void setTrafficDelaySec(Long trafficDelaySec) {
        this.trafficDelaySec = trafficDelaySec;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
