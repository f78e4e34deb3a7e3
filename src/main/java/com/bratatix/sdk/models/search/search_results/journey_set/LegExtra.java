/*
 * Holds optional real-time extras for a leg: explicit arrival, departure and traffic delays, plus
 * per-station real-time data read from snake_case JSON keys. When no explicit arrival or departure
 * delay is set, the getters derive it from the stations array and cache it in the field, taking
 * arrival from the second entry and departure from the first. Every delay getter returns 0 rather
 * than null when nothing is known.
 */
package com.bratatix.sdk.models.search.search_results.journey_set;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LegExtra implements Serializable {

    /**
     * Boxed so that null can mean "not supplied", which the getters turn into a derived value or
     * 0.
     */
    private Long        arrivalDelaySec;
    private Long        departureDelaySec;
    private Long        trafficDelaySec;
    /**
     * Back-reference to the owning leg, excluded from Java serialization.
     */
    private transient JourneySegmentLeg leg;
    private Station[] stations;

    public long getArrivalDelaySec()  {
        // A value that was set explicitly or cached by an earlier call takes precedence.
        if (arrivalDelaySec != null) { return arrivalDelaySec; }
        if (stations != null && stations.length != 0) {
            Long arrivalDelaySec = null;
            try {
                // The arrival delay is read from the second station. Any failure along the chain
                // is caught and reported as 0 without caching, such as a null realtime info or a
                // one-element array raising ArrayIndexOutOfBoundsException, so the next call tries
                // again.
                arrivalDelaySec = stations[1].getRealtimeInfo().getArrivalData().getArrival();
            } catch (Exception e) {
                return 0;
            }
            // Stores the derived value so later calls skip the station lookup; since
            // ArrivalData.getArrival maps a missing value to 0, that 0 is cached as well.
            if (arrivalDelaySec == null) { return 0; } this.arrivalDelaySec = arrivalDelaySec;
            return arrivalDelaySec;
        } return 0;
    }
    public long getDepartureDelaySec(){
        if (departureDelaySec != null) { return departureDelaySec; }
        if (stations != null && stations.length != 0) {
            Long departureDelaySec = null;
            try {
                // The departure delay comes from the first station, so a single-station array is
                // enough here, unlike the arrival path.
                departureDelaySec = stations[0].getRealtimeInfo().getDepartureData().getDeparture();
            } catch (Exception e) {
                return 0;
            }
            if (departureDelaySec == null) { return 0; } this.departureDelaySec = departureDelaySec;
            return departureDelaySec;
        } return 0;
    }
    /**
     * The traffic delay is never derived; it is 0 unless set explicitly.
     */
    public long getTrafficDelaySec()  { return trafficDelaySec == null ? 0 : trafficDelaySec; }

    public JourneySegmentLeg getLeg() {
        return leg;
    }

    public Station[] getStations() {
        return stations;
    }

    public void setArrivalDelaySec(Long arrivalDelaySec) {
        this.arrivalDelaySec = arrivalDelaySec;
    }

    public void setDepartureDelaySec(Long departureDelaySec) {
        this.departureDelaySec = departureDelaySec;
    }

    public void setLeg(JourneySegmentLeg leg) {
        this.leg = leg;
    }

    public void setStations(Station[] stations) {
        this.stations = stations;
    }

    public void setTrafficDelaySec(Long trafficDelaySec) {
        this.trafficDelaySec = trafficDelaySec;
    }

    /**
     * Real-time data for one station, bound from the arrival_data and departure_data keys through
     * the annotated setters.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RealTimeInfo implements Serializable {
        private ArrivalData arrivalData;
        private DepartureData departureData;

        public ArrivalData getArrivalData() {
            return arrivalData;
        }

        public DepartureData getDepartureData() {
            return departureData;
        }

        @JsonProperty("arrival_data")
        public void setArrivalData(ArrivalData arrivalData) {
            this.arrivalData = arrivalData;
        }

        @JsonProperty("departure_data")
        public void setDepartureData(DepartureData departureData) {
            this.departureData = departureData;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Station implements Serializable {
        private String id;
        private String name;
        private RealTimeInfo realtimeInfo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public RealTimeInfo getRealtimeInfo() {
            return realtimeInfo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @JsonProperty("realtime_info")
        public void setRealtimeInfo(RealTimeInfo realtimeInfo) {
            this.realtimeInfo = realtimeInfo;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DepartureData implements Serializable {
        /**
         * Bound from the JSON key skipped.
         */
        @JsonProperty(value = "skipped")
        private boolean cancelled;
        private Long departure;
        private Long departureTime;

        /**
         * Maps a missing value to 0, so callers cannot tell an absent value from zero.
         */
        public long getDeparture() {
            return departure == null ? 0 : departure;
        }

        public Long getDepartureTime() {
            return departureTime;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        public void setDeparture(Long departure) {
            this.departure = departure;
        }

        @JsonProperty("departure_time")
        public void setDepartureTime(Long departureTime) {
            this.departureTime = departureTime;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ArrivalData implements Serializable {
        private Long arrival;
        /**
         * arrivalTime stays boxed and may be null, unlike the value returned by getArrival.
         */
        private Long arrivalTime;

        public long getArrival() {
            return arrival == null ? 0 : arrival;
        }

        public Long getArrivalTime() {
            return arrivalTime;
        }

        public void setArrival(Long arrival) {
            this.arrival = arrival;
        }

        @JsonProperty("arrival_time")
        public void setArrivalTime(Long arrivalTime) {
            this.arrivalTime = arrivalTime;
        }
    }
}
