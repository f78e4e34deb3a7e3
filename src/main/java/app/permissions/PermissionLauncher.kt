/*
 * Base presenter, typed on StateListener, that leaves it to subclasses how a permission request is
 * launched through a String-taking ActivityResultLauncher.
 */
package app.permissions

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import app.mvp.BasePresenter
import listeners.StateListener

/**
 * Presenter for permission requests
 */
abstract class PermissionLauncher : BasePresenter<StateListener>() {

  abstract fun launchPermissionRequest(
      activity: Context,
      contract: ActivityResultLauncher<String>
  )
}
