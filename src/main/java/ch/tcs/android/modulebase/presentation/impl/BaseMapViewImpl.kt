/*
 * Open map view base that adds nothing to MswMapViewImpl; its two constructors pass context and
 * attributes straight through, so an AttributeSet is always required.
 */
package ch.tcs.android.modulebase.presentation.impl

import android.content.Context
import android.util.AttributeSet
import ch.valneza.mapimpl.MswMapViewImpl

open class BaseMapViewImpl : MswMapViewImpl {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
