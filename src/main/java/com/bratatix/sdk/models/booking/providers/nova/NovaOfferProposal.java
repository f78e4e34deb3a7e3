/*
 * Models an offer proposal as a tree of plain beans that Jackson fills from JSON and writes back
 * out. NovaOfferProposal holds a binding offer, a customer list and one Offer, and Offer branches
 * into validity area, usage, valuation, product factors and package details, down to stations,
 * zones and edges. Data enters through the implicit no-argument constructors and setters during
 * deserialization and leaves through the getters. Setters store the given references and getters
 * hand back the same ones, so nothing is copied or checked. The only logic is in the two toString
 * methods that build a short summary from a few Offer fields; no state is shared and no call order
 * is needed.
 */
package com.bratatix.sdk.models.booking.providers.nova;

import com.bratatix.sdk.models.booking.Price;
import com.bratatix.sdk.models.booking.UTCTimeString;
import com.bratatix.sdk.models.booking.providers.ProviderOfferProposal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown JSON keys on the top-level proposal are skipped rather than failing the read, and null
 * fields are left out when writing, so reading a proposal and writing it again drops any key this
 * class does not declare.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NovaOfferProposal extends ProviderOfferProposal {
  /**
   * Set independently of offer; nothing here ties the binding offer to the Offer below, so either
   * may be null while the other is present.
   */
  private NovaBindingOffer bindingOffer;
  /**
   * Holds the list reference as passed, so changes made through the caller's list or through
   * getCustomers show on this object; it stays null when the JSON has no such key.
   */
  private List<NovaCustomer> customers;
  /**
   * The only field toString reads; when it is null the whole proposal prints as an empty string.
   */
  private Offer offer;

  public NovaBindingOffer getBindingOffer() {
    return bindingOffer;
  }

  public List<NovaCustomer> getCustomers() {
    return customers;
  }

  public Offer getOffer() {
    return offer;
  }

  public void setBindingOffer(NovaBindingOffer bindingOffer) {
    this.bindingOffer = bindingOffer;
  }

  /**
   * Stores the list reference itself, not a copy; passing null clears the field and keeps the key
   * out of serialized output because of NON_NULL.
   */
  public void setCustomers(List<NovaCustomer> customers) {
    this.customers = customers;
  }

  public void setOffer(Offer offer) {
    this.offer = offer;
  }

  @Override
  public String toString() {
    // Delegates to Offer.toString, and returns "" rather than "null" for a proposal whose offer
    // was never set, so log lines stay blank instead of showing the word null.
    return offer != null ? offer.toString() : "";
  }

  /**
   * Nested classes do not pick up the outer class's Jackson annotations, so each one repeats them;
   * dropping them from a nested class makes unknown keys inside that object fail the read unless
   * the ObjectMapper itself turns that check off.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public static class Offer implements Serializable {
    /**
     * Root of the route and zone tree that says where the offer is valid; stays null when the JSON
     * has no such object.
     */
    private AreaOfValidity areaOfValidity;
    /**
     * Kept as the shared UTCTimeString type, while fareRatesDate below is plain text, so only this
     * one goes through that type's own handling.
     */
    private UTCTimeString availableUntil;
    /**
     * Primitive, so a missing key leaves it false, and NON_NULL never applies to primitives, so
     * false is always written out even if the JSON never had the key.
     */
    private boolean canBeCached;
    private boolean containsSwissPassCard;
    /**
     * Typed as Object, so Jackson fills it with its generic shapes such as a map, list, string,
     * number or boolean; callers must check the runtime type before casting, and Java
     * serialization fails if it holds something not Serializable.
     */
    private Object deductibleApplied;
    /**
     * Raw text with no parsing or format check here; any date arithmetic has to parse it first.
     */
    private String fareRatesDate;
    /**
     * Elements are untyped, so each one comes back as whatever generic shape Jackson picks for
     * that JSON value.
     */
    private List<Object> forReimbursement;
    /**
     * Third part of the toString summary, written after the journey type and before the product
     * number.
     */
    private String fqCode;
    private String id;
    private String journeyType;
    private Object maxDeductible;
    private Object minDeductible;
    /**
     * Like canBeCached, a missing key yields false and the value is always written out.
     */
    private boolean needsNewPhoto;
    /**
     * Each entry groups its own customers, messages and offer strings; list order follows the JSON
     * array.
     */
    private List<PackageDetails> packageDetails;
    private Price price;
    /**
     * Printed first by toString through its own toString, which shows only ticket type and class.
     */
    private ProductInfluenceFactors productInfluenceFactors;
    private String productNumber;
    /**
     * Untyped list like forReimbursement; elements need runtime type checks.
     */
    private List<Object> saleParameters;
    /**
     * Untyped value like the deductible fields; only a Serializable runtime type keeps Java
     * serialization of the offer working.
     */
    private Object totalReimbursement;
    private UseInfo useInfo;
    /**
     * Groups comfort, flexibility and relationship values as text, with one nested temporal
     * flexibility object.
     */
    private ValuationInfo valuationInfo;

    public AreaOfValidity getAreaOfValidity() {
      return areaOfValidity;
    }

    public UTCTimeString getAvailableUntil() {
      return availableUntil;
    }

    public Object getDeductibleApplied() {
      return deductibleApplied;
    }

    public String getFareRatesDate() {
      return fareRatesDate;
    }

    public List<Object> getForReimbursement() {
      return forReimbursement;
    }

    public String getFqCode() {
      return fqCode;
    }

    public String getId() {
      return id;
    }

    public String getJourneyType() {
      return journeyType;
    }

    public Object getMaxDeductible() {
      return maxDeductible;
    }

    public Object getMinDeductible() {
      return minDeductible;
    }

    public List<PackageDetails> getPackageDetails() {
      return packageDetails;
    }

    public Price getPrice() {
      return price;
    }

    public ProductInfluenceFactors getProductInfluenceFactors() {
      return productInfluenceFactors;
    }

    public String getProductNumber() {
      return productNumber;
    }

    public List<Object> getSaleParameters() {
      return saleParameters;
    }

    public Object getTotalReimbursement() {
      return totalReimbursement;
    }

    public UseInfo getUseInfo() {
      return useInfo;
    }

    public ValuationInfo getValuationInfo() {
      return valuationInfo;
    }

    /**
     * Jackson maps an is-prefixed boolean getter to the property without the prefix, so this reads
     * and writes the key canBeCached; renaming the method changes the JSON key.
     */
    public boolean isCanBeCached() {
      return canBeCached;
    }

    /**
     * Same naming rule as isCanBeCached: the JSON key is containsSwissPassCard.
     */
    public boolean isContainsSwissPassCard() {
      return containsSwissPassCard;
    }

    public boolean isNeedsNewPhoto() {
      return needsNewPhoto;
    }

    public void setAreaOfValidity(AreaOfValidity areaOfValidity) {
      this.areaOfValidity = areaOfValidity;
    }

    public void setAvailableUntil(UTCTimeString availableUntil) {
      this.availableUntil = availableUntil;
    }

    public void setCanBeCached(boolean canBeCached) {
      this.canBeCached = canBeCached;
    }

    public void setContainsSwissPassCard(boolean containsSwissPassCard) {
      this.containsSwissPassCard = containsSwissPassCard;
    }

    public void setDeductibleApplied(Object deductibleApplied) {
      this.deductibleApplied = deductibleApplied;
    }

    public void setFareRatesDate(String fareRatesDate) {
      this.fareRatesDate = fareRatesDate;
    }

    public void setForReimbursement(List<Object> forReimbursement) {
      this.forReimbursement = forReimbursement;
    }

    public void setFqCode(String fqCode) {
      this.fqCode = fqCode;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setJourneyType(String journeyType) {
      this.journeyType = journeyType;
    }

    public void setMaxDeductible(Object maxDeductible) {
      this.maxDeductible = maxDeductible;
    }

    public void setMinDeductible(Object minDeductible) {
      this.minDeductible = minDeductible;
    }

    public void setNeedsNewPhoto(boolean needsNewPhoto) {
      this.needsNewPhoto = needsNewPhoto;
    }

    public void setPackageDetails(List<PackageDetails> packageDetails) {
      this.packageDetails = packageDetails;
    }

    public void setPrice(Price price) {
      this.price = price;
    }

    public void setProductInfluenceFactors(ProductInfluenceFactors productInfluenceFactors) {
      this.productInfluenceFactors = productInfluenceFactors;
    }

    public void setProductNumber(String productNumber) {
      this.productNumber = productNumber;
    }

    public void setSaleParameters(List<Object> saleParameters) {
      this.saleParameters = saleParameters;
    }

    public void setTotalReimbursement(Object totalReimbursement) {
      this.totalReimbursement = totalReimbursement;
    }

    public void setUseInfo(UseInfo useInfo) {
      this.useInfo = useInfo;
    }

    public void setValuationInfo(ValuationInfo valuationInfo) {
      this.valuationInfo = valuationInfo;
    }

    @Override
    public String toString() {
      // Joins up to four parts, each non-null one followed by a space except the last. With ticket
      // type "T", ticket class "C", journey type "J", fqCode null and product number "P" the
      // result is "T C J P"; with product number null it ends in a trailing space, "T C J ", and
      // with all four null it is "".
      return (productInfluenceFactors != null ? productInfluenceFactors + " " : "")
              + (journeyType != null ? journeyType + " " : "")
              + (fqCode != null ? fqCode + " " : "")
              + (productNumber != null ? productNumber : "");
    }

    /**
     * Endpoint or route segment shared by WayIndication and TravelWayInfo; it is declared in
     * Offer, so both of those classes can name it directly.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class LocationInformation implements Serializable {
      private NovaLocalizedDescription description;
      private String segmentType;
      private String stationCode;

      public NovaLocalizedDescription getDescription() {
        return description;
      }

      public String getSegmentType() {
        return segmentType;
      }

      public String getStationCode() {
        return stationCode;
      }

      public void setDescription(NovaLocalizedDescription description) {
        this.description = description;
      }

      public void setSegmentType(String segmentType) {
        this.segmentType = segmentType;
      }

      public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
      }
    }

    /**
     * Carries a stretch-based view and a zone-based view of validity side by side, plus way
     * indications; each part is filled only if the JSON contains it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class AreaOfValidity implements Serializable {
      private String id;
      private ValidityStretchInfo validityStretchInfo;
      private ValidityZoneInfo validityZoneInfo;
      /**
       * Each entry gives a start, an end, the segments between them and a rate class, in JSON
       * array order.
       */
      private List<WayIndication> wayIndication;

      public String getId() {
        return id;
      }

      public ValidityStretchInfo getValidityStretchInfo() {
        return validityStretchInfo;
      }

      public ValidityZoneInfo getValidityZoneInfo() {
        return validityZoneInfo;
      }

      public List<WayIndication> getWayIndication() {
        return wayIndication;
      }

      public void setId(String id) {
        this.id = id;
      }

      public void setValidityStretchInfo(ValidityStretchInfo validityStretchInfo) {
        this.validityStretchInfo = validityStretchInfo;
      }

      public void setValidityZoneInfo(ValidityZoneInfo validityZoneInfo) {
        this.validityZoneInfo = validityZoneInfo;
      }

      public void setWayIndication(List<WayIndication> wayIndication) {
        this.wayIndication = wayIndication;
      }

      /**
       * One way through the network with start, end and segments, plus the connection metadata
       * type borrowed from ValidityStretchInfo.
       */
      @JsonIgnoreProperties(ignoreUnknown = true)
      @JsonInclude(JsonInclude.Include.NON_NULL)
      public static class TravelWayInfo implements Serializable {
        private LocationInformation from;
        /**
         * Qualified because MetaData is declared inside the sibling class ValidityStretchInfo;
         * both levels bind the same three-field shape.
         */
        private ValidityStretchInfo.MetaData metaData;
        private LocationInformation to;
        /**
         * Bound to the singular key travelRouteSegment, while WayIndication uses
         * travelRouteSegments, so the two lists come from different JSON keys and are not
         * interchangeable.
         */
        private List<LocationInformation> travelRouteSegment;

        public LocationInformation getFrom() {
          return from;
        }

        public ValidityStretchInfo.MetaData getMetaData() {
          return metaData;
        }

        public LocationInformation getTo() {
          return to;
        }

        public List<LocationInformation> getTravelRouteSegment() {
          return travelRouteSegment;
        }

        public void setFrom(LocationInformation from) {
          this.from = from;
        }

        public void setMetaData(ValidityStretchInfo.MetaData metaData) {
          this.metaData = metaData;
        }

        public void setTo(LocationInformation to) {
          this.to = to;
        }

        public void setTravelRouteSegment(List<LocationInformation> travelRouteSegment) {
          this.travelRouteSegment = travelRouteSegment;
        }
      }

      /**
       * Stretch-based validity: overall metadata, collective haul codes, tariffed distances and
       * the travel ways themselves.
       */
      @JsonIgnoreProperties(ignoreUnknown = true)
      @JsonInclude(JsonInclude.Include.NON_NULL)
      public static class ValidityStretchInfo implements Serializable {
        private MetaData metaData;
        /**
         * Each entry wraps a single code string; the list keeps JSON order.
         */
        private List<StretchCollectiveHaul> stretchCollectiveHaul;
        /**
         * Each distance links an id and an external connection reference to a tariffed route of
         * edges.
         */
        private List<TransportDistance> transportDistance;
        /**
         * Reaches back to the sibling TravelWayInfo class, whose own metadata uses MetaData from
         * this class.
         */
        private List<TravelWayInfo> travelWayInfo;

        public MetaData getMetaData() {
          return metaData;
        }

        public List<StretchCollectiveHaul> getStretchCollectiveHaul() {
          return stretchCollectiveHaul;
        }

        public List<TransportDistance> getTransportDistance() {
          return transportDistance;
        }

        public List<TravelWayInfo> getTravelWayInfo() {
          return travelWayInfo;
        }

        public void setMetaData(MetaData metaData) {
          this.metaData = metaData;
        }

        public void setStretchCollectiveHaul(List<StretchCollectiveHaul> stretchCollectiveHaul) {
          this.stretchCollectiveHaul = stretchCollectiveHaul;
        }

        public void setTransportDistance(List<TransportDistance> transportDistance) {
          this.transportDistance = transportDistance;
        }

        public void setTravelWayInfo(List<TravelWayInfo> travelWayInfo) {
          this.travelWayInfo = travelWayInfo;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public static class StretchCollectiveHaul implements Serializable {
          private String code;

          public String getCode() {
            return code;
          }

          public void setCode(String code) {
            this.code = code;
          }
        }

        /**
         * Ties an id and an external connection reference to one tariffed route; none of the three
         * is checked for presence.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public static class TransportDistance implements Serializable {
          private String externalConnectionReferenceId;
          private String id;
          private TariffedRoute tariffedRoute;

          public String getExternalConnectionReferenceId() {
            return externalConnectionReferenceId;
          }

          public String getId() {
            return id;
          }

          public TariffedRoute getTariffedRoute() {
            return tariffedRoute;
          }

          public void setExternalConnectionReferenceId(String externalConnectionReferenceId) {
            this.externalConnectionReferenceId = externalConnectionReferenceId;
          }

          public void setId(String id) {
            this.id = id;
          }

          public void setTariffedRoute(TariffedRoute tariffedRoute) {
            this.tariffedRoute = tariffedRoute;
          }

          /**
           * Edges and a travel period; the edges stay in JSON order and nothing here checks that
           * one edge's end matches the next one's start.
           */
          @JsonIgnoreProperties(ignoreUnknown = true)
          @JsonInclude(JsonInclude.Include.NON_NULL)
          public static class TariffedRoute implements Serializable {
            private List<Edge> edges;
            private TravelPeriod travelPeriod;

            public List<Edge> getEdges() {
              return edges;
            }

            public TravelPeriod getTravelPeriod() {
              return travelPeriod;
            }

            public void setEdges(List<Edge> edges) {
              this.edges = edges;
            }

            public void setTravelPeriod(TravelPeriod travelPeriod) {
              this.travelPeriod = travelPeriod;
            }

            /**
             * A code, its localized description and a value, all passed through as given.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            @JsonInclude(JsonInclude.Include.NON_NULL)
            public static class TravelPeriod implements Serializable {
              private String code;
              private NovaLocalizedDescription description;
              private String value;

              public String getCode() {
                return code;
              }

              public NovaLocalizedDescription getDescription() {
                return description;
              }

              public String getValue() {
                return value;
              }

              public void setCode(String code) {
                this.code = code;
              }

              public void setDescription(NovaLocalizedDescription description) {
                this.description = description;
              }

              public void setValue(String value) {
                this.value = value;
              }
            }

            /**
             * From and to are plain strings, not LocationInformation objects, so they carry no
             * description or segment type.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            @JsonInclude(JsonInclude.Include.NON_NULL)
            public static class Edge implements Serializable {
              private String from;
              private String to;
              private String transportationAvailableType;

              public String getFrom() {
                return from;
              }

              public String getTo() {
                return to;
              }

              public String getTransportationAvailableType() {
                return transportationAvailableType;
              }

              public void setFrom(String from) {
                this.from = from;
              }

              public void setTo(String to) {
                this.to = to;
              }

              public void setTransportationAvailableType(String transportationAvailableType) {
                this.transportationAvailableType = transportationAvailableType;
              }
            }
          }
        }

        /**
         * All three counts are held as text, so comparing or summing them needs parsing first; a
         * missing key leaves the field null.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public static class MetaData implements Serializable {
          private String fastestTravelPeriod;
          private String minNumberOfChanges;
          private String numberOfConnections;

          public String getFastestTravelPeriod() {
            return fastestTravelPeriod;
          }

          public String getMinNumberOfChanges() {
            return minNumberOfChanges;
          }

          public String getNumberOfConnections() {
            return numberOfConnections;
          }

          public void setFastestTravelPeriod(String fastestTravelPeriod) {
            this.fastestTravelPeriod = fastestTravelPeriod;
          }

          public void setMinNumberOfChanges(String minNumberOfChanges) {
            this.minNumberOfChanges = minNumberOfChanges;
          }

          public void setNumberOfConnections(String numberOfConnections) {
            this.numberOfConnections = numberOfConnections;
          }
        }
      }

      /**
       * Zone-based validity as a list of bundles, each with its own tariff owner and zone list.
       */
      @JsonIgnoreProperties(ignoreUnknown = true)
      @JsonInclude(JsonInclude.Include.NON_NULL)
      public static class ValidityZoneInfo implements Serializable {
        private List<ZoneBundle> zoneBundles;

        public List<ZoneBundle> getZoneBundles() {
          return zoneBundles;
        }

        public void setZoneBundles(List<ZoneBundle> zoneBundles) {
          this.zoneBundles = zoneBundles;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public static class ZoneBundle implements Serializable {
          /**
           * Text flag or list kept as a string with no parsing here.
           */
          private String allZones;
          private String compulsoryZonesBundle;
          private NovaLocalizedDescription description;
          private String driveType;
          /**
           * Bound to the key novaZoneTariffCode, which matches the field and getter name exactly.
           */
          private String novaZoneTariffCode;
          private String tariffOwner;
          private List<ZoneInfo> zones;

          public String getAllZones() {
            return allZones;
          }

          public String getCompulsoryZonesBundle() {
            return compulsoryZonesBundle;
          }

          public NovaLocalizedDescription getDescription() {
            return description;
          }

          public String getDriveType() {
            return driveType;
          }

          public String getNovaZoneTariffCode() {
            return novaZoneTariffCode;
          }

          public String getTariffOwner() {
            return tariffOwner;
          }

          public List<ZoneInfo> getZones() {
            return zones;
          }

          public void setAllZones(String allZones) {
            this.allZones = allZones;
          }

          public void setCompulsoryZonesBundle(String compulsoryZonesBundle) {
            this.compulsoryZonesBundle = compulsoryZonesBundle;
          }

          public void setDescription(NovaLocalizedDescription description) {
            this.description = description;
          }

          public void setDriveType(String driveType) {
            this.driveType = driveType;
          }

          public void setNovaZoneTariffCode(String novaZoneTariffCode) {
            this.novaZoneTariffCode = novaZoneTariffCode;
          }

          public void setTariffOwner(String tariffOwner) {
            this.tariffOwner = tariffOwner;
          }

          public void setZones(List<ZoneInfo> zones) {
            this.zones = zones;
          }

          /**
           * A single zone with code, plain-text description, owner and local-network marker;
           * unlike most nested classes its description is a String, not a localized description.
           */
          @JsonIgnoreProperties(ignoreUnknown = true)
          @JsonInclude(JsonInclude.Include.NON_NULL)
          public static class ZoneInfo implements Serializable {
            private String code;
            private String description;
            /**
             * A string, not a boolean, so Jackson keeps whatever text the JSON carries and a
             * missing key gives null, not false.
             */
            private String isLocalNetwork;
            private String owner;

            public String getCode() {
              return code;
            }

            public String getDescription() {
              return description;
            }

            /**
             * Because the field is a String, the is in the name is part of the key and Jackson
             * binds it as isLocalNetwork.
             */
            public String getIsLocalNetwork() {
              return isLocalNetwork;
            }

            public String getOwner() {
              return owner;
            }

            public void setCode(String code) {
              this.code = code;
            }

            public void setDescription(String description) {
              this.description = description;
            }

            public void setIsLocalNetwork(String isLocalNetwork) {
              this.isLocalNetwork = isLocalNetwork;
            }

            public void setOwner(String owner) {
              this.owner = owner;
            }
          }
        }
      }

      /**
       * Start, end, route segments and a rate class; rateClass is text with no check against any
       * list of known values.
       */
      @JsonIgnoreProperties(ignoreUnknown = true)
      @JsonInclude(JsonInclude.Include.NON_NULL)
      public static class WayIndication implements Serializable {
        private LocationInformation from;
        private String rateClass;
        private LocationInformation to;
        private List<LocationInformation> travelRouteSegments;

        public LocationInformation getFrom() {
          return from;
        }

        public String getRateClass() {
          return rateClass;
        }

        public LocationInformation getTo() {
          return to;
        }

        public List<LocationInformation> getTravelRouteSegments() {
          return travelRouteSegments;
        }

        public void setFrom(LocationInformation from) {
          this.from = from;
        }

        public void setRateClass(String rateClass) {
          this.rateClass = rateClass;
        }

        public void setTo(LocationInformation to) {
          this.to = to;
        }

        public void setTravelRouteSegments(List<LocationInformation> travelRouteSegments) {
          this.travelRouteSegments = travelRouteSegments;
        }
      }
    }

    /**
     * One package of the offer: a condition, its customers, messages and related offer strings,
     * all optional.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class PackageDetails implements Serializable {
      private String condition;
      /**
       * Same customer type as the proposal's top-level list; nothing links the two lists or checks
       * that they agree.
       */
      private List<NovaCustomer> customers;
      private String id;
      private List<String> message;
      /**
       * Plain strings, so any lookup of the related offers they name must happen outside this
       * class.
       */
      private List<String> offers;

      public String getCondition() {
        return condition;
      }

      public List<NovaCustomer> getCustomers() {
        return customers;
      }

      public String getId() {
        return id;
      }

      public List<String> getMessage() {
        return message;
      }

      public List<String> getOffers() {
        return offers;
      }

      public void setCondition(String condition) {
        this.condition = condition;
      }

      public void setCustomers(List<NovaCustomer> customers) {
        this.customers = customers;
      }

      public void setId(String id) {
        this.id = id;
      }

      public void setMessage(List<String> message) {
        this.message = message;
      }

      public void setOffers(List<String> offers) {
        this.offers = offers;
      }
    }

    /**
     * Four text values plus one nested object; all are passed through without validation.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class ValuationInfo implements Serializable {
      private String comfort;
      private String partOffer;
      private String spatialFlexibility;
      private TemporalFlexibility temporalFlexibility;
      private String travelingRelationship;

      public String getComfort() {
        return comfort;
      }

      public String getPartOffer() {
        return partOffer;
      }

      public String getSpatialFlexibility() {
        return spatialFlexibility;
      }

      public TemporalFlexibility getTemporalFlexibility() {
        return temporalFlexibility;
      }

      public String getTravelingRelationship() {
        return travelingRelationship;
      }

      public void setComfort(String comfort) {
        this.comfort = comfort;
      }

      public void setPartOffer(String partOffer) {
        this.partOffer = partOffer;
      }

      public void setSpatialFlexibility(String spatialFlexibility) {
        this.spatialFlexibility = spatialFlexibility;
      }

      public void setTemporalFlexibility(TemporalFlexibility temporalFlexibility) {
        this.temporalFlexibility = temporalFlexibility;
      }

      public void setTravelingRelationship(String travelingRelationship) {
        this.travelingRelationship = travelingRelationship;
      }

      /**
       * Time restrictions and zone drive type as plain text.
       */
      @JsonIgnoreProperties(ignoreUnknown = true)
      @JsonInclude(JsonInclude.Include.NON_NULL)
      public static class TemporalFlexibility implements Serializable {
        private String timeRestrictions;
        private String zoneDriveType;

        public String getTimeRestrictions() {
          return timeRestrictions;
        }

        public String getZoneDriveType() {
          return zoneDriveType;
        }

        public void setTimeRestrictions(String timeRestrictions) {
          this.timeRestrictions = timeRestrictions;
        }

        public void setZoneDriveType(String zoneDriveType) {
          this.zoneDriveType = zoneDriveType;
        }
      }
    }

    /**
     * Product attributes; only ticket type and class appear in the summary.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class ProductInfluenceFactors implements Serializable {
      private CustomerSegment customerSegment;
      /**
       * Bound to the JSON key fahrArt as spelled; renaming the field or its accessors would change
       * that key.
       */
      private String fahrArt;
      private String ticketClass;
      private String ticketType;
      private Validity validity;

      public CustomerSegment getCustomerSegment() {
        return customerSegment;
      }

      public String getFahrArt() {
        return fahrArt;
      }

      public String getTicketClass() {
        return ticketClass;
      }

      public String getTicketType() {
        return ticketType;
      }

      public Validity getValidity() {
        return validity;
      }

      public void setCustomerSegment(CustomerSegment customerSegment) {
        this.customerSegment = customerSegment;
      }

      public void setFahrArt(String fahrArt) {
        this.fahrArt = fahrArt;
      }

      public void setTicketClass(String ticketClass) {
        this.ticketClass = ticketClass;
      }

      public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
      }

      public void setValidity(Validity validity) {
        this.validity = validity;
      }

      @Override
      public String toString() {
        // With ticket type "T" and class "C" this yields "T C"; with only the type set it yields
        // "T " with a trailing space, which Offer.toString then follows with its own space, giving
        // a double space.
        return (ticketType != null ? ticketType + " " : "") + (ticketClass != null ? ticketClass : "");
      }

      @JsonIgnoreProperties(ignoreUnknown = true)
      @JsonInclude(JsonInclude.Include.NON_NULL)
      public static class Validity implements Serializable {
        private NovaLocalizedDescription description;
        private String value;
        private String valueCode;
      }

      /**
       * Segment code with its localized description.
       */
      @JsonIgnoreProperties(ignoreUnknown = true)
      @JsonInclude(JsonInclude.Include.NON_NULL)
      public static class CustomerSegment implements Serializable {
        private NovaLocalizedDescription description;
        private String segmentCode;

        public NovaLocalizedDescription getDescription() {
          return description;
        }

        public String getSegmentCode() {
          return segmentCode;
        }

        public void setDescription(NovaLocalizedDescription description) {
          this.description = description;
        }

        public void setSegmentCode(String segmentCode) {
          this.segmentCode = segmentCode;
        }
      }
    }

    /**
     * When and how the offer can be used: connections, first day, presale deadline, tariff level
     * and usage period.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class UseInfo implements Serializable {
      /**
       * Each connection has start and end times as UTCTimeString and stations as plain strings.
       */
      private List<Connection> connections;
      /**
       * Raw text like fareRatesDate; no parsing here.
       */
      private String firstDayOfUse;
      private PresaleDeadline presaleDeadline;
      private TariffLevel tariffLevel;
      private UsagePeriod usagePeriod;

      public List<Connection> getConnections() {
        return connections;
      }

      public String getFirstDayOfUse() {
        return firstDayOfUse;
      }

      public PresaleDeadline getPresaleDeadline() {
        return presaleDeadline;
      }

      public TariffLevel getTariffLevel() {
        return tariffLevel;
      }

      public UsagePeriod getUsagePeriod() {
        return usagePeriod;
      }

      public void setConnections(List<Connection> connections) {
        this.connections = connections;
      }

      public void setFirstDayOfUse(String firstDayOfUse) {
        this.firstDayOfUse = firstDayOfUse;
      }

      public void setPresaleDeadline(PresaleDeadline presaleDeadline) {
        this.presaleDeadline = presaleDeadline;
      }

      public void setTariffLevel(TariffLevel tariffLevel) {
        this.tariffLevel = tariffLevel;
      }

      public void setUsagePeriod(UsagePeriod usagePeriod) {
        this.usagePeriod = usagePeriod;
      }

      /**
       * Two parallel views of the same use period, each filled only if present in the JSON.
       */
      @JsonIgnoreProperties(ignoreUnknown = true)
      @JsonInclude(JsonInclude.Include.NON_NULL)
      public static class UsagePeriod implements Serializable {
        private IdentifiablePeriod identifiablePeriod;
        private TariffablePeriod tariffablePeriod;

        public IdentifiablePeriod getIdentifiablePeriod() {
          return identifiablePeriod;
        }

        public TariffablePeriod getTariffablePeriod() {
          return tariffablePeriod;
        }

        public void setIdentifiablePeriod(IdentifiablePeriod identifiablePeriod) {
          this.identifiablePeriod = identifiablePeriod;
        }

        public void setTariffablePeriod(TariffablePeriod tariffablePeriod) {
          this.tariffablePeriod = tariffablePeriod;
        }

        /**
         * Date and time kept as four separate strings, so building a point in time means joining
         * and parsing them.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public static class IdentifiablePeriod implements Serializable {
          private String fromDate;
          private String fromTime;
          private String toDate;
          private String toTime;

          public String getFromDate() {
            return fromDate;
          }

          public String getFromTime() {
            return fromTime;
          }

          public String getToDate() {
            return toDate;
          }

          public String getToTime() {
            return toTime;
          }

          public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
          }

          public void setFromTime(String fromTime) {
            this.fromTime = fromTime;
          }

          public void setToDate(String toDate) {
            this.toDate = toDate;
          }

          public void setToTime(String toTime) {
            this.toTime = toTime;
          }
        }

        /**
         * Unlike IdentifiablePeriod, both ends use UTCTimeString rather than split date and time
         * text.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public static class TariffablePeriod implements Serializable {
          private UTCTimeString from;
          private UTCTimeString to;

          public UTCTimeString getFrom() {
            return from;
          }

          public UTCTimeString getTo() {
            return to;
          }

          public void setFrom(UTCTimeString from) {
            this.from = from;
          }

          public void setTo(UTCTimeString to) {
            this.to = to;
          }
        }
      }

      /**
       * One leg with start and end stations, times and vehicle code and number; nothing checks
       * that startTime comes before endTime.
       */
      @JsonIgnoreProperties(ignoreUnknown = true)
      @JsonInclude(JsonInclude.Include.NON_NULL)
      public static class Connection implements Serializable {
        private UTCTimeString endTime;
        private String from;
        private UTCTimeString startTime;
        private String to;
        private String vehicleCode;
        private String vehicleNumber;

        public UTCTimeString getEndTime() {
          return endTime;
        }

        public String getFrom() {
          return from;
        }

        public UTCTimeString getStartTime() {
          return startTime;
        }

        public String getTo() {
          return to;
        }

        public String getVehicleCode() {
          return vehicleCode;
        }

        public String getVehicleNumber() {
          return vehicleNumber;
        }

        public void setEndTime(UTCTimeString endTime) {
          this.endTime = endTime;
        }

        public void setFrom(String from) {
          this.from = from;
        }

        public void setStartTime(UTCTimeString startTime) {
          this.startTime = startTime;
        }

        public void setTo(String to) {
          this.to = to;
        }

        public void setVehicleCode(String vehicleCode) {
          this.vehicleCode = vehicleCode;
        }

        public void setVehicleNumber(String vehicleNumber) {
          this.vehicleNumber = vehicleNumber;
        }
      }

      /**
       * A value with its unit code and localized description; the value stays text, so using it as
       * a number means parsing it together with the unit.
       */
      @JsonIgnoreProperties(ignoreUnknown = true)
      @JsonInclude(JsonInclude.Include.NON_NULL)
      public static class PresaleDeadline implements Serializable {
        private NovaLocalizedDescription description;
        private String unitCode;
        private String value;

        public NovaLocalizedDescription getDescription() {
          return description;
        }

        public String getUnitCode() {
          return unitCode;
        }

        public String getValue() {
          return value;
        }

        public void setDescription(NovaLocalizedDescription description) {
          this.description = description;
        }

        public void setUnitCode(String unitCode) {
          this.unitCode = unitCode;
        }

        public void setValue(String value) {
          this.value = value;
        }
      }

      @JsonIgnoreProperties(ignoreUnknown = true)
      @JsonInclude(JsonInclude.Include.NON_NULL)
      public static class TariffLevel implements Serializable {
        /**
         * Count held as text, so treat it as a number only after parsing; a missing key gives
         * null, not zero.
         */
        private String numberOfTariffZones;
        private NovaLocalizedDescription tariffLevelText;

        public String getNumberOfTariffZones() {
          return numberOfTariffZones;
        }

        public NovaLocalizedDescription getTariffLevelText() {
          return tariffLevelText;
        }

        public void setNumberOfTariffZones(String numberOfTariffZones) {
          this.numberOfTariffZones = numberOfTariffZones;
        }

        public void setTariffLevelText(NovaLocalizedDescription tariffLevelText) {
          this.tariffLevelText = tariffLevelText;
        }
      }
    }
  }
}
