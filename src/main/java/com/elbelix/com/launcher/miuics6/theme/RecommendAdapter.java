/*
 * Binds each AppInfo to a list row showing its title, description, network icon and rating. Each
 * row's child views are looked up once when the row is inflated, kept in a ViewHolder stored in
 * the row's tag, and reused when the row is recycled. lastPosition remembers the furthest row
 * animated so far, so the slide-in animation plays only for rows reached for the first time while
 * scrolling down.
 */
package com.elbelix.com.launcher.miuics6.theme;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.solo.theme.model.AppInfo;

import java.util.List;

public final class RecommendAdapter extends BaseAdapter {

	private List<AppInfo> apps;
	private Context context;
	/**
	 * Starts at -1 so row 0 counts as new and animates. Example: if rows 0 to 7 show first,
	 * lastPosition becomes 7; scrolling back to row 3 plays nothing, and row 8 animates.
	 */
	private int lastPosition = -1;
	
	public RecommendAdapter(List<AppInfo> apps, Context context) {
		this.apps = apps;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return apps.size();
	}

	@Override
	public final Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the row index, not an id stable across changes to apps.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// view lookups are cached in a holder.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			// Inflated without a parent, so the root's XML layout parameters are not resolved
			// against the list.
			convertView = inflater.inflate(R.layout.recommend_list_item_layout, null);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.app_title);
			viewHolder.summaryView = (TextView) convertView.findViewById(R.id.ext_desc);
			viewHolder.iconView = (NetworkImageView) convertView.findViewById(R.id.app_icon);
			viewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.rating);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.titleView.setText(apps.get(position).getTitle());
		viewHolder.summaryView.setText(apps.get(position).getDescription());
		// The icon is fetched by URL through the shared image loader from MyApplication.
		viewHolder.iconView.setImageUrl(apps.get(position).getIconUrl(), MyApplication.getInstance().getImageLoader());
		viewHolder.iconView.setDefaultImageResId(R.drawable.theme_default_icon);
		// Converted to float because RatingBar.setRating takes a float.
		viewHolder.ratingBar.setRating((float) apps.get(position).getRating());
		// Animate only items appearing below the furthest position shown so far
		if (position > lastPosition) {
			Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_item);
            Interpolator interpolator = AnimationUtils.loadInterpolator(context, android.R.anim.accelerate_interpolator);
            animation.setInterpolator(interpolator);
			convertView.startAnimation(animation);
			lastPosition = position;
		}
		
		return convertView;
	}

	final class ViewHolder {
        TextView titleView;
        TextView summaryView;
        NetworkImageView iconView;
        RatingBar ratingBar;
    }
}
