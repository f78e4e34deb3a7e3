/*
 * Models one monitored-journey notification as a Jackson-bound bean: a severity level, a journey
 * id, an optional plain message and three lists describing per-leg platform changes, cancelled
 * connections and delays. Jackson fills it through the setters and uses each setter's property
 * name as the JSON key. The nested classes are bound the same way for each list element. Nothing
 * here validates or derives a value, so any key missing from the JSON leaves its field null, and
 * callers must null-check the lists and the boxed Integer minutes before use.
 */
package com.bratatix.sdk.models.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown top-level keys are skipped during deserialization instead of being bound, so extra
 * fields in a payload do not stop the notification from being read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MonitoredJourneyNotification implements Serializable {
    /**
     * The JSON values are the lower-case strings departure and arrival, which match the constant
     * names exactly; renaming a constant without keeping its JsonProperty value would change the
     * wire format.
     */
    public enum MonitorDirection {
        @JsonProperty("departure")
        departure,
        @JsonProperty("arrival")
        arrival,
    }

    /**
     * Read from the upper-case strings LOW, NORMAL and HIGH, which are fixed by the annotations
     * rather than by the constant names.
     */
    public enum Level {
        @JsonProperty("LOW")
        LOW,
        @JsonProperty("NORMAL")
        NORMAL,
        @JsonProperty("HIGH")
        HIGH
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PlatformChange implements Serializable {
        private MonitorDirection direction;
        private String legId;
        private String name;
        private String newPlatform;
        private String oldPlatform;

        public MonitorDirection getDirection() {
            return direction;
        }

        public String getLegId() {
            return legId;
        }

        public String getName() {
            return name;
        }

        public String getNewPlatform() {
            return newPlatform;
        }

        public String getOldPlatform() {
            return oldPlatform;
        }

        public void setDirection(MonitorDirection direction) {
            this.direction = direction;
        }

        public void setLegId(String legId) {
            this.legId = legId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewPlatform(String newPlatform) {
            this.newPlatform = newPlatform;
        }

        public void setOldPlatform(String oldPlatform) {
            this.oldPlatform = oldPlatform;
        }
    }

    /**
     * Carries no ignoreUnknown setting, unlike PlatformChange and Delay, so unknown keys inside a
     * cancelled-connection element fall to the mapper's own default handling.
     */
    public static class ConnectionCancel implements Serializable {
        private MonitorDirection direction;

        private String from;

        private String legId;

        private String to;

        public MonitorDirection getDirection() {
            return direction;
        }

        public String getFrom() {
            return from;
        }

        public String getLegId() {
            return legId;
        }

        public String getTo() {
            return to;
        }

        public void setDirection(MonitorDirection direction) {
            this.direction = direction;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setLegId(String legId) {
            this.legId = legId;
        }

        public void setTo(String to) {
            this.to = to;
        }
    }

    /**
     * Each element describes one delayed leg, identified by legId together with its from and to
     * endpoints and the direction being monitored.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Delay implements Serializable {
        /**
         * Boxed so a missing delay stays null instead of reading as 0, which a caller could not
         * tell apart from a reported zero delay.
         */
        private Integer delayTimeMin;
        private MonitorDirection direction;
        private String from;
        private String legId;
        private String to;
        private Integer tripDurationMin;

        public Integer getDelayTimeMin() {
            return delayTimeMin;
        }

        public MonitorDirection getDirection() {
            return direction;
        }

        public String getFrom() {
            return from;
        }

        public String getLegId() {
            return legId;
        }

        public String getTo() {
            return to;
        }

        public Integer getTripDurationMin() {
            return tripDurationMin;
        }

        public void setDelayTimeMin(Integer delayTimeMin) {
            this.delayTimeMin = delayTimeMin;
        }

        public void setDirection(MonitorDirection direction) {
            this.direction = direction;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setLegId(String legId) {
            this.legId = legId;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public void setTripDurationMin(Integer tripDurationMin) {
            this.tripDurationMin = tripDurationMin;
        }
    }

    /**
     * Bound from the singular key connectionCancel, taken from the setter name, even though it
     * holds a list.
     */
    private List<ConnectionCancel> connectionCancel;
    private List<Delay> delays;
    private Level level;
    private String monJourneyId;
    private List<PlatformChange> platformChanges;

    private String simpleMessage;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show through
     * this notification; it is null when the payload had no such key.
     */
    public List<ConnectionCancel> getConnectionCancel() {
        return connectionCancel;
    }

    public List<Delay> getDelays() {
        return delays;
    }

    public Level getLevel() {
        return level;
    }

    public String getMonJourneyId() {
        return monJourneyId;
    }

    public List<PlatformChange> getPlatformChanges() {
        return platformChanges;
    }

    public String getSimpleMessage() {
        return simpleMessage;
    }

    public void setConnectionCancel(List<ConnectionCancel> connectionCancel) {
        this.connectionCancel = connectionCancel;
    }

    public void setDelays(List<Delay> delays) {
        this.delays = delays;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setMonJourneyId(String monJourneyId) {
        this.monJourneyId = monJourneyId;
    }

    public void setPlatformChanges(List<PlatformChange> platformChanges) {
        this.platformChanges = platformChanges;
    }

    public void setSimpleMessage(String simpleMessage) {
        this.simpleMessage = simpleMessage;
    }
}
