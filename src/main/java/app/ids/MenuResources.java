/*
 * Holds three named int constants: 2131623945 and 2131623946 are adjacent, and 2131623940 lies
 * five below.
 */
package app.ids;

public final class MenuResources {
  public static final int menu_main_fragment = 2131623940;

  public static final int schedule_details = 2131623945;

  public static final int test_menu = 2131623946;
}
