/*
 * Holds failure and loading state for subclass view models, with loading starting at false. Both
 * protected setters assign LiveData.value, so they must be called on the main thread.
 */
package ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.usecase.AppError

abstract class BaseUseCase : ViewModel() {
    private val failureData: MutableLiveData<AppError> = MutableLiveData()
    private var failure: LiveData<AppError> = failureData

    private val loadingData: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingData

    protected fun handleFailure(failure: AppError) {
        Log.i("UseCase", "handleFailure: $failure")
        failureData.value = failure
    }

    protected fun setLoading(isLoading: Boolean) {
        loadingData.value = isLoading
    }
}
