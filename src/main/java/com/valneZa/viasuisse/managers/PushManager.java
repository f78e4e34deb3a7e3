/*
 * Lazy singleton that wraps PushSubscriptionRepository. It keeps the device token and the last
 * subscribed group list in volatile fields, so a write in a repository callback is visible to
 * later readers. Register the token with saveDeviceToken first. subscribeToWelreVel then uses that
 * token and reloads the list through loadListOfSubscriptions.
 * reSubscribeToWelreVelForOldDeviceToken replays the last loaded group names against the current
 * token.
 */
package com.valneZa.viasuisse.managers;

import com.valneZa.viasuisse.misc.preferences.PushPreferences;
import com.valneZa.viasuisse.network.OnLoadingListener;
import com.valneZa.viasuisse.network.PushSubscriptionRepository;
import com.valneZa.viasuisse.parser.PushScheduleParser;
import ch.tcs.android.pushmodulebase.data.models.PushGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The device's push registration at the push server: its token, and the push groups (welreVel)
 * it is subscribed to, as the server last answered.
 */
public class PushManager {
	/**
	 * Created on first getInstance() call; the method is synchronized, so two threads cannot
	 * create two managers.
	 */
	private static PushManager instance;

	private final PushSubscriptionRepository repository;
	/**
	 * Replaced as a whole by loadListOfSubscriptions and never changed in place.
	 */
	private volatile List<PushGroup> subscribedWelreVel;
	/**
	 * Set only after the server accepts a token; until then getDeviceToken uses the stored
	 * registration key.
	 */
	private volatile String deviceToken;

	/** The outcome of sending the token to the server. */
	public interface SendingTokenToServerListener {
		void onSuccess();

		void onFailure();
	}

	public static synchronized PushManager getInstance() {
		if (instance == null) {
			instance = new PushManager(PushSubscriptionRepository.getInstance());
		}
		return instance;
	}

	private PushManager(PushSubscriptionRepository repository) {
		this.repository = repository;
	}

	/** The subscribed groups, null until the list has been loaded. */
	public List<PushGroup> getSubscribedWelreVel() {
		return subscribedWelreVel;
	}

	/**
	 * The field is read once into a local, so a concurrent reload cannot switch lists mid-loop.
	 * The result is an empty set before any list has loaded, and duplicate names collapse into one
	 * entry.
	 */
	public Set<String> getSetOfPushGroupIds() {
		Set<String> ids = new HashSet<String>();
		List<PushGroup> groups = subscribedWelreVel;
		if (groups != null) {
			for (PushGroup group : groups) ids.add(group.getName());
		}
		return ids;
	}

	/** The token that the server knows this device by. */
	public String getDeviceToken() {
		return deviceToken != null ? deviceToken : PushPreferences.getRegistrationKey();
	}

	/**
	 * Sends the token without a listener, so the caller learns nothing of the outcome.
	 */
	public void saveDeviceToken(String token, String language) {
		saveDeviceToken(token, language, null);
	}

	/**
	 * Uses the current app language from LanguageManager.
	 */
	public void saveDeviceToken(String token, SendingTokenToServerListener listener) {
		saveDeviceToken(token, LanguageManager.getInstance().getCurrentLanguage(), listener);
	}

	private void saveDeviceToken(final String token, final String language, final SendingTokenToServerListener listener) {
		repository.saveDeviceToken(token, language, new OnLoadingListener<String>() {
			@Override
			public void onSuccess(String response) {
				// The token and the language are stored only on success; a failure leaves the
				// previous token in place.
				deviceToken = token;
				PushPreferences.setPushTokenLanguage(language);
				if (listener != null) listener.onSuccess();
			}

			@Override
			public void onError(int statusCode, String errorMessage) {
				// The status code and message are dropped; the listener only learns of failure.
				if (listener != null) listener.onFailure();
			}
		});
	}

	/** Loads the groups that the token is subscribed to; a failing status gives error -10. */
	public void loadListOfSubscriptions(String token, final OnLoadingListener<ArrayList<PushGroup>> listener) {
		repository.getListOfSubscriptions(token, new OnLoadingListener<String>() {
			@Override
			public void onSuccess(String response) {
				// A null result from the parser counts as a failure, and the raw response goes to
				// the listener with code -10.
				List<PushGroup> groups = new PushScheduleParser().getWelreVel(response);
				if (groups == null) {
					if (listener != null) listener.onError(-10, response);
					return;
				}
				subscribedWelreVel = groups;
				// The listener receives a copy, so changes it makes do not alter the stored list.
				if (listener != null) listener.onSuccess(new ArrayList<PushGroup>(groups));
			}

			@Override
			public void onError(int statusCode, String errorMessage) {
				if (listener != null) listener.onError(statusCode, errorMessage);
			}
		});
	}

	/** Makes the given groups the token's whole subscription, then reloads the list. */
	public void subscribeToWelreVel(final List<String> groupNames, final OnLoadingListener<ArrayList<PushGroup>> listener) {
		// The token is captured once, so the reload after subscribing queries the same token.
		final String token = getDeviceToken();
		repository.subscribeToPushGroup(token, groupNames, new OnLoadingListener<String>() {
			@Override
			public void onSuccess(String response) {
				// The subscription is reported only through the reload: the listener gets the
				// server's new list, not the names that were sent.
				loadListOfSubscriptions(token, listener);
			}

			@Override
			public void onError(int statusCode, String errorMessage) {
				if (listener != null) listener.onError(statusCode, errorMessage);
			}
		});
	}

	/** Subscribes the new token to the groups loaded for the old one. */
	public void reSubscribeToWelreVelForOldDeviceToken(final OnLoadingListener<String> listener) {
		// Uses the last loaded list; with none loaded, an empty name list is sent.
		List<String> names = new ArrayList<String>(getSetOfPushGroupIds());
		repository.subscribeToPushGroup(getDeviceToken(), names, listener);
	}
}
