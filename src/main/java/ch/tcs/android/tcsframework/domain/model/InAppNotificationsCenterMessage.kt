package ch.tcs.android.tcsframework.domain.model

import java.io.Serializable

/*
This is a message displayed in the InApp notifications screen
* */
data class InAppNotificationsCenterMessage (val timestamp: Long?, val title: String, var dataMap : Map<String, String>? = null) : Serializable
