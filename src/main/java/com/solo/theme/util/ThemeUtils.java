/*
 * Asks the shared Volley queue for a JSON array at the recommend_url string resource and reports
 * back through a Handler. Message what 0 carries an ArrayList of AppInfo, and what 1 signals a
 * failed request. openApp starts an installed package, or else shows its store page.
 */
package com.solo.theme.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.elbelix.com.launcher.miuics6.theme.MyApplication;
import com.elbelix.com.launcher.miuics6.theme.R;
import com.solo.theme.model.AppInfo;

import org.json.JSONArray;

import java.util.ArrayList;

public class ThemeUtils {

	public static void loadRecommendApps(Context context, final int count, final Handler handler) {
		MyApplication.getInstance().getRequestQueue().add(new JsonArrayRequest(context.getString(R.string.recommend_url), new Response.Listener<JSONArray>() {
			@Override
			public void onResponse(JSONArray response) {
				ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
				// Stops at the smaller of the array length and count. An empty array or a count of
				// 0 still sends what 0, with an empty list.
				for (int i = 0; i < response.length() && i < count; i++) {
					apps.add(new AppInfo(response.optJSONObject(i)));
				}
				// Volley delivers responses on the main thread by default, so the handler sees
				// this there.
				handler.obtainMessage(0, apps).sendToTarget();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				handler.sendEmptyMessage(1);
			}
		}));
	}

	public static void openApp(Context context, AppInfo app) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// A null intent means no launchable activity was found for this package name.
		if (intent == null) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
		}
		context.startActivity(intent);
	}
}
