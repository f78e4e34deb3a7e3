/*
 * Keeps the traveler data used for a booking and the selected ticket, and tells observers when a
 * ticket is chosen. setTravelerInfoFromStorage builds a TravelerInfo from stored user preferences,
 * using a default travel card and class where none is saved. setTravelerInfo fills in any missing
 * contact, preferences or additional info. One of these two must run before the getters, the
 * preference setters or setCarPlate, which dereference travelerInfo without checks. The card and
 * class setters write to both stored preferences and traveler info so the two stay in step.
 */
package com.bratatix.sdk.booking;

import com.bratatix.sdk.booking.ticket.Ticket;
import com.bratatix.sdk.models.booking.TravelerInfo;
import com.bratatix.sdk.models.booking.enums.ETrainClassCode;
import com.bratatix.sdk.models.booking.enums.ETrainTravelCardCode;
import com.bratatix.sdk.models.user.UserInfo;
import com.bratatix.sdk.models.user_pref.UserPreference;
import com.bratatix.sdk.utils.storage.StorageManager;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Observable;

public class BookingService extends Observable {
    //Observer Strings
    public static String TICKET_SELECTED = "TICKET_SELECTED";

    //Default parameters
    public static ETrainTravelCardCode DEFAULT_TRAIN_TRAVEL_CARD = ETrainTravelCardCode.NONE;
    public static ETrainClassCode DEFAULT_TRAIN_TRAVEL_CLASS = ETrainClassCode.SECOND;
    //Selected Ticket
    Ticket selectedTicket;
    //Traveler Info
    TravelerInfo travelerInfo;
    /**
     * Must be assigned before setTravelerInfoFromStorage or the preference setters run, since they
     * call it without a null check.
     */
    StorageManager storageManager;

    public void setTravelerInfoFromStorage() {
        // Starts empty; when no preferences are stored it stays empty, and setTravelerInfo below
        // gives it blank contact, preferences and additional info.
        TravelerInfo travelerInfo = new TravelerInfo();

        UserPreference userPreferences = storageManager.getUserPreferences();
        if (userPreferences != null) {
            TravelerInfo.Contact contact = new TravelerInfo.Contact();
            //data available in user preferences
            UserInfo userInfo = userPreferences.getUserInfo();
            if (userInfo != null) {
                if (userInfo.getEmail() != null)
                    contact.setEmail(userInfo.getEmail());
                if (userInfo.getFirstname() != null)
                    contact.setPassportFirstname(userInfo.getFirstname());
                if (userInfo.getSurname() != null)
                    contact.setPassportLastname(userInfo.getSurname());
                if (userInfo.getPhone() != null) {
                    contact.setPhone(userInfo.getPhone());
                    // The single stored phone number fills both the phone and mobile fields.
                    contact.setMobile(userInfo.getPhone());
                }
                //TODO some data is not in userPreferences
            }
            Date date = userPreferences.getBirthdate();
            if (date != null) {
                // Birthdate is sent as four-digit year, two-digit month and two-digit day joined
                // by hyphens, formatted in the device's default time zone.
                SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = dt.format(date);
                contact.setBirthdate(dateString);
            }
            travelerInfo.setContact(contact);

            //Preferences available in user preferences
            TravelerInfo.Preferences preferences = new TravelerInfo.Preferences();
            TravelerInfo.Preferences.TrainTravelCard trainTravelCard = userPreferences.getTrainTravelCard();
            if (trainTravelCard == null) {
                //apply default
                trainTravelCard = new TravelerInfo.Preferences.TrainTravelCard(DEFAULT_TRAIN_TRAVEL_CARD);
                // The default is also written back onto the preferences object, so later reads of
                // the stored preferences see the same card.
                userPreferences.setTrainTravelCard(trainTravelCard);
            }
            // Wrapped in an immutable single-item list; getTrainTravelCard reads element 0, and
            // the setter replaces the list rather than editing it.
            preferences.setTrainTravelCard(Collections.singletonList(trainTravelCard));
            TravelerInfo.Preferences.TrainTravelClass trainTravelClass = userPreferences.getTrainTravelClass();
            if (trainTravelClass == null) {
                trainTravelClass = new TravelerInfo.Preferences.TrainTravelClass(DEFAULT_TRAIN_TRAVEL_CLASS);
                userPreferences.setTrainTravelClass(trainTravelClass);
            }
            preferences.setTrainClass(Collections.singletonList(trainTravelClass));

            travelerInfo.setPreferences(preferences);

            //TODO Additional info not available in user preferences
            travelerInfo.setAdditionalInfo(new TravelerInfo.AdditionalInfo());
        }
        setTravelerInfo(travelerInfo);
    }

    public TravelerInfo.Preferences.TrainTravelCard getTrainTravelCard() {
        // Returns the first card, or null when preferences or its card list are absent.
        if (travelerInfo.getPreferences() != null && travelerInfo.getPreferences().getTrainTravelCard() != null)
            return travelerInfo.getPreferences().getTrainTravelCard().get(0);
        else
            return null;
    }

    public TravelerInfo.Preferences.TrainTravelClass getTrainTravelClass() {
        if (travelerInfo.getPreferences() != null && travelerInfo.getPreferences().getTrainClass() != null)
            return travelerInfo.getPreferences().getTrainClass().get(0);
        else
            return null;
    }

    void ticketSelected(Ticket ticket) {
        this.selectedTicket = ticket;
        // setChanged is required because notifyObservers does nothing without it; observers
        // receive TICKET_SELECTED as the argument.
        setChanged();
        notifyObservers(TICKET_SELECTED);
    }

    /**
     * updates user preferences and travler info user to book the ticket
     */
    public void setTrainTravelCard(TravelerInfo.Preferences.TrainTravelCard trainTravelCard) {
        // Needs stored user preferences and a travelerInfo with preferences, since both are
        // dereferenced without checks.
        storageManager.getUserPreferences().setTrainTravelCard(trainTravelCard);
        travelerInfo.getPreferences().setTrainTravelCard(Collections.singletonList(trainTravelCard));
    }

    /**
     * updates user preferences and travler info user to book the ticket
     */
    public void setTrainTravelClass(TravelerInfo.Preferences.TrainTravelClass trainTravelClass) {
        storageManager.getUserPreferences().setTrainTravelClass(trainTravelClass);
        travelerInfo.getPreferences().setTrainClass(Collections.singletonList(trainTravelClass));
    }

    public TravelerInfo getTravelerInfo() {
        return travelerInfo;
    }

    /**
     * Keeps the given object, not a copy, and fills missing parts so that setCarPlate and the
     * preference setters can dereference them.
     */
    public void setTravelerInfo(TravelerInfo travelerInfo) {
        this.travelerInfo = travelerInfo;
        if(this.travelerInfo.getContact() == null)
            this.travelerInfo.setContact(new TravelerInfo.Contact());
        if(this.travelerInfo.getPreferences() == null)
            this.travelerInfo.setPreferences(new TravelerInfo.Preferences());
        if(this.travelerInfo.getAdditionalInfo() == null)
            this.travelerInfo.setAdditionalInfo(new TravelerInfo.AdditionalInfo());
    }

    public void setCarPlate(String carPlate){

        // AdditionalInfo is known to be non-null only when travelerInfo came through
        // setTravelerInfo.
        travelerInfo.getAdditionalInfo().setCarPlate(carPlate);
    }
}
