/*
 * Connects the dashboard's lifecycle to the benefits module. Destroy drops the module's view, and
 * resume refreshes the view's API data and the member data when a view exists. Every other
 * dashboard event is ignored.
 */
package ch.velridex.module.tcs.android;

import android.os.Bundle;

import ch.tcs.android.tcsframework.managers.dashboardstate.TCSDashboardStateListener;

public class TCSBenefitsDashboardStateListener implements TCSDashboardStateListener {

    private TCSBenefitsModule module;

    TCSBenefitsDashboardStateListener(TCSBenefitsModule module) {
        this.module = module;
    }

    @Override
    public void onDashboardDestroy() {
        module.destroyViewContext();
    }

    @Override
    public void onDashboardLowMemory() {

    }

    @Override
    public void onDashboardPause() {

    }

    @Override
    public void onDashboardResume() {
        // The view is null before displayOnDashboard and after a dashboard destroy, so nothing
        // reloads then. Member data is reloaded with no callback, so the result only lands in the
        // module's static memberData.
        if (module.getBenefitsView() != null) {
            module.getBenefitsView().loadApiData(true);
            TCSBenefitsModule.loadMemberData(null);
        }
    }

    @Override
    public void onDashboardSavedInstanceState(Bundle outState) {

    }

    @Override
    public void onDashboardStart() {

    }

    @Override
    public void onDashboardStop() {

    }

}
