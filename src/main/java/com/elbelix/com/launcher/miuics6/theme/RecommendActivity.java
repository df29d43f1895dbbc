/*
 * Shows a list of recommended apps that load in the background and closes itself when there is
 * nothing to show. onCreate passes 20 and a Handler to ThemeUtils.loadRecommendApps, and that
 * Handler's messages drive the screen. A message with what 0 carries the app list: the spinner is
 * hidden and the list is filled and shown, or the activity finishes if the list is null or empty.
 * A message with what 1 finishes the activity. The home button and back also close the screen.
 */
package com.elbelix.com.launcher.miuics6.theme;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.solo.theme.model.AppInfo;
import com.solo.theme.util.ThemeUtils;
import com.umeng.a.a_2;

import java.util.ArrayList;
import java.util.HashMap;

public class RecommendActivity extends FragmentActivity {
	private Handler handler;
	private ProgressBar progressBar;
	/**
	 * Reused for every click, so the item_position entry is overwritten each time instead of
	 * adding a new one.
	 */
	HashMap<String, String> eventParams = new HashMap<String, String>();
	ArrayList<AppInfo> apps;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend);
		
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		
		// Inside the anonymous Handler and listener, `this` would mean the inner object, so the
		// activity is captured here.
		final RecommendActivity activity = this;
		handler =  new Handler(){
			@SuppressWarnings("unchecked")
			public final void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					// Kept in a field so the click listener can look up the tapped app after this
					// message has been handled.
					apps = (ArrayList<AppInfo>) msg.obj;
					progressBar.setVisibility(View.GONE);
					ListView listView = (ListView) findViewById(R.id.recommend_list);
					listView.setVisibility(View.VISIBLE);
					if (apps == null || apps.size() == 0) {
						finish();
					} else {
						listView.setAdapter(new RecommendAdapter(apps, activity));
					}
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							eventParams.put("item_position", position + "");
							a_2.a(activity,"recommend_app_list_click", eventParams);
							// position is the row index, so it maps straight to the same index in
							// apps.
							ThemeUtils.openApp(activity, apps.get(position));
						}
					});
					break;
				case 1:
					finish();
					break;
				}
				super.handleMessage(msg);
			}
		};
		// Must be assigned before the load starts, because the handler reads progressBar as soon
		// as a message arrives.
		progressBar = (ProgressBar) findViewById(R.id.progress);
		ThemeUtils.loadRecommendApps(this, 20, handler);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		  case android.R.id.home:
			  finish();
			  break;
		}
		// Returns true for every item, so all menu selections count as handled here.
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
