/*
 * Lists route ranking tags and renders them into Android TextViews, either as an icon glyph in one
 * of two bundled fonts, optionally colored, or as a localized caption. The list-based overloads
 * pick a single tag to show: the caller's current tag when the list holds it, otherwise the first
 * of BEST_OPTION, CHEAPEST, FASTEST and MOST_ECOLOGICAL that is present. They then delegate to the
 * single-tag overloads. next() cycles through the constants in declaration order.
 */
package com.bratatix.sdk.models.search.search_results.route_set;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bratatix.sdk.R;

import java.util.List;

public enum BrataTixTags {

    BEST_OPTION("BEST_OPTION"), FASTEST("FASTEST"), CHEAPEST("CHEAPEST"), MOST_ECOLOGICAL("MOST_ECOLOGICAL"),
    ARRIVAL("ARRIVAL"), DEPARTURE("DEPARTURE");

    /**
     * Cached once because values() returns a new array on every call; next() indexes into this
     * copy.
     */
    private static BrataTixTags[] vals = values();
    /**
     * Each constant passes in its own identifier text.
     */
    String name;

    BrataTixTags(String name) {
        this.name = name;
    }

    /**
     * Sets only the glyph text and the typeface; visibility and text color are left as they were,
     * so a reused view keeps its earlier color unless the colored overload is called.
     */
    public static void setIcon(BrataTixTags brataTixTag, TextView textView, Context context) {
        // Both typefaces are resolved on every call, even though each case uses only one of them.
        Typeface nonSolidIcons = ResourcesCompat.getFont(context, R.font.fa_regular);
        Typeface solidIcons = ResourcesCompat.getFont(context, R.font.fa_solid);
        switch (brataTixTag) {
            case FASTEST:
                textView.setText("\uF017");
                textView.setTypeface(nonSolidIcons);
                break;
            case CHEAPEST:
                textView.setText("\uF3D1");
                textView.setTypeface(nonSolidIcons);
                break;
            case MOST_ECOLOGICAL:
                textView.setText("\uF06C");
                textView.setTypeface(solidIcons);
                break;
            case BEST_OPTION:
                textView.setText("\uf005");
                textView.setTypeface(nonSolidIcons);
                break;
            // ARRIVAL and DEPARTURE share one glyph in the solid font.
            case ARRIVAL:
            case DEPARTURE:
                textView.setTypeface(solidIcons);
                textView.setText("\uF102");
                break;
        }
    }

    // Uses the current tag if present, otherwise falls back in priority order
    private static BrataTixTags getTag(List<BrataTixTags> tags, BrataTixTags currentTag) {
        // After the current tag the order is BEST_OPTION, CHEAPEST, FASTEST, MOST_ECOLOGICAL, and
        // ARRIVAL or DEPARTURE is returned only as the current tag. Example: tags [FASTEST,
        // CHEAPEST] with current MOST_ECOLOGICAL finds no BEST_OPTION and returns CHEAPEST. An
        // empty list returns null, and a null list throws NullPointerException.
        BrataTixTags calculatedTag = null;
        if (tags.contains(currentTag)) {
            calculatedTag = currentTag;
            return calculatedTag;
        }
        if (tags.contains(BEST_OPTION)) {
            calculatedTag = BEST_OPTION;
            return calculatedTag;
        }

        if (tags.contains(CHEAPEST)) {
            calculatedTag = CHEAPEST;
            return calculatedTag;
        }

        if (tags.contains(FASTEST)) {
            calculatedTag = FASTEST;
            return calculatedTag;
        }

        if (tags.contains(MOST_ECOLOGICAL)) {
            calculatedTag = MOST_ECOLOGICAL;
            return calculatedTag;
        }
        return calculatedTag;
    }

    /**
     * Instance form of the single-tag caption overload, applied to this constant.
     */
    public void setCaptionTextView(TextView textView, Context context) {
        setCaptionTextView(BrataTixTags.this, textView, context);
    }

    /**
     * Uses the same priority order as getTag. When nothing matches, the view is set to GONE,
     * whereas setIcon uses INVISIBLE and keeps its space. A later match makes the view visible
     * again.
     */
    public static void setCaptionTextView(List<BrataTixTags> tags, BrataTixTags currentTag, TextView textView, Context context){
        textView.setVisibility(View.VISIBLE);
        // Example: tags [MOST_ECOLOGICAL] with current FASTEST falls through to MOST_ECOLOGICAL's
        // caption.
        if (tags.contains(currentTag)) {
            setCaptionTextView(currentTag, textView, context);
            return;
        }
        if (tags.contains(BEST_OPTION)) {
            setCaptionTextView(BEST_OPTION, textView, context);
            return;
        }

        if (tags.contains(CHEAPEST)) {
            setCaptionTextView(CHEAPEST, textView, context);
            return;
        }

        if (tags.contains(FASTEST)) {
            setCaptionTextView(FASTEST, textView, context);
            return;
        }

        if (tags.contains(MOST_ECOLOGICAL)) {
            setCaptionTextView(MOST_ECOLOGICAL, textView, context);
            return;
        }
        textView.setVisibility(View.GONE);
    }

    /**
     * Sets only the text, taken from the string resource for the tag; visibility is left to the
     * list overload or the caller.
     */
    public static void setCaptionTextView(BrataTixTags tag, TextView textView, Context context){
        switch (tag) {
            case FASTEST:
                textView.setText(context.getString(R.string.com_bratatix_sdk_fastest));
                break;
            case CHEAPEST:
                textView.setText(context.getString(R.string.com_bratatix_sdk_cheapest));
                break;
            case MOST_ECOLOGICAL:
                textView.setText(context.getString(R.string.com_bratatix_sdk_ecological));
                break;
            case BEST_OPTION:
                textView.setText(context.getString(R.string.com_bratatix_sdk_best_option));
                break;
            case DEPARTURE:
                textView.setText(context.getString(R.string.com_bratatix_sdk_departure_ranking));
                break;
            case ARRIVAL:
                textView.setText(context.getString(R.string.com_bratatix_sdk_arrival_ranking));
                break;
        }
    }

    /**
     * Glyph and typeface are applied first, then, when colored is true, one color resource per
     * tag; ARRIVAL and DEPARTURE get no color and keep the view's current one.
     */
    public static void setIcon(BrataTixTags brataTixTag, TextView textView, Context context, boolean colored) {
        setIcon(brataTixTag, textView, context);
        if (!colored) return;
        switch (brataTixTag) {
            case FASTEST:
                textView.setTextColor(context.getResources().getColor(R.color.grey));
                break;
            case BEST_OPTION:
                textView.setTextColor(context.getResources().getColor(R.color.yellow));
                break;
            case CHEAPEST:
                textView.setTextColor(context.getResources().getColor(R.color.orange));
                break;
            case MOST_ECOLOGICAL:
                textView.setTextColor(context.getResources().getColor(R.color.green));
                break;
        }
    }

    public static void setIcon(List<BrataTixTags> brataTixTags, BrataTixTags currentTag, TextView textView, Context context) {
        // The tag is resolved before the null view check, so a null tags list throws even when
        // textView is null.
        BrataTixTags calculatedTag = getTag(brataTixTags, currentTag);
        // A null textView is left untouched.
        if (textView == null) return;
        if (calculatedTag == null) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set again on a match because an earlier call may have hidden this
            // view.
            textView.setVisibility(View.VISIBLE);
            setIcon(calculatedTag, textView, context);
        }
    }

    public static void setIcon(List<BrataTixTags> brataTixTags, BrataTixTags currentTag, TextView textView, Context context, boolean colored) {
        BrataTixTags calculatedTag = getTag(brataTixTags, currentTag);
        if (textView == null) return;
        if (calculatedTag == null) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            setIcon(calculatedTag, textView, context);
            // With colored true, the colored overload sets the glyph again and then the color;
            // with false, the text color stays as it was.
            if (colored) setIcon(calculatedTag, textView, context, colored);
        }
    }

    /**
     * Returns the next tag, wrapping around after the last one.
     */
    public BrataTixTags next() {
        // Example: DEPARTURE has ordinal 5 of 6 constants, so (5 + 1) % 6 = 0 gives BEST_OPTION;
        // FASTEST, ordinal 1, gives CHEAPEST.
        return vals[(this.ordinal() + 1) % vals.length];
    }
}
