/*
 * Shows the segments of one journey so the user can pick one and be sent on to a provider.
 * afterViews sets up the toolbar with an up button, shows the list in a single-column grid and
 * loads it from the "segments" intent extra. Each row's bind shows the segment's endpoints,
 * transport icon and lowest in-app price. onSelectBtnClicked routes a tap to a configured deeplink
 * handler, a provider-choice screen or the single provider's URL. The recycler view, adapter and
 * row views are filled in by MultiSegmentDeeplinkActivity_ before afterViews runs.
 */
package com.bratatix.sdk.ui.searches;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.Price;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;
import com.bratatix.sdk.models.search.search_results.journey_set.SegmentProvider;
import com.bratatix.sdk.utils.RecyclerViewAdapterBase;
import com.bratatix.sdk.utils.ViewWrapper;
import com.bratatix.sdk.utils.helpers.FaIcon;
import com.bratatix.sdk.utils.services.CommonService;
import com.bratatix.sdk.utils.services.Configuration;
import com.bratatix.sdk.utils.services.DeeplinkHandler;

import java.util.List;

public class MultiSegmentDeeplinkActivity
        extends AppCompatActivity
{
    RecyclerView recyclerView;

    SegmentDeeplinkAdapter adapter;

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like back; returning true marks it handled.
        onBackPressed();
        return true;
    }

    void afterViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.com_bratatix_sdk_multisegment_deeplink_activity_title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // A span count of 1 gives a one-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        recyclerView.setAdapter(adapter);

        // The extra must hold a serializable List of JourneySegment; the cast is unchecked, so a
        // list of another element type fails only when its items are used.
        List<JourneySegment> segments = (List<JourneySegment>)getIntent().getSerializableExtra("segments");
        adapter.setItems(segments);
    }

    public static class SegmentDeeplinkAdapter
            extends RecyclerViewAdapterBase<JourneySegment, SegmentDeeplinkItemView>
    {
        Context context;

        @Override
        public void onBindViewHolder(ViewWrapper<SegmentDeeplinkItemView> holder, int position) {
            SegmentDeeplinkItemView view = holder.getView();
            // items is the list held by the base adapter after setItems.
            view.bind(items.get(position));
        }

        @Override
        protected SegmentDeeplinkItemView onCreateItemView(ViewGroup parent, int viewType) {
            // Rows are created through the subclass's build, so they have already inflated
            // segment_deeplink_item and bound their views; context is set by the adapter subclass.
            return MultiSegmentDeeplinkActivity_.SegmentDeeplinkItemView_.build(context);
        }
    }

    protected static class SegmentDeeplinkItemView
            extends LinearLayout
    {
        CommonService commonService;

        TextView fromView;

        TextView toView;

        TextView iconView;

        View arrowView;

        TextView priceView;

        JourneySegment segment;

        public SegmentDeeplinkItemView(Context context) {
            super(context);
        }

        public void bind(JourneySegment segment) {
            this.segment = segment;

            fromView.setText(segment.getFrom().getDisplayName(getContext()));
            toView.setText(segment.getTo().getDisplayName(getContext()));
            // Parking segments have no destination, so the "to" text and arrow are hidden;
            // INVISIBLE keeps their space, and the else branch restores them for rows reused after
            // a parking segment.
            if (segment.getTransport().isParking()) {
                toView.setVisibility(INVISIBLE);
                arrowView.setVisibility(INVISIBLE);
            } else {
                toView.setVisibility(VISIBLE);
                arrowView.setVisibility(VISIBLE);
            }

            Price p = null;
            // Keeps the lowest in-app price, scanning providers in order. The first desktop-only
            // provider ends the scan, so it and every provider after it are ignored, and providers
            // without a price or value are skipped. For example, in-app values 30, 20,
            // desktop-only, 10 give 20.
            for (SegmentProvider provider : segment.getProviders()) {
                if (provider.isDesktopOnly()) {
                    break;
                }
                if (provider.getPrice() == null || provider.getPrice().getValue() == null) {
                    continue;
                }
                if (p == null) {
                    p = CommonService.getPriceInApp(provider.getPrice());
                } else if (p.getValue() > CommonService.getPriceInApp(provider.getPrice()).getValue()) {
                    p = CommonService.getPriceInApp(provider.getPrice());
                }
            }
            // The price is hidden when pricing is disabled or when no provider before the scan
            // stopped had a price.
            if (!Configuration.isPriceEnabled() || p == null) {
                priceView.setVisibility(INVISIBLE);
            } else {
                priceView.setVisibility(VISIBLE);
                // Text reads as the "from" label, then the configured currency, then the rounded
                // price, separated by spaces.
                String displayPrice = String.format("%s %s %s",
                        getContext().getResources().getString(R.string.com_bratatix_sdk_deeplink_price_from_text),
                        Configuration.getCurrency(),
                        CommonService.getRoundedPriceAsString(p));

                priceView.setText(displayPrice);
                if (p.isEstimated()) {
                    priceView.setTypeface(priceView.getTypeface(), Typeface.ITALIC);
                } else {
                    // Builds a NORMAL typeface so italic left over from an earlier bind of this
                    // reused row is cleared.
                    priceView.setTypeface(Typeface.create(priceView.getTypeface(), Typeface.NORMAL));
                }
            }

            FaIcon.IconProp icon = FaIcon.getIconProp(segment.getTransport());
            // A transport without an icon mapping hides the icon view.
            if (icon != null) {
                iconView.setVisibility(VISIBLE);
                iconView.setText(icon.unicode);
                iconView.setTypeface(ResourcesCompat.getFont(getContext(), icon.font));
            } else {
                iconView.setVisibility(INVISIBLE);
            }
        }

        void onSelectBtnClicked() {
            // A configured handler takes precedence and receives this view's context before the
            // segment.
            if (Configuration.getDeeplinkHandler() != null) {
                DeeplinkHandler deeplinkHandler = Configuration.getDeeplinkHandler();
                deeplinkHandler.setContext(getContext());
                deeplinkHandler.onSegmentSelected(segment);
            } else if (segment.getProviders().size() > 1) {
                Intent intent = new Intent(getContext(), DeeplinkActivity_.class);
                intent.putExtra("segment", segment);
                getContext().startActivity(intent);
            } else {
                commonService.openProviderUrl(segment.getProviders().get(0));
            }
        }
    }
}
