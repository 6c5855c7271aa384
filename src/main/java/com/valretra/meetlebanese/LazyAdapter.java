/*
 * Fills a user list from maps keyed usernamei, id, li, lastseen, country, idchat and age. getView
 * shows name, age and ids, passes country through UserFunctions.replacenow, and turns li into a
 * flag drawable name. It picks an online or offline background from lastseen and loads a rounded
 * avatar through the shared ImageLoader. Photo codes "2" and "3" give placeholder drawables; any
 * other code loads a thumbnail named after the chat id.
 */
package com.valretra.meetlebanese;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valretra.imageloader.core.DisplayImageOptions;
import com.valretra.imageloader.core.ImageLoader;
import com.valretra.imageloader.core.ImageLoaderConfiguration;
import com.valretra.imageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;

import library.UserFunctions;

public class LazyAdapter extends BaseAdapter {

    private Activity activity;

    private ArrayList<HashMap<String, String>> data;

    /**
     * Static, so shared by all instances and replaced by each constructor.
     */
    private static LayoutInflater inflater = null;

    public static ImageLoader imageLoader;

    /**
     * getView appends the chat id and ".jpg" with no query string, so a given user always maps to
     * the same URL.
     */
    private String downloadUrl = UserFunctions.server() + "users/thumbs/";
    private String lang;

    public LazyAdapter(Activity a,
                       ArrayList<HashMap<String, String>> d,
                       String lang) {
        activity = a;
        data = d;
        this.lang =lang ;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        imageLoader= ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity
                .getApplicationContext()));

    }

    @Override
    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null)
            vi = inflater.inflate(R.layout.affichageseen, null);

        TextView usernamei = vi.findViewById(R.id.usernamei); // usernamei
        TextView age = vi.findViewById(R.id.age); // age
        TextView lastseen = vi.findViewById(R.id.lastseen);

        TextView ilotr = vi.findViewById(R.id.ilotr);
        TextView photo = vi.findViewById(R.id.photo);

        ImageView flagu = vi.findViewById(R.id.flagu);
        TextView lastseent = vi.findViewById(R.id.lastseent);
        ImageView profilimg = vi.findViewById(R.id.profilimg); // thumb_image


        HashMap<String, String> seenbased = data.get(position);

        String user = seenbased.get("usernamei");
        String tphoto = seenbased.get("id");
        String li = seenbased.get("li");
        String lastseens = seenbased.get("lastseen");
        String country = seenbased.get("country");
        String ilotrs = seenbased.get("idchat");
        String bday = seenbased.get("age");
        UserFunctions uf = new UserFunctions();
        lastseent.setText(uf.replacenow(country));
        // li must not be null; it is lowercased to match drawable resource names, e.g. "LB"
        // becomes "lb".
        String resourceName = li.toLowerCase() ;

        // "do" is a reserved word, so that flag is stored under another name
        if("do".equals(li.toLowerCase())){
            resourceName = "flag_do";
        }

        // getIdentifier returns 0 when no drawable has that name, and setImageResource(0) then
        // shows no flag.
        int resourceId = activity.getResources().getIdentifier(resourceName,"drawable", activity.getPackageName());
        flagu.setImageResource(resourceId);

        usernamei.setText(user);

        // lastseen must be integer text or parseInt throws; 0 selects the online drawable, and any
        // other value, e.g. 5, selects offline.
        int lastseenInt =Integer.parseInt(lastseens);
        int sdk = Build.VERSION.SDK_INT;
        // setBackground exists only from API 16, so older devices use setBackgroundDrawable; both
        // paths choose the same drawables.
        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
            if (lastseenInt == 0){
                lastseen.setBackgroundDrawable(ContextCompat.getDrawable(activity.getApplicationContext(),R.drawable.online));

            }else{
                lastseen.setBackgroundDrawable(ContextCompat.getDrawable(activity.getApplicationContext(),R.drawable.offline));

            }
        } else {
            if (lastseenInt == 0){
                lastseen.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.online));

            }else{
                lastseen.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.offline));

            }
        }

        ilotr.setText(ilotrs);
        age.setText(bday);
        photo.setText(tphoto);


        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.loadingimage)
                // resource or drawable
                .showImageForEmptyUri(R.drawable.ic_empty)
                // resource or drawable
                .showImageOnFail(R.drawable.ic_error) // resource or drawable
                .displayer(new RoundedBitmapDisplayer(150))
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // The string comparison means a null or non-numeric id does not throw here but falls to
        // the else branch and loads a URL.
        if ("2".equals(tphoto) || "3".equals(tphoto)) {
            // "2" gives photoa 1, loading nophoto1; "3" gives 2, loading nophoto2.
            int photoa = "2".equals(tphoto) ? 1 : 2;
            if(photoa ==1){
                String drawableUrl = "drawable://" + R.drawable.nophoto1;
                imageLoader.displayImage(drawableUrl,profilimg, options);
            }else{
                String drawableUrl = "drawable://" + R.drawable.nophoto2;
                imageLoader.displayImage(drawableUrl,profilimg, options);
            }

        } else {
            // For chat id "42" this loads downloadUrl + "42.jpg"; a null idchat yields "null.jpg".
            imageLoader.displayImage(downloadUrl + ilotrs + ".jpg", profilimg, options);

        }

        return vi;

    }
}
