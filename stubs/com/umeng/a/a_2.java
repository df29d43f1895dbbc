// Stand-in for the analytics SDK, which can't be had here: logs each event.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class a_2 {
	public static void a(Context context, String event, HashMap<String, String> params) {
		Log.i("a_2", event + " " + params);
	}
}
