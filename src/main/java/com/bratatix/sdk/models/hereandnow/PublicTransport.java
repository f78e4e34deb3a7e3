/*
 * A nearby public transport stop, read from JSON by Jackson, which ignores unknown fields.
 * PublicTransport extends NearByTransport and keeps the stop's details in a PublicTransportInfo
 * held in properties. getTransportType picks one TransportType from the stop's served vehicle
 * types using APITypeMapper.VEHICLE_TYPE_MAP. Setting the departure list links each
 * NextDepartureInfo back to its stop. The nested OperatorServingStop and RouteServingStop hold
 * operator and route ids and names.
 */
package com.bratatix.sdk.models.hereandnow;

import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.utils.helpers.APITypeMapper;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A model for a public transport stop nearby the user's location.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PublicTransport extends NearByTransport {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PublicTransportInfo implements INearbyTransportDetails, Serializable {

        private Geometry geometry;

        private String name;

        @JsonProperty("next_departures")
        private List<NextDepartureInfo> nextDeparturesInfo;

        @JsonProperty("onestop_id")
        private String oneStopId;

        @JsonProperty("operators_service_stop")
        private List<OperatorServingStop> operatorServingStops;

        @JsonProperty("parent_stop_onestop_id")
        private String parentOneStopId;

        @JsonProperty("routes_serving_stop")
        private List<RouteServingStop> routeServingStops;

        @JsonProperty("served_by_vehicle_types")
        private List<String> serviceTypes;

        private String timezone;

        public List<NextDepartureInfo> getNextDeparturesInfo() {

            // A null field gives a new empty list on each call, so callers can iterate without a
            // null check. Items added to that returned list are not stored in the stop.
            return nextDeparturesInfo != null ? nextDeparturesInfo : new ArrayList<>();
        }

        /**
         * Each departure gets a back-reference to this stop, so the list must be set after the
         * stop object exists. A null list is stored as is and no back-references are set.
         */
        public void setNextDeparturesInfo(List<NextDepartureInfo> nextDeparturesInfo) {
            this.nextDeparturesInfo = nextDeparturesInfo;
            // Stops here so the loop never runs over a null list.
            if (nextDeparturesInfo == null) {
                return;
            }
            for (NextDepartureInfo nearbyDepartures : nextDeparturesInfo) {
                // Setting a list again overwrites each departure's stop reference with this same
                // object.
                nearbyDepartures.setStopInfo(this);
            }
        }

        public Geometry getGeometry() {
            return geometry;
        }

        public String getName() {
            return name;
        }

        public String getOneStopId() {
            return oneStopId;
        }

        /**
         * This getter and the ones below return the field as stored, so they give null when the
         * JSON had no such key. Only getNextDeparturesInfo differs.
         */
        public List<OperatorServingStop> getOperatorServingStops() {
            return operatorServingStops;
        }

        public String getParentOneStopId() {
            return parentOneStopId;
        }

        public List<RouteServingStop> getRouteServingStops() {
            return routeServingStops;
        }

        public List<String> getServiceTypes() {
            return serviceTypes;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setGeometry(Geometry geometry) {
            this.geometry = geometry;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOneStopId(String oneStopId) {
            this.oneStopId = oneStopId;
        }

        public void setOperatorServingStops(List<OperatorServingStop> operatorServingStops) {
            this.operatorServingStops = operatorServingStops;
        }

        public void setRouteServingStops(List<RouteServingStop> routeServingStops) {
            this.routeServingStops = routeServingStops;
        }

        public void setServiceTypes(List<String> serviceTypes) {
            this.serviceTypes = serviceTypes;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }
    }

    /**
     * Must be set before getTransportType is called, because that method dereferences it without a
     * null check.
     */
    private PublicTransportInfo properties;

    // Train wins over any other served type; otherwise the last mapped type is used.
    @Override
    public TransportType getTransportType() {
        List<String> serviceTypes = properties.getServiceTypes();
        TransportType type = null;
        // A null or empty list skips the loop and returns null.
        if (serviceTypes != null && serviceTypes.size() > 0) {
            for (String serviceType : serviceTypes) {
                // Returns at the first entry that maps to train, so later entries are never looked
                // at.
                if (serviceType != null && APITypeMapper.VEHICLE_TYPE_MAP.get(serviceType) == TransportType.train)
                    return TransportType.train;
                // Null entries, and entries with no mapping, leave type unchanged. For example,
                // entries mapping to A, then nothing, then B yield B. A list where nothing maps
                // yields null.
                if (serviceType != null && APITypeMapper.VEHICLE_TYPE_MAP.get(serviceType) != null)
                    type = APITypeMapper.VEHICLE_TYPE_MAP.get(serviceType);
            }
        }
        return type;
    }

    @Override
    public PublicTransportInfo getProperties() {
        return properties;
    }

    public void setProperties(PublicTransportInfo properties) {
        this.properties = properties;
    }

    /**
     * One entry of "operators_service_stop", pairing an operator's id with its name.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OperatorServingStop implements Serializable {
        @JsonProperty("operator_onestop_id")
        private String operatorId;

        @JsonProperty("operator_name")
        private String operatorName;

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }
    }

    /**
     * One entry of "routes_serving_stop": a route's id and name, plus the operator that runs it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RouteServingStop implements Serializable {
        @JsonProperty("operator_onestop_id")
        private String operatorId;

        @JsonProperty("operator_name")
        private String operatorName;

        @JsonProperty("route_onestop_id")
        private String routeId;

        @JsonProperty("route_name")
        private String routeName;

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getRouteId() {
            return routeId;
        }

        public String getRouteName() {
            return routeName;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setRouteId(String routeId) {
            this.routeId = routeId;
        }

        public void setRouteName(String routeName) {
            this.routeName = routeName;
        }
    }
}
