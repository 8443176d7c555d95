/*
 * Resolves the app's channel from a manifest meta-data value, then treats that value as a package
 * name whose own meta-data may hold the real channel. With no context, key or meta-data, the
 * result is "unknown".
 */
package com.wiyun.common.info.provider;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.wiyun.common.WiCommon;

public class ChannelProvider implements InfoProvider {

    // Reads the distribution channel from the application's meta-data
    @Override
	public Object getChannel() {
        Object res = "unknown";

        Context context = WiCommon.getContext();
        if (context != null) {
        	try {
            PackageManager pm = context.getPackageManager();
            final String packageName = context.getPackageName();
            res = packageName;
            ApplicationInfo ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // If the app has no meta-data bundle, this throws, and the outer catch returns
            // "unknown".
            Object appSdkChannel = bundle.get("com.wiyun.sdk.channel");
            if (appSdkChannel == null) {
            	return "unknown";
            }
        	try{
            // Example: for the value "com.x.app", that package's channel meta-data wins. If that
            // package is absent or the lookup fails, the inner catch keeps "com.x.app" itself.
            ai = pm.getApplicationInfo(appSdkChannel.toString(), PackageManager.GET_META_DATA);
            bundle = ai.metaData;
            res = bundle.get("com.wiyun.sdk.channel");
            if (res == null) {
            	// This second key is read only when the first one is absent.
            	res = bundle.get("com.cloudpay.sdk.channel");
            	if (res == null) {
            		res = appSdkChannel;
            	}
            }
        	}catch(Exception e){
        		res = appSdkChannel;
        	}
        	}catch(Exception e){
        		res = "unknown";
        	}
        }

        return res;
    }
}
