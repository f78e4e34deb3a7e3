/*
 * Stand-in for the drop-down alert banner library that the journey planner SDK imports as popup.PopupAlert (no
 * registry here serves it): a banner with an icon and a message over the top of the activity.
 */
package popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A banner that drops over the top of an activity with an icon and a message, and goes away by
 * itself after a few seconds or when tapped.
 */
public class PopupAlert {

    private static final long DURATION_MS = 3000;

    private final Activity activity;
    private CharSequence text;
    private int iconRes;
    private int backgroundColorRes;

    private PopupAlert(Activity activity) {
        this.activity = activity;
    }

    public static PopupAlert create(Activity activity) {
        return new PopupAlert(activity);
    }

    public PopupAlert setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public PopupAlert setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public PopupAlert setBackgroundColorRes(int backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
        return this;
    }

    public TextView show() {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final TextView banner = new TextView(activity);
        banner.setText(text);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        banner.setPadding(padding, padding, padding, padding);
        banner.setCompoundDrawablePadding(padding);
        if (iconRes != 0) banner.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        if (backgroundColorRes != 0) banner.setBackgroundColor(ContextCompat.getColor(activity, backgroundColorRes));
        content.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        banner.setOnClickListener(v -> content.removeView(banner));
        banner.postDelayed(() -> content.removeView(banner), DURATION_MS);
        return banner;
    }
}
