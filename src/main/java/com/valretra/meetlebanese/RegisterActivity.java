/*
 * Shows the registration screen in one of six languages chosen by an intent extra. A button opens
 * the website's register page in a browser, and a banner ad sits below. The language is chosen
 * once in onCreate, and the same code is reused in the register URL. If the ad fails or is closed,
 * its container collapses; pressing back goes to LoginActivity and finishes this screen.
 */
package com.valretra.meetlebanese;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class RegisterActivity extends Activity{
	 private AdView mAdView;
	    RelativeLayout adsrel;
	    Button buttonreg;
	    TextView introtext;
	    private String mLatitude;
	    private String mLongitude;
	    String getlangue;
	   
	   @Override 
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.register);
			introtext=this.findViewById(R.id.introtext); 
			buttonreg=this.findViewById(R.id.buttonreg); 
			Intent intent = getIntent();
			// getlangue is dereferenced below without a null check, so the launching intent must
			// carry this extra.
			getlangue = intent.getStringExtra("getlangue");
			mLatitude = intent.getStringExtra("latitude");
			mLongitude = intent.getStringExtra("longitude");
			// Each of fr, ar, it, es and de selects its own button and intro strings; any other
			// code falls back to the English strings.
			if (getlangue.equals("fr")){
    	    	buttonreg.setText(getString(R.string.regbut_fr));
    	    	introtext.setText(getString(R.string.regdesc_fr));
    	        
             }else if (getlangue.equals("ar")){ 
            	 buttonreg.setText(getString(R.string.regbut_ar));
     	    	introtext.setText(getString(R.string.regdesc_ar));
            	 
             }else if (getlangue.equals("it")){ 
            	 buttonreg.setText(getString(R.string.regbut_it));
     	    	introtext.setText(getString(R.string.regdesc_it));
            	 
             }else if (getlangue.equals("es")){ 
            	 buttonreg.setText(getString(R.string.regbut_es));
     	    	introtext.setText(getString(R.string.regdesc_es));
            	 
             }else if (getlangue.equals("de")){ 
            	 buttonreg.setText(getString(R.string.regbut_de));
     	    	introtext.setText(getString(R.string.regdesc_de));
            	 
             }else{
         		buttonreg.setText(getString(R.string.regbut_en));
                introtext.setText(getString(R.string.regdesc_en));
       
         	
             }
			buttonreg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www."+getString(R.string.inURL)+"/"+getlangue+"/register"));
					startActivity(browserIntent);	
				}
				});
			adsrel=findViewById(R.id.adsrel);
		    AdView ad = new AdView(this);
		 // Use a predefined ad size	
		    ad.setAdSize(AdSize.BANNER);
		    ad.setAdUnitId(getString(R.string.adsBannerId));
		   
		    
		  // The banner that loads is the adView from the layout, requested with a default
		  // AdRequest.
		  mAdView = findViewById(R.id.adView);
		  AdRequest adRequest =new AdRequest.Builder().build();
		  // Start loading the ad in the background.
		  mAdView.loadAd(adRequest);
		  mAdView.setAdListener(new AdListener() {
			    @Override public void onAdLoaded() {
			   }
			    @Override public void onAdFailedToLoad(LoadAdError error) {
			    	 // Shrinks the ad container to 5 pixels high while keeping its current width,
			    	 // so a failed ad leaves almost no blank space; onAdClosed does the same.
			    	 RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams)adsrel.getLayoutParams();
					 params.height=5;
					 params.width=adsrel.getWidth();
					 adsrel.setLayoutParams(params);
			   }
			    @Override public void onAdOpened() {
			   }
			    @Override public void onAdClosed() {
			    	RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams)adsrel.getLayoutParams();
					 params.height=5;
					 params.width=adsrel.getWidth();
					 adsrel.setLayoutParams(params);
			   }
			 });
		}
 	public void GoLogin(View view){
 		Intent i = new Intent(getApplicationContext(), LoginActivity.class);
 		// CLEAR_TOP removes any activities above an existing LoginActivity in the task, and
 		// finish() removes this screen so back does not return to it.
 		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
         startActivity(i);
         finish();
 	}
 	@Override
 	public void onBackPressed() {
 		// Back always goes through GoLogin instead of the default behaviour; the view argument is
 		// not read, so null is passed.
 		GoLogin(null);
     
 }
}
