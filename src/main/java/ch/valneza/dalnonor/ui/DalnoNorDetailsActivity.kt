/*
 * Shows a bulletin screen. Every creation sets up the toolbar with the DalnoNor title. On first
 * creation only, it reads a story id and a name from the launching intent's extras. It then builds
 * bulletin parameters with the stored or newly initialised language id and an update period of
 * 60000, and adds a BulletinFragment to the root container under a fixed tag.
 */
package ch.valneza.dalnonor.ui

import android.os.Bundle
import android.view.LayoutInflater
import app.audio.AppPreferences
import bulletin.BulletinFragment
import ch.valneza.dalnonor.data.model.BulletinsParams
import ch.valneza.dalnonor.databinding.ActivityDalnoNorDetailBinding
import ch.valneza.dalnonor.ui.push.DalnoNorBaseActivity
import dalnonor.R
import app.resources7.StringResources2

class DalnoNorDetailsActivity : DalnoNorBaseActivity<ActivityDalnoNorDetailBinding>() {

    override fun getBindingInflater(): (LayoutInflater) -> ActivityDalnoNorDetailBinding =
        ActivityDalnoNorDetailBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding?.toolbar?.root, getString(StringResources2.DalnoNor))
        // Skipped on restore because the fragment manager re-creates the fragment that was already
        // added, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val langId = AppPreferences.getOrInitLangIds(this, getString(StringResources2.currentLanguage))
            // Missing extras give a null story id and name, which go to the builder unchanged.
            val storyId = intent.extras?.getString("KEY_STORY_ID")
            val name = intent.extras?.getString("KEY_NAME")
            val params =
                BulletinsParams.Builder().setLangId(langId).setUpdatePeriod(60000L).setStoryId(storyId).setName(name)
                    .build()
            supportFragmentManager.beginTransaction()
                .add(R.id.aabeRootContainer, BulletinFragment.newInstance(params), "TAG_BULLETIN_FRAGMENT")
                .commit()
        }
    }
}
