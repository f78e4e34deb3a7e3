/*
 * Opens HTTP connections to addresses passed through ViasuisseConstants.serverUrl, and maps I/O
 * failures to valneZaException with localized messages and code 1. getData calls getResponse,
 * which checks connectivity with IsNetConnected, opens a connection through getHttpUrlConnection,
 * writes any body, requires status 200 and wraps the stream, decompressing gzip when the server
 * reports it. getHttpUrlConnectionForImageLoading stands apart: it follows 301 and 302 redirects
 * itself and returns the first connection that does not redirect. All members are static, and the
 * log tag is the only shared state.
 */
package com.valneZa.fw.io;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.valneZaException;
import com.valneZa.tcs.R;
import com.valneZa.viasuisse.core.ViasuisseConstants;
import com.valneZa.viasuisse.managers.TokenManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public class HttpHelper
{

    /** Class name */
    private static String TAG = HttpHelper.class.getSimpleName();

    /**
     * Get HTTP URL connection for image loading, following redirects manually.
     * 
     * @param p_url the image url
     * @param p_context the context used for error messages
     * @return the connection of the final, non-redirecting url
     * @throws valneZaException
     */
    public static HttpURLConnection getHttpUrlConnectionForImageLoading(String p_url,Context p_context) throws valneZaException
    {
    	try
    	{
    		// Holds the address of the current hop; each redirect replaces it, and the loop then
    		// opens a new connection.
    		String m_url = p_url;
    		
    		// There is no hop counter, so the loop ends only on a status other than 301 or 302, or
    		// on an exception.
    		while(true)
    		{
		    	URL url = new URL(ViasuisseConstants.serverUrl(m_url));
		    	HttpURLConnection m_httpConnection = (HttpURLConnection) url.openConnection();
		    	m_httpConnection.setConnectTimeout(15000);
		    	m_httpConnection.setReadTimeout(15000);
		    	// Automatic following is turned off so that 301 and 302 responses reach the switch
		    	// below instead of being followed inside HttpURLConnection.
		    	m_httpConnection.setInstanceFollowRedirects(false);
		    	
		    	// This method does not unwrap the stream, so a caller must check Content-Encoding
		    	// itself.
		    	m_httpConnection.setRequestProperty("Accept-Encoding", "gzip,deflate,sdch");  
		    	m_httpConnection.setDoOutput(false);
		    	
		    	
		    	// This call sends the request and blocks until a status arrives or one of the
		    	// 15-second timeouts expires.
		    	int statusCode = m_httpConnection.getResponseCode();
		    	
		    	switch(statusCode)
		    	{
		    		// Only 301 and 302 are followed; 303, 307 and every other code fall through to
		    		// the return below.
		    		case HttpURLConnection.HTTP_MOVED_PERM:
		    		case HttpURLConnection.HTTP_MOVED_TEMP:
		                String location = m_httpConnection.getHeaderField("Location");
		                URL base = new URL(m_url);
		                URL next = new URL(base, location);  // Deal with relative redirect locations
		                m_url = next.toExternalForm();
		                continue;
		    	}
		    	
		    	// Error statuses such as 404 are returned too, so the caller must check the
		    	// response code.
		    	return m_httpConnection;
    		}
    	}
        catch (IOException io)
        {
        	throw new valneZaException(p_context.getString(R.string.android_unable_to_open_conn), 1, io);

        }    	
    }
    
    /**
     * Open an HTTP URL connection.
     * 
     * @param p_url the url string.
     * @return HTTP URL connection
     * @throws valneZaException
     */
    public static HttpURLConnection getHttpUrlConnection(String p_url, Context p_context,
            boolean p_isDoOutput, boolean hasAuthorizationHeader) throws valneZaException
    {
        HttpURLConnection m_httpConnection;

        try
        {
        	// Only configures the connection; no traffic is sent until the caller asks for a
        	// stream or a response code.
        	URL m_url = new URL(ViasuisseConstants.serverUrl(p_url));
            m_httpConnection = (HttpURLConnection) m_url.openConnection();
            m_httpConnection.setReadTimeout(15000);
            m_httpConnection.setConnectTimeout(15000);
            // Calling getOutputStream with doOutput set turns HttpURLConnection's default GET into
            // a POST.
            m_httpConnection.setDoOutput(p_isDoOutput);
            m_httpConnection.setRequestProperty("Accept-Encoding", "gzip,deflate,sdch"); 
            
            if (hasAuthorizationHeader)
            {
            	// The header value is read from TokenManager when the connection is opened, and
            	// only when the flag is set.
            	m_httpConnection.setRequestProperty("Authorization", TokenManager.getInstance().getAutorizationHeader());
            }    
        }
        catch (IOException io)
        {
            // Only IOException, including MalformedURLException from a bad address, is mapped;
            // unchecked exceptions pass through unchanged.
            throw new valneZaException(
            		p_context.getString(R.string.android_unable_to_open_conn),
                    1, io);

        }
        return m_httpConnection;

    }

    /**
     * Check if network connection exist
     * 
     * @param p_context
     * @return boolean
     */
    public static boolean IsNetConnected(Context p_context)
    {
        // Starts as offline; if any network entry is CONNECTED, it becomes true.
        boolean m_netConnected = false;

        try
        {

        	ConnectivityManager m_connectivity = (ConnectivityManager) p_context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing connectivity service is logged and treated as offline.
        if (m_connectivity == null)
            {
                CustomLogHandler.printDebuglog(TAG,
                        "couldn't get connectivity manager");
                m_netConnected = false;
            }
            else
            {
            	NetworkInfo[] m_info = m_connectivity
                        .getAllNetworkInfo();
                if (m_info != null)
                {
                    // The loop does not stop at the first match. For example, Wi-Fi DISCONNECTED
                    // and mobile CONNECTED still gives true.
                    for (int i = 0; i < m_info.length; i++)

                        if (m_info[i].getState() == NetworkInfo.State.CONNECTED)
                            m_netConnected = true;
                }
            }

        }
        catch (Throwable e)
        {
            // Any throwable, such as a SecurityException from the platform, is logged and reported
            // as offline.
            CustomLogHandler.printErrorlog(e);
            m_netConnected = false;
        }
        return m_netConnected;
    }

    /**
     * Get data from web.
     * 
     * @param p_url
     * @return string
     * @throws valneZaException
     */
    public static String getData(String p_url, Context p_context, String p_data,boolean hasAuthorizationHeader) throws valneZaException
    {
        BufferedReader m_reader = null;
        try
        {
        	// readLine drops line terminators, so a body "a\nb" comes back as "ab".
        	m_reader = new BufferedReader(getResponse(p_url,
                    p_context, p_data, hasAuthorizationHeader));
            StringBuffer m_stringBuffer = new StringBuffer();
            String m_line;
            while ((m_line = m_reader.readLine()) != null)
            {
                m_stringBuffer.append(m_line);
            }

            return m_stringBuffer.toString();
        }
        catch (IOException io)
        {
            // Failures while reading the body get the "unable to open connection" message.
            CustomLogHandler.printErrorlog(io);
            throw new valneZaException(
            		p_context.getString(R.string.android_unable_to_open_conn),
                    1, io);
        }
        catch (valneZaException e)
        {
        	// Wraps the inner exception again, keeping its message and attaching it as the cause.
        	throw new valneZaException(e.getErrorMessage(),
                    1, e);
        }
    }

    /**
     * Get response reader
     * 
     * @param p_url
     * @param p_context
     * @param p_data
     * @return
     * @throws valneZaException
     */
    @SuppressLint("DefaultLocale")
    public static Reader getResponse(String p_url, Context p_context,
            String p_data, boolean hasAuthorizationHeader) throws valneZaException
    {
        HttpURLConnection m_httpConnection;
        // The connectivity check runs first, so an offline device gets the no-network message
        // without any connection attempt.
        if (!HttpHelper.IsNetConnected(p_context))
        {
            throw new valneZaException(
                    p_context.getString(R.string.NoNetworkTitle),
                    1);
        }
         
        CustomLogHandler.printInfolog("===URL===", p_url);

        // A non-null p_data, even an empty string, enables output and so makes the request a POST;
        // null sends no body.
        if (p_data != null)
        {
            m_httpConnection = HttpHelper
                    .getHttpUrlConnection(p_url, p_context, true, hasAuthorizationHeader);
        }
        else
        {
        	m_httpConnection = HttpHelper
                    .getHttpUrlConnection(p_url, p_context, false, hasAuthorizationHeader);
        }

        try
        {
            if (p_data != null)
            {
                // The body is encoded as UTF-8 and closed before getResponseCode, because the
                // request cannot complete while output is still open.
                OutputStreamWriter m_writer = new OutputStreamWriter(
                        m_httpConnection.getOutputStream(), "UTF-8");
                m_writer.write(p_data);
                m_writer.flush();
                m_writer.close();
            }
            // Any status other than 200, including 201 or 204, is treated as a read failure.
            if (m_httpConnection.getResponseCode() != HttpURLConnection.HTTP_OK)
            {
                throw new valneZaException(
                		p_context.getString(R.string.android_unable_to_read_data),
                        1);
            }
            
            Reader m_reader = null;

			// The header value is trimmed and lowercased, so " GZIP " matches; any other encoding
			// gets the raw stream.
			if (m_httpConnection.getHeaderField("Content-encoding") != null
					&& m_httpConnection.getHeaderField("Content-encoding")
							.trim().toLowerCase().equals("gzip")) {

				// With no charset argument, InputStreamReader decodes with the platform default
				// charset.
				m_reader = new InputStreamReader(new GZIPInputStream(
						m_httpConnection.getInputStream()));

			} else 
			{	
				m_reader = new InputStreamReader(
						m_httpConnection.getInputStream());
			}            
            // The caller owns the reader and the stream underneath it.
            return m_reader;
        }
        catch (SocketTimeoutException te)
        {
        	// SocketTimeoutException extends IOException, so this handler must come before the
        	// general one; timeouts get the "unable to read data" message.
        	CustomLogHandler.printErrorlog(te);
            throw new valneZaException(
            		p_context.getString(R.string.android_unable_to_read_data),
                    1, te);
        }
        catch (IOException te)
        {
        	CustomLogHandler.printErrorlog(te);
            // All other I/O failures, such as a refused connection, get the "unable to open
            // connection" message.
            throw new valneZaException(
            		p_context.getString(R.string.android_unable_to_open_conn),
                    1, te);
        }
    }

}
