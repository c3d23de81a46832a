/*
 * Starts AuthenticationActivity in a new task with the URL, query keys, redirect URI and dialog
 * text, then blocks until isWebViewOpened turns false and returns the map then held in
 * queryKeyValuesReference; whoever ends the wait must store that map, clear the flag and notify on
 * the flag's monitor.
 */
package com.prilaren.si.servicecode.commands;

import android.content.Context;
import android.content.Intent;

import com.prilaren.si.servicecode.commands.codeRedirect.AuthenticationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class AwaitCodeRedirect {

	public static final AtomicReference<HashMap<String,String>> queryKeyValuesReference = new AtomicReference<>();
	public static final AtomicBoolean isWebViewOpened = new AtomicBoolean();

	// Blocks until the activity closes, so it runs off the main thread.
	public static HashMap<String,String> execute(Context context, String authorizationURL, ArrayList<String> queryKeys, String redirectUri, String authDialogText) throws InterruptedException {
		// Cleared first so a result left by an earlier call is never returned.
		queryKeyValuesReference.set(null);
		// Set before the launch so a close that happens quickly still ends the wait.
		isWebViewOpened.set(true);
		context.startActivity(new Intent(context, AuthenticationActivity.class)
				.putExtra("authorizationURL", authorizationURL)
				.putExtra("queryKeys", queryKeys)
				.putExtra("redirectUri", redirectUri)
				.putExtra("authDialogText", authDialogText)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		synchronized (isWebViewOpened) {
			while(isWebViewOpened.get()) {
				isWebViewOpened.wait();
			}
		}
		return queryKeyValuesReference.get();
	}
}
