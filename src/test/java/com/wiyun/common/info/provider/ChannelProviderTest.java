/*
 * Robolectric tests that install package metadata on the test application, then check which
 * channel value a new ChannelProvider reports.
 */
package com.wiyun.common.info.provider;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.wiyun.common.WiCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ChannelProviderTest {
	private static final String CHANNEL = "com.wiyun.sdk.channel";
	private Context app = RuntimeEnvironment.getApplication();

	/**
	 * Each call builds a new PackageInfo whose metadata holds only this one key and value.
	 */
	private void install(String packageName, String key, Object value) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		Shadows.shadowOf(app.getPackageManager()).installPackage(info);
		info.applicationInfo.metaData = new Bundle();
		info.applicationInfo.metaData.putObject(key, value);
	}

	/**
	 * Sets the app's own metadata, registers the context, then reads the channel.
	 */
	private Object channel(String key, Object value) {
		install(app.getPackageName(), key, value);
		WiCommon.setContext(app);
		return new ChannelProvider().getChannel();
	}

	@Test
	public void givesTheAppsChannelElseUnknown() {
		assertEquals("market", channel(CHANNEL, "market"));
		assertEquals(7, channel(CHANNEL, 7));
		assertEquals("unknown", channel("x", "y"));
	}

	@Test
	public void namedPackageChannelWins() {
		install("a.b", CHANNEL, 7);
		// The app's channel "a.b" names another package, so that package's channel, 7, is
		// expected.
		assertEquals(7, channel(CHANNEL, "a.b"));
		install("a.b", "com.cloudpay.sdk.channel", 8);
		assertEquals(8, channel(CHANNEL, "a.b"));
		install("a.b", "x", "y");
		// With neither channel key in "a.b", the name itself is expected back.
		assertEquals("a.b", channel(CHANNEL, "a.b"));
	}
}
