/*
 * Holds the media links of a point of interest as read from JSON, ignoring unknown keys: an icon
 * name, one image or video URL, and separate lists of URIs for summer and winter.
 */
package com.bratatix.sdk.models.pois.additional_info;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Photos implements Serializable {

    @JsonProperty("icon_name")
    private String iconName;

    @JsonProperty("image_video_url")
    private String photoUrl;

    /**
     * The seasonal lists come from the JSON keys "summer" and "winter". Either stays null when its
     * key is absent.
     */
    @JsonProperty("summer")
    private List<String> summerURIs;

    @JsonProperty("winter")
    private List<String> winterURIs;

    public String getIconName() {
        return iconName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public List<String> getSummerURIs() {
        return summerURIs;
    }

    public List<String> getWinterURIs() {
        return winterURIs;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSummerURIs(List<String> summerURIs) {
        this.summerURIs = summerURIs;
    }

    public void setWinterURIs(List<String> winterURIs) {
        this.winterURIs = winterURIs;
    }
}
