/*
 * Has no providers to read. get delegates to newInstance, which calls the no-argument constructor,
 * and create returns a fresh factory on every call.
 */
package app.deviceinfo;

import dagger.internal.Factory;

/**
 * Creates an InstallationIdFetcher on each get().
 */
public final class InstallationIdFetcher_Factory implements Factory<InstallationIdFetcher> {

  public InstallationIdFetcher_Factory() {
  }

  @Override
  public InstallationIdFetcher get() {
    return newInstance();
  }

  public static InstallationIdFetcher_Factory create() {
    return new InstallationIdFetcher_Factory();
  }

  public static InstallationIdFetcher newInstance() {
    return new InstallationIdFetcher();
  }
}
