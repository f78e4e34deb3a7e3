/*
 * Holds one Nova binding offer as a Jackson data model. The top-level fields describe the offer,
 * and the nested SellerInformation, PaymentInformation and OfferType classes give structure to the
 * seller, payment and offer-type parts. Validity area, influence factors and use info reuse nested
 * types from NovaOfferProposal.Offer, so this offer's JSON shape is tied to that class. There is
 * no logic beyond getters and setters: every field starts null, unknown JSON keys are ignored on
 * read, and null fields are dropped on write.
 */
package com.bratatix.sdk.models.booking.providers.nova;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.bratatix.sdk.models.booking.Price;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NovaBindingOffer implements Serializable {
  /**
   * Typed with NovaOfferProposal.Offer.AreaOfValidity, so any change to that nested class also
   * changes the JSON accepted and written here.
   */
  private NovaOfferProposal.Offer.AreaOfValidity areaOfValidity;
  /**
   * Time values such as creationTime, generationRandomDate and validUntil are kept as raw strings,
   * so no format check or time-zone handling happens in this class; comparing them needs parsing
   * by the caller.
   */
  private String creationTime;
  private String dataReleaseId;
  private String generationRandomDate;
  private String id;
  private OfferType offerType;
  /**
   * The setter stores the given list, not a copy, so later changes to the caller's list show up in
   * this offer; it is null when absent from the JSON or never set.
   */
  private List<PaymentInformation> paymentInformations;
  /**
   * For Java serialization of this object to succeed, Price and every other non-transient field
   * type must also be Serializable.
   */
  private Price price;
  private NovaOfferProposal.Offer.ProductInfluenceFactors productInfluenceFactors;
  private String productNumber;
  private String reference;
  /**
   * Holds NovaSaleParameter entries in the order Jackson read them from the JSON array; the list
   * may be null, empty or hold duplicates, as nothing here checks it.
   */
  private List<NovaSaleParameter> saleParameters;
  private SellerInformation sellerInformation;
  /**
   * Status is free text, not an enum, so unexpected values from the provider are accepted without
   * error.
   */
  private String status;
  private NovaOfferProposal.Offer.UseInfo useInfo;
  private String validUntil;

  public NovaOfferProposal.Offer.AreaOfValidity getAreaOfValidity() {
    return areaOfValidity;
  }

  public String getCreationTime() {
    return creationTime;
  }

  public String getDataReleaseId() {
    return dataReleaseId;
  }

  public String getGenerationRandomDate() {
    return generationRandomDate;
  }

  public String getId() {
    return id;
  }

  public OfferType getOfferType() {
    return offerType;
  }

  public List<PaymentInformation> getPaymentInformations() {
    return paymentInformations;
  }

  public Price getPrice() {
    return price;
  }

  public NovaOfferProposal.Offer.ProductInfluenceFactors getProductInfluenceFactors() {
    return productInfluenceFactors;
  }

  public String getProductNumber() {
    return productNumber;
  }

  public String getReference() {
    return reference;
  }

  public List<NovaSaleParameter> getSaleParameters() {
    return saleParameters;
  }

  public SellerInformation getSellerInformation() {
    return sellerInformation;
  }

  public String getStatus() {
    return status;
  }

  public NovaOfferProposal.Offer.UseInfo getUseInfo() {
    return useInfo;
  }

  public String getValidUntil() {
    return validUntil;
  }

  public void setAreaOfValidity(
      NovaOfferProposal.Offer.AreaOfValidity areaOfValidity) {
    this.areaOfValidity = areaOfValidity;
  }

  public void setCreationTime(String creationTime) {
    this.creationTime = creationTime;
  }

  public void setDataReleaseId(String dataReleaseId) {
    this.dataReleaseId = dataReleaseId;
  }

  public void setGenerationRandomDate(String generationRandomDate) {
    this.generationRandomDate = generationRandomDate;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setOfferType(OfferType offerType) {
    this.offerType = offerType;
  }

  public void setPaymentInformations(
      List<PaymentInformation> paymentInformations) {
    this.paymentInformations = paymentInformations;
  }

  public void setPrice(Price price) {
    this.price = price;
  }

  public void setProductInfluenceFactors(
      NovaOfferProposal.Offer.ProductInfluenceFactors productInfluenceFactors) {
    this.productInfluenceFactors = productInfluenceFactors;
  }

  public void setProductNumber(String productNumber) {
    this.productNumber = productNumber;
  }

  public void setReference(String reference) {
    this.reference = reference;
  }

  public void setSaleParameters(List<NovaSaleParameter> saleParameters) {
    this.saleParameters = saleParameters;
  }

  public void setSellerInformation(SellerInformation sellerInformation) {
    this.sellerInformation = sellerInformation;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setUseInfo(NovaOfferProposal.Offer.UseInfo useInfo) {
    this.useInfo = useInfo;
  }

  public void setValidUntil(String validUntil) {
    this.validUntil = validUntil;
  }

  /**
   * Groups the seller fields and the sale channel; it is written as a nested JSON object under
   * sellerInformation and is left out entirely when that field is null.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public static class SellerInformation implements Serializable {
    private String offerMediator;
    private String pointOfSale;
    /**
     * A nested object rather than a string, so the channel's code, type, business field and
     * description travel together.
     */
    private SaleChannel saleChannel;
    private String salesDeviceId;
    private String salesPoint;

    public String getOfferMediator() {
      return offerMediator;
    }

    public String getPointOfSale() {
      return pointOfSale;
    }

    public SaleChannel getSaleChannel() {
      return saleChannel;
    }

    public String getSalesDeviceId() {
      return salesDeviceId;
    }

    public String getSalesPoint() {
      return salesPoint;
    }

    public void setOfferMediator(String offerMediator) {
      this.offerMediator = offerMediator;
    }

    public void setPointOfSale(String pointOfSale) {
      this.pointOfSale = pointOfSale;
    }

    public void setSaleChannel(SaleChannel saleChannel) {
      this.saleChannel = saleChannel;
    }

    public void setSalesDeviceId(String salesDeviceId) {
      this.salesDeviceId = salesDeviceId;
    }

    public void setSalesPoint(String salesPoint) {
      this.salesPoint = salesPoint;
    }

    /**
     * Every field is a plain string, and the code is not checked against any list, so new channel
     * codes pass through unchanged.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class SaleChannel implements Serializable {
      private String businessField;
      private String code;
      private String description;
      private String type;

      public String getBusinessField() {
        return businessField;
      }

      public String getCode() {
        return code;
      }

      public String getDescription() {
        return description;
      }

      public String getType() {
        return type;
      }

      public void setBusinessField(String businessField) {
        this.businessField = businessField;
      }

      public void setCode(String code) {
        this.code = code;
      }

      public void setDescription(String description) {
        this.description = description;
      }

      public void setType(String type) {
        this.type = type;
      }

    }
  }

  /**
   * One entry of paymentInformations; each entry carries its own Price, and nothing here sums the
   * entries or checks them against the offer's top-level price.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public static class PaymentInformation implements Serializable {
    private String externalPaymentReference;
    private PaymentMethod paymentMethod;
    private Price price;

    public String getExternalPaymentReference() {
      return externalPaymentReference;
    }

    public PaymentMethod getPaymentMethod() {
      return paymentMethod;
    }

    public Price getPrice() {
      return price;
    }

    public void setExternalPaymentReference(String externalPaymentReference) {
      this.externalPaymentReference = externalPaymentReference;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
      this.paymentMethod = paymentMethod;
    }

    public void setPrice(Price price) {
      this.price = price;
    }

    /**
     * This is a nested type distinct from com.bratatix.sdk.models.booking.PaymentMethod, which
     * NovaBookingInput uses. Inside this file the simple name refers to this class, so using the
     * booking one here would need a qualified name.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class PaymentMethod implements Serializable {
      private String code;
      private NovaLocalizedDescription description;

      public String getCode() {
        return code;
      }

      public NovaLocalizedDescription getDescription() {
        return description;
      }

      public void setCode(String code) {
        this.code = code;
      }

      public void setDescription(NovaLocalizedDescription description) {
        this.description = description;
      }

    }
  }

  /**
   * Pairs a raw code with a NovaLocalizedDescription whose four language strings may each be null,
   * so display code needs a fallback when the wanted language is missing.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public static class OfferType implements Serializable {
    private String code;
    private NovaLocalizedDescription description;

    public String getCode() {
      return code;
    }

    public NovaLocalizedDescription getDescription() {
      return description;
    }

    public void setCode(String code) {
      this.code = code;
    }

    public void setDescription(NovaLocalizedDescription description) {
      this.description = description;
    }
  }

}
