/*
 * Shows a grid of member rows passed in through the launching Intent, and from there opens a
 * member's profile, the user's own profile, search, inbox, chat or the dashboard. onCreate reads
 * the session values getlangue, username, iduser and uid from the Intent, and every screen opened
 * here gets them forwarded. The network calls run in AsyncTask subclasses. Each one shows
 * progressBar1, retries a UserFunctions call until it gets an accepted "er" code or runs out of
 * attempts, then either starts the next activity with the result's fields as extras or hands the
 * code to showError. The language code selects the localized strings and the menu resource.
 */
package com.valretra.meetlebanese;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.HashMap;

import library.UserFunctions;

/**
 * Grid of the members DashboardActivity fetched with getFriends: the member's friends, or for the
 * admin the members with new pictures. Their rows carry the LazyAdapter keys. A tap opens that
 * member's profile.
 */
public class Friendslist extends Activity {

	/**
	 * Language code from the Intent. onCreate and onCreateOptionsMenu call equals on it directly,
	 * so the launching Intent must supply it.
	 */
	private String getlangue;
	private String username;
	private String iduser;
	private String uid;
	GridView gridview;
	LazyAdapter adapter;
	UserFunctions userFunctions;
	ProgressBar progressBar1;
	RelativeLayout adsrel;
	private AdView mAdView;
	/**
	 * Localized dialog texts filled once in onCreate. showError reads them later by error code.
	 */
	String ok, serverpb, exception, internetpb, dataerror, emptyfolder;
	/**
	 * Never changed in this class, so Chat always receives the extra as the string "0".
	 */
	int mIsPremium0 = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friends);
		TextView thetitle = findViewById(R.id.thetitle);
		thetitle.setText("Friends");
		progressBar1 = findViewById(R.id.activityv);
		progressBar1.setVisibility(View.INVISIBLE);
		userFunctions = new UserFunctions();

		Intent i = getIntent();
		getlangue = i.getStringExtra("getlangue");
		username = i.getStringExtra("username");
		iduser = i.getStringExtra("iduser");
		uid = i.getStringExtra("uid");
		// The grid rows come straight from the Intent. This activity never loads them itself.
		ArrayList<HashMap<String, String>> contactList = (ArrayList<HashMap<String, String>>) i.getSerializableExtra("contactList");

		// Any language other than fr, ar, de, es or it falls back to English.
		if (getlangue.equals("fr")) {
			ok = getString(R.string.ok_fr);
			serverpb = getString(R.string.serverpb_fr);
			exception = getString(R.string.exception_fr);
			internetpb = getString(R.string.internetpb_fr);
			dataerror = getString(R.string.dataerror_fr);
			emptyfolder = getString(R.string.emptyfolder_fr);
		} else if (getlangue.equals("ar")) {
			ok = getString(R.string.ok_ar);
			serverpb = getString(R.string.serverpb_ar);
			exception = getString(R.string.exception_ar);
			internetpb = getString(R.string.internetpb_ar);
			dataerror = getString(R.string.dataerror_ar);
			emptyfolder = getString(R.string.emptyfolder_ar);
		} else if (getlangue.equals("de")) {
			ok = getString(R.string.ok_de);
			serverpb = getString(R.string.serverpb_de);
			exception = getString(R.string.exception_de);
			internetpb = getString(R.string.internetpb_de);
			dataerror = getString(R.string.dataerror_de);
			emptyfolder = getString(R.string.emptyfolder_de);
		} else if (getlangue.equals("es")) {
			ok = getString(R.string.ok_es);
			serverpb = getString(R.string.serverpb_es);
			exception = getString(R.string.exception_es);
			internetpb = getString(R.string.internetpb_es);
			dataerror = getString(R.string.dataerror_es);
			emptyfolder = getString(R.string.emptyfolder_es);
		} else if (getlangue.equals("it")) {
			ok = getString(R.string.ok_it);
			serverpb = getString(R.string.serverpb_it);
			exception = getString(R.string.exception_it);
			internetpb = getString(R.string.internetpb_it);
			dataerror = getString(R.string.dataerror_it);
			emptyfolder = getString(R.string.emptyfolder_it);
		} else {
			ok = getString(R.string.ok_en);
			serverpb = getString(R.string.serverpb_en);
			exception = getString(R.string.exception_en);
			internetpb = getString(R.string.internetpb_en);
			dataerror = getString(R.string.dataerror_en);
			emptyfolder = getString(R.string.emptyfolder_en);
		}

		gridview = findViewById(R.id.gridview);
		// The adapter renders the rows passed in. The click handler below reads values back from
		// each cell's views.
		adapter = new LazyAdapter(this, contactList, getlangue);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The member id, name and photo code are read from the tapped cell's text views,
				// not from contactList. They reach openprofile as memb[0], memb[1] and memb[2].
				String smember = ((TextView) view.findViewById(R.id.ilotr)).getText().toString();
				String username2 = ((TextView) view.findViewById(R.id.usernamei)).getText().toString();
				String photoo = ((TextView) view.findViewById(R.id.photo)).getText().toString();
				new openprofile().execute(smember, username2, photoo);
			}
		});

		adsrel = findViewById(R.id.adsrel);
		mAdView = findViewById(R.id.adView);
		// The ad request is sent before the listener is attached. The listener only reshapes
		// adsrel on failure or close.
		mAdView.loadAd(new AdRequest.Builder().build());
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(LoadAdError error) {
				// A missing or closed ad leaves a 5 px strip instead of an empty banner.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adsrel.getLayoutParams();
				params.height = 5;
				params.width = adsrel.getWidth();
				adsrel.setLayoutParams(params);
			}

			@Override
			public void onAdClosed() {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adsrel.getLayoutParams();
				params.height = 5;
				params.width = adsrel.getWidth();
				adsrel.setLayoutParams(params);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// Same language fallback as onCreate. Any unlisted code inflates the English menu.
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
			// gohome never reads its View argument, so null is acceptable here.
			gohome(null);
			return true;
		case R.id.action_previous:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Closes only this screen. gohome instead starts DashboardActivity without extras and then
	 * finishes.
	 */
	public void goback(View view) {
		finish();
	}

	public void gohome(View view) {
		Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
		startActivity(intent);
		finish();
	}

	public void profileclicked(View view) {
		new openmyprof().execute();
	}

	public void searchclicked(View view) {
		// The fourth argument "1" is passed as the last parameter of getInfoForSearch.
		new opensearch().execute(uid, username, iduser, "1");
	}

	public void chatclicked(View view) {
		Intent i = new Intent(getApplicationContext(), Chat.class);
		i.putExtra("mIsPremium", "" + mIsPremium0);
		i.putExtra("getlangue", getlangue);
		i.putExtra("username", username);
		i.putExtra("iduser", iduser);
		i.putExtra("uid", uid);
		// With CLEAR_TOP, an existing Chat instance in the task is brought forward and the
		// activities above it are removed.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(i, 0);
	}

	public void inboxclicked(View view) {
		new openinbox().execute(uid, username, iduser, "1");
	}

	/** Shows the shared error dialog for a failed request. */
	private void showError(int er) {
		AlertDialog.Builder builder = new AlertDialog.Builder(Friendslist.this);
		builder.setIcon(R.drawable.next);
		// Maps the er code to a message: 100 data error, 500 exception, 50 server problem, 3 empty
		// folder. Every other code, such as 1 or 404, falls through to the internet-problem text.
		if (er == 100) {
			builder.setTitle("Error");
			builder.setMessage(dataerror);
		} else if (er == 500) {
			builder.setTitle("INTERNET");
			builder.setMessage(exception);
		} else if (er == 50) {
			builder.setTitle("INTERNET");
			builder.setMessage(serverpb);
		} else if (er == 3) {
			builder.setTitle("EMPTY FOLDER");
			builder.setMessage(emptyfolder);
		} else {
			builder.setTitle("INTERNET");
			builder.setMessage(internetpb);
		}
		builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/** Fetches a member's profile (id, name, photo code from the tapped cell) and opens it. */
	private class openprofile extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
		@Override
		protected void onPreExecute() {
			// The bar stays visible through all retries and is hidden again in onPostExecute.
			progressBar1.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... memb) {
			// list is overwritten on each attempt, so the caller sees only the last response.
			ArrayList<HashMap<String, String>> list = null;
			// Makes up to userFunctions.aessayer calls and sleeps one second after each one that
			// does not break. Example: with aessayer at 3 and every response er 50, there are
			// three calls and three sleeps of 1000 ms, then onPostExecute shows the server-problem
			// dialog.
			for (int i = 0; i < userFunctions.aessayer; i++) {
				synchronized (this) {
					list = userFunctions.getInfoProfile(getlangue, uid, iduser, memb[0], memb[1], memb[2]);
					int er = Integer.parseInt(list.get(0).get("er"));
					// 100 stops retrying because a repeat is not expected to change the answer.
					// Other nonzero codes are retried.
					if (er == 0 || er == 100) {
						break;
					}
					SystemClock.sleep(1000);
				}
			}
			return list;
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> list) {
			progressBar1.setVisibility(View.INVISIBLE);
			// Only the first map is read, for the er code and all the profile fields.
			HashMap<String, String> hash = list.get(0);
			int er = Integer.parseInt(hash.get("er"));
			if (er == 0) {
				Intent i = new Intent(getApplicationContext(), Profile.class);
				i.putExtra("getlangue", getlangue);
				i.putExtra("username", username);
				i.putExtra("iduser", iduser);
				i.putExtra("uid", uid);
				// These keys are copied one by one into same-named extras. A key absent from the
				// response yields a null extra rather than an error.
				String[] keys = {"ilotr", "ulotr", "photo", "job", "lookingfor", "actualrel", "annonce", "annonce2",
						"registered", "yeux", "cheuveux", "physique", "demenage", "fumeur", "aenfants", "veuenfants",
						"religion", "country", "age1", "rating", "lastseen"};
				for (String key : keys) {
					i.putExtra(key, hash.get(key));
				}
				startActivity(i);
			} else {
				showError(er);
			}
		}
	}

	private class openmyprof extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
			ArrayList<HashMap<String, String>> list = null;
			// Same retry scheme as openprofile, but only er 0 ends it early. A 100 is retried
			// until the attempts run out.
			for (int i = 0; i < userFunctions.aessayer; i++) {
				synchronized (this) {
					list = userFunctions.getInfoMyProfile(getlangue, uid, iduser);
					if (Integer.parseInt(list.get(0).get("er")) == 0) {
						break;
					}
					SystemClock.sleep(1000);
				}
			}
			return list;
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> list) {
			progressBar1.setVisibility(View.INVISIBLE);
			HashMap<String, String> hash = list.get(0);
			int er = Integer.parseInt(hash.get("er"));
			if (er == 0) {
				Intent i = new Intent(getApplicationContext(), MyProfile.class);
				i.putExtra("username", username);
				i.putExtra("iduser", iduser);
				i.putExtra("uid", uid);
				i.putExtra("getlangue", getlangue);
				// The own-profile key set differs from openprofile's: it adds email, livingin and
				// livinginc, and leaves out ilotr, ulotr, annonce2 and lastseen.
				String[] keys = {"email", "photo", "livingin", "livinginc", "job", "lookingfor", "actualrel", "annonce",
						"registered", "yeux", "cheuveux", "physique", "demenage", "fumeur", "aenfants", "veuenfants",
						"religion", "country", "age1", "rating"};
				for (String key : keys) {
					i.putExtra(key, hash.get(key));
				}
				startActivity(i);
			} else {
				showError(er);
			}
		}
	}

	private class opensearch extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
			ArrayList<HashMap<String, String>> list = null;
			for (int i = 0; i < userFunctions.aessayer; i++) {
				synchronized (this) {
					// params holds uid, username, iduser and "1", in that order, as passed by
					// searchclicked.
					list = userFunctions.getInfoForSearch(getlangue, params[0], params[1], params[2], params[3]);
					int er = Integer.parseInt(list.get(0).get("er"));
					if (er == 0 || er == 100) {
						break;
					}
					SystemClock.sleep(1000);
				}
			}
			return list;
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> list) {
			progressBar1.setVisibility(View.INVISIBLE);
			int er = Integer.parseInt(list.get(0).get("er"));
			if (er == 0) {
				Intent i = new Intent(getApplicationContext(), Searchlist.class);
				i.putExtra("filtered", "0");
				i.putExtra("username", username);
				i.putExtra("iduser", iduser);
				i.putExtra("uid", uid);
				i.putExtra("getlangue", getlangue);
				// nbPage is read from the first map, which also carries the er code.
				i.putExtra("nbPage", list.get(0).get("nbPage"));
				// The whole result list, including the first map with er and nbPage, becomes
				// Searchlist's contactList.
				i.putExtra("contactList", list);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(i, 0);
			} else {
				showError(er);
			}
		}
	}

	private class openinbox extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
			ArrayList<HashMap<String, String>> list = null;
			for (int i = 0; i < userFunctions.aessayer; i++) {
				synchronized (this) {
					// GetInbox takes no language argument, unlike the other UserFunctions calls
					// here.
					list = userFunctions.GetInbox(params[0], params[1], params[2], params[3]);
					int er = Integer.parseInt(list.get(0).get("er"));
					// A 3 stops retrying, but onPostExecute treats it as an error. Example: er 3
					// on the first call leads to one call, no sleep, and the empty-folder dialog.
					if (er == 0 || er == 3) {
						break;
					}
					SystemClock.sleep(1000);
				}
			}
			return list;
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> list) {
			progressBar1.setVisibility(View.INVISIBLE);
			// Only 0 opens Inboxlist. An empty inbox (3) and exhausted retries both end in
			// showError.
			int er = Integer.parseInt(list.get(0).get("er"));
			if (er == 0) {
				Intent i = new Intent(getApplicationContext(), Inboxlist.class);
				// Passed as a constant "0" here, while chatclicked builds the same extra from
				// mIsPremium0.
				i.putExtra("mIsPremium", "0");
				i.putExtra("getlangue", getlangue);
				i.putExtra("username", username);
				i.putExtra("iduser", iduser);
				i.putExtra("uid", uid);
				i.putExtra("nbPage", list.get(0).get("nbPage"));
				i.putExtra("contactList", list);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(i, 0);
			} else {
				showError(er);
			}
		}
	}
}
