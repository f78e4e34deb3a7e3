/*
 * Push-settings screen that inflates its own binding and, on creation, only sets up the toolbar
 * with the DalnoNor title. A null binding or toolbar skips installing the toolbar but still sets
 * the title.
 */
package ch.valneza.dalnonor.ui.push

import android.os.Bundle
import android.view.LayoutInflater
import ch.valneza.dalnonor.databinding.AblActivityPushSettingsBinding
import app.resources7.StringResources2

class PushSettingsActivity : DalnoNorBaseActivity<AblActivityPushSettingsBinding>() {

    override fun getBindingInflater(): (LayoutInflater) -> AblActivityPushSettingsBinding =
        AblActivityPushSettingsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding?.toolbar?.root, getString(StringResources2.DalnoNor))
    }
}
