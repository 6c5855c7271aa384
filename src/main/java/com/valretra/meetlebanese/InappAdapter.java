/*
 * Binds each map in a list of purchase offers to a row view. It copies title, description, price,
 * duration and the il value into text views, shows a subscription label unless its value is "0",
 * and picks one of five icons from the offer key. getItem and getItemId both return the position,
 * so callers get row indexes rather than the maps.
 */
package com.valretra.meetlebanese;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class InappAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Static, so every InappAdapter shares one inflater; each constructor replaces it with one
     * from its own activity, and getView relies on that having run.
     */
    private static LayoutInflater inflater = null;

    public InappAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row from the list is reused as is; only a null convertView inflates a new
        // layout, and no parent is passed.
        View vi = convertView;
        if (convertView == null)
            vi = inflater.inflate(R.layout.inappadapter, null);

        ImageView thumb_image = vi.findViewById(R.id.photo);
        TextView producttitle = vi.findViewById(R.id.producttitle);
        TextView productdescription = vi.findViewById(R.id.productdescription);
        TextView productprice = vi.findViewById(R.id.productprice);
        TextView duration = vi.findViewById(R.id.durationtext);
        TextView ilotr = vi.findViewById(R.id.ilotr);
        TextView issubscribed = vi.findViewById(R.id.issubscribed);

        HashMap<String, String> inapp = data.get(position);

        // Each map must hold offer, producttitle, productdescription, productprice, duration,
        // issubscribed and il, since a missing key makes toString or equals throw
        // NullPointerException.
        String skus = "" + inapp.get("offer").toString();

        producttitle.setText(""+inapp.get("producttitle").toString());
        productdescription.setText(""+inapp.get("productdescription").toString());
        productprice.setText(""+inapp.get("productprice").toString());
        duration.setText(""+inapp.get("duration").toString());

        // Both branches set visibility, so a recycled row never keeps the previous row's label;
        // any string other than "0" becomes the label text.
        if(inapp.get("issubscribed").equals("0")){
            issubscribed.setVisibility(View.GONE);
        }else{
            issubscribed.setVisibility(View.VISIBLE);
            issubscribed.setText(inapp.get("issubscribed"));

        }

        ilotr.setText("" + inapp.get("il").toString());

        // Pick the product icon from the offer id
        if(skus.equals("premium")){
            thumb_image.setImageResource(R.drawable.premium_icon);
        }else if (skus.equals("gold_monthly")){
            thumb_image.setImageResource(R.drawable.gold_icon1);
        }
        else if (skus.equals("gold_monthly2")){
            thumb_image.setImageResource(R.drawable.gold_icon2);
        }else if (skus.equals("gold_monthly3")){
           thumb_image.setImageResource(R.drawable.gold_icon3);
        }else if (skus.equals("gold_yearly")){
           thumb_image.setImageResource(R.drawable.gold_iconyear);
        }
        return vi;

    }
}
