/*
 * Robolectric tests that drive RecommendActivity through loading, showing, tapping and closing.
 * Volley answers on the main looper, which Robolectric does not run on its own, so the tests poll
 * and drain it through waitFor. The served list is expected to hold two apps, and the second one
 * is checked field by field. One test seeds the queue's cache to force the empty and unparseable
 * cases. The tests also check the logged click events and the intent that each tap starts.
 */
package com.elbelix.com.launcher.miuics6.theme;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.Cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {

	/**
	 * Polls at most 100 times with 50 ms sleeps, about 5 seconds, draining main-looper tasks each
	 * round. On timeout it returns quietly and the caller's assertions report the failure.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).runToEndOfTasks();
		}
	}

	private static RecommendActivity open() throws InterruptedException {
		RecommendActivity activity = setupActivity(RecommendActivity.class);
		ListView list = activity.findViewById(R.id.recommend_list);
		// Finishing counts as done too, since an empty or failed load is expected to close the
		// activity instead of filling the list.
		waitFor(() -> list.getChildCount() > 0 || activity.isFinishing());
		return activity;
	}

	@Test
	public void showsServedApps() throws Exception {
		RecommendActivity activity = open();
		assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
		ListView list = activity.findViewById(R.id.recommend_list);
		assertEquals(2, list.getCount());
		View row = list.getChildAt(1);
		assertEquals("Blue Clock", row.<TextView>findViewById(R.id.app_title).getText());
		assertEquals("Alarms", row.<TextView>findViewById(R.id.ext_desc).getText());
		assertEquals(3.5f, row.<RatingBar>findViewById(R.id.rating).getRating(), 0);
		ImageView icon = row.findViewById(R.id.app_icon);
		// Waits again because the icon arrives through a separate image request after the row is
		// bound.
		waitFor(() -> icon.getDrawable().getIntrinsicWidth() == 16);
		assertEquals(16, icon.getDrawable().getIntrinsicWidth());
	}

	@Test
	public void closesOnEmptyListOrFailedLoad() throws Exception {
		for (String body : new String[] {"[]", "not json"}) {
			Cache.Entry entry = new Cache.Entry();
			entry.data = body.getBytes();
			// With both ttl and softTtl at Long.MAX_VALUE, Volley treats the entry as fresh and
			// serves this body without a network refresh.
			entry.ttl = entry.softTtl = Long.MAX_VALUE;
			MyApplication.getInstance().getRequestQueue().getCache().put("0:http://127.0.0.1:8765/apps.json", entry);
			assertTrue(open().isFinishing());
		}
	}

	@Test
	public void tapRecordsClickAndOpensApp() throws Exception {
		RecommendActivity activity = open();
		ListView list = activity.findViewById(R.id.recommend_list);
		shadowOf(list).performItemClick(0);
		// Row 0 resolves to a launch intent, so an activity component starts rather than a market
		// URI.
		assertEquals(RecommendActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		shadowOf(list).performItemClick(1);
		assertEquals("market://details?id=com.example.clock", shadowOf(activity).getNextStartedActivity().getDataString());
		// Index 1 is the second event logged under this tag, which comes from the second tap.
		assertEquals("recommend_app_list_click {item_position=1}", ShadowLog.getLogsForTag("a_2").get(1).msg);
	}

	@Test
	public void homeAndBackClose() {
		RecommendActivity activity = setupActivity(RecommendActivity.class);
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
		activity = setupActivity(RecommendActivity.class);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
