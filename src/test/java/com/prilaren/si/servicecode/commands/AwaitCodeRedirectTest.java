/*
 * Runs execute on its own thread through a FutureTask, since execute blocks. It then builds
 * AuthenticationActivity from the intent that execute started and drives it, either by feeding
 * page starts to its WebViewClient or by pressing back.
 */
package com.prilaren.si.servicecode.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilaren.si.servicecode.commands.codeRedirect.AuthenticationActivity;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AwaitCodeRedirectTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh FutureTask, which can
	 * run only once.
	 */
	FutureTask<HashMap<String,String>> call = new FutureTask<>(() -> AwaitCodeRedirect.execute(RuntimeEnvironment.getApplication(),
			"http://auth/", new ArrayList<>(Arrays.asList("code", "state")), "http://app/cb", "Wait"));

	AuthenticationActivity open() throws InterruptedException {
		new Thread(call).start();
		Intent intent = null;
		// Polls up to 500 times at 10 ms, about five seconds, because the activity is started on
		// the other thread.
		for(int i = 0; intent == null && i < 500; i++) {
			Thread.sleep(10);
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		return Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
	}

	@Test
	public void returnsTheValuesOfTheFirstRedirectWithEveryKey() throws Exception {
		AuthenticationActivity activity = open();
		WebView wv = (WebView) shadowOf(activity).getContentView();
		assertEquals("http://auth/", shadowOf(wv).getLastLoadedUrl());
		WebViewClient client = shadowOf(wv).getWebViewClient();
		// The first URL has both keys but not the redirect URI, and the second lacks state, so
		// only the third counts, giving code=c and state=s.
		client.onPageStarted(wv, "http://auth/?code=a&state=b", null);
		client.onPageStarted(wv, "http://app/cb?code=a", null);
		client.onPageStarted(wv, "http://app/cb?code=c&state=s", null);
		HashMap<String,String> expected = new HashMap<>();
		expected.put("code", "c");
		expected.put("state", "s");
		assertEquals(expected, call.get(5, TimeUnit.SECONDS));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void returnsNullWhenTheUserBacksOut() throws Exception {
		// Backing out stores no values, so the call returns the null that execute set before
		// launching.
		open().onBackPressed();
		assertNull(call.get(5, TimeUnit.SECONDS));
	}
}
