/*
 * Keeps one Volley request queue and one image loader for the whole process, both built in
 * onCreate and reached through the static getInstance. The application itself is the loader's
 * bitmap cache, an in-memory LRU map keyed by URL. getInstance returns null until onCreate has
 * run.
 */
package com.elbelix.com.launcher.miuics6.theme;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class MyApplication extends Application implements ImageLoader.ImageCache {
	private static MyApplication instance;
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	/**
	 * LruCache's default sizeOf counts each entry as 1, so this holds at most 20 bitmaps whatever
	 * their pixel size.
	 */
	private LruCache<String, Bitmap> bitmaps = new LruCache<String, Bitmap>(20);

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		requestQueue = Volley.newRequestQueue(this);
		// Passing this makes the loader look in getBitmap before fetching and store decoded images
		// through putBitmap.
		imageLoader = new ImageLoader(requestQueue, this);
	}

	public static MyApplication getInstance() {
		return instance;
	}

	public RequestQueue getRequestQueue() {
		return requestQueue;
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return bitmaps.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		bitmaps.put(url, bitmap);
	}
}
