/*
 * Serializable holder of a user's profile, travel and session settings with plain accessors. Only
 * the language gets a value at construction; every other field stays null until it is set. The
 * static DEFAULT instance is shared by the whole process, and UserRequest reads its language code
 * when building URLs, so setLanguage on DEFAULT changes the language of requests built afterwards.
 */
package com.bratatix.sdk.models.user_pref;

import com.bratatix.sdk.models.booking.TravelerInfo;
import com.bratatix.sdk.models.common.SessionAuthentication;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.user.UserInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

public class UserPreference implements Serializable {
    /**
     * Created at class load, so its language reflects the device locale at that moment and does
     * not follow later locale changes.
     */
    public static final UserPreference DEFAULT = new UserPreference();

    private Date birthdate;
    private Place homeAddress;
    private Language language;
    private SessionAuthentication loginInfo;
    private TravelerInfo.Preferences.TrainTravelCard trainTravelCard;
    private TravelerInfo.Preferences.TrainTravelClass trainTravelClass;
    private UserInfo userInfo;

    public UserPreference() {
        try {
            // Locale language codes are lower case, so they are upper-cased to match the constant
            // names: "de" becomes DE.
            language = Language.valueOf(Locale.getDefault().getLanguage().toUpperCase());
        } catch (Exception e) {
            language = Language.EN;
        }
    }

    public Date getBirthdate() {
        return birthdate;
    }

    public Place getHomeAddress() {
        return homeAddress;
    }

    public Language getLanguage() {
        return language;
    }

    /**
     * Throws NullPointerException if setLanguage was given null.
     */
    public String getISO2LangCode(){
        return language.getISO2LangCode();
    }

    public SessionAuthentication getLoginInfo() {
        return loginInfo;
    }

    public TravelerInfo.Preferences.TrainTravelCard getTrainTravelCard() {
        return trainTravelCard;
    }

    public TravelerInfo.Preferences.TrainTravelClass getTrainTravelClass() {
        return trainTravelClass;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public void setHomeAddress(Place homeAddress) {
        this.homeAddress = homeAddress;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public void setLoginInfo(SessionAuthentication loginInfo) {
        this.loginInfo = loginInfo;
    }

    public void setTrainTravelCard(TravelerInfo.Preferences.TrainTravelCard trainTravelCard) {
        this.trainTravelCard = trainTravelCard;
    }

    public void setTrainTravelClass(TravelerInfo.Preferences.TrainTravelClass trainTravelClass) {
        this.trainTravelClass = trainTravelClass;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
