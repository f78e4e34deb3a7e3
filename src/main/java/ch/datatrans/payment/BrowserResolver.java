/*
 * Queries the package manager for activities that can view a URL from a browsable link. It orders
 * them with PackageOrderComparator over the preferred packages and takes the package of the first
 * one.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Finds the browser an outside payment page opens in, preferring the browsers that support custom tabs. */
final class BrowserResolver {
    private static final List<String> PREFERRED = Arrays.asList("com.android.chrome", "org.mozilla.firefox");

    private BrowserResolver() {
    }

    private static List<ResolveInfo> browsers(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Flags 0 apply no MATCH_DEFAULT_ONLY filter, so activities without the default category
        // count too.
        List<ResolveInfo> found = activity.getPackageManager().queryIntentActivities(intent, 0);
        Collections.sort(found, new PackageOrderComparator(PREFERRED));
        return found;
    }

    static boolean hasBrowser(Activity activity) {
        // A bare https URL stands for any web page.
        return !browsers(activity, "https://").isEmpty();
    }

    /** The package of the browser to open the URL in, or null to let the system choose. */
    static String resolve(Activity activity, String url) {
        List<ResolveInfo> found = browsers(activity, url);
        // The first entry after sorting wins; with no match the caller gets null.
        return found.isEmpty() ? null : found.get(0).activityInfo.packageName;
    }
}
