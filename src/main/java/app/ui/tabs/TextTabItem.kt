/*
 * A Material TabItem that also carries a nullable string resource id given at construction.
 */
package app.ui.tabs

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabItem

class TextTabItem : TabItem {

    val textResourceId: Int?

    constructor(context: Context, attrs: AttributeSet?, textResourceId: Int?) : super(context, attrs) {
        this.textResourceId = textResourceId
    }
}
