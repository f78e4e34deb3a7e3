/*
 * Sets the adapter's package-private mapper field directly, which works only because both classes
 * are in this package.
 */
package app.model.json;

import members.MembersInjector;

import app.parking3.CountryRepository;

public final class CountryListAdapter_MembersInjector implements MembersInjector<CountryListAdapter> {

  public static void injectMapper(CountryListAdapter instance, CountryRepository mapper) {
    instance.mapper = mapper;
  }


}
