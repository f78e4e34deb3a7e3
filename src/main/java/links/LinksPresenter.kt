/*
 * Opens the details screen for a story or bulletin through an intent built on the held activity. A
 * null activity fails at construction through the non-null assertion.
 */
package links

import android.app.Activity
import android.content.Intent
import ch.tcs.android.modulebase.presentation.base.ActivityHolder
import ch.valneza.dalnonor.ui.DalnoNorDetailsActivity

/**
 * Opens the audio bulletins' screens from the dashboard: the bulletins screen, playing a given
 * bulletin when one is named.
 */
class LinksPresenter(activity: Activity?) : ActivityHolder(activity!!) {

    /**
     * Bulletins and stories go to the same details screen.
     */
    fun openBulletin(key: String?, title: String?) = openStory(key, title)

    fun openStory(storyId: String?, title: String?) {
        val intent = Intent(getActivity(), DalnoNorDetailsActivity::class.java)
        // A null id or title leaves that extra out instead of putting a null value.
        storyId?.let { intent.putExtra("KEY_STORY_ID", it) }
        title?.let { intent.putExtra("KEY_NAME", it) }
        getActivity().startActivity(intent)
    }

    /**
     * With neither extra set, the details screen opens with no story chosen.
     */
    fun openDynamicLink() = openStory(null, null)
}
