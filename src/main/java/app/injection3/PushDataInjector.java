/*
 * Sets the presenter on a subcategory view holder by assigning its field directly.
 */
package app.injection3;

import app.helpers.PushCategoryPresenter;


public final class PushDataInjector {
  public static void injectData(PushCategoryAdapter.SubcategoryViewHolder instance, PushCategoryPresenter pushData) {
    instance.pushDataUtils = pushData;
  }
}
