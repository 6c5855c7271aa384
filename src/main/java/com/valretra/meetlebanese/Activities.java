/*
 * Shows the signed-in user's activity entries from the server as a paged list, and lets the user
 * go from it to a profile, their own page, the inbox, search or chat. onCreate reads the user's
 * identity and language from the launching Intent, picks dialog strings for that language and
 * starts listActivities for page 1. onScroll starts MoreActivities when the last row comes into
 * view; that task advances page and appends the new rows to thearray. Row taps and the navigation
 * handlers start openprofile, openmyprof, openinbox or opensearch. Every task retries a
 * UserFunctions call with a one-second pause and then, on the UI thread, acts on the "er" value of
 * the first returned row.
 */
package com.valretra.meetlebanese;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import library.UserFunctions;

/**
 * Implements OnScrollListener itself so that onScroll can start page loads. The list is the
 * ListActivity's own android.R.id.list.
 */
public class Activities extends ListActivity implements AbsListView.OnScrollListener{

	static int actualpos = 0;
	UserFunctions userFunctions;
	/**
	 * Rows currently shown. The first page replaces it, and MoreActivities appends later pages to
	 * it before the adapter is rebuilt on it.
	 */
	private ArrayList<HashMap<String, String>> thearray;
	ActivAdapter mAdapter;
	ListView list;
	/**
	 * lastItem count at which onScroll last reacted. It starts at 0, so an empty list (0 visible,
	 * 0 total) never starts a load.
	 */
	private int preLast;
	
	ProgressBar progressBar1;
	protected TextView thetitle;
	
	/**
	 * These are static, so they are shared by every instance of this screen; onCreate sets them
	 * from the Intent and the background tasks read them.
	 */
	private static String getlangue, username,iduser,uid;
	
	/**
	 * Localized dialog texts, filled in once by onCreate according to getlangue.
	 */
	private static String yes,no,cancel,ok,serverpb,dataerror,emptyfolder,exception,pleasewaitc,internetpb;
	/**
	 * Sent to Chat as the string "0", since nothing in this class changes it.
	 */
	int mIsPremium0=0;
	/**
	 * Scroll position saved when the end of the list is reached, and restored after MoreActivities
	 * rebuilds the adapter.
	 */
	int FirstVisiblePosition =0;
	/**
	 * 1-based page number sent to listActivities; MoreActivities increments it before each
	 * request.
	 */
	private int page = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activities);
		
	
		progressBar1 = findViewById(R.id.activityv);
		// Kept invisible until a task starts work.
		progressBar1.setVisibility(View.INVISIBLE);
		thetitle = findViewById(R.id.thetitle);
		thetitle.setText("Activities");

		list = findViewById(android.R.id.list);
		userFunctions = new UserFunctions();
		
		// get user data passed by the calling screen
        Intent in = getIntent();
        // getlangue must be present in the Intent, because equals is called on it just below and a
        // null value would throw.
        username = in.getStringExtra("username");
        iduser = in.getStringExtra("iduser");
        uid = in.getStringExtra("uid");
		getlangue = in.getStringExtra("getlangue");
		// dialog strings in the user's language, as Notifications sets them
		ok = getString(R.string.ok_en);
		if (getlangue.equals("fr")) {
			cancel = getString(R.string.cancel_fr); yes = getString(R.string.yes_fr); no = getString(R.string.no_fr);
			pleasewaitc = getString(R.string.pleasewait_content_fr); serverpb = getString(R.string.serverpb_fr);
			exception = getString(R.string.exception_fr); internetpb = getString(R.string.internetpb_fr);
			dataerror = getString(R.string.dataerror_fr); emptyfolder = getString(R.string.emptyfolder_fr);
		} else if (getlangue.equals("ar")) {
			cancel = getString(R.string.cancel_ar); yes = getString(R.string.yes_ar); no = getString(R.string.no_ar);
			pleasewaitc = getString(R.string.pleasewait_content_ar); serverpb = getString(R.string.serverpb_ar);
			exception = getString(R.string.exception_ar); internetpb = getString(R.string.internetpb_ar);
			dataerror = getString(R.string.dataerror_ar); emptyfolder = getString(R.string.emptyfolder_ar);
		} else {
			cancel = getString(R.string.cancel_en); yes = getString(R.string.yes_en); no = getString(R.string.no_en);
			pleasewaitc = getString(R.string.pleasewait_content_en); serverpb = getString(R.string.serverpb_en);
			exception = getString(R.string.exception_en); internetpb = getString(R.string.internetpb_en);
			dataerror = getString(R.string.dataerror_en); emptyfolder = getString(R.string.emptyfolder_en);
		}
		
		// load the first page of activities
   		new listActivities().execute();
		list.setOnScrollListener(this);
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		// lastItem is one past the last visible index. For example, first 10 with 8 visible and 18
		// in total gives 18 == 18, so the last row is on screen.
		int lastItem = firstVisibleItem + visibleItemCount;
		if(lastItem == totalItemCount) { // is end of list
	         // preLast holds the count already handled, so repeated scroll callbacks at the same
	         // end do not start duplicate loads. After an append raises the total, for example to
	         // 36, a new trigger is allowed.
	         if(preLast!=lastItem){ //prevent duplicate
	            preLast = lastItem; 
	            FirstVisiblePosition = list.getFirstVisiblePosition();
	            
	            // With firstVisibleItem 0 the whole list fits on screen and nothing more is
	            // loaded. preLast has already been set, so this count is not retried until it
	            // changes.
	            if(firstVisibleItem > 0) new MoreActivities().execute(); // load the next page
	           
	         }
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	 
	 
	// start of async
	 
		/************ for the activities list Page *********/
		
			private class listActivities extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
						
			@Override   
			protected ArrayList<HashMap<String, String>> doInBackground(String... args1) {
				// Up to userFunctions.aessayer attempts. Codes 222, 0 and 3 return at once; any
				// other code sleeps one second and asks again. After the last attempt the final
				// result is returned whatever its code.
				ArrayList<HashMap<String, String>> json0 = null;
				// Replaces the shared userFunctions field with a new instance, and the other tasks
				// then use that field.
				userFunctions = new UserFunctions();
				int i=0;
				while (i < userFunctions.aessayer) {
					// Locks this task object, and every execute() makes a new one, so calls from
					// different tasks are not held back by it.
					synchronized (this) {	
						json0 = userFunctions.listActivities(getlangue,uid,iduser, page);  
					
						// Assumes listActivities always returns at least one row; index 0 carries
						// the "er" status.
						HashMap<String, String> map0 = json0.get(0);
						if (Integer.parseInt(map0.get("er"))==222 || Integer.parseInt(map0.get("er"))==0 || Integer.parseInt(map0.get("er"))==3) {
							return json0;
						}
						else {				
						  SystemClock.sleep(1000);
						  i = i+1;
						}
					}					
			   }						
				return json0;
			}
			@Override
			protected void onPreExecute() {
				showProgress(true);
			}
			@Override
			protected void onPostExecute(ArrayList<HashMap<String, String>> json) {
			  showProgress(false);
			  
			  HashMap<String, String> map0 = json.get(0);
				String jsonresult = map0.get("er");
				// Only code 0 builds the list. 222, 3 and any other code go to the dialogs below.
				if(Integer.parseInt(jsonresult)==0) { 
					thearray = json;
				
					HashMap<String, String> mapt = thearray.get(0);		
					if(Integer.parseInt(mapt.get("er"))==600){
						// connection with the server failed
						
						
						AlertDialog.Builder builder1 = new AlertDialog.Builder(Activities.this);
				       
						builder1.setIcon(R.drawable.connected);				        	
				        builder1.setTitle("INTERNET");				        				      
				        builder1.setMessage("Check your internet connection");			
				        builder1.setPositiveButton("ok",
				                new DialogInterface.OnClickListener() {

				                    public void onClick(DialogInterface dialog, int which) {
				                    }
				                    }
				                );			   	        
				            				        
				        builder1.show();		
					}
					else {
					
					
						// A new adapter is built over thearray, so every later page also ends in a
						// fresh adapter.
						mAdapter = new ActivAdapter(Activities.this, thearray);
						list.setAdapter(mAdapter);
						list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
							@Override
							public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
								// Reads the ilotr, username and ph TextViews of the tapped row, so
								// the row layout used by ActivAdapter must contain these ids.
								// Their texts become openprofile's three params in this order.
								TextView ilotr = view.findViewById(R.id.ilotr);
								TextView username = view.findViewById(R.id.username);
								TextView ph = view.findViewById(R.id.ph);
								String ilotr0 = ilotr.getText().toString();
								String usern = username.getText().toString();
								String ph0 = ph.getText().toString();
								new openprofile().execute(new String[]{ilotr0,usern,ph0});	
								
							}
							
						   });	
					}
				}
				else {
					// 222 and 3 are an empty list. Pressing OK closes this screen because there is
					// nothing to show.
					if(Integer.parseInt(jsonresult)==222 || Integer.parseInt(jsonresult)==3){
						// nothing to show, leave the screen
						
						
						AlertDialog.Builder builder1 = new AlertDialog.Builder(Activities.this);
				       
						builder1.setIcon(R.drawable.connected);				        	
				        builder1.setTitle("Vide");				        				      
				        builder1.setMessage(emptyfolder);			
				        builder1.setPositiveButton("OK",
				                new DialogInterface.OnClickListener() {

				                    public void onClick(DialogInterface dialog, int which) {
				                    	Activities.this.finish();
				                    }
				                    }
				                );			   	        
				            				        
				        builder1.show();
						
					}
					else {
						
						AlertDialog.Builder builder1 = new AlertDialog.Builder(Activities.this);
				       
						builder1.setIcon(R.drawable.connected);				        	
				        builder1.setTitle("INTERNET");				        				      
				        builder1.setMessage("Check your internet connection");			
				        builder1.setPositiveButton("ok",
				                new DialogInterface.OnClickListener() {

				                    public void onClick(DialogInterface dialog, int which) {
				                    }
				                    }
				                );			   	        
				            				        
				        builder1.show();	
					}
				}
				
				showProgress(false);
			}
	}
		//End Async

		/************ next page of the activities list *********/
			private class MoreActivities extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
						
			@Override   
			protected ArrayList<HashMap<String, String>> doInBackground(String... args1) {
				// page moves forward before the request, whatever its outcome. The first trigger
				// asks for page 2.
				page = page+1;
				userFunctions = new UserFunctions();
				ArrayList<HashMap<String, String>> json0 = null;
				int i=0;
				while (i < userFunctions.aessayer) {
					synchronized (this) {	
						json0 = userFunctions.listActivities(getlangue,uid,iduser, page);  
					
						// A null or empty reply still uses up an attempt, but without the
						// one-second pause. Only 0 and 3 stop the loop here; 222 is not accepted
						// for later pages.
						if (json0 != null && json0.size() > 0) {
							HashMap<String, String> map0 = json0.get(0);
							if (Integer.parseInt(map0.get("er"))==0 || Integer.parseInt(map0.get("er"))==3) {
								return json0;
							}
							SystemClock.sleep(1000);
						}
						i = i+1;
					}					
			   }						
				return json0;
			}
			@Override
			protected void onPreExecute() {
				showProgress(true);
			}
			@Override
			protected void onPostExecute(ArrayList<HashMap<String, String>> json) {
			  showProgress(false);
			  
				// A null or empty result leaves the list and its adapter unchanged, and no dialog
				// is shown.
				if (json != null && json.size() > 0) {
					if(Integer.parseInt(json.get(0).get("er"))==0) { 
					
						HashMap<String, String> map0 = json.get(0);		
						if(Integer.parseInt(map0.get("er"))==600){
							// connection with the server failed
							
							AlertDialog.Builder builder1 = new AlertDialog.Builder(Activities.this);
					       
							builder1.setIcon(R.drawable.connected);				        	
					        builder1.setTitle("INTERNET");				        				      
					        builder1.setMessage("Check your internet connection");			
					        builder1.setNegativeButton("ok",
					                new DialogInterface.OnClickListener() {

					                    public void onClick(DialogInterface dialog, int which) {
					                    }
					                    }
					                );			   	        
					            				        
					        builder1.show();		
						}
						else if(Integer.parseInt(map0.get("lo")) > 0) {
						
							// append the new page to the current list
							for (int i = 0; i < json.size(); i++) {
								thearray.add(json.get(i));
							}
							// Replacing the adapter sends the list back to the top, so
							// setSelection returns to FirstVisiblePosition. For example, a user
							// viewing from row 12 of 20 stays at row 12 once rows 20 to 39 are
							// added.
							mAdapter = new ActivAdapter(Activities.this, thearray);
							list.setAdapter(mAdapter);
							mAdapter.notifyDataSetChanged();
							list.setSelection(FirstVisiblePosition);
							// The row click handling is set again because the adapter was
							// replaced. It behaves the same as on the first page.
							list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
								@Override
								public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
									TextView ilotr = view.findViewById(R.id.ilotr);
									TextView username = view.findViewById(R.id.username);
									TextView ph = view.findViewById(R.id.ph);
									String ilotr0 = ilotr.getText().toString();
									String usern = username.getText().toString();
									String ph0 = ph.getText().toString();
									new openprofile().execute(new String[]{ilotr0,usern,ph0});	
									
								}
								
							   });	
						}
					}
					else if (Integer.parseInt(json.get(0).get("er")) != 3) { // 3: no further page, nothing to add
						
						AlertDialog.Builder builder1 = new AlertDialog.Builder(Activities.this);
				       
						builder1.setIcon(R.drawable.connected);				        	
				        builder1.setTitle("INTERNET");				        				      
				        builder1.setMessage("Check your internet connection");			
				        builder1.setPositiveButton("ok",
				                new DialogInterface.OnClickListener() {

				                    public void onClick(DialogInterface dialog, int which) {
				                    }
				                    }
				                );			   	        
				            				        
				        builder1.show();	
					}
				}
				
				showProgress(false);
			}
	}
		//End Async

		/********** Async Task fort the profile ************/
        private class openprofile extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
			
			@Override
			protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
				// Uses the userFunctions field set in onCreate or by a list task. Codes 0 and 100
				// return at once; any other code is retried after one second.
				int i=0;
				
				ArrayList<HashMap<String, String>> json0 = null;
				while (i < userFunctions.aessayer) {
					synchronized (this) {							
				    	json0 = userFunctions.getInfoProfile(getlangue,uid,iduser,params[0],params[1],params[2]);
				    	
				    	HashMap<String, String> map0 = json0.get(0);				    	
						String er0 = map0.get("er");
						if(Integer.parseInt(er0)==0 || Integer.parseInt(er0)==100) {
							return json0;
						}
						else {				
							 SystemClock.sleep(1000);
							 i = i+1;
						}
					}
 				} 
				return json0;
			}
			@Override
			protected void onPreExecute() { 
				// Shows the bar directly, without the showProgress fade.
				progressBar1.setVisibility(View.VISIBLE);
				
			}
			@Override
			protected void onPostExecute(ArrayList<HashMap<String, String>> json) {
				HashMap<String, String> map0 = json.get(0);				    	
				String er0 = map0.get("er");
				// Code 0 copies the profile fields of the first row into extras for Profile,
				// together with the session extras. The "cheuveux" key is read and written under
				// the same name.
				if(Integer.parseInt(er0)==0){
					
					String ilotr = map0.get("ilotr");	
					String ulotr = map0.get("ulotr");	
					  
				
					String photo = map0.get("photo");
					String job = map0.get("job");
					String lookingfor = map0.get("lookingfor");
					String actualrel = map0.get("actualrel");	
					String annonce =map0.get("annonce");
					String annonce2 =map0.get("annonce2");
					String registered = map0.get("registered");
					String yeux = map0.get("yeux");
					String chevx = map0.get("cheuveux");
					String physique = map0.get("physique");
					String demenage = map0.get("demenage");
					String fumeur = map0.get("fumeur");
					String aenfants = map0.get("aenfants");
					String veuenfants = map0.get("veuenfants");	
					String religion = map0.get("religion");
					String country = map0.get("country");
					String age1 = map0.get("age1");
					String rating = map0.get("rating");
					String lastseen = map0.get("lastseen");
					
					  
					
					Intent i = new Intent(getApplicationContext(), Profile.class);
					// open Profile same page	
					i.putExtra("getlangue",getlangue);
					i.putExtra("username", username); 
					i.putExtra("iduser", iduser);
					i.putExtra("uid",uid);
					i.putExtra("ilotr",ilotr);
					i.putExtra("ulotr",ulotr);
					
					i.putExtra("photo", photo);
					i.putExtra("job",job);

					i.putExtra("lookingfor",lookingfor);
					i.putExtra("actualrel",actualrel);
					i.putExtra("annonce",annonce);
					i.putExtra("annonce2",annonce2);
					i.putExtra("registered",registered);
					i.putExtra("yeux",yeux);
					i.putExtra("cheuveux",chevx);
					i.putExtra("physique",physique);
					i.putExtra("demenage",demenage);
					i.putExtra("fumeur",fumeur);
					i.putExtra("aenfants",aenfants);
					i.putExtra("veuenfants",veuenfants);
					i.putExtra("religion",religion);
					i.putExtra("country",country);
					i.putExtra("age1",age1);
					i.putExtra("rating",rating);
					i.putExtra("lastseen",lastseen);	
					
					startActivity(i);
					progressBar1.setVisibility(View.INVISIBLE);
				}
				else {
					// 600 gets the localized internet message. Every other code, including 100
					// which the retry loop accepted, gets the fixed English problem message.
					if(Integer.parseInt(er0)==600){
						AlertDialog.Builder builder = new AlertDialog.Builder(Activities.this);        	
				        builder.setIcon(R.drawable.next);				        
				        builder.setTitle("INTERNET");				        
				        builder.setMessage(internetpb);			
				        builder.setPositiveButton(ok,
				                new DialogInterface.OnClickListener() {
				                    public void onClick(DialogInterface dialog, int which) {
				                    }
				                    }
				                );		
				        builder.show();  	        
						progressBar1.setVisibility(View.INVISIBLE);
					}
					else {
						AlertDialog.Builder builder = new AlertDialog.Builder(Activities.this);        	
				        builder.setIcon(R.drawable.next);				        
				        builder.setTitle("PROBLEM");				        
				        builder.setMessage("a problem occured, try again!");			
				        builder.setPositiveButton(ok,
				                new DialogInterface.OnClickListener() {
				                    public void onClick(DialogInterface dialog, int which) {
				                    }
				                    }
				                );		
				        builder.show();  	        
						progressBar1.setVisibility(View.INVISIBLE);
					}
				}
			}
		}
		//End ASYNC
		
		
	//open Chat screen on click
		public void openchat() {
			// mIsPremium0 is turned into a string by concatenation, so Chat receives "0".
			Intent i = new Intent(getApplicationContext(), Chat.class);
			
			i.putExtra("mIsPremium", mIsPremium0+"");
			i.putExtra("getlangue",getlangue);
			i.putExtra("username", username); 
			i.putExtra("iduser", iduser);
			i.putExtra("uid",uid);
			// If a Chat screen is already in the task, CLEAR_TOP removes the screens above it
			// instead of stacking a new copy over them.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(i, 0);
		}
			
		/******* progress bar fade *****/
		private void showProgress(final boolean show) {
			// From HONEYCOMB_MR2 on, alpha is animated over the system short animation time.
			// Visibility is set both before the fade and again from this call's show when the fade
			// ends.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

				progressBar1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
				progressBar1.animate().setDuration(shortAnimTime).alpha(
						show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								progressBar1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
							}
						});
			} else {
				// Older versions just switch visibility, with no animation.
				progressBar1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
			}
		}
		
		
		
		/******* onResume ****/
		@Override
		public void onResume() {
		    // The lifecycle overrides only pass through to the superclass; running tasks are left
		    // to finish on their own.
		    super.onResume();  // Always call the superclass method first
		   
		}
		//end onResume
				
		/****** onPause ********/
		@Override
		protected void onPause() {
		    super.onPause();  
		    
		}
		// end onPause
				
		/*******onStop*****/
		@Override
		protected void onStop() {
			super.onStop();
		   
		}
		// end onStop
				
				
		/******* onDestroy******/
		@Override
		protected void onDestroy() {
		    super.onDestroy();
		    
		}
		//end onDestroy


		/*************** Pop up messages ********/
		
		  public void showLoginError(){
				// A long toast with a fixed English text that does not follow getlangue. The
				// application context is used, so the toast does not depend on this window.
				Context context = getApplicationContext();
				CharSequence text = "Incorrect user";
				int duration = Toast.LENGTH_LONG;
				
				Toast toast = Toast.makeText(context, text, duration);
				toast.show();
				
		  } 
		  
		  public void showNoInternet(){
				Context context = getApplicationContext();
				// A fixed French text, whatever getlangue is.
				CharSequence text = "vérifiez votre connexion internet";
				int duration = Toast.LENGTH_LONG;
				
				Toast toast = Toast.makeText(context, text, duration);
				toast.show();
				
		  }
		  
		  public void showNotReach(){
				Context context = getApplicationContext();
				CharSequence text = "Serveur inaccessible, réessayez ultérieurement";
				int duration = Toast.LENGTH_LONG;
				
				Toast toast = Toast.makeText(context, text, duration);
				toast.show();
				
		  }
		  
		  
		  /**
		   * Has the public, single-View-argument signature that an android:onClick attribute
		   * needs. The fourth param is the literal "1", passed on unchanged to getInfoForSearch.
		   */
		  public void searchclicked(View view){
				progressBar1.setVisibility(View.VISIBLE);
				
				new opensearch().execute(new String[]{uid,username,iduser,"1"});
			}
			
			public void chatclicked(View view){
				progressBar1.setVisibility(View.VISIBLE);
				
			     // The bar is shown here, but openchat starts Chat without hiding it again.
			     openchat();
			}
		  
			public void inboxclicked(View view){
				progressBar1.setVisibility(View.VISIBLE);
				
				new openinbox().execute(new String[]{uid,username,iduser,"1"});
			}
			
			public void profileclicked(View view) {
				
				progressBar1.setVisibility(View.VISIBLE);
				// Passes iduser and username, but openmyprof reads uid, iduser and getlangue from
				// the static fields instead of these params.
				new openmyprof().execute(new String[]{iduser,username});
			}
			
			public void goback(View view){
				this.finish();
			}
			
			public void gohome(View view){
				// Opens the dashboard and then closes this screen, so pressing back from the
				// dashboard does not return here.
				Intent returnIntent = new Intent(getApplicationContext(), DashboardActivity.class);
				startActivity(returnIntent);
				this.finish();
			}
			
			
			
			
/*************** ASYC for My page**************/
			private class openmyprof extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
	  			
				@Override
				protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
					int i=0;
					
					ArrayList<HashMap<String, String>> json = null;
					while (i < userFunctions.aessayer) {
						synchronized (this) {
					    
					  	// Only code 0 ends the loop early. 100 is retried like any other failure,
					  	// unlike in openprofile and opensearch.
					  	json = userFunctions.getInfoMyProfile(getlangue,uid,iduser);
					    HashMap<String, String> map = json.get(0);		      
						String jsonresult = map.get("er");
						if(Integer.parseInt(jsonresult)==0) {
							return json;
						}
						else {				
							 SystemClock.sleep(1000);
							 i = i+1;
						}
					 }
			   } 
					return json;
				}
				@Override
				protected void onPreExecute() { 
					progressBar1.setVisibility(View.VISIBLE);
					
				}
				@Override
			    protected void onPostExecute(ArrayList<HashMap<String, String>> json) {
			   // Index 0 must exist. On code 0 its fields are forwarded to MyProfile, including
			   // email, livingin and livinginc, which openprofile does not send.
			   HashMap<String, String> map = json.get(0);		      
				String jsonresult = map.get("er");
				if(Integer.parseInt(jsonresult)==0) { 
					
					String photo = map.get("photo");
					
				    String email = map.get("email");
					
					String job = map.get("job");
					String lookingfor = map.get("lookingfor");
					String actualrel = map.get("actualrel");
					String annonce =map.get("annonce");
					String annonce2 =map.get("annonce2");
					String registered = map.get("registered");
					String yeux = map.get("yeux");
					String chevx = map.get("cheuveux");
					String physique = map.get("physique");
					String demenage = map.get("demenage");
					String fumeur = map.get("fumeur");
					String aenfants = map.get("aenfants");
					String veuenfants = map.get("veuenfants");
					
					String religion = map.get("religion");
					String country = map.get("country");
					String age = map.get("age1");
					String rating = map.get("rating");
					
					String livingin = map.get("livingin");
					String livinginc = map.get("livinginc");
					
					
					Intent i = new Intent(getApplicationContext(), MyProfile.class);
					// open Profile same page	
					i.putExtra("username", username); 
					i.putExtra("iduser", iduser);
					i.putExtra("uid",uid);
					
					i.putExtra("email",email);
					i.putExtra("photo", photo);
					
					i.putExtra("livingin",livingin);
					i.putExtra("livinginc",livinginc);
					
					i.putExtra("job",job);
					i.putExtra("lookingfor",lookingfor);
					i.putExtra("actualrel",actualrel);
					i.putExtra("annonce",annonce);
					i.putExtra("annonce2",annonce2);
					i.putExtra("registered",registered);
					i.putExtra("yeux",yeux);
					i.putExtra("cheuveux",chevx);
					i.putExtra("physique",physique);
					i.putExtra("demenage",demenage);
					i.putExtra("fumeur",fumeur);
					i.putExtra("aenfants",aenfants);
					i.putExtra("veuenfants",veuenfants);
					i.putExtra("religion",religion);
					i.putExtra("country",country);
					i.putExtra("age1",age);
					i.putExtra("rating",rating);
                    i.putExtra("getlangue",getlangue);
					
					
					startActivity(i);
					progressBar1.setVisibility(View.INVISIBLE);
				}
				else {
						AlertDialog.Builder builder = new AlertDialog.Builder(Activities.this);   					
				        builder.setIcon(R.drawable.next);			        
				        
				        // Maps the code to a message: 100 gets the data error, 500 the exception
				        // text, 50 the server message, and anything else the internet message.
				        // Both buttons only close the dialog.
				        if(Integer.parseInt(jsonresult)==100){
				        	builder.setTitle("Error");		
				        	builder.setMessage(dataerror);			
						} 
				        else if (Integer.parseInt(jsonresult) == 500) {
				        	builder.setTitle("INTERNET");
				        	builder.setMessage(exception);
				        } 
				        else if (Integer.parseInt(jsonresult)==50) {
				        	builder.setTitle("INTERNET");
							builder.setMessage(serverpb);
						}
						else {
							builder.setTitle("INTERNET");
				        	builder.setMessage(internetpb);
						}
						
				        builder.setPositiveButton(ok,
				                new DialogInterface.OnClickListener() {
				                    public void onClick(DialogInterface dialog, int which) {
				                    }
				                    }
				                );	
				        builder.setNegativeButton(cancel,
				                new DialogInterface.OnClickListener() {
				                    public void onClick(DialogInterface dialog, int which) {
				                    }
				                    }
				                );	
				                
				        builder.create();
				        builder.show();  	        
						// The bar is hidden whichever message was shown.
						progressBar1.setVisibility(View.INVISIBLE);
				}
			}
	}
			//end async My personal page 
			
			/*************** ASYC for Inbox**************/
				private class openinbox extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
		  			
					@Override
					protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
						int i=0;
						
						ArrayList<HashMap<String, String>> json = null;
						while (i < userFunctions.aessayer) {
							synchronized (this) {
						    
						  	// Passes params in the order uid, username, iduser, "1", as
						  	// inboxclicked built them, with no language argument. Codes 0 and 3
						  	// end the retries.
						  	json = userFunctions.GetInbox(params[0],params[1],params[2],params[3]);
						    
						    HashMap<String, String> map = json.get(0);
							if(Integer.parseInt(map.get("er"))==0 || Integer.parseInt(map.get("er"))==3) {
								return json ;
							}
							else {				
								 SystemClock.sleep(1000);
								 i = i+1;
							}
						 }
				   } 
						return json;
					}
					@Override
					protected void onPreExecute() { 
						progressBar1.setVisibility(View.VISIBLE);
						
					}
					@Override
				    protected void onPostExecute(ArrayList<HashMap<String, String>> json) {
					HashMap<String, String> map = json.get(0);	
					int error = Integer.parseInt(map.get("er"));
				if(error==0) { 
					
					// nbPage is forwarded as the raw string from the first row.
					String nbPage = map.get("nbPage");
					
					Intent i = new Intent(getApplicationContext(), Inboxlist.class);
					i.putExtra("mIsPremium", "0");
					i.putExtra("getlangue",getlangue);
					i.putExtra("username", username); 
					i.putExtra("iduser", iduser);
					i.putExtra("uid",uid);
					i.putExtra("nbPage",nbPage);
					// The whole result list goes in as one extra; ArrayList and HashMap are
					// Serializable, so it travels as a Serializable extra.
					i.putExtra("contactList",json);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(i, 0);
					progressBar1.setVisibility(View.INVISIBLE);
				}
				else {
					
						AlertDialog.Builder builder1 = new AlertDialog.Builder(Activities.this);
				        
						builder1.setIcon(R.drawable.next);
				        
				        // Same code mapping as openmyprof, plus 3, which was accepted without
				        // retry and is shown as an empty folder.
				        if(error==100){
				        	builder1.setTitle("Error");		
				        	builder1.setMessage(dataerror);			
						} 
				        else if (error == 500) {
				        	builder1.setTitle("INTERNET");
				        	builder1.setMessage(exception);
				        } 
				        else if (error==50) {
				        	builder1.setTitle("INTERNET");
							builder1.setMessage(serverpb);
						}
						else if (error==3) {
							builder1.setTitle("EMPTY FOLDER");
				        	builder1.setMessage(emptyfolder);
						}
						else {
							builder1.setTitle("INTERNET");
				        	builder1.setMessage(internetpb);
						}
						
				        builder1.setPositiveButton(ok,
				                new DialogInterface.OnClickListener() {

				                    public void onClick(DialogInterface dialog, int which) {
				                  
				
				                    }
				                    }
				                );
				        
				        
				    
				        
				        builder1.show();
				        
				        progressBar1.setVisibility(View.INVISIBLE);
				        
				        
						
				    }
				
				}}
		//end async Inbox 
	
				
				
				/*************** ASYC for MeetPeople search**************/
				private class opensearch extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
		  			
					@Override
					protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
						int i=0;
						
						ArrayList<HashMap<String, String>> json = null;
						while (i < userFunctions.aessayer) {
							synchronized (this) {
							// getlangue comes first, then uid, username, iduser and "1" from
							// searchclicked. Codes 0 and 100 end the retries.
							json = userFunctions.getInfoForSearch(getlangue, params[0], params[1], params[2], params[3]);
							HashMap<String, String> map = json.get(0);
							if(Integer.parseInt(map.get("er"))==0 || Integer.parseInt(map.get("er"))==100) {
								return json ;
							}
							else {				
								 SystemClock.sleep(1000);
								 i = i+1;
							}
						 }
				   } 
						return json;
					}
					@Override
					protected void onPreExecute() { 
						progressBar1.setVisibility(View.VISIBLE);
						
					}
					@Override
				    protected void onPostExecute(ArrayList<HashMap<String, String>> json) {
					HashMap<String, String> map = json.get(0);		      
					String jsonresult = map.get("er");
					if(Integer.parseInt(jsonresult)==0) {
					
					String nbPage = json.get(0).get("nbPage");
					
					Intent i = new Intent(getApplicationContext(), Searchlist.class);
					// "filtered" is "0" here, and the first page of results is passed as
					// contactList so Searchlist can show it at once.
					i.putExtra("filtered", "0");
					i.putExtra("username", username); 
					i.putExtra("iduser", iduser);
					i.putExtra("uid",uid);
					i.putExtra("getlangue", getlangue);
					i.putExtra("nbPage",nbPage);
					i.putExtra("contactList",json);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(i, 0);
					progressBar1.setVisibility(View.INVISIBLE);
				}
				else {
					
						AlertDialog.Builder builder1 = new AlertDialog.Builder(Activities.this);
				        
						builder1.setIcon(R.drawable.next);
				        
				        // 100, which was accepted without retry, shows the data error. 500, 50 and
				        // 3 get their own messages, and anything else the internet message.
				        if(Integer.parseInt(jsonresult)==100){
				        	builder1.setTitle("Error");		
				        	builder1.setMessage(dataerror);			
						} 
				        else if (Integer.parseInt(jsonresult) == 500) {
				        	builder1.setTitle("INTERNET");
				        	builder1.setMessage(exception);
				        } 
				        else if (Integer.parseInt(jsonresult)==50) {
				        	builder1.setTitle("INTERNET");
							builder1.setMessage(serverpb);
						}
						else if (Integer.parseInt(jsonresult)==3) {
							builder1.setTitle("EMPTY FOLDER");
				        	builder1.setMessage(emptyfolder);
						}
						else {
							builder1.setTitle("INTERNET");
				        	builder1.setMessage(internetpb);
						}
						
				        builder1.setPositiveButton(ok,
				                new DialogInterface.OnClickListener() {

				                    public void onClick(DialogInterface dialog, int which) {
				                  
				
				                    }
				                    }
				                );
				        
				        
				    
				        
				        builder1.show();
				        
				        progressBar1.setVisibility(View.INVISIBLE);
				        
				        
						
				    }
				
				}}
		//end async MeetPeople
				
			
}
