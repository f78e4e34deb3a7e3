/*
 * Live data for a trip between two stops: a departure string, the from and to stop ids, and a
 * nested ScheduleTime that holds delays in seconds and a skipped flag. ScheduleStopPair reads the
 * delays and treats missing data as zero.
 */
package com.bratatix.sdk.models.hereandnow;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RealtimeInfo implements Serializable {

    /**
     * Arrival and departure are primitive ints, so a missing JSON key leaves them at 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ScheduleTime implements Serializable {
        @JsonProperty("arrival")
        int arrivalTimeDelaySec;

        /**
         * Mapped from "skipped". It stays false when that key is absent.
         */
        @JsonProperty("skipped")
        boolean cancelled;

        @JsonProperty("departure")
        int departureTimeDelaySec;

        public int getArrivalTimeDelaySec() {
            return arrivalTimeDelaySec;
        }

        public int getDepartureTimeDelaySec() {
            return departureTimeDelaySec;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public void setArrivalTimeDelaySec(int arrivalTimeDelaySec) {
            this.arrivalTimeDelaySec = arrivalTimeDelaySec;
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        public void setDepartureTimeDelaySec(int departureTimeDelaySec) {
            this.departureTimeDelaySec = departureTimeDelaySec;
        }
    }

    @JsonProperty("departure")
    String departureTime;

    @JsonProperty("from")
    String fromStopId;

    /**
     * "schedules" is bound to a single object here, not a list. It is null when the key is
     * missing.
     */
    @JsonProperty("schedules")
    ScheduleTime scheduleTime;

    @JsonProperty("to")
    String toStopId;

    public String getDepartureTime() {
        return departureTime;
    }

    public String getFromStopId() {
        return fromStopId;
    }

    public ScheduleTime getScheduleTime() {
        return scheduleTime;
    }

    public String getToStopId() {
        return toStopId;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setFromStopId(String fromStopId) {
        this.fromStopId = fromStopId;
    }

    public void setScheduleTime(ScheduleTime scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public void setToStopId(String toStopId) {
        this.toStopId = toStopId;
    }
}
