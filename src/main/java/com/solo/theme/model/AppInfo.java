/*
 * Wraps one JSON object and reads each field on every call. A missing string field gives an empty
 * string, and a missing rating gives NaN.
 */
package com.solo.theme.model;

import org.json.JSONObject;

public class AppInfo {
	private JSONObject json;

	public AppInfo(JSONObject json) {
		this.json = json;
	}

	public String getTitle() {
		return json.optString("title");
	}

	public String getDescription() {
		return json.optString("description");
	}

	public String getIconUrl() {
		return json.optString("iconUrl");
	}

	public double getRating() {
		return json.optDouble("rating");
	}

	public String getPackageName() {
		return json.optString("packageName");
	}
}
