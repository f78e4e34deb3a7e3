/*
 * Dagger factory for AccessTokenStorage. get() reads the Context and the ObjectMapper from their
 * providers and passes them to newInstance, which calls the constructor.
 */
package app.userstorage.impl;

import android.content.Context;
import app.storage2.AccessTokenStorage;
import dagger.internal.Factory;
import javax.inject.Provider;
import serialization.ObjectMapper;

/**
 * Makes the AccessTokenStorage (the SDK's TokenStore), a file in the app's storage.
 */
public final class UserDataStorageImplFactory implements Factory<AccessTokenStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectMapper> converterProvider;

  public UserDataStorageImplFactory(Provider<Context> contextProvider, Provider<ObjectMapper> converterProvider) {
    this.contextProvider = contextProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public AccessTokenStorage get() {
    // A new AccessTokenStorage is built on every call; whether the app shares one depends on how
    // this factory is wrapped.
    return newInstance(contextProvider.get(), converterProvider.get());
  }

  public static UserDataStorageImplFactory create(Provider<Context> contextProvider, Provider<ObjectMapper> converterProvider) {
    return new UserDataStorageImplFactory(contextProvider, converterProvider);
  }

  public static AccessTokenStorage newInstance(Context context, ObjectMapper converter) {
    return new AccessTokenStorage(context, converter);
  }
}
