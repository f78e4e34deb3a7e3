/*
 * Opens the category screen on the planner backend and searches every category row's nested
 * sub-category list for the one named museum. It clicks that entry and builds the POIs screen from
 * the intent the click starts, and that screen must list two POIs. ShadowProgressDialog is
 * installed as a Robolectric shadow for the whole class.
 */
package com.bratatix.sdk.ui.pois;

import static com.bratatix.sdk.JourneyPlannerBackend.await;
import static com.bratatix.sdk.JourneyPlannerBackend.laidOut;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.tcs.android.newsmodule.ShadowProgressDialog;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** POIs by category: the server's categories, a sub-category's POIs in their list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProgressDialog.class)
public class CategoryActivityTest {

    @Test
    public void listsTheCategoriesAndASubCategorysPois() {
        JourneyPlannerBackend.start();
        Activity screen = Robolectric.buildActivity(CategoryActivity_.class).setup().get();
        // Lambdas can only capture effectively final locals, so the found view is carried out of
        // the wait through an AtomicReference.
        AtomicReference<View> museum = new AtomicReference<>();
        await(() -> {
            // Each category row holds its own sub-category list, so both levels are laid out and
            // scanned; if several rows read museum, the last one found is kept.
            RecyclerView categories = laidOut(screen.getWindow().getDecorView(), R.id.categories_recycler_view);
            for (int i = 0; i < categories.getChildCount(); i++) {
                RecyclerView subs = laidOut(categories.getChildAt(i), R.id.subcategories_recycler_view);
                for (int j = 0; j < subs.getChildCount(); j++) {
                    TextView name = subs.getChildAt(j).findViewById(R.id.sub_category_list_name);
                    if ("museum".equals(name.getText().toString())) museum.set(name);
                }
            }
            return museum.get() != null;
        });

        museum.get().performClick();
        AtomicReference<Intent> started = new AtomicReference<>();
        // getNextStartedActivity removes the intent it returns, so the intent is kept in a
        // reference rather than asked for again.
        await(() -> {
            started.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return started.get() != null;
        });
        assertEquals(POIsActivity_.class.getName(), started.get().getComponent().getClassName());
        Activity pois = Robolectric.buildActivity(POIsActivity_.class, started.get()).setup().get();
        RecyclerView rows = laidOut(pois.getWindow().getDecorView(), R.id.pois_recycler_view);
        // The adapter count is used rather than child views, so every POI counts even if not all
        // rows are laid out.
        assertEquals(2, rows.getAdapter().getItemCount());
    }
}
