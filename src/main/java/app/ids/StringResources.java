/*
 * Holds four named int constants whose values rise in ASCII name order, where uppercase sorts
 * before lowercase. 2131820546 and 2131820547 are unused.
 */
package app.ids;

public final class StringResources {
  public static final int EventsModuleAvailablePlacesPlural = 2131820544;

  public static final int NumberOfTrafficPushSubscriptions = 2131820545;

  public static final int mtrl_badge_content_description = 2131820548;

  public static final int quantity_strings = 2131820549;
}
