/*
 * Carries traveler details: contact and passport-name data, travel preferences such as
 * nationality, ticket flexibility and wanted classes, and a few extra identifiers. TravelerInfo
 * only groups three static nested beans, Contact, Preferences and AdditionalInfo, and does no
 * validation itself. Jackson reads and writes each part through its no-arg constructor and
 * setters. Class choices are nested again under Preferences as one flight class and lists of train
 * classes and travel cards, each holding an enum code with optional names. Null members drop out
 * of the JSON, while the boolean flags in Preferences are always written.
 */
package com.bratatix.sdk.models.booking;

import com.bratatix.sdk.models.booking.enums.ECountryCode;
import com.bratatix.sdk.models.booking.enums.EFlightClassCode;
import com.bratatix.sdk.models.booking.enums.ETrainClassCode;
import com.bratatix.sdk.models.booking.enums.ETrainTravelCardCode;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown keys are ignored on read, so extra traveler attributes in a payload are dropped rather
 * than causing a failure.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TravelerInfo implements Serializable {

    /**
     * Set by both argument constructors; after the no-arg constructor it stays null until
     * setContact or the JSON fills it.
     */
    private Contact contact;

    private Preferences preferences;

    /**
     * Optional part: the two-argument constructor leaves it null, so the key is not written at
     * all.
     */
    private AdditionalInfo additionalInfo;

    public TravelerInfo() {
    }

    /**
     * For callers with no additional info; this gives the same result as the three-argument form
     * with null as the last argument.
     */
    public TravelerInfo(Contact contact, Preferences preferences) {
        this.contact = contact;
        this.preferences = preferences;
    }

    /**
     * Stores all three parts as given; none is checked for null, and any null part is simply
     * absent from the JSON.
     */
    public TravelerInfo(Contact contact, Preferences preferences, AdditionalInfo additionalInfo) {
        this.contact = contact;
        this.preferences = preferences;
        this.additionalInfo = additionalInfo;
    }

    public AdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    public Contact getContact() {
        return contact;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public void setAdditionalInfo(AdditionalInfo additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setPreferences(Preferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Used to serialize/deserialize json object.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class AdditionalInfo implements Serializable {

        /**
         * Neither field is set by a constructor; AdditionalInfo has only the implicit no-arg one,
         * so values come from setters or the JSON.
         */
        private String carPlate;

        private String tkid;

        public String getCarPlate() {
            return carPlate;
        }

        public String getTkid() {
            return tkid;
        }

        public void setCarPlate(String carPlate) {
            this.carPlate = carPlate;
        }

        public void setTkid(String tkid) {
            this.tkid = tkid;
        }
    }

    /**
     * Used to serialize/deserialize json object.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Contact implements Serializable {

        private String email;

        private String mobile;

        private String phone;

        /**
         * Passport names are stored as separate strings; passportMiddlename, mobile and phone are
         * set only through setters, never by a constructor.
         */
        private String passportFirstname;

        private String passportMiddlename;

        private String passportLastname;

        /**
         * Held as a plain string with no parsing, so its format is whatever the caller or payload
         * supplies.
         */
        private String birthdate;

        public Contact() {
        }

        /**
         * Sets only email and the first and last passport names; mobile, phone, middle name and
         * birthdate stay null and are omitted from the JSON.
         */
        public Contact(String email, String passportFirstname, String passportLastname) {
            this.email = email;
            this.passportFirstname = passportFirstname;
            this.passportLastname = passportLastname;
        }

        public Contact(String email, String passportFirstname, String passportLastname, String birthdate) {
            this.email = email;
            this.passportFirstname = passportFirstname;
            this.passportLastname = passportLastname;
            this.birthdate = birthdate;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPassportFirstname() {
            return passportFirstname;
        }

        public String getPassportLastname() {
            return passportLastname;
        }

        public String getPassportMiddlename() {
            return passportMiddlename;
        }

        public String getPhone() {
            return phone;
        }

        public void setBirthdate(String birthdate) {
            this.birthdate = birthdate;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPassportFirstname(String passportFirstname) {
            this.passportFirstname = passportFirstname;
        }

        public void setPassportLastname(String passportLastname) {
            this.passportLastname = passportLastname;
        }

        public void setPassportMiddlename(String passportMiddlename) {
            this.passportMiddlename = passportMiddlename;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Used to serialize/deserialize json object.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Preferences implements Serializable {

        /**
         * nationality is free text while nationalityCountryCode is an enum; the two are
         * independent fields and nothing here keeps them consistent.
         */
        private String nationality;

        /**
         * Stored as plain text next to the nationality, with no format check.
         */
        private String passportNumber;

        private ECountryCode nationalityCountryCode;

        /**
         * The three booleans are primitives that default to false and are always serialized, so an
         * unset preference is sent as false, not left out.
         */
        private boolean rebookableTicket;

        private boolean cancelableTicket;

        private boolean seatReservation;

        /**
         * Only one flight class can be held, while train classes and travel cards are lists, so
         * several of each may be given at once.
         */
        private FlightTravelClass flightClass;

        /**
         * The list getters return these same references, so edits by a caller change the
         * Preferences in place.
         */
        private List<TrainTravelCard> trainTravelCard;

        /**
         * List order is kept as given; nothing here sorts or deduplicates the entries.
         */
        private List<TrainTravelClass> trainClass;

        public FlightTravelClass getFlightClass() {
            return flightClass;
        }

        public String getNationality() {
            return nationality;
        }

        public ECountryCode getNationalityCountryCode() {
            return nationalityCountryCode;
        }

        public String getPassportNumber() {
            return passportNumber;
        }

        public List<TrainTravelClass> getTrainClass() {
            return trainClass;
        }

        public List<TrainTravelCard> getTrainTravelCard() {
            return trainTravelCard;
        }

        public boolean isCancelableTicket() {
            return cancelableTicket;
        }

        public boolean isRebookableTicket() {
            return rebookableTicket;
        }

        public boolean isSeatReservation() {
            return seatReservation;
        }

        public void setCancelableTicket(boolean cancelableTicket) {
            this.cancelableTicket = cancelableTicket;
        }

        public void setFlightClass(FlightTravelClass flightClass) {
            this.flightClass = flightClass;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setNationalityCountryCode(ECountryCode nationalityCountryCode) {
            this.nationalityCountryCode = nationalityCountryCode;
        }

        public void setPassportNumber(String passportNumber) {
            this.passportNumber = passportNumber;
        }

        public void setRebookableTicket(boolean rebookableTicket) {
            this.rebookableTicket = rebookableTicket;
        }

        public void setSeatReservation(boolean seatReservation) {
            this.seatReservation = seatReservation;
        }

        public void setTrainClass(List<TrainTravelClass> trainClass) {
            this.trainClass = trainClass;
        }

        public void setTrainTravelCard(List<TrainTravelCard> trainTravelCard) {
            this.trainTravelCard = trainTravelCard;
        }

        /**
         * Static, so Jackson can create it on its own through the no-arg constructor;
         * FlightTravelClass(code) leaves name and localizedNames null, so only the code is
         * written.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public static class FlightTravelClass implements Serializable {

            private EFlightClassCode code;

            private String name;

            /**
             * Returned by reference from getLocalizedNames; null unless set, and then omitted from
             * the JSON.
             */
            private List<LocalizedString> localizedNames;

            public FlightTravelClass() {
            }

            public FlightTravelClass(EFlightClassCode code) {
                this.code = code;
            }

            public EFlightClassCode getCode() {
                return code;
            }

            public List<LocalizedString> getLocalizedNames() {
                return localizedNames;
            }

            public String getName() {
                return name;
            }

            public void setCode(EFlightClassCode code) {
                this.code = code;
            }

            public void setLocalizedNames(List<LocalizedString> localizedNames) {
                this.localizedNames = localizedNames;
            }

            public void setName(String name) {
                this.name = name;
            }
        }


        /**
         * Same shape as FlightTravelClass but keyed by a train travel card code; when built with a
         * code only, it serializes just that code.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public static class TrainTravelCard implements Serializable {

            private ETrainTravelCardCode code;

            private String name;

            private List<LocalizedString> localizedNames;

            public TrainTravelCard() {
            }

            public TrainTravelCard(ETrainTravelCardCode code) {
                this.code = code;
            }

            public ETrainTravelCardCode getCode() {
                return code;
            }

            public List<LocalizedString> getLocalizedNames() {
                return localizedNames;
            }

            public String getName() {
                return name;
            }

            public void setCode(ETrainTravelCardCode code) {
                this.code = code;
            }

            public void setLocalizedNames(List<LocalizedString> localizedNames) {
                this.localizedNames = localizedNames;
            }

            public void setName(String name) {
                this.name = name;
            }
        }


        /**
         * Same shape again with a train class code; instances are collected in
         * Preferences.trainClass, so a traveler can state more than one.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public static class TrainTravelClass implements Serializable {

            private ETrainClassCode code;

            private String name;

            private List<LocalizedString> localizedNames;

            public TrainTravelClass() {
            }

            public TrainTravelClass(ETrainClassCode code) {
                this.code = code;
            }

            public ETrainClassCode getCode() {
                return code;
            }

            public List<LocalizedString> getLocalizedNames() {
                return localizedNames;
            }

            public String getName() {
                return name;
            }

            public void setCode(ETrainClassCode code) {
                this.code = code;
            }

            public void setLocalizedNames(List<LocalizedString> localizedNames) {
                this.localizedNames = localizedNames;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
