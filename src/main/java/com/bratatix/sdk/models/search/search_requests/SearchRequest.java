/*
 * Builds the JSON body of a trip search: one traveler going from one place to another, an outbound
 * date and time, an optional return, language settings and free-form options. The constructors
 * turn Dates and a Locale into plain strings, and null fields are left out when the body is
 * written. Defaults mark both legs' times as departures and the request type as regular.
 */
package com.bratatix.sdk.models.search.search_requests;

import com.bratatix.sdk.models.places.Place;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SearchRequest {

    private String              date;
    /**
     * Stays "departure" unless the arrival constructor or a setter changes it, and the same holds
     * for returnDatetimeRepresent.
     */
    private String              datetimeRepresent  = "departure";
    private String              language;
    private String              locales;
    private HashMap<String, Object> options;
    private String              returnDate;
    private String              returnDatetimeRepresent = "departure";
    private String              returnTime;
    private String              time;
    private List<Traveler>      travelers;
    private String              type = "regular";

    /**
     * start_time and language must not be null. return_time may be null, in which case returnDate
     * and returnTime stay null and are omitted from the JSON.
     */
    public SearchRequest(
            Place from,
            Place to,
            Date start_time,
            Date return_time,
            Locale language
    ) {

        Traveler traveler = new Traveler(from, to);
        this.travelers    = new ArrayList<>();

        this.travelers.add(traveler);
        // Both strings use the JVM default time zone. Seconds and milliseconds of start_time are
        // dropped, so 14:05:59 gives time "14:05".
        this.date = new SimpleDateFormat("yyyy-MM-dd").format(start_time);
        this.time = new SimpleDateFormat("HH:mm").format(start_time);

        if (return_time != null) {
            this.returnDate = new SimpleDateFormat("yyyy-MM-dd").format(return_time);
            this.returnTime = new SimpleDateFormat("HH:mm").format(return_time);
        }

        // The Locale's language and country are lower-cased and joined with a hyphen: language de
        // with country CH gives locales "de-ch" and language "de".
        String locales = (
                language.getLanguage().toLowerCase() + '-' + language.getCountry().toLowerCase()
        );

        this.language = language.getLanguage().toLowerCase();
        this.locales  = locales;
    }

    public SearchRequest(
            Place from,
            Place to,
            Date start_time,
            Date return_time,
            Locale language,
            boolean isArrival,
            HashMap<String, Object> optionsParameter
    ) {
        // Runs the base constructor first, so travelers, dates and locale fields are filled before
        // the arrival flag and options are applied.
        this(from, to, start_time, return_time, language);

        // isArrival sets both outbound and return to "arrival" at once; a single leg can only be
        // changed afterwards through its setter.
        if (isArrival) {
            this.datetimeRepresent       = "arrival";
            this.returnDatetimeRepresent = "arrival";
        }

        // A null map keeps options null, so the key is left out of the JSON.
        if (optionsParameter != null) {
            options = optionsParameter;
        }
    }

    public String getDate() {
        return date;
    }

    public String getDatetimeRepresent() {
        return datetimeRepresent;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocales() {
        return locales;
    }

    public HashMap<String, Object> getOptions() {
        return options;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public String getReturnDatetimeRepresent() {
        return returnDatetimeRepresent;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public String getTime() {
        return time;
    }

    public List<Traveler> getTravelers() {
        return travelers;
    }

    public String getType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDatetimeRepresent(String datetimeRepresent) {
        this.datetimeRepresent = datetimeRepresent;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLocales(String locales) {
        this.locales = locales;
    }

    public void setOptions(HashMap<String, Object> options) {
        this.options = options;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public void setReturnDatetimeRepresent(String returnDatetimeRepresent) {
        this.returnDatetimeRepresent = returnDatetimeRepresent;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTravelers(List<Traveler> travelers) {
        this.travelers = travelers;
    }

    public void setType(String type) {
        this.type = type;
    }
}
