/*
 * Fills a list with rows of the affichageseen layout, one for each map in data. Each row shows a
 * user name, a flag drawable chosen from the "li" code, the "q" text, and the "id" and "idchat"
 * values in two text fields. It also shows a rounded thumbnail loaded asynchronously through the
 * shared ImageLoader. Thumbnails come from a local placeholder drawable or from the server
 * thumbnail folder. Rows are reused through convertView, and getItem and getItemId both return the
 * position.
 */
package com.valretra.meetlebanese;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valretra.imageloader.core.DisplayImageOptions;
import com.valretra.imageloader.core.ImageLoader;
import com.valretra.imageloader.core.ImageLoaderConfiguration;
import com.valretra.imageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;

import library.UserFunctions;

public class seenAdapter extends BaseAdapter{
	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	private LayoutInflater inflater=null; 
	/**
	 * Base address for thumbnails; getView appends the row's "idchat" value and ".jpg".
	 */
	private String downloadUrl =UserFunctions.server() + "users/thumbs/";
	public static ImageLoader imageLoader;
	private String lang;
	public seenAdapter(Activity a, ArrayList<HashMap<String, String>> d, String llang) { 
		activity = a; 
		data=d; 
		lang = llang;
		// imageLoader is static, so every new adapter replaces it for all instances.
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(activity.getApplicationContext()));
	} 
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the row's map; callers wanting the row data read it from their
		// own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}  
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 View vi=convertView; 
		    // Only inflates when no recycled row is offered; recycled rows are refilled below, so
		    // every view must be set on every call.
		    if(convertView==null)
		    	vi = inflater.inflate(R.layout.affichageseen, null);
		    TextView username = vi.findViewById(R.id.usernamei);
		    TextView age = vi.findViewById(R.id.age);
		    TextView lastseen = vi.findViewById(R.id.lastseen);
		    // Set on every call, recycled rows included, so these two fields never show in this
		    // list.
		    age.setVisibility(View.GONE);
		    lastseen.setVisibility(View.GONE);
		    TextView li = vi.findViewById(R.id.ilotr);
		    TextView photoid = vi.findViewById(R.id.photo);
		   TextView lassen = vi.findViewById(R.id.lastseent);
		    ImageView imgflag= vi.findViewById(R.id.flagu); 
		    ImageView thumb_image=vi.findViewById(R.id.profilimg); 			
			HashMap<String, String> myad = data.get(position);
			String usernam = myad.get("usernamei");
			String photoi = myad.get("id");
			String ls = myad.get("q");
			String iduser = myad.get("idchat");
			String li1 = myad.get("li");
			// Every row map must carry an "li" value; without it li1 is null and this call throws
			// a NullPointerException.
			String resourceName = li1.toLowerCase();
			// "do" is a reserved resource name, so that flag uses another one
			if("do".equals(li1.toLowerCase()))
			{
				resourceName = "flag_do";
			}
			// getIdentifier returns 0 when no drawable has that name, for example a code with no
			// matching flag file.
			int idflag=activity.getResources().getIdentifier(resourceName, "drawable", activity.getPackageName());
			imgflag.setImageResource(idflag);
			username.setText(usernam);
			li.setText(iduser);
			photoid.setText(photoi);
			// Built anew for every row. It shows a loading image, ic_empty for an empty uri and
			// ic_error on failure. It waits 500 ms, rounds corners with radius 50, caches on disk
			// only and decodes to RGB_565, which uses 2 bytes per pixel instead of 4.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loadingimage)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error)
				.delayBeforeLoading(500)
				.displayer(new RoundedBitmapDisplayer(50))
				.cacheInMemory(false)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
			lassen.setText(ls);
			// ids 2 and 3 have no uploaded photo and get a placeholder instead
			if ("2".equals(photoi)||"3".equals(photoi))
			{
				// Trace: photoi "2" changes image to "1" and loads nophoto1, while photoi "3"
				// keeps "2" and loads nophoto2.
				String image = "2";
				if ("2".equals(photoi) )
				{
					image = "1";
				}
				int pic = Integer.parseInt(image);
				if (pic==1)
				{
					image = "drawable://" + R.drawable.nophoto1;
				}else{
					image = "drawable://" + R.drawable.nophoto2;
				}
				imageLoader.displayImage(image, thumb_image,options );
			}else{
				// Every other row loads from the server's thumbnail folder, named by the "idchat"
				// value plus ".jpg".
				String image = downloadUrl+iduser+".jpg";
			imageLoader.displayImage(image, thumb_image,options );
			}
			return vi;
	}
}
