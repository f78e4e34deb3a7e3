package com.valneZa.viasuisse.vo;

import com.valneZa.fw.core.Listable;

import java.io.Serializable;

/**
 * Describes one favorite webcam with the same fields and accessors as WebcamDataVO: name, category
 * id, distance, position, favorite and name flags, and a WebcamDictionaryVo for the URL and text
 * details. It can be built empty or from name, id and distance, with the rest filled through
 * setters. It has no copy constructor, and the dictionary and position setters store the given
 * references, so any object passed in stays shared with the caller.
 */
public class WebcamFavoriteDataVO implements Listable, Serializable {

    private static final long serialVersionUID = 1L;
	private String                     m_name;
    private WebcamDictionaryVo         m_dictionary;
    private double                     m_distance;
    private int                        m_catID;
    private PositionVo                 m_position;
    private boolean                    m_isFavorite;
    private boolean                    m_isName;
  
    public WebcamFavoriteDataVO() {
    }

    public boolean isFavorite() {
        return m_isFavorite;
    }

    public void setFavorite(boolean _isFavorite) {
        this.m_isFavorite = _isFavorite;
    }

    public boolean isName() {
        return m_isName;
    }

    public void setIsName(boolean _isName) {
        this.m_isName = _isName;
    }

    /**
     * Sets only name, category id and distance; dictionary and position stay null and both flags
     * false until set.
     */
    public WebcamFavoriteDataVO(String iname, int iid, double im_distance) {
        m_name = iname;
        m_catID = iid;
        m_distance = im_distance;
    }

    @Override
    public String toString() {
        // Gives name, category id and distance separated by spaces, e.g. "Cam 3 12.5"; a null name
        // prints as "null".
        return (m_name + " " + m_catID + " " + m_distance);
    }

    public double getDistance() {
        return m_distance;
    }

    /**
     * Returns the value just stored, so the call can be chained into an expression.
     */
    public double setDistance(double _distance) {
        this.m_distance = _distance;
        return _distance;
    }

    public String getName() {
        return m_name;
    }

    public String setName(String _name) {
        this.m_name = _name;
        return _name;
    }

    public int getCatID() {
        return m_catID;
    }
    public void setCatID(int _catID) {
        this.m_catID = _catID;
    }
    public PositionVo getPosition() {
        return m_position;
    }
    public void setPosition(PositionVo _position) {
        this.m_position = _position;
    }
    public WebcamDictionaryVo getDictionary() {
        return m_dictionary;
    }
    public void setDictionary(WebcamDictionaryVo _dictionary) {
        this.m_dictionary = _dictionary;
    }
}
