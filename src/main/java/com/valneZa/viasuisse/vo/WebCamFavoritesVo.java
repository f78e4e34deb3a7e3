/*
 * Holds one webcam entry as a flat mutable bean: a favorite flag, two integer ids, a
 * latitude/longitude pair, a name, and the URL, last-updated, direction and description strings
 * that WebcamDictionaryVo keeps in a separate object. Each field is read and written only through
 * its own getter and setter, with no checks, so any value passed in, null strings included, is
 * stored as given. Unlike the other webcam value objects here, it is not Serializable and
 * implements no list interface.
 */
package com.valneZa.viasuisse.vo;

public class WebCamFavoritesVo {

    private boolean     m_isFavorite;
    private int         m_nId;
    private int         m_nCatId;
    /**
     * Latitude and longitude are plain doubles that default to 0.0, so an entry whose position was
     * never set cannot be told apart from one at 0,0.
     */
    private double      m_nLat;
    private double      m_nLng;
    private String      m_sName;
    private String      m_sWebCamUrl;
    /**
     * The last-updated time is kept as a String, so no date parsing or format check happens here.
     */
    private String      m_sLastUpdated;
    private String      m_sDirection;
    private String      m_sDescription;
    
    public boolean isFavorite() {
        return m_isFavorite;
    }
    public void setFavorite(boolean p_isFavorite) {
        m_isFavorite = p_isFavorite;
    }
    public int getId() {
        return m_nId;
    }
    public void setId(int p_id) {
        this.m_nId = p_id;
    }
    public int getCatId() {
        return m_nCatId;
    }
    public void setCatId(int p_catId) {
        this.m_nCatId = p_catId;
    }
    public double getLat() {
        return m_nLat;
    }
    public void setLat(double p_lat) {
        this.m_nLat = p_lat;
    }
    public double getLng() {
        return m_nLng;
    }
    public void setLng(double p_lng) {
        m_nLng = p_lng;
    }
    public String getName() {
        return m_sName;
    }
    public void setName(String p_name) {
        m_sName = p_name;
    }
    public String getWebCamUrl() {
        return m_sWebCamUrl;
    }
    public void setWebCamUrl(String p_webCamUrl) {
        m_sWebCamUrl = p_webCamUrl;
    }
    public String getLastUpdated() {
        return m_sLastUpdated;
    }
    public void setLastUpdated(String p_lastUpdated) {
        m_sLastUpdated = p_lastUpdated;
    }
    public String getDirection() {
        return m_sDirection;
    }
    public void setDirection(String p_direction) {
        m_sDirection = p_direction;
    }
    public String getDescription() {
        return m_sDescription;
    }
    public void setDescription(String p_description) {
        m_sDescription = p_description;
    }
}
