/*
 * Jackson model of a Nova booking confirmation. It extends ProviderBookingConfirmation with a
 * confirmation code, three NovaBindingOffer slots, a NovaOffer carrying the request and proposal
 * pair, and a printed ticket. PrintedTicket links an offer to a Receipt: the Receipt's
 * PrintAttribute list holds the individual printable values, and its TicketType gives localized
 * names. All types are plain mutable beans: fields start null, unknown keys are ignored on read,
 * and null fields are left out on write, so a partly filled confirmation round-trips without the
 * missing parts.
 */
package com.bratatix.sdk.models.booking.providers.nova;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.bratatix.sdk.models.booking.Price;
import com.bratatix.sdk.models.booking.providers.ProviderBookingConfirmation;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NovaBookingConfirmation extends ProviderBookingConfirmation {
  /**
   * bindingOffer, confirmedTicket and purchasedOffer share the NovaBindingOffer type, so the JSON
   * may carry similar offer data up to three times; each slot is read and written on its own, and
   * none is derived from another.
   */
  private NovaBindingOffer bindingOffer;
  /**
   * A plain string; nothing here checks its format or that it is present, so callers must handle a
   * confirmation without a code.
   */
  private String confirmationCode;
  private NovaBindingOffer confirmedTicket;
  /**
   * Typed as NovaOffer, which carries both a NovaOfferRequest and a NovaOfferProposal, unlike the
   * binding slots that hold NovaBindingOffer.
   */
  private NovaOffer nonBindingOffer;
  private PrintedTicket printedTicket;
  private NovaBindingOffer purchasedOffer;

  public NovaBindingOffer getBindingOffer() {
    return bindingOffer;
  }

  public String getConfirmationCode() {
    return confirmationCode;
  }

  public NovaBindingOffer getConfirmedTicket() {
    return confirmedTicket;
  }

  public NovaOffer getNonBindingOffer() {
    return nonBindingOffer;
  }

  public PrintedTicket getPrintedTicket() {
    return printedTicket;
  }

  public NovaBindingOffer getPurchasedOffer() {
    return purchasedOffer;
  }

  public void setBindingOffer(NovaBindingOffer bindingOffer) {
    this.bindingOffer = bindingOffer;
  }

  public void setConfirmationCode(String confirmationCode) {
    this.confirmationCode = confirmationCode;
  }

  public void setConfirmedTicket(NovaBindingOffer confirmedTicket) {
    this.confirmedTicket = confirmedTicket;
  }

  public void setNonBindingOffer(NovaOffer nonBindingOffer) {
    this.nonBindingOffer = nonBindingOffer;
  }

  public void setPrintedTicket(PrintedTicket printedTicket) {
    this.printedTicket = printedTicket;
  }

  public void setPurchasedOffer(NovaBindingOffer purchasedOffer) {
    this.purchasedOffer = purchasedOffer;
  }

  /**
   * Binds a NovaBindingOffer to its Receipt. Either part may be null, and the JSON output then
   * contains only the part that is set.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public static class PrintedTicket implements Serializable {
    private NovaBindingOffer offer;
    private Receipt receipt;

    public NovaBindingOffer getOffer() {
      return offer;
    }

    public Receipt getReceipt() {
      return receipt;
    }

    public void setOffer(NovaBindingOffer offer) {
      this.offer = offer;
    }

    public void setReceipt(Receipt receipt) {
      this.receipt = receipt;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Receipt implements Serializable {
      private String id;
      /**
       * Order follows the JSON array, so code that walks the list sees attributes in the order
       * they were received. The setter keeps the list it is given rather than a copy.
       */
      private List<PrintAttribute> printAttributes;
      private String productNumber;
      private TicketType ticketType;
      private String type;

      public String getId() {
        return id;
      }

      public List<PrintAttribute> getPrintAttributes() {
        return printAttributes;
      }

      public String getProductNumber() {
        return productNumber;
      }

      public TicketType getTicketType() {
        return ticketType;
      }

      public String getType() {
        return type;
      }

      public void setId(String id) {
        this.id = id;
      }

      public void setPrintAttributes(List<PrintAttribute> printAttributes) {
        this.printAttributes = printAttributes;
      }

      public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
      }

      public void setTicketType(TicketType ticketType) {
        this.ticketType = ticketType;
      }

      public void setType(String type) {
        this.type = type;
      }

      @JsonIgnoreProperties(ignoreUnknown = true)
      @JsonInclude(JsonInclude.Include.NON_NULL)
      public static class PrintAttribute implements Serializable {
        /**
         * binary, date, decimalValue, intValue and time all arrive as strings, so no parsing,
         * rounding or range check happens here; for example a decimalValue of "12.50" stays
         * exactly that text until a caller converts it.
         */
        private String binary;
        private String date;
        private String decimalValue;
        private String intValue;
        private String key;
        private NovaLocalizedDescription label;
        private NovaLocalizedDescription localizedText;
        private Price price;
        private String text;
        private String time;
        /**
         * Reuses the TravelWayInfo and WayIndication types from
         * NovaOfferProposal.Offer.AreaOfValidity, so printed route details share their shape with
         * an offer's validity area.
         */
        private List<NovaOfferProposal.Offer.AreaOfValidity.TravelWayInfo> travelWayInfo;
        private String type;
        private List<NovaOfferProposal.Offer.AreaOfValidity.WayIndication> wayIndication;

        public String getBinary() {
          return binary;
        }

        public String getDate() {
          return date;
        }

        public String getDecimalValue() {
          return decimalValue;
        }

        public String getIntValue() {
          return intValue;
        }

        public String getKey() {
          return key;
        }

        public NovaLocalizedDescription getLabel() {
          return label;
        }

        public NovaLocalizedDescription getLocalizedText() {
          return localizedText;
        }

        public Price getPrice() {
          return price;
        }

        public String getText() {
          return text;
        }

        public String getTime() {
          return time;
        }

        public List<NovaOfferProposal.Offer.AreaOfValidity.TravelWayInfo> getTravelWayInfo() {
          return travelWayInfo;
        }

        public String getType() {
          return type;
        }

        public List<NovaOfferProposal.Offer.AreaOfValidity.WayIndication> getWayIndication() {
          return wayIndication;
        }

        public void setBinary(String binary) {
          this.binary = binary;
        }

        public void setDate(String date) {
          this.date = date;
        }

        public void setDecimalValue(String decimalValue) {
          this.decimalValue = decimalValue;
        }

        public void setIntValue(String intValue) {
          this.intValue = intValue;
        }

        public void setKey(String key) {
          this.key = key;
        }

        public void setLabel(NovaLocalizedDescription label) {
          this.label = label;
        }

        public void setLocalizedText(NovaLocalizedDescription localizedText) {
          this.localizedText = localizedText;
        }

        public void setPrice(Price price) {
          this.price = price;
        }

        public void setText(String text) {
          this.text = text;
        }

        public void setTime(String time) {
          this.time = time;
        }

        public void setTravelWayInfo(
            List<NovaOfferProposal.Offer.AreaOfValidity.TravelWayInfo> travelWayInfo) {
          this.travelWayInfo = travelWayInfo;
        }

        public void setType(String type) {
          this.type = type;
        }

        public void setWayIndication(
            List<NovaOfferProposal.Offer.AreaOfValidity.WayIndication> wayIndication) {
          this.wayIndication = wayIndication;
        }
      }

      /**
       * Carries a code plus three separate NovaLocalizedDescription texts. Each is its own object,
       * and any of them, or any language inside one, may be null.
       */
      @JsonIgnoreProperties(ignoreUnknown = true)
      @JsonInclude(JsonInclude.Include.NON_NULL)
      public static class TicketType implements Serializable {
        private String code;
        private NovaLocalizedDescription description;
        private NovaLocalizedDescription descriptionEdition;
        private NovaLocalizedDescription descriptionScreen;

        public String getCode() {
          return code;
        }

        public NovaLocalizedDescription getDescription() {
          return description;
        }

        public NovaLocalizedDescription getDescriptionEdition() {
          return descriptionEdition;
        }

        public NovaLocalizedDescription getDescriptionScreen() {
          return descriptionScreen;
        }

        public void setCode(String code) {
          this.code = code;
        }

        public void setDescription(NovaLocalizedDescription description) {
          this.description = description;
        }

        public void setDescriptionEdition(NovaLocalizedDescription descriptionEdition) {
          this.descriptionEdition = descriptionEdition;
        }

        public void setDescriptionScreen(NovaLocalizedDescription descriptionScreen) {
          this.descriptionScreen = descriptionScreen;
        }
      }
    }
  }
}
