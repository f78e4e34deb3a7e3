/*
 * Completes MultiSegmentDeeplinkActivity by creating the segment adapter, setting the
 * multi_segment_deeplink_activity layout, finding the recycler view and then calling afterViews.
 * Every setContentView overload fires the activity's own OnViewChangedNotifier, which calls
 * onViewChanged, so view binding follows any content change. IntentBuilder_ starts the screen from
 * a Context, a platform Fragment or a support Fragment. The nested adapter and row view classes
 * supply the context and CommonService that the base classes use, each row inflating
 * segment_deeplink_item on its first onFinishInflate.
 */
package com.bratatix.sdk.ui.searches;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.services.CommonService_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class MultiSegmentDeeplinkActivity_
    extends MultiSegmentDeeplinkActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier so the registration in init_ lands on it; the previous
        // notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires the notifier, which binds recyclerView and runs
        // afterViews, so afterViews already sees the adapter from init_.
        setContentView(R.layout.multi_segment_deeplink_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // A null owner fragment: the adapter belongs to the activity itself.
        this.adapter = SegmentDeeplinkAdapter_.getInstance_(this, null);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // recyclerView must be set before afterViews, which installs the layout manager and
        // adapter on it.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView means the new content is in place before
        // onViewChanged searches it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each intent factory uses the given context, or the fragment's activity, as the launch
     * context.
     */
    public static MultiSegmentDeeplinkActivity_.IntentBuilder_ intent(Context context) {
        return new MultiSegmentDeeplinkActivity_.IntentBuilder_(context);
    }

    public static MultiSegmentDeeplinkActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MultiSegmentDeeplinkActivity_.IntentBuilder_(fragment);
    }

    public static MultiSegmentDeeplinkActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new MultiSegmentDeeplinkActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends View > T internalFindViewById(int id) {
        // Searches the current content; an id not in it yields null.
        return ((T) findViewById(id));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MultiSegmentDeeplinkActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MultiSegmentDeeplinkActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Takes its context from the fragment's activity, so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), MultiSegmentDeeplinkActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MultiSegmentDeeplinkActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment comes first, then a platform fragment, so the result returns to
            // that fragment's onActivityResult. Otherwise an Activity context starts for result
            // through ActivityCompat, and any other Context starts normally with requestCode
            // unused, so no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned for follow-up calls tied to the launching context.
            return new PostActivityStarter(context);
        }

    }

    /**
     * Adapter subclass whose init_ copies context_ into the base class's context field, which
     * onCreateItemView passes to each new row.
     */
    public static final class SegmentDeeplinkAdapter_
        extends SegmentDeeplinkAdapter
    {

        private Context context_;
        private Object rootFragment_;

        private SegmentDeeplinkAdapter_(Context context) {
            context_ = context;
            init_();
        }

        public static SegmentDeeplinkAdapter_ getInstance_(Context context) {
            return new SegmentDeeplinkAdapter_(context);
        }

        /**
         * Replaces the context and reruns init_, so rows created afterwards use the new one.
         */
        public void rebind(Context context) {
            context_ = context;
            init_();
        }

        private void init_() {
            context = context_;
        }

        private SegmentDeeplinkAdapter_(Context context, Object rootFragment) {
            context_ = context;
            rootFragment_ = rootFragment;
            init_();
        }

        public static SegmentDeeplinkAdapter_ getInstance_(Context context, Object fragment) {
            return new SegmentDeeplinkAdapter_(context, fragment);
        }

    }

    public static final class SegmentDeeplinkItemView_
        extends SegmentDeeplinkItemView
        implements HasViews, OnViewChangedListener
    {

        /**
         * Guards against inflating twice when both build and the framework call onFinishInflate.
         */
        private boolean alreadyInflated_ = false;
        private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

        public SegmentDeeplinkItemView_(Context context) {
            super(context);
            init_();
        }

        /**
         * Calls onFinishInflate directly so a row created in code inflates its layout and binds
         * its views before use.
         */
        public static SegmentDeeplinkItemView build(Context context) {
            SegmentDeeplinkItemView_ instance = new SegmentDeeplinkItemView_(context);
            instance.onFinishInflate();
            return instance;
        }

        private void init_() {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
            OnViewChangedNotifier.registerOnViewChangedListener(this);
            // commonService is fetched for this row's context; onSelectBtnClicked uses it to open
            // a single provider's URL.
            this.commonService = CommonService_.getInstance_(getContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }

        @Override
        public void onFinishInflate() {
            if (!alreadyInflated_) {
                alreadyInflated_ = true;
                inflate(getContext(), R.layout.segment_deeplink_item, this);
                // Fires onViewChanged once the layout's children are attached to this view.
                onViewChangedNotifier_.notifyViewChanged(this);
            }
            super.onFinishInflate();
        }

        @Override
        public void onViewChanged(HasViews hasViews) {
            fromView = ((TextView) hasViews.internalFindViewById(R.id.from));
            toView = ((TextView) hasViews.internalFindViewById(R.id.to));
            iconView = ((TextView) hasViews.internalFindViewById(R.id.icon));
            arrowView = hasViews.internalFindViewById(R.id.arrow);
            priceView = ((TextView) hasViews.internalFindViewById(R.id.price));
            // The whole row is the click target that leads to onSelectBtnClicked.
            View view_segmentDeeplinkItem = hasViews.internalFindViewById(R.id.segment_deeplink_item);
            if (view_segmentDeeplinkItem!= null) {
                view_segmentDeeplinkItem.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SegmentDeeplinkItemView_.this.onSelectBtnClicked();
                    }

                }
                );
            }
        }

        @Override
        public<T extends View> T internalFindViewById(int id) {
            // Searches this row's own children from segment_deeplink_item.
            return findViewById(id);
        }

    }

}
