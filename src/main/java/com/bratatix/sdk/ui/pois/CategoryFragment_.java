/*
 * Fragment subclass that injects collaborators, binds views and moves the parent's data loading
 * onto threads. onCreate registers the fragment with its own view-change notifier and creates the
 * category adapter and the API manager. onViewCreated fires that notifier, and its callback looks
 * up the recycler view and runs afterViews. fetchCategories runs as a BackgroundExecutor task and
 * updateCategories is posted to the UI thread, so the API call runs off the UI thread while
 * adapter updates happen on it. The nested row views inflate and bind their own layouts when
 * built, and the subcategory row applies the same thread split to its POI loading.
 */
package com.bratatix.sdk.ui.pois;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.services.APIManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;

public final class CategoryFragment_
    extends CategoryFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned by onCreateView; it is null before then and after onDestroyView, and
     * internalFindViewById returns null in that state.
     */
    private View contentView_;
    private final OnViewChangedNotifier         onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's notifier is made current so that init_ registers this fragment with it;
        // the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter and API manager are assigned before super.onCreate, so both exist by the
        // time the view callback runs afterViews.
        adapter = CategoryAdapter_.getInstance_(getActivity(), this);
        api = APIManager_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates category_fragment only when the parent class supplies no view of its own.
            contentView_ = inflater.inflate(R.layout.category_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // References are dropped along with the view, and the next onViewCreated looks the
        // recycler view up again.
        contentView_ = null;
        categoriesRecyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the view exists, so onViewChanged can find the recycler view inside
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CategoryFragment_.FragmentBuilder_ builder() {
        return new CategoryFragment_.FragmentBuilder_();
    }

    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        categoriesRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.categories_recycler_view));
        afterViews();
    }

    @Override
    public void fetchCategories() {
        // The parent's fetch runs on a background thread, and its call to updateCategories reaches
        // the override below, which posts it to the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    CategoryFragment_.super.fetchCategories();
                } catch (Throwable e) {
                    // Any throwable is passed to the default uncaught-exception handler on the
                    // current thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void updateCategories() {
        // Posts the adapter update to the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                CategoryFragment_.super.updateCategories();
            }
        }, 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CategoryFragment_.FragmentBuilder_, CategoryFragment>
    {


        @Override
        public CategoryFragment build() {
            CategoryFragment_ fragment_ = new CategoryFragment_();
            // The args collected by the builder become the new fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    public static final class CategoryView_
        extends CategoryFragment.CategoryView
        implements HasViews, OnViewChangedListener
    {

        /**
         * Makes sure the row layout is inflated only once, even when onFinishInflate is called
         * more than once.
         */
        private boolean alreadyInflated_ = false;
        private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

        public CategoryView_(Context context) {
            super(context);
            // Runs in the constructor, so the subcategory adapter exists before build inflates the
            // layout.
            init_();
        }

        public static CategoryFragment.CategoryView build(Context context) {
            CategoryView_ instance = new CategoryView_(context);
            // The row is built in code rather than from XML, so onFinishInflate is called directly
            // to inflate the layout and bind its views.
            instance.onFinishInflate();
            return instance;
        }

        private void init_() {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
            OnViewChangedNotifier.registerOnViewChangedListener(this);
            // Each category row gets its own new subcategory adapter, with the row's context and
            // no root fragment.
            adapter = SubCategoryAdapter_.getInstance_(getContext(), null);
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        @Override
        public void onFinishInflate() {
            if (!alreadyInflated_) {
                alreadyInflated_ = true;
                // Inflates category_list_item with this view as the parent, then notifies so that
                // onViewChanged binds categoryName and the nested recycler view.
                inflate(getContext(), R.layout.category_list_item, this);
                onViewChangedNotifier_.notifyViewChanged(this);
            }
            super.onFinishInflate();
        }

        @Override
        public void onViewChanged(HasViews hasViews) {
            sub_categories_recycler_view = ((RecyclerView) hasViews.internalFindViewById(R.id.subcategories_recycler_view));
            categoryName = ((TextView) hasViews.internalFindViewById(R.id.category_list_name));
        }

        @Override
        public <T extends View> T internalFindViewById(int id) {
            // Looks only within this row's own subtree.
            return findViewById(id);
        }

        public final static class SubCategoryAdapter_
            extends CategoryFragment.CategoryView.SubCategoryAdapter
        {

            private Context context_;
            private Object rootFragment_;

            private SubCategoryAdapter_(Context context) {
                super();
                context_ = context;
                init_();
            }

            /**
             * Returns a new adapter on every call; nothing is cached.
             */
            public static SubCategoryAdapter_ getInstance_(Context context) {
                return new SubCategoryAdapter_(context);
            }

            /**
             * Replaces the context used to build subcategory rows.
             */
            public void rebind(Context context) {
                context_ = context;
                init_();
            }

            private SubCategoryAdapter_(Context context, Object rootFragment) {
                super();
                context_ = context;
                rootFragment_ = rootFragment;
                init_();
            }

            public static SubCategoryAdapter_ getInstance_(Context context, Object rootFragment) {
                return new SubCategoryAdapter_(context, rootFragment);
            }

            private void init_() {
                // Copies the stored context into the inherited field that onCreateItemView reads.
                context = context_;
            }

        }

        public static final class SubCategoryView_
            extends CategoryFragment.CategoryView.SubCategoryView
            implements HasViews, OnViewChangedListener
        {

            private boolean alreadyInflated_ = false;
            private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

            public SubCategoryView_(Context context) {
                super(context);
                init_();
            }

            public static CategoryFragment.CategoryView.SubCategoryView build(Context context) {
                SubCategoryView_ instance = new SubCategoryView_(context);
                instance.onFinishInflate();
                return instance;
            }

            private void init_() {
                OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
                OnViewChangedNotifier.registerOnViewChangedListener(this);
                // Each subcategory row gets its API manager from its own context.
                api = APIManager_.getInstance_(getContext());
                OnViewChangedNotifier.replaceNotifier(previousNotifier);
            }

            @Override
            public void onFinishInflate() {
                if (!alreadyInflated_) {
                    alreadyInflated_ = true;
                    inflate(getContext(), R.layout.sub_category_list_item, this);
                    onViewChangedNotifier_.notifyViewChanged(this);
                }
                super.onFinishInflate();
            }

            @Override
            public void onViewChanged(HasViews hasViews) {
                subCategoryName = ((TextView) hasViews.internalFindViewById(R.id.sub_category_list_name));
                // The click listener is attached only when the name view exists in the layout; a
                // tap on the name starts clickedSubCategory.
                if (subCategoryName!= null) {
                    subCategoryName.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View view) {
                            SubCategoryView_.this.clickedSubCategory();
                        }

                    });
                }
            }

            @Override
            public <T extends View> T internalFindViewById(int id) {
                return findViewById(id);
            }

            @Override
            public void getPOIsForSubCat() {
                // The prefetch runs on a background thread, so bind returns before the POIs
                // arrive; the reference check in the parent method drops results for a row that
                // was rebound in the meantime.
                BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
                    @Override
                    public void execute() {
                        try {
                            SubCategoryView_.super.getPOIsForSubCat();
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                });
            }

            @Override
            public void openPOIList() {
                // Loading runs in the background after clickedSubCategory has shown the dialog on
                // the click thread; the openPOIListUI call that follows is posted back to the UI
                // thread below.
                BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
                    @Override
                    public void execute() {
                        try {
                            SubCategoryView_.super.openPOIList();
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                });
            }

            @Override
            public void openPOIListUI() {
                // The dialog cancel and the activity launch are posted to the UI thread with no
                // delay.
                UiThreadExecutor.runTask("", new Runnable() {
                    @Override
                    public void run() {
                        SubCategoryView_.super.openPOIListUI();
                    }
                }, 0);
            }

        }

    }

    /**
     * Category adapter that holds a context for building rows; each getInstance_ call creates a
     * new one.
     */
    public final static class CategoryAdapter_
        extends CategoryFragment.CategoryAdapter
    {

        private Context context_;
        private Object rootFragment_;

        private CategoryAdapter_(Context context) {
            super();
            context_ = context;
            init_();
        }

        public static CategoryAdapter_ getInstance_(Context context) {
            return new CategoryAdapter_(context);
        }

        public void rebind(Context context) {
            context_ = context;
            init_();
        }

        public static CategoryAdapter_ getInstance_(Context context, Object rootFragment) {
            return new CategoryAdapter_(context, rootFragment);
        }

        private CategoryAdapter_(Context context, Object rootFragment) {
            super();
            context_ = context;
            rootFragment_ = rootFragment;
            init_();
        }

        private void init_() {
            // Sets the inherited context field that onCreateItemView passes to
            // CategoryView_.build.
            context = context_;
        }

    }

}
