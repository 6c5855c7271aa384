/*
 * Lets the member set search criteria and runs the filtered search. onCreate picks the screen's
 * texts by language and loads a banner ad. The pick methods fill in the criteria through dialogs:
 * ages are kept as the text of their two views, while country and city go into countryf and cityf.
 * filternow reads these with the radio buttons and starts the filter task, which retries GetFilter
 * with one-second gaps and opens Searchlist on code 0, while any other code goes to showError. The
 * footer buttons open the member's profile, the unfiltered search, chat and the inbox, with the
 * same retry loop for their network calls.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

import library.UserFunctions;

/**
 * Search criteria for Searchlist: sex ("1" a man, "2" a woman), age range (numbers), country (ISO
 * code, "" for any), city (text, "" for any) and photo ("1" with a photo, "0" either). "filter"
 * fetches page 1 with GetFilter and starts Searchlist filtered, with the same values under the
 * names Searchlist reads back for its other pages.
 */
public class Filtering extends Activity {

	/**
	 * Identity and language taken from the intent and passed on to every screen this one opens.
	 */
	private String getlangue;
	private String username;
	private String iduser;
	private String uid;
	UserFunctions userFunctions;
	ProgressBar progressBar1;
	RelativeLayout adsrel;
	private AdView mAdView;
	/**
	 * ageminc and agemaxc hold the chosen ages as text; each must hold a number, because pickage
	 * parses the other bound and filternow sends the text as is.
	 */
	TextView ageminc, agemaxc, countryres, cityres;
	RadioButton radio0, avecphoto;
	String cancel, ok, serverpb, exception, internetpb, dataerror, emptyfolder, anyvalue, citytitle;
	/**
	 * ISO code and city as chosen; "" means any and is what filternow sends until a pick changes
	 * it.
	 */
	private String countryf = "";
	private String cityf = "";
	/**
	 * Passed to Chat as "mIsPremium"; nothing here changes it from 0.
	 */
	int mIsPremium0 = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filtering);
		progressBar1 = findViewById(R.id.activityv);
		progressBar1.setVisibility(View.INVISIBLE);
		userFunctions = new UserFunctions();

		Intent i = getIntent();
		getlangue = i.getStringExtra("getlangue");
		username = i.getStringExtra("username");
		iduser = i.getStringExtra("iduser");
		uid = i.getStringExtra("uid");

		TextView thetitle = findViewById(R.id.thetitle);
		TextView sexe = findViewById(R.id.sexe);
		TextView margeage = findViewById(R.id.margeage);
		TextView avecphotot = findViewById(R.id.avecphotot);
		Button livingin = findViewById(R.id.livingin);
		Button livinginc = findViewById(R.id.livinginc);
		Button filternow = findViewById(R.id.filternow);
		radio0 = findViewById(R.id.radio0);
		RadioButton radio1 = findViewById(R.id.radio1);
		avecphoto = findViewById(R.id.avecphoto);
		RadioButton peuimporte = findViewById(R.id.peuimporte);
		ageminc = findViewById(R.id.ageminc);
		agemaxc = findViewById(R.id.agemaxc);
		countryres = findViewById(R.id.countryres);
		cityres = findViewById(R.id.cityres);

		// Labels used only to fill in the views below.
		String filterbut, lookingfor, man, woman, agetitle, countrytitle, phototitle, withphoto, nomatter;
		// Any language other than fr, ar, de, es or it falls back to English.
		if (getlangue.equals("fr")) {
			cancel = getString(R.string.cancel_fr);
			ok = getString(R.string.ok_fr);
			serverpb = getString(R.string.serverpb_fr);
			exception = getString(R.string.exception_fr);
			internetpb = getString(R.string.internetpb_fr);
			dataerror = getString(R.string.dataerror_fr);
			emptyfolder = getString(R.string.emptyfolder_fr);
			filterbut = getString(R.string.filterbut_fr);
			lookingfor = getString(R.string.lookingforTitle_fr);
			man = getString(R.string.man_fr);
			woman = getString(R.string.woman_fr);
			agetitle = getString(R.string.ageTitle_fr);
			countrytitle = getString(R.string.countryTitle_fr);
			citytitle = getString(R.string.cityTitle_fr);
			phototitle = getString(R.string.photoTitle_fr);
			withphoto = getString(R.string.withphoto_fr);
			nomatter = getString(R.string.nomatter_fr);
			anyvalue = getString(R.string.anyvalue_fr);
		} else if (getlangue.equals("ar")) {
			cancel = getString(R.string.cancel_ar);
			ok = getString(R.string.ok_ar);
			serverpb = getString(R.string.serverpb_ar);
			exception = getString(R.string.exception_ar);
			internetpb = getString(R.string.internetpb_ar);
			dataerror = getString(R.string.dataerror_ar);
			emptyfolder = getString(R.string.emptyfolder_ar);
			filterbut = getString(R.string.filterbut_ar);
			lookingfor = getString(R.string.lookingforTitle_ar);
			man = getString(R.string.man_ar);
			woman = getString(R.string.woman_ar);
			agetitle = getString(R.string.ageTitle_ar);
			countrytitle = getString(R.string.countryTitle_ar);
			citytitle = getString(R.string.cityTitle_ar);
			phototitle = getString(R.string.photoTitle_ar);
			withphoto = getString(R.string.withphoto_ar);
			nomatter = getString(R.string.nomatter_ar);
			anyvalue = getString(R.string.anyvalue_ar);
		} else if (getlangue.equals("de")) {
			cancel = getString(R.string.cancel_de);
			ok = getString(R.string.ok_de);
			serverpb = getString(R.string.serverpb_de);
			exception = getString(R.string.exception_de);
			internetpb = getString(R.string.internetpb_de);
			dataerror = getString(R.string.dataerror_de);
			emptyfolder = getString(R.string.emptyfolder_de);
			filterbut = getString(R.string.filterbut_de);
			lookingfor = getString(R.string.lookingforTitle_de);
			man = getString(R.string.man_de);
			woman = getString(R.string.woman_de);
			agetitle = getString(R.string.ageTitle_de);
			countrytitle = getString(R.string.countryTitle_de);
			citytitle = getString(R.string.cityTitle_de);
			phototitle = getString(R.string.photoTitle_de);
			withphoto = getString(R.string.withphoto_de);
			nomatter = getString(R.string.nomatter_de);
			anyvalue = getString(R.string.anyvalue_de);
		} else if (getlangue.equals("es")) {
			cancel = getString(R.string.cancel_es);
			ok = getString(R.string.ok_es);
			serverpb = getString(R.string.serverpb_es);
			exception = getString(R.string.exception_es);
			internetpb = getString(R.string.internetpb_es);
			dataerror = getString(R.string.dataerror_es);
			emptyfolder = getString(R.string.emptyfolder_es);
			filterbut = getString(R.string.filterbut_es);
			lookingfor = getString(R.string.lookingforTitle_es);
			man = getString(R.string.man_es);
			woman = getString(R.string.woman_es);
			agetitle = getString(R.string.ageTitle_es);
			countrytitle = getString(R.string.countryTitle_es);
			citytitle = getString(R.string.cityTitle_es);
			phototitle = getString(R.string.photoTitle_es);
			withphoto = getString(R.string.withphoto_es);
			nomatter = getString(R.string.nomatter_es);
			anyvalue = getString(R.string.anyvalue_es);
		} else if (getlangue.equals("it")) {
			cancel = getString(R.string.cancel_it);
			ok = getString(R.string.ok_it);
			serverpb = getString(R.string.serverpb_it);
			exception = getString(R.string.exception_it);
			internetpb = getString(R.string.internetpb_it);
			dataerror = getString(R.string.dataerror_it);
			emptyfolder = getString(R.string.emptyfolder_it);
			filterbut = getString(R.string.filterbut_it);
			lookingfor = getString(R.string.lookingforTitle_it);
			man = getString(R.string.man_it);
			woman = getString(R.string.woman_it);
			agetitle = getString(R.string.ageTitle_it);
			countrytitle = getString(R.string.countryTitle_it);
			citytitle = getString(R.string.cityTitle_it);
			phototitle = getString(R.string.photoTitle_it);
			withphoto = getString(R.string.withphoto_it);
			nomatter = getString(R.string.nomatter_it);
			anyvalue = getString(R.string.anyvalue_it);
		} else {
			cancel = getString(R.string.cancel_en);
			ok = getString(R.string.ok_en);
			serverpb = getString(R.string.serverpb_en);
			exception = getString(R.string.exception_en);
			internetpb = getString(R.string.internetpb_en);
			dataerror = getString(R.string.dataerror_en);
			emptyfolder = getString(R.string.emptyfolder_en);
			filterbut = getString(R.string.filterbut_en);
			lookingfor = getString(R.string.lookingforTitle_en);
			man = getString(R.string.man_en);
			woman = getString(R.string.woman_en);
			agetitle = getString(R.string.ageTitle_en);
			countrytitle = getString(R.string.countryTitle_en);
			citytitle = getString(R.string.cityTitle_en);
			phototitle = getString(R.string.photoTitle_en);
			withphoto = getString(R.string.withphoto_en);
			nomatter = getString(R.string.nomatter_en);
			anyvalue = getString(R.string.anyvalue_en);
		}
		thetitle.setText(filterbut);
		filternow.setText(filterbut);
		sexe.setText(lookingfor);
		radio0.setText(man);
		radio1.setText(woman);
		margeage.setText(agetitle);
		livingin.setText(countrytitle);
		livinginc.setText(citytitle);
		avecphotot.setText(phototitle);
		avecphoto.setText(withphoto);
		peuimporte.setText(nomatter);
		countryres.setText(anyvalue);
		cityres.setText(anyvalue);

		adsrel = findViewById(R.id.adsrel);
		mAdView = findViewById(R.id.adView);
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
				// Same shrink as after a failed load.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adsrel.getLayoutParams();
				params.height = 5;
				params.width = adsrel.getWidth();
				adsrel.setLayoutParams(params);
			}
		});
	}

	public void pickagemin(View view) {
		pickage(true);
	}

	public void pickagemax(View view) {
		pickage(false);
	}

	/** Ages 18 to 99 to choose from; the other bound moves so that the minimum never passes the maximum. */
	private void pickage(final boolean min) {
		// 82 entries: index 0 is age 18 and index 81 is 99.
		final CharSequence[] ages = new CharSequence[82];
		for (int a = 0; a < ages.length; a++) {
			ages[a] = "" + (a + 18);
		}
		new AlertDialog.Builder(this)
				.setNegativeButton(cancel, null)
				.setItems(ages, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Turns the list index back into an age, so the fifth item (which 4) is
						// 22.
						int age = which + 18;
						if (min) {
							ageminc.setText("" + age);
							// Raising the minimum past the maximum moves the maximum up with it; a
							// minimum of 40 against a maximum of 30 sets both to 40.
							if (Integer.parseInt(agemaxc.getText().toString()) < age) {
								agemaxc.setText("" + age);
							}
						} else {
							agemaxc.setText("" + age);
							// Lowering the maximum below the minimum moves the minimum down; a
							// maximum of 20 against a minimum of 25 sets both to 20.
							if (Integer.parseInt(ageminc.getText().toString()) > age) {
								ageminc.setText("" + age);
							}
						}
					}
				}).create().show();
	}

	/** Every ISO country, named in the screen's language and sorted by name, after "any". */
	public void pickcountry(View view) {
		// Country names are shown in the screen's language, so "fr" gives the French names.
		final Locale lang = new Locale(getlangue);
		String[] iso = Locale.getISOCountries();
		// Sorts by displayed name, ignoring case, not by code; both names are worked out again on
		// each comparison.
		Arrays.sort(iso, new Comparator<String>() {
			@Override
			public int compare(String a, String b) {
				return new Locale("", a).getDisplayCountry(lang).compareToIgnoreCase(new Locale("", b).getDisplayCountry(lang));
			}
		});
		// Both arrays are one longer than the ISO list, so index 0 can be "any" with code "" and
		// index c+1 holds country c.
		final String[] codes = new String[iso.length + 1];
		final CharSequence[] names = new CharSequence[iso.length + 1];
		codes[0] = "";
		names[0] = anyvalue;
		for (int c = 0; c < iso.length; c++) {
			codes[c + 1] = iso[c];
			names[c + 1] = new Locale("", iso[c]).getDisplayCountry(lang);
		}
		new AlertDialog.Builder(this)
				.setNegativeButton(cancel, null)
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which indexes both arrays, so the code and its label stay paired.
						countryf = codes[which];
						countryres.setText(names[which]);
					}
				}).create().show();
	}

	public void pickcity(View view) {
		final EditText input = new EditText(this);
		input.setSingleLine(true);
		// Prefills the last city typed so it can be edited.
		input.setText(cityf);
		new AlertDialog.Builder(this)
				.setTitle(citytitle)
				.setView(input)
				.setNegativeButton(cancel, null)
				.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Trimmed, so blank input sets the filter back to any city.
						cityf = input.getText().toString().trim();
						cityres.setText(cityf.isEmpty() ? anyvalue : cityf);
					}
				}).create().show();
	}

	public void filternow(View view) {
		// radio0 is the man option and sends "1"; anything else, including nothing checked, sends
		// "2".
		String sexf = radio0.isChecked() ? "1" : "2";
		String photof = avecphoto.isChecked() ? "1" : "0";
		// The order matters: the task reads the six values by position.
		new filter().execute(sexf, ageminc.getText().toString(), agemaxc.getText().toString(), countryf, cityf, photof);
	}

	/** Fetches page 1 of the filtered search; params are sexf, ageminf, agemf, countryf, cityf, photof. */
	private class filter extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
		/**
		 * Kept so onPostExecute can pass the same criteria on to Searchlist.
		 */
		private String[] filters;

		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
			filters = params;
			ArrayList<HashMap<String, String>> list = null;
			// Tries up to aessayer times with one-second gaps, stopping early on 0 (results), 3
			// (empty) or 100 (data error).
			for (int i = 0; i < userFunctions.aessayer; i++) {
				synchronized (this) {
					list = userFunctions.GetFilter(getlangue, uid, username, iduser, "1",
							filters[0], filters[1], filters[2], filters[3], filters[4], filters[5]);
					// Row 0 of each answer carries the status code.
					int er = Integer.parseInt(list.get(0).get("er"));
					if (er == 0 || er == 3 || er == 100) {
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
				i.putExtra("filtered", "1");
				i.putExtra("username", username);
				i.putExtra("iduser", iduser);
				i.putExtra("uid", uid);
				i.putExtra("getlangue", getlangue);
				// nbPage from row 0 lets Searchlist know how many pages there are.
				i.putExtra("nbPage", list.get(0).get("nbPage"));
				i.putExtra("contactList", list);
				i.putExtra("sexf", filters[0]);
				i.putExtra("ageminf", filters[1]);
				i.putExtra("agemf", filters[2]);
				i.putExtra("livinginres", filters[3]);
				i.putExtra("cityres", filters[4]);
				i.putExtra("photof", filters[5]);
				// CLEAR_TOP removes any screens above an existing Searchlist in the task, and this
				// screen then finishes.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			} else {
				showError(er);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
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
			// Home goes through gohome, which does not use its view.
			gohome(null);
			return true;
		case R.id.action_previous:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	public void goback(View view) {
		// Ends this screen without opening another, like back.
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
		// Unfiltered search from page 1; the task's params are uid, username, iduser and the page.
		new opensearch().execute(uid, username, iduser, "1");
	}

	public void chatclicked(View view) {
		Intent i = new Intent(getApplicationContext(), Chat.class);
		// Chat gets the premium flag as text.
		i.putExtra("mIsPremium", "" + mIsPremium0);
		i.putExtra("getlangue", getlangue);
		i.putExtra("username", username);
		i.putExtra("iduser", iduser);
		i.putExtra("uid", uid);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(i, 0);
	}

	public void inboxclicked(View view) {
		new openinbox().execute(uid, username, iduser, "1");
	}

	/** Shows the shared error dialog for a failed request. */
	private void showError(int er) {
		// Status codes map to messages: 100 is a data error, 500 an exception, 50 a server problem
		// and 3 an empty folder; anything else is shown as an internet problem.
		AlertDialog.Builder builder = new AlertDialog.Builder(Filtering.this);
		builder.setIcon(R.drawable.next);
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

	private class openmyprof extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
			ArrayList<HashMap<String, String>> list = null;
			for (int i = 0; i < userFunctions.aessayer; i++) {
				synchronized (this) {
					list = userFunctions.getInfoMyProfile(getlangue, uid, iduser);
					// Unlike filter, only 0 ends the retries early, so a data error is also
					// retried.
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
					list = userFunctions.getInfoForSearch(getlangue, params[0], params[1], params[2], params[3]);
					int er = Integer.parseInt(list.get(0).get("er"));
					// 0 and 100 end the retries early; any other code, 3 included, is tried again.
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
				// Marks the list unfiltered, against the "1" that filter sends.
				i.putExtra("filtered", "0");
				i.putExtra("username", username);
				i.putExtra("iduser", iduser);
				i.putExtra("uid", uid);
				i.putExtra("getlangue", getlangue);
				i.putExtra("nbPage", list.get(0).get("nbPage"));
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
					list = userFunctions.GetInbox(params[0], params[1], params[2], params[3]);
					int er = Integer.parseInt(list.get(0).get("er"));
					// 0 and 3 both end the retries, but only 0 opens the inbox; 3 shows the
					// empty-folder dialog through showError.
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
			int er = Integer.parseInt(list.get(0).get("er"));
			if (er == 0) {
				Intent i = new Intent(getApplicationContext(), Inboxlist.class);
				// Inbox is given "0" here, while Chat gets mIsPremium0.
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
