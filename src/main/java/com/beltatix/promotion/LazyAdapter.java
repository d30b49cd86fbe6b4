/*
 * Adapts the caller's AppData list to promoter_row views. Each row shows the title, the
 * description and an image that ImageLoader fetches from the item's imageLink. Its button carries
 * the market link in its tag for APromoter.onClick.
 */
package com.beltatix.promotion;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltatix.drumset.R;

import java.util.ArrayList;

public class LazyAdapter extends BaseAdapter {
    
	private Activity activity;
    private ArrayList<AppData> data;
    private LayoutInflater inflater=null;
    public ImageLoader imageLoader; 
    
    /**
     * Keeps the caller's list reference, not a copy. Each adapter makes its own ImageLoader and
     * calls clearCache on it before any row is shown.
     */
    public LazyAdapter(Activity a, ArrayList<AppData> d) 
    {
        activity = a;
        data = d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader=new ImageLoader(activity);
        imageLoader.clearCache();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        // Reuses convertView when the list supplies one; otherwise it inflates a new row with no
        // parent. Text, image and tag are set on every call, so a recycled row never keeps values
        // from its previous item.
        View vi = convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.promoter_row, null);

        TextView title = (TextView)vi.findViewById(com.beltatix.drumset.R.id.title); 
        TextView description = (TextView)vi.findViewById(com.beltatix.drumset.R.id.desctiption);
        ImageView image = (ImageView)vi.findViewById(com.beltatix.drumset.R.id.image);
        Button button = (Button)vi.findViewById(com.beltatix.drumset.R.id.button);

        AppData d = data.get(position);
        title.setText(d.getTitle());
        description.setText(d.getDescription());
        imageLoader.DisplayImage(d.getImageLink(), image);
                
        button.setTag(d.getMarketLink());
        
        return vi;
    }
}
