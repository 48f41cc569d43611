/*
 * Forwards each received broadcast to the shared SDK instance's network update with the receiving
 * context, discarding any exception it throws.
 */
package com.c4197.syvitec.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.c4197.syvitec.sdk.SDK;

public class NetStateReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			SDK.getInstance().updateNetWork(context);
		} catch (Exception e) {
		}
	}
	
}
