/*
 * Shows another member's profile from values passed in the launching Intent, translates captions
 * and messages into one of six languages, and loads the profile picture through a shared image
 * loader. On creation it starts three background tasks that ask the server for the friend status,
 * the like status and extra flags. Their results update icons and the friends and ilike fields,
 * which later taps read. Buttons start further AsyncTask subclasses that call UserFunctions, some
 * retrying once a second. Each then opens the next activity with the results as extras or shows an
 * error dialog chosen by a numeric status code, and every task shows the progress bar when it
 * starts and hides it once its result is handled.
 */
package com.valretra.meetlebanese;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valretra.imageloader.core.DisplayImageOptions;
import com.valretra.imageloader.core.ImageLoader;
import com.valretra.imageloader.core.ImageLoaderConfiguration;
import com.valretra.imageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;

import library.UserFunctions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for one viewed profile; identity and language live in static fields read by the inner
 * tasks, while friend and like state live in instance fields set by those tasks' onPostExecute
 * methods.
 */
public class Profile extends Activity {
	
	/**
	 * Static, so every Profile instance and each inner task share one copy; onCreate of the
	 * Profile created most recently overwrites them with its own Intent extras.
	 */
	private static String getlangue;
    private static String username;
    private static String iduser;
    private static String uid;
    private static String ilotr;
    private static String ulotr;
    private static String photo;
    private static String rating;
    
	UserFunctions userFunctions;
	ProgressBar progressBar1;
	RelativeLayout layoutload;
	/**
	 * Localized texts filled by the language branch in onCreate and shown later in dialogs; they
	 * stay null until onCreate has run.
	 */
	String internetpb;
	String exception;
	String serverpb;
	String notwant;
	String othererror;
	String dataerror;
	String cancel;
	String yes;
	String no;
	String sentfriednreq;
	String pleasewaitc;
	String maxfriendsreached;
	
	/**
	 * Friend status behind openfriends and addfriend: 0, 1 or 3 as last stored by checkfriends or
	 * addfriend, or 8 and 9 set by the invitation dialog's REJECT and ACCEPT buttons just before
	 * addfriend runs.
	 */
	int friends;
	/**
	 * 1 when doilike or makelike last reported a like, 0 otherwise; makelike sends the opposite of
	 * this value.
	 */
	int ilike;
	ImageView makefriends;
	ImageView rate;
	/**
	 * Written on the background thread by GetAddtional.doInBackground and read in its
	 * onPostExecute; both are reset to 0 at the start of each run.
	 */
	int isfake;
	int isgold;
	
	ImageView internet;
	ImageView goldicon;
	
	/**
	 * Sent to Chat as a decimal string by openchat.
	 */
	int mIsPremium0 = 0;
	
	String ok;
	String emptyfolder;
	
	String youwantadd;
	String youwantremove;
	String youwantcancel;
	
	/**
	 * Obtained with ImageLoader.getInstance() and initialized in onCreate; TreatPic reuses it to
	 * redraw the picture after a rotation.
	 */
	public static ImageLoader imageLoader;
	
	ImageView imguser;
	private ProgressDialog simpleWaitDialog;
	
	/**
	 * Base address of profile pictures; a picture's address is this plus the profile's ilotr plus
	 * .jpg, so an ilotr of 42 gives the base followed by 42.jpg.
	 */
	private String downloadUrl = UserFunctions.server() + "users/profiles/";
	
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		    // On platforms older than ECLAIR_MR1 a first, non-repeated back key press is routed to
		    // onBackPressed by hand; the event is then still passed to the default handler, whose
		    // result is returned.
		    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR_MR1 && keyCode == KeyEvent.KEYCODE_BACK
	                    && event.getRepeatCount() == 0) {
		        onBackPressed();
		    }
		    return super.onKeyDown(keyCode, event);
		}
    	 
	    /**
	     * Delegates to the default behaviour, which finishes this activity; onKeyDown and the
	     * previous menu item both route here.
	     */
	    @Override
	    public void onBackPressed() {
	        super.onBackPressed();
	    }
               
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
		// The layout must be set before any findViewById call below, or every lookup returns null.
		setContentView(R.layout.profile);
		
        // Value views filled from Intent extras further down; the caption views declared after
        // them, lookingfor1 through annonce21 with subscribedt, get their text from the language
        // branch.
        final TextView lookingfor =findViewById(R.id.lookingfor);
        final TextView country =findViewById(R.id.country);
        final TextView statuss =findViewById(R.id.statuss);
        final TextView job =findViewById(R.id.job);
        final TextView religion =findViewById(R.id.religion);
        final TextView eyes =findViewById(R.id.eyes);
        final TextView hair =findViewById(R.id.hair);
        final TextView physique =findViewById(R.id.physique);
        final TextView demenage =findViewById(R.id.demenage);
        final TextView fumeur =findViewById(R.id.fumeur);
        final TextView aenfants =findViewById(R.id.aenfants);
        final TextView veuenfants =findViewById(R.id.veuenfants);
        final TextView annonce =findViewById(R.id.annonce);
        final TextView annonce2 =findViewById(R.id.annonce2);
        final TextView registered = findViewById(R.id.registered);
        final TextView lookingfor1 =findViewById(R.id.lookingforTitle);
        final TextView country1 =findViewById(R.id.livinginTitle);
        final TextView subscribedt =findViewById(R.id.subscribed);
        final TextView statuss1 =findViewById(R.id.statusTitle);
        final TextView job1 =findViewById(R.id.jobTitle);
        final TextView religion1 =findViewById(R.id.religionTitle);
        final TextView eyes1 =findViewById(R.id.eyesTitle);
        final TextView hair1 =findViewById(R.id.hairTitle);
        final TextView physique1 =findViewById(R.id.physiqueTitle);
        final TextView demenage1 =findViewById(R.id.demenageTitle);
        final TextView fumeur1 =findViewById(R.id.fumeurTitle);
        final TextView aenfants1 =findViewById(R.id.aenfantsTitle);
        final TextView veuenfants1 =findViewById(R.id.veuenfantsTitle);
        final TextView annonce1 =findViewById(R.id.annonceTitle);
        final TextView annonce21 =findViewById(R.id.annonceTitle2);
                
        internet = findViewById(R.id.internet);
        
        goldicon = findViewById(R.id.goldicon);
        // Hidden until GetAddtional reports a gold flag for this profile.
        goldicon.setVisibility(View.GONE);
        
        progressBar1 	 = findViewById(R.id.progressBar1);	
        // Starts invisible; each background task shows it in onPreExecute and hides it once its
        // result is handled.
        progressBar1.setVisibility(View.INVISIBLE);
                
        layoutload = findViewById(R.id.layoutload);
        // Overlay shown only by galleynow while the album loads.
        layoutload.setVisibility(View.INVISIBLE);
        
        imguser 		 = findViewById(R.id.imguser);
        
        makefriends 	 = findViewById(R.id.makefriends);
        
        rate 	 = findViewById(R.id.rate);
            	
        // These extras go into the static fields that every later click handler and task reads;
        // getlangue and iduser are compared with equals below, so the launching Intent has to
        // supply them.
        Intent intent1 = getIntent();
        getlangue = intent1.getStringExtra("getlangue");
        username = intent1.getStringExtra("username");
        iduser = intent1.getStringExtra("iduser");
        uid = intent1.getStringExtra("uid");
        ilotr = intent1.getStringExtra("ilotr");
        ulotr = intent1.getStringExtra("ulotr");
        photo = intent1.getStringExtra("photo");
        
        // The rotation buttons stay visible only when iduser is exactly "1"; rotateleft and
        // rotateright check the same condition again before doing anything.
        if(!iduser.equals("1")){
        	
        	ImageButton rotateleft = findViewById(R.id.rotateleft);
        	ImageButton rotateright = findViewById(R.id.rotateright);
        	rotateleft.setVisibility(View.GONE);
        	rotateright.setVisibility(View.GONE);
        	
        }
        
        String jobText = intent1.getStringExtra("job");
        String lookingforText = intent1.getStringExtra("lookingfor");
        String actualrelText = intent1.getStringExtra("actualrel");
        

        String lastseenText = intent1.getStringExtra("lastseen");
        // lastseen arrives as text and is parsed to an int; any value above 0 switches the online
        // indicator to the offline drawable, while 0 or a negative value leaves the layout's own
        // image.
        int lastseen = Integer.parseInt(lastseenText);
        
        if(lastseen>0){
        	
        	ImageView isonline = findViewById(R.id.isonline);
        	isonline.setImageResource(R.drawable.offline);
        	
        }
        
        // Picks the resource set by language code: fr, ar, de, es and it each have their own
        // strings, and any other code falls back to the _en resources. Every branch fills the same
        // message fields used later in dialogs and sets the same fifteen captions.
        if (getlangue.equals("fr")) {
        	
        	notwant = getString(R.string.notwant_fr);
    		othererror = getString(R.string.othererror_fr);
    		sentfriednreq = getString(R.string.sentfriednreq_fr);
    		youwantadd = getString(R.string.youwantadd_fr);
    		youwantremove = getString(R.string.youwantremove_fr);
    		youwantcancel = getString(R.string.youwantcancel_fr);
    		cancel = getString(R.string.cancel_fr);
    		yes = getString(R.string.yes_fr);
    		no = getString(R.string.no_fr);
    		pleasewaitc = getString(R.string.pleasewait_content_fr);
    		serverpb = getString(R.string.serverpb_fr);
    		exception = getString(R.string.exception_fr);
    		internetpb = getString(R.string.internetpb_fr);
    		ok = getString(R.string.ok_fr);
    		dataerror = getString(R.string.dataerror_fr);
    		maxfriendsreached = getString(R.string.maxfriendsreached_fr);
    		emptyfolder = getString(R.string.emptyfolder_fr);
        	
        	lookingfor1.setText(getString(R.string.lookingforTitle_fr));
            country1.setText(getString(R.string.livinginTitle_fr));
            subscribedt.setText(getString(R.string.subscribed_fr));
            statuss1.setText(getString(R.string.statusTitle_fr));
            job1.setText(getString(R.string.jobTitle_fr));
            religion1.setText(getString(R.string.religionTitle_fr));
            eyes1.setText(getString(R.string.eyesTitle_fr));
            hair1.setText(getString(R.string.hairTitle_fr));
            physique1.setText(getString(R.string.physiqueTitle_fr));
            demenage1.setText(getString(R.string.demenageTitle_fr));
            fumeur1.setText(getString(R.string.fumeurTitle_fr));
            aenfants1.setText(getString(R.string.aenfantsTitle_fr));
            veuenfants1.setText(getString(R.string.veuenfantsTitle_fr));
            annonce1.setText(getString(R.string.annonceTitle_fr));
            annonce21.setText(getString(R.string.annonceTitle2_fr));
        	
        } else if (getlangue.equals("ar")) {
        	
        	notwant = getString(R.string.notwant_ar);
    		othererror = getString(R.string.othererror_ar);
    		sentfriednreq = getString(R.string.sentfriednreq_ar);
    		youwantadd = getString(R.string.youwantadd_ar);
    		youwantremove = getString(R.string.youwantremove_ar);
    		youwantcancel = getString(R.string.youwantcancel_ar);
    		cancel = getString(R.string.cancel_ar);
    		yes = getString(R.string.yes_ar);
    		no = getString(R.string.no_ar);
    		pleasewaitc = getString(R.string.pleasewait_content_ar);
    		serverpb = getString(R.string.serverpb_ar);
    		exception = getString(R.string.exception_ar);
    		internetpb = getString(R.string.internetpb_ar);
    		ok = getString(R.string.ok_ar);
    		dataerror = getString(R.string.dataerror_ar);
    		maxfriendsreached = getString(R.string.maxfriendsreached_ar);
    		emptyfolder = getString(R.string.emptyfolder_ar);
        	
        	lookingfor1.setText(getString(R.string.lookingforTitle_ar));
            country1.setText(getString(R.string.livinginTitle_ar));
            subscribedt.setText(getString(R.string.subscribed_ar));
            statuss1.setText(getString(R.string.statusTitle_ar));
            job1.setText(getString(R.string.jobTitle_ar));
            religion1.setText(getString(R.string.religionTitle_ar));
            eyes1.setText(getString(R.string.eyesTitle_ar));
            hair1.setText(getString(R.string.hairTitle_ar));
            physique1.setText(getString(R.string.physiqueTitle_ar));
            demenage1.setText(getString(R.string.demenageTitle_ar));
            fumeur1.setText(getString(R.string.fumeurTitle_ar));
            aenfants1.setText(getString(R.string.aenfantsTitle_ar));
            veuenfants1.setText(getString(R.string.veuenfantsTitle_ar));
            annonce1.setText(getString(R.string.annonceTitle_ar));
            annonce21.setText(getString(R.string.annonceTitle2_ar));
        	
        } else if (getlangue.equals("de")){
        	
			notwant = getString(R.string.notwant_de);
    		othererror = getString(R.string.othererror_de);
    		sentfriednreq = getString(R.string.sentfriednreq_de);
    		youwantadd = getString(R.string.youwantadd_de);
    		youwantremove = getString(R.string.youwantremove_de);
    		youwantcancel = getString(R.string.youwantcancel_de);
    		cancel = getString(R.string.cancel_de);
    		yes = getString(R.string.yes_de);
    		no = getString(R.string.no_de);
    		pleasewaitc = getString(R.string.pleasewait_content_de);
    		serverpb = getString(R.string.serverpb_de);
    		exception = getString(R.string.exception_de);
    		internetpb = getString(R.string.internetpb_de);
    		ok = getString(R.string.ok_de);
    		dataerror = getString(R.string.dataerror_de);
    		maxfriendsreached = getString(R.string.maxfriendsreached_de);
    		emptyfolder = getString(R.string.emptyfolder_de);
        	
             lookingfor1.setText(getString(R.string.lookingforTitle_de));
             country1.setText(getString(R.string.livinginTitle_de));
             subscribedt.setText(getString(R.string.subscribed_de));
             statuss1.setText(getString(R.string.statusTitle_de));
             job1.setText(getString(R.string.jobTitle_de));
             religion1.setText(getString(R.string.religionTitle_de));
             eyes1.setText(getString(R.string.eyesTitle_de));
             hair1.setText(getString(R.string.hairTitle_de));
             physique1.setText(getString(R.string.physiqueTitle_de));
             demenage1.setText(getString(R.string.demenageTitle_de));
             fumeur1.setText(getString(R.string.fumeurTitle_de));
             aenfants1.setText(getString(R.string.aenfantsTitle_de));
             veuenfants1.setText(getString(R.string.veuenfantsTitle_de));
             annonce1.setText(getString(R.string.annonceTitle_de));
             annonce21.setText(getString(R.string.annonceTitle2_de));
        	
        } else if (getlangue.equals("es")){
        	
			notwant = getString(R.string.notwant_es);
    		othererror = getString(R.string.othererror_es);
    		sentfriednreq = getString(R.string.sentfriednreq_es);
    		youwantadd = getString(R.string.youwantadd_es);
    		youwantremove = getString(R.string.youwantremove_es);
    		youwantcancel = getString(R.string.youwantcancel_es);
    		cancel = getString(R.string.cancel_es);
    		yes = getString(R.string.yes_es);
    		no = getString(R.string.no_es);
    		pleasewaitc = getString(R.string.pleasewait_content_es);
    		serverpb = getString(R.string.serverpb_es);
    		exception = getString(R.string.exception_es);
    		internetpb = getString(R.string.internetpb_es);
    		ok = getString(R.string.ok_es);
    		dataerror = getString(R.string.dataerror_es);
    		maxfriendsreached = getString(R.string.maxfriendsreached_es);
    		emptyfolder = getString(R.string.emptyfolder_es);
        	
            lookingfor1.setText(getString(R.string.lookingforTitle_es));
            country1.setText(getString(R.string.livinginTitle_es));
            subscribedt.setText(getString(R.string.subscribed_es));
            statuss1.setText(getString(R.string.statusTitle_es));
            job1.setText(getString(R.string.jobTitle_es));
            religion1.setText(getString(R.string.religionTitle_es));
            eyes1.setText(getString(R.string.eyesTitle_es));
            hair1.setText(getString(R.string.hairTitle_es));
            physique1.setText(getString(R.string.physiqueTitle_es));
            demenage1.setText(getString(R.string.demenageTitle_es));
            fumeur1.setText(getString(R.string.fumeurTitle_es));
            aenfants1.setText(getString(R.string.aenfantsTitle_es));
            veuenfants1.setText(getString(R.string.veuenfantsTitle_es));
            annonce1.setText(getString(R.string.annonceTitle_es));
            annonce21.setText(getString(R.string.annonceTitle2_es));
        	
        } else if (getlangue.equals("it")){
        	
			notwant = getString(R.string.notwant_it);
    		othererror = getString(R.string.othererror_it);
    		sentfriednreq = getString(R.string.sentfriednreq_it);
    		youwantadd = getString(R.string.youwantadd_it);
    		youwantremove = getString(R.string.youwantremove_it);
    		youwantcancel = getString(R.string.youwantcancel_it);
    		cancel = getString(R.string.cancel_it);
    		yes = getString(R.string.yes_it);
    		no = getString(R.string.no_it);
    		pleasewaitc = getString(R.string.pleasewait_content_it);
    		serverpb = getString(R.string.serverpb_it);
    		exception = getString(R.string.exception_it);
    		internetpb = getString(R.string.internetpb_it);
    		ok = getString(R.string.ok_it);
    		dataerror = getString(R.string.dataerror_it);
    		maxfriendsreached = getString(R.string.maxfriendsreached_it);
    		emptyfolder = getString(R.string.emptyfolder_it);
        	
             lookingfor1.setText(getString(R.string.lookingforTitle_it));
             country1.setText(getString(R.string.livinginTitle_it));
             subscribedt.setText(getString(R.string.subscribed_it));
             statuss1.setText(getString(R.string.statusTitle_it));
             job1.setText(getString(R.string.jobTitle_it));
             religion1.setText(getString(R.string.religionTitle_it));
             eyes1.setText(getString(R.string.eyesTitle_it));
             hair1.setText(getString(R.string.hairTitle_it));
             physique1.setText(getString(R.string.physiqueTitle_it));
             demenage1.setText(getString(R.string.demenageTitle_it));
             fumeur1.setText(getString(R.string.fumeurTitle_it));
             aenfants1.setText(getString(R.string.aenfantsTitle_it));
             veuenfants1.setText(getString(R.string.veuenfantsTitle_it));
             annonce1.setText(getString(R.string.annonceTitle_it));
             annonce21.setText(getString(R.string.annonceTitle2_it));
        	
        } else {
        	
			notwant = getString(R.string.notwant_en);
    		othererror = getString(R.string.othererror_en);
    		sentfriednreq = getString(R.string.sentfriednreq_en);
    		youwantadd = getString(R.string.youwantadd_en);
    		youwantremove = getString(R.string.youwantremove_en);
    		youwantcancel = getString(R.string.youwantcancel_en);
    		cancel = getString(R.string.cancel_en);
    		yes = getString(R.string.yes_en);
    		no = getString(R.string.no_en);
    		pleasewaitc = getString(R.string.pleasewait_content_en);
    		serverpb = getString(R.string.serverpb_en);
    		exception = getString(R.string.exception_en);
    		internetpb = getString(R.string.internetpb_en);
    		ok = getString(R.string.ok_en);
    		dataerror = getString(R.string.dataerror_en);
    		maxfriendsreached = getString(R.string.maxfriendsreached_en);
    		emptyfolder = getString(R.string.emptyfolder_en);
        	
             lookingfor1.setText(getString(R.string.lookingforTitle_en));
             country1.setText(getString(R.string.livinginTitle_en));
             subscribedt.setText(getString(R.string.subscribed_en));
             statuss1.setText(getString(R.string.statusTitle_en));
             job1.setText(getString(R.string.jobTitle_en));
             religion1.setText(getString(R.string.religionTitle_en));
             eyes1.setText(getString(R.string.eyesTitle_en));
             hair1.setText(getString(R.string.hairTitle_en));
             physique1.setText(getString(R.string.physiqueTitle_en));
             demenage1.setText(getString(R.string.demenageTitle_en));
             fumeur1.setText(getString(R.string.fumeurTitle_en));
             aenfants1.setText(getString(R.string.aenfantsTitle_en));
             veuenfants1.setText(getString(R.string.veuenfantsTitle_en));
             annonce1.setText(getString(R.string.annonceTitle_en));
             annonce21.setText(getString(R.string.annonceTitle2_en));
        	
        }
		
		// Created after the strings are set and before any task starts, since every task below
		// calls methods on this instance.
		userFunctions = new UserFunctions();
		
        String annonceText = intent1.getStringExtra("annonce");
        String annonce2Text = intent1.getStringExtra("annonce2");
        String registeredText = intent1.getStringExtra("registered");
        String yeuxText = intent1.getStringExtra("yeux");
        String cheuveuxText = intent1.getStringExtra("cheuveux");
        String physiqueText = intent1.getStringExtra("physique");
        String demenageText = intent1.getStringExtra("demenage");
        String fumeurText = intent1.getStringExtra("fumeur");
        String aenfantsText = intent1.getStringExtra("aenfants");
        String veuenfantsText = intent1.getStringExtra("veuenfants");
        String religionText = intent1.getStringExtra("religion");
        String countryText = intent1.getStringExtra("country");
        
        String ageText = intent1.getStringExtra("age1");
        photo = intent1.getStringExtra("photo");
        
        // Kept only to be handed on to the gallery screen by galleynow.
        rating = intent1.getStringExtra("rating");
        
        job.setText(jobText);
        lookingfor.setText(lookingforText);
        statuss.setText(actualrelText);
        annonce.setText(annonceText);
        annonce2.setText(annonce2Text);
        registered.setText(registeredText);
        eyes.setText(yeuxText);
        hair.setText(cheuveuxText);
        physique.setText(physiqueText);
        demenage.setText(demenageText);
        fumeur.setText(fumeurText);
        aenfants.setText(aenfantsText);
        veuenfants.setText(veuenfantsText);
        religion.setText(religionText);
        religion.setText(religionText);
        country.setText(countryText);
        
        final TextView usernamet =findViewById(R.id.usernamet);
        final TextView locationt =findViewById(R.id.locationt);
        locationt.setText(countryText);
        // The header joins the member's name and age, so an ulotr of abc and an age1 of 29 show as
        // abc, 29.
        usernamet.setText(ulotr+", "+ageText);
        
    	// Options for the first load: a placeholder while loading, fallback drawables for an empty
    	// address or a failed load, a 300 ms delay, corners rounded with radius 220, disk cache
    	// only, EXIF orientation honoured and the lower-memory RGB_565 bitmap format.
    	DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.loadingimage)
		.showImageForEmptyUri(R.drawable.ic_empty)
		.showImageOnFail(R.drawable.ic_error)
		.resetViewBeforeLoading(false)
		.delayBeforeLoading(300)
		.displayer(new RoundedBitmapDisplayer(220))
		.cacheInMemory(false)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
    	
    	// The loader is a singleton; it is initialized on every onCreate with the application
    	// context, so it holds no reference to this activity.
    	imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		
		if( "2".equals(photo) ){
			
			imageLoader.displayImage("drawable://" + R.drawable.nophoto1, imguser, options);
			
		} else if( "3".equals(photo) ) {
			
			imageLoader.displayImage("drawable://" + R.drawable.nophoto2, imguser, options);
			
		} else {
			
			imageLoader.displayImage(downloadUrl +ilotr+".jpg", imguser, options);

		}
    	
		// Each of the three tasks shows the progress bar at once in onPreExecute and hides it in
		// onPostExecute, so the bar disappears when the first of them finishes. On platforms where
		// execute() runs tasks one at a time on a shared serial thread, they complete in this
		// order.
		new checkfriends().execute();
		new doilike().execute();
		
		new GetAddtional().execute();
        
	}  
	  
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		
        MenuInflater inflater = getMenuInflater();
        
        // Inflates the menu resource for getlangue, using the same language codes and English
        // fallback as onCreate.
        if (getlangue.equals("fr")) {
            inflater.inflate(R.menu.mainback_fr, menu);
        } else if(getlangue.equals("ar")) {
            inflater.inflate(R.menu.mainback_ar, menu);
        } else if (getlangue.equals("de")) {
        	inflater.inflate(R.menu.mainback_de, menu);
        } else if (getlangue.equals("es")) {
            inflater.inflate(R.menu.mainback_es, menu);
        } else if (getlangue.equals("it")) {
            inflater.inflate(R.menu.mainback_it, menu);
        } else {
        	inflater.inflate(R.menu.mainback_en, menu);
        }

        // The default implementation returns true, so the inflated menu is displayed.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// action_home opens DashboardActivity with itemsel "100" and the language and finishes
		// this screen; action_previous acts like the back key.
		switch (item.getItemId()) {
		
		case R.id.action_home:
            
        	Intent jumptoit = new Intent(getApplicationContext(), DashboardActivity.class);
            jumptoit.putExtra("itemsel", "100");
            jumptoit.putExtra("getlangue", getlangue);
            startActivity(jumptoit); 
            finish();
			return true;
			
        case R.id.action_previous:
            
			onBackPressed();
			return true;
			
        default:
        
        	return super.onOptionsItemSelected(item);
            
		}
	}
	
	/**
	 * Bound to a view click; only when iduser is "1" does it ask the server to rotate the picture,
	 * passing "5" to TreatPic.
	 */
	public void rotateleft(View view) {
		
		if(iduser.equals("1")){

			new TreatPic().execute("5");
			
		}
	}
	
	/**
	 * Same guard as rotateleft, with "6" as the operation code passed to TreatPic.
	 */
	public void rotateright(View view) {
		
		if(iduser.equals("1")){
			new TreatPic().execute("6");
		}
		
	}
	
	/**
	 * For the same iduser "1" case, opens NewPic with the picture stored under
	 * users/profileswaiting/ for ilotr, then finishes, so leaving NewPic does not return to this
	 * screen.
	 */
	public void checkad(View view) {
		
		if(iduser.equals("1")){
  
        	Intent intent = new Intent(getApplicationContext(),NewPic.class);
        	intent.putExtra("ilotr", ilotr);
        	intent.putExtra("thumb", UserFunctions.server() + "users/profileswaiting/"+ilotr+".jpg");
        	intent.putExtra("ulotr", ulotr);
        	
        	startActivity(intent);
        	finish();
			
		}
		
	}
	
	public void openfriends(View view) {
		
		// The message depends on friends: 3 shows youwantcancel, 1 shows youwantremove and any
		// other value, 0 included, shows youwantadd. The title and button labels are fixed English
		// strings, unlike the message.
		AlertDialog.Builder dialog = new AlertDialog.Builder(Profile.this);   
		dialog.setIcon(R.drawable.location);
		dialog.setTitle("Friends");
		
		if(friends == 3){
			
			dialog.setMessage(youwantcancel);
			
		}else if(friends == 1){
			
			dialog.setMessage(youwantremove);
			
		} else {
			
			dialog.setMessage(youwantadd);
		}
		
		dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int id) {
			
			}
		});
		
		// Yes starts addfriend, which turns the current friends value into a request type; Cancel
		// only closes the dialog.
		dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int id) {
			
				new addfriend().execute();
			
			}
		});
		
		dialog.create();
		dialog.show(); 
		
	}
	
	public void openlike(View view) {

		// makelike reads ilike, so a tap before doilike has finished sends "1", because ilike
		// still holds its default 0.
		new makelike().execute();
		
	}
	
	public void openit(View view) {
		
		// Opens the private chat with this profile through openwrite.
		new openwrite().execute(ilotr,ulotr,photo);
        
	}
	
	public void opengallery(View view) {
		
		// Loads the album for ilotr and opens it in galleryp when the server returns one.
		new galleynow().execute();   
		
	}
	
	public void openblock(View view) {
		
		// Queries the block state and always continues to the Blocking screen with the returned
		// code.
		new blocknow().execute();   
		
	}
	
	public void profileclicked(View view) {
		
		// Shown here and again in openmyprof.onPreExecute, and hidden when that task handles its
		// result.
		progressBar1.setVisibility(View.VISIBLE);	
    	new openmyprof().execute(iduser, username);

	}
	
	public void searchclicked(View view) {
		
		progressBar1.setVisibility(View.VISIBLE);	
		// opensearch passes getlangue followed by uid, username, iduser and "1" to
		// getInfoForSearch in that order.
		new opensearch().execute(uid,username,iduser,"1");
		
	}
	
	public void chatclicked(View view) {
		
		progressBar1.setVisibility(View.VISIBLE);	
		openchat();
		
	}
	
	public void inboxclicked(View view) {
		
		progressBar1.setVisibility(View.VISIBLE);
		// openinbox hands these four strings to GetInbox in the same order.
		new openinbox().execute(uid,username,iduser,"1");

	}
	
	public void goback (View view) {
		
		// Finishes without starting anything, returning to the activity below in the back stack.
		finish();
		
	}
	
	public void gohome(View view) {

		// Unlike the home menu item, this launch carries no extras, not even the language.
		Intent i = new Intent(getApplicationContext(), DashboardActivity.class);
	    startActivity(i);
	    finish();   
		
	}
		
	public void openchat() {
		
		Intent intent1 = new Intent(getApplicationContext(), Chat.class);
		// mIsPremium0 is sent as a decimal string, so 0 becomes "0". CLEAR_TOP brings an existing
		// Chat instance in the task forward and closes the activities above it.
		intent1.putExtra("mIsPremium", ""+mIsPremium0);
   		intent1.putExtra("getlangue", getlangue);
   		intent1.putExtra("username", username);
   		intent1.putExtra("iduser", iduser);
   		intent1.putExtra("uid", uid);
   		intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
   		startActivityForResult(intent1, 0);
   		// startActivityForResult returns at once, so the bar shown by chatclicked is hidden here
   		// rather than when Chat closes.
   		progressBar1.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Fetches the inbox list in the background and, on status 0, opens Inboxlist with the whole
	 * list; the first map of each response holds the status in er and, on success, nbPage.
	 */
	private class openinbox extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
			
			ArrayList<HashMap<String, String>> contactList = null;
			
	   		// Calls GetInbox up to userFunctions.aessayer times, stopping early on er 0 or 3 and
	   		// otherwise sleeping one second before the next try; the last response is what
	   		// onPostExecute sees. With aessayer 3 and replies 50, 50, 0, the third list is
	   		// returned after about two seconds of sleep.
	   		for(int i=0;i<userFunctions.aessayer;i++){
	   			
	   			// The lock is taken on this task object around each call and its status check.
	   			synchronized(this){
	   				contactList = userFunctions.GetInbox(params[0],params[1],params[2],params[3]);
	   				HashMap<String, String> map = contactList.get(0);
					if (Integer.parseInt(map.get("er")) == 0 || Integer.parseInt(map.get("er")) == 3) {
						break;
					}
				}
	   			SystemClock.sleep(1000);
   			}
   
   			return contactList; 
		}
		
		@Override
		protected void onPreExecute() {
	        progressBar1.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute(final ArrayList<HashMap<String, String>> result) {
			
	    	// Only the first map is inspected: er decides between success and one of the error
	    	// messages.
	    	HashMap<String, String> map = result.get(0);
	    	int status = Integer.parseInt(map.get("er"));
	    	
	    	if(status == 0) {
	    	    	 
	    		// nbPage is handed on as text; Inboxlist receives the full list, first map
	    		// included, as a serializable extra.
	    		String nbPage = map.get("nbPage");
		    	
		    	//-- Open Inbox -------------------------------------------------
		    	Intent i = new Intent(getApplicationContext(), Inboxlist.class);
		    	i.putExtra("mIsPremium", "0");
		    	i.putExtra("getlangue", getlangue);
	    		i.putExtra("username", username);
	    		i.putExtra("iduser", iduser);
	    		i.putExtra("uid", uid);
	    		i.putExtra("nbPage", nbPage);
	    		
	    		i.putExtra("contactList", result);
	    		// CLEAR_TOP closes any activities above an existing Inboxlist in the task instead
	    		// of stacking a second one.
	    		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(i, 0);
		    	//-- End ------------------------------------------------------------
	    		
	    		progressBar1.setVisibility(View.INVISIBLE);
	    		
	    	} else {
	    		
	    		// Codes map to messages as 100 data error, 500 exception text, 50 server problem,
	    		// 3 empty folder, and anything else the internet problem text; status 3 ends the
	    		// retry loop early but still arrives here.
	    		AlertDialog.Builder builder = new AlertDialog.Builder(Profile.this);
	    		builder.setIcon(R.drawable.next);
	    		
	    		if(status == 100){

	    			builder.setTitle("Error");
	    			builder.setMessage(dataerror);
	    			
	    		} else if(status == 500){
	    			
	    			builder.setTitle("INTERNET");
	    			builder.setMessage(exception);
	    			
	    		} else if(status == 50){
	    			
	    			builder.setTitle("INTERNET");
	    			builder.setMessage(serverpb);
	    			
	    		} else if(status == 3){
	    		
	    			builder.setTitle("EMPTY FOLDER");
	    			builder.setMessage(emptyfolder);
	    			
	    		} else {
	    		
	    			builder.setTitle("INTERNET");
	    			builder.setMessage(internetpb);
	    			
	    		}
	    		
	    		builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
	    			public void onClick(DialogInterface dialog, int id) {
	    				
	                }
	            });
	    	
	    		builder.show();
            
	    		progressBar1.setVisibility(View.INVISIBLE);
	    	}
	   	}
		   
	}
	
	/**
	 * Loads the signed-in user's own profile with getInfoMyProfile and opens MyProfile with each
	 * field copied into an extra of the same name.
	 */
	private class openmyprof extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
			
			ArrayList<HashMap<String, String>> myprofile = null;
			
	   		// Retries until er is 0; unlike the inbox and search loops no error code ends it
	   		// early, so a failing server costs aessayer calls and as many one-second sleeps.
	   		for(int i=0;i<userFunctions.aessayer;i++){
	   			
	   			synchronized(this){
	   				myprofile = userFunctions.getInfoMyProfile(getlangue,uid,iduser);
	   				HashMap<String, String> map = myprofile.get(0);
					if (Integer.parseInt(map.get("er")) == 0) {
						break;
					}
				}
			SystemClock.sleep(1000);	
			}
   
   			return myprofile; 
		}
		
		@Override
		protected void onPreExecute() {
	        progressBar1.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute(final ArrayList<HashMap<String, String>> result) {
			
	    	HashMap<String, String> map = result.get(0);
	    	String er = map.get("er");
	    	int status = Integer.parseInt(er);
	    	
	    	if(status == 0) {
	    	    	 
		    	// photo and rating here are locals that shadow the static fields, so they carry
		    	// the user's own values and the shown profile's fields stay untouched.
		    	String email = map.get("email");
		    	String photo = map.get("photo");
		    	String job = map.get("job");
		    	String lookingfor = map.get("lookingfor");
		    	String actualrel = map.get("actualrel");
		    	String annonce = map.get("annonce");
		    	
		    	String registered = map.get("registered");
		    	String yeux = map.get("yeux");
		    	String cheuveux = map.get("cheuveux");
		    	String physique = map.get("physique");
		    	String demenage = map.get("demenage");
		    	
		    	String fumeur = map.get("fumeur");
		    	String aenfants = map.get("aenfants");
		    	String veuenfants = map.get("veuenfants");
		    	String religion = map.get("religion");
		    	String country = map.get("country");
		    	
		    	String age1 = map.get("age1");
		    	String rating = map.get("rating");
		    	String livingin = map.get("livingin");
		    	String livinginc = map.get("livinginc");
		    	
		    	//-- Open Profile -------------------------------------------------
		    	Intent i = new Intent(getApplicationContext(), MyProfile.class);
	    		// The same username, iduser, uid and getlangue this screen received are passed on
	    		// unchanged alongside the profile fields.
	    		i.putExtra("username", username);
	    		i.putExtra("iduser", iduser);
	    		i.putExtra("uid", uid);	    		
	    		i.putExtra("email", email);
	    		
	    		i.putExtra("photo", photo);
	    		i.putExtra("livingin", livingin);
	    		i.putExtra("livinginc", livinginc);
	    		i.putExtra("job", job);
	    		i.putExtra("lookingfor", lookingfor);
	    		i.putExtra("actualrel", actualrel);
	    		i.putExtra("annonce", annonce);
	    		i.putExtra("registered", registered);
	    		i.putExtra("yeux", yeux);
	    		i.putExtra("cheuveux", cheuveux);
	    		i.putExtra("physique", physique);
	    		i.putExtra("demenage", demenage);
	    		i.putExtra("fumeur", fumeur);
	    		i.putExtra("aenfants", aenfants);
	    		i.putExtra("veuenfants", veuenfants);
	    		i.putExtra("religion", religion);
	    		i.putExtra("country", country);
	    		i.putExtra("age1", age1);
	    		i.putExtra("rating", rating);
	    		i.putExtra("getlangue", getlangue);
	    		
	    		// No CLEAR_TOP flag is added, and this activity stays open beneath MyProfile.
	    		startActivity(i);
		    	//-- End ------------------------------------------------------------
	    		
	    		progressBar1.setVisibility(View.INVISIBLE);      		
		   	} else {
			    	
			   	AlertDialog.Builder builder = new AlertDialog.Builder(Profile.this);
			   	builder.setIcon(R.drawable.next);
			   			    		
		   		// Same code-to-message mapping as openinbox without the empty-folder case; this
		   		// dialog also has a Cancel button, and both buttons only close it.
		   		if(Integer.parseInt(er) == 100){
	
		   			builder.setTitle("Error");
		   			builder.setMessage(dataerror);
		   				
		   		} else if(Integer.parseInt(er) == 500){
		   				
		   			builder.setTitle("INTERNET");
		   			builder.setMessage(exception);
		   				
		   		} else if(Integer.parseInt(er) == 50){
		   				
		   			builder.setTitle("INTERNET");
		   			builder.setMessage(serverpb);
		   				
		   		} else {
		   				
		   			builder.setTitle("INTERNET");
		   			builder.setMessage(internetpb);
		   				
		   		}
		   			
		   		builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
		   			public void onClick(DialogInterface dialog, int id) {
		   			
		                }
		        });
		   		
		   		builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
		   			public void onClick(DialogInterface dialog, int id) {
		   			
		                
		                }
		        });
		    		
		   		builder.create();
		   		builder.show();
		            
		   		progressBar1.setVisibility(View.INVISIBLE);			    	
			}
	   	}
		   
	}
	
	/**
	 * Fetches the first search results and opens Searchlist unfiltered.
	 */
	private class opensearch extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
			
			ArrayList<HashMap<String, String>> contactList = null;
			
	   		for(int i=0;i<userFunctions.aessayer;i++){
	   			
	   			synchronized(this){
	   				contactList = userFunctions.getInfoForSearch(getlangue,params[0],params[1],params[2],params[3]);
	   				HashMap<String, String> map = contactList.get(0);
					// Stops retrying on er 0 or 100; for 100 the loop ends at once and the data
					// error dialog follows.
					if (Integer.parseInt(map.get("er")) == 0||Integer.parseInt(map.get("er")) == 100) {
						break;
					}
				}
			SystemClock.sleep(1000);
			}
   
   			return contactList; 
		}
		
		@Override
		protected void onPreExecute() {
	        progressBar1.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute(final ArrayList<HashMap<String, String>> result) {
			
	    	HashMap<String, String> map = result.get(0);
	    	String er = map.get("er");
	    	int status = Integer.parseInt(er);
	    	
	    	if(status == 0) {
	    		
	    		String nbPage = result.get(0).get("nbPage");
	    		
		    	Intent i = new Intent(getApplicationContext(), Searchlist.class);
		    	// filtered is fixed at "0" for a search started from this screen.
		    	i.putExtra("filtered", "0");
		    	i.putExtra("username", username);
	    		i.putExtra("iduser", iduser);
	    		i.putExtra("uid", uid);
	    		i.putExtra("getlangue", getlangue);
	    		i.putExtra("nbPage", nbPage);
	    		// The whole response list, status map included, travels to Searchlist along with
	    		// nbPage.
	    		i.putExtra("contactList", result);
	    		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(i, 0);
	    		
	    		progressBar1.setVisibility(View.INVISIBLE);
	    		
	    	} else {
	    		
	    		AlertDialog.Builder builder = new AlertDialog.Builder(Profile.this);
	    		builder.setIcon(R.drawable.next);
	    		
	    		if(Integer.parseInt(er) == 100){

	    			builder.setTitle("Error");
	    			builder.setMessage(dataerror);
	    			
	    		} else if(Integer.parseInt(er) == 500){
	    			
	    			builder.setTitle("INTERNET");
	    			builder.setMessage(exception);
	    			
	    		} else if(Integer.parseInt(er) == 50){
	    			
	    			builder.setTitle("INTERNET");
	    			builder.setMessage(serverpb);
	    			
	    		} else if(Integer.parseInt(er) == 3){
	    		
	    			builder.setTitle("EMPTY FOLDER");
	    			builder.setMessage(emptyfolder);
	    			
	    		} else {
	    		
	    			builder.setTitle("INTERNET");
	    			builder.setMessage(internetpb);
	    			
	    		}
	    		
	    		builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
	    			public void onClick(DialogInterface dialog, int id) {
	    				
	                }
	            });
	    	
	    		builder.show();
            
	    		progressBar1.setVisibility(View.INVISIBLE);
	    	}
	   	}
		   
	}
	
	/**
	 * Opens the private chat with the shown member: one request to getChatPrivate3 without
	 * retries, after which ChatPrivateActivity receives the conversation list and the title, chat
	 * id, photo and reponse taken from its first map.
	 */
	@SuppressWarnings("deprecation")
	private class openwrite extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... params) {

			final ArrayList<HashMap<String, String>> contactList = userFunctions.getChatPrivate3(getlangue,iduser,uid,photo,ulotr,ilotr,0,0,-1);
			
	   		return contactList;
	   
		}
		
		@Override
		protected void onPreExecute() {
	        progressBar1.setVisibility(View.VISIBLE);
		}
		   
		@Override
		protected void onPostExecute(final ArrayList<HashMap<String, String>> result) {
			
	    	HashMap<String, String> map = result.get(0);
	    	String er = map.get("er");
	    	int status = Integer.parseInt(er);
	    	
	    	// Status 3 is treated like success here and still opens the chat.
	    	if(status == 0 || status == 3) {
	    	
	    		// With 25 entries extra is 5, so index 0 is removed five times and the former
	    		// entries 5 to 24 remain.
	    		if(result.size() > 20){
		    		
		    		// Trims the list to its last 20 entries. map was taken from index 0 before
		    		// this loop, so the title, id and photo below still come from the first entry.
		    		int extra = result.size()-20;
		    		for(int i=0;i<extra;i++){
		    			
		    			result.remove(0); 
		    			
		    		}
		    		
		    	}
	    		
	    		String titre = map.get("titre");
		    	String idchat = map.get("idchat");
		    	// This photo comes from the response and shadows the static photo field.
		    	String photo = map.get("photo");
		    	String reponse = map.get("reponse");
		    	
		    	//-- Open Chat -------------------------------------------------
		    	Intent intent = new Intent(getApplicationContext(),ChatPrivateActivity.class);
		    	intent.putExtra("titre", titre);
		    	intent.putExtra("photo", photo);
	    		intent.putExtra("idchat", idchat);
	    		intent.putExtra("reponse", reponse);
	    		intent.putExtra("username", username);
	    		intent.putExtra("getlangue", getlangue);
	    		intent.putExtra("iduser", iduser);
	    		intent.putExtra("uid", uid);
	    		intent.putExtra("contactList", result);
	    		startActivity(intent);	
		    	//-- End ------------------------------------------------------------
	    		
	    	} else {
	    		
		    	AlertDialog.Builder builder = new AlertDialog.Builder(Profile.this);
		    	builder.setIcon(R.drawable.next);
		    			    		
		   		if(status == 100){
	
		   			builder.setTitle("Error");
		   			builder.setMessage(dataerror);
		   				
		   		} else if(status == 500){
		   				
		   			builder.setTitle("INTERNET");
		   			builder.setMessage(exception);
		   				
		   		} else if(status == 50){
		   				
		   			builder.setTitle("INTERNET");
		   			builder.setMessage(serverpb);
		   				
		   		} else {
		   				
		   			builder.setTitle("INTERNET");
		   			builder.setMessage(internetpb);
		   				
		   		}
		   			
		   		builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
		   			public void onClick(DialogInterface dialog, int id) {
		   			
		                }
		        });
		    		
		   		builder.show();
		   		    	
		   	}
	    	
	    	// Runs for both outcomes, so the bar is hidden whether the chat opened or an error
	    	// dialog is showing.
	    	progressBar1.setVisibility(View.INVISIBLE);
			    	
		}
		   
	}
	
	/**
	 * Sends the friend action chosen from friends and, on results 0, 1 or 2, stores the new state
	 * and queries it again with checkfriends.
	 */
	private class addfriend extends AsyncTask<String, Void, Integer> {

		@Override
		protected Integer doInBackground(String... params) {
			
			// Request type by friends: 1, 2 or 3 send "5"; 8, set by REJECT, sends "3"; 9, set by
			// ACCEPT, sends "2"; anything else, 0 included, sends "1". A profile with friends 0
			// therefore sends "1", and a reply of 2 sets friends to 3.
			String type = "1";
			if (friends == 2 || friends == 1 || friends == 3){
				
				type = "5";
				
			} else if (friends == 8){
				
				type = "3";
				
			} else if (friends == 9){
				
				type = "2";
				
			}
			
			return userFunctions.addfriend(iduser,uid,ilotr,type);
			
		}
		
		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute(final Integer result) {
	    		
		   	// Results 2, 1 and 0 become friends 3, 1 and 0; checkfriends then runs and overwrites
		   	// friends with the server's answer, which also updates the icon.
		   	if(result == 2){
		   		
		   		friends = 3;
		   		
		   	} else if(result == 1){
		   		
		   		friends = 1;
		   		
		   	} else if(result == 0){
		   		
		   		friends = 0;
		   		
		   	}
		   		
		   	if(result ==0 || result == 1 || result == 2){		    	
		
		   		new checkfriends().execute();   
		   		
		   	}else{
		
		   		AlertDialog.Builder builder = new AlertDialog.Builder(Profile.this);
		   		builder.setIcon(R.drawable.next);
		   			    		
		   		// The integer codes here differ from the list tasks: 800 data error, 444 notwant,
		   		// 555 othererror, 600 exception text, 500 server problem, 111 the friend limit
		   		// message, anything else the internet problem text.
		   		if(result == 800){

		   			builder.setTitle("Error");
		   			builder.setMessage(dataerror);
		   				
		   		} else if(result == 444){

		   			builder.setTitle("Error");
		   			builder.setMessage(notwant);
		   				
		   		} else if(result == 555){
		   				
		   			builder.setTitle("Error");
		   			builder.setMessage(othererror);
		   				
		   		} else if(result == 600){
		   				
		   			builder.setTitle("INTERNET");
		   			builder.setMessage(exception);
		   				
		   		} else if(result == 500){
		   				
		   			builder.setTitle("INTERNET");
		   			builder.setMessage(serverpb);
		   				
		   		} else if(result == 111){
		   			
		   			builder.setTitle("Friends");
		   			builder.setMessage(maxfriendsreached);
		   				
		   		} else {
		   				
		   			builder.setTitle("INTERNET");
		   			builder.setMessage(internetpb);
		   				
		   		}
		   			
		   		builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
		   			public void onClick(DialogInterface dialog, int id) {
		   			
		                }
		        });
		    		
		   		builder.show();
				    	
		   	}
		   		
		   	progressBar1.setVisibility(View.INVISIBLE);
		
		}
			   
	}
	
	/**
	 * Asks the server for the friend status between the user and ilotr, then updates the
	 * makefriends icon and the friends field.
	 */
	private class checkfriends extends AsyncTask<String, Void, Integer> {

		@Override
		protected Integer doInBackground(String... params) {

			// Called with iduser, uid and ilotr in that order, the same order the like calls use.
			return userFunctions.checkfriends(iduser,uid,ilotr);
			
		}
		
		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}
		  
		@Override
		protected void onPostExecute(final Integer result) {
	    		
		   	// 0 shows followic, 1 followicy and 3 the waiting drawable; the value is then stored
		   	// in friends for openfriends and addfriend.
		   	if(result ==0 || result == 1 || result ==3) {	  
		   		
		   		if(result == 0){
		   			
		       		makefriends.setImageResource(R.drawable.followic);
		       		
		       	} else if(result == 1){
		       		
		       		makefriends.setImageResource(R.drawable.followicy);
		       		
		       	} else if(result == 2 || result == 3){
		       		
		       		makefriends.setImageResource(R.drawable.waiting);
		       		
		       	}
		   		
		   		friends = result;
		   		
		   	} else if(result == 2) {
		   		
		   		// Result 2 leaves friends unchanged and asks the user to answer an invitation from
		   		// ulotr; the buttons set friends to 8 or 9 first, because addfriend reads that
		   		// field to pick request type "3" or "2".
		   		AlertDialog.Builder b = new AlertDialog.Builder(Profile.this);
		   		
		   		b.setIcon(R.drawable.next);
		   		b.setTitle("Invitation");
		   		b.setMessage(ulotr+" "+sentfriednreq);
                
		   		b.setNegativeButton("REJECT", new DialogInterface.OnClickListener() {
		   			public void onClick(DialogInterface dialog, int id) {
                   
		   			friends = 8;
		   			new addfriend().execute();
		   			
		   			}
		   		});
		   		
		   		b.setPositiveButton("ACCEPT", new DialogInterface.OnClickListener() {
		   			public void onClick(DialogInterface dialog, int id) {
		                
		   			friends = 9;
		   			new addfriend().execute();
		   			
		   			}
		   		});
		   		
		   		b.show();

		   	} else {
		   		
		   		AlertDialog.Builder builder = new AlertDialog.Builder(Profile.this);
		   		builder.setIcon(R.drawable.next);
		   			    		
		   		// Any other value maps like the other integer tasks: 800 data error, 600 exception
		   		// text, 500 server problem, else the internet text.
		   		if(result == 800){

		   			builder.setTitle("Error");
		   			builder.setMessage(dataerror);
		   				
		   		} else if(result == 600){
		   				
		   			builder.setTitle("INTERNET");
		   			builder.setMessage(exception);
		   				
		   		} else if(result == 500){
		   				
		   			builder.setTitle("INTERNET");
		   			builder.setMessage(serverpb);
		   				
		   		} else {
		   				
		   			builder.setTitle("INTERNET");
		   			builder.setMessage(internetpb);
		   				
		   		}
		   			
		   		builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
		   			public void onClick(DialogInterface dialog, int id) {
		   			
		                }
		        });
		    		
		   		builder.show();
		   		
		   	}
		   		
		   	progressBar1.setVisibility(View.INVISIBLE);
		
		}
			   
	}
	
	/**
	 * Fetches the block state code and passes it to Blocking as text whatever its value, error
	 * codes included, so 0 becomes "0".
	 */
	private class blocknow extends AsyncTask<String, Void, Integer> {

		@Override
		protected Integer doInBackground(String... params) {

			// The argument order here is iduser, ilotr, uid, unlike the iduser, uid, ilotr order
			// of the friend and like calls.
			return userFunctions.getblock(iduser,ilotr,uid);
			
		}
		
		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute(final Integer result) {
				
			//-- Open Blocking -------------------------------------------------
	    	Intent intent = new Intent(getApplicationContext(),Blocking.class);
	    	intent.putExtra("ilotr", ilotr);
	    	intent.putExtra("ulotr", ulotr);	    		
	    	intent.putExtra("username", username);
	    	intent.putExtra("getlangue", getlangue);
    		intent.putExtra("iduser", iduser);
    		intent.putExtra("uid", uid);
    		intent.putExtra("blocked", ""+result);
    		intent.putExtra("getlangue", getlangue);
    		startActivity(intent);	
	    	//-- End ------------------------------------------------------------
    		
    		progressBar1.setVisibility(View.INVISIBLE);
			
		}
		
	}
	
	/**
	 * Reads whether the user already likes ilotr; 1 shows likeyes, 0 shows likeno, and the value
	 * becomes ilike.
	 */
	private class doilike extends AsyncTask<String, Void, Integer> {

		@Override
		protected Integer doInBackground(String... params) {
			
			return userFunctions.doilike(iduser,uid,ilotr);
			
		}
		
		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute(final Integer result) {
	    		
		   	if(result == 1 || result == 0){
	
		   		if(result == 1){
		   			
			   		rate.setImageResource(R.drawable.likeyes);
			   		
		   		}else{
		   			
		   			rate.setImageResource(R.drawable.likeno);
		   		
		   		}
		   		
		   		// Other results leave ilike at its previous value and show the error dialog
		   		// instead.
		   		ilike = result;
		   		
		   	}else{
		
		   		AlertDialog.Builder builder = new AlertDialog.Builder(Profile.this);
		   		builder.setIcon(R.drawable.next);
		   			    		
		   		if(result == 800){

		   			builder.setTitle("Error");
		   			builder.setMessage(dataerror);
		   				
		   		} else if(result == 600){
		   				
		   			builder.setTitle("INTERNET");
		   			builder.setMessage(exception);
		   				
		   		} else if(result == 500){
		   				
		   			builder.setTitle("INTERNET");
		   			builder.setMessage(serverpb);
		   				
		   		} else {
		   				
		   			builder.setTitle("INTERNET");
		   			builder.setMessage(internetpb);
		   				
		   		}
		   			
		   		builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
		   			public void onClick(DialogInterface dialog, int id) {
		   			
		                }
		        });
		    		
		   		builder.show();
				    	
		   	}
		   		
		   	progressBar1.setVisibility(View.INVISIBLE);
		
		}
			   
	}
	
	/**
	 * Toggles the like: the value sent is the opposite of ilike, and the reply decides the new
	 * state.
	 */
	private class makelike extends AsyncTask<String, Void, Integer> {

		@Override
		protected Integer doInBackground(String... params) {
			
			// ilike 0 sends "1" and any other ilike sends "0".
			String like = "0";
			if (ilike == 0){
				
				like = "1";
				
			}
			
			return userFunctions.makelike(iduser,uid,ilotr,like);
			
		}
		
		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}
		  
		@Override
		protected void onPostExecute(final Integer result) {
	    		
		   	// Reply 1 sets ilike to 0 with the likeno icon and reply 2 sets ilike to 1 with
		   	// likeyes, so sending "1" and getting 2 back switches the icon to likeyes.
		   	if(result == 1 || result == 2){
	
		   		if(result == 1){
		   			
		   			ilike = 0;
		   			rate.setImageResource(R.drawable.likeno);
		   			
		   		}else{
		   			
		   			ilike = 1;
		   			rate.setImageResource(R.drawable.likeyes);
		   		
		   		}
		   		
		   	}else{
		
		   		AlertDialog.Builder builder = new AlertDialog.Builder(Profile.this);
		   		builder.setIcon(R.drawable.next);
		   			    		
		   		// Same error codes and messages as addfriend, without the 111 case.
		   		if(result == 800){

		   			builder.setTitle("Error");
		   			builder.setMessage(dataerror);
		   				
		   		} else if(result == 444){

		   			builder.setTitle("Error");
		   			builder.setMessage(notwant);
		   				
		   		} else if(result == 555){
		   				
		   			builder.setTitle("Error");
		   			builder.setMessage(othererror);
		   				
		   		} else if(result == 600){
		   				
		   			builder.setTitle("INTERNET");
		   			builder.setMessage(exception);
		   				
		   		} else if(result == 500){
		   				
		   			builder.setTitle("INTERNET");
		   			builder.setMessage(serverpb);
		   				
		   		} else {
		   				
		   			builder.setTitle("INTERNET");
		   			builder.setMessage(internetpb);
		   				
		   		}
		   			
		   		builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
		   			public void onClick(DialogInterface dialog, int id) {
		   			
		                }
		        });
		    		
		   		builder.show();
				    	
		   	}
		   		
		   	progressBar1.setVisibility(View.INVISIBLE);
		
		}
			   
	}
	
	/**
	 * Loads the album of ilotr with retries and opens galleryp with the list, the profile's ilotr,
	 * ulotr, photo and rating, and the current user's values.
	 */
	private class galleynow extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
			
			ArrayList<HashMap<String, String>> contactList = null;
			
	   		for(int i=0;i<userFunctions.aessayer;i++){
	   			
	   			synchronized(this){
	   				contactList = userFunctions.getAlbum(uid,iduser,ilotr);
	   				HashMap<String, String> map = contactList.get(0);
						// Stops retrying on er 0 or 10; 10 then shows the empty-folder dialog.
						if (Integer.parseInt(map.get("er")) == 0 || Integer.parseInt(map.get("er")) == 10) {
							break;
						}
					}
					SystemClock.sleep(1000);
				}
   
   			return contactList; 
		}
		
		@Override
		protected void onPreExecute() {
	        progressBar1.setVisibility(View.VISIBLE);
	        // The layoutload overlay also goes up here and stays until success or until the error
	        // dialog is closed.
	        layoutload.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected void onPostExecute(final ArrayList<HashMap<String, String>> result) {
			   	
	    	HashMap<String, String> map = result.get(0);
	    	String er = map.get("er");
	    	int status = Integer.parseInt(er);
	    	
	    	if(status == 0) {
	    		
	    		Intent intent = new Intent(getApplicationContext(),galleryp.class);
	    		intent.putExtra("contactList", result);
	    		intent.putExtra("getlangue", getlangue);
	    		intent.putExtra("ilotr", ilotr);
	    		intent.putExtra("ulotr", ulotr);	    		
	    		intent.putExtra("username", username);
	    		intent.putExtra("iduser", iduser);
	    		intent.putExtra("uid", uid);
	    		intent.putExtra("photo", photo);
	    		intent.putExtra("rating", rating);
	    		// CLEAR_TOP closes any activities above an existing galleryp in the task instead
	    		// of stacking another.
	    		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    		startActivityForResult(intent, 0);	  
	    		
	    		progressBar1.setVisibility(View.INVISIBLE);
	    		layoutload.setVisibility(View.INVISIBLE);
	    		
	    	} else {
	    		
	    		AlertDialog.Builder builder = new AlertDialog.Builder(Profile.this);
	    		builder.setIcon(R.drawable.next);
	    		
	    		if(status == 10){
	    			
	    			builder.setTitle("Empty folder");
	    			builder.setMessage(emptyfolder);
	    			
	    		} else if(status == 100){

	    			builder.setTitle("Error");
	    			builder.setMessage(dataerror);
	    			
	    		} else if(status == 500 || status == 13){
	    			
	    			// Here 500 and 13 both show the exception text, while 50 shows the server
	    			// problem and 100 the data error.
	    			builder.setTitle("INTERNET");
	    			builder.setMessage(exception);
	    			
	    		} else if(status == 50){
	    			
	    			builder.setTitle("INTERNET");
	    			builder.setMessage(serverpb);
	    			
	    		} else {
	    			
	    			builder.setTitle("INTERNET");
	    			builder.setMessage(internetpb);
	    			
	    		}
	    		
	    		// The loading overlay stays up while the error dialog is shown and is hidden when
	    		// OK is pressed or the dialog is cancelled.
	    		builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
	    			public void onClick(DialogInterface dialog, int id) {
	    				
	    				progressBar1.setVisibility(View.INVISIBLE);
	    				layoutload.setVisibility(View.INVISIBLE);
	    				
	                }
	            });
	    		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
	    			public void onCancel(DialogInterface dialog) {
	    				progressBar1.setVisibility(View.INVISIBLE);
	    				layoutload.setVisibility(View.INVISIBLE);
	                }
	            });
	    	
	    		builder.show();
	    	}
		}
		   
	}
	
	/**
	 * Fetches extra flags for the profile, then colours the picture background or shows the gold
	 * icon.
	 */
	private class GetAddtional extends AsyncTask<String, Void, Integer> {
		
		 @Override
		 protected Integer doInBackground(String... params) {

		 	 // result ends as 1 when er is 1, 2, 3 or 4 and stays 0 otherwise: 2 sets isgold, 3
		 	 // sets isfake, 4 sets both and 1 sets neither.
		 	 int result = 0;
		 	 isgold = 0;
		 	 isfake = 0;
		 	 
		 	 // Stores a new UserFunctions in the shared field before calling additionalinfo.
		 	 userFunctions = new UserFunctions();
		 		
		 	 // getlangue is joined to an empty string, so a null language is sent as the text null
		 	 // rather than as a null argument.
		 	 final JSONObject json = userFunctions.additionalinfo(""+getlangue,ilotr,iduser,uid);
		 	 
	 		 try {
	 			 
	 			 // A missing er key makes getString throw JSONException, which is caught below and
	 			 // leaves result at 0, so nothing changes on screen.
	 			 if (json.getString("er") != null) {
	 				
	 				 final int m = Integer.parseInt(json.getString("er")); 
	 				 
	 				 if (m == 2){
	 					 
	 					 isgold = 1;
	 					 result = 1;
	 					 
	 				 } else if (m == 3){
	 					 
	 					 isfake = 1;
	 					 result = 1;
	 					 
	 				 } else if (m == 4){
	 					 
	 					 isgold = 1;
	 					 isfake = 1;
	 					 result = 1;
	 					 
	 				 } else if (m == 1){
	 					 
	 					 result = m;
	 				 }
	 				 
	 			 }
		 			    
	 		} catch (final JSONException e) {
	 			e.printStackTrace();
	 		}
		 		 
		 	return result;
		 } 
	  	
		 @Override
		 protected void onPreExecute() {
  
		 }

		 @Override
		 protected void onPostExecute(final Integer result) {
			 
			// Nothing happens for result 0, and for er 1 both flags stay 0, so nothing changes on
			// screen either.
			if (result == 1){
				
				if(isfake == 1){
					
					// Profiles flagged as fake get an opaque red background behind the picture;
					// 0xFFFF0000 is ARGB with full alpha.
					imguser.setBackgroundColor(0xFFFF0000);	
					
				}
				
				if(isgold == 1){
					
					goldicon.setVisibility(View.VISIBLE);
					
				}
				
			}
		 }
	}
	
	/**
	 * Asks the server to apply an operation to the picture of ilotr, "5" from rotateleft or "6"
	 * from rotateright, and reloads the picture when the reply is 1.
	 */
	@SuppressWarnings("deprecation")
	private class TreatPic extends AsyncTask<String, Void, Integer> {
		 
		 @Override
		 protected Integer doInBackground(String... params) {

		 	 // The fourth argument is fixed at "2"; params[0] is the operation code handed to
		 	 // execute.
		 	 final int result = userFunctions.TreatPic(iduser,uid,ilotr,"2",params[0]);
		 	
		 	 return result;
		 }

		 @Override
		 protected void onPreExecute() {

			progressBar1.setVisibility(View.VISIBLE);
						
		 }

		 @Override
		 protected void onPostExecute(final Integer result) {
				
			 if(result == 1){

				// Unlike onCreate's options this set also caches in memory, rounds with radius 150
				// and shows ic_stub while loading.
				DisplayImageOptions options0 = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error)
				.displayer(new RoundedBitmapDisplayer(150))
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
				
				// A time of 12345 ms makes the address end in .jpg?t=12345, a key the loader's
				// caches have not stored before.
				long yourmilliseconds = System.currentTimeMillis();
	
				// timestamp query forces a reload of the rotated picture
				imageLoader.displayImage(downloadUrl+ilotr+".jpg?t="+yourmilliseconds, imguser, options0);
				
				AlertDialog.Builder builder = new AlertDialog.Builder(Profile.this);
				builder.setIcon(R.drawable.next);
				
				builder.setTitle("Success");
				builder.setMessage("Rotation done");
				
				builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						        		 
					}
				});
	    		     
	            builder.show();
					
			 } else {
				
			    AlertDialog.Builder builder = new AlertDialog.Builder(Profile.this);
			    builder.setIcon(R.drawable.next);
			   			    		
			   	// Any result other than 1 maps 800, 600 and 500 to the same messages as the other
			   	// integer tasks.
			   	if(result == 800){
			
			   		builder.setTitle("Error");
			   		builder.setMessage(dataerror);
			   				
			   	} else if(result == 600){
			   				
			   		builder.setTitle("INTERNET");
			   		builder.setMessage(exception);
			   				
			   	} else if(result == 500){
			   				
			   		builder.setTitle("INTERNET");
			   		builder.setMessage(serverpb);
			   				
			   	} else {
			   				
			   		builder.setTitle("INTERNET");		   			
			   		builder.setMessage(internetpb);
			   				
			   	}
			   			
			   	builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
			   		public void onClick(DialogInterface dialog, int id) {
			   			
			   		}
			    });
			    		
			   	builder.show();
				    	
			 }
		 	
			progressBar1.setVisibility(View.INVISIBLE);
		
		}
			  
	}
	
}
