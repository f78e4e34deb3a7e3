/*
 * Holds one point of interest as read from JSON: location, address parts, category, contacts,
 * details and photos, plus a few derived views. Jackson fills it through the setters, skips
 * unknown keys, and leaves null fields out when writing it back. asPlace turns it into a generic
 * Place tagged as a POI, getAddressLine joins the address parts, and equals and hashCode key the
 * object on id.
 */
package com.bratatix.sdk.models.pois;

import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.places.PlaceType;
import com.bratatix.sdk.models.pois.additional_info.ContactInfo;
import com.bratatix.sdk.models.pois.additional_info.Details;
import com.bratatix.sdk.models.pois.additional_info.Photos;
import com.bratatix.sdk.models.pois.categories.Category;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.springframework.util.StringUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class POI implements Serializable {

    private Category category;
    private String   city;
    /**
     * Read from and written to the JSON key "contacts" rather than the field name.
     */
    @JsonProperty("contacts")
    private ContactInfo contactInfo;
    private String      countryCode;
    private Details     details;
    private String      id;
    private Double      latitude;
    private Double      longitude;
    private String      name;
    private Photos      photos;
    /**
     * Kept apart from id; equals, hashCode and asPlace use id only, never poiId.
     */
    private String      poiId;
    private String      street;
    private String      subtype;
    private Integer     type;
    private String      zipCode;

    /**
     * Copies only type, id, name and coordinates into a fresh Place and marks it PlaceType.POI.
     * Address, category, contacts, details and photos are not carried over, so a caller needing
     * them must keep the POI.
     */
    public Place asPlace() {
        Place place = new Place();
        place.setType(getType());
        place.setId(getId());
        place.setName(getName());
        place.setLatitude(getLatitude());
        place.setLongitude(getLongitude());
        place.setPlaceType(PlaceType.POI);

        return place;
    }

    /**
     * Equality rests on id alone; a POI without an id is equal only to itself. hashCode is
     * overridden to match.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof POI) {
            POI poi = (POI) obj;

            return this.id != null ? this.id.equals(poi.id) : this == poi;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // A POI with no id hashes to 0, which stays consistent with equals because such a POI
        // matches only itself.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Gives an address only when street, zip code and city are all set, else null. For example,
     * street "Hauptstrasse 5", zip "3000" and city "Bern" give "Hauptstrasse 5, 3000 Bern". The
     * country code is not part of it.
     */
    public String getAddressLine() {
        if (street != null && zipCode != null && city != null) {
            return String.format("%s, %s %s", street, zipCode, city);
        }

        return null;
    }

    public Category getCategory() {
        return category;
    }

    public String getCity() {
        return city;
    }

    public ContactInfo getContactInfo() {
        return this.contactInfo;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public Details getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public Photos getPhotos() {
        return photos;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getStreet() {
        return street;
    }

    public String getSubtype() {
        return subtype;
    }

    /**
     * Takes the part of subtype before the first underscore and upper-cases its first letter, so
     * "shopping_mall" gives "Shopping" and "museum" gives "Museum". subtype must be set, because a
     * null subtype makes the split throw a NullPointerException.
     */
    public String getSubtypeCategory() {
        return StringUtils.capitalize(subtype.split("_")[0]);
    }

    public Integer getType() {
        return type;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDetails(Details details) {
        this.details = details;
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

    public void setPhotos(Photos photos) {
        this.photos = photos;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
