/*
 * Event object that carries a loaded list of push groups in one public field.
 */
package com.valneZa.viasuisse.misc.events;

import ch.tcs.android.pushmodulebase.data.models.PushGroup;

import java.util.List;

public class OnPushGroupLoaded {
	public List<PushGroup> pushGroupList;
}
