/*
 * Builds a TelriTixViewModel from collaborators the caller supplies, plus a user component that
 * the given TCSComponentsProvider creates. The component keeps no state, so each call returns a
 * new view model.
 */
package app.aggregate

import android.content.Context
import app.login.LoginUseCase
import app.login.PaymentPresenter
import app.login.RequestParkingsUseCase
import app.parking.map2.ParkingAppState
import app.search.TelriTixViewModel
import app.strings2.StringResources
import app.viewmodel3.OngoingParkingManager
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider

class ParkingMainComponent() {
    /**
     * Arguments are passed to TelriTixViewModel in a different order than declared here. Keep
     * the positions aligned when editing. The user component is taken from componentsProvider at
     * creation time.
     */
    fun createParkingPresenter(
        requestParkingsUseCase: RequestParkingsUseCase,
        stringsProvider: StringResources,
        tcsAndroidPermissionManager: TCSAndroidPermissionManager,
        context: Context,
        ongoingParkingManager: OngoingParkingManager,
        parkingSessionsUseCase: PaymentPresenter,
        userPreferenceManager: ParkingAppState,
        loginUseCase: LoginUseCase,
        componentsProvider: TCSComponentsProvider
    ): TelriTixViewModel {
        // The view model takes parkingSessionsUseCase third, ongoingParkingManager fourth,
        // tcsAndroidPermissionManager fifth and context sixth. Swapping two parameters of
        // different types will not compile, but these positions must match the constructor.
        return TelriTixViewModel(
            requestParkingsUseCase,
            stringsProvider,
            parkingSessionsUseCase,
            ongoingParkingManager,
            tcsAndroidPermissionManager,
            context,
            userPreferenceManager,
            loginUseCase,
            componentsProvider.provideUserComponent()
        )
    }

}
