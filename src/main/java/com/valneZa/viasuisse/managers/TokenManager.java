package com.valneZa.viasuisse.managers;

import android.content.Context;

import com.google.gson.Gson;
import com.valneZa.fw.core.valneZaException;
import com.valneZa.fw.io.HttpHelper;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.model.TokenResponseModel;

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
	private TokenResponseModel m_token;
	private long m_expiresAt;

	public static synchronized TokenManager getInstance() {
		if (instance == null) {
			instance = new TokenManager();
		}
		return instance;
	}

	/** Fetches a token when there is none or it has expired, then runs the action. */
	public void getTokenIfNeeded(Context p_context, OnActionListener p_action) throws valneZaException {
		synchronized (this) {
			if (m_token == null || System.currentTimeMillis() >= m_expiresAt) {
				String m_response = HttpHelper.getData(TOKEN_URL, p_context, "grant_type=client_credentials", false);
				TokenResponseModel m_model = new Gson().fromJson(m_response, TokenResponseModel.class);
				if (m_model == null || m_model.accessToken == null) {
					throw new valneZaException(p_context.getString(R.string.android_operation_failed), 1);
				}
				m_token = m_model;
				m_expiresAt = System.currentTimeMillis() + m_model.expiresIn * 1000L;
			}
		}
		p_action.doAction();
	}

	public synchronized String getAutorizationHeader() {
		if (m_token == null) return "";
		return (m_token.tokenType != null ? m_token.tokenType : "bearer") + " " + m_token.accessToken;
	}
}
