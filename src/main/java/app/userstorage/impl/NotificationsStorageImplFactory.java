/*
 * Dagger factory for NotificationsCenterStorage, built from a Context and an ObjectMapper. get()
 * fetches both from their providers on every call and hands them to newInstance.
 */
package app.userstorage.impl;

import android.content.Context;
import app.storage2.NotificationsCenterStorage;
import dagger.internal.Factory;
import javax.inject.Provider;
import serialization.ObjectMapper;

/**
 * Makes the NotificationsCenterStorage (the SDK's NotificationsStore), a file in the app's storage.
 */
public final class NotificationsStorageImplFactory implements Factory<NotificationsCenterStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectMapper> converterProvider;

  public NotificationsStorageImplFactory(Provider<Context> contextProvider, Provider<ObjectMapper> converterProvider) {
    this.contextProvider = contextProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public NotificationsCenterStorage get() {
    // Each call builds a fresh storage object; nothing here caches it, so two get() calls yield
    // two distinct instances.
    return newInstance(contextProvider.get(), converterProvider.get());
  }

  public static NotificationsStorageImplFactory create(Provider<Context> contextProvider, Provider<ObjectMapper> converterProvider) {
    return new NotificationsStorageImplFactory(contextProvider, converterProvider);
  }

  /**
   * The argument order matches the storage constructor: context first, then converter.
   */
  public static NotificationsCenterStorage newInstance(Context context, ObjectMapper converter) {
    return new NotificationsCenterStorage(context, converter);
  }
}
