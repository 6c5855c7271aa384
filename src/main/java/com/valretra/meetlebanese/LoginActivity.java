/*
 * Runs the sign-in screen. onCreate reads the stored language and picks every label and message
 * from it. signin checks the two fields and starts the login task, which calls UserFunctions off
 * the main thread. On code 0 the task writes the session through DatabaseHandler and leaves the
 * gold answer in the isgold field, which onPostExecute reads to build the dashboard intent. The
 * message fields set in onCreate must be filled before signin runs, because the empty-field check
 * and every failure branch read them.
 */
package com.valretra.meetlebanese;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import library.DatabaseHandler;
import library.UserFunctions;

/**
 * Sign-in screen. A good email and password store the session in the local database and open the
 * dashboard with the gold status, as SplashScreen does; an empty field or a refused sign-in shows
 * its message in the error box.
 */
public class LoginActivity extends Activity {

	EditText inputEmail;
	EditText inputPassword;
	Button btnLogin;
	Button btnLinkToRegister;
	TextView loger;
	LinearLayout errcont;
	RelativeLayout boxprogress;
	UserFunctions userFunctions;
	DatabaseHandler dbHandler;
	/**
	 * Language code that picks every label on this screen; it is passed on unchanged to
	 * RegisterActivity.
	 */
	String getlangue;
	/**
	 * Messages picked once in onCreate and shown later in the error box by signin and
	 * onPostExecute.
	 */
	String emptyfield, wronglogin, internetpb, serverpb;
	/**
	 * Last answer from isGold, read on the main thread when the task ends; it stays 0 unless a
	 * sign-in returns code 0.
	 */
	int isgold = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);

		inputEmail = findViewById(R.id.login);
		inputPassword = findViewById(R.id.password);
		btnLogin = findViewById(R.id.email_sign_in_button);
		btnLinkToRegister = findViewById(R.id.btnLinkToRegister);
		loger = findViewById(R.id.loger);
		errcont = findViewById(R.id.errcont);
		boxprogress = findViewById(R.id.boxprogress);
		TextView connect = findViewById(R.id.connect);
		TextView emailt = findViewById(R.id.textView);
		TextView passwordt = findViewById(R.id.textView7);
		TextView progresstext = findViewById(R.id.progresstext);

		userFunctions = new UserFunctions();
		dbHandler = new DatabaseHandler(getApplicationContext());
		// The language is the one kept in the local row (SplashScreen and logOut write it).
		getlangue = dbHandler.getUserDetails()[3];
		// With no stored language, the app-wide default string is used, so the equals checks below
		// never receive null.
		if (getlangue == null) {
			getlangue = getString(R.string.mainlang);
		}

		String signin, emailhint, passhint, regbut, pleasewaitc;
		// Any language other than fr, ar, de, es or it falls back to English.
		if (getlangue.equals("fr")) {
			signin = getString(R.string.signin_fr);
			emailhint = getString(R.string.emailhint_fr);
			passhint = getString(R.string.passhint_fr);
			regbut = getString(R.string.regbut_fr);
			pleasewaitc = getString(R.string.pleasewait_content_fr);
			emptyfield = getString(R.string.emptyfield_fr);
			wronglogin = getString(R.string.wronglogin_fr);
			internetpb = getString(R.string.internetpb_fr);
			serverpb = getString(R.string.serverpb_fr);
		} else if (getlangue.equals("ar")) {
			signin = getString(R.string.signin_ar);
			emailhint = getString(R.string.emailhint_ar);
			passhint = getString(R.string.passhint_ar);
			regbut = getString(R.string.regbut_ar);
			pleasewaitc = getString(R.string.pleasewait_content_ar);
			emptyfield = getString(R.string.emptyfield_ar);
			wronglogin = getString(R.string.wronglogin_ar);
			internetpb = getString(R.string.internetpb_ar);
			serverpb = getString(R.string.serverpb_ar);
		} else if (getlangue.equals("de")) {
			signin = getString(R.string.signin_de);
			emailhint = getString(R.string.emailhint_de);
			passhint = getString(R.string.passhint_de);
			regbut = getString(R.string.regbut_de);
			pleasewaitc = getString(R.string.pleasewait_content_de);
			emptyfield = getString(R.string.emptyfield_de);
			wronglogin = getString(R.string.wronglogin_de);
			internetpb = getString(R.string.internetpb_de);
			serverpb = getString(R.string.serverpb_de);
		} else if (getlangue.equals("es")) {
			signin = getString(R.string.signin_es);
			emailhint = getString(R.string.emailhint_es);
			passhint = getString(R.string.passhint_es);
			regbut = getString(R.string.regbut_es);
			pleasewaitc = getString(R.string.pleasewait_content_es);
			emptyfield = getString(R.string.emptyfield_es);
			wronglogin = getString(R.string.wronglogin_es);
			internetpb = getString(R.string.internetpb_es);
			serverpb = getString(R.string.serverpb_es);
		} else if (getlangue.equals("it")) {
			signin = getString(R.string.signin_it);
			emailhint = getString(R.string.emailhint_it);
			passhint = getString(R.string.passhint_it);
			regbut = getString(R.string.regbut_it);
			pleasewaitc = getString(R.string.pleasewait_content_it);
			emptyfield = getString(R.string.emptyfield_it);
			wronglogin = getString(R.string.wronglogin_it);
			internetpb = getString(R.string.internetpb_it);
			serverpb = getString(R.string.serverpb_it);
		} else {
			signin = getString(R.string.signin_en);
			emailhint = getString(R.string.emailhint_en);
			passhint = getString(R.string.passhint_en);
			regbut = getString(R.string.regbut_en);
			pleasewaitc = getString(R.string.pleasewait_content_en);
			emptyfield = getString(R.string.emptyfield_en);
			wronglogin = getString(R.string.wronglogin_en);
			internetpb = getString(R.string.internetpb_en);
			serverpb = getString(R.string.serverpb_en);
		}
		connect.setText(signin);
		btnLogin.setText(signin);
		emailt.setText(emailhint);
		inputEmail.setHint(emailhint);
		passwordt.setText(passhint);
		inputPassword.setHint(passhint);
		btnLinkToRegister.setText(regbut);
		progresstext.setText(pleasewaitc);
	}

	public void signin(View view) {
		// Hides the message from the previous attempt before the new input is checked.
		errcont.setVisibility(View.GONE);
		// Only the email is trimmed; the password is sent exactly as typed, so a password made
		// only of spaces passes the empty check.
		String email = inputEmail.getText().toString().trim();
		String password = inputPassword.getText().toString();
		if (email.isEmpty() || password.isEmpty()) {
			showError(emptyfield);
		} else {
			// Each accepted tap starts a new task, and onPreExecute disables the button so no
			// second task can start while one runs.
			new login().execute(email, password);
		}
	}

	public void register(View view) {
		Intent i = new Intent(getApplicationContext(), RegisterActivity.class);
		// Hands on the language chosen here, so the next screen does not read it from the database
		// again.
		i.putExtra("getlangue", getlangue);
		startActivity(i);
	}

	private void showError(String message) {
		loger.setText(message);
		errcont.setVisibility(View.VISIBLE);
	}

	/**
	 * Signs in; on success stores the session and, as SplashScreen does, asks for the gold status
	 * while it answers 900, 1000 or 600. The result is the sign-in code ("er").
	 */
	private class login extends AsyncTask<String, Void, Integer> {

		@Override
		protected void onPreExecute() {
			boxprogress.setVisibility(View.VISIBLE);
			btnLogin.setEnabled(false);
		}

		@Override
		protected Integer doInBackground(String... params) {
			int er;
			try {
				// params[0] is the trimmed email and params[1] the password, in the order signin
				// passes them.
				JSONObject json = userFunctions.loginUser(params[0], params[1]);
				er = Integer.parseInt(json.getString("er"));
				// Only code 0 stores the session and polls for gold; any other code is returned
				// untouched for onPostExecute to map.
				if (er == 0) {
					String uid = json.getString("uid");
					String iduser = json.getString("iduser");
					// The local row is overwritten before the gold check, so the session is kept
					// even if that check never settles.
					dbHandler.updateUser(json.getString("name"), json.getString("username"),
							json.getString("email"), uid, iduser);
					// At most userFunctions.aessayer calls are made. After the last one isgold
					// keeps whatever came back, so with aessayer 3 and three answers of 900 the
					// dashboard still gets "900", about three seconds later.
					for (int tries = 0; tries < userFunctions.aessayer; tries++) {
						synchronized (this) {
							isgold = userFunctions.isGold(uid, iduser);
							if (isgold == 900 || isgold == 1000 || isgold == 600) {
								SystemClock.sleep(1000);
							} else {
								break;
							}
						}
					}
				}
			} catch (JSONException e) {
				// A missing or malformed field in the reply becomes 500, which falls to the server
				// message below.
				er = 500;
			}
			return er;
		}

		@Override
		protected void onPostExecute(Integer er) {
			// The progress box and the button are restored on every outcome, before the branches.
			boxprogress.setVisibility(View.GONE);
			btnLogin.setEnabled(true);
			if (er == 0) {
				Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
				// The gold answer travels as text, so an isgold of 1000 arrives as "1000".
				intent.putExtra("mIsPremium", "" + isgold);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				// finish() drops this screen, so pressing back on the dashboard does not return to
				// sign-in.
				finish();
			} else if (er == 1) {
				showError(wronglogin);
			} else if (er == 600) {
				showError(internetpb);
			} else {
				showError(serverpb);
			}
		}
	}
}
