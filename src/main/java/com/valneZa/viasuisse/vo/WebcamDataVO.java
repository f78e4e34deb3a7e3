/*
 * Describes one webcam as a serializable list item: its name, category id, distance, position,
 * favorite and name flags, and a WebcamDictionaryVo that carries the URL and text details.
 * Instances are filled either through the three-argument constructor plus setters, or by copying
 * another instance. The copy constructor gives the copy its own dictionary but shares the position
 * object with the source.
 */
package com.valneZa.viasuisse.vo;

import com.valneZa.fw.core.Listable;

import java.io.Serializable;

public class WebcamDataVO implements Listable, Serializable {

    private static final long serialVersionUID = 1L;
	private String             m_name;
    private WebcamDictionaryVo     m_dictionary;

    private double             m_distance;
    private int                m_catID;
    private PositionVo         m_position;
    private boolean            m_isFavorite;
    private boolean            m_isName;

    public WebcamDataVO() {
    }
    
    /**
     * A null source leaves every field at its default. A source whose dictionary is null still
     * yields a non-null, empty dictionary, because WebcamDictionaryVo's copy constructor accepts
     * null. Edits to the copy's dictionary leave the source untouched, but both objects refer to
     * the same PositionVo.
     */
    public WebcamDataVO(WebcamDataVO webcamDataVO) {
    	if ( webcamDataVO != null) {
    		m_name = webcamDataVO.m_name;
    		m_dictionary = new WebcamDictionaryVo(webcamDataVO.m_dictionary);
    		m_distance = webcamDataVO.m_distance;
    		m_catID = webcamDataVO.m_catID;
    		m_position = webcamDataVO.m_position;
    		m_isFavorite = webcamDataVO.m_isFavorite;
    		m_isName = webcamDataVO.m_isName;
    	}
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
     * Only name, category id and distance are set; dictionary and position stay null and both
     * flags stay false until their setters are called.
     */
    public WebcamDataVO(String iname, int iid, double im_distance) {
        m_name = iname;
        m_catID = iid;
        m_distance = im_distance;
    }

    @Override
    public String toString() {
        // Joins name, category id and distance with single spaces, e.g. name "Cam", id 3, distance
        // 12.5 gives "Cam 3 12.5"; a null name prints as "null".
        return (m_name + " " + m_catID + " " + m_distance);
    }

    public double getDistance() {
        return m_distance;
    }

    /**
     * Returns the value just stored, so the call can be used inside an expression.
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
