/*
 * Shows the gold account offers and starts Google Play billing for them, and also launches the
 * app's search, inbox, profile and chat screens. onCreate reads the stored user row, picks every
 * UI string from the language code, and builds a BillingProcessor whose handler drives the rest of
 * the purchase flow. Once billing is initialized, listActivities queries each subscription and
 * one-time product on a worker thread, binds the rows to InappAdapter, and turns a row click into
 * purchase or subscribe. A finished purchase is parsed from its receipt JSON, reported through
 * UserFunctions.setGold, and confirmed in a dialog that leads to DashboardActivity. The nested
 * server tasks all follow one pattern: retry a UserFunctions call a bounded number of times, then
 * open the next screen or show an error dialog, using the static strings and user ids that
 * onCreate filled in.
 */
package com.valretra.meetlebanese;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.ArrayList;
import java.util.HashMap;

import library.DatabaseHandler;
import library.UserFunctions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A ListActivity, so the layout must contain a ListView with the id android.R.id.list, which
 * onCreate looks up and listActivities fills. Every task and click handler reads fields assigned
 * in onCreate, so nothing here may run before onCreate has finished.
 */
public class Inapp extends ListActivity {

	private static final String ACTIVITY_NUMBER = "activity_num";

    /**
     * Play product ids. The subscription ids must match the cases in onProductPurchased and the
     * equals chain in listActivities, or those rows fall back to default labels.
     */
    public static final String SKU_GOLD_MONTHLY = "gold_monthly";
    public static final String SKU_GOLD_MONTHLY2 = "gold_monthly2";
    public static final String SKU_GOLD_MONTHLY3 = "gold_monthly3";
    public static final String SKU_GOLD_YEARLY = "gold_yearly";
    public static final String SKU_PREMIUM = "premium";
    
    /**
     * One-time products, queried with getPurchaseListingDetails and isPurchased. SKU_PREMIUM is
     * also the only id that a row click sends to purchase rather than subscribe.
     */
    private static final String[] IN_APP_SKUS = { SKU_PREMIUM };
	/**
	 * Subscription products, queried with getSubscriptionListingDetails and isSubscribed. Their
	 * order here is the order of the first rows in the list, and all of them come before the
	 * one-time rows.
	 */
	private static final String[] SUBSCRIPTIONS_SKUS = { SKU_GOLD_MONTHLY, SKU_GOLD_MONTHLY2, SKU_GOLD_MONTHLY3, SKU_GOLD_YEARLY };
	
	/**
	 * Passed together with MERCHANT_ID to the BillingProcessor constructor in onCreate.
	 */
	private static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
	private static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
	private static final String LOG_TAG = "iabv2";

	/**
	 * Created in onCreate and released in onDestroy. Listing queries, purchase and subscribe
	 * calls, and the handling of activity results all go through this instance.
	 */
	private BillingProcessor bp;
    
	/**
	 * Set to true in onBillingInitialized, right after the listing task has been started.
	 */
	private boolean readyToPurchase = false;
	
    /**
     * Holds "1" or "0" as a string. It becomes "1" after a purchase completes or when the listing
     * finds an owned product, and this class never sets it back to "0". It is passed to Inboxlist
     * and Chat, and it decides whether the already-member dialog appears.
     */
    String mIsPremium = "0";
	UserFunctions userFunctions;
	/**
	 * Rows built by listActivities. Each map holds one product's display fields and its id.
	 */
	private ArrayList<HashMap<String, String>> thearray;
	ListView list;
	
	/**
	 * Static, so the values are shared by all Inapp instances and stay set after the activity is
	 * gone. Each onCreate overwrites them, and the nested tasks read them for extras and dialog
	 * text.
	 */
	private static String getlangue, iduser, uid, username, alreadymember, goldaccount, emptyfolder, cancel, yes, no, pleasewaitc, serverpb, exception, internetpb, ok, dataerror, cancelled;
	/**
	 * Product labels for the current language, assigned in onCreate and used both for the list
	 * rows and for the purchase confirmation message.
	 */
	String abonnemtext, premiumtext, unlimitedtext, onetimetext, alreadysubscribed, monthlytext, monthly3text, monthly2text, yearlytext;
	
	InappAdapter mAdapter;
	protected TextView thetitle;
	ProgressBar progressBar1;
	
	/**
	 * The order matters here. Views are looked up first, then the user row is loaded, then the
	 * strings are chosen, and only after that are the title and the billing processor set up,
	 * because the billing callbacks read those strings.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inapp_activity);
		
		progressBar1 = findViewById(R.id.activityv);
		// Starts hidden. showProgress and the tasks' onPreExecute make it visible while work is
		// running.
		progressBar1.setVisibility(View.INVISIBLE);
		
		thetitle = findViewById(R.id.thetitle);
		list = findViewById(android.R.id.list);	
		
		userFunctions = new UserFunctions();
		DatabaseHandler db = new DatabaseHandler(getApplicationContext());
		// The array is read by position: index 0 is the username, 1 is uid, 2 is iduser and 3 is
		// the language code. It must have at least four entries, and a null language code would
		// throw at the first equals below.
		String [] userc = db.getUserDetails();
		username = userc[0];
		uid = userc[1];
		iduser = userc[2];
		getlangue = userc[3];
		
		// Each branch fills the same set of fields from resources that carry the language's
		// suffix. alreadymember is the one field set from a literal instead of a resource.
		if (getlangue.equals("fr")) {
			alreadymember="Attention: Vous avez déjà un abonnement actif";
			emptyfolder=getString(R.string.emptyfolder_fr);
			cancel=getString(R.string.cancel_fr);
			yes=getString(R.string.yes_fr);
			no=getString(R.string.no_fr);
			pleasewaitc=getString(R.string.pleasewait_content_fr);
			serverpb=getString(R.string.serverpb_fr);
			exception=getString(R.string.exception_fr);
			internetpb=getString(R.string.internetpb_fr);
			ok=getString(R.string.ok_fr);
			dataerror=getString(R.string.dataerror_fr);
			goldaccount=getString(R.string.goldaccount_fr);
			cancelled=getString(R.string.cancelled_fr);
			alreadysubscribed=getString(R.string.alreadysubscribed_fr);
			monthlytext=getString(R.string.gold_monthly_fr);
			monthly2text=getString(R.string.gold_monthly2_fr);
			monthly3text=getString(R.string.gold_monthly3_fr);
			yearlytext=getString(R.string.gold_yearly_fr);
			premiumtext=getString(R.string.premium_fr);
			unlimitedtext=getString(R.string.unlimited_fr);
			abonnemtext=getString(R.string.abonnem_fr);
			onetimetext=getString(R.string.onetime_fr);	
		}
		else if (getlangue.equals("ar")) {
			alreadymember="تحذير: لديك بالفعل اشتراك نشط";
			emptyfolder=getString(R.string.emptyfolder_ar);
			cancel=getString(R.string.cancel_ar);
			yes=getString(R.string.yes_ar);
			no=getString(R.string.no_ar);
			pleasewaitc=getString(R.string.pleasewait_content_ar);
			serverpb=getString(R.string.serverpb_ar);
			exception=getString(R.string.exception_ar);
			internetpb=getString(R.string.internetpb_ar);
			ok=getString(R.string.ok_ar);
			dataerror=getString(R.string.dataerror_ar);
			goldaccount=getString(R.string.goldaccount_ar);
			cancelled=getString(R.string.cancelled_ar);
			alreadysubscribed=getString(R.string.alreadysubscribed_ar);
			monthlytext=getString(R.string.gold_monthly_ar);
			monthly2text=getString(R.string.gold_monthly2_ar);
			monthly3text=getString(R.string.gold_monthly3_ar);
			yearlytext=getString(R.string.gold_yearly_ar);
			premiumtext=getString(R.string.premium_ar);
			unlimitedtext=getString(R.string.unlimited_ar);
			abonnemtext=getString(R.string.abonnem_ar);
			onetimetext=getString(R.string.onetime_ar);	
		}	
		else if (getlangue.equals("it")) {
			alreadymember="Attenzione: hai già un abbonamento attivo";
			emptyfolder=getString(R.string.emptyfolder_it);
			cancel=getString(R.string.cancel_it);
			yes=getString(R.string.yes_it);
			no=getString(R.string.no_it);
			pleasewaitc=getString(R.string.pleasewait_content_it);
			serverpb=getString(R.string.serverpb_it);
			exception=getString(R.string.exception_it);
			internetpb=getString(R.string.internetpb_it);
			ok=getString(R.string.ok_it);
			dataerror=getString(R.string.dataerror_it);
			goldaccount=getString(R.string.goldaccount_it);
			cancelled=getString(R.string.cancelled_it);
			alreadysubscribed=getString(R.string.alreadysubscribed_it);
			monthlytext=getString(R.string.gold_monthly_it);
			monthly2text=getString(R.string.gold_monthly2_it);
			monthly3text=getString(R.string.gold_monthly3_it);
			yearlytext=getString(R.string.gold_yearly_it);
			premiumtext=getString(R.string.premium_it);
			unlimitedtext=getString(R.string.unlimited_it);
			abonnemtext=getString(R.string.abonnem_it);
			onetimetext=getString(R.string.onetime_it);	
		}
		else if (getlangue.equals("es")) {
			alreadymember="Advertencia: ya tiene una suscripción activa";
			emptyfolder=getString(R.string.emptyfolder_es);
			cancel=getString(R.string.cancel_es);
			yes=getString(R.string.yes_es);
			no=getString(R.string.no_es);
			pleasewaitc=getString(R.string.pleasewait_content_es);
			serverpb=getString(R.string.serverpb_es);
			exception=getString(R.string.exception_es);
			internetpb=getString(R.string.internetpb_es);
			ok=getString(R.string.ok_es);
			dataerror=getString(R.string.dataerror_es);
			goldaccount=getString(R.string.goldaccount_es);
			cancelled=getString(R.string.cancelled_es);
			alreadysubscribed=getString(R.string.alreadysubscribed_es);
			monthlytext=getString(R.string.gold_monthly_es);
			monthly2text=getString(R.string.gold_monthly2_es);
			monthly3text=getString(R.string.gold_monthly3_es);
			yearlytext=getString(R.string.gold_yearly_es);
			premiumtext=getString(R.string.premium_es);
			unlimitedtext=getString(R.string.unlimited_es);
			abonnemtext=getString(R.string.abonnem_es);
			onetimetext=getString(R.string.onetime_es);	
		}
		else if (getlangue.equals("de")) {
			alreadymember="Warnung: Sie haben bereits ein aktives Abonnement";
			emptyfolder=getString(R.string.emptyfolder_de);
			cancel=getString(R.string.cancel_de);
			yes=getString(R.string.yes_de);
			no=getString(R.string.no_de);
			pleasewaitc=getString(R.string.pleasewait_content_de);
			serverpb=getString(R.string.serverpb_de);
			exception=getString(R.string.exception_de);
			internetpb=getString(R.string.internetpb_de);
			ok=getString(R.string.ok_de);
			dataerror=getString(R.string.dataerror_de);
			goldaccount=getString(R.string.goldaccount_de);
			cancelled=getString(R.string.cancelled_de);
			alreadysubscribed=getString(R.string.alreadysubscribed_de);
			monthlytext=getString(R.string.gold_monthly_de);
			monthly2text=getString(R.string.gold_monthly2_de);
			monthly3text=getString(R.string.gold_monthly3_de);
			yearlytext=getString(R.string.gold_yearly_de);
			premiumtext=getString(R.string.premium_de);
			unlimitedtext=getString(R.string.unlimited_de);
			abonnemtext=getString(R.string.abonnem_de);
			onetimetext=getString(R.string.onetime_de);	
		}
		else {
			alreadymember="Warning: You already have an active subscription";
			emptyfolder=getString(R.string.emptyfolder_en);
			cancel=getString(R.string.cancel_en);
			yes=getString(R.string.yes_en);
			no=getString(R.string.no_en);
			pleasewaitc=getString(R.string.pleasewait_content_en);
			serverpb=getString(R.string.serverpb_en);
			exception=getString(R.string.exception_en);
			internetpb=getString(R.string.internetpb_en);
			ok=getString(R.string.ok_en);
			dataerror=getString(R.string.dataerror_en);
			goldaccount=getString(R.string.goldaccount_en);
			cancelled=getString(R.string.cancelled_en);
			alreadysubscribed=getString(R.string.alreadysubscribed_en);
			monthlytext=getString(R.string.gold_monthly_en);
			monthly2text=getString(R.string.gold_monthly2_en);
			monthly3text=getString(R.string.gold_monthly3_en);
			yearlytext=getString(R.string.gold_yearly_en);
			premiumtext=getString(R.string.premium_en);
			unlimitedtext=getString(R.string.unlimited_en);
			abonnemtext=getString(R.string.abonnem_en);
			onetimetext=getString(R.string.onetime_en);	
		}	
		
		// Runs after the language branch because goldaccount is assigned there.
		thetitle.setText(goldaccount);
		// Only warns the user. The processor is still constructed below, and the later listing
		// queries may return nothing.
		if (!BillingProcessor.isIabServiceAvailable(this)) {
			showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
		}

		// The handler callbacks below run after the processor's own setup. Listing, purchase and
		// history restore all report through them.
		bp = new BillingProcessor(this, LICENSE_KEY, MERCHANT_ID, new BillingProcessor.IBillingHandler() {
			
			// Reads orderId, purchaseToken and purchaseTime from the receipt JSON and sends them,
			// together with the callback's productId and the user ids, to setGold. If any of these
			// keys is missing, JSONException skips setGold and the dialog, and only a stack trace
			// is printed.
			@Override
			public void onProductPurchased(String productId, TransactionDetails details) {
				
				 String receipt = details.purchaseInfo.responseData;
			        try {
			        	
			            JSONObject purchaseInformation = new JSONObject(receipt);
			            purchaseInformation.getString("productId");
			            String orderId = purchaseInformation.getString("orderId");
			            String purchaseToken = purchaseInformation.getString("purchaseToken");
			            String purchaseTime = purchaseInformation.getString("purchaseTime");
			            // Replaces the UserFunctions held in the field with a fresh instance
			            // before reporting the purchase.
			            userFunctions = new UserFunctions();
						userFunctions.setGold(iduser, uid, orderId, purchaseToken, productId, purchaseTime);
			            
			            // These defaults are the premium labels, so a productId that matches no
			            // case below is shown as the premium one-time product.
			            String prem=premiumtext;
						String abnem=onetimetext;
						// Set before the dialog appears, so any later screen opened from this
						// activity receives "1".
						mIsPremium = "1";
			            
			            // Picks the title and the duration text. For example, "gold_yearly" gives
			            // yearlytext with abonnemtext, while "premium" gives premiumtext with
			            // onetimetext.
			            switch (productId) {
						case SKU_GOLD_MONTHLY:
							prem=monthlytext;
							abnem=abonnemtext;
							break;
						case SKU_PREMIUM:	
							prem=premiumtext;
							abnem=onetimetext;
							break;
						case SKU_GOLD_MONTHLY2:	
							prem=monthly2text;
							abnem=abonnemtext;
							break;
						case SKU_GOLD_MONTHLY3:
							prem=monthly3text;
							abnem=abonnemtext;
							break;	
						case SKU_GOLD_YEARLY:	
							prem=yearlytext;
							abnem=abonnemtext;
							break;
						}
			            
			            AlertDialog.Builder builder1 = new AlertDialog.Builder(Inapp.this);
					    builder1.setTitle(goldaccount);
				        // The message reads as title, then " - ", then duration, then the
				        // unlimited text in parentheses.
				        builder1.setMessage(prem+ " - " +abnem+ " (" +unlimitedtext+ ")");
				        builder1.setPositiveButton("Ok",
				                new DialogInterface.OnClickListener() {
				                    public void onClick(DialogInterface dialog, int id) {
				                    	// Opens the dashboard with mIsPremium "1" as an extra.
				                    	// This activity is not finished here, so it stays on the
				                    	// back stack.
				                    	Intent i = new Intent(getApplicationContext(), DashboardActivity.class);
				         			   i.putExtra("mIsPremium", "1");
				                        startActivity(i);
				                    }
				                });
				        
				       builder1.show();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				
				
			}
			
			// Codes 1 and 6 both show the cancelled toast. Every other code is ignored without any
			// message.
			@Override
			public void onBillingError(int errorCode, Throwable error) {
				switch (errorCode) {
				case 1:
		            showToast(cancelled);
					break;
				case 6:
					showToast(cancelled);
					break;
				default:
					break;
				}
				
			}
			
			// The listing queries need an initialized processor, so the task is started from this
			// callback and not from onCreate.
			@Override
			public void onBillingInitialized() {
				new listActivities().execute();
				readyToPurchase = true;
				
			}
			
			// Restoring purchase history triggers no action. Ownership is checked again by
			// listActivities instead.
			@Override
			public void onPurchaseHistoryRestored() {
				
			}
		});
		
	}
	
	/**
	 * Always uses the long duration. Must be called on the UI thread, as every caller here is.
	 */
	private void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_LONG).show();
	}

	 /**
	  * On API 13 and above it sets visibility before the fade so a fade-in can be seen, then
	  * animates alpha over the platform's short animation time. It sets visibility again when the
	  * animation ends, so a fade-out finishes as INVISIBLE. Older devices only toggle visibility.
	  */
	 private void showProgress( final boolean show ) {
		  if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2 ) {
		    int shortAnimTime = getResources().getInteger( android.R.integer.config_shortAnimTime );
		    progressBar1.setVisibility(show?View.VISIBLE:View.INVISIBLE);		    
		    progressBar1.animate().setDuration( shortAnimTime ).alpha(show?1:0).setListener( new AnimatorListenerAdapter() {
		      @Override
		      public void onAnimationEnd(Animator animation) {
		        progressBar1.setVisibility(show?View.VISIBLE:View.INVISIBLE);
		      }});
		  }
		  else {
		    progressBar1.setVisibility(show?View.VISIBLE:View.INVISIBLE);		    
		  }
		}

	/**
	 * doInBackground runs the billing queries off the UI thread and returns one map per product
	 * found. onPostExecute then binds the rows and the click listener on the UI thread. Each map
	 * uses the keys duration, offer, producttitle, productdescription, productprice, issubscribed
	 * and il.
	 */
	private class listActivities extends AsyncTask<String, Void, ArrayList<HashMap<String, String>> > {
		
		            @Override
		            protected ArrayList<HashMap<String, String>> doInBackground(String... Params){
		            	ArrayList<HashMap<String, String>> rerete = new ArrayList<HashMap<String, String>>();
		            	
		        		// For subscriptions
		        		for (int i = 0; i < SUBSCRIPTIONS_SKUS.length; i++) {
		        			// A null result means no listing came back for that id. That product
		        			// is skipped, so the list can be shorter than the number of SKUs, or
		        			// empty.
		        			SkuDetails Details = bp.getSubscriptionListingDetails (SUBSCRIPTIONS_SKUS[i]);
		        			
		        			if (Details != null) {
		        				String issubscribed;
		        				// issubscribed holds either the localized alreadysubscribed text
		        				// or the string "0", and "0" is the value the check below treats
		        				// as not owned.
		        				if ( bp.isSubscribed(SUBSCRIPTIONS_SKUS[i])) {	 
		        					issubscribed = alreadysubscribed;}
			        				else {
			        				issubscribed = "0"; 
		        				}
		        				
		        				// Any owned product switches the flag to "1". A product that is
		        				// not owned never resets it.
		        				if (!issubscribed.equals("0")){
			        				mIsPremium = "1"; 
		        				}
		        					       				
		        				HashMap<String, String> map = new HashMap<String, String>();
		        				// Swaps the raw id for its localized title. For example,
		        				// "gold_monthly3" becomes monthly3text, and an unknown id is shown
		        				// as it is.
		        				String prem = Details.productId;
		        				if (prem.equals("gold_monthly")) {
		        					prem = monthlytext;
		        				}
		        				else if (prem.equals("gold_monthly2")) {
		        					prem = monthly2text;
		        				}
		        				else if (prem.equals("gold_monthly3")) {
		        					prem = monthly3text;
		        				}
		        				else if (prem.equals("gold_yearly")) {
		        					prem = yearlytext;
		        				}
		        				
		        				map.put("duration", abonnemtext);
		        				// offer and il both carry the product id. The click handler later
		        				// reads the id back from the row's ilotr view to decide which
		        				// product to buy.
		        				map.put("offer", "" + Details.productId.toString()); 
		        				map.put("producttitle", prem);
		        				map.put("productdescription", unlimitedtext);	
		        
		        				map.put("productprice", "" + Details.priceText.toString());
		        				map.put("issubscribed", "" + issubscribed);
		        				map.put("il", "" + Details.productId);
		        				rerete.add(map);	
		        			}
		        		} 
		        		
		        		// For IN-APP purchase
		        		for (int i = 0; i < IN_APP_SKUS.length; i++) {
		        			SkuDetails Details = bp.getPurchaseListingDetails (IN_APP_SKUS[i]);
		        			
		        			if (Details != null) {
		        				String issubscribed;
		        				if ( bp.isPurchased(IN_APP_SKUS[i])) {	 
			        				issubscribed = alreadysubscribed; }
		        				else {
			        				issubscribed = "0"; 
		        				}
		        				
		        				if (!issubscribed.equals("0")){
			        				mIsPremium = "1"; 
		        				}
		        					       				
		        				HashMap<String, String> map = new HashMap<String, String>();
		        				map.put("duration", onetimetext);
		        				map.put("offer", "" + Details.productId.toString()); 
		        				map.put("producttitle", premiumtext);
		        				map.put("productdescription", unlimitedtext);	
		        
		        				map.put("productprice", "" + Details.priceText.toString());
		        				map.put("issubscribed", "" + issubscribed);
		        				map.put("il", "" + Details.productId);
		        				rerete.add(map);	
		        			}
		        		} 
		            	return rerete;

		    		}
		    		
		    		

					/**
					 * Runs on the UI thread before doInBackground, so the progress bar shows while
					 * the queries are running.
					 */
					protected void onPreExecute() {

						showProgress(true);
		            }
		            
		            /**
		             * Hides progress, stores the rows and binds a new adapter each time it runs.
		             * The click listener takes the product id from the tapped row's ilotr
		             * TextView. The context of the tapped view is cast to Activity for the billing
		             * call.
		             */
		            @Override
		            protected void onPostExecute(ArrayList<HashMap<String, String>> result){ 
		            	
		            	showProgress(false);
		            	thearray = result;
		            	
		            	showProgress(false);
		            	mAdapter = new InappAdapter(Inapp.this, thearray);
		        		list.setAdapter(mAdapter);
		        		
		        		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    	            @Override
		    	            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		    	            		
		    		            		String ilsk = ((TextView) view.findViewById(R.id.ilotr))
		    		            			.getText().toString();
		    	          // Only the premium id goes to purchase. Every other id, including one
		    	          // that is not listed in SUBSCRIPTIONS_SKUS, goes to subscribe.
		    	          if (ilsk.equals(SKU_PREMIUM)) {
		    	        	 bp.purchase((Activity) view.getContext(), ilsk); 
		    	          }
		    	          else {
		    	        	 bp.subscribe((Activity) view.getContext(), ilsk); 
		    	          }
		    	          
		    				}
		    	            
		    	        });	

		        		// Shown when the listing found an owned product, or when a purchase
		        		// already completed in this instance.
		        		if (mIsPremium.equals("1")) {
		        			AlertDialog.Builder builder1 = new AlertDialog.Builder(Inapp.this);
			        	    builder1.setTitle(goldaccount);
			                builder1.setMessage(alreadymember);
			                // The button has no action of its own, so tapping it only closes the
			                // dialog.
			                builder1.setNegativeButton("Ok",
			                        new DialogInterface.OnClickListener() {
			                            public void onClick(DialogInterface dialog, int id) {
			                            	
			                            }
			                        });
			                
			               builder1.show();	
		        		}
		            	
		    		}
		 
		   }
	
			
	    /**
	     * onResume, onPause and onStop only call super. Billing state is not refreshed when the
	     * activity comes back into view.
	     */
	    @Override
	    public void onResume() {
	    	super.onResume();
	    }

	    @Override
	    protected void onPause() {
	        super.onPause();
	    }
	    
	    protected void onStop() {
            super.onStop();
    }
	    
	 /**
	  * Releases the processor before super.onDestroy. The null check covers the case where the
	  * field was never assigned.
	  */
	 @Override
		protected void onDestroy() {
	        if (bp != null) 
	        	bp.release();
	        
		        super.onDestroy();
		    }
   
	 /**
	  * The processor handles results for its own purchase requests and returns false for any other
	  * result. Those other results go to the default handling.
	  */
	 @Override
		protected void onActivityResult (int requestCode, int resultCode, Intent requestData) {
			if (!bp.handleActivityResult(requestCode, resultCode, requestData)) {
				super.onActivityResult(requestCode, resultCode, requestData);
			}
		}

	    
	    /**
	     * Called from searchclicked with uid, username, iduser and a page number, and all four are
	     * passed on to getInfoForSearch with the language code. The loop stops early when er is 0
	     * or 100. Each response list must contain at least one map, and that map must have a
	     * numeric "er" value.
	     */
	    private class opensearch extends AsyncTask < String, Void, ArrayList<HashMap<String, String>> >{
	        
	        protected ArrayList<HashMap<String, String>>  doInBackground(String... arg) {

	        	synchronized(this){
	        
	        ArrayList<HashMap<String, String>> jsonb = null;
	        HashMap<String, String> userc = null;
	        
	        // retry up to aessayer times, one second apart
	        int i = 0;
	  	  while( i < userFunctions.aessayer ) {
			  	  
	        jsonb = userFunctions.getInfoForSearch(getlangue, arg[0], arg[1], arg[2], arg[3]);
	            
		        userc = jsonb.get(0);
		        // Integer.parseInt throws if er is missing or not a number. No error branch
		        // catches that here.
		        if ( Integer.parseInt( userc.get("er") ) == 0 || Integer.parseInt( userc.get("er") ) == 100 )
		        {		        	
		        		break;
		        } else {		        	
		            SystemClock.sleep(1000);
		            i++;
		        }
	  	  }
	        // When every attempt fails, the last failing response is returned and handled by
	        // onPostExecute. If aessayer is 0 or less, the loop never runs and null is returned.
	        return jsonb;
	        	}
	        
	   }
	        
	        protected void onPreExecute() {
	            progressBar1.setVisibility(View.VISIBLE);
	        }

	        /**
	         * Chooses the next step from er. 0 opens Searchlist, 100 shows dataerror, 500 shows
	         * exception, 50 shows serverpb and 3 shows emptyfolder. Any other value shows
	         * internetpb. Every branch hides the progress bar.
	         */
	        protected void onPostExecute(ArrayList<HashMap<String, String>> userc){
	        	HashMap<String, String> res = userc.get(0);
	           
	        	int erc = Integer.parseInt(res.get("er"));
	            // Check for all possible status
	            if (erc == 0){ 	 
				        String nbPage = userc.get(0).get("nbPage");  

		        	    Intent i = new Intent(getApplicationContext(), Searchlist.class);
		        	    i.putExtra("filtered", "0");
		        	    i.putExtra("username", username);
		        	    i.putExtra("iduser", iduser);
		        	    i.putExtra("uid", uid);
		        	    i.putExtra("getlangue", getlangue);		        	    	
			        	i.putExtra("nbPage", nbPage);
						// The whole list, including the first map that carries the status fields,
						// goes into the intent. This works because ArrayList and HashMap are
						// Serializable.
						i.putExtra("contactList", userc);
						
	        			// CLEAR_TOP reuses an existing Searchlist on the back stack if there is
	        			// one. The result is requested with code 0, and onActivityResult passes it
	        			// on to the default handling.
	        			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivityForResult(i, 0);
						progressBar1.setVisibility(View.INVISIBLE);
	            	
	            	} else if (erc == 100){ 	           
	                AlertDialog.Builder builder = new AlertDialog.Builder(Inapp.this);
	                builder.setIcon(R.drawable.next);
	                builder.setTitle("Error");
	                builder.setMessage(dataerror);
	                builder.setPositiveButton(ok,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                               	
	                            }
	                        });
	                builder.show();
	                progressBar1.setVisibility(View.INVISIBLE);
	            } else  if (erc == 500){ 	           
	                AlertDialog.Builder builder = new AlertDialog.Builder(Inapp.this);
	                builder.setIcon(R.drawable.next);
	                builder.setTitle("INTERNET");
	                builder.setMessage(exception);
	                builder.setPositiveButton(ok,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                               	
	                            }
	                        });
	                builder.show();
	                progressBar1.setVisibility(View.INVISIBLE);
	            } else if (erc == 50){	           
	                AlertDialog.Builder builder = new AlertDialog.Builder(Inapp.this);
	                builder.setIcon(R.drawable.next);
	                builder.setTitle("INTERNET");
	                builder.setMessage(serverpb);
	                builder.setPositiveButton(ok,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                               	
	                            }
	                        });
	                builder.show();
	                progressBar1.setVisibility(View.INVISIBLE);
	            } 		            	
	            else if (erc == 3){
	            	
	                AlertDialog.Builder builder = new AlertDialog.Builder(Inapp.this);
	                builder.setIcon(R.drawable.next);
	                builder.setTitle("EMPTY FOLDER");
	                builder.setMessage(emptyfolder);
	                builder.setPositiveButton(ok,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                               	
	                            }
	                        });
	                builder.show();
	                progressBar1.setVisibility(View.INVISIBLE);		            	
	            } 
	            else{

	                AlertDialog.Builder builder = new AlertDialog.Builder(Inapp.this);
	                builder.setIcon(R.drawable.next);
	                builder.setTitle("INTERNET");
	                builder.setMessage(internetpb);
	                builder.setPositiveButton(ok,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                               	
	                            }
	                        });
	                builder.show();	
	                progressBar1.setVisibility(View.INVISIBLE);		            	
	            }
	        }

	    }
	    
	    /**
	     * Called from inboxclicked with uid, username, iduser and a page number, which go directly
	     * to GetInbox without a language code. This loop stops on er 0 or 3 instead of 0 or 100,
	     * so an empty inbox shows its dialog on the first response, while er 100 is retried.
	     */
	    private class openinbox extends AsyncTask < String, Void, ArrayList<HashMap<String, String>> >{
	        
	        protected ArrayList<HashMap<String, String>>  doInBackground(String... arg) {

	        	synchronized(this){
	        
	        ArrayList<HashMap<String, String>> jsonb = null;
	        HashMap<String, String> userc = null;
	        
	        int i = 0;
	  	  while( i < userFunctions.aessayer ) {
			  	  
	        jsonb = userFunctions.GetInbox(arg[0], arg[1], arg[2], arg[3]);
	            
		        userc = jsonb.get(0);
		        if ( Integer.parseInt( userc.get("er") ) == 0 || Integer.parseInt( userc.get("er") ) == 3 )
		        {
		        		break;
		        } else {
		            SystemClock.sleep(1000);
		            i++;
		        }
	  	  }
	        return jsonb;
	        	}
	  	  }
	        
	        protected void onPreExecute() {
	            progressBar1.setVisibility(View.VISIBLE);
	        }

	        protected void onPostExecute(ArrayList<HashMap<String, String>> userc){
	        	HashMap<String, String> res = userc.get(0);

	        	int erc = Integer.parseInt(res.get("er"));
	            // Check for all possible status
	            if ( erc == 0 ){
	            	
			        String nbPage = userc.get(0).get("nbPage"); 
	        	    Intent i = new Intent(getApplicationContext(), Inboxlist.class);
	        	    // The "" + concatenation passes mIsPremium on as a string extra, so the
	        	    // receiving screen gets "0" or "1".
	        	    i.putExtra("mIsPremium", "" + mIsPremium);
	        	    i.putExtra("getlangue", getlangue);		        	    	
		        	i.putExtra("username", username);
		        	i.putExtra("iduser", iduser);
		        	i.putExtra("uid", uid);			  
		        	i.putExtra("nbPage", nbPage);
					i.putExtra("contactList", userc);
					
        			// Same launch pattern as the search results, with CLEAR_TOP and request code
        			// 0.
        			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(i, 0);
					progressBar1.setVisibility(View.INVISIBLE);
	            	
	                
	            } else if (erc == 100){
	                AlertDialog.Builder builder = new AlertDialog.Builder(Inapp.this);
	                builder.setIcon(R.drawable.next);
	                builder.setTitle("Error");
	                builder.setMessage(dataerror);
	                builder.setPositiveButton(ok,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                               	
	                            }
	                        });
	                builder.show();
	                progressBar1.setVisibility(View.INVISIBLE);
	            } 
	            else  if (erc == 500){
	            	
	                AlertDialog.Builder builder = new AlertDialog.Builder(Inapp.this);
	                builder.setIcon(R.drawable.next);
	                builder.setTitle("INTERNET");
	                builder.setMessage(exception);
	                builder.setPositiveButton(ok,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                               	
	                            }
	                        });
	                builder.show();
	                progressBar1.setVisibility(View.INVISIBLE);
	            } 
	            else  if (erc == 50){
	            	
	                AlertDialog.Builder builder = new AlertDialog.Builder(Inapp.this);
	                builder.setIcon(R.drawable.next);
	                builder.setTitle("INTERNET");
	                builder.setMessage(serverpb);
	                builder.setPositiveButton(ok,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                               	
	                            }
	                        });
	                builder.show();
	                progressBar1.setVisibility(View.INVISIBLE);
	            }         	
	            else if (erc == 3){
	            	
	                AlertDialog.Builder builder = new AlertDialog.Builder(Inapp.this);
	                builder.setIcon(R.drawable.next);
	                builder.setTitle("EMPTY FOLDER");
	                builder.setMessage(emptyfolder);
	                builder.setPositiveButton(ok,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                               	
	                            }
	                        });
	                builder.show();
	                progressBar1.setVisibility(View.INVISIBLE);		            	
	            } 
	            else{

	                AlertDialog.Builder builder = new AlertDialog.Builder(Inapp.this);
	                builder.setIcon(R.drawable.next);
	                builder.setTitle("INTERNET");
	                builder.setMessage(internetpb);
	                builder.setPositiveButton(ok,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                               	
	                            }
	                        });
	                builder.show();	
	                progressBar1.setVisibility(View.INVISIBLE);		            	
	            }
	        }

	    }
	    
	    /**
	     * doInBackground ignores its arguments and takes the language, uid and iduser from the
	     * fields instead. It stops only on er 0, so every other code, 100 included, is retried.
	     * With aessayer at 3, a request that keeps failing runs three times and sleeps three
	     * seconds in total before onPostExecute runs.
	     */
	    private class openmyprof extends AsyncTask < String, Void, ArrayList<HashMap<String, String>> >{
	        
	        protected ArrayList<HashMap<String, String>>  doInBackground(String... arg) {

	        	synchronized(this){
	        
	        ArrayList<HashMap<String, String>> jsonb = null;
	        HashMap<String, String> userc = null;
	        
	        int i = 0;
	  	  while( i < userFunctions.aessayer ) {
			  	  
	        jsonb = userFunctions.getInfoMyProfile(getlangue, uid, iduser);
	            
		        userc = jsonb.get(0);
		        if ( Integer.parseInt( userc.get("er") ) == 0 )
		        {
		        		break;
		        } else {
		            SystemClock.sleep(1000);
		            i++;
		        }
	  	  }
	        return jsonb;
	        	}
	        
	   }
	        
	        protected void onPreExecute() {
	        	progressBar1.setVisibility(View.VISIBLE);
	        	        }

	        /**
	         * On er 0 it copies the profile fields from the first map into extras for MyProfile. A
	         * key that is missing from the map becomes a null extra. MyProfile is started without
	         * flags and without asking for a result.
	         */
	        protected void onPostExecute(ArrayList<HashMap<String, String>> userc){
				
	        	HashMap<String, String> res = userc.get(0);
	            	        	
	            // Check for all possible status
	            if (Integer.parseInt(res.get("er")) == 0){
				        String photo = userc.get(0).get("photo"); 
				        String email = userc.get(0).get("email"); 
				        String job = userc.get(0).get("job"); 
				        String lookingfor = userc.get(0).get("lookingfor"); 
				        String actualrel = userc.get(0).get("actualrel"); 
				        String annonce = userc.get(0).get("annonce"); 
				        String annonce2 = userc.get(0).get("annonce2"); 
				        String registered = userc.get(0).get("registered");  
				        String yeux = userc.get(0).get("yeux");  
				        String cheuveux = userc.get(0).get("cheuveux"); 
				        String physique = userc.get(0).get("physique"); 
				        String demenage = userc.get(0).get("demenage"); 
				        String fumeur = userc.get(0).get("fumeur"); 
				        String aenfants = userc.get(0).get("aenfants"); 
				        String veuenfants = userc.get(0).get("veuenfants");  
				        String religion = userc.get(0).get("religion");
				        String country = userc.get(0).get("country");   				        
				        String age1 = userc.get(0).get("age1");
				        String rating = userc.get(0).get("rating"); 
				        String livingin = userc.get(0).get("livingin");
				        String livinginc = userc.get(0).get("livinginc");
	        	    Intent i = new Intent(getApplicationContext(), MyProfile.class);
	        	    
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
	        	    i.putExtra("annonce2", annonce2);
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
	        	    
	        	    startActivity(i);
	        	    progressBar1.setVisibility(View.INVISIBLE);
	            	
	                
	            } else if (Integer.parseInt(res.get("er")) == 100){
	            	AlertDialog.Builder builder = new AlertDialog.Builder(Inapp.this);
	                builder.setIcon(R.drawable.next);
	                builder.setTitle("Error");
	                builder.setMessage(dataerror);
	                builder.setPositiveButton(ok,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                               	
	                            }
	                        });
	                builder.setNegativeButton(cancel,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                                 // User cancelled the dialog
	                            	
	                            }
	                        });
	                AlertDialog alert = builder.create();
	                alert.show();
	                progressBar1.setVisibility(View.INVISIBLE);
	            } else  if (Integer.parseInt(res.get("er")) == 500){
	            	
	                AlertDialog.Builder builder = new AlertDialog.Builder(Inapp.this);
	                builder.setIcon(R.drawable.next);
	                builder.setTitle("INTERNET");
	                builder.setMessage(exception);
	                builder.setPositiveButton(ok,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                               	
	                            }
	                        });
	                builder.setNegativeButton(cancel,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                                 // User cancelled the dialog
	                            	
	                            }
	                        });
	                builder.show();
	                progressBar1.setVisibility(View.INVISIBLE);
	            } 
	            else  if (Integer.parseInt(res.get("er")) == 50){
	            	
	                AlertDialog.Builder builder = new AlertDialog.Builder(Inapp.this);
	                builder.setIcon(R.drawable.next);
	                builder.setTitle("INTERNET");
	                builder.setMessage(serverpb);
	                builder.setPositiveButton(ok,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                               	
	                            }
	                        });
	                builder.setNegativeButton(cancel,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                                 // User cancelled the dialog
	                            	
	                            }
	                        });
	                builder.show();
	                progressBar1.setVisibility(View.INVISIBLE);
	            }         	
	           
	            else{

	                AlertDialog.Builder builder = new AlertDialog.Builder(Inapp.this);
	                builder.setIcon(R.drawable.next);
	                builder.setTitle("INTERNET");
	                builder.setMessage(internetpb);
	                builder.setPositiveButton(ok,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                               	
	                            }
	                        });
	                builder.setNegativeButton(cancel,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                                 // User cancelled the dialog
	                            	
	                            }
	                        });
	                builder.show();	
	                progressBar1.setVisibility(View.INVISIBLE);
	            }
	        }

	    }
	    
	    
	    
	    /**
	     * The three arguments are passed after the language, uid and iduser to getInfoProfile.
	     * Like the search task, it stops retrying on er 0 or 100.
	     */
	    private class openprofile extends AsyncTask < String, Void, ArrayList<HashMap<String, String>> >{
	        
	        protected ArrayList<HashMap<String, String>>  doInBackground(String... arg) {

	        	synchronized(this){
	        
	        ArrayList<HashMap<String, String>> jsonb = null;
	        HashMap<String, String> userc = null;
	        
	        int i = 0;
	  	  while( i < userFunctions.aessayer ) {
			  	  
	        jsonb = userFunctions.getInfoProfile(getlangue, uid, iduser, arg[0], arg[1], arg[2]);
	            
		        userc = jsonb.get(0);
		        if ( Integer.parseInt( userc.get("er") ) == 0 || Integer.parseInt( userc.get("er") ) == 100 )
		        {
		        		break;
		        } else {
		            SystemClock.sleep(1000);
		            i++;
		        }
	  	  }
	        return jsonb;
	        	}
	        
	   }
	        
	        protected void onPreExecute() {
	            progressBar1.setVisibility(View.VISIBLE);
	        }

	        /**
	         * On er 0 it opens Profile with the returned fields, lastseen included, plus the ilotr
	         * and ulotr values sent back by the server.
	         */
	        protected void onPostExecute(ArrayList<HashMap<String, String>> userc){
				
	        	HashMap<String, String> res = userc.get(0);
	            	        	
	            // Check for all possible status
	            if (Integer.parseInt(res.get("er")) == 0){
				        String ilotr = userc.get(0).get("ilotr"); 
				        String ulotr = userc.get(0).get("ulotr"); 
				        String photo = userc.get(0).get("photo"); 
				        String job = userc.get(0).get("job");
				        String lookingfor = userc.get(0).get("lookingfor"); 
				        String actualrel = userc.get(0).get("actualrel");
				        String annonce = userc.get(0).get("annonce"); 
				        String annonce2 = userc.get(0).get("annonce2");
				        String registered = userc.get(0).get("registered");  
				        String yeux = userc.get(0).get("yeux");  
				        String cheuveux = userc.get(0).get("cheuveux"); 
				        String physique = userc.get(0).get("physique"); 
				        String demenage = userc.get(0).get("demenage"); 
				        String fumeur = userc.get(0).get("fumeur"); 
				        String aenfants = userc.get(0).get("aenfants"); 
				        String veuenfants = userc.get(0).get("veuenfants");  
				        String religion = userc.get(0).get("religion"); 
				        String country = userc.get(0).get("country");        				        
				        String age1 = userc.get(0).get("age1");
				        String rating = userc.get(0).get("rating"); 
				        String lastseen = userc.get(0).get("lastseen");
	        	    Intent i = new Intent(getApplicationContext(), Profile.class);
	        	    
	        	    i.putExtra("getlangue", getlangue);
	        	    i.putExtra("username", username);
	        	    i.putExtra("iduser", iduser);
	        	    i.putExtra("uid", uid);
	        	    i.putExtra("ilotr", ilotr);
	        	    i.putExtra("ulotr", ulotr);
	        	    i.putExtra("photo", photo);
	        	    i.putExtra("job", job);
	        	    i.putExtra("lookingfor", lookingfor);
	        	    i.putExtra("actualrel", actualrel);
	        	    i.putExtra("annonce", annonce);
	        	    i.putExtra("annonce2", annonce2);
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
	        	    i.putExtra("lastseen", lastseen);
	        	    
	        	    startActivity(i);
	        	    progressBar1.setVisibility(View.INVISIBLE);
	            	
	                
	            } else if (Integer.parseInt(res.get("er")) == 600){
	            	AlertDialog.Builder builder = new AlertDialog.Builder(Inapp.this);
	                builder.setIcon(R.drawable.next);
	                builder.setTitle("INTERNET");
	                builder.setMessage(internetpb);
	                builder.setPositiveButton(ok,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                               	
	                            }
	                        });
	                builder.show();
	                progressBar1.setVisibility(View.INVISIBLE);
	            }
	            else {
	            	AlertDialog.Builder builder = new AlertDialog.Builder(Inapp.this);
	                builder.setIcon(R.drawable.next);
	                builder.setTitle("PROBLEM");
	                builder.setMessage("a problem occured, try again!");
	                builder.setPositiveButton(ok,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int id) {
	                               	
	                            }
	                        });
	                builder.show();
	                progressBar1.setVisibility(View.INVISIBLE);
	            }
	        }

	    }
	 

		private void updateTextViews() {

		}
		
		/**
		 * The public void method(View) form lets a layout's onClick attribute call it. The
		 * arguments passed to execute are not read by openmyprof.
		 */
		public void profileclicked(View view) {
	        progressBar1.setVisibility(View.VISIBLE);	
			new openmyprof().execute(iduser, username);
		}	

		/**
		 * Always asks for the first page of search results, passed as the string "1".
		 */
		public void searchclicked(View view) {
	        progressBar1.setVisibility(View.VISIBLE);	
			new opensearch().execute(uid, username, iduser, "1");
		}
		
		/**
		 * Shows the progress bar and then opens Chat directly. No task runs here, so nothing in
		 * this path hides the bar again.
		 */
		public void chatclicked(View view) {
	        progressBar1.setVisibility(View.VISIBLE);	
	        openchat();
		}
		
		/**
		 * execute calls onPreExecute on this thread before it returns, so the bar is already
		 * visible when the line below sets it again.
		 */
		public void inboxclicked(View view) {
			new openinbox().execute(uid, username, iduser, "1");
	        progressBar1.setVisibility(View.VISIBLE);	
		}
		
		/**
		 * Ends this screen and returns to whatever activity is below it on the back stack.
		 */
		public void goback(View view) {
			finish();
		}
		
		/**
		 * Finishing after starting the dashboard removes this screen from the back stack, so Back
		 * from the dashboard does not return here.
		 */
		public void gohome(View view) {
			Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
			startActivity(intent);
			finish();
		}
		
		/**
		 * Passes the premium flag, language and user ids to Chat. CLEAR_TOP reuses an existing
		 * Chat on the back stack, and the result, with request code 0, goes through
		 * onActivityResult.
		 */
		public void openchat() {
			Intent i = new Intent(getApplicationContext(), Chat.class);
    	    i.putExtra("mIsPremium", "" + mIsPremium);
    	    i.putExtra("getlangue", getlangue);		        	    	
        	i.putExtra("username", username);
        	i.putExtra("iduser", iduser);
        	i.putExtra("uid", uid);	
			
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(i, 0);
		}

}
