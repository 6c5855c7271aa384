/*
 * Shows one private conversation and keeps it current. onCreate reads the member, the partner and
 * the first page of messages from the intent, sets up the views in the chosen language, and starts
 * getNotif to learn whether push is on. From then on the runnable, posted on resume and removed on
 * pause, calls ReceivedPush. That starts reloadprivate, which appends newer messages or, when the
 * read total grows, starts refreshupdate to replace the list. Sending a message, refreshing and
 * opening the partner's profile remove the runnable first and post it again when they end
 * (openprofile only on failure). The static fields finalid, sommelu, limit and ispushon carry this
 * state between the tasks.
 */
package com.valretra.meetlebanese;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valretra.imageloader.core.DisplayImageOptions;
import com.valretra.imageloader.core.ImageLoader;
import com.valretra.imageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import library.UserFunctions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Private conversation with one member, opened with the last messages (getChatPrivate3). It sends
 * new messages and reloads as AssistanceChat does: every 10 s, or, with push on, when
 * MyJobService sets UserFunctions.shouldreload after a push from this partner
 * (MyFirebaseMessagingService reads iduser, hisid and activityStopped to know the chat is open).
 */
public class ChatPrivateActivity extends ListActivity {

	/**
	 * Static so that code outside the activity can tell which member and partner the open chat
	 * belongs to; each onCreate overwrites both from the intent.
	 */
	public static String iduser;
	public static String hisid;
	/**
	 * True between onPause and the next onResume or onCreate; the runnable and the task callbacks
	 * check it before touching the screen or posting the runnable again.
	 */
	public static volatile boolean activityStopped = false;
	private static String username;
	private static String uid;
	private static String getlangue;
	private static String photo;
	private static String ulotr;
	/** The server's running total of read flags; a higher "sl" means read receipts changed. */
	private static int sommelu = 0;
	/** Highest message id shown. */
	private static int finalid = 0;
	/**
	 * Reset to 0 in onCreate and passed unchanged to every getChatPrivate3 call here.
	 */
	private static int limit = 0;
	/**
	 * Set from getNotif's result; until that task returns, the value left by an earlier chat
	 * (false at first) sets the polling interval.
	 */
	static boolean ispushon = false;

	/**
	 * Created with the activity on the main thread, so the runnable and every repost run there.
	 */
	private final Handler handler = new Handler();
	ListView lv;
	/**
	 * Rows shown in the list; row 0 of each server answer also carries the status code "er" and
	 * fields such as "finalid" and "sl".
	 */
	ArrayList<HashMap<String, String>> menuItems;
	UserFunctions userFunction;
	PrivateAdapter adapter;
	RelativeLayout layoutload;
	RelativeLayout relnotsent;
	ImageView imgbig;
	ImageView internet;
	ImageView imgchat;
	ProgressBar progressBar1;
	TextView notsent;
	EditText sendchat;
	ImageLoader imageLoader;
	/**
	 * Localised texts picked in onCreate; limitedmessage instead holds the server's "m" text from
	 * the last send.
	 */
	String hintsend, cancel, ok, serverpb, exception, internetpb, dataerror, notsentt, limitedmessage;

	/** A tap on an image message shows the picture full size; other messages stay selectable. */
	void check(int position, View view) {
		// Image messages carry the marker followed by a file name. For example,
		// "*|*image*|*abc.jpg" loads users/emails/profiles/abc.jpg under the server root.
		String cl = menuItems.get(position).get("message");
		TextView check = view.findViewById(R.id.messagec);
		if (cl != null && cl.toLowerCase(Locale.getDefault()).contains("*|*image*|*")) {
			check.setTextIsSelectable(false);
			// layoutload is shown while imgbig gets the picture; closepop hides it again.
			layoutload.setVisibility(View.VISIBLE);
			String imag = UserFunctions.server() + "users/emails/profiles/" + cl.replace("*|*image*|*", "");
			// Shows R.drawable.loading while the full picture downloads, instead of the stub used
			// for thumbnails.
			DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading)
					.showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error)
					.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
			imageLoader.displayImage(imag, imgbig, options);
		} else {
			check.setTextIsSelectable(true);
			layoutload.setVisibility(View.GONE);
		}
	}

	/**
	 * Hides the picture overlay opened by check.
	 */
	public void closepop(View v) {
		layoutload.setVisibility(View.GONE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chating_list);
		// These statics outlive the activity, so a new chat clears the stop flag, the last shown
		// id and limit before anything polls.
		activityStopped = false;
		finalid = 0;
		limit = 0;
		lv = findViewById(android.R.id.list);
		layoutload = findViewById(R.id.layoutload);
		layoutload.setVisibility(View.GONE);
		imgbig = findViewById(R.id.imgbig);
		internet = findViewById(R.id.internet);
		progressBar1 = findViewById(R.id.progressBar1);
		progressBar1.setVisibility(View.INVISIBLE);
		notsent = findViewById(R.id.notsent);
		relnotsent = findViewById(R.id.relnotsent);
		relnotsent.setVisibility(View.GONE);
		imgchat = findViewById(R.id.imgchat);

		Intent extras = getIntent();
		username = extras.getStringExtra("username");
		iduser = extras.getStringExtra("iduser");
		uid = extras.getStringExtra("uid");
		hisid = extras.getStringExtra("idchat");
		photo = extras.getStringExtra("photo");
		ulotr = extras.getStringExtra("titre");
		getlangue = extras.getStringExtra("getlangue");
		// The first page fetched by the screen that opened the chat. It must hold at least one
		// row, since row 0 is read below for the status and the partner's details.
		menuItems = (ArrayList<HashMap<String, String>>) extras.getSerializableExtra("contactList");
		setTitle(ulotr);

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// Photo codes "2" and "3" have no uploaded picture and show the built-in placeholders.
		if ("2".equals(photo)) {
			imageLoader.displayImage("drawable://" + R.drawable.nophoto1, imgchat, options);
		} else if ("3".equals(photo)) {
			imageLoader.displayImage("drawable://" + R.drawable.nophoto2, imgchat, options);
		} else {
			// Uploaded thumbnails are named by member id, so a partner id 42 loads
			// users/thumbs/42.jpg.
			imageLoader.displayImage(UserFunctions.server() + "users/thumbs/" + hisid + ".jpg", imgchat, options);
		}
		// Runs alongside the rest of onCreate; ispushon changes only when it returns.
		new getNotif().execute();

		// Any language other than fr, ar, de, es or it falls back to English.
		if (getlangue.equals("fr")) {
			hintsend = getString(R.string.typemess_fr);
			cancel = getString(R.string.cancel_fr);
			ok = getString(R.string.ok_fr);
			serverpb = getString(R.string.serverpb_fr);
			exception = getString(R.string.exception_fr);
			internetpb = getString(R.string.internetpb_fr);
			dataerror = getString(R.string.dataerror_fr);
			notsentt = getString(R.string.notsentt_fr);
		} else if (getlangue.equals("ar")) {
			hintsend = getString(R.string.typemess_ar);
			cancel = getString(R.string.cancel_ar);
			ok = getString(R.string.ok_ar);
			serverpb = getString(R.string.serverpb_ar);
			exception = getString(R.string.exception_ar);
			internetpb = getString(R.string.internetpb_ar);
			dataerror = getString(R.string.dataerror_ar);
			notsentt = getString(R.string.notsentt_ar);
		} else if (getlangue.equals("de")) {
			hintsend = getString(R.string.typemess_de);
			cancel = getString(R.string.cancel_de);
			ok = getString(R.string.ok_de);
			serverpb = getString(R.string.serverpb_de);
			exception = getString(R.string.exception_de);
			internetpb = getString(R.string.internetpb_de);
			dataerror = getString(R.string.dataerror_de);
			notsentt = getString(R.string.notsentt_de);
		} else if (getlangue.equals("es")) {
			hintsend = getString(R.string.typemess_es);
			cancel = getString(R.string.cancel_es);
			ok = getString(R.string.ok_es);
			serverpb = getString(R.string.serverpb_es);
			exception = getString(R.string.exception_es);
			internetpb = getString(R.string.internetpb_es);
			dataerror = getString(R.string.dataerror_es);
			notsentt = getString(R.string.notsentt_es);
		} else if (getlangue.equals("it")) {
			hintsend = getString(R.string.typemess_it);
			cancel = getString(R.string.cancel_it);
			ok = getString(R.string.ok_it);
			serverpb = getString(R.string.serverpb_it);
			exception = getString(R.string.exception_it);
			internetpb = getString(R.string.internetpb_it);
			dataerror = getString(R.string.dataerror_it);
			notsentt = getString(R.string.notsentt_it);
		} else {
			hintsend = getString(R.string.typemess_en);
			cancel = getString(R.string.cancel_en);
			ok = getString(R.string.ok_en);
			serverpb = getString(R.string.serverpb_en);
			exception = getString(R.string.exception_en);
			internetpb = getString(R.string.internetpb_en);
			dataerror = getString(R.string.dataerror_en);
			notsentt = getString(R.string.notsentt_en);
		}

		sendchat = findViewById(R.id.sendchat);
		sendchat.setHint(hintsend);
		sendchat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Sends on the Enter key or on the keyboard's Done action; returning false lets
				// the default handling of the action go on.
				if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
					sendmsg(v);
				}
				return false;
			}
		});
		internet.setImageResource(R.drawable.connected);

		HashMap<String, String> map = menuItems.get(0);
		// With code 0 the page holds messages, so finalid starts at the newest one shown; any
		// other code leaves it at 0.
		int erreur = Integer.parseInt(map.get("er"));
		if (erreur == 0) {
			finalid = Integer.parseInt(map.get("finalid"));
		}
		String age = map.get("age");
		String country = map.get("li");
		((TextView) findViewById(R.id.usernamem)).setText(ulotr);
		if (country != null) {
			((TextView) findViewById(R.id.agecountry)).setText(country + " - " + age);
			String flaglo = country.toLowerCase(Locale.getDefault());
			// "do" is a reserved resource name, so that flag has another one.
			if ("do".equals(flaglo)) {
				flaglo = "flag_do";
			}
			ImageView flag = findViewById(R.id.flag);
			// The drawable is looked up by the lowercased country code, so "FR" looks up the
			// drawable named fr.
			flag.setImageResource(getResources().getIdentifier(flaglo, "drawable", getPackageName()));
		}

		// The partner's picture opens the partner's profile; polling stops meanwhile.
		imgchat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.removeCallbacks(runnable);
				// The task opens Profile on success; only its failure path posts the runnable
				// again, otherwise polling restarts in onResume on return.
				new openprofile().execute(hisid, ulotr, photo);
			}
		});
		findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The more button acts as back, returning to the screen that opened the chat.
				onBackPressed();
			}
		});

		// Code 3 is an empty conversation: the list starts empty and the reloads fill it.
		if (erreur == 3) {
			menuItems = new ArrayList<HashMap<String, String>>();
		} else if (map.get("sl") != null) {
			// sommelu takes the page's read total only for a non-empty conversation whose page has
			// "sl"; otherwise it keeps the value left by the previous chat.
			sommelu = Integer.parseInt(map.get("sl"));
		}
		showlist();
	}

	/** Binds menuItems (PrivateAdapter keeps the last 20) to the list. */
	private void showlist() {
		// A new adapter on every call, so showlist is also how appended or replaced rows reach the
		// screen; the item click listener is set again with it.
		adapter = new PrivateAdapter(ChatPrivateActivity.this, menuItems, iduser);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				check(position, v);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// Same language choice as onCreate, with English for any other code.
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
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_home:
			// Home opens the dashboard and closes the chat.
			Intent myIntent = new Intent(getApplicationContext(), DashboardActivity.class);
			startActivity(myIntent);
			finish();
			return true;
		case R.id.action_previous:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	public void sendmsg(View v) {
		// Blank or whitespace-only input sends nothing.
		String sentmessage = sendchat.getText().toString().trim();
		if (!sentmessage.isEmpty()) {
			new sendmessage().execute(sentmessage);
		}
	}

	/** Polls for new messages while the screen is visible: every 500 ms with push on, else 10 s. */
	private final Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// Once the screen is stopped, the chain ends: nothing is posted again until onResume.
			if (!activityStopped) {
				ReceivedPush();
				// The next tick is timed from when this reload starts, not from when its answer
				// arrives.
				handler.postDelayed(this, ispushon ? 500 : 10000);
			}
		}
	};

	/** With push on, reloads once per push (the flag MyJobService sets); with push off, on every tick. */
	void ReceivedPush() {
		if (ispushon && UserFunctions.shouldreload) {
			userFunction = new UserFunctions();
			userFunction.setReload(false);
			new reloadprivate().execute();
		} else if (!ispushon) {
			new reloadprivate().execute();
		}
	}

	private class reloadprivate extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
			// The answer's code picks the branch below: 789 reports read totals, 0 brings
			// messages, 3 leaves the list as is, anything else shows the offline state.
			return new UserFunctions().getChatPrivate3(getlangue, iduser, uid, photo, ulotr, hisid, finalid, limit, sommelu);
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> contactList) {
			// The answer can arrive after onPause; the screen is left untouched then.
			if (activityStopped) {
				return;
			}
			HashMap<String, String> map = contactList.get(0);
			int erreur = Integer.parseInt(map.get("er"));
			if (erreur == 789) {
				// Read receipts changed: fetch the shown messages again.
				int sl = Integer.parseInt(map.get("sl"));
				// Only a rise refetches: with sommelu 4, an sl of 6 stores 6 and refreshes, while
				// an sl of 4 or less does nothing.
				if (sl > sommelu) {
					sommelu = sl;
					new refreshupdate().execute();
				}
			} else if (erreur == 3) {
				progressBar1.setVisibility(View.INVISIBLE);
				internet.setImageResource(R.drawable.connected);
			} else if (erreur == 0) {
				int newfinal = Integer.parseInt(map.get("finalid"));
				// Only messages past the last one shown are added.
				if (newfinal > finalid) {
					// Appends the whole answer, row 0 included, to the shown list.
					menuItems.addAll(contactList);
					finalid = newfinal;
					showlist();
				}
				progressBar1.setVisibility(View.INVISIBLE);
				internet.setImageResource(R.drawable.connected);
			} else {
				// The progress bar stays visible and the offline icon stays up until a later
				// answer with code 0 or 3 clears them.
				progressBar1.setVisibility(View.VISIBLE);
				internet.setImageResource(R.drawable.notconnected);
			}
		}
	}

	/** Fetches the recent messages again (finalid and sommelu 0) and shows them in place of the list. */
	private class refreshupdate extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
		@Override
		protected void onPreExecute() {
			// Stops polling so that no reload appends rows while the list is being replaced.
			handler.removeCallbacks(runnable);
		}

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
			return new UserFunctions().getChatPrivate3(getlangue, iduser, uid, photo, ulotr, hisid, 0, limit, 0);
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> contactList) {
			HashMap<String, String> map = contactList.get(0);
			if (Integer.parseInt(map.get("er")) == 0) {
				// The list is replaced, not merged, and finalid follows the new page; a non-zero
				// code keeps the old list.
				menuItems = contactList;
				finalid = Integer.parseInt(map.get("finalid"));
				showlist();
			}
			// Polling resumes whatever the answer was, unless the screen stopped meanwhile.
			if (!activityStopped) {
				handler.postDelayed(runnable, ispushon ? 500 : 10000);
			}
		}
	}

	private class openprofile extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
			// params are the partner's id, name and photo code, as passed by the picture's click
			// handler.
			return new UserFunctions().getInfoProfile(getlangue, uid, iduser, params[0], params[1], params[2]);
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> contactList) {
			progressBar1.setVisibility(View.INVISIBLE);
			HashMap<String, String> map = contactList.get(0);
			int erreur = Integer.parseInt(map.get("er"));
			if (erreur == 0) {
				Intent i = new Intent(getApplicationContext(), Profile.class);
				i.putExtra("getlangue", getlangue);
				i.putExtra("username", username);
				i.putExtra("iduser", iduser);
				i.putExtra("uid", uid);
				// Row 0's fields go to Profile under the same names; a key the answer lacks is
				// passed as null.
				String[] keys = {"ilotr", "ulotr", "photo", "job", "lookingfor", "actualrel", "annonce", "annonce2",
						"registered", "yeux", "cheuveux", "physique", "demenage", "fumeur", "aenfants", "veuenfants",
						"religion", "country", "age1", "rating", "lastseen"};
				for (String key : keys) {
					i.putExtra(key, map.get(key));
				}
				startActivity(i);
			} else {
				AlertDialog.Builder alert = new AlertDialog.Builder(ChatPrivateActivity.this);
				alert.setIcon(R.drawable.next);
				if (erreur == 600) {
					alert.setTitle("INTERNET");
					alert.setMessage(internetpb);
				} else {
					alert.setTitle("PROBLEM");
					alert.setMessage(dataerror);
				}
				alert.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
				alert.show();
				// Only the failure path resumes polling here; after a success Profile covers this
				// screen and onResume restarts polling on return.
				if (!activityStopped) {
					handler.postDelayed(runnable, ispushon ? 500 : 10000);
				}
			}
		}
	}

	/** Opens the member's own profile (from the "no profile picture" answer to a send). */
	private class openmyprof extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
			return new UserFunctions().getInfoMyProfile(getlangue, uid, iduser);
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> contactList) {
			progressBar1.setVisibility(View.INVISIBLE);
			HashMap<String, String> map = contactList.get(0);
			int erreur = Integer.parseInt(map.get("er"));
			if (erreur == 0) {
				Intent i = new Intent(getApplicationContext(), MyProfile.class);
				i.putExtra("username", username);
				i.putExtra("iduser", iduser);
				i.putExtra("uid", uid);
				i.putExtra("getlangue", getlangue);
				// The same key list as Filtering's openmyprof, so MyProfile gets the same fields
				// from either screen.
				String[] keys = {"email", "photo", "livingin", "livinginc", "job", "lookingfor", "actualrel", "annonce",
						"registered", "yeux", "cheuveux", "physique", "demenage", "fumeur", "aenfants", "veuenfants",
						"religion", "country", "age1", "rating"};
				for (String key : keys) {
					i.putExtra(key, map.get(key));
				}
				startActivity(i);
			} else {
				AlertDialog.Builder alert = new AlertDialog.Builder(ChatPrivateActivity.this);
				alert.setIcon(R.drawable.next);
				// 100 is a data error, 500 an exception and 50 a server problem; any other failure
				// is shown as an internet problem.
				if (erreur == 100) {
					alert.setTitle("Error");
					alert.setMessage(dataerror);
				} else if (erreur == 500) {
					alert.setTitle("INTERNET");
					alert.setMessage(exception);
				} else if (erreur == 50) {
					alert.setTitle("INTERNET");
					alert.setMessage(serverpb);
				} else {
					alert.setTitle("INTERNET");
					alert.setMessage(internetpb);
				}
				alert.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
				alert.show();
			}
		}
	}

	/**
	 * Sends one message, up to three tries while the answer is not one of the final codes. 0 is
	 * stored; the refusals carry the server's text in "m".
	 */
	private class sendmessage extends AsyncTask<String, Void, Integer> {
		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
			// Polling stops for the length of the send and restarts in onPostExecute.
			handler.removeCallbacks(runnable);
		}

		@Override
		protected Integer doInBackground(String... params) {
			UserFunctions uf = new UserFunctions();
			String versionname = "";
			String versioncode = "";
			try {
				// Version name and code go with each message; if the package lookup fails, both
				// stay empty strings.
				PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				versionname = pInfo.versionName;
				versioncode = "" + pInfo.versionCode;
			} catch (PackageManager.NameNotFoundException e) {
			}
			// Starts at 5, the same code an answer without "er" gives.
			int i = 5;
			// Up to three tries, one second apart; after the third the last code is returned even
			// if it is not final. For example, codes 5, 5 then 0 store the message on the third
			// try and return 0.
			for (int j = 0; j < 3; j++) {
				synchronized (this) {
					JSONObject json = uf.sendmessage(getlangue, iduser, hisid, uid, params[0], versionname, versioncode);
					try {
						i = Integer.parseInt(json.getString("er"));
					} catch (JSONException e) {
						i = 5;
					}
					if (i == 0 || i == 1 || i == 222 || i == 101 || i == 888 || i == 666 || i == 777 || i == 333
							|| i == 111 || i == 444 || i == 555) {
						// Text shown by the refusal dialogs below; optString gives "" when the
						// answer has no "m".
						limitedmessage = json.optString("m");
						break;
					}
					SystemClock.sleep(1000);
				}
			}
			return i;
		}

		@Override
		protected void onPostExecute(Integer result) {
			// The message was stored: the input is cleared and a reload starts at once instead of
			// waiting for the next tick.
			if (result == 0) {
				relnotsent.setVisibility(View.GONE);
				notsent.setText("");
				sendchat.setText("");
				new reloadprivate().execute();
			} else if (result == 666 || result == 101 || result == 222) {
				AlertDialog.Builder alert = new AlertDialog.Builder(ChatPrivateActivity.this);
				alert.setTitle("Error");
				alert.setMessage(limitedmessage);
				alert.setPositiveButton(ok, null);
				alert.setNegativeButton(cancel, null);
				alert.show();
			} else if (result == 777) {
				// No profile picture yet: the button opens the member's own profile to add one.
				AlertDialog.Builder alert = new AlertDialog.Builder(ChatPrivateActivity.this);
				alert.setTitle("Profile Picture");
				alert.setMessage(limitedmessage);
				alert.setPositiveButton("Profile", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						new openmyprof().execute();
					}
				});
				alert.show();
			} else if (result == 333 || result == 444 || result == 888 || result == 555) {
				AlertDialog.Builder alert = new AlertDialog.Builder(ChatPrivateActivity.this);
				alert.setTitle("Error");
				alert.setMessage(limitedmessage);
				alert.setPositiveButton(getString(R.string.inURL), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www." + getString(R.string.inURL))));
					}
				});
				alert.setNegativeButton(cancel, null);
				alert.show();
			} else if (result > 100) {
				AlertDialog.Builder alert = new AlertDialog.Builder(ChatPrivateActivity.this);
				alert.setTitle("Error");
				alert.setMessage(limitedmessage);
				alert.setNegativeButton(ok, null);
				alert.show();
			} else {
				relnotsent.setVisibility(View.VISIBLE);
				notsent.setText(notsentt);
			}
			// Polling restarts after every outcome, success or not.
			progressBar1.setVisibility(View.INVISIBLE);
			if (!activityStopped) {
				handler.postDelayed(runnable, ispushon ? 500 : 10000);
			}
		}
	}

	/** Whether push is on for the member (getNotif 1), which sets the polling mode. */
	private class getNotif extends AsyncTask<String, Void, Integer> {
		@Override
		protected Integer doInBackground(String... params) {
			return new UserFunctions().getNotif(uid, iduser);
		}

		@Override
		protected void onPostExecute(Integer result) {
			// Any result other than 1 turns push mode off, and polling falls back to every 10 s.
			ispushon = result == 1;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		activityStopped = false;
		// Polling restarts after one interval, not at once.
		handler.postDelayed(runnable, ispushon ? 500 : 10000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		activityStopped = true;
		handler.removeCallbacks(runnable);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any pending tick so the handler holds no reference to the finished activity.
		handler.removeCallbacks(runnable);
	}
}
