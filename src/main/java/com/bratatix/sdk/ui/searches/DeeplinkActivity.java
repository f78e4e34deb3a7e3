/*
 * Shows the booking providers of one journey segment so the user can open a provider's page.
 * afterViews sets up the toolbar and a single-column grid and reads the JourneySegment passed as
 * the serializable extra "segment". It then hands the providers that are not desktop-only to
 * ProviderDeeplinkAdapter. Each ProviderDeeplinkItemView shows the provider's info and, when
 * pricing is enabled, a 'from' price; clicking the row or its select button asks CommonService to
 * open the provider's URL.
 */
package com.bratatix.sdk.ui.searches;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.Price;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;
import com.bratatix.sdk.models.search.search_results.journey_set.SegmentProvider;
import com.bratatix.sdk.utils.RecyclerViewAdapterBase;
import com.bratatix.sdk.utils.ViewWrapper;
import com.bratatix.sdk.utils.services.CommonService;
import com.bratatix.sdk.utils.services.Configuration;

import java.util.LinkedList;
import java.util.List;

public class DeeplinkActivity  extends AppCompatActivity {

    RecyclerView recyclerView;

    ProviderDeeplinkAdapter adapter;

    void afterViews() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        ab.setTitle(R.string.com_bratatix_sdk_deeplink_activity_title);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);

        // A GridLayoutManager with a span count of 1 lays the providers out as a single vertical
        // column.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        recyclerView.setAdapter(adapter);
        // The launching intent must carry the segment under the extra key "segment" before this
        // screen starts.
        final JourneySegment segment = (JourneySegment) getIntent().getSerializableExtra("segment");

        // desktop-only providers are not offered in the app
        List<SegmentProvider> items = new LinkedList<>();
        for (SegmentProvider mSp : segment.getProviders()) {
            if (!mSp.isDesktopOnly())
                items.add(mSp);
        }
        adapter.setItems(items);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public static class ProviderDeeplinkAdapter extends RecyclerViewAdapterBase<SegmentProvider, ProviderDeeplinkItemView> {

        Context context;

        @Override
        protected ProviderDeeplinkItemView onCreateItemView(ViewGroup parent, int viewType) {
            // Rows come from DeeplinkActivity_.ProviderDeeplinkItemView_.build using the adapter's
            // context field.
            return DeeplinkActivity_.ProviderDeeplinkItemView_.build(context);
        }

        @Override
        public void onBindViewHolder(ViewWrapper<ProviderDeeplinkItemView> holder, int position) {
            ProviderDeeplinkItemView view = holder.getView();
            final SegmentProvider item = items.get(position);
            view.bind(item);
        }
    }

    protected static class ProviderDeeplinkItemView extends LinearLayout {

        public ProviderDeeplinkItemView(Context context) {
            super(context);
        }

        CommonService commonService;


        TextView providerView;

        TextView priceView;
        SegmentProvider provider;

        public void bind(SegmentProvider provider) {

            this.provider = provider;

            providerView.setText(provider.getInfo());

            // The provider price is first converted with getPriceInApp; a null result or disabled
            // pricing hides the price view.
            Price priceInApp = CommonService.getPriceInApp(provider.getPrice());
            if (Configuration.isPriceEnabled() && priceInApp != null) {
                // Joins the localized 'from' text, the configured currency and the rounded price
                // with single spaces; for example 'from', 'EUR' and '25' give 'from EUR 25'.
                final String priceStr = String.format("%s %s %s",
                        getContext().getResources().getString(R.string.com_bratatix_sdk_deeplink_price_from_text),
                        Configuration.getCurrency(),
                        CommonService.getRoundedPriceAsString(priceInApp));

                priceView.setText(priceStr);
                priceView.setVisibility(VISIBLE);

                // estimated prices are shown in italics
                if (priceInApp.isEstimated()) {
                    priceView.setTypeface(priceView.getTypeface(), Typeface.ITALIC);
                } else {
                    // Typeface.create with NORMAL clears an italic style left from an earlier
                    // bind, since recycled rows may have shown an estimated price.
                    priceView.setTypeface(Typeface.create(priceView.getTypeface(), Typeface.NORMAL));
                }
            } else {
                // INVISIBLE rather than GONE keeps the price's space in the row, so rows keep the
                // same layout with or without a price.
                priceView.setVisibility(INVISIBLE);
            }
        }

        /**
         * Both the select button and the row click open the provider through commonService, so
         * commonService must be set before any click.
         */
        void onSelectBtnClicked() {
            commonService.openProviderUrl(provider);
        }

        void onItemClicked() {
            commonService.openProviderUrl(provider);
        }
    }
}
