/*
 * Holds what a bratatix_fleet booking confirmation carries: a confirmation code, pickup and
 * dropoff stations, the booked vehicle, its price and an untyped additionalDetails value. The
 * outer class and its nested Price, Vehicle, Contact and Station are plain mutable beans. Their
 * no-argument constructors and setters let Jackson fill them from JSON, and the other constructors
 * let code build them directly. Every class here skips unknown JSON properties on reading and
 * leaves out null fields on writing, so a part missing from the input stays null and is not
 * written back. No setter or constructor checks its arguments.
 */
package com.bratatix.sdk.models.booking.providers.bratatix_fleet;

import com.bratatix.sdk.models.booking.CurrencyUnit;
import com.bratatix.sdk.models.booking.providers.ProviderBookingConfirmation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BratatixFleetBookingConfirmation extends ProviderBookingConfirmation {

    /**
     * Typed as Object so any JSON value (object, array or scalar) can be held without a model. It
     * backs the overridden base accessors below, so code working through
     * ProviderBookingConfirmation reads and writes this field.
     */
    private Object additionalDetails;
    private String confirmationCode;
    private Contact contact;
    private Vehicle vehicle;
    private Price price;

    public BratatixFleetBookingConfirmation() {
    }

    /**
     * Leaves additionalDetails null, so NON_NULL drops it from written JSON until
     * setAdditionalDetails is called.
     */
    public BratatixFleetBookingConfirmation(String confirmationCode, Contact contact, Vehicle vehicle, Price price) {
        this.confirmationCode = confirmationCode;
        this.contact = contact;
        this.vehicle = vehicle;
        this.price = price;
    }

    @Override
    public Object getAdditionalDetails() {
        return additionalDetails;
    }

    public String getConfirmationCode() {
        return confirmationCode;
    }

    public Contact getContact() {
        return contact;
    }

    public Price getPrice() {
        return price;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    @Override
    public void setAdditionalDetails(Object additionalDetails) {
        this.additionalDetails = additionalDetails;
    }

    public void setConfirmationCode(String confirmationCode) {
        this.confirmationCode = confirmationCode;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }


    /**
     * Amounts are held as strings as received, so nothing here parses, rounds or checks them
     * against currencyUnit. Code that compares or adds prices must parse them first.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Price implements Serializable {

        private String comment;
        private CurrencyUnit currencyUnit;
        private String estimatedTotalAmount;
        private String rateTotalAmount;

        public Price() {
        }

        /**
         * comment is not a parameter and stays null, so it is omitted when written unless
         * setComment is called.
         */
        public Price(CurrencyUnit currencyUnit, String estimatedTotalAmount, String rateTotalAmount) {
            this.currencyUnit = currencyUnit;
            this.estimatedTotalAmount = estimatedTotalAmount;
            this.rateTotalAmount = rateTotalAmount;
        }

        public String getComment() {
            return comment;
        }

        public CurrencyUnit getCurrencyUnit() {
            return currencyUnit;
        }

        public String getEstimatedTotalAmount() {
            return estimatedTotalAmount;
        }

        public String getRateTotalAmount() {
            return rateTotalAmount;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCurrencyUnit(CurrencyUnit currencyUnit) {
            this.currencyUnit = currencyUnit;
        }

        public void setEstimatedTotalAmount(String estimatedTotalAmount) {
            this.estimatedTotalAmount = estimatedTotalAmount;
        }

        public void setRateTotalAmount(String rateTotalAmount) {
            this.rateTotalAmount = rateTotalAmount;
        }
    }

    /**
     * Identifies the booked vehicle; all four fields are free strings, and any may be null when
     * the JSON lacks it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Vehicle implements Serializable {
        private String id;
        private String make;
        private String model;
        private String registrationPlate;

        public Vehicle() {
        }

        /**
         * Argument order is id, make, model, registrationPlate. All four are Strings, so a swapped
         * pair compiles and shows up only in the stored values.
         */
        public Vehicle(String id, String make, String model, String registrationPlate) {
            this.id = id;
            this.make = make;
            this.model = model;
            this.registrationPlate = registrationPlate;
        }

        public String getId() {
            return id;
        }

        public String getMake() {
            return make;
        }

        public String getModel() {
            return model;
        }

        public String getRegistrationPlate() {
            return registrationPlate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMake(String make) {
            this.make = make;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setRegistrationPlate(String registrationPlate) {
            this.registrationPlate = registrationPlate;
        }
    }

    /**
     * Groups the pickup and dropoff Station. The two are independent and either can be null; for
     * example, when only a pickup station arrives, only "pickup" is written back.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Contact implements Serializable {
        private Station pickup;
        private Station dropoff;

        public Contact() {
        }

        public Contact(Station pickup, Station dropoff) {
            this.pickup = pickup;
            this.dropoff = dropoff;
        }

        public Station getDropoff() {
            return dropoff;
        }

        public Station getPickup() {
            return pickup;
        }

        public void setDropoff(Station dropoff) {
            this.dropoff = dropoff;
        }

        public void setPickup(Station pickup) {
            this.pickup = pickup;
        }

        /**
         * Contact details for one station. streetNmbr, postalCode and phoneNumber are kept as
         * strings, so leading zeros in a postal code or a leading plus in a phone number survive
         * unchanged.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public static class Station implements Serializable {
            private String streetNmbr;
            private String postalCode;
            private String phoneNumber;

            public Station() {
            }

            /**
             * Argument order is streetNmbr, postalCode, phoneNumber, all Strings, so the compiler
             * cannot catch them being passed in the wrong order.
             */
            public Station(String streetNmbr, String postalCode, String phoneNumber) {
                this.streetNmbr = streetNmbr;
                this.postalCode = postalCode;
                this.phoneNumber = phoneNumber;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public String getPostalCode() {
                return postalCode;
            }

            public String getStreetNmbr() {
                return streetNmbr;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public void setPostalCode(String postalCode) {
                this.postalCode = postalCode;
            }

            public void setStreetNmbr(String streetNmbr) {
                this.streetNmbr = streetNmbr;
            }
        }
    }
}
