/* Stand-in for QuickSDK's com.quicksdk.ex.ExCollector: keeps the errors the plug-in reports (QuickSDK uploads them). */
package com.quicksdk.ex;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ExCollector {
    public static final List<String> reported = new ArrayList<String>();

    public static void reportError(Throwable ex, int node) {
        reported.add(node + ":" + ex);
        Log.e("QuickSDK", "reportError node " + node, ex);
    }
}
