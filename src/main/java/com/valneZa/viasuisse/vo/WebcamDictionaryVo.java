/*
 * Groups the text details of one webcam (image URL, last-updated time, viewing direction and
 * description) so a webcam data object can hold them as one serializable part. All four fields
 * start as null, and each is replaced only through its setter or the copy constructor.
 */
package com.valneZa.viasuisse.vo;

import java.io.Serializable;

public class WebcamDictionaryVo implements Serializable {

    private static final long serialVersionUID = 1L;
	private String     m_webCamUrl    = null;
    private String     m_lastUpdated  = null;
    private String     m_direction    = null;
    private String     m_description  = null;

    public WebcamDictionaryVo() {
    }
    
    /**
     * Copies the four String references, which are immutable, so later setter calls on either
     * object never affect the other. A null argument leaves all four fields null instead of
     * throwing.
     */
    public WebcamDictionaryVo(WebcamDictionaryVo webcamDictionaryVo) {
    	if ( webcamDictionaryVo != null) {
    		m_webCamUrl = webcamDictionaryVo.m_webCamUrl;
    		m_lastUpdated = webcamDictionaryVo.m_lastUpdated;
    		m_direction = webcamDictionaryVo.m_direction;
    		m_description = webcamDictionaryVo.m_description;
      	}
    }

    public String getWebCamUrl() {
        return m_webCamUrl;
    }

    public void setWebCamUrl(String p_webCamUrl) {
        this.m_webCamUrl = p_webCamUrl;
    }

    public String getLastUpdated() {
        return m_lastUpdated;
    }

    public void setLastUpdated(String p_lastUpdated) {
        this.m_lastUpdated = p_lastUpdated;
    }

    public String getDirection() {
        return m_direction;
    }

    public void setDirection(String p_direction) {
        this.m_direction = p_direction;
    }

    public String getDescription() {
        return m_description;
    }

    public void setDescription(String p_description) {
        this.m_description = p_description;
    }
}
