/*
 * Models the input for a nova offer request: outbound and inbound journey segments built from
 * legs, offer filters, a returnTrip flag, a type string, product and contract details, and sale
 * parameters. bookingId, nonBindingOffer and segmentBooking are set by no constructor and are
 * filled only by setters or from JSON. The constructors grow step by step from a segment alone to
 * segment, segmentInbound, offerFilters, returnTrip, type, productInfo and saleParameters, leaving
 * the rest at their defaults. Lists are stored by reference, so later changes to a caller's list
 * show up here. Fields of primitive type are never null, so NON_NULL never drops them.
 */
package com.bratatix.sdk.models.booking.providers.nova;

import com.bratatix.sdk.models.booking.SegmentBooking;
import com.bratatix.sdk.models.booking.UTCTimeString;
import com.bratatix.sdk.models.booking.providers.ProviderOfferInput;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NovaOfferInput extends ProviderOfferInput {

    private String bookingId;
    private NovaOffer nonBindingOffer;
    private SegmentBooking segmentBooking;
    private Segment segment;
    private Segment segmentInbound;
    /**
     * May be null, which drops "offerFilters" from the JSON, or empty, which writes [].
     */
    private List<OfferFilter> offerFilters;
    /**
     * Defaults to false and is always written, even for inputs that never set it. Nothing ties it
     * to segmentInbound, so a true flag with a null inbound segment is accepted.
     */
    private boolean returnTrip;
    private String type;
    private ProductInfo productInfo;
    private List<NovaSaleParameter> saleParameters;

    public NovaOfferInput() {
    }

    /**
     * Only segment is set; for example, new NovaOfferInput(seg) writes segment and
     * "returnTrip":false and no other field declared in this class.
     */
    public NovaOfferInput(Segment segment) {
        this.segment = segment;
    }

    public NovaOfferInput(Segment segment, List<OfferFilter> offerFilters) {
        this.segment = segment;
        this.offerFilters = offerFilters;
    }

    /**
     * Adds the inbound segment, trip flag and type to the two-argument form; productInfo and
     * saleParameters stay null.
     */
    public NovaOfferInput(Segment segment, Segment segmentInbound, List<OfferFilter> offerFilters, boolean returnTrip, String type) {
        this.segment = segment;
        this.segmentInbound = segmentInbound;
        this.offerFilters = offerFilters;
        this.returnTrip = returnTrip;
        this.type = type;
    }

    /**
     * The fullest form, yet it still leaves bookingId, nonBindingOffer and segmentBooking null.
     */
    public NovaOfferInput(Segment segment, Segment segmentInbound, List<OfferFilter> offerFilters, boolean returnTrip, String type, ProductInfo productInfo, List<NovaSaleParameter> saleParameters) {
        this.segment = segment;
        this.segmentInbound = segmentInbound;
        this.offerFilters = offerFilters;
        this.returnTrip = returnTrip;
        this.type = type;
        this.productInfo = productInfo;
        this.saleParameters = saleParameters;
    }

    public String getBookingId() {
        return bookingId;
    }

    public NovaOffer getNonBindingOffer() {
        return nonBindingOffer;
    }

    public List<OfferFilter> getOfferFilters() {
        return offerFilters;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public List<NovaSaleParameter> getSaleParameters() {
        return saleParameters;
    }

    public Segment getSegment() {
        return segment;
    }

    public SegmentBooking getSegmentBooking() {
        return segmentBooking;
    }

    public Segment getSegmentInbound() {
        return segmentInbound;
    }

    public String getType() {
        return type;
    }

    /**
     * The is prefix makes Jackson expose this as the returnTrip property, matching setReturnTrip.
     */
    public boolean isReturnTrip() {
        return returnTrip;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setNonBindingOffer(NovaOffer nonBindingOffer) {
        this.nonBindingOffer = nonBindingOffer;
    }

    public void setOfferFilters(List<OfferFilter> offerFilters) {
        this.offerFilters = offerFilters;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public void setReturnTrip(boolean returnTrip) {
        this.returnTrip = returnTrip;
    }

    public void setSaleParameters(List<NovaSaleParameter> saleParameters) {
        this.saleParameters = saleParameters;
    }

    public void setSegment(Segment segment) {
        this.segment = segment;
    }

    public void setSegmentBooking(SegmentBooking segmentBooking) {
        this.segmentBooking = segmentBooking;
    }

    public void setSegmentInbound(Segment segmentInbound) {
        this.segmentInbound = segmentInbound;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A count with a free-text unit. value defaults to 0 and is always written, so a Duration read
     * from JSON without value still writes "value":0. unit is never checked against any list.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Duration implements Serializable {
        private int value;
        private String unit;

        public Duration() {
        }

        public Duration(int value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        public String getUnit() {
            return unit;
        }

        public int getValue() {
            return value;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Its primitive fields have no unset state. A ProductInfo built with only a validity date
     * still writes didokStation 0, freePrice 0.0, newContract false and provisionLV 0, which looks
     * the same as values set to zero on purpose.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class ProductInfo implements Serializable {
        private String contractNumber;
        private int didokStation;
        /**
         * A float, so arithmetic on it rounds to float precision of about seven significant
         * digits; no currency is stored beside it.
         */
        private float freePrice;
        /**
         * Null unless set, and then left out of the JSON; when present, its value is still written
         * as 0 if never set.
         */
        private Duration minContractDuration;
        private boolean newContract;
        private int provisionLV;
        /**
         * validityTime and validityDate are plain strings; no format is checked or parsed here.
         */
        private String validityTime;
        private String validityDate;

        public ProductInfo() {
        }

        /**
         * Sets only validityDate. contractNumber, validityTime and minContractDuration stay null
         * and are omitted, while the primitives keep their zero or false defaults.
         */
        public ProductInfo(String validityDate) {
            this.validityDate = validityDate;
        }

        public String getContractNumber() {
            return contractNumber;
        }

        public int getDidokStation() {
            return didokStation;
        }

        public float getFreePrice() {
            return freePrice;
        }

        public Duration getMinContractDuration() {
            return minContractDuration;
        }

        public int getProvisionLV() {
            return provisionLV;
        }

        public String getValidityDate() {
            return validityDate;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public boolean isNewContract() {
            return newContract;
        }

        public void setContractNumber(String contractNumber) {
            this.contractNumber = contractNumber;
        }

        public void setDidokStation(int didokStation) {
            this.didokStation = didokStation;
        }

        public void setFreePrice(float freePrice) {
            this.freePrice = freePrice;
        }

        public void setMinContractDuration(Duration minContractDuration) {
            this.minContractDuration = minContractDuration;
        }

        public void setNewContract(boolean newContract) {
            this.newContract = newContract;
        }

        public void setProvisionLV(int provisionLV) {
            this.provisionLV = provisionLV;
        }

        public void setValidityDate(String validityDate) {
            this.validityDate = validityDate;
        }

        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }
    }

    /**
     * One bean serves several filter shapes, chosen by constructor: type alone, type with number,
     * type with path, or type with taxonomy and category. Fields the chosen constructor does not
     * set stay null and are omitted, except number, which as an int is always written. For
     * example, new OfferFilter(t, "p") writes type, path and "number":0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class OfferFilter implements Serializable {
        private String type;
        private int number;
        private String path;
        private String taxonomy;
        private String category;

        public OfferFilter() {
        }

        public OfferFilter(String type) {
            this.type = type;
        }

        /**
         * number has no unset value, so a filter built this way with 0 writes the same JSON as one
         * built without a number.
         */
        public OfferFilter(String type, int number) {
            this.type = type;
            this.number = number;
        }

        /**
         * Three Strings select this overload and two select the path one, so passing a taxonomy
         * with no category lands in path instead.
         */
        public OfferFilter(String type, String taxonomy, String category) {
            this.type = type;
            this.taxonomy = taxonomy;
            this.category = category;
        }

        public OfferFilter(String type, String path) {
            this.type = type;
            this.path = path;
        }

        public String getCategory() {
            return category;
        }

        public int getNumber() {
            return number;
        }

        public String getPath() {
            return path;
        }

        public String getTaxonomy() {
            return taxonomy;
        }

        public String getType() {
            return type;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setTaxonomy(String taxonomy) {
            this.taxonomy = taxonomy;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * A journey segment as an ordered list of legs. The list is stored by reference and may be
     * null or empty, and nothing checks that a leg's toStation equals the next leg's fromStation.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Segment implements Serializable {
        private List<Leg> legs;

        public Segment() {
        }

        public Segment(List<Leg> legs) {
            this.legs = legs;
        }

        public List<Leg> getLegs() {
            return legs;
        }

        public void setLegs(List<Leg> legs) {
            this.legs = legs;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public static class Leg implements Serializable {
            private String fromStation;
            private String toStation;
            private List<String> passlist;
            private String administrativeCode;
            private UTCTimeString departureTime;
            private UTCTimeString arrivalTime;
            private Transport transport;

            public Leg() {
            }

            /**
             * Three of the seven arguments are Strings and two are UTCTimeString, so swapped
             * neighbours such as departureTime and arrivalTime still compile.
             */
            public Leg(String fromStation, String toStation, List<String> passlist, String administrativeCode, UTCTimeString departureTime, UTCTimeString arrivalTime, Transport transport) {
                this.fromStation = fromStation;
                this.toStation = toStation;
                this.passlist = passlist;
                this.administrativeCode = administrativeCode;
                this.departureTime = departureTime;
                this.arrivalTime = arrivalTime;
                this.transport = transport;
            }

            public String getAdministrativeCode() {
                return administrativeCode;
            }

            public UTCTimeString getArrivalTime() {
                return arrivalTime;
            }

            public UTCTimeString getDepartureTime() {
                return departureTime;
            }

            public String getFromStation() {
                return fromStation;
            }

            public List<String> getPasslist() {
                return passlist;
            }

            public String getToStation() {
                return toStation;
            }

            public Transport getTransport() {
                return transport;
            }

            public void setAdministrativeCode(String administrativeCode) {
                this.administrativeCode = administrativeCode;
            }

            public void setArrivalTime(UTCTimeString arrivalTime) {
                this.arrivalTime = arrivalTime;
            }

            public void setDepartureTime(UTCTimeString departureTime) {
                this.departureTime = departureTime;
            }

            public void setFromStation(String fromStation) {
                this.fromStation = fromStation;
            }

            public void setPassList(List<String> passlist) {
                this.passlist = passlist;
            }

            public void setToStation(String toStation) {
                this.toStation = toStation;
            }

            public void setTransport(Transport transport) {
                this.transport = transport;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            @JsonInclude(JsonInclude.Include.NON_NULL)
            public static class Transport implements Serializable {
                private String type;
                private String vehicleNumber;
                private String code;

                public Transport() {
                }

                /**
                 * Sets only code; type and vehicleNumber stay null and are left out of written
                 * JSON.
                 */
                public Transport(String code) {
                    this.code = code;
                }

                public String getCode() {
                    return code;
                }

                public String getType() {
                    return type;
                }

                public String getVehicleNumber() {
                    return vehicleNumber;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setVehicleNumber(String vehicleNumber) {
                    this.vehicleNumber = vehicleNumber;
                }

            }
        }
    }

}
