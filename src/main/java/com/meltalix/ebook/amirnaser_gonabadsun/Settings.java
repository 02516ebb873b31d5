/*
 * Reads an integer or colour setting that a user value stored in "SETTING" can override.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.content.Context;
import android.content.res.Resources;

public class Settings {

	/** An integer or colour setting: the user's value in prefs "SETTING" under the resource's name, else the resource. */
	@SuppressWarnings("deprecation")
	public static int getInt(Context context, int resId) {
		Resources res = context.getResources();
		// Colour resources are read with getColor and everything else with getInteger, so resId
		// must name a color or an integer resource or the lookup throws.
		int value = res.getResourceTypeName(resId).equals("color") ? res.getColor(resId) : res
				.getInteger(resId);
		return context.getSharedPreferences("SETTING", Context.MODE_PRIVATE).getInt(
				res.getResourceEntryName(resId), value);
	}
}
