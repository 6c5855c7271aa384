/*
 * Binds a list of chat messages, each a map of string fields, into rows of the affichatchat layout
 * for a list view. The constructor trims the list it is given and sets up the static image loader.
 * getView then reads one map per position and places the bubble by whether senderid matches the
 * stored user id. It either loads a thumbnail for messages carrying the image marker or shows the
 * text. showLoading only reveals a row's loading layout.
 */
package com.valretra.meetlebanese;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import library.UserFunctions;

public class PrivateAdapter extends BaseAdapter {
	
	private Activity activity;
    /**
     * Kept by reference, not copied, so the trim in the constructor also removes entries from the
     * caller's list.
     */
    private ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater=null;
    public static ImageLoader imageLoader;
    /**
     * Compared with each row's senderid to decide whether a message is the local user's own.
     */
    private String userId;
	public PrivateAdapter(Activity a, ArrayList<HashMap<String, String>> d,String iduser) {
        activity = a;
        data=d;
        // keep only the last 20 messages
        if (data.size()>20){
        // Removing index 0 repeatedly drops the oldest entries first: 25 messages give extra 5,
        // leaving the last 20 in their original order.
        int extra = data.size()-20;
        for (int i =0;i<extra;i++){
        	data.remove(0);
        }
        }
        userId=iduser;
        // The imageLoader is static, so each new adapter replaces it for every instance.
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader=ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity.getApplicationContext()));
    }

    @Override
    public int getCount() {
        // At most 20 right after construction, since the constructor trims the list; the list can
        // still change later through the caller's reference.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi=convertView;
        // A recycled row keeps the heights, visibility, margins and colours of its previous
        // binding, so the branches below set each of these again for every message.
        if(convertView==null)
            vi = inflater.inflate(R.layout.affichatchat, null);
        TextView title = vi.findViewById(R.id.sender);
        RelativeLayout boxtop = vi.findViewById(R.id.boxtop);
        TextView message = vi.findViewById(R.id.messagec);
        TextView msgid = vi.findViewById(R.id.msgid);
        TextView date = vi.findViewById(R.id.datec);
        ImageView sendingimg=vi.findViewById(R.id.imagesending);
        RelativeLayout boximage=vi.findViewById(R.id.boxui);
       
        HashMap<String, String> row = data.get(position);
        // A missing msgid becomes empty text, so a reused row does not show the previous message's
        // id.
        if(row.get("msgid")!=null)
        	msgid.setText(row.get("msgid").toString());
        else
        	msgid.setText("");
        title.setText(row.get("sender").toString());
        String senderid=row.get("senderid");
        String mymsg=row.get("message");
        String lu=row.get("lu");
        // Appending an empty string turns a null senderid into the text "null", so equals gets a
        // non-null argument. Own messages get the sent_ok or sent_unread icon depending on lu, and
        // other messages get the back_tr background.
        if (userId.equals(senderid+"") && lu.equals("1")){
       	 sendingimg.setBackgroundResource(R.drawable.sent_ok);
       	title.setTextColor(activity.getResources().getColor(R.color.darkgray));
        }else if (userId.equals(senderid+"") && lu.equals("0")){
       	 sendingimg.setBackgroundResource(R.drawable.sent_unread);
       	title.setTextColor(activity.getResources().getColor(R.color.darkgray));
        }else{
        	title.setTextColor(activity.getResources().getColor(R.color.darkgray));
       	 sendingimg.setBackgroundResource(R.drawable.back_tr);
        }
        // The marker is matched case-insensitively. For a message such as *|*image*|*abc.jpg the
        // marker is stripped, giving a URL of server() plus users/emails/thumbs/abc.jpg.
        if (mymsg!=null && mymsg.length() > 0 && mymsg.toLowerCase().contains("*|*image*|*")){
				 String imageurl=UserFunctions.server() + "users/emails/thumbs/"+mymsg.replace("*|*image*|*", "");
				 ImageView img=vi.findViewById(R.id.sentimg);
				 // Fixed pixel sizes for the image case: 300 for the message and image, 150 for
				 // the image box. The text branch restores WRAP_CONTENT and hides the box, so a
				 // reused row recovers.
				 message.getLayoutParams().height=300;
				 img.getLayoutParams().height=300;
				 img.getLayoutParams().width=300;
				 boximage.setVisibility(View.VISIBLE);
				 ViewGroup.LayoutParams params2 = boximage.getLayoutParams();
				 params2.height=150;
				 boximage.setLayoutParams(params2);
				 message.setText("");
				 // Stub, empty and error drawables cover the loading, empty-URI and failure
				 // states. Results are cached in memory and on disk, and RGB_565 uses two bytes
				 // per pixel instead of four.
				 DisplayImageOptions options=new DisplayImageOptions.Builder()
	             .showImageOnLoading(R.drawable.ic_stub)
	             .showImageForEmptyUri(R.drawable.ic_empty)
	             .showImageOnFail(R.drawable.ic_error)
	             .cacheInMemory(true)
	             .cacheOnDisk(true)
	             .considerExifParams(true)
	             .bitmapConfig(Bitmap.Config.RGB_565)
	             .build();
				
	             	imageLoader.displayImage(imageurl, img,options);
	             	
			 }else{
			 message.getLayoutParams().height=ViewGroup.LayoutParams.WRAP_CONTENT;
			 boximage.setVisibility(View.GONE);
			
			 
			 String msg=row.get("message");
		 if (msg!=null && msg.length() > 0) {
			String text = null;
			try {
				// Encodes with the platform default charset, then decodes the bytes as UTF-8.
				text = new String(msg.getBytes(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		message.setText(text);
		 } else {
		message.setText("");
		 }
			 }
		      
        ViewGroup.MarginLayoutParams params =(ViewGroup.MarginLayoutParams) message.getLayoutParams();
        ViewGroup.MarginLayoutParams params2 =(ViewGroup.MarginLayoutParams) boxtop.getLayoutParams();
		// Own messages get a 150-pixel left margin, a green bubble and white text, so they sit on
		// the right. Other messages are mirrored to the left with a gray bubble and black text.
		// The margins are changed on the existing params objects in place.
		if (userId.equals(senderid+""))
        {
	    	params.setMargins(150, 0, 20, 0);
	    	params2.setMargins(150, 0, 20, 0);
	    	 message.setBackgroundResource(R.drawable.chatgreen);
	    	 message.setTextColor(Color.WHITE);
	    	 
	     }else 
	     {
	    	 params.setMargins(20, 0, 150, 0);
	    	 params2.setMargins(20, 0, 150, 0);
	    	 message.setBackgroundResource(R.drawable.chatgray);
	    	 message.setTextColor(Color.BLACK);
	     }
		    date.setText(row.get("date"));
            
            
		return vi;
	}
	/**
	 * The position argument is not read; only the passed row view changes. getView does not set
	 * layoutload, so its visibility carries over when that row view is reused.
	 */
	public void showLoading(int position, View vi){
		RelativeLayout buttonsent=vi.findViewById(R.id.layoutload);
		buttonsent.setVisibility(View.VISIBLE);
	}

}
