/*
 * Lazy singleton that caches an access token for the incidents server. getTokenIfNeeded fetches
 * one under the instance lock when none exists or the stored expiry has passed, then runs the
 * caller's action outside the lock. The action builds its request header from
 * getAutorizationHeader. Call getTokenIfNeeded before that header is read, or the header is empty.
 */
package com.valneZa.viasuisse.managers;

import android.content.Context;

import com.google.gson.Gson;
import com.valneZa.fw.core.valneZaException;
import com.valneZa.fw.io.HttpHelper;
import com.valneZa.viasuisse.R;
import ch.tcs.android.modulebase.data.model.TrafficTokenModel;

/**
 * Holds the access token of the incidents server: fetched on first need and again once it has
 * expired, then sent in the Authorization header of the data requests.
 */
public class TokenManager {
	private static final String TOKEN_URL = "https://incidents.example/token";

	/** The work that needs a valid token. */
	public interface OnActionListener {
		void doAction() throws valneZaException;
	}

	private static TokenManager instance;
	private TrafficTokenModel m_token;
	/**
	 * Absolute expiry in epoch milliseconds, derived from the server's expires-in seconds.
	 */
	private long m_expiresAt;

	public static synchronized TokenManager getInstance() {
		if (instance == null) {
			instance = new TokenManager();
		}
		return instance;
	}

	/** Fetches a token when there is none or it has expired, then runs the action. */
	public void getTokenIfNeeded(Context p_context, OnActionListener p_action) throws valneZaException {
		// Only the fetch is locked: concurrent callers wait for one request instead of each
		// fetching a token.
		synchronized (this) {
			if (m_token == null || System.currentTimeMillis() >= m_expiresAt) {
				String m_response = HttpHelper.getData(TOKEN_URL, p_context, "grant_type=client_credentials", false);
				TrafficTokenModel m_model = new Gson().fromJson(m_response, TrafficTokenModel.class);
				// A response without an access token throws and leaves any earlier token and
				// expiry untouched.
				if (m_model == null || m_model.getAccessToken() == null) {
					throw new valneZaException(p_context.getString(R.string.android_operation_failed), 1);
				}
				m_token = m_model;
				// For example, an expiry of 3600 seconds gives a time 3,600,000 ms from now.
				m_expiresAt = System.currentTimeMillis() + m_model.getExpiresIn() * 1000L;
			}
		}
		// Runs after the lock is released, so slow actions do not block other callers.
		p_action.doAction();
	}

	public synchronized String getAutorizationHeader() {
		// Empty until a token has been fetched.
		if (m_token == null) return "";
		// The token type defaults to "bearer" when the server sends none.
		return (m_token.getTokenType() != null ? m_token.getTokenType() : "bearer") + " " + m_token.getAccessToken();
	}
}
