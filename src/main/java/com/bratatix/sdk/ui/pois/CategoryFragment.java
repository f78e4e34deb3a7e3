/*
 * Fragment that lists POI categories, where each row holds a nested list of its subcategories and
 * tapping a subcategory opens a POI list screen. Once the view is ready, afterViews installs the
 * category adapter and calls fetchCategories, which asks the API manager for categories and passes
 * them on to updateCategories to fill the adapter. Each category row binds its own subcategory
 * adapter. Each subcategory row prefetches its POIs when bound; on click it shows a spinner, loads
 * POIs if no prefetch result is stored, then dismisses the spinner and launches the list screen.
 */
package com.bratatix.sdk.ui.pois;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.pois.POI;
import com.bratatix.sdk.models.pois.categories.Categories;
import com.bratatix.sdk.models.pois.categories.Category;
import com.bratatix.sdk.models.pois.categories.SubCategory;
import com.bratatix.sdk.utils.RecyclerViewAdapterBase;
import com.bratatix.sdk.utils.ViewWrapper;
import com.bratatix.sdk.utils.services.APIManager;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends Fragment{

    RecyclerView categoriesRecyclerView;
    CategoryAdapter adapter;
    APIManager api;
    /**
     * Last fetched result; it stays null until a fetch returns one, and updateCategories leaves
     * the adapter untouched while it is null.
     */
    private Categories categories;

    // Prepare RecyclerView before data loaded
    void afterViews() {
        categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        categoriesRecyclerView.setAdapter(adapter);

        fetchCategories();
    }

    public void fetchCategories(){
        // The result is stored in the field before updateCategories runs, because that method
        // reads it from there.
        categories = api.getCategories();
        updateCategories();
    }

    public void updateCategories(){
        if ( categories != null){
            adapter.setItems(categories.getCategories());
        }
    }

    protected static class CategoryView extends LinearLayout {

        RecyclerView sub_categories_recycler_view;

        TextView categoryName;

        SubCategoryAdapter adapter;
        private List<SubCategory> subCategories;

        public CategoryView(final Context context) {
            super(context);
        }

        /**
         * The layout manager and adapter are set on every bind, so a recycled row reuses its own
         * adapter with the new category's subcategories.
         */
        public void bind(Category category) {
            categoryName.setText(category.getName());
            sub_categories_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
            sub_categories_recycler_view.setAdapter(adapter);

            subCategories = category.getSubCategories();
            adapter.setItems(subCategories);
        }

        protected static class SubCategoryView extends LinearLayout {

            TextView subCategoryName;
            APIManager api;
            /**
             * Prefetched POIs for the bound subcategory; each bind resets this to null, so a
             * recycled row never keeps the previous subcategory's list.
             */
            List<POI> pois;
            SubCategory subCategory;
            /**
             * Created on click and cancelled in openPOIListUI, so displayWaitingDialog has to run
             * before openPOIListUI.
             */
            ProgressDialog waitingDialog;

            public SubCategoryView(final Context context) {
                super(context);
            }

            public void bind(SubCategory subCategory) {
                this.subCategory = subCategory;
                pois = null;
                subCategoryName.setText(subCategory.getName());
                // The prefetch starts right after binding.
                getPOIsForSubCat();
            }

            // Clicked on subCategory
            public void clickedSubCategory() {
                displayWaitingDialog();
                openPOIList();
            }

            public void displayWaitingDialog(){
                waitingDialog = new ProgressDialog(getContext());
                waitingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                waitingDialog.setMessage(getContext().getString(R.string.com_bratatix_sdk_loading));
                waitingDialog.setIndeterminate(true);
                waitingDialog.setCanceledOnTouchOutside(false);
                waitingDialog.show();
            }

            public void getPOIsForSubCat(){
                // The subcategory is captured before the fetch. If the view is rebound while
                // api.getPOIs runs, the reference check fails and the stale result is dropped,
                // which leaves pois null for the new binding.
                SubCategory requested = subCategory;
                List<POI> result = api.getPOIs(requested);
                if (requested == subCategory) {
                    pois = result;
                }
            }

            public void openPOIList(){
                // Falls back to a direct fetch when no prefetch result has been stored yet or it
                // was discarded.
                if(pois == null){
                    pois = api.getPOIs(subCategory);
                }
                openPOIListUI();
            }

            public void openPOIListUI(){
                // The dialog is dismissed even when no list is available, and in that case nothing
                // is opened.
                waitingDialog.cancel();
                if (pois != null) {
                    // Cap the list handed to the POI list screen
                    if (pois.size() > 100) {
                        // Only lists above 100 are cut: a list of 100 items passes unchanged,
                        // while a list of 150 becomes its first 99 entries (indices 0 to 98).
                        pois = pois.subList(0, 99);
                    }

                    // The list is copied into a new ArrayList, which detaches it from any subList
                    // view before it is handed to the builder's pios call.
                    POIsActivity_
                            .intent(getContext())
                            .title(subCategory.getName())
                            .pios(new ArrayList<>(pois))
                            .start();
                }
            }
        }

        protected static class SubCategoryAdapter extends RecyclerViewAdapterBase<SubCategory, SubCategoryView> {
            Context context;

            @Override
            protected SubCategoryView onCreateItemView(ViewGroup parent, int viewType) {
                // Rows are built in code with the adapter's context, not inflated into parent.
                return  CategoryFragment_.CategoryView_.SubCategoryView_.build(context);
            }

            @Override
            public void onBindViewHolder(ViewWrapper<SubCategoryView> holder, int position) {
                SubCategoryView view = holder.getView();
                SubCategory subCategory = items.get(position);
                view.bind(subCategory);
            }
        }
    }
    protected static class CategoryAdapter extends RecyclerViewAdapterBase<Category, CategoryView> {

        Context context;

        @Override
        protected CategoryView onCreateItemView(ViewGroup parent, int viewType) {
            return CategoryFragment_.CategoryView_.build(context);
        }

        @Override
        public void onBindViewHolder(ViewWrapper<CategoryView> holder, int position) {
            CategoryView view = holder.getView();
            Category category = items.get(position);
            view.bind(category);
        }
    }

}
