/*
 * Opens the news settings activity through an explicit intent with no extras, started from the
 * constructor's context.
 */
package app.news.navigation

import android.content.Context
import android.content.Intent
import ch.tcs.android.newsmodule.presentation.settings.activities.NewsSettingsActivity

class NewsSettingsNavigator(private val activityContext: Context) {
    
    fun navigateToNewsSettings() {
        val intent = Intent(activityContext, NewsSettingsActivity::class.java)
        activityContext.startActivity(intent)
    }
}
