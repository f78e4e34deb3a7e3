/*
 * Lists the objects a feature-level injector can fill. The inject overloads are chosen by argument
 * type, so fragment targets, the event detail view holders and the base URL dialog all get their
 * dependencies through the same call name.
 */
package app.di.components

import elnoza.FragmentInjectorTarget
import app.injection2.BaseUrlDialog
import eventdetail.EventContactHolder
import eventdetail.EventDetailsViewHolder
import eventdetail.EventInfoHolder
import eventdetail.EventSliderHolder

interface FeatureInjector {

    fun inject(fragmentInjectorTarget: FragmentInjectorTarget)

    fun inject(eventInfoHolder: EventInfoHolder)

    fun inject(eventContactHolder: EventContactHolder)

    fun inject(eventSliderHolder: EventSliderHolder)

    fun inject(eventDetailsHolder: EventDetailsViewHolder)

    fun inject(baseDialog: BaseUrlDialog)

}
