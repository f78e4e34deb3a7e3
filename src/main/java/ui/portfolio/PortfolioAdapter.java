/*
 * Shows an account's profile and its product subscriptions in a RecyclerView of at most two rows:
 * a header at position 0 and, when the subscription list is non-empty, one row at position 1 that
 * holds one child view per subscription. The header fills its profile fields once, in its
 * constructor, from the account, the subscriptions and the optional error; binding it later only
 * starts the banner shake. For members, binding posts a shake at once, and each shake reposts
 * itself ten seconds later on the holder's Handler until resetBanner or cancelAnimation clears the
 * queue.
 */
package ui.portfolio;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.deviceinfo.ProductSubscriptionHelper;
import app.strings2.StringResources;
import app.util5.ErrorMessages;

import ch.tcs.android.tcsframework.domain.model.ProductSubscribe;
import ch.tcs.android.tcsframework.domain.model.login.Account;
import ch.tcs.android.tcsframework.misc.errors.TCSException;

import com.valneZa.tcs.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public class PortfolioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final List<ProductSubscribe> subscriptions;
    /**
     * Computed once in the constructor from a primitive expression, so it is never null even
     * though it is boxed.
     */
    private final Boolean isMember;
    private final Function0<Unit> onBannerClickListener;
    private final Function0<Unit> onRetryClickListener;
    private final Account account;
    /**
     * May be null; null hides the error container and makes the error text fall back to the
     * generic retry string.
     */
    private final TCSException error;
    private final ProductSubscriptionHelper subscriptionFormatter = new ProductSubscriptionHelper(StringResources.Companion.getInstance());

    public PortfolioAdapter(Activity activity, Account account, List<ProductSubscribe> subscriptions, TCSException error, Function0<Unit> onBannerClickListener, Function0<Unit> onRetryClickListener) {
        this.subscriptions = subscriptions;
        this.activity = activity;
        // A null user type counts as non-member. The account is dereferenced here, so it must not
        // be null.
        isMember = account.getUserType() != null && account.getUserType().isMember();
        this.onBannerClickListener = onBannerClickListener;
        this.onRetryClickListener = onRetryClickListener;
        this.account = account;
        this.error = error;
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final View bannerView;
        private final Handler handler = new Handler();
        /**
         * Forms the repeating shake loop: resetBanner first drops any pending post, then the shake
         * plays and the next run is queued 10000 ms later, so the loop keeps at most one pending
         * run.
         */
        Runnable shakeRunnable = new Runnable() {
            @Override
            public void run() {
                resetBanner();
                animateShake(bannerView);
                scheduleAnimation(true);
            }
        };

        HeaderViewHolder(View itemView) {
            super(itemView);
            bannerView = itemView.findViewById(R.id.amtcTcsCardBannerImageView);

            TextView subscriptionsTitle = itemView.findViewById(R.id.rphSubscriptionsTitleTextView);
            LinearLayout errorContainer = itemView.findViewById(R.id.rphErrorContainer);
            Button retryButton = itemView.findViewById(R.id.rphRetryButton);
            TextView errorTextView = itemView.findViewById(R.id.rphErrorTextView);

            // Either result may be null; the lowest sub-version lookup receives the membership
            // product as-is, even when none was found.
            ProductSubscribe latestMembershipProduct = subscriptionFormatter.findLatestMembershipProduct(account, subscriptions);
            ProductSubscribe lowestSubVersion = subscriptionFormatter.findLowestSubVersion(latestMembershipProduct, subscriptions);
            boolean membership = latestMembershipProduct != null;
            // Non-members get no click listener, and the banner keeps the visibility set by the
            // layout.
            if (isMember) {
                bannerView.setVisibility(View.VISIBLE);
                bannerView.setOnClickListener(this::onBannerClick);
            }

            retryButton.setOnClickListener(this::onRetryClick);

            // Falls back to the MyTCSRetryError string both when there is no error and when no
            // message is found for it.
            String errorMsg = error != null ? ErrorMessages.INSTANCE.getErrorMessage(error) : null;
            errorTextView.setText(errorMsg != null ? errorMsg : StringResources.Companion.getInstance().getString2(R.string.MyTCSRetryError));

            // Fill the fields
            View profileRow4 = itemView.findViewById(R.id.profile_row_4);
            TextView textView4 = profileRow4.findViewById(R.id.phrTitle);
            setRowLabel(R.id.profile_row_4, StringResources.Companion.getInstance().getString2(R.string.UserType));
            // A member with a sub-version shows its product label, a member without one shows the
            // Member string, and a non-member shows the Client string.
            textView4.setText(isMember ? (lowestSubVersion != null ? lowestSubVersion.getProductLabel() : StringResources.Companion.getInstance().getString2(R.string.Member)) : StringResources.Companion.getInstance().getString2(R.string.Client));
            profileRow4.setVisibility(View.VISIBLE);

            View profileRow5 = itemView.findViewById(R.id.profile_row_5);
            TextView textView5 = profileRow5.findViewById(R.id.phrTitle);

            setRowLabel(R.id.profile_row_5, StringResources.Companion.getInstance().getString2(R.string.MembershipDate));
            String membershipDate = null;
            if (latestMembershipProduct != null) {
                membershipDate = subscriptionFormatter.formatValidUntil(latestMembershipProduct.getEndDate());
                textView5.setText(membershipDate);
            }
            // Shown only when a membership product exists, its end date formatted to a non-null
            // string, and the account is a member; a non-member with a membership product still
            // has this row hidden.
            profileRow5.setVisibility(membership && membershipDate != null && isMember ? View.VISIBLE : View.GONE);
            TextView textView1 = itemView.findViewById(R.id.profile_row_1).findViewById(R.id.phrTitle);
            textView1.setText(account.getDisplayName());
            setRowLabel(R.id.profile_row_1, StringResources.Companion.getInstance().getString2(R.string.LastName) + " " + StringResources.Companion.getInstance().getString2(R.string.FirstName));

            String reference_pers_number = account.getPersonalReference();
            TextView textView2 = itemView.findViewById(R.id.profile_row_2).findViewById(R.id.phrTitle);
            // Text and label are set only for a non-empty reference; the row's visibility is left
            // as the layout sets it.
            if (reference_pers_number != null && !reference_pers_number.isEmpty()) {
                textView2.setText(subscriptionFormatter.formatGroupedNumber(account.getPersonalReference()));
                setRowLabel(R.id.profile_row_2, StringResources.Companion.getInstance().getString2(R.string.RefPersoNumber));
            }

            View profileRow3 = itemView.findViewById(R.id.profile_row_3);
            TextView textView3 = profileRow3.findViewById(R.id.phrTitle);
            // TextUtils.isEmpty treats null and "" alike, so both hide the section row.
            if (TextUtils.isEmpty(account.getSectionName())) {
                profileRow3.setVisibility(View.GONE);
            } else {
                profileRow3.setVisibility(View.VISIBLE);
                textView3.setText(account.getSectionName());
                setRowLabel(R.id.profile_row_3, StringResources.Companion.getInstance().getString2(R.string.Section));
            }

            // getItemCount is 2 only for a non-empty list, so the title appears only when
            // subscriptions exist at the time this header is created.
            subscriptionsTitle.setVisibility(getItemCount() > 1 ? View.VISIBLE : View.GONE);
            errorContainer.setVisibility(error == null ? View.GONE : View.VISIBLE);

        }

        private void setRowLabel(int rowId, String label) {
            View profileRow = itemView.findViewById(rowId);
            TextView textViewLabel = profileRow.findViewById(R.id.phrLabel);
            textViewLabel.setText(label);
        }

        void resetBanner() {
            bannerView.clearAnimation();
            bannerView.setRotation(0);
            bannerView.setTranslationX(1);
            bannerView.setTranslationY(1);
            // Passing null removes every pending callback on this handler, including a queued
            // shake.
            handler.removeCallbacksAndMessages(null);
        }

        private void onBannerClick(View view) {
            onBannerClickListener.invoke();
        }

        private void onRetryClick(View view) {
            onRetryClickListener.invoke();
        }

        public void cancelAnimation() {
            handler.removeCallbacksAndMessages(null);
        }

        void scheduleAnimation(boolean delayed) {
            // true means 10000 ms, used by the loop itself; false means run at once, used by
            // onBindViewHolder for the first shake.
            handler.postDelayed(shakeRunnable, delayed ? 10000 : 0);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final View itemView;
        ViewGroup container;

        ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            container = itemView.findViewById(R.id.rpPortfolioContainer);

        }

    }

    private void animateShake(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // One percent of the width: for a 400 px view this is 4, so translationX moves through 0,
        // -100, 80, -60, 40, -20, 0, 0 px.
        float viewWidth = (float) (view.getWidth() / 100.0);
        // Both animators run together over the 900 ms set below, the rotation values being in
        // degrees and shrinking to 0 like the translation.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationX",
                        0 * viewWidth, -25 * viewWidth, 20 * viewWidth, -15 * viewWidth, 10 * viewWidth, -5 * viewWidth, 0 * viewWidth, 0 * viewWidth),
                ObjectAnimator.ofFloat(view, "rotation",
                        0, -5, 3, -3, 2, -1, 0)
        );
        animatorSet.setDuration(900);
        animatorSet.start();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is returned only for position 0, so only that position gets the header layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_portfolio_header, parent, false);
            return new HeaderViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_portfolio, parent, false);
        return new ItemViewHolder(view);
    }


    private Boolean isMastercard(ProductSubscribe subscription) {
        String string = (subscription.getProductLabel() != null) ? subscription.getProductLabel() : "";
        // Case-insensitive substring match; a null label counts as empty and yields false.
        return Boolean.valueOf(string.toLowerCase().contains("mastercard"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Clearing first keeps a rebind from stacking duplicate children onto the container.
            itemHolder.container.removeAllViews();
            for (ProductSubscribe c : this.subscriptions) {
                View view = LayoutInflater.from(activity).inflate(R.layout.row_portfolio_item, itemHolder.container, false);
                String loop = c.getProductLabel();
                // A null or empty product label falls back to the rate plan label.
                if (loop == null || loop.isEmpty())
                    loop = c.getRatePlanLabel();
                ((TextView) view.findViewById(R.id.name)).setText(loop);

                // Mastercard subscriptions get an empty date text.
                String validUntil = !isMastercard(c) ? subscriptionFormatter.formatValidityPeriod(c.getStartDate(), c.getEndDate()) : "";
                ((TextView) view.findViewById(R.id.date)).setText(validUntil);

                String additionalInfo = "";
                // When both flags are set, the partner card text wins; the group below shows if
                // either flag is true.
                if (c.getHasPartnerCard()) {
                    additionalInfo = StringResources.Companion.getInstance().getString2(R.string.MyTCSPartnerCard);
                } else if (c.getHasMedCosts()) {
                    additionalInfo = StringResources.Companion.getInstance().getString2(R.string.MyTCSMedicalCost);
                }
                ((TextView) view.findViewById(R.id.additionalInfo)).setText(additionalInfo);
                view.findViewById(R.id.additionalInfoGroup).setVisibility((c.getHasMedCosts() || c.getHasPartnerCard()) ? View.VISIBLE : View.GONE);
                itemHolder.container.addView(view);
            }
        } else if (holder instanceof HeaderViewHolder) {
            // Only members get the immediate first shake, which starts the repeating loop.
            if (isMember) ((HeaderViewHolder) holder).scheduleAnimation(false);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing pending posts here stops the shake loop once the header leaves the screen.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).resetBanner();
        }
    }

    @Override
    public int getItemCount() {
        // Three subscriptions give 2 rows and none gives 1; the list must not be null.
        return subscriptions.size() > 0 ? 2 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position from 1 on maps to type 1, though only position 1 exists.
        return (position == 0) ? 0 : 1;
    }
}
