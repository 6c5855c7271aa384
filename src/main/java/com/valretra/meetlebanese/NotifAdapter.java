/*
 * Shows a notification list from maps keyed c, q, us, il, i, lu and t. getView writes content,
 * time text, name and ids into text views, and bolds the content while lu is 0. It loads a rounded
 * avatar, using placeholder drawables for codes "1" and "2" in i and otherwise a thumbnail named
 * after il. The delete area is hidden on every row.
 */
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

public class NotifAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Static, so shared by every NotifAdapter and replaced by each constructor.
     */
    private static LayoutInflater inflater = null;
    public static ImageLoader imageLoader;


    public NotifAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader= ImageLoader.getInstance();
        // Unlike the other adapters, the loader is configured with the activity itself rather than
        // its application context.
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity));

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null)
            vi = inflater.inflate(R.layout.notifadapter, null);

        TextView content = vi.findViewById(R.id.content);
        TextView quand = vi.findViewById(R.id.quand);
        TextView username = vi.findViewById(R.id.username);
        TextView ph = vi.findViewById(R.id.ph);
        TextView ilotr = vi.findViewById(R.id.ilotr);
        ImageView thumb_image = vi.findViewById(R.id.photo); // thumb_image
        HashMap<String, String> idi = data.get(i);

        // Every key read here must be present, since toString on a missing value throws
        // NullPointerException.
        content.setText(""+idi.get("c").toString());
        quand.setText(""+idi.get("q").toString());
        username.setText(idi.get("us").toString());
        ilotr.setText(idi.get("il").toString());
        ph.setText(idi.get("i").toString());
        // lu and t must both be integer text, or parseInt throws NumberFormatException.
        int read = Integer.parseInt(idi.get("lu").toString());
        Integer.parseInt(idi.get("t").toString());

        String url = UserFunctions.server() + "users/thumbs/";

        // lu 0 marks unread and bolds the text, while any other value such as 1 sets normal text;
        // setting both keeps recycled rows correct.
        if(read == 0){
            content.setTypeface(null, Typeface.BOLD);
        }else{
            content.setTypeface(null, Typeface.NORMAL);
        }

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                // resource or drawable
                .showImageForEmptyUri(R.drawable.ic_empty)
                // resource or drawable
                .showImageOnFail(R.drawable.ic_error) // resource or drawable
                .displayer(new RoundedBitmapDisplayer(150))
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        String photocode = idi.get("i").toString();


        // Placeholder codes here are "1" and "2", unlike "2" and "3" in the other adapters; "1"
        // loads nophoto1 and "2" loads nophoto2.
        if ("1".equals(photocode) || "2".equals(photocode)) {

            int photo = Integer.parseInt(photocode);

            if(photo ==1){
                imageLoader.displayImage("drawable://" + R.drawable.nophoto1,thumb_image, options);
            }else{
                imageLoader.displayImage("drawable://" + R.drawable.nophoto2,thumb_image, options);
            }

        } else {
            // For il "42" this loads UserFunctions.server() + "users/thumbs/42.jpg", with no
            // timestamp query.
            imageLoader.displayImage(url+idi.get("il")+".jpg", thumb_image, options);
        }


        RelativeLayout supprimer = vi.findViewById(R.id.supprimer);
        // Hidden on every bind, so no row, recycled or new, shows the delete area.
        supprimer.setVisibility(View.GONE);

        return vi;

    }
}
