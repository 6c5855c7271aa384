/*
 * Shows a user's picture album and links to the profile, search, chat and inbox screens. onCreate
 * reads the language, user identifiers and a list of picture maps from the launching Intent, picks
 * the localized messages, then builds PicAdapter. The adapter's constructor downloads every
 * thumbnail and the first full-size picture through downloadBitmap on the main thread before the
 * gallery shows. Tapping a thumbnail downloads that picture's full-size version into the large
 * view. The four click handlers each start an AsyncTask that retries a UserFunctions request off
 * the main thread, then opens the matching Activity or shows an alert. progressBar1 is shared by
 * all of these: it is shown when work starts and hidden on each outcome.
 */
package com.valretra.meetlebanese;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import library.UserFunctions;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class galleryp extends Activity {
	/**
	 * Picture list from the Intent. Entry 0 also carries the picture count under "l", and entry
	 * i's "photos" value is appended to the thumbnail and full-size folder URLs.
	 */
	private ArrayList<HashMap<String, String>> contactList;
	/**
	 * Localized messages filled once in onCreate from the language code; the task alerts pick
	 * among them by error code.
	 */
	String no, yes, cancel, pleasewaitc, serverpb, exception, internetpb, ok,
			dataerror, emptyfolder;
	ProgressBar progressBar1;
	ImageView internet;
	TextView thetitle;
	/**
	 * Static, so all instances of this Activity share them, and each onCreate overwrites them from
	 * its Intent.
	 */
	private static String username, iduser, uid;
	/**
	 * Language code: "fr" and "ar" select those resources, and any other value selects English. It
	 * must be non-null, because equals is called on it.
	 */
	private static String getlangue;
	private int longue;
	private String downloadUrl0 = UserFunctions.server() + "users/profiles/";
	/**
	 * Thumbnail folder used for the gallery cells; downloadUrl2 is the full-size folder used for
	 * the large view.
	 */
	private String downloadUrl = UserFunctions.server() + "jqueryupload/server/php/files/thumbnail/";
	private String downloadUrl2 = UserFunctions.server() + "jqueryupload/server/php/files/";
	private ImageView picView;
	private PicAdapter imgAdapt;
	private Gallery picGallery;
	UserFunctions userFunctions;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// permitAll lifts the thread policy, so the blocking HTTP calls in downloadBitmap, made
		// from onCreate and the click listener on the main thread, do not throw
		// NetworkOnMainThreadException.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		setContentView(R.layout.galleryp);
		internet = findViewById(R.id.internet);
		progressBar1 = findViewById(R.id.activityv);
		progressBar1.setVisibility(View.INVISIBLE);
		thetitle = findViewById(R.id.thetitle);
		thetitle.setText("Album pictures");
		Intent in = getIntent();
		getlangue = in.getStringExtra("getlangue");
		username = in.getStringExtra("username");
		iduser = in.getStringExtra("iduser");
		uid = in.getStringExtra("uid");
		userFunctions = new UserFunctions();
		// The same three-way language choice is repeated in onCreateOptionsMenu, so a new language
		// has to be added in both places.
		if (getlangue.equals("fr")) {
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
		} else if (getlangue.equals("ar")) {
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

		} else {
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
		// Unchecked cast of the Serializable extra. The list must hold at least one entry, because
		// entry 0 is read next.
		contactList = (ArrayList<HashMap<String, String>>) in
				.getSerializableExtra("contactList");
		// The count arrives as a string. If "l" is missing or not numeric, the parse below throws
		// and onCreate fails.
		String longu = contactList.get(0).get("l");
		// Number of pictures. It sizes the adapter, its bitmap slots and the download loop, so it
		// must not exceed contactList.size().
		longue = Integer.parseInt(longu);
		// Both views must be looked up before the adapter is built, because its constructor writes
		// the first picture into picView.
		picView = findViewById(R.id.picture);
		picGallery = findViewById(R.id.gallery);
		// Blocks until all downloads finish. With longue = 3 it makes four requests: the full-size
		// picture of entry 0, then three thumbnails.
		imgAdapt = new PicAdapter(this);
		picGallery.setAdapter(imgAdapt);

		// Each tap downloads the full-size file for the same position synchronously; a failed
		// download yields null, which clears the large view.
		picGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// set the larger image view
				picView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// set the image to the corresponding image
				TypedArray imgs = obtainStyledAttributes(R.styleable.PicGallery);
				// Resource id at index 0 of the PicGallery styleable, or 0 if the theme does not
				// set it.
				int imageBackground = imgs.getResourceId(0, 0);
				picView.setBackgroundResource(imageBackground);
				// Shown before the download; downloadBitmap hides it again on every return path.
				progressBar1.setVisibility(View.VISIBLE);
				picView.setImageBitmap(downloadBitmap(downloadUrl2
						+ contactList.get(position).get("photos")));

			}
		});
	}

	/**
	 * Menu resource chosen by the same language rule as the strings in onCreate.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		if (getlangue.equals("fr")) {
			inflater.inflate(R.menu.mainback_fr, menu);
		} else if (getlangue.equals("ar")) {
			inflater.inflate(R.menu.mainback_ar, menu);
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
		int id = item.getItemId();
		switch (id) {

		// Home sends "itemsel" as "100" together with the language, then finishes this Activity so
		// it is not left on the back stack.
		case R.id.action_home:
			Intent inet = new Intent(getApplicationContext(),
					DashboardActivity.class);
			inet.putExtra("itemsel", "100");
			inet.putExtra("getlangue", getlangue);
			startActivity(inet);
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
	 * Runs a blocking GET on the caller's thread with a fresh client each call. It returns the
	 * decoded bitmap, or null on a non-200 status, a response without a body, or any exception,
	 * and hides progressBar1 on every path.
	 */
	private Bitmap downloadBitmap(String url) {
		// initialize the default HTTP client object
		final DefaultHttpClient client = new DefaultHttpClient();
		// forming a HttpGet request
		final HttpGet getRequest = new HttpGet(url);
		try {
			HttpResponse response = client.execute(getRequest);
			// check 200 OK for success
			final int statusCode = response.getStatusLine().getStatusCode();
			// Any status other than 200, redirects included, counts as failure: the bar is hidden
			// and null returned.
			if (statusCode != HttpStatus.SC_OK) {
				progressBar1.setVisibility(View.INVISIBLE);
				return null;
			}
			// A null entity skips the decode and falls through to the final null return.
			final HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream input = null;
				// The finally block closes the stream and consumes the entity even when decoding
				// throws. An exception there reaches the outer catch.
				try {
					// getting contents from the stream
					input = entity.getContent();
					// decoding stream data back into image Bitmap that
					// android understands
					final Bitmap bitmap = BitmapFactory.decodeStream(input);
					// If decodeStream returned null because the body is not an image, the scaling
					// call below throws, and the outer catch turns that into a null result.
					progressBar1.setVisibility(View.INVISIBLE);
					Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 400, 400,
							true);
					return bitmap;
				} finally {
					if (input != null) {
						input.close();
					}
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			// Aborting releases the connection after a failure in execute, reading or decoding;
			// control then reaches the null return below.
			getRequest.abort();
		}
		// Reached after an exception or a 200 response with no entity.
		progressBar1.setVisibility(View.INVISIBLE);
		return null;
	}

	/** The adapter for the gallery */
	public class PicAdapter extends BaseAdapter {
		/** The content context */
		private Context galleryContext;
		/** The bitmaps to display */
		private Bitmap[] imageBitmaps;

		/**
		 * Background for every cell, read from PicGallery index 0 once the downloads are done.
		 */
		int defaultItemBackground;

		/**
		 * Sizes the bitmap array to longue and fills it in index order; the bar shown here is
		 * hidden again by each downloadBitmap call.
		 */
		public PicAdapter(Context context) {
			progressBar1.setVisibility(View.VISIBLE);
			// instantiate the context
			galleryContext = context;
			// create bitmaps array
			imageBitmaps = new Bitmap[longue];
			// download each thumbnail from the server

			for (int i = 0; i < longue; i++) {
				// Runs once, on the first pass, so the large view holds entry 0's full-size
				// picture before any thumbnail is fetched.
				if (i == 0) {
					// show the first full-size picture in the large view
					picView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					int imageBackground = obtainStyledAttributes(
							R.styleable.PicGallery).getResourceId(0, 0);
					picView.setBackgroundResource(imageBackground);
					picView.setImageBitmap(downloadBitmap(downloadUrl2
							+ contactList.get(0).get("photos")));
				}
				// Slot i takes the thumbnail or null on failure; a null slot renders as an empty
				// cell with only the background.
				Bitmap b;
				b = downloadBitmap(downloadUrl
						+ contactList.get(i).get("photos"));

				imageBitmaps[i] = b;
			}

			// obtain the styles attributes
			TypedArray galleryAttrs = galleryContext
					.obtainStyledAttributes(R.styleable.PicGallery);
			// get the background resource
			defaultItemBackground = galleryAttrs.getResourceId(0, 0);
			// recycle attributes
			galleryAttrs.recycle();
		}

		/** Return the number of items in the Adapter */
		@Override
		public int getCount() {
			// The count is longue, not contactList.size(), so getView and the tap listener see
			// positions 0 to longue - 1.
			return longue;// return the count of bitmaps
		}

		/** Return the data item at position 'position' */
		@Override
		public Object getItem(int position) {
			// Returns the boxed position rather than the bitmap.
			return position;// return the position in the adapter
		}

		/** Will return the ID of the item in the adapter at 'position' */
		@Override
		public long getItemId(int position) {
			return position;// return the id of the item at the position passed
							// in
		}

		/**
		 * Valid only for 0 to longue - 1; any other index throws ArrayIndexOutOfBoundsException.
		 */
		public Bitmap getPic(int position) {
			return imageBitmaps[position];// return the bitmap at the position
											// passed in
		}

		/** Returns the view that should be displayed at 'position' */
		public View getView(int position, View convertView, ViewGroup parent) {
			// create an image view
			ImageView imageView = new ImageView(galleryContext);
			// load image into that view
			imageView.setImageBitmap(imageBitmaps[position]);// add the selected
																// bitmap to the
																// imageview at
																// position

			int perfectWidth = 300;
			// Each call builds a new ImageView and ignores convertView. FIT_CENTER keeps the
			// thumbnail's aspect ratio inside the 300 x 200 cell.
			int perfectHeight = 200;
			// make the gallery look quality, so define the resolution of each
			// image
			imageView.setLayoutParams(new Gallery.LayoutParams(perfectWidth,
					perfectHeight));
			// set the scale to fit the image
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

			// add a background
			imageView.setBackgroundResource(defaultItemBackground);
			// return the view
			return imageView;

		}
	}

	/**
	 * Calls getInfoMyProfile up to userFunctions.aessayer times with the uid and iduser fields. It
	 * stops early when the first map's "er" is 0 and returns the last result.
	 */
	private class openmyprof extends
			AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(
				String... strings) {
			ArrayList<HashMap<String, String>> myprofile = null;
			int x = 0;
			while (x < userFunctions.aessayer) {
				// Locks the task object itself; each click creates a new task, so separate tasks
				// do not block each other.
				synchronized (this) {
					myprofile = userFunctions.getInfoMyProfile(getlangue, uid, iduser);
					HashMap<String, String> map = myprofile.get(0);
					// "er" must be numeric; a missing or non-numeric value throws inside the
					// background thread.
					if (Integer.parseInt(map.get("er")) == 0)
						break;
				}
				// The one-second pause follows only a failed try, so a first-time success returns
				// at once.
				SystemClock.sleep(1000);
				x++;
			}
			return myprofile;
		}

		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> myprofile) {
			// Only entry 0 is read: its "er" decides the branch, and on 0 its profile fields
			// become MyProfile extras.
			HashMap<String, String> map = myprofile.get(0);
			String er = map.get("er");
			if (Integer.parseInt(er) == 0) {
				HashMap<String, String> mapnew = myprofile.get(0);
				String photo = mapnew.get("photo");
				String email = mapnew.get("email");
				String job = mapnew.get("job");
				String lookingfor = mapnew.get("lookingfor");
				String actualrel = mapnew.get("actualrel");
				String annonce = mapnew.get("annonce");
				String registered = mapnew.get("registered");
				String yeux = mapnew.get("yeux");
				String cheuveux = mapnew.get("cheuveux");
				String physique = mapnew.get("physique");
				String demenage = mapnew.get("demenage");
				String fumeur = mapnew.get("fumeur");
				String aenfants = mapnew.get("aenfants");
				String veuenfants = mapnew.get("veuenfants");
				String religion = mapnew.get("religion");
				String country = mapnew.get("country");
				String age1 = mapnew.get("age1");
				String rating = mapnew.get("rating");
				String livingin = mapnew.get("livingin");
				String livinginc = mapnew.get("livinginc");
				// start the profile Activity
				Intent inet = new Intent(getApplicationContext(),
						MyProfile.class);
				inet.putExtra("username", username);
				inet.putExtra("iduser", iduser);
				inet.putExtra("uid", uid);
				inet.putExtra("email", email);
				inet.putExtra("photo", photo);
				inet.putExtra("livingin", livingin);
				inet.putExtra("livinginc", livinginc);
				inet.putExtra("job", job);
				inet.putExtra("lookingfor", lookingfor);
				inet.putExtra("actualrel", actualrel);
				inet.putExtra("annonce", annonce);
				inet.putExtra("registered", registered);
				inet.putExtra("yeux", yeux);
				inet.putExtra("cheuveux", cheuveux);
				inet.putExtra("physique", physique);
				inet.putExtra("demenage", demenage);
				inet.putExtra("fumeur", fumeur);
				inet.putExtra("aenfants", aenfants);
				inet.putExtra("veuenfants", veuenfants);
				inet.putExtra("religion", religion);
				inet.putExtra("country", country);
				inet.putExtra("age1", age1);
				inet.putExtra("rating", rating);
				inet.putExtra("getlangue", getlangue);
				startActivity(inet);
				progressBar1.setVisibility(View.INVISIBLE);
			} else {
				AlertDialog.Builder dialog = new AlertDialog.Builder(
						galleryp.this);
				dialog.setIcon(R.drawable.next);
				// Error codes map as follows: 100 gives dataerror, 500 gives exception, 50 gives
				// serverpb, and anything else gives internetpb. Both buttons only close the
				// dialog.
				if (Integer.parseInt(er) == 100) {
					dialog.setTitle("Error");
					dialog.setMessage(dataerror);
				} else if (Integer.parseInt(er) == 500) {
					dialog.setTitle("INTERNET");
					dialog.setMessage(exception);

				} else if (Integer.parseInt(er) == 50) {
					dialog.setTitle("INTERNET");
					dialog.setMessage(serverpb);
				} else {
					dialog.setTitle("INTERNET");
					dialog.setMessage(internetpb);
				}

				dialog.setPositiveButton(ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
				dialog.setNegativeButton(cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
				dialog.create();
				dialog.show();
				progressBar1.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Calls getInfoForSearch with the four task arguments in order and retries as openmyprof does.
	 * It also stops on "er" 100, since a data error ends the retries as success does.
	 */
	private class opensearch extends
			AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(
				String... strings) {
			ArrayList<HashMap<String, String>> searchList = null;
			int x = 0;
			while (x < userFunctions.aessayer) {
				synchronized (this) {
					searchList = userFunctions.getInfoForSearch(getlangue,
							strings[0], strings[1], strings[2], strings[3]);
					HashMap<String, String> map = searchList.get(0);
					if (Integer.parseInt(map.get("er")) == 0
							|| Integer.parseInt(map.get("er")) == 100)
						break;
				}
				SystemClock.sleep(1000);
				x++;
			}
			return searchList;
		}

		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> searchList) {
			// On success the whole list and its "nbPage" go to Searchlist, with
			// FLAG_ACTIVITY_CLEAR_TOP and request code 0.
			String er = searchList.get(0).get("er");
			if (Integer.parseInt(er) == 0) {
				String nbPage = searchList.get(0).get("nbPage");
				// Lancement d'une nouvelle Activity
				Intent inet = new Intent(getApplicationContext(),
						Searchlist.class);
				inet.putExtra("filtered", "0");
				inet.putExtra("username", username);
				inet.putExtra("iduser", iduser);
				inet.putExtra("uid", uid);
				inet.putExtra("getlangue", getlangue);
				inet.putExtra("nbPage", nbPage);
				inet.putExtra("contactList", searchList);
				inet.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(inet, 0);
				progressBar1.setVisibility(View.INVISIBLE);
			} else {
				AlertDialog.Builder dialog = new AlertDialog.Builder(
						galleryp.this);
				dialog.setIcon(R.drawable.next);
				if (Integer.parseInt(er) == 100) {
					dialog.setTitle("Error");
					dialog.setMessage(dataerror);
				} else if (Integer.parseInt(er) == 500) {
					dialog.setTitle("INTERNET");
					dialog.setMessage(exception);

				} else if (Integer.parseInt(er) == 50) {
					dialog.setTitle("INTERNET");
					dialog.setMessage(serverpb);
				} else if (Integer.parseInt(er) == 3) {
					dialog.setTitle("EMPTY FOLDER");
					dialog.setMessage(emptyfolder);
				} else {
					dialog.setTitle("INTERNET");
					dialog.setMessage(internetpb);
				}

				dialog.setPositiveButton(ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
				dialog.show();
				progressBar1.setVisibility(View.INVISIBLE);

			}
		}
	}

	/**
	 * Calls getInfoForChat with strings[0] and the iduser field, retrying until "er" is 0. Code
	 * 600 shows internetpb, and any other failure shows a fixed English message.
	 */
	private class openchat extends
			AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(
				String... strings) {
			ArrayList<HashMap<String, String>> chatList = null;
			int x = 0;
			while (x < userFunctions.aessayer) {
				synchronized (this) {
					chatList = userFunctions.getInfoForChat(getlangue,
							strings[0], iduser);
					HashMap<String, String> map = chatList.get(0);
					if (Integer.parseInt(map.get("er")) == 0)
						break;
				}
				SystemClock.sleep(1000);
				x++;
			}
			return chatList;
		}

		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> chatList) {
			String er = chatList.get(0).get("er");
			if (Integer.parseInt(er) == 0) {
				Intent inet = new Intent(getApplicationContext(), Chat.class);
				inet.putExtra("mIsPremium", "0");
				inet.putExtra("getlangue", getlangue);
				inet.putExtra("username", username);
				inet.putExtra("iduser", iduser);
				inet.putExtra("uid", uid);
				inet.putExtra("contactList", chatList);
				inet.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(inet, 0);
				progressBar1.setVisibility(View.INVISIBLE);
			} else if (Integer.parseInt(er) == 600) {

				AlertDialog.Builder dialog = new AlertDialog.Builder(
						galleryp.this);
				dialog.setIcon(R.drawable.next);
				dialog.setTitle("INTERNET");
				dialog.setMessage(internetpb);
				dialog.setPositiveButton(ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
				dialog.show();
				progressBar1.setVisibility(View.INVISIBLE);

			} else {
				AlertDialog.Builder dialog = new AlertDialog.Builder(
						galleryp.this);
				dialog.setIcon(R.drawable.next);
				dialog.setTitle("PROBLEM");
				dialog.setMessage("a problem occured, try again!");
				dialog.setPositiveButton(ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
				dialog.show();
				progressBar1.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Calls GetInbox with the four task arguments. Retrying stops on "er" 0 or 3, so an empty
	 * inbox is reported at once instead of being retried.
	 */
	private class openinbox extends
			AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(
				String... strings) {
			ArrayList<HashMap<String, String>> listeinbox = null;
			int x = 0;
			while (x < userFunctions.aessayer) {
				synchronized (this) {
					listeinbox = userFunctions.GetInbox(strings[0], strings[1],
							strings[2], strings[3]);
					HashMap<String, String> map = listeinbox.get(0);
					if (Integer.parseInt(map.get("er")) == 0
							|| Integer.parseInt(map.get("er")) == 3)
						break;
				}
				SystemClock.sleep(1000);
				x++;
			}
			return listeinbox;
		}

		protected void onPreExecute() {
			progressBar1.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(
				ArrayList<HashMap<String, String>> listeinbox) {
			String er = listeinbox.get(0).get("er");
			if (Integer.parseInt(er) == 0) {
				String nbPage = listeinbox.get(0).get("nbPage");
				// Lancement d'une nouvelle Activity
				Intent inet = new Intent(getApplicationContext(),
						Inboxlist.class);
				inet.putExtra("mIsPremium", "0");
				inet.putExtra("getlangue", getlangue);
				inet.putExtra("username", username);
				inet.putExtra("iduser", iduser);
				inet.putExtra("uid", uid);
				inet.putExtra("nbPage", nbPage);
				inet.putExtra("contactList", listeinbox);
				inet.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(inet, 0);
				progressBar1.setVisibility(View.INVISIBLE);
			} else {
				AlertDialog.Builder dialog = new AlertDialog.Builder(
						galleryp.this);
				dialog.setIcon(R.drawable.next);
				if (Integer.parseInt(er) == 100) {
					dialog.setTitle("Error");
					dialog.setMessage(dataerror);
				} else if (Integer.parseInt(er) == 500) {
					dialog.setTitle("INTERNET");
					dialog.setMessage(exception);

				} else if (Integer.parseInt(er) == 50) {
					dialog.setTitle("INTERNET");
					dialog.setMessage(serverpb);
				} else if (Integer.parseInt(er) == 3) {
					dialog.setTitle("EMPTY FOLDER");
					dialog.setMessage(emptyfolder);
				} else {
					dialog.setTitle("INTERNET");
					dialog.setMessage(internetpb);
				}

				dialog.setPositiveButton(ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
				dialog.show();
				progressBar1.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Each handler shows the bar and starts a new task, since an AsyncTask instance can run only
	 * once. openmyprof ignores these arguments and reads the fields instead.
	 */
	public void profileclicked(View view) {
		progressBar1.setVisibility(View.VISIBLE);
		new openmyprof().execute(iduser, username);
	}

	public void searchclicked(View view) {
		progressBar1.setVisibility(View.VISIBLE);
		// Sent as strings[0..3]: uid, username, iduser and page "1".
		new opensearch().execute(uid, username, iduser, "1");
	}

	public void chatclicked(View view) {
		progressBar1.setVisibility(View.VISIBLE);
		// Only strings[0], the uid, is read by openchat.
		new openchat().execute(uid, username);
	}

	public void inboxclicked(View view) {
		progressBar1.setVisibility(View.VISIBLE);
		new openinbox().execute(uid, username, iduser, "1");
	}

	/**
	 * Unlike the menu's home action, this sends no language or item extras to the dashboard.
	 */
	public void gohome(View view) {
		Intent intent = new Intent(getApplicationContext(),
				DashboardActivity.class);
		startActivity(intent);
		finish();
	}

	public void goback(View view) {
		finish();
	}

}
