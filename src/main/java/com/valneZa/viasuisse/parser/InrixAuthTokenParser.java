/*
 * Fetches an authentication response over HTTP and extracts the text of
 * Inrix/AuthResponse/AuthToken. fetchInrixAuthToken() downloads the body and hands it to
 * parseInrixAuthToken(), which runs the SAX listener set up in the constructor. That listener
 * stores the token in m_authorization_token, which the parse method then returns.
 */
package com.valneZa.viasuisse.parser;

import android.content.Context;
import android.sax.Element;
import android.sax.ElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Xml;

import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.valneZaException;
import com.valneZa.fw.io.HttpHelper;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.xml.sax.Attributes;

public class InrixAuthTokenParser {

    private static final String ROOT_ELEMENT = "Inrix";

    private static final String AUTHRESPONSE_ITEM = "AuthResponse";

    private static final String AUTHTOKEN_ITEM = "AuthToken";

    Context m_context;

    private RootElement m_token_root;

    /**
     * Holds the last non-empty token seen by this instance and is never reset, so a response
     * without a token yields the value from an earlier parse, or null if there was none.
     */
    private String m_authorization_token;

    public InrixAuthTokenParser(Context p_context) {

        m_context = p_context;

        m_token_root = new RootElement(ROOT_ELEMENT);

        Element m_authorization_response = m_token_root.getChild(AUTHRESPONSE_ITEM);

        Element m_authorizationTokenElement = m_authorization_response.getChild(AUTHTOKEN_ITEM);

        m_token_root.setElementListener(new ElementListener() {

            public void start(Attributes attrs) {
            }

            public void end() {
            }

        });

        m_authorization_response.setElementListener(new ElementListener() {

            public void start(Attributes attrs) {
            }

            public void end() {
            }

        });

        m_authorizationTokenElement.setEndTextElementListener(new EndTextElementListener() {

            public void end(String p_body) {
                // Empty token text is ignored and keeps the previous value.
                if (p_body.length() > 0) {
                    m_authorization_token = p_body;
                }
            }

        });
    }

    /**
     * Returns null when HttpHelper gives no data; a valneZaException is logged and rethrown
     * wrapped with a message, while any other error is logged and swallowed.
     */
    public String fetchInrixAuthToken(String p_url) throws valneZaException {

        String m_authToken = null;
        try {
            String m_data = HttpHelper.getData(p_url, this.m_context, null, false);
            if (m_data != null) {
                InputStream m_is = new ByteArrayInputStream(m_data.getBytes());
                m_authToken = parseInrixAuthToken(m_is);
            }
        }

        catch (valneZaException iae) {

            CustomLogHandler.printErrorlog(iae);
            throw new valneZaException("Error in fetching Authorization token", iae);
        }
        catch (Throwable p_e) {
            CustomLogHandler.printErrorlog(p_e);
        }
        return m_authToken;
    }

    /**
     * Parse errors are logged and null is returned; a null stream skips parsing but still returns
     * the stored token.
     */
    public String parseInrixAuthToken(InputStream is) {

        String m_authToken = null;
        try {

            if (is != null)
                Xml.parse(is, Xml.Encoding.UTF_8, m_token_root.getContentHandler());
            m_authToken = m_authorization_token;
        }
        catch (Throwable p_e) {
            CustomLogHandler.printErrorlog(p_e);
        }
        return m_authToken;
    }

}
