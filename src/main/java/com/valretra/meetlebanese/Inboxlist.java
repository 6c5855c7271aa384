/*
 * Shows the user's inbox as a paged list. From it the user can open a conversation, swipe a row to
 * delete it, or move to the profile, search and chat screens. onCreate reads the user and language
 * from the launching intent, picks localized strings, and wires the paging buttons and a banner
 * ad. onResume then starts openinbox, which fetches the current page through
 * UserFunctions.GetInbox, records the page count and builds the list with a SwipeDetector. Paging
 * runs nextpage, a row tap runs openprivate, and a confirmed delete runs DelConver and then
 * openinbox again. Every background task repeats its server call with one-second pauses until a
 * stopping error code appears, and the tasks share page, nbPage, actualpos and thearray with the
 * click handlers.
 */
package com.valretra.meetlebanese;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.HashMap;

import library.UserFunctions;

public class Inboxlist extends ListActivity {
	private String username;
	/**
	 * uid, iduser, getlangue and lblName are static, so all instances of this activity share them,
	 * and the most recent onCreate overwrites them. The background tasks read these fields
	 * directly instead of taking them as arguments.
	 */
	private static String uid;
	private static String iduser;
	private static String getlangue;
	private static TextView lblName;
	/**
	 * Holds the last result of openinbox whose error code was 0. DelConver indexes it with
	 * actualpos, the row position recorded by the most recent item click.
	 */
	private ArrayList<HashMap<String, String>> thearray;
	InboxAdapter adapter;
	UserFunctions userFunctions;
	ListView list;
	ImageButton wallicon;
	ImageButton imageButton;
	ImageButton cameraicon;
	ImageButton imageButton2;
	ProgressBar progressBar1;
	RelativeLayout layoutload;
	ImageButton profileicon;
	ImageView internet;
	ImageButton previous;
	ImageButton next;
	String pleasewaitt;
	String pleasewaitc;
	String emptymess;
	/**
	 * Created as an empty list in onCreate. openinbox compares each fetched result against it
	 * before updating the screen.
	 */
	ArrayList<HashMap<String, String>> menuItems;
	String cancel;
	String yes;
	String ok;
	String exception;
	String internetpb;
	String serverpb;
	String dataerror;
	RelativeLayout adsrel;
	String firstpage;
	String lastpage;
	String no;
	String deleteit;
	String deletethisconv;
	/**
	 * Page count taken from the "nbPage" entry of an openinbox result. nextpage does not refresh
	 * it; it reuses the stored value for the label, and the next button compares page against it.
	 */
	private int nbPage;
	/**
	 * One-based page number sent to GetInbox as text. The field starts at 0 and onCreate raises it
	 * to 1.
	 */
	private int page;
	int mIsPremium0 = 0;
	/**
	 * Static, and overwritten by every item click in either list handler before the swipe state is
	 * checked.
	 */
	static int actualpos;
	private AdView mAdView1;

	public void onBackPressed() {
		super.onBackPressed();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inboxlist);
		// The intent must carry "getlangue": the language branches below call equals on it, so a
		// missing extra throws a NullPointerException here.
		final Intent data = getIntent();
		username = data.getStringExtra("username");
		iduser = data.getStringExtra("iduser");
		uid = data.getStringExtra("uid");
		getlangue = data.getStringExtra("getlangue");
		setTitle("Inbox");

		userFunctions = new UserFunctions();
		lblName = findViewById(R.id.pgnb);
		progressBar1 = findViewById(R.id.progressBar1);
		// The progress bar and the loading overlay stay hidden until a background task's
		// onPreExecute shows them.
		progressBar1.setVisibility(View.INVISIBLE);
		layoutload = findViewById(R.id.layoutload);
		layoutload.setVisibility(View.INVISIBLE);
		// Chooses one resource set per language code. fr, ar, it, es and de each assign the same
		// fifteen strings, and any other code falls through to the English set, so every string
		// field is filled before the tasks use it.
		if (getlangue.equals("fr")) {
			cancel = getString(R.string.cancel_fr);
			yes = getString(R.string.yes_fr);
			exception = getString(R.string.exception_fr);
			internetpb = getString(R.string.internetpb_fr);
			ok = getString(R.string.ok_fr);
			dataerror = getString(R.string.dataerror_fr);
			firstpage = getString(R.string.firstpage_fr);
			lastpage = getString(R.string.lastpage_fr);
			serverpb = getString(R.string.serverpb_fr);
			pleasewaitc = getString(R.string.pleasewait_content_fr);
			pleasewaitt = getString(R.string.pleasewait_title_fr);
			no = getString(R.string.no_fr);
			emptymess = getString(R.string.emptymess_fr);
			deletethisconv = getString(R.string.deletethisconv_fr);
			deleteit = getString(R.string.deletemsg_fr);

		} else if (getlangue.equals("ar")) {
			cancel = getString(R.string.cancel_ar);
			yes = getString(R.string.yes_ar);
			exception = getString(R.string.exception_ar);
			internetpb = getString(R.string.internetpb_ar);
			ok = getString(R.string.ok_ar);
			dataerror = getString(R.string.dataerror_ar);
			firstpage = getString(R.string.firstpage_ar);
			lastpage = getString(R.string.lastpage_ar);
			serverpb = getString(R.string.serverpb_ar);
			pleasewaitc = getString(R.string.pleasewait_content_ar);
			pleasewaitt = getString(R.string.pleasewait_title_ar);
			no = getString(R.string.no_ar);
			emptymess = getString(R.string.emptymess_ar);
			deletethisconv = getString(R.string.deletethisconv_ar);
			deleteit = getString(R.string.deletemsg_ar);

		} else if (getlangue.equals("it")) {
			cancel = getString(R.string.cancel_it);
			yes = getString(R.string.yes_it);
			exception = getString(R.string.exception_it);
			internetpb = getString(R.string.internetpb_it);
			ok = getString(R.string.ok_it);
			dataerror = getString(R.string.dataerror_it);
			firstpage = getString(R.string.firstpage_it);
			lastpage = getString(R.string.lastpage_it);
			serverpb = getString(R.string.serverpb_it);
			pleasewaitc = getString(R.string.pleasewait_content_it);
			pleasewaitt = getString(R.string.pleasewait_title_it);
			no = getString(R.string.no_it);
			emptymess = getString(R.string.emptymess_it);
			deletethisconv = getString(R.string.deletethisconv_it);
			deleteit = getString(R.string.deletemsg_it);

		} else if (getlangue.equals("es")) {
			cancel = getString(R.string.cancel_es);
			yes = getString(R.string.yes_es);
			exception = getString(R.string.exception_es);
			internetpb = getString(R.string.internetpb_es);
			ok = getString(R.string.ok_es);
			dataerror = getString(R.string.dataerror_es);
			firstpage = getString(R.string.firstpage_es);
			lastpage = getString(R.string.lastpage_es);
			serverpb = getString(R.string.serverpb_es);
			pleasewaitc = getString(R.string.pleasewait_content_es);
			pleasewaitt = getString(R.string.pleasewait_title_es);
			no = getString(R.string.no_es);
			emptymess = getString(R.string.emptymess_es);
			deletethisconv = getString(R.string.deletethisconv_es);
			deleteit = getString(R.string.deletemsg_es);

		} else if (getlangue.equals("de")) {
			cancel = getString(R.string.cancel_de);
			yes = getString(R.string.yes_de);
			exception = getString(R.string.exception_de);
			internetpb = getString(R.string.internetpb_de);
			ok = getString(R.string.ok_de);
			dataerror = getString(R.string.dataerror_de);
			firstpage = getString(R.string.firstpage_de);
			lastpage = getString(R.string.lastpage_de);
			serverpb = getString(R.string.serverpb_de);
			pleasewaitc = getString(R.string.pleasewait_content_de);
			pleasewaitt = getString(R.string.pleasewait_title_de);
			no = getString(R.string.no_de);
			emptymess = getString(R.string.emptymess_de);
			deletethisconv = getString(R.string.deletethisconv_de);
			deleteit = getString(R.string.deletemsg_de);
		}

		else {
			cancel = getString(R.string.cancel_en);
			yes = getString(R.string.yes_en);
			exception = getString(R.string.exception_en);
			internetpb = getString(R.string.internetpb_en);
			ok = getString(R.string.ok_en);
			dataerror = getString(R.string.dataerror_en);
			firstpage = getString(R.string.firstpage_en);
			lastpage = getString(R.string.lastpage_en);
			serverpb = getString(R.string.serverpb_en);
			pleasewaitc = getString(R.string.pleasewait_content_en);
			pleasewaitt = getString(R.string.pleasewait_title_en);
			no = getString(R.string.no_en);
			emptymess = getString(R.string.emptymess_en);
			deletethisconv = getString(R.string.deletethisconv_en);
			deleteit = getString(R.string.deletemsg_en);
		}
		// page is only 0 on the first creation of this instance, because the int field defaults to
		// 0. This makes the first GetInbox request ask for page 1.
		if (page == 0) {
			page = 1;
		}

		next = findViewById(R.id.next);
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Moves forward only while page is below the count from the last openinbox. For
				// example, with nbPage 3, page goes 1 to 2 to 3, and a further tap shows the
				// lastpage alert instead of fetching.
				if (page < nbPage) {
					page++;
					new nextpage().execute();
				} else {

					AlertDialog.Builder popdialog = new AlertDialog.Builder(
							Inboxlist.this);
					popdialog.setIcon(R.drawable.next);
					popdialog.setTitle("Last page");
					popdialog.setMessage(lastpage);
					popdialog.setNegativeButton(ok,
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int id) {

								}
							});

					/* Create Pop Up */
					AlertDialog alert2 = popdialog.create();
					alert2.show();
				}

			}
		});

		wallicon = findViewById(R.id.wallicon);
		imageButton = findViewById(R.id.imageButton);
		cameraicon = findViewById(R.id.cameraicon);
		imageButton2 = findViewById(R.id.imageButton2);
		profileicon = findViewById(R.id.profileicon);

		previous = findViewById(R.id.previous);
		previous.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// page - 2 >= 0 means page is at least 2, so page never drops below 1. From page 2
				// it fetches page 1; on page 1 a tap does nothing and shows no alert.
				if (page - 2 >= 0) {
					page--;
					new nextpage().execute();
				}

			}
		});

		// Stays empty. openinbox's equality test against it is passed by any fetched result that
		// contains at least one entry.
		menuItems = new ArrayList<HashMap<String, String>>();
		
		// Ads
		adsrel = findViewById(R.id.adsrel);
		AdView adView ;
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getString(R.string.adsBannerId));
	   
		AdRequest adRequest1;
		// The banner in the layout is looked up by R.id.adView and given a plain ad request; the
		// listener below reacts to its outcome.
		mAdView1 = findViewById(R.id.adView);
			// Start loading the ad.
		adRequest1 = new AdRequest.Builder()
				.build();
		mAdView1.loadAd(adRequest1);
		
		
		mAdView1.setAdListener(new AdListener() {
		 @Override
		 public void onAdClosed() {
			// When the ad closes, the ad container is collapsed to a height of 5 pixels while
			// keeping its current measured width.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adsrel.getLayoutParams();
			params.height = 5;
			params.width = adsrel.getWidth();
			adsrel.setLayoutParams(params); 
		 }
		 @Override
		    public void onAdLoaded() {
		    }
		    @Override
		    public void onAdFailedToLoad(LoadAdError error) {
				// A failed load collapses the container the same way as a closed ad, so an empty
				// ad slot does not keep its full height.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adsrel.getLayoutParams();
				params.height = 5;
				params.width = adsrel.getWidth();
				adsrel.setLayoutParams(params); 
		    }
		    @Override
		    public void onAdOpened() {
		        // Code to be executed when an ad opens an overlay that
		        // covers the screen.
		    }
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		// Uses the menu resource that matches the language code, with English for any code not
		// listed.
		if (getlangue.equals("fr")) {
			inflater.inflate(R.menu.mainback_fr, menu);
		} else if (getlangue.equals("ar")) {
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
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		// Home opens DashboardActivity with "itemsel" set to "100" and finishes this screen, so
		// back does not return to the inbox.
		case R.id.action_home:
			Intent myIntent = new Intent(getApplicationContext(),
					DashboardActivity.class);
			myIntent.putExtra("itemsel", "100");
			startActivity(myIntent);
			finish();

			return true;

		// The menu's previous item behaves exactly like the hardware back button.
		case R.id.action_previous:
			onBackPressed();

			return true;

		default:

			return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * The sleep runs on a new thread and the method returns at once, so the calling thread is
	 * never delayed by it.
	 */
	public void sleepnow(final int delay) {
		new Thread() {
			public void run() {
				try {
					sleep(delay);
				} catch (Exception e) {
				}
			}
		}.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and again each time the activity returns to the foreground, so the
		// current page is refetched, for example after returning from a conversation.
		new openinbox().execute();
	}

	/**
	 * Takes a View so it can be bound as a layout onClick handler. The progress bar is hidden
	 * again by openmyprof.onPostExecute on both outcomes.
	 */
	public void profileclicked(View view) {
		progressBar1.setVisibility(View.VISIBLE);
		new openmyprof().execute(iduser,username);

	}

	public void searchclicked(View view) {
		progressBar1.setVisibility(View.VISIBLE);
		// The four values reach getInfoForSearch in this order, with the literal "1" as the last
		// argument.
		new opensearch().execute(uid, username, iduser, "1");

	}

	public void chatclicked(View view) {
		progressBar1.setVisibility(View.VISIBLE);
		openchat();

	}

	/**
	 * Reloads the page currently held in page; it does not reset to page 1.
	 */
	public void inboxclicked(View view) {

		new openinbox().execute();

	}

	public void goback(View view) {

		this.finish();
	}

	public void gohome(View view) {

		Intent myIntent = new Intent(getApplicationContext(),
				DashboardActivity.class);
		startActivity(myIntent);
		finish();
	}

	public void openchat() {

		// The premium flag is sent as text, so the field value 0 becomes "0".
		// FLAG_ACTIVITY_CLEAR_TOP reuses an existing Chat activity in the task and clears the
		// activities above it.
		Intent chat = new Intent(getApplicationContext(), Chat.class);
		chat.putExtra("mIsPremium", mIsPremium0 + "");
		chat.putExtra("getlangue", getlangue);
		chat.putExtra("username", username);
		chat.putExtra("iduser", iduser);
		chat.putExtra("uid", uid);
		chat.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(chat, 0);

	}

	/**
	 * Fetches the user's own profile in the background and opens MyProfile with every field from
	 * the first result entry as an intent extra. On failure it shows an alert instead.
	 */
	private class openmyprof extends
			AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);

		}

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(
				final String... stringvalue) {
			ArrayList<HashMap<String, String>> contactList = null;
			// Setting i to aessayer ends the loop after the current pass. At most aessayer calls
			// are made, and if none returns er 0 the last failing result is passed to
			// onPostExecute.
			for (int i = 0; i < userFunctions.aessayer; i++) {
				// The lock is the task object itself, which is new for every execute, so it does
				// not order calls between separate tasks.
				synchronized (this) {
					contactList = userFunctions.getInfoMyProfile(getlangue,
							uid, iduser);
					String er = contactList.get(0).get("er");

					if (Integer.parseInt(er) == 0) {
						i = userFunctions.aessayer;
					} else {
						SystemClock.sleep(1000);
					}

				}

			}

			return contactList;

		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> feed) {

			// Only the first entry of the result is read; its "er" value decides between opening
			// the profile and showing an alert.
			HashMap<String, String> post = feed.get(0);
			String er = post.get("er");
			if (Integer.parseInt(er) == 0) {
				String photo = post.get("photo");
				String email = post.get("email");
				String job = post.get("job");
				String lookingfor = post.get("lookingfor");
				String actualrel = post.get("actualrel");
				String annonce = post.get("annonce");
				String registered = post.get("registered");
				String yeux = post.get("yeux");
				String cheuveux = post.get("cheuveux");
				String physique = post.get("physique");
				String demenage = post.get("demenage");
				String fumeur = post.get("fumeur");
				String aenfants = post.get("aenfants");
				String veuenfants = post.get("veuenfants");
				String religion = post.get("religion");
				String country = post.get("country");
				String age1 = post.get("age1");
				String rating = post.get("rating");
				String livingin = post.get("livingin");
				String livinginc = post.get("livinginc");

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

			} else {

				AlertDialog.Builder popdialog = new AlertDialog.Builder(
						Inboxlist.this);
				popdialog.setIcon(R.drawable.next);
				// The codes map as follows: 100 shows dataerror, 500 shows exception, 50 shows
				// serverpb, and any other non-zero code shows internetpb.
				if (Integer.parseInt(er) == 100) {
					// error when sending data
					popdialog.setTitle("Error");
					popdialog.setMessage(dataerror);

				} else if (Integer.parseInt(er) == 500) {
					// exception server
					popdialog.setTitle("INTERNET");
					popdialog.setMessage(exception);
				} else if (Integer.parseInt(er) == 50) {
					// in case of server exception
					popdialog.setTitle("INTERNET");
					popdialog.setMessage(serverpb);
				}

				else
				// internet exception
				{
					popdialog.setTitle("INTERNET");
					popdialog.setMessage(internetpb);
				}
				popdialog.setPositiveButton(ok,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int id) {

							}
						});
				popdialog.setNegativeButton(cancel,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int id) {

							}
						});

				/* Create Pop Up */
				AlertDialog alert2 = popdialog.create();
				alert2.show();
				progressBar1.setVisibility(View.INVISIBLE);
			}

		}

	}

	/**
	 * Runs a search with the arguments given to execute and opens Searchlist with the full result
	 * list. On a failure code it shows an alert.
	 */
	private class opensearch extends
			AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(
				final String... stringvalue) {
			ArrayList<HashMap<String, String>> contactList = null;
			for (int i = 0; i < userFunctions.aessayer; i++) {
				synchronized (this) {
					contactList = userFunctions.getInfoForSearch(getlangue,
							stringvalue[0], stringvalue[1], stringvalue[2],
							stringvalue[3]);
					HashMap<String, String> post = contactList.get(0);
					// Retrying stops on er 0 or 100, so a code 100 result goes straight to the
					// dataerror alert without more attempts. Any other code is retried up to
					// aessayer times.
					if (Integer.parseInt(post.get("er")) == 0
							|| Integer.parseInt(post.get("er")) == 100) {
						i = userFunctions.aessayer;
					} else {
						SystemClock.sleep(1000);
					}

				}

			}

			return contactList;

		}

		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> feed) {
			HashMap<String, String> post = feed.get(0);
			String er = post.get("er");
			if (Integer.parseInt(er) == 0) {
				// This local nbPage is the search result's page count. It shadows the inbox field
				// of the same name and does not change it.
				String nbPage=post.get("nbPage");
				Intent openList = new Intent(getApplicationContext(),
						Searchlist.class);
				openList.putExtra("filtered", "0");

				openList.putExtra("username", username);
				openList.putExtra("iduser", iduser);
				openList.putExtra("uid", uid);

				openList.putExtra("getlangue", getlangue);
				openList.putExtra("nbPage", nbPage);
				// The whole result list travels as a serializable extra; ArrayList and HashMap are
				// both Serializable.
				openList.putExtra("contactList", feed);
				openList.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(openList, 0);
				progressBar1.setVisibility(View.INVISIBLE);

			} else {

				AlertDialog.Builder popdialog = new AlertDialog.Builder(
						Inboxlist.this);
				popdialog.setIcon(R.drawable.next);
				if (Integer.parseInt(er) == 100) {
					// error when sending data
					popdialog.setTitle("Error");
					popdialog.setMessage(dataerror);

				} else if (Integer.parseInt(er) == 500) {
					// exception server
					popdialog.setTitle("INTERNET");
					popdialog.setMessage(exception);
				}else if (Integer.parseInt(er) == 50) {
					// in case of server exception
					popdialog.setTitle("INTERNET");
					popdialog.setMessage(serverpb);
				}

				else if(Integer.parseInt(er) == 3) {
					popdialog.setTitle("EMPTY FOLDER");
					popdialog.setMessage("EMPTY FOLDER");
				}
				
				else
				// internet exception
				{
					popdialog.setTitle("INTERNET");
					popdialog.setMessage(internetpb);
				}
				popdialog.setPositiveButton(ok,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int id) {

							}
						});

				/* Create Pop Up */
				AlertDialog alert2 = popdialog.create();
				alert2.show();
				progressBar1.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Refetches the inbox for the current value of page after a paging tap. Unlike the other
	 * tasks, it tries a fixed 50 times and stops only on er 0.
	 */
	private class nextpage extends
			AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(
				final String... stringvalue) {
			ArrayList<HashMap<String, String>> contactList = null;
			for (int i = 0; i < 50; i++) {
				synchronized (this) {
					contactList = userFunctions.GetInbox(uid,
							username, iduser, page + "");
					HashMap<String, String> post = contactList.get(0);
					if (Integer.parseInt(post.get("er")) == 0) {
						i = 50;
					} else {
						SystemClock.sleep(1000);
					}

				}

			}

			return contactList;

		}

		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> feed) {
			HashMap<String, String> post = feed.get(0);
			String er = post.get("er");
			// While the screen is open, 600 starts a fresh task for the same page. An AsyncTask
			// instance can only execute once.
			if (Integer.parseInt(er) == 600) {
				if (!isFinishing()) {
					new nextpage().execute();
				}

			} else if (Integer.parseInt(er) != 0) {
				// Any non-zero code other than 600 shows one fixed English message, with no
				// mapping to the localized strings.
				AlertDialog.Builder popupError = new AlertDialog.Builder(
						Inboxlist.this);
				popupError.setTitle("ERROR");
				popupError.setMessage("An error occured while retreiving data");
				popupError.setIcon(R.drawable.globe);
				
				popupError.setPositiveButton("I will try later",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						});
				popupError.show();

			} else {
				// Keeps the nbPage from the last openinbox, so the label shows, for example, "3/5"
				// after moving from page 2 to 3 of 5.
				internet = findViewById(R.id.internet);

				lblName.setText(page + "/" + nbPage);

				// A new adapter and a new SwipeDetector replace the old ones for every page. This
				// relies on list having been set by openinbox.
				adapter = new InboxAdapter(Inboxlist.this, feed);
				list.setAdapter(adapter);
				SwipeDetector swipeDetector = new SwipeDetector(list, adapter);
				list.setOnTouchListener(swipeDetector);

				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent,
							View itemclick1, int position, long id) {
						// Records the tapped row first, because the delete path and DelConver both
						// read actualpos.
						actualpos = position;

						// A swipe state of 1 or 2 from SwipeDetector turns the tap into swipe
						// handling. State 2 on the same row that was swiped arms the row's delete
						// control. Every other swipe case resets the state to 0 and ignores the
						// tap.
						if (swipeDetector.GetswipeID() == 1
								|| swipeDetector.GetswipeID() == 2) {
							if (swipeDetector.GetswipeID() == 2) {
								if (swipeDetector.GetPosition() == actualpos) {
									// The delete control is looked up inside the tapped row. Rows
									// without it are left alone and keep the swipe state
									// unchanged.
									final RelativeLayout supprimer = itemclick1
											.findViewById(R.id.supprimer);
									if (supprimer != null) {
										supprimer
												.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(
															final View v1) {

														// Index 0 of the choice list is yes and index 1 is
														// no. The confirm handler below tests which against
														// these indices.
														final CharSequence[] choices = {
																yes, no };
														AlertDialog.Builder builder = new AlertDialog.Builder(
																Inboxlist.this);
														builder.setTitle(deletethisconv)
														.setNegativeButton(
																cancel,
																new DialogInterface.OnClickListener() {
																	public void onClick(
																			DialogInterface dialog,
																			int which) {

																		View v = swipeDetector
																				.GetView();
																		RelativeLayout layout = v
																				.findViewById(R.id.globallaytout);
																		Animation animation = AnimationUtils
																				.loadAnimation(
																						v.getContext(),
																						R.anim.rowright);
																		layout.startAnimation(animation);
																		animation
																				.setAnimationListener(new Animation.AnimationListener() {
																					public void onAnimationEnd(
																							Animation animation) {

																					}

																					public void onAnimationRepeat(
																							Animation animation) {
																					}

																					public void onAnimationStart(
																							Animation animation) {

																						supprimer
																								.setVisibility(View.GONE);
																					}
																				});
																	}
																})
														.setSingleChoiceItems(
																choices,
																-1,
																new DialogInterface.OnClickListener() {
																	public void onClick(
																			DialogInterface dialog,
																			int which) {
																		// Yes reads the conversation id from the ilotr2 text
																		// view inside the delete control's own subtree and
																		// starts DelConver with it. No slides the row back
																		// and resets the swipe state to 0 when the animation
																		// ends.
																		if (which == 0) {
																			String idchat;
																			idchat = ((TextView) v1
																					.findViewById(R.id.ilotr2))
																					.getText()
																					.toString();
																			new DelConver()
																					.execute(idchat);
																		} else {

																			View v = swipeDetector
																					.GetView();
																			RelativeLayout layout = v
																					.findViewById(R.id.globallaytout);
																			Animation animation = AnimationUtils
																					.loadAnimation(
																							v.getContext(),
																							R.anim.rowright);
																			layout.startAnimation(animation);
																			animation
																					.setAnimationListener(new Animation.AnimationListener() {
																						public void onAnimationEnd(
																								Animation animation) {

																							swipeDetector
																									.SetswipeID(0);

																						}

																						public void onAnimationRepeat(
																								Animation animation) {
																						}

																						public void onAnimationStart(
																								Animation animation) {

																							supprimer
																									.setVisibility(View.GONE);
																						}
																					});
																		}
																		// Either choice closes the dialog straight away, so
																		// a selection acts as confirmation without a
																		// separate button.
																		dialog.dismiss();
																	}
																});

														// Show the ActionSheet
														AlertDialog alert = builder
																.create();
														alert.show();

													}

												});
									}

								} else {
									swipeDetector.SetswipeID(0);
								}
							} else {
								swipeDetector.SetswipeID(0);
							}

						} else {

							// A plain tap reads four hidden text views from the row and passes
							// them in the order reponse, photo, name, id. openprivate sends only
							// elements 1 to 3 to the server.
							String username1 = ((TextView) itemclick1
									.findViewById(R.id.usernamei)).getText()
									.toString();
							String idchat = ((TextView) itemclick1
									.findViewById(R.id.ilotr)).getText()
									.toString();
							String photo = ((TextView) itemclick1
									.findViewById(R.id.photo)).getText()
									.toString();
							String reponse = ((TextView) itemclick1
									.findViewById(R.id.reponse)).getText()
									.toString();
							new openprivate().execute(reponse,
									photo, username1, idchat);
						}

					}

				});

				progressBar1.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Opens a conversation. While the request runs it disables the five navigation buttons and
	 * shows the loading overlay, and it restores both on every outcome in onPostExecute.
	 */
	private class openprivate
			extends
			AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

		@Override
		protected void onPreExecute() {

			wallicon.setEnabled(false);
			imageButton.setEnabled(false);
			cameraicon.setEnabled(false);
			imageButton2.setEnabled(false);
			profileicon.setEnabled(false);
			progressBar1.setVisibility(View.VISIBLE);
			layoutload.setVisibility(View.VISIBLE);

		}

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(
				final String... stringvalue) {

			ArrayList<HashMap<String, String>> contactList = null;
			for (int i = 0; i < userFunctions.aessayer; i++) {
				synchronized (this) {

					// The row's photo, name and id are passed through as given, together with the
					// literal arguments 0, 0 and -1.
					contactList = userFunctions.getChatPrivate3(getlangue,
							iduser, uid, stringvalue[1], stringvalue[2],
							stringvalue[3], 0, 0, -1);
					HashMap<String, String> post = contactList.get(0);
					String er = post.get("er");

					// Code 3 ends the retries as well as 0, so an empty conversation shows the
					// emptymess alert at once instead of being retried.
					if (Integer.parseInt(er) == 0
							|| Integer.parseInt(er) == 3) {
						i = userFunctions.aessayer;
					} else {
						SystemClock.sleep(1000);
					}
				}
			}
			return contactList;
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> feed) {
			HashMap<String, String> post = feed.get(0);
			String er = post.get("er");

			if (Integer.parseInt(er) == 0) {

				// Keeps only the last 20 entries. For example, with 25 entries, extra is 5, and
				// removing index 0 five times leaves entries 5 to 24.
				if (feed.size() > 20) {

					int extra = feed.size() - 20;
					for (int i = 0; i < extra; i++) {
						feed.remove(0);

					}
				}

				// post was taken before the trimming, so titre, idchat, photo and reponse come
				// from the original first entry even when that entry has just been removed from
				// feed.
				String titre = post.get("titre");
				String idchat = post.get("idchat");
				String photo = post.get("photo");
				String reponse = post.get("reponse");

				Intent openChat = new Intent(getApplicationContext(),
						ChatPrivateActivity.class);

				openChat.putExtra("titre", titre);
				openChat.putExtra("photo", photo);
				openChat.putExtra("idchat", idchat);
				openChat.putExtra("reponse", reponse);
				openChat.putExtra("username", username);
				openChat.putExtra("getlangue", getlangue);
				openChat.putExtra("iduser", iduser);
				openChat.putExtra("uid", uid);

				// The trimmed list of at most 20 entries is what ChatPrivateActivity receives.
				openChat.putExtra("contactList", feed);
				startActivity(openChat);

			} else {

				AlertDialog.Builder popdialog = new AlertDialog.Builder(
						Inboxlist.this);
				popdialog.setIcon(R.drawable.next);
				if (Integer.parseInt(er) == 100) {
					// error when sending data
					popdialog.setTitle("Error");
					popdialog.setMessage(dataerror);

				} else if (Integer.parseInt(er) == 500) {
					// exception server
					popdialog.setTitle("INTERNET");
					popdialog.setMessage(exception);
				} else if (Integer.parseInt(er) == 50) {
					// in case of server exception
					popdialog.setTitle("INTERNET");
					popdialog.setMessage(serverpb);
				} else if (Integer.parseInt(er) == 3) {
					popdialog.setTitle("EMPTY");
					popdialog.setMessage(emptymess);
				}

				else
				// internet exception
				{
					popdialog.setTitle("INTERNET");
					popdialog.setMessage(internetpb);
				}
				popdialog.setNegativeButton(ok,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int id) {

							}
						});

				/* Create Pop Up */
				AlertDialog alert2 = popdialog.create();
				alert2.show();

			}

			// Runs after both the success and the alert branch, so the navigation buttons are
			// re-enabled however the request ended.
			wallicon.setEnabled(true);
			imageButton.setEnabled(true);
			cameraicon.setEnabled(true);
			imageButton2.setEnabled(true);
			profileicon.setEnabled(true);

			progressBar1.setVisibility(View.INVISIBLE);
			layoutload.setVisibility(View.INVISIBLE);

		}
	}

	/**
	 * Loads the inbox page held in page and fills the list. It runs on every onResume, on an inbox
	 * tap and after a successful delete.
	 */
	private class openinbox extends
			AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(
				final String... stringvalue) {
			ArrayList<HashMap<String, String>> contactList = null;
			for (int i = 0; i < userFunctions.aessayer; i++) {
				synchronized (this) {
					contactList = userFunctions.GetInbox(uid,
							username, iduser, page + "");
					HashMap<String, String> post = contactList.get(0);
					// Code 3 ends the retries like 0, so an empty inbox leads to the "EMPTY
					// FOLDER" alert without further attempts.
					if (Integer.parseInt(post.get("er")) == 0
							|| Integer.parseInt(post.get("er")) == 3) {
						i = userFunctions.aessayer;
					} else {
						SystemClock.sleep(1000);
					}

				}

			}

			return contactList;

		}



		@Override
		protected void onPreExecute() {

			// The navigation buttons stay disabled until onPostExecute, so the user cannot open
			// another screen while the list is loading.
			wallicon.setEnabled(false);
			imageButton.setEnabled(false);
			cameraicon.setEnabled(false);
			imageButton2.setEnabled(false);
			profileicon.setEnabled(false);
			progressBar1.setVisibility(View.VISIBLE);
			layoutload.setVisibility(View.VISIBLE);

		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> feed) {
			HashMap<String, String> post = feed.get(0);
			// The error code is parsed once here; every branch below compares this int.
			int er = Integer.parseInt(post.get("er"));

			// feed always has at least one entry at this point because get(0) above succeeded, so
			// it never equals the empty menuItems, and this test lets every result through.
			if (!menuItems.equals(feed)) {
				if (er == 0) {
					// Only a result with er 0 is kept for DelConver; failed loads leave the
					// previous thearray in place.
					thearray = feed;
					if (er == 600) {
						AlertDialog.Builder popdialog = new AlertDialog.Builder(
								Inboxlist.this);
						popdialog.setIcon(R.drawable.next);
						if (er == 100) {
							// error when sending data
							popdialog.setTitle("Error");
							popdialog.setMessage(dataerror);

						} else if (er == 500) {
							// exception server
							popdialog.setTitle("INTERNET");
							popdialog.setMessage(exception);
						} else if (er == 50) {
							// in case of server exception
							popdialog.setTitle("INTERNET");
							popdialog.setMessage(serverpb);
						}

						else if (er == 3) {
							popdialog.setTitle("EMPTY FOLDER");
							popdialog.setMessage("EMPTY FOLDER");
						}

						else
						// internet exception
						{
							popdialog.setTitle("INTERNET");
							popdialog.setMessage(internetpb);
						}
						popdialog.setPositiveButton(ok,
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,
											int id) {

									}
								});

						/* Create Pop Up */
						AlertDialog alert = popdialog.create();
						alert.show();

					} else {
						HashMap<String, String> post1 = feed.get(0);
						// The page count comes from the first entry. A result without "nbPage"
						// makes parseInt throw.
						nbPage = Integer.parseInt(post1.get("nbPage"));
						// The label shows the page requested. For example, page 2 of 4 shows
						// "2/4".
						lblName.setText(page + "/" + nbPage);
						// This is where list is looked up, which is why nextpage can only draw the
						// list after an openinbox has succeeded.
						list = findViewById(android.R.id.list);
						adapter = new InboxAdapter(Inboxlist.this, feed);

						list.setAdapter(adapter);
						SwipeDetector swipeDetector = new SwipeDetector(list,
								adapter);
						list.setOnTouchListener(swipeDetector);
						adapter.getCount();
						// The same tap handling as in nextpage: a swipe state of 2 on the swiped
						// row arms the delete control, other swipe states reset, and a plain tap
						// opens the conversation.
						list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView<?> parent,
									View itemclick1, int position, long id) {
								actualpos = position;

								if (swipeDetector.GetswipeID() == 1
										|| swipeDetector.GetswipeID() == 2) {
									if (swipeDetector.GetswipeID() == 2) {
										if (swipeDetector.GetPosition() == actualpos) {
											final RelativeLayout supprimer = itemclick1
													.findViewById(R.id.supprimer);
											if (supprimer != null) {
												supprimer
														.setOnClickListener(new View.OnClickListener() {
															@Override
															public void onClick(
																	final View v1) {

																final CharSequence[] choices = {
																		yes,
																		no };
																AlertDialog.Builder builder = new AlertDialog.Builder(
																		Inboxlist.this);
																// This delete dialog matches the nextpage one.
																// Cancel slides the row back without resetting the
																// swipe state, yes starts DelConver, and no slides
																// back and resets to 0.
																builder.setTitle(deletethisconv)
																.setNegativeButton(
																		cancel,
																		new DialogInterface.OnClickListener() {
																			public void onClick(
																					DialogInterface dialog,
																					int which) {

																				View v = swipeDetector
																						.GetView();
																				RelativeLayout layout = v
																						.findViewById(R.id.globallaytout);
																				Animation animation = AnimationUtils
																						.loadAnimation(
																								v.getContext(),
																								R.anim.rowright);
																				layout.startAnimation(animation);
																				animation
																						.setAnimationListener(new Animation.AnimationListener() {
																							public void onAnimationEnd(
																									Animation animation) {

																							}

																							public void onAnimationRepeat(
																									Animation animation) {
																							}

																							public void onAnimationStart(
																									Animation animation) {

																								supprimer
																										.setVisibility(View.GONE);
																							}
																						});
																			}
																		})
																.setSingleChoiceItems(
																		choices,
																		-1,
																		new DialogInterface.OnClickListener() {
																			public void onClick(
																					DialogInterface dialog,
																					int which) {
																				if (which == 0) {
																					String idchat;
																					idchat = ((TextView) v1
																							.findViewById(R.id.ilotr2))
																							.getText()
																							.toString();
																					new DelConver()
																							.execute(idchat);
																				} else {

																					View v = swipeDetector
																							.GetView();
																					RelativeLayout layout = v
																							.findViewById(R.id.globallaytout);
																					Animation animation = AnimationUtils
																							.loadAnimation(
																									v.getContext(),
																									R.anim.rowright);
																					layout.startAnimation(animation);
																					animation
																							.setAnimationListener(new Animation.AnimationListener() {
																								public void onAnimationEnd(
																										Animation animation) {

																									swipeDetector
																											.SetswipeID(0);

																								}

																								public void onAnimationRepeat(
																										Animation animation) {
																								}

																								public void onAnimationStart(
																										Animation animation) {

																									supprimer
																											.setVisibility(View.GONE);
																								}
																							});
																				}
																				dialog.dismiss();
																			}
																		});

																// Show the
																// ActionSheet
																AlertDialog alert = builder
																		.create();
																alert.show();

															}

														});
											}

										} else {
											swipeDetector.SetswipeID(0);
										}
									} else {
										swipeDetector.SetswipeID(0);
									}

								} else {

									// These values come from hidden text views in the row layout.
									// The server receives only photo, name and id, in that order.
									String username1 = ((TextView) itemclick1
											.findViewById(R.id.usernamei))
											.getText().toString();
									String idchat = ((TextView) itemclick1
											.findViewById(R.id.ilotr)).getText()
											.toString();
									String photo = ((TextView) itemclick1
											.findViewById(R.id.photo))
											.getText().toString();
									String reponse = ((TextView) itemclick1
											.findViewById(R.id.reponse))
											.getText().toString();
									new openprivate().execute(
											reponse, photo,
											username1, idchat);
								}

							}

						});
					}
				}

				else {

					AlertDialog.Builder popdialog = new AlertDialog.Builder(
							Inboxlist.this);
					popdialog.setIcon(R.drawable.next);
					// The mapping here matches opensearch: 100 shows dataerror, 500 exception, 50
					// serverpb, 3 a fixed "EMPTY FOLDER" text, and anything else internetpb.
					if (er == 100) {
						// error when sending data
						popdialog.setTitle("Error");
						popdialog.setMessage(dataerror);

					} else if (er == 500) {
						// exception server
						popdialog.setTitle("INTERNET");
						popdialog.setMessage(exception);
					} else if (er == 50) {
						// in case of server exception
						popdialog.setTitle("INTERNET");
						popdialog.setMessage(serverpb);
					}

					else if (er == 3) {
						popdialog.setTitle("EMPTY FOLDER");
						popdialog.setMessage("EMPTY FOLDER");
					}
					else
					// internet exception
					{
						popdialog.setTitle("INTERNET");
						popdialog.setMessage(internetpb);
					}
					popdialog.setPositiveButton(ok,
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int id) {

								}
							});

					/* Create Pop Up */
					AlertDialog alert2 = popdialog.create();
					alert2.show();

				}

			}
			// Re-enabling the buttons sits outside the menuItems test, so the controls come back
			// on every path.
			wallicon.setEnabled(true);
			imageButton.setEnabled(true);
			cameraicon.setEnabled(true);
			imageButton2.setEnabled(true);
			profileicon.setEnabled(true);

			progressBar1.setVisibility(View.INVISIBLE);
			layoutload.setVisibility(View.INVISIBLE);

		}

	}

	/**
	 * Deletes one conversation behind a modal progress dialog, then reloads the inbox on success
	 * or shows an alert on any other code.
	 */
	private class DelConver extends AsyncTask<String, Void, Integer> {
		private ProgressDialog progDailog;

		@Override
		protected Integer doInBackground(final String... stringvalue) {

			// er starts at 900 so a defined code is returned even if the loop body never runs;
			// with aessayer at 0, 900 reaches the final else and shows serverpb.
			int er = 900;
			for (int i = 0; i < userFunctions.aessayer; i++) {
				synchronized (this) {
					HashMap<String, String> post = thearray.get(actualpos);
					String id = post.get("id");
					er = userFunctions.DelConv(uid, iduser, stringvalue[0]);
					// Codes 1, 2 and 3 end the retries. Any other code, including 500 and 600, is
					// retried after one second until aessayer attempts have been made.
					if (er == 1 || er == 2 || er == 3) {
						i = userFunctions.aessayer;
					} else {

						SystemClock.sleep(1000);

					}
				}
			}
			return er;
		}

		@Override
		protected void onPreExecute() {
			// The indeterminate progress dialog is dismissed on both paths of onPostExecute.
			progDailog = ProgressDialog
					.show(Inboxlist.this,
							pleasewaitt,
							pleasewaitc,
							true);

		}

		@Override
		protected void onPostExecute(Integer er) {
			// On success the page is refetched with the current value of page, so the deleted row
			// disappears and nbPage is updated.
			if (er == 1) {
				new openinbox().execute();

				progDailog.dismiss();

			} else {
				progDailog.dismiss();
				AlertDialog.Builder popdialog = new AlertDialog.Builder(
						Inboxlist.this);
				popdialog.setIcon(R.drawable.next);
				// Codes 2 and 3 both show exception under a "Server" title, 500 shows exception,
				// 600 shows internetpb, and any other code, such as 900, shows serverpb.
				if (er == 2 || er == 3) {

					popdialog.setTitle("Server");
					popdialog.setMessage(exception);
				} else if (er == 500) {
					popdialog.setTitle("INTERNET");
					popdialog.setMessage(exception);
				} else if (er == 600) {
					popdialog.setTitle("INTERNET");
					popdialog.setMessage(internetpb);
				} else {
					popdialog.setTitle("INTERNET");
					popdialog.setMessage(serverpb);
				}

				popdialog.setPositiveButton(ok,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int id) {

							}
						});
				popdialog.setNegativeButton(cancel,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int id) {

							}
						});

				/* Create Pop Up */
				AlertDialog alert2 = popdialog.create();
				alert2.show();

			}

		}

	}
}
