/*
 * Sorts resolved activities by where their package name appears in packageOrder, with later
 * positions first and packages missing from the list, whose index is -1, last.
 */
package ch.datatrans.payment;

import android.content.pm.ResolveInfo;

import java.util.Comparator;
import java.util.List;

final class PackageOrderComparator implements Comparator<ResolveInfo> {
    final List packageOrder;

    @Override
    public int compare(ResolveInfo i1, ResolveInfo i2) {
        int pos = this.packageOrder.indexOf(i1.activityInfo.packageName);
        // For example, with the order [a, b], b has index 1 and a has index 0, giving signum(1 -
        // 0) = 1, so b sorts before a.
        return (int) Math.signum(this.packageOrder.indexOf(i2.activityInfo.packageName) - pos);
    }

    PackageOrderComparator(List order) {
        this.packageOrder = order;
    }
}
