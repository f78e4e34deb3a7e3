package com.bratatix.sdk.models.places;

import android.content.Context;

import com.bratatix.sdk.models.pois.additional_info.ContactInfo;
import com.bratatix.sdk.utils.services.Configuration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Null fields are left out when serialized, and unknown incoming properties are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Place implements Serializable {
    /**
     * Key under which a place id is passed between components.
     */
    public static final String PLACE_ID_REQUEST = "PLC_ID";

    /**
     * The city name
     */
    private String city;

    @JsonProperty("contacts")
    private ContactInfo contactInfo;

    /**
     * The country name
     */
    private String country;

    /**
     * The country code
     */
    private String countryCode;

    /**
     * the display name to show
     */
    private String displayName;

    /**
     * A user-chosen label kept apart from the server-provided names.
     */
    private String favoriteName;

    /**
     * The place id
     */
    private String id;

    /**
     * The place latitude
     */
    private Double latitude;

    /**
     * The place longitude
     */
    private Double longitude;

    /**
     * The place name
     */
    private String name;

    private List<PlaceName> names;

    /**
     * The street number
     */
    private String number;

    /**
     * The original index of the place
     */
    private Integer orgIndex;

    /**
     * Place type
     */
    private PlaceType placeType = PlaceType.PLACE;

    /**
     * The state name
     */
    private String state;

    /**
     * The street name
     */
    private String street;

    /**
     * the type of place
     */
    private Integer type;

    /**
     * The zip code
     */
    private String zipCode;

    public Place() {
    }

    /**
     * Equality depends only on id, so two places with the same id are equal whatever their other
     * fields. A place without an id is equal only to itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Place) {
            Place anotherPlace = (Place) obj;
            return this.id != null ? this.id.equals(anotherPlace.id) : this == anotherPlace;
        }
        return false;
    }

    /**
     * Get the address in the format "{STREET}, {ZIP_CODE} {CITY}"
     *
     * @return a string with the address
     */
    public String getAddressLine() {
        // All three parts must be set; if any is missing the result is null rather than a partial
        // line. Example: "Main St", "8000", "Zurich" gives "Main St, 8000 Zurich".
        if (this.street != null && this.zipCode != null && this.city != null) {
            return String.format("%s, %s %s", this.street, this.zipCode, this.city);
        }

        return null;
    }

    public String getCity() {
        return this.city;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    /**
     * The result is cached in displayName on first call, so later language changes or a later
     * context have no effect once it is set. Order: a name in the current language, then name,
     * then the first entry of names, and finally an empty string. A null context gives a null
     * language, which matches no entry.
     */
    public String getDisplayName(final Context context) {
        String lang = null;

        if (context != null) {
            lang = Configuration.getCurrentLang(context);
        }

        if (this.displayName == null) {
            final List<PlaceName> matchingPlaceNames = new ArrayList<>();
            if (this.names != null) {
                for (PlaceName name : this.names) {
                    // Each entry's language must be non-null or this throws.
                    if (name.getLang().equals(lang)) {
                        matchingPlaceNames.add(name);
                    }
                }

                if (matchingPlaceNames.size() > 0) {
                    this.displayName = matchingPlaceNames.get(0).getName();
                } else {
                    // Reached only when names is non-null; an empty list with a null name falls
                    // back to an empty string.
                    if (this.name == null) {
                        this.displayName = this.names.isEmpty() ? "" : this.names.get(0).getName();
                    } else {
                        this.displayName = this.name;
                    }
                }
            } else {
                if (this.name == null) {
                    this.displayName = "";
                } else {
                    this.displayName = this.name;
                }
            }
        }

        return this.displayName;
    }

    public String getFavoriteName() {
        return favoriteName;
    }

    /**
     * Returns an ID of this place
     *
     * @return ID value as string
     */
    public String getId() {
        return this.id;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public String getName() {
        return this.name;
    }

    public List<PlaceName> getNames() {
        return names;
    }

    public String getNumber() {
        return this.number;
    }

    public Integer getOrgIndex() {
        return this.orgIndex;
    }

    public PlaceType getPlaceType() {
        return placeType;
    }

    public String getState() {
        return this.state;
    }

    public String getStreet() {
        return this.street;
    }

    public Integer getType() {
        return this.type;
    }

    public String getZipCode() {
        return this.zipCode;
    }

    /**
     * Uses the same id as equals when it is set. Without an id it falls back to identity, as
     * equals does in that case.
     */
    @Override
    public int hashCode() {
        if (this.id != null) {
            return this.id.hashCode();
        } else {
            return super.hashCode();
        }
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFavoriteName(String favoriteName) {
        this.favoriteName = favoriteName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNames(List<PlaceName> names) {
        this.names = names;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrgIndex(Integer orgIndex) {
        this.orgIndex = orgIndex;
    }

    public void setPlaceType(PlaceType placeType) {
        this.placeType = placeType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Returns only the id, which may be null.
     */
    @Override
    public String toString() {
        return this.id;
    }
}
