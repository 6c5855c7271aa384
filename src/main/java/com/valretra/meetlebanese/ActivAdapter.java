package com.valretra.meetlebanese;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valretra.imageloader.core.DisplayImageOptions;
import com.valretra.imageloader.core.ImageLoader;
import com.valretra.imageloader.core.ImageLoaderConfiguration;
import com.valretra.imageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;

import library.UserFunctions;

/**
 * Adapter for the activities and assistance lists (rows of the activadapter layout). Each row map
 * has the keys of the notifications rows: "c" content, "q" time, "us" member name, "il" member id,
 * "i" photo code and "lu" ("0" unread, shown in bold). The photo code is the lists' and profiles'
 * one ("2" and "3" have no picture), not the notifications' (which Notifications turns into it
 * before opening a profile; Activities passes it on as is). The click handlers read the member back
 * from the row's ilotr, username and ph views.
 */
public class ActivAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Static, so every adapter shares the inflater of the most recently built one.
     */
    private static LayoutInflater inflater = null;
    public static ImageLoader imageLoader;

    public ActivAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageLoader.getInstance();
        // Runs for every adapter built; after the first init the loader keeps its first
        // configuration.
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity.getApplicationContext()));
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the row map; the click handlers read the member back from the
        // row's views.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Fills one row. A recycled view keeps the previous row's text and typeface, so every field is
     * set again here.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null)
            vi = inflater.inflate(R.layout.activadapter, null);

        TextView content = vi.findViewById(R.id.content);
        TextView quand = vi.findViewById(R.id.quand);
        TextView username = vi.findViewById(R.id.username);
        TextView ph = vi.findViewById(R.id.ph);
        TextView ilotr = vi.findViewById(R.id.ilotr);
        ImageView thumb_image = vi.findViewById(R.id.photo);
        HashMap<String, String> idi = data.get(i);

        String photo = idi.get("i");
        content.setText(idi.get("c"));
        quand.setText(idi.get("q"));
        username.setText(idi.get("us"));
        ilotr.setText(idi.get("il"));
        ph.setText(photo);

        // Only "lu" equal to "0" is bold; a missing "lu" shows as read.
        if ("0".equals(idi.get("lu"))) {
            content.setTypeface(null, Typeface.BOLD);
        } else {
            content.setTypeface(null, Typeface.NORMAL);
        }

        // Built for each row: thumbnails get 150 px rounded corners and 16-bit RGB_565 bitmaps.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .displayer(new RoundedBitmapDisplayer(150))
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // Photo codes "2" and "3" have no uploaded picture and show the built-in placeholders.
        if ("2".equals(photo)) {
            imageLoader.displayImage("drawable://" + R.drawable.nophoto1, thumb_image, options);
        } else if ("3".equals(photo)) {
            imageLoader.displayImage("drawable://" + R.drawable.nophoto2, thumb_image, options);
        } else {
            // Any other code, null included, loads the thumbnail by member id "il". For example,
            // id 42 gives users/thumbs/42.jpg under the server root.
            imageLoader.displayImage(UserFunctions.server() + "users/thumbs/" + idi.get("il") + ".jpg", thumb_image, options);
        }

        RelativeLayout supprimer = vi.findViewById(R.id.supprimer);
        // These lists have no delete.
        supprimer.setVisibility(View.GONE);

        return vi;
    }
}
