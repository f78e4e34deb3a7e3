/*
 * Wires RegisterJourneyActivity to its managers, intent extras and views. onCreate installs its
 * own notifier, injects StorageManager, FavoriteManager, DisplayNotifications and the extras, runs
 * super.onCreate, restores the previous notifier, and then sets the dialog layout. Every
 * setContentView override fires the notifier. onViewChanged then finds registerText, attaches the
 * register button and calls afterViews. IntentBuilder_ puts the journey and push flag into the
 * launch intent and starts it from an activity, a framework fragment or a support fragment.
 */
package com.bratatix.sdk.ui.favorite;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.utils.helpers.DisplayNotifications_;
import com.bratatix.sdk.utils.services.FavoriteManager_;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import androidx.core.app.ActivityCompat;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class RegisterJourneyActivity_
    extends RegisterJourneyActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are shared by IntentBuilder_ when writing extras and by injectExtras_ when
     * reading them back.
     */
    public final static String JOURNEY_EXTRA = "JOURNEY";
    public final static String PUSH_NOTIFICATION_ENABLED_EXTRA = "PUSH_NOTIFICATION_ENABLED";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final java.util.Map<Class<?> , Object> beans_ = new java.util.HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the restore. The overrides fire onViewChangedNotifier_ directly, and
        // this activity registered on it in init_, so the binding still happens.
        setContentView(R.layout.register_journey_dialog);
    }

    /**
     * Everything is injected before super.onCreate, so fields are ready before any view callback.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        storageManager = StorageManager_.getInstance_(this);
        favoriteManager = FavoriteManager_.getInstance_(this);
        displayNotifications = DisplayNotifications_.getInstance_(this);
        injectExtras_();
    }

    /**
     * A missing key leaves the field at its default. For example, an intent with only JOURNEY
     * leaves pushNotificationEnabled false, so afterViews shows the no-push text. No extras at all
     * also leave journey null.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(JOURNEY_EXTRA)) {
                journey = ((Journey) extras_.getSerializable(JOURNEY_EXTRA));
            }
            if (extras_.containsKey(PUSH_NOTIFICATION_ENABLED_EXTRA)) {
                pushNotificationEnabled = extras_.getBoolean(PUSH_NOTIFICATION_ENABLED_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Firing after every content change rebinds registerText and the button to the views now
        // shown.
        onViewChangedNotifier_.notifyViewChanged(this);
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        registerText = ((TextView) hasViews.internalFindViewById(R.id.register_text));
        View view_register_btn = hasViews.internalFindViewById(R.id.register_btn);
        // The register handler is attached only if the layout contains the button.
        if (view_register_btn!= null) {
            view_register_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    RegisterJourneyActivity_.this.onRegister();
                }

            });
        }
        // afterViews runs only after registerText has been assigned, since it writes to that view.
        afterViews();
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return (T) this.beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        this.beans_.put(clazz, bean);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, depending on the constructor;
         * startForResult uses it to choose who receives the result.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RegisterJourneyActivity_.class);
        }

        public IntentBuilder_ journey(Journey journey) {
            return super.extra(JOURNEY_EXTRA, journey);
        }

        public IntentBuilder_ pushNotificationEnabled(boolean pushNotificationEnabled) {
            return super.extra(PUSH_NOTIFICATION_ENABLED_EXTRA, pushNotificationEnabled);
        }

        public IntentBuilder_(Fragment fragment) {
            // fragment.getActivity() must be non-null, so the fragment has to be attached when the
            // builder is created.
            super(fragment.getActivity(), RegisterJourneyActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), RegisterJourneyActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Priority runs support fragment, then framework fragment, then an activity context. A
            // non-activity context cannot receive a result, so it falls back to startActivity. The
            // support fragment path does not pass lastOptions.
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
            return new PostActivityStarter(context);
        }

    }

}
