/*
 * Shows the signed-in member's own profile from intent extras and serves the bottom-bar actions.
 * onCreate copies each field extra into its button, sets the captions and dialog messages for the
 * language extra, and loads the picture through the shared ImageLoader. Search and inbox each run
 * an AsyncTask that retries a UserFunctions call with a one-second pause. Each then opens the list
 * screen with the fetched rows, or passes the first row's "er" code to showError. Chat and album
 * open at once with the ids this screen received, so later screens depend on those extras being
 * present.
 */
package com.valretra.meetlebanese;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valretra.imageloader.core.DisplayImageOptions;
import com.valretra.imageloader.core.ImageLoader;
import com.valretra.imageloader.core.ImageLoaderConfiguration;
import com.valretra.imageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;

import library.UserFunctions;

/**
 * The signed-in member's own profile, shown from the fields its callers fetched with
 * getInfoMyProfile. The picture opens the member's album page.
 */
public class MyProfile extends Activity {

	/**
	 * Language code from the caller. It must be present, because onCreate and onCreateOptionsMenu
	 * call equals on it directly.
	 */
	private String getlangue;
	/**
	 * username, iduser and uid are passed unchanged to every screen and request started here.
	 */
	private String username;
	private String iduser;
	private String uid;
	UserFunctions userFunctions;
	ProgressBar progressBar1;
	/**
	 * Dialog button text and messages read by showError. They are chosen in onCreate by language,
	 * so showError must not run before onCreate.
	 */
	String ok, serverpb, exception, internetpb, dataerror, emptyfolder;
	/**
	 * It is never changed in this class, so Chat always receives "0".
	 */
	int mIsPremium0 = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myprofile);

		progressBar1 = findViewById(R.id.progressBar1);
		// INVISIBLE rather than GONE keeps the bar's space in the layout while no request runs.
		progressBar1.setVisibility(View.INVISIBLE);
		userFunctions = new UserFunctions();

		Intent in = getIntent();
		getlangue = in.getStringExtra("getlangue");
		username = in.getStringExtra("username");
		iduser = in.getStringExtra("iduser");
		uid = in.getStringExtra("uid");
		String photo = in.getStringExtra("photo");

		((TextView) findViewById(R.id.usernam)).setText(username);
		((Button) findViewById(R.id.email)).setText(in.getStringExtra("email"));
		((Button) findViewById(R.id.age)).setText(in.getStringExtra("age1"));
		((Button) findViewById(R.id.livingin)).setText(in.getStringExtra("livingin"));
		((Button) findViewById(R.id.livinginc)).setText(in.getStringExtra("livinginc"));
		((Button) findViewById(R.id.country)).setText(in.getStringExtra("country"));
		((Button) findViewById(R.id.job)).setText(in.getStringExtra("job"));
		((Button) findViewById(R.id.lookingfor)).setText(in.getStringExtra("lookingfor"));
		((Button) findViewById(R.id.actualrel)).setText(in.getStringExtra("actualrel"));
		((Button) findViewById(R.id.Religion)).setText(in.getStringExtra("religion"));
		((Button) findViewById(R.id.eyes)).setText(in.getStringExtra("yeux"));
		((Button) findViewById(R.id.hair)).setText(in.getStringExtra("cheuveux"));
		((Button) findViewById(R.id.body)).setText(in.getStringExtra("physique"));
		((Button) findViewById(R.id.demenage)).setText(in.getStringExtra("demenage"));
		((Button) findViewById(R.id.fumeur)).setText(in.getStringExtra("fumeur"));
		((Button) findViewById(R.id.aenfants)).setText(in.getStringExtra("aenfants"));
		((Button) findViewById(R.id.veuenfants)).setText(in.getStringExtra("veuenfants"));
		((Button) findViewById(R.id.annonce)).setText(in.getStringExtra("annonce"));

		TextView emailt = findViewById(R.id.emailt);
		TextView aget = findViewById(R.id.aget);
		TextView livingint = findViewById(R.id.livingint);
		TextView livinginct = findViewById(R.id.livinginct);
		TextView countryt = findViewById(R.id.countryt);
		TextView jobt = findViewById(R.id.jobt);
		TextView lookingfort = findViewById(R.id.lookingfort);
		TextView actrelt = findViewById(R.id.actrelt);
		TextView religiont = findViewById(R.id.religiont);
		TextView eyest = findViewById(R.id.eyest);
		TextView hairt = findViewById(R.id.hairt);
		TextView physiquet = findViewById(R.id.physiquet);
		TextView demenaget = findViewById(R.id.demenaget);
		TextView fumeurt = findViewById(R.id.fumeurt);
		TextView aenfantst = findViewById(R.id.aenfantst);
		TextView veuenfantst = findViewById(R.id.veuenfantst);
		TextView annoncet = findViewById(R.id.annoncet);

		// Any language other than fr, ar, de, es or it falls back to English.
		if (getlangue.equals("fr")) {
			ok = getString(R.string.ok_fr);
			serverpb = getString(R.string.serverpb_fr);
			exception = getString(R.string.exception_fr);
			internetpb = getString(R.string.internetpb_fr);
			dataerror = getString(R.string.dataerror_fr);
			emptyfolder = getString(R.string.emptyfolder_fr);
			emailt.setText(getString(R.string.emailTitle_fr));
			aget.setText(getString(R.string.ageTitle_fr));
			livingint.setText(getString(R.string.livinginTitle_fr));
			livinginct.setText(getString(R.string.cityTitle_fr));
			countryt.setText(getString(R.string.countryTitle_fr));
			jobt.setText(getString(R.string.jobTitle_fr));
			lookingfort.setText(getString(R.string.lookingforTitle_fr));
			actrelt.setText(getString(R.string.statusTitle_fr));
			religiont.setText(getString(R.string.religionTitle_fr));
			eyest.setText(getString(R.string.eyesTitle_fr));
			hairt.setText(getString(R.string.hairTitle_fr));
			physiquet.setText(getString(R.string.physiqueTitle_fr));
			demenaget.setText(getString(R.string.demenageTitle_fr));
			fumeurt.setText(getString(R.string.fumeurTitle_fr));
			aenfantst.setText(getString(R.string.aenfantsTitle_fr));
			veuenfantst.setText(getString(R.string.veuenfantsTitle_fr));
			annoncet.setText(getString(R.string.annonceTitle_fr));
		} else if (getlangue.equals("ar")) {
			ok = getString(R.string.ok_ar);
			serverpb = getString(R.string.serverpb_ar);
			exception = getString(R.string.exception_ar);
			internetpb = getString(R.string.internetpb_ar);
			dataerror = getString(R.string.dataerror_ar);
			emptyfolder = getString(R.string.emptyfolder_ar);
			emailt.setText(getString(R.string.emailTitle_ar));
			aget.setText(getString(R.string.ageTitle_ar));
			livingint.setText(getString(R.string.livinginTitle_ar));
			livinginct.setText(getString(R.string.cityTitle_ar));
			countryt.setText(getString(R.string.countryTitle_ar));
			jobt.setText(getString(R.string.jobTitle_ar));
			lookingfort.setText(getString(R.string.lookingforTitle_ar));
			actrelt.setText(getString(R.string.statusTitle_ar));
			religiont.setText(getString(R.string.religionTitle_ar));
			eyest.setText(getString(R.string.eyesTitle_ar));
			hairt.setText(getString(R.string.hairTitle_ar));
			physiquet.setText(getString(R.string.physiqueTitle_ar));
			demenaget.setText(getString(R.string.demenageTitle_ar));
			fumeurt.setText(getString(R.string.fumeurTitle_ar));
			aenfantst.setText(getString(R.string.aenfantsTitle_ar));
			veuenfantst.setText(getString(R.string.veuenfantsTitle_ar));
			annoncet.setText(getString(R.string.annonceTitle_ar));
		} else if (getlangue.equals("de")) {
			ok = getString(R.string.ok_de);
			serverpb = getString(R.string.serverpb_de);
			exception = getString(R.string.exception_de);
			internetpb = getString(R.string.internetpb_de);
			dataerror = getString(R.string.dataerror_de);
			emptyfolder = getString(R.string.emptyfolder_de);
			emailt.setText(getString(R.string.emailTitle_de));
			aget.setText(getString(R.string.ageTitle_de));
			livingint.setText(getString(R.string.livinginTitle_de));
			livinginct.setText(getString(R.string.cityTitle_de));
			countryt.setText(getString(R.string.countryTitle_de));
			jobt.setText(getString(R.string.jobTitle_de));
			lookingfort.setText(getString(R.string.lookingforTitle_de));
			actrelt.setText(getString(R.string.statusTitle_de));
			religiont.setText(getString(R.string.religionTitle_de));
			eyest.setText(getString(R.string.eyesTitle_de));
			hairt.setText(getString(R.string.hairTitle_de));
			physiquet.setText(getString(R.string.physiqueTitle_de));
			demenaget.setText(getString(R.string.demenageTitle_de));
			fumeurt.setText(getString(R.string.fumeurTitle_de));
			aenfantst.setText(getString(R.string.aenfantsTitle_de));
			veuenfantst.setText(getString(R.string.veuenfantsTitle_de));
			annoncet.setText(getString(R.string.annonceTitle_de));
		} else if (getlangue.equals("es")) {
			ok = getString(R.string.ok_es);
			serverpb = getString(R.string.serverpb_es);
			exception = getString(R.string.exception_es);
			internetpb = getString(R.string.internetpb_es);
			dataerror = getString(R.string.dataerror_es);
			emptyfolder = getString(R.string.emptyfolder_es);
			emailt.setText(getString(R.string.emailTitle_es));
			aget.setText(getString(R.string.ageTitle_es));
			livingint.setText(getString(R.string.livinginTitle_es));
			livinginct.setText(getString(R.string.cityTitle_es));
			countryt.setText(getString(R.string.countryTitle_es));
			jobt.setText(getString(R.string.jobTitle_es));
			lookingfort.setText(getString(R.string.lookingforTitle_es));
			actrelt.setText(getString(R.string.statusTitle_es));
			religiont.setText(getString(R.string.religionTitle_es));
			eyest.setText(getString(R.string.eyesTitle_es));
			hairt.setText(getString(R.string.hairTitle_es));
			physiquet.setText(getString(R.string.physiqueTitle_es));
			demenaget.setText(getString(R.string.demenageTitle_es));
			fumeurt.setText(getString(R.string.fumeurTitle_es));
			aenfantst.setText(getString(R.string.aenfantsTitle_es));
			veuenfantst.setText(getString(R.string.veuenfantsTitle_es));
			annoncet.setText(getString(R.string.annonceTitle_es));
		} else if (getlangue.equals("it")) {
			ok = getString(R.string.ok_it);
			serverpb = getString(R.string.serverpb_it);
			exception = getString(R.string.exception_it);
			internetpb = getString(R.string.internetpb_it);
			dataerror = getString(R.string.dataerror_it);
			emptyfolder = getString(R.string.emptyfolder_it);
			emailt.setText(getString(R.string.emailTitle_it));
			aget.setText(getString(R.string.ageTitle_it));
			livingint.setText(getString(R.string.livinginTitle_it));
			livinginct.setText(getString(R.string.cityTitle_it));
			countryt.setText(getString(R.string.countryTitle_it));
			jobt.setText(getString(R.string.jobTitle_it));
			lookingfort.setText(getString(R.string.lookingforTitle_it));
			actrelt.setText(getString(R.string.statusTitle_it));
			religiont.setText(getString(R.string.religionTitle_it));
			eyest.setText(getString(R.string.eyesTitle_it));
			hairt.setText(getString(R.string.hairTitle_it));
			physiquet.setText(getString(R.string.physiqueTitle_it));
			demenaget.setText(getString(R.string.demenageTitle_it));
			fumeurt.setText(getString(R.string.fumeurTitle_it));
			aenfantst.setText(getString(R.string.aenfantsTitle_it));
			veuenfantst.setText(getString(R.string.veuenfantsTitle_it));
			annoncet.setText(getString(R.string.annonceTitle_it));
		} else {
			ok = getString(R.string.ok_en);
			serverpb = getString(R.string.serverpb_en);
			exception = getString(R.string.exception_en);
			internetpb = getString(R.string.internetpb_en);
			dataerror = getString(R.string.dataerror_en);
			emptyfolder = getString(R.string.emptyfolder_en);
			emailt.setText(getString(R.string.emailTitle_en));
			aget.setText(getString(R.string.ageTitle_en));
			livingint.setText(getString(R.string.livinginTitle_en));
			livinginct.setText(getString(R.string.cityTitle_en));
			countryt.setText(getString(R.string.countryTitle_en));
			jobt.setText(getString(R.string.jobTitle_en));
			lookingfort.setText(getString(R.string.lookingforTitle_en));
			actrelt.setText(getString(R.string.statusTitle_en));
			religiont.setText(getString(R.string.religionTitle_en));
			eyest.setText(getString(R.string.eyesTitle_en));
			hairt.setText(getString(R.string.hairTitle_en));
			physiquet.setText(getString(R.string.physiqueTitle_en));
			demenaget.setText(getString(R.string.demenageTitle_en));
			fumeurt.setText(getString(R.string.fumeurTitle_en));
			aenfantst.setText(getString(R.string.aenfantsTitle_en));
			veuenfantst.setText(getString(R.string.veuenfantsTitle_en));
			annoncet.setText(getString(R.string.annonceTitle_en));
		}

		// Rounded corners with radius 220, a disk cache but no memory cache, and RGB_565 bitmaps,
		// which use 2 bytes per pixel instead of 4.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loadingimage)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error)
				.displayer(new RoundedBitmapDisplayer(220))
				.cacheInMemory(false)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		ImageLoader imageLoader = ImageLoader.getInstance();
		// The loader is initialised on each onCreate from the application context, before the
		// first displayImage call below.
		imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		ImageView imguser = findViewById(R.id.imguser);
		// Photo codes "2" and "3" have no uploaded picture and show the built-in placeholders.
		if ("2".equals(photo)) {
			imageLoader.displayImage("drawable://" + R.drawable.nophoto1, imguser, options);
		} else if ("3".equals(photo)) {
			imageLoader.displayImage("drawable://" + R.drawable.nophoto2, imguser, options);
		} else {
			// For example, iduser "42" loads server() + "users/profiles/42.jpg"; a failed load
			// shows ic_error, as set in the options above.
			imageLoader.displayImage(UserFunctions.server() + "users/profiles/" + iduser + ".jpg", imguser, options);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		// Uses the same language test as onCreate to pick the localised menu. The switch in
		// onOptionsItemSelected handles action_home and action_previous from whichever menu is
		// inflated.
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
			// gohome ignores its view argument, so null is enough here.
			gohome(null);
			return true;
		case R.id.action_previous:
			onBackPressed();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/** The picture opens the member's own album page. */
	public void openalbum(View view) {
		Intent i = new Intent(getApplicationContext(), Album.class);
		i.putExtra("iduser", iduser);
		i.putExtra("uid", uid);
		i.putExtra("getlangue", getlangue);
		startActivity(i);
	}

	public void gohome(View view) {
		// The dashboard is opened without extras, and this screen is closed.
		Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
		startActivity(intent);
		finish();
	}

	public void searchclicked(View view) {
		// The parameters are uid, username, iduser and page "1", in the order opensearch passes
		// them to getInfoForSearch.
		new opensearch().execute(uid, username, iduser, "1");
	}

	public void chatclicked(View view) {
		Intent i = new Intent(getApplicationContext(), Chat.class);
		i.putExtra("mIsPremium", "" + mIsPremium0);
		i.putExtra("getlangue", getlangue);
		i.putExtra("username", username);
		i.putExtra("iduser", iduser);
		i.putExtra("uid", uid);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Uses the same request code 0 as the list screens opened by the search and inbox tasks.
		startActivityForResult(i, 0);
	}

	public void inboxclicked(View view) {
		// Same parameter order, passed to GetInbox.
		new openinbox().execute(uid, username, iduser, "1");
	}

	/** Shows the shared error dialog for a failed list request. */
	private void showError(int er) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MyProfile.this);
		builder.setIcon(R.drawable.next);
		// Titles are fixed English text and only the messages are localised. A code outside the
		// listed ones, such as 600, falls to the connection message.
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
		// The button only closes the dialog; the screen stays as it was.
		builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	private class opensearch extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
		@Override
		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
			ArrayList<HashMap<String, String>> list = null;
			// Up to aessayer calls, one second apart. Codes 0 and 100 end the loop at once; any
			// other code is retried, and after the last try the last answer is returned as it is.
			for (int i = 0; i < userFunctions.aessayer; i++) {
				synchronized (this) {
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
			// The first row carries both the code and the page count, and the whole list, first
			// row included, goes on as contactList.
			int er = Integer.parseInt(list.get(0).get("er"));
			if (er == 0) {
				Intent i = new Intent(getApplicationContext(), Searchlist.class);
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
			// The inbox stops early on 0 or 3, so code 3 is not retried and shows the empty-folder
			// dialog. Unlike search, code 100 is retried.
			for (int i = 0; i < userFunctions.aessayer; i++) {
				synchronized (this) {
					list = userFunctions.GetInbox(params[0], params[1], params[2], params[3]);
					int er = Integer.parseInt(list.get(0).get("er"));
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
				// The inbox always receives "0" from here; mIsPremium0 is not used.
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
