/*
 * Builds rows of a conversation list from maps keyed usernamei, messagei, isnew, idchat, r, photo
 * and datei. Each getView call reuses or inflates a row and writes the name, message, ids and
 * reply value into text views. It marks unread counts with a badge and bold text, and loads a
 * rounded avatar through the shared ImageLoader. Photo codes "2" and "3" load placeholder
 * drawables; any other code loads a thumbnail from downloadUrl plus the chat id.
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

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import library.UserFunctions;

public class InboxAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater = null;
    /**
     * Public and static, so all adapters share it; each constructor reassigns it from
     * ImageLoader.getInstance() and initialises it again.
     */
    public static ImageLoader imageLoader;

    /**
     * Base of the thumbnail URL; getView appends the chat id, ".jpg" and a timestamp query.
     */
    private String downloadUrl = UserFunctions.server() + "users/thumbs/";
    public InboxAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader= ImageLoader.getInstance();
        // The default configuration is built from the application context rather than the
        // activity.
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity
                .getApplicationContext()));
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
            vi = inflater.inflate(R.layout.affichageinbox, null);
        TextView username = vi.findViewById(R.id.usernamei); // usernamei
        TextView message = vi.findViewById(R.id.messagei);
        final TextView isnew = vi.findViewById(R.id.isnew);
        final TextView ilotr = vi.findViewById(R.id.ilotr);
        final TextView ilotr2 = vi.findViewById(R.id.ilotr2);
        TextView datei = vi.findViewById(R.id.datei);
        TextView photo = vi.findViewById(R.id.photo);
        TextView reponse = vi.findViewById(R.id.reponse);
        ImageView photoinb = vi.findViewById(R.id.photoinb);

        HashMap<String, String> idi = data.get(i);
        final String usernameis = idi.get("usernamei");
        final String messageis = idi.get("messagei");
        String isnews = idi.get("isnew");
        final String ilotrs = idi.get("idchat");
        final String reponses = idi.get("r");
        final String photos = idi.get("photo");

        // With no date, the date view is hidden and the name and message are laid out again by
        // code; a dated row shows the date view again, but those new params are never reset, so a
        // recycled row keeps this layout.
        if (idi.get("datei") != null) {
            datei.setVisibility(View.VISIBLE);
            datei.setText(String.valueOf(idi.get("datei")));
        }else{
            datei.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, not dp, so the offsets (left 210, top 50, bottom 5)
            // look different on screens of different density.
            params.setMargins(210,50,0,5);
            username.setLayoutParams(params);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.BELOW,R.id.usernamei);
            // Places the message below the name view and aligns it by the name's start edge,
            // replacing the layout file's rules for this row.
            params2.addRule(RelativeLayout.START_OF, R.id.usernamei);
            message.setLayoutParams(params2);

        }
        UserFunctions uf = new UserFunctions();
        username.setText(usernameis);

        if (messageis != null && messageis.length() > 0) {
            String output;
            try {
                // The string's bytes come from the platform default charset and are read back as
                // UTF-8; if the catch runs, output is null and the view shows no text.
                output = new String(messageis.getBytes(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                output = null;
            }
            message.setText(output);

        } else {
            message.setText("");
        }


        // isnew must not be null, or equals throws. "0" or "" hides the badge with normal text. A
        // numeric value such as "3" shows "3" in the badge and bolds the message only when the row
        // has a date. A non-numeric value such as "x" hides the badge.
        if (isnews.equals("0") || isnews.equals("")) {
            // INVISIBLE keeps the badge's space in the layout, unlike the GONE used for the date
            // view.
            isnew.setVisibility(View.INVISIBLE);
            message.setTypeface(null, Typeface.NORMAL);
        } else if (!isnews.equals("")&&isNumeric(isnews)) {
            isnew.setVisibility(View.VISIBLE);
            isnew.setText("" + isnews);
            // The one-argument setTextSize uses scaled pixels (sp), so the badge follows the
            // user's font size setting.
            isnew.setTextSize(10);
            if(idi.get("datei") != null)
            message.setTypeface(null, Typeface.BOLD);
            else
            message.setTypeface(null, Typeface.NORMAL);
        }else{
            isnew.setVisibility(View.INVISIBLE);
            message.setTypeface(null, Typeface.NORMAL);
        }

        photo.setText(photos);
        ilotr.setText(ilotrs);
        ilotr2.setText(ilotrs);
        reponse.setText(reponses);

        // Options are built per row: a stub while loading, ic_empty for an empty URI, ic_error on
        // failure, a 150 px corner radius, memory and disk caching, EXIF orientation, and RGB_565
        // at two bytes per pixel instead of ARGB_8888's four.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                // resource or drawable
                .showImageForEmptyUri(R.drawable.ic_empty)
                // resource or drawable
                .showImageOnFail(R.drawable.ic_error) // resource or drawable
                .displayer(new RoundedBitmapDisplayer(150))
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();


        if (Integer.parseInt(photos) == 2 || Integer.parseInt(photos) == 3) {
           // No photo: show a placeholder drawable
           int photoa = "2".equals(photos) ? 1 : 2;

            if(photoa ==1){
                String drawableUrl = "drawable://" + R.drawable.nophoto1;
                imageLoader.displayImage(drawableUrl,photoinb, options);
            }else{
                String drawableUrl = "drawable://" + R.drawable.nophoto2;
                imageLoader.displayImage(drawableUrl,photoinb, options);
            }

        } else {
            // Appending the current milliseconds makes each bind request a different URL, e.g.
            // thumbs/42.jpg?<millis> for chat id 42, so an earlier cached URL is not matched.
            long timestamp = System.currentTimeMillis();
            String imageUrl = downloadUrl + ilotrs + ".jpg?" + timestamp;
            imageLoader.displayImage(imageUrl, photoinb , options);
        }
        return vi;

    }

    /**
     * Returns true for anything Double.parseDouble accepts, including "1.5", "-3", "1e2" and
     * "NaN"; a null argument throws NullPointerException, which this catch does not handle.
     */
    public static boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }
}
