/*
 * Static helpers that read the app's "SETTING" preferences, the device's id, network and
 * permission state, and XOR text with a key. None of them keeps state; each works from the Context
 * passed on that call.
 */
package com.meltalix.ebook.amirnaser_gonabadsun;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings.Secure;
import android.util.Base64;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

public class Helper {

	public static String getDeviceId(Context context) {
		return Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
	}

	/** The text XORed with the key, in Base64 so that it travels as text. */
	public static String xorEncrypt(String text, String key) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < bytes.length; i++) {
			// The key repeats over the text: with a 3-byte key, text byte 3 is XORed with key byte
			// 0, since 3 % 3 is 0.
			bytes[i] ^= keyBytes[i % keyBytes.length];
		}
		// NO_WRAP keeps the Base64 on one line, with no line breaks inside it.
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}

	/** The query, after the content server's address (setting "serverUrl") when withServer. */
	public static String getValidUrl(Context context, String query, boolean withServer) {
		if (!withServer) {
			return query;
		}
		return context.getSharedPreferences("SETTING", Context.MODE_PRIVATE).getString("serverUrl",
				context.getString(R.string.serverUrl)) + query;
	}

	public static boolean showAds(Context context) {
		return context.getSharedPreferences("SETTING", Context.MODE_PRIVATE).getBoolean("showAds", true);
	}

	public static Typeface getFont(Context context) {
		return Typeface.DEFAULT_BOLD;
	}

	public static void changeFont(Context context, TextView tv, Typeface font) {
		tv.setTypeface(font);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as offline, and so does a network not yet
		// connected.
		return info != null && info.isConnected();
	}

	public static boolean hasPermission(Context context, String permission) {
		return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}
}
