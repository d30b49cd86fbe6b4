/*
 * Feeds a list of drum layouts to a ListView, one inflated row per layout showing its thumbnail
 * and title plus an activate button. Each button carries its layout as a tag, so the single shared
 * click handler knows which layout was picked. A click stores that layout as active through Holder
 * and asks the owning picker activity to finish.
 */
package com.beltatix.drumset;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltatix.drumset.layout.DrumLayout;
import com.beltatix.drumset.layout.Holder;

import java.util.ArrayList;

/**
 * Adapter for list of layout options
 */
public class DrumListAdapter extends BaseAdapter implements OnClickListener {

	ArrayList<DrumLayout> drumLayouts;
	private Context context;
	private DrumPickerActivity activity;

	public DrumListAdapter(DrumPickerActivity activity,
			ArrayList<DrumLayout> drumLayout) {
		this.context = activity;
		this.activity = activity;
		this.drumLayouts = drumLayout;
	}

	public int getCount() {
		return drumLayouts.size();
	}

	public Object getItem(int position) {
		return drumLayouts.get(position);
	}

	public long getItemId(int position) {
		// Ids are just list positions, so they stay meaningful only while the list is unchanged.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		DrumLayout item = drumLayouts.get(position);

		View v = convertView;
		// Only a null convertView is inflated. A recycled row is reused, so the image, title, tag
		// and listener are all set again below to replace data from its earlier position.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.row, null);
		}

		ImageView preview = (ImageView) v.findViewById(R.id.drums);
		preview.setImageResource(item.getThumbnail());
		
		TextView title = (TextView) v.findViewById(R.id.title);
		title.setText(item.getTitle());

		Button btnActivate = (Button)v.findViewById(R.id.activate);
		// The tag links the button to this row's layout, because onClick receives only the button.
		btnActivate.setTag(item);
		btnActivate.setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		DrumLayout item = (DrumLayout) v.getTag();
		// The activate id is the only case handled, and a click on any other view does nothing.
		switch (v.getId()) {
		case R.id.activate:
			Holder.setActiveDrumLayout(item);
			activity.finishActivity();
		}
	}
}
