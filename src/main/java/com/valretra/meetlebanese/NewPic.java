/*
 * Shows one member's picture and ad details, and lets the signed-in user accept, reject, ban or
 * flag that picture or profile, or move on to search, chat, inbox or the full profile. onCreate
 * reads the stored user row and the intent extras into static fields, picks French, Arabic or
 * English strings, starts getinfo and loads the thumbnail. Each button starts an AsyncTask. The
 * task shows progressBar1, calls a UserFunctions method off the UI thread, then either opens the
 * next activity or shows an AlertDialog. The dialog is chosen by the numeric "er" code the server
 * call returns.
 */
package com.valretra.meetlebanese;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valretra.imageloader.core.ImageLoader;
import com.valretra.imageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;

import library.DatabaseHandler;
import library.UserFunctions;

public class NewPic extends Activity { 
	
	/**
	 * Localized texts, filled once in onCreate from the _fr, _ar or _en resources. The task
	 * callbacks use them for dialog messages and button labels, so they must be set before any
	 * task finishes.
	 */
	String cancel, ok, yes, no, pleasewaitc, serverpb, exception, internetpb, dataerror,emptyfolder;
	
	private ProgressDialog         simpleWaitDialog;
	/**
	 * Static, so these values are shared by every NewPic instance and outlive it. onCreate
	 * overwrites username, uid, iduser, getlangue, ilotr and ulotr. A successful getinfo
	 * overwrites ulotr and photo, and opentheprof later sends those values.
	 */
	private static String username, iduser, uid, ilotr, ulotr,getlangue, photo;
    /**
     * Row from the local database, unpacked in onCreate as index 0 username, 1 uid, 2 iduser, 3
     * language code. A row with fewer than four entries makes onCreate throw
     * ArrayIndexOutOfBoundsException.
     */
    private String[]      	   user;
    
    /**
     * Public and static, so other classes can reach the loader after onCreate has initialised it.
     */
    static public ImageLoader imageLoader;    
    
    /**
     * Assigned only inside getinfo.doInBackground. TreatPic and the other tasks call it and read
     * its aessayer retry count without creating it, so they rely on getinfo, which onCreate
     * starts, having reached that assignment first.
     */
    UserFunctions     userFunctions;
    DatabaseHandler   dbHandler;
    
    /**
     * Each task's onPreExecute shows this bar and its onPostExecute hides it on every branch. The
     * search, chat and inbox handlers also show it before calling execute.
     */
    ProgressBar progressBar1;
    ImageView internet, imguser;
	

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On SDK levels below ECLAIR_MR1, the first BACK press (repeat count 0) calls
		// onBackPressed directly. The key event is still passed to super.onKeyDown in every case.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR_MR1 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed(); }
    	return super.onKeyDown(keyCode, event); }

    /**
     * Both the BACK key path and the action_previous menu item end here, so any change to back
     * behaviour belongs in this method.
     */
    @Override
	public void onBackPressed() { 
	    super.onBackPressed();
	}
	    
  /**
   * Order matters here. The label views must be found before the language branch sets their text.
   * The user row and extras must be loaded before getinfo starts, because its background call
   * reads getlangue, uid, iduser and ilotr.
   */
  @Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.newpic);
	        
	        TextView lookingfor = findViewById(R.id.lookingforTitle);
	        TextView livingin = findViewById(R.id.livinginTitle);
		    TextView subscribed = findViewById(R.id.subscribed);
		    TextView annonceTitle = findViewById(R.id.annonceTitle);
		    
		    internet = findViewById(R.id.internet);
			progressBar1 = findViewById(R.id.progressBar1); 
	        // Hidden until a task starts; getinfo's onPreExecute makes it visible again a few
	        // lines later.
	        progressBar1.setVisibility(View.INVISIBLE);
	        
	        imguser = findViewById(R.id.imguser);
		    dbHandler=new DatabaseHandler(getApplicationContext());
		    // Read synchronously on the UI thread. Every later step depends on this row, so a
		    // failure here stops onCreate.
		    user= dbHandler.getUserDetails();		
			
		    username = user[0];
			uid = user[1];
			iduser = user[2];
			getlangue = user[3];
			Intent passedvalues = getIntent();
			// ilotr and ulotr come from the launching activity and are sent with the server calls.
			// ulotr may later be replaced by the value getinfo receives.
			ilotr    = passedvalues.getStringExtra("ilotr");
			ulotr    = passedvalues.getStringExtra("ulotr");
			// URL or path of the picture under review, handed to the image loader at the end of
			// onCreate.
			String thumb   = passedvalues.getStringExtra("thumb");
			
			 // Only "fr" and "ar" are matched; any other code, including an empty one, falls
			 // through to English. equals is called on getlangue, so a null language code from the
			 // database throws NullPointerException here.
			 if (getlangue.equals("fr")){
			    	lookingfor.setText(getString(R.string.lookingforTitle_fr));
			    	livingin.setText(getString(R.string.livinginTitle_fr));
			    	subscribed.setText(getString(R.string.subscribed_fr));
			    	annonceTitle.setText(getString(R.string.annonceTitle_fr));
			    	
			    	cancel = getString(R.string.cancel_fr);
			    	yes = getString(R.string.yes_fr);
			    	no = getString(R.string.no_fr);
			    	pleasewaitc = getString(R.string.pleasewait_content_fr);
			    	serverpb = getString(R.string.serverpb_fr);
			    	exception = getString(R.string.exception_fr);
			    	internetpb = getString(R.string.internetpb_fr);
			    	ok = getString(R.string.ok_fr);
			    	dataerror = getString(R.string.dataerror_fr);
			    	emptyfolder = getString(R.string.emptyfolder_fr);
			    }
			    else if (getlangue.equals("ar")){
			    	lookingfor.setText(getString(R.string.lookingforTitle_ar));
			    	livingin.setText(getString(R.string.livinginTitle_ar));
			    	subscribed.setText(getString(R.string.subscribed_ar));
			    	annonceTitle.setText(getString(R.string.annonceTitle_ar));
			    	
			    	cancel = getString(R.string.cancel_ar);
			    	yes = getString(R.string.yes_ar);
			    	no = getString(R.string.no_ar);
			    	pleasewaitc = getString(R.string.pleasewait_content_ar);
			    	serverpb = getString(R.string.serverpb_ar);
			    	exception = getString(R.string.exception_ar);
			    	internetpb = getString(R.string.internetpb_ar);
			    	ok = getString(R.string.ok_ar);
			    	dataerror = getString(R.string.dataerror_ar);
			    	emptyfolder = getString(R.string.emptyfolder_ar);
			    }
			    else{
			    	lookingfor.setText(getString(R.string.lookingforTitle_en));
			    	livingin.setText(getString(R.string.livinginTitle_en));
			    	subscribed.setText(getString(R.string.subscribed_en));
			    	annonceTitle.setText(getString(R.string.annonceTitle_en));
			    	
			    	cancel = getString(R.string.cancel_en);
			    	yes = getString(R.string.yes_en);
			    	no = getString(R.string.no_en);
			    	pleasewaitc = getString(R.string.pleasewait_content_en);
			    	serverpb = getString(R.string.serverpb_en);
			    	exception = getString(R.string.exception_en);
			    	internetpb = getString(R.string.internetpb_en);
			    	ok = getString(R.string.ok_en);
			    	dataerror = getString(R.string.dataerror_en);
			    	emptyfolder = getString(R.string.emptyfolder_en);
			    }
			
			// Started before the image loader is set up, so the detail fetch and the thumbnail
			// load run at the same time.
			getinfo gethepage = new getinfo();
	        
	        gethepage.execute();
			
	        imageLoader = ImageLoader.getInstance();
        // The shared loader is configured with default settings on every onCreate, before
        // displayImage loads thumb into imguser.
        imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
	        
	        imageLoader.displayImage(thumb, imguser);
        
	    }

	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	    	MenuInflater inflater = getMenuInflater();
		        // Uses the same language rule as onCreate, so the menu matches the rest of the
		        // screen's texts.
		        if (getlangue.equals("fr")){
		    		 inflater.inflate(R.menu.mainback_fr, menu);
		        } 
		    	else if (getlangue.equals("ar")) {
		    		 inflater.inflate(R.menu.mainback_ar, menu);
		        } 
		    	else {
		    		 inflater.inflate(R.menu.mainback_en, menu);
				}
		        return super.onCreateOptionsMenu(menu);
	    }
	    
	    @Override
	    public boolean onPrepareOptionsMenu(Menu menu) {
	        return super.onPrepareOptionsMenu(menu);
	    }


	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Handle item selection
	        switch (item.getItemId()) {

	            case R.id.action_previous:
	            	onBackPressed(); 
	                return true;

	            // Opens the dashboard with itemsel "100" and the current language, then finishes
	            // so NewPic is not left on the back stack.
	            case R.id.action_home:
	            	Intent myintent = new Intent(getApplicationContext(),DashboardActivity.class);
	                 myintent.putExtra("itemsel", "100");
	                 myintent.putExtra("getlangue", getlangue);
	        		 startActivity(myintent);
	 				 finish();	
	                return true;    

	            default:
	                return super.onOptionsItemSelected(item);
	        }
	    }
	    
	    /**
	     * Sends ilotr, ulotr and photo to openprofile. photo is set only by a successful getinfo;
	     * before that it holds null or a value left by an earlier NewPic instance.
	     */
	    public void opentheprof(View view) {
			
			openprofile gethepage = new openprofile();
	        
	        gethepage.execute(ilotr, ulotr, photo);
		}
	    
	    /**
	     * Runs a fresh getinfo. That also replaces userFunctions with a new instance and refills
	     * the detail views on success.
	     */
	    public void refreshinfo(View view) {
			
	    	getinfo gethepage = new getinfo();
	        
	        gethepage.execute();
		}
	    
	    /**
	     * The four handlers differ only in the action code "1" to "4". TreatPic sends that code to
	     * the server and uses it to pick the success message.
	     */
	    public void acceptthepic(View view) {
			
			TreatPic treat = new TreatPic();
	        
	        treat.execute("1");
		}
	    
	    public void rejectthepic(View view) {
			
			TreatPic treat = new TreatPic();
	        
	        treat.execute("2");
		}
		
		public void banthepic(View view) {
			
			TreatPic treat = new TreatPic();
	        
	        treat.execute("3");
		}
		
		public void fakethepic(View view) {
			
			TreatPic treat = new TreatPic();
	        
	        treat.execute("4");
		}
		
		public void searchclicked(View view) {
				
				// Made visible at once on the click; opensearch's onPreExecute repeats this before
				// the background work starts.
				progressBar1.setVisibility(View.VISIBLE);
				opensearch search = new opensearch();
		        
		        // The trailing "1" is passed unchanged as the fourth argument of getInfoForSearch.
		        search.execute(uid, username, iduser, "1");
				
			}
		
		public void chatclicked(View view) {

			progressBar1.setVisibility(View.VISIBLE);
			openchat chat = new openchat();
	        
	        // openchat reads only args[0] from these arguments and takes iduser from the static
	        // field.
	        chat.execute(uid, username);
			
		}
		
		public void inboxclicked(View view) {
			
			progressBar1.setVisibility(View.VISIBLE);
			openinbox opentheinbox = new openinbox();
	        
	        opentheinbox.execute(uid, username, iduser, "1");
		}
		
		/**
		 * Closes this screen without starting anything, so the user returns to whatever activity
		 * launched it.
		 */
		public void goback(View view) {
			
			finish();
		}
		
		/**
		 * Unlike the action_home menu item, this opens the dashboard without the itemsel or
		 * getlangue extras.
		 */
		public void gohome(View view) {
			
			Intent myintent = new Intent(getApplicationContext(),DashboardActivity.class);
       		startActivity(myintent);	
			finish();
		}

/**
 * Sends one moderation action for the shown picture in a single server call with no retry. The
 * result is then reported in a dialog.
 */
private class TreatPic extends AsyncTask<String, Void, Integer> {

        /**
         * Action code from args[0], kept so that onPostExecute, which receives only the result,
         * can choose the matching success text.
         */
        private int whattodo;

        @Override
        protected Integer doInBackground(final String... args) {
        	
        	Integer result = 0;
        	// Integer.parseInt throws NumberFormatException on a non-numeric argument. The
        	// handlers in this class only pass "1" to "4".
        	whattodo = Integer.parseInt(args[0]);
        	// The fourth argument is always "1", and the action code travels as the last argument.
        	// The result is a status code, with 1 meaning success.
        	result = userFunctions.TreatPic(iduser, uid,ilotr,"1", args[0]);
            
            return result;

        }

        @Override
        protected void onPreExecute() {

        	progressBar1.setVisibility(View.VISIBLE);

        }

        @Override
        protected void onPostExecute(final Integer result) {
        	
        	// Only 1 counts as success. Any other value, including the initial 0, takes the error
        	// branch.
        	if (result == 1){
        		AlertDialog.Builder builder = new AlertDialog.Builder(NewPic.this);
				builder.setIcon(R.drawable.next);
				builder.setTitle("Success");
				// The success message comes from this task's own argument, kept in whattodo.
				if (whattodo == 1) builder.setMessage("Picture Accepted");
				else if (whattodo == 2) builder.setMessage("Picture Rejected");
				else if (whattodo == 3) builder.setMessage("Profile Banned");
				else if (whattodo == 4) builder.setMessage("Profile Faked");
				builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int whichButton) {
				        }
				 });
				builder.show();
        	}
        	else{
        		AlertDialog.Builder builder = new AlertDialog.Builder(NewPic.this);
				builder.setIcon(R.drawable.next);
				// Code mapping: 800 gives dataerror, 600 gives exception, 500 gives serverpb, and
				// anything else gives internetpb. For example, a result of 500 shows the title
				// "INTERNET" with the serverpb text.
				if (result == 800){
					builder.setTitle("Error");
					builder.setMessage(dataerror);
				}
				else if (result == 600){builder.setTitle("INTERNET");
				  					                   builder.setMessage(exception);
				  					                }
				                                 else if (result == 500){builder.setTitle("INTERNET");
				  					                   builder.setMessage(serverpb);
				  					                }
				                             else {builder.setTitle("INTERNET");
				                                   	builder.setMessage(internetpb);
				                                	}
				builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int whichButton) {
				        }
				 });
				builder.show();
        	}
        	// Runs after either dialog is shown, so the bar is hidden on success and on failure
        	// alike.
        	progressBar1.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Loads the reviewed member's ad details. The call is tried up to three times, and the views
     * are filled from the first map of the result.
     */
    private class getinfo extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(final String... args) {
        	
        	// essai counts failed tries, and aessayer is the fixed limit of 3, so there are at
        	// most three calls.
        	int essai = 0;
    		int aessayer = 3;
    		// Creates the UserFunctions instance that the later tasks reuse. A refresh replaces
    		// it.
    		userFunctions   = new UserFunctions();
    		ArrayList<HashMap<String, String>> list = null;
    		while (essai < aessayer) {
    			 synchronized (this) { 
    			list = userFunctions.ProfileAd(getlangue,uid,iduser, ilotr);
    			// Assumes a non-empty list whose first map has a numeric "er". A missing key or an
    			// empty list throws here on the background thread.
    			HashMap<String, String> map = list.get(0);
    			int er = Integer.parseInt(map.get("er"));
    			// Any non-zero er is retried after a one-second pause. For example, three replies
    			// with er 600 take about three seconds in sleeps, and the third list is returned.
    			if (er !=0){
    				SystemClock.sleep(1000);
    				essai ++;} else break;
    			 }
    		}
            return list;

        }

        @Override
        protected void onPreExecute() {

        	progressBar1.setVisibility(View.VISIBLE);

        }

        @Override
        protected void onPostExecute(final ArrayList<HashMap<String, String>> data) {
        	// data is the last list tried, so a failure after three tries still arrives here with
        	// its non-zero er.
        	HashMap<String, String> map = data.get(0);

			int er = Integer.parseInt(map.get("er"));
			// On success the static photo and ulotr are refreshed from the server. opentheprof
			// relies on them afterwards.
			if (er==0){
				
				String lastseen = map.get("lastseen");
				photo    = map.get("photo");
				String lookingfor = map.get("lookingfor");
				String annonce2 = map.get("annonce2");
				String annonce     = map.get("annonce");
				String registered  = map.get("registered");
				String country = map.get("country");
				String realcountry = map.get("realcountry");
				String age    = map.get("age1");
				// Overwrites the ulotr passed in the intent, and this value is shown as the
				// username.
				ulotr = map.get("ulotr");
				
				
				TextView Age = findViewById(R.id.age);
				TextView Lookingfor = findViewById(R.id.lookingfor);
				TextView Country = findViewById(R.id.country);
				TextView Annonce = findViewById(R.id.annonce);
				TextView Annonce2 = findViewById(R.id.annonce2);
				TextView Registered = findViewById(R.id.registered);
				TextView Realcountry = findViewById(R.id.realcountry);
				   
				   Lookingfor.setText(lookingfor);
				   Annonce.setText(annonce);
				   Annonce2.setText(annonce2);
				   Registered.setText(registered);
				   Realcountry.setText(realcountry);
				   Country.setText(country);
				   Age.setText(age);
				   	    
				   TextView location = findViewById(R.id.locationt);
					   TextView username1 = findViewById(R.id.usernamet);
					     // Shown as "lastseen:" followed directly by the raw value, with no space
					     // or formatting.
					     location.setText("lastseen:" + lastseen);
					     username1.setText(ulotr);
				
				progressBar1.setVisibility(View.INVISIBLE); 
				}
				else if (er==600){
					
					AlertDialog.Builder builder = new AlertDialog.Builder(NewPic.this);
					builder.setIcon(R.drawable.next);
					builder.setTitle("INTERNET");
					builder.setMessage(internetpb);
					builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					    public void onClick(DialogInterface dialog, int whichButton) {
					       
					        }
					 }); 
					// Shown only while the activity is alive, because the fetch can finish after
					// the user has left. isDestroyed needs API 17 or later.
					if (!isFinishing() && !isDestroyed()) builder.show();
					progressBar1.setVisibility(View.INVISIBLE);}
					else{
						
						AlertDialog.Builder builder = new AlertDialog.Builder(NewPic.this);
						builder.setIcon(R.drawable.next);
						builder.setTitle("PROBLEM");
						builder.setMessage(dataerror);
						builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
						    public void onClick(DialogInterface dialog, int whichButton) {
						       
						        }
						 });
						if (!isFinishing() && !isDestroyed()) builder.show();
						progressBar1.setVisibility(View.INVISIBLE);} 
        	
        }
    }

    /**
     * Fetches the first page of search results with retries, then opens Searchlist with them or
     * shows an error dialog.
     */
    private class opensearch extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(final String... args) {
        	
        	int essai = 0;
    		// The try limit comes from userFunctions, so getinfo must already have created it.
    		int aessayer = userFunctions.aessayer;
    		ArrayList<HashMap<String, String>> list = null;
    		while (essai < aessayer) {
    			 synchronized (this) {
    			list = userFunctions.getInfoForSearch(getlangue, args[0], args[1], args[2],args[3]);
    			HashMap<String, String> map = list.get(0);
    			int er = Integer.parseInt(map.get("er"));
    			// 0 and 100 both end the loop at once, so 100 is taken as a final answer. Every
    			// other code is retried after a one-second pause.
    			if (er !=0 && er !=100){
    				SystemClock.sleep(1000);
    				essai ++;
    				} 
    			    else break;
    			 }
    		}
            return list;

        }

        @Override
        protected void onPreExecute() {

        	progressBar1.setVisibility(View.VISIBLE);

        }

        @Override
        protected void onPostExecute(final ArrayList<HashMap<String, String>> data) {
        	
        	String er = data.get(0).get("er");
			   int erreur = Integer.parseInt(er);
             if (erreur == 0){
            	 // nbPage comes from the first map, and the whole list is handed on as
            	 // contactList.
            	 String nbPage = data.get(0).get("nbPage");
					Intent mIntent = new Intent(getApplicationContext(),Searchlist.class);
					    mIntent.putExtra("filtered", "0");
						mIntent.putExtra("username", username);
						mIntent.putExtra("iduser", iduser);
						mIntent.putExtra("uid", uid);
						mIntent.putExtra("getlangue", getlangue);
						mIntent.putExtra("nbPage", nbPage);
						mIntent.putExtra("contactList", data);
						// FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing Searchlist
						// instead of stacking a new one. The request code is 0.
						mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(mIntent, 0);
						progressBar1.setVisibility(View.INVISIBLE);
            	
            }
             else {
            	  AlertDialog.Builder builder = new AlertDialog.Builder(NewPic.this);
				builder.setIcon(R.drawable.next);
				// Mapping: 100 gives dataerror, 500 gives exception, 50 gives serverpb, 3 gives
				// emptyfolder, and others give internetpb. Because only 0 and 100 stop the
				// retries, a 3 reaches this point only after every try has returned a non-final
				// code.
				if (erreur == 100){
					builder.setTitle("Error");
					builder.setMessage(dataerror);
				}
				else if (erreur == 500){
					builder.setTitle("INTERNET");
					builder.setMessage(exception);
				}
				else if (erreur == 50){
					builder.setTitle("INTERNET");
					builder.setMessage(serverpb);
				}
				 else if (erreur == 3){
						builder.setTitle("EMPTY FOLDER");
						builder.setMessage(emptyfolder);
      				}
				else {
					builder.setTitle("INTERNET");
					builder.setMessage(internetpb);
				}
				builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int whichButton) {
				        }
				 });
				builder.show();
				progressBar1.setVisibility(View.INVISIBLE);
            }
             	          
           
        }

    }

    /**
     * Fetches the inbox with retries, then opens Inboxlist or shows an error dialog.
     */
    private class openinbox extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(final String... args) {
    		
        	int essai = 0;
     		int aessayer = userFunctions.aessayer;
     		ArrayList<HashMap<String, String>> list = null;
     		
     		while (essai < aessayer) {
     			 synchronized (this) {
     			// Arguments are uid, username, iduser and "1", as passed by inboxclicked.
     			list = userFunctions.GetInbox(args[0],args[1],args[2],args[3]);
     			HashMap<String, String> map = list.get(0);
     			int er = Integer.parseInt(map.get("er"));
     			// Here 0 and 3 end the loop, so an empty inbox (3) is reported at once instead of
     			// being retried.
     			if (er !=0 && er !=3 ){
     				SystemClock.sleep(1000);
     				essai ++;} else break;
     			 }
     		}
             return list;

        }

        @Override
        protected void onPreExecute() {

        	progressBar1.setVisibility(View.VISIBLE);

        }

        @Override
        protected void onPostExecute(final ArrayList<HashMap<String, String>> data) {
        	
        	HashMap<String, String> map = data.get(0);

			int er = Integer.parseInt(map.get("er"));
			if (er == 0){
		   		 
		   		// The page count from the first map goes to Inboxlist with the full list.
		   		String nbPage = map.get("nbPage");
			   
				Intent mIntent = new Intent(getApplicationContext(),Inboxlist.class);
					mIntent.putExtra("mIsPremium", "0");
					
					                    mIntent.putExtra("getlangue", getlangue); 
	    		        				mIntent.putExtra("username", username);
		    		        			mIntent.putExtra("iduser", iduser);
    				    	    		mIntent.putExtra("uid", uid);
    		    	                	mIntent.putExtra("nbPage", nbPage);
		    			
    		              	            mIntent.putExtra("contactList", data);
        		    		            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivityForResult(mIntent, 0);
                	                	progressBar1.setVisibility(View.INVISIBLE);
		    
			}
			else {
									
					AlertDialog.Builder builder = new AlertDialog.Builder(NewPic.this);
					builder.setIcon(R.drawable.next);
					// Same mapping as the search dialog. Here 100 is retried, so it only shows up
					// once all tries are used.
					if (er == 100){
						builder.setTitle("Error");
						builder.setMessage(dataerror);
					}
					else if (er == 500){
						builder.setTitle("INTERNET");
						builder.setMessage(exception);
					}
					else if (er == 50){
						builder.setTitle("INTERNET");
						builder.setMessage(serverpb);
					}
					 else if (er == 3){
							builder.setTitle("EMPTY FOLDER");
							builder.setMessage(emptyfolder);
	  				}
					else {builder.setTitle("INTERNET");
					      builder.setMessage(internetpb);
					}
					builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					    public void onClick(DialogInterface dialog, int whichButton) {	
					        }
					 });
											
				builder.show();
				progressBar1.setVisibility(View.INVISIBLE); 
		    }
        }

    }

    /**
     * Fetches chat data for the signed-in user with retries, then opens Chat or shows an error
     * dialog.
     */
    private class openchat extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(final String... args) {
        	
        	int essai = 0;
    		int aessayer = userFunctions.aessayer;
    		ArrayList<HashMap<String, String>> list = null;
    		while (essai < aessayer) {
    			 synchronized (this) {
    			list = userFunctions.getInfoForChat(getlangue,args[0],iduser);
    			HashMap<String, String> map = list.get(0);
    			int er = Integer.parseInt(map.get("er"));
    			// Only 0 stops early, so any non-zero code seen later is the one from the last
    			// try.
    			if (er !=0 ){
    				SystemClock.sleep(1000);
    				essai ++;} else break;
    			 }
    		}
           
            return list;

        }

        @Override
        protected void onPreExecute() {

        	progressBar1.setVisibility(View.VISIBLE);

        }

        @Override
        protected void onPostExecute(final ArrayList<HashMap<String, String>> data) {
        	
        	HashMap<String, String> map = data.get(0);
			String er = map.get("er");
			int erreur = Integer.parseInt(er);
			if (erreur == 0){
				
						Intent mIntent = new Intent(getApplicationContext(),Chat.class);
						// mIsPremium is always "0" here, and the whole list is passed as
						// contactList.
						mIntent.putExtra("mIsPremium", "0");
						mIntent.putExtra("getlangue", getlangue);
						mIntent.putExtra("username", username);
    					mIntent.putExtra("iduser", iduser);
    					mIntent.putExtra("uid", uid);	
    					
    					mIntent.putExtra("contactList", data);
						mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(mIntent, 0);
						progressBar1.setVisibility(View.INVISIBLE);
					
			}
			else if (erreur == 600) {
				
				AlertDialog.Builder builder = new AlertDialog.Builder(NewPic.this);
				builder.setIcon(R.drawable.next);
				builder.setTitle("INTERNET");
				builder.setMessage(internetpb);
				builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int whichButton) {
				       
				        }
				 });
				builder.show();
				progressBar1.setVisibility(View.INVISIBLE);}
				else{
					AlertDialog.Builder builder = new AlertDialog.Builder(NewPic.this);
					builder.setIcon(R.drawable.next);
					builder.setTitle("PROBLEM");
					builder.setMessage("a problem occured, try again!");
					builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					    public void onClick(DialogInterface dialog, int whichButton) {
					       
					        }
					 });
					builder.show();
					progressBar1.setVisibility(View.INVISIBLE);} 
        }

    }

    /**
     * Fetches the full profile of the reviewed member and opens Profile with its fields as extras.
     */
    private class openprofile extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(final String... args) {
        	
        	int essai = 0;
    		int aessayer = userFunctions.aessayer;
    		ArrayList<HashMap<String, String>> list = null;
    		while (essai < aessayer) {
    			 synchronized (this) {
    			// args holds ilotr, ulotr and photo from opentheprof, after the language and the
    			// signed-in user's uid and iduser.
    			list = userFunctions.getInfoProfile(getlangue,uid,iduser,args[0],args[1],args[2]);
    			HashMap<String, String> map = list.get(0);
    			int er = Integer.parseInt(map.get("er"));
    			// 0 and 100 end the loop; other codes are retried after a one-second pause.
    			if (er !=0  && er !=100 ){
    				SystemClock.sleep(1000);
    				essai ++;} else break;
    			 }
    		}
          
            return list;

        }

        @Override
        protected void onPreExecute() {

        	progressBar1.setVisibility(View.VISIBLE);

        }

        @Override
        protected void onPostExecute(final ArrayList<HashMap<String, String>> data) {
        	
        	HashMap<String, String> map = data.get(0);
		   	
		   	String er = map.get("er");
			   int erreur = Integer.parseInt(er);
			   
			   if (erreur == 0){
				   						// These locals shadow the static fields of the same names,
				   						// so the fields keep their values and only the Intent
				   						// receives the server's copies.
				   						String ilotr = map.get("ilotr");
				   						String ulotr = map.get("ulotr");
				   						String photo    = map.get("photo");
				   						String job = map.get("job");
				   					    String lookingfor = map.get("lookingfor");
				   					    String actualrel     = map.get("actualrel");
				   					    String annonce = map.get("annonce");
				   					    String registered     = map.get("registered");
				   					    String yeux = map.get("yeux");
				   					    String cheuveux     = map.get("cheuveux");
				   					    String physique = map.get("physique");
				   					    String demenage     = map.get("demenage");
				   					    String fumeur = map.get("fumeur");
				   					    String aenfants     = map.get("aenfants");
				   					    String veuenfants = map.get("veuenfants");
				   					    String religion     = map.get("religion");
				   					    String country = map.get("country");
				   					    String age    = map.get("age1");
				   					    String rating = map.get("rating");
				   					    String lastseen = map.get("lastseen");
				   						
				   						
					                    // Started with startActivity, so NewPic stays below
					                    // Profile on the back stack.
					                    Intent mIntent = new Intent(getApplicationContext(),Profile.class);
				   						mIntent.putExtra("getlangue", getlangue);
		    		        			mIntent.putExtra("username", username);
			    		        		mIntent.putExtra("iduser", iduser);
	    				    	    	mIntent.putExtra("uid", uid);
	    		    	                mIntent.putExtra("ilotr", ilotr);
	    		    	                mIntent.putExtra("ulotr", ulotr);
	    		    	                mIntent.putExtra("photo", photo);
	    		    	                mIntent.putExtra("job", job);
			    		                mIntent.putExtra("lookingfor", lookingfor);
			    		                mIntent.putExtra("actualrel", actualrel);
			    		                mIntent.putExtra("annonce", annonce);
	    		    		            mIntent.putExtra("registered", registered);
	    		    		            mIntent.putExtra("yeux", yeux);
	    		    		            mIntent.putExtra("cheuveux", cheuveux);
	    		    		            mIntent.putExtra("physique", physique);
	    		    		            mIntent.putExtra("demenage", demenage);
	    		    		            mIntent.putExtra("fumeur", fumeur);
	    		    		            mIntent.putExtra("aenfants", aenfants);
	    		    		            mIntent.putExtra("veuenfants", veuenfants);
	    		    		            mIntent.putExtra("religion", religion);
	    		    		            mIntent.putExtra("country", country);
	    		    		            mIntent.putExtra("age1", age);
	    		    		            mIntent.putExtra("rating", rating);
	    		    		            mIntent.putExtra("lastseen", lastseen);
	    		    		         		    		            
						    		    startActivity(mIntent);
		                	            progressBar1.setVisibility(View.INVISIBLE);
			    
				   			  
			        }
			   else if (erreur == 600) {
				
				AlertDialog.Builder builder = new AlertDialog.Builder(NewPic.this);
				builder.setIcon(R.drawable.next);
				builder.setTitle("INTERNET");
				builder.setMessage(internetpb);
				builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int whichButton) {
				       
				        }
				 });
				builder.show();
				progressBar1.setVisibility(View.INVISIBLE);}
				else{
					AlertDialog.Builder builder = new AlertDialog.Builder(NewPic.this);
					builder.setIcon(R.drawable.next);
					builder.setTitle("PROBLEM");
					builder.setMessage("a problem occured, try again!");
					builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					    public void onClick(DialogInterface dialog, int whichButton) {
					       
					        }
					 });
					builder.show();
					progressBar1.setVisibility(View.INVISIBLE);} 
        	        
        }

    }

    /**
     * Fetches the signed-in user's own profile with retries and opens Profile with it. Unlike
     * openprofile, it adds email and the livingin fields.
     */
    private class openmyprof extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(final String... args) {
        	
        	int essai = 0;
    		int aessayer = userFunctions.aessayer;
    		ArrayList<HashMap<String, String>> list = null;
    		
    		while (essai < aessayer) {
    			 synchronized (this) {
    			list = userFunctions.getInfoMyProfile(getlangue,uid,iduser);
    			HashMap<String, String> map = list.get(0);
    			int er = Integer.parseInt(map.get("er"));
    			// Only 0 stops early; any other code is retried until the try limit is reached.
    			if (er !=0 ){
    				SystemClock.sleep(1000);
    				essai ++;} else break;
    			 }
    		}
          
            return list;

        }

        @Override
        protected void onPreExecute() {

        	progressBar1.setVisibility(View.VISIBLE);

        }

        @Override
        protected void onPostExecute(final ArrayList<HashMap<String, String>> data) {
        	
        	HashMap<String, String> map = data.get(0);
		   	
		   	String er = map.get("er");
			   int erreur = Integer.parseInt(er);
			   
			   if (erreur == 0){
				
		   		        	String photo    = map.get("photo");
		   		        	String email = map.get("email"); 
						    String job = map.get("job");
			   		        String lookingfor = map.get("lookingfor");
			   		        String actualrel     = map.get("actualrel");
			   		        String annonce = map.get("annonce");
			   		        String registered     = map.get("registered");
							String yeux = map.get("yeux");
							String cheuveux = map.get("cheuveux");
							String physique = map.get("physique");
							String demenage     = map.get("demenage");
							String fumeur = map.get("fumeur");
							String aenfants = map.get("aenfants");
							String veuenfants = map.get("veuenfants");
							String religion = map.get("religion");
							String country    = map.get("country");
							String age1 = map.get("age1");
							String rating = map.get("rating");
							String livingin = map.get("livingin");
							String livinginc = map.get("livinginc");
						
							
							
							// Profile receives the same extras as openprofile except ilotr, ulotr
							// and lastseen, plus email, livingin and livinginc.
							Intent mIntent = new Intent(getApplicationContext(),Profile.class);
		   		        	mIntent.putExtra("username", username);
		   			        mIntent.putExtra("iduser", iduser);
	    		        	mIntent.putExtra("uid", uid);
	    		        	mIntent.putExtra("email", email);
	    	                mIntent.putExtra("photo", photo);
	    	                mIntent.putExtra("livingin", livingin);
	    	                mIntent.putExtra("livinginc", livinginc);
	    		            mIntent.putExtra("job", job);
	    	                mIntent.putExtra("lookingfor", lookingfor);
	    	       	        mIntent.putExtra("actualrel", actualrel);
	    		    		mIntent.putExtra("annonce", annonce);
	    		    		mIntent.putExtra("registered", registered);
	    		    		mIntent.putExtra("yeux", yeux);
	    		    		mIntent.putExtra("cheuveux", cheuveux);
	    		    		mIntent.putExtra("physique", physique);
	    		    		mIntent.putExtra("demenage", demenage);
	    		    		mIntent.putExtra("fumeur", fumeur);
	    		    		mIntent.putExtra("aenfants", aenfants);
	    		    		mIntent.putExtra("veuenfants", veuenfants);
	    		    		mIntent.putExtra("religion", religion);
	    		    		mIntent.putExtra("country", country);
	    		    		mIntent.putExtra("age1", age1);
	    		    		mIntent.putExtra("rating", rating);
	    		    		mIntent.putExtra("getlangue", getlangue);
	    	   		    	    
	    		    		startActivity(mIntent);
		                    progressBar1.setVisibility(View.INVISIBLE);
			    
				   			  
			        }
			   else{
				   AlertDialog.Builder builder = new AlertDialog.Builder(NewPic.this);
					builder.setIcon(R.drawable.next);
					// Mapping: 100 gives dataerror, 500 gives exception, 50 gives serverpb, and
					// others give internetpb. There is no case for 3, unlike the search and inbox
					// tasks.
					if (Integer.parseInt(er) == 100){
						builder.setTitle("Error");
						builder.setMessage(dataerror);
					}
					else if (Integer.parseInt(er) == 500){
						builder.setTitle("INTERNET");
						builder.setMessage(exception);
					}
					else if (Integer.parseInt(er) == 50){
						builder.setTitle("INTERNET");
						builder.setMessage(serverpb);
					}
					else {builder.setTitle("INTERNET");
					      builder.setMessage(internetpb);
					}
					builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					    public void onClick(DialogInterface dialog, int whichButton) {
					       
					        }
					 });
					// Adds a Cancel button beside OK. Both handlers are empty, so either button
					// only closes the dialog.
					builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
						    public void onClick(DialogInterface dialog, int whichButton) {	
						        }
						 });
					builder.create();
					builder.show();
					progressBar1.setVisibility(View.INVISIBLE);
			   }
        	
        }

    }

}
