/*
 * Shows the signed-in user's notifications as a paged, swipeable list and routes taps to profile,
 * inbox, search and chat screens. onCreate reads the session extras (username, iduser, uid,
 * getlangue), picks localized message strings, then starts listNotifications for page 1. onScroll
 * starts MoreNotifications each time the last row comes into view; that task advances page and
 * appends the new rows to thearray. Every AsyncTask except DeleteNotification retries its
 * UserFunctions call up to userFunctions.aessayer times. Each onPostExecute either opens the next
 * activity with the response copied into extras or shows an AlertDialog chosen by the response's
 * "er" code. The item-click handler and DeleteNotification share thearray, actualpos and mAdapter,
 * so a click must set actualpos before a delete reads it.
 */
package com.valretra.meetlebanese;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ListActivity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import library.UserFunctions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own scroll listener, so onScroll can compare the visible range with the row
 * count and trigger paging without a separate listener object.
 */
public class Notifications extends ListActivity implements
        AbsListView.OnScrollListener {

    /**
     * These strings are static, so every instance of this activity shares them; onCreate
     * overwrites them from the intent and the chosen language, and the dialogs in the tasks read
     * them later.
     */
    private static String cancel, yes, no, ok,
            getlangue, username, iduser, uid, pleasewaitc, serverpb, internetpb, exception, dataerror, emptyfolder;
    /**
     * The one spinner shared by all tasks: each task shows it in onPreExecute and hides it in
     * onPostExecute, either directly or through showProgress.
     */
    ProgressBar progressBar1;
    /**
     * Replaced by a new UserFunctions in several tasks' doInBackground before use, so the retry
     * limit aessayer is read from whichever instance was last assigned.
     */
    UserFunctions userFunctions;
    protected TextView thetitle;
    /**
     * Rows that back the adapter, indexed like the list positions; listNotifications replaces it,
     * MoreNotifications appends to it and DeleteNotification removes from it, so all three must
     * keep index and list position aligned.
     */
    private ArrayList<HashMap<String, String>> thearray;
    /**
     * Position of the last tapped row, written by the item-click handler and read by
     * DeleteNotification to pick the row id and the element to remove.
     */
    static int actualpos;
    ListView list;
    NotifAdapter mAdapter;
    /**
     * Recreated with length equal to the adapter count each time the list is rebuilt or shrunk, so
     * its length always tracks the current row count.
     */
    static int[] opened;
    /**
     * Captured in onScroll just before more rows are requested, then passed to setSelection after
     * the adapter is replaced, so the user stays near the rows they were reading.
     */
    int FirstVisiblePosition = 0;
    /**
     * preLast holds the lastItem value that last triggered paging, so one bottom position starts
     * at most one load; page starts at 1 and MoreNotifications increments it before fetching, so
     * the first extra request asks for page 2.
     */
    private int preLast, page = 1;
    /**
     * Never changed in the shown code, so openchat always passes the string "0" to Chat.
     */
    int mIsPremium0 = 0;
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, otherwise each lookup returns
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notifications);
        progressBar1 = findViewById(R.id.activityv);
        // Hidden at start; it becomes visible only when a task or a button handler shows it.
        progressBar1.setVisibility(View.INVISIBLE);
        thetitle = findViewById(R.id.thetitle);
        thetitle.setText("Notifications");
        list = findViewById(android.R.id.list);
        userFunctions = new UserFunctions();
        // The caller must supply these extras; if getlangue is missing, the equals call below
        // throws a NullPointerException because it is invoked on a null reference.
        Intent intent = getIntent();
        username = intent.getStringExtra("username");
        iduser = intent.getStringExtra("iduser");
        uid = intent.getStringExtra("uid");
        getlangue = intent.getStringExtra("getlangue");
        // ok is always taken from the English resource, in every language branch.
        ok = getString(R.string.ok_en);
        // Only "fr" and "ar" select French or Arabic resources; any other code, including an empty
        // one, falls through to English.
        if (getlangue.equals("fr")) {
            cancel = getString(R.string.cancel_fr);
            yes = getString(R.string.yes_fr);
            no = getString(R.string.no_fr);
            pleasewaitc = getString(R.string.pleasewait_content_fr);
            serverpb = getString(R.string.serverpb_fr);
            exception = getString(R.string.exception_fr);
            internetpb = getString(R.string.internetpb_fr);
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

        // The first page loads in the background; the scroll listener is attached right after.
        // With an empty list onScroll sees lastItem 0 and total 0, but preLast is also 0, so no
        // extra page is requested yet.
        new listNotifications().execute();
        list.setOnScrollListener(this);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Index just past the last visible row: with firstVisibleItem 12 and visibleItemCount 8,
        // lastItem is 20.
        final int lastItem = firstVisibleItem + visibleItemCount;


        // True only when the bottom row is on screen, for example lastItem 20 with totalItemCount
        // 20.
        if (lastItem == totalItemCount) {
            // Scroll callbacks repeat while the bottom stays visible; remembering 20 in preLast
            // blocks further loads until the row count changes, for example to 40 after a page is
            // appended.
            if (preLast != lastItem) { //to avoid multiple calls for last item
                preLast = lastItem;
                // Saved now so MoreNotifications can restore this position after it replaces the
                // adapter.
                FirstVisiblePosition = list.getFirstVisiblePosition();

                // Skips paging when the first row is still visible, for example when all rows fit
                // on one screen and firstVisibleItem is 0.
                if (firstVisibleItem > 0) {
                    // Each call increments page on a background thread, so every bottom hit asks
                    // the server for the next page number.
                    new MoreNotifications().execute();
                }
            }
        }


    }

    @SuppressLint("NewApi")
    private void showProgress(final boolean show) {
// On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
// for very easy animations. If available, use these APIs to fade-in
// the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // Uses the platform's short animation duration so the fade speed matches system
            // animations.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Visibility is set before the fade starts, so a fade-in is drawn from the first
            // frame.
            progressBar1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            // Fades alpha to 1 when showing or 0 when hiding; the listener below runs once the
            // fade ends.
            progressBar1.animate().setDuration(shortAnimTime).alpha(
                    show ? 1.0f : 0.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Applies the final visibility again when the fade ends, in case another call
                    // changed it while the animation ran.
                    progressBar1.setVisibility(show ? View.VISIBLE
                            : View.INVISIBLE);
                }
            });
        } else {
// The ViewPropertyAnimator APIs are not available, so simply show
// and hide the relevant UI components.
            progressBar1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);

        }
    }

    //==================================================================================================================================================================================
//*************************************************************************************** onResume() ********************************************************************************
//==================================================================================================================================================================================
    @Override
    public void onResume() {
        super.onResume();
    }

    //==================================================================================================================================================================================
//************************************************************************************** onPause() **********************************************************************************
//==================================================================================================================================================================================
    @Override
    protected void onPause() {
        super.onPause();
    }

    //==================================================================================================================================================================================
//************************************************************************************** onStop() '  ********************************************************************************
//==================================================================================================================================================================================
    @Override
    protected void onStop() {
        super.onStop();
    }

    //==================================================================================================================================================================================
//************************************************************************************** onDestroy() '  *****************************************************************************
//==================================================================================================================================================================================
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //**************************************************************************************************************************************************************************************************//
//********************************************************************************** showLoginError function ***************************************************************************************//
//**************************************************************************************************************************************************************************************************//
    public void showLoginError() {
// Shows login error as a toast message
        Toast.makeText(getApplicationContext(), "Incorrect user",
                Toast.LENGTH_LONG).show();
    }

    //**************************************************************************************************************************************************************************************************//
//********************************************************************************** showNoInternet function ***************************************************************************************//
//**************************************************************************************************************************************************************************************************//
    public void showNoInternet() {
// Shows no internet as  a toast message
        Toast.makeText(getApplicationContext(), "vérifiez votre connexion internet",
                Toast.LENGTH_LONG).show();
    }

    //**************************************************************************************************************************************************************************************************//
//********************************************************************************** showNotReach function ***************************************************************************************//
//**************************************************************************************************************************************************************************************************//
    public void showNotReach() {
// Shows server not reachable as a toast message
        Toast.makeText(getApplicationContext(), "Serveur inaccessible, réessayez ultérieurement",
                Toast.LENGTH_LONG).show();
    }

    //**************************************************************************************************************************************************************************************************//
//********************************************************************************* profileclicked function *************************************************************************************************//
//**************************************************************************************************************************************************************************************************//
    public void profileclicked(View profilebutton) {
        // Shows the spinner at once, because openmyprof only shows it again in onPreExecute once
        // the task runs.
        progressBar1.setVisibility(View.VISIBLE);
        // Passes iduser and username as task parameters, but openmyprof reads the fields directly
        // and ignores these parameters.
        new openmyprof().execute(iduser, username);

    }

    //**************************************************************************************************************************************************************************************************//
//********************************************************************************* searchclicked function *************************************************************************************************//
//**************************************************************************************************************************************************************************************************//
    public void searchclicked(View searchbutton) {

        progressBar1.setVisibility(View.VISIBLE);
        // The arguments go to getInfoForSearch in this order after getlangue, with "1" as the last
        // argument.
        new opensearch().execute(uid, username, iduser, "1");

    }

    //**************************************************************************************************************************************************************************************************//
//********************************************************************************* chatclicked function *************************************************************************************************//
//**************************************************************************************************************************************************************************************************//
    public void chatclicked(View chatbutton) {

        progressBar1.setVisibility(View.VISIBLE);
        // openchat starts the activity directly with no network call, so the spinner is not hidden
        // here.
        openchat();
    }

    //**************************************************************************************************************************************************************************************************//
//********************************************************************************* inboxclicked function ***************************************************************************************************//
//**************************************************************************************************************************************************************************************************//
    public void inboxclicked(View inboxbutton) {
        progressBar1.setVisibility(View.VISIBLE);
        // The arguments go to GetInbox in order; the final "1" is its fourth argument.
        new openinbox().execute(uid, username, iduser, "1");
    }

    //**************************************************************************************************************************************************************************************************//
//********************************************************************************* goback function *********************************************************************************************************//
//**************************************************************************************************************************************************************************************************//
    public void goback(View inboxbutton) {
        // Only closes this screen and returns to whatever activity is below it in the back stack.
        this.finish();
    }

    //**************************************************************************************************************************************************************************************************//
//********************************************************************************* gohome function *********************************************************************************************************//
//**************************************************************************************************************************************************************************************************//
    public void gohome(View inboxbutton) {
        // Opens the dashboard and then finishes this activity, so pressing back from the dashboard
        // does not come back here.
        Intent inte = new Intent(getApplicationContext(), DashboardActivity.class);
        startActivity(inte);
        this.finish();
    }
    //**************************************************************************************************************************************************************************************************//
//********************************************************************************* openchat function *******************************************************************************************************//
//**************************************************************************************************************************************************************************************************//

    public void openchat() {
        // Passes the same session extras the other screens receive, plus mIsPremium as a string.
        Intent i = new Intent(getApplicationContext(), Chat.class);
        i.putExtra("mIsPremium", "" + mIsPremium0);
        i.putExtra("getlangue", getlangue);
        i.putExtra("username", username);
        i.putExtra("iduser", iduser);
        i.putExtra("uid", uid);
        // With CLEAR_TOP, if a Chat activity is already in the task, the activities above it are
        // closed and that instance is brought to the front.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is shared by every startActivityForResult call in this class.
        startActivityForResult(i, 0);
    }

    //==================================================================================================================================================================================
//*********************************************************************************** openinbox task ***********************************************************************************
//==================================================================================================================================================================================
    private class openinbox extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {


        /**
         * Runs off the main thread and returns the raw response list; onPostExecute turns it into
         * an activity launch or an error dialog.
         */
        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
            ArrayList<HashMap<String, String>> comments = null;
            int i = 0;
            // Makes at most aessayer attempts; if aessayer is zero or less the loop never runs and
            // null is returned.
            while (i < userFunctions.aessayer) {
                synchronized (this) {
                    comments = userFunctions.GetInbox(params[0], params[1], params[2], params[3]);
                    // The first map in every response carries the status code "er", which decides
                    // whether to retry.
                    HashMap<String, String> map = comments.get(0);
                    // Codes 0 and 3 stop the retries at once; any other code waits one second and
                    // tries again.
                    if (Integer.parseInt(map.get("er")) == 0 || Integer.parseInt(map.get("er")) == 3) {
                        break;
                    } else {
                        SystemClock.sleep(1000);
                        i++;
                    }
                }
            }
            // After all retries are used up, this is the last response received, still carrying
            // its failing code.
            return comments;
        }


        @Override
        protected void onPreExecute() {
            // Shows the spinner on the main thread before the background work begins.
            progressBar1.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(final ArrayList<HashMap<String, String>> result) {
            // The first map holds both the status code and, on success, nbPage, which goes to
            // Inboxlist unchanged.
            HashMap<String, String> map = result.get(0);
            int er = Integer.parseInt(map.get("er"));

            // Only code 0 opens the inbox; every other code, including 3 which stopped the
            // retries, shows a dialog instead.
            if (er == 0) {
                String nbPage = map.get("nbPage");
                Intent i = new Intent(getApplicationContext(), Inboxlist.class);
                i.putExtra("mIsPremium", "0");
                i.putExtra("getlangue", getlangue);
                i.putExtra("username", username);
                i.putExtra("iduser", iduser);
                i.putExtra("uid", uid);
                i.putExtra("nbPage", nbPage);
                // The whole response list, status map included, is passed as a Serializable extra;
                // ArrayList and HashMap both implement Serializable.
                i.putExtra("contactList", result);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i, 0);


                // Hidden only after the launch has been requested, so the spinner stays up until
                // the switch to the new screen.
                progressBar1.setVisibility(View.INVISIBLE);
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(Notifications.this);
                dialog.setIcon(R.drawable.next);

                // Maps codes to messages: 100 gives dataerror, 500 exception, 50 serverpb, 3
                // emptyfolder, and any other code the internet message.
                if (er == 100) {
                    dialog.setTitle("Error");
                    dialog.setMessage(dataerror);
                } else if (er == 500) {
                    dialog.setTitle("INTERNET");
                    dialog.setMessage(exception);
                } else if (er == 50) {
                    dialog.setTitle("INTERNET");
                    dialog.setMessage(serverpb);
                } else if (er == 3) {
                    dialog.setTitle("EMPTY FOLDER");
                    dialog.setMessage(emptyfolder);
                } else {
                    dialog.setTitle("INTERNET");
                    dialog.setMessage(internetpb);
                }
                // The button only dismisses the dialog; the user stays on this screen and can tap
                // again.
                dialog.setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();
                progressBar1.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Fetches the signed-in user's own profile and opens MyProfile with each field copied into a
     * separate extra.
     */
    private class openmyprof extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
            ArrayList<HashMap<String, String>> comments = null;
            int i = 0;
            while (i < userFunctions.aessayer) {
                synchronized (this) {
                    // Reads getlangue, uid and iduser from the shared fields rather than from the
                    // execute parameters.
                    comments = userFunctions.getInfoMyProfile(getlangue, uid, iduser);
                    HashMap<String, String> map = comments.get(0);
                    // Only code 0 stops early, so codes such as 100 are retried until the limit,
                    // unlike the other tasks.
                    if (Integer.parseInt(map.get("er")) == 0) {
                        break;
                    } else {
                        SystemClock.sleep(1000);
                        i++;
                    }
                }
            }
            return comments;
        }


        @Override
        protected void onPreExecute() {
            progressBar1.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(final ArrayList<HashMap<String, String>> result) {


            // er is kept as a string and parsed again at each comparison; a missing or non-numeric
            // value throws NumberFormatException.
            HashMap<String, String> map = result.get(0);
            String er = map.get("er");

            if (Integer.parseInt(er) == 0) {
                // Each field is read by key; a key absent from the map yields null, and that null
                // is stored as the extra.
                String photo = map.get("photo");
                String email = map.get("email");

                String job = map.get("job");
                String lookingfor = map.get("lookingfor");
                String actualrel = map.get("actualrel");
                String annonce = map.get("annonce");
                String registered = map.get("registered");

                String yeux = map.get("yeux");
                String cheuveux = map.get("cheuveux");
                String physique = map.get("physique");
                String demenage = map.get("demenage");

                String fumeur = map.get("fumeur");
                String aenfants = map.get("aenfants");
                String veuenfants = map.get("veuenfants");
                String religion = map.get("religion");

                String country = map.get("country");
                String age1 = map.get("age1");
                String rating = map.get("rating");

                String livingin = map.get("livingin");
                String livinginc = map.get("livinginc");

                // MyProfile gets the session fields plus every profile field, under the same keys
                // used in the response map.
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
                // Started without a request code and without clear-top flags, unlike the inbox,
                // search and chat launches.
                startActivity(i);
                progressBar1.setVisibility(View.INVISIBLE);

            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(Notifications.this);
                dialog.setIcon(R.drawable.next);

                // Same code mapping as the inbox task, except that code 3 has no case here and
                // falls to the internet message.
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
                dialog.setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // Both buttons only dismiss; Cancel behaves exactly like OK.
                dialog.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog.create();
                dialog.show();
                progressBar1.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Loads the first search results page and opens Searchlist with the response list as its
     * contact list.
     */
    private class opensearch extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
            int i = 0;
            ArrayList<HashMap<String, String>> comments = null;

            while (i < userFunctions.aessayer) {
                synchronized (this) {
                    // The language comes from the field; the four execute parameters follow in the
                    // order profileclicked's sibling searchclicked supplied them.
                    comments = userFunctions.getInfoForSearch(getlangue, params[0], params[1], params[2], params[3]);
                    // Stops on code 0 or 100; every other code sleeps one second and is retried.
                    if (Integer.parseInt(comments.get(0).get("er")) == 0 || Integer.parseInt(comments.get(0).get("er")) == 100) {
                        break;
                    } else {
                        SystemClock.sleep(1000);
                        i++;
                    }
                }
            }

            return comments;
        }


        @Override
        protected void onPreExecute() {
            progressBar1.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(final ArrayList<HashMap<String, String>> result) {


            // Status of the final attempt, whether it succeeded or the retries ran out.
            String er = result.get(0).get("er");

            if (Integer.parseInt(er) == 0) {
                String nbPage = result.get(0).get("nbPage");
                Intent i = new Intent(getApplicationContext(), Searchlist.class);
                // "0" is sent as the filtered flag, and nbPage and the full response go along as
                // in the inbox launch.
                i.putExtra("filtered", "0");
                i.putExtra("username", username);
                i.putExtra("iduser", iduser);
                i.putExtra("uid", uid);
                i.putExtra("getlangue", getlangue);
                i.putExtra("nbPage", nbPage);
                i.putExtra("contactList", result);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(i, 0);


                progressBar1.setVisibility(View.INVISIBLE);

            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(Notifications.this);
                dialog.setIcon(R.drawable.next);

                // Code 100 stops the retries but still ends here with the dataerror message; 500,
                // 50 and 3 get their own messages and any other code the internet message.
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
                dialog.setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();
                progressBar1.setVisibility(View.INVISIBLE);
            }
        }
    }

    //==================================================================================================================================================================================
//******************************************************************************* Async Task to get the data ********************************************************************************
//==================================================================================================================================================================================
    private class listNotifications extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

        /**
         * Loads the first page into thearray, builds the adapter and installs the swipe and click
         * handling that later pages reuse.
         */
        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
            ArrayList<HashMap<String, String>> comments = null;
            // Replaces the shared UserFunctions instance before the loop reads aessayer from it.
            userFunctions = new UserFunctions();
            int i = 0;

            while (i < userFunctions.aessayer) {
                synchronized (this) {
                    // page is still 1 here unless a MoreNotifications task has already advanced
                    // it.
                    comments = userFunctions.listNotifications(getlangue, uid, iduser, page);
                    HashMap<String, String> map = comments.get(0);

                    // Stops on 222, 0 or 3; onPostExecute treats 222 and 3 as an empty list and 0
                    // as rows to show.
                    if (Integer.parseInt(map.get("er")) == 222 || Integer.parseInt(map.get("er")) == 0 || Integer.parseInt(map.get("er")) == 3) {
                        break;
                    } else {
                        SystemClock.sleep(1000);
                        i++;
                    }
                }
            }

            return comments;
        }


        @Override
        protected void onPreExecute() {
            // showProgress fades the spinner in, unlike the button handlers, which only switch
            // visibility.
            showProgress(true);
        }

        @Override
        protected void onPostExecute(final ArrayList<HashMap<String, String>> result) {
            showProgress(false);
            // Parsed from the first map; a response without "er" makes Integer.parseInt throw.
            String er = result.get(0).get("er");

            if (Integer.parseInt(er) == 0) {
                // The response list itself becomes thearray, so the status map stays at index 0 as
                // the first row the adapter gets.
                thearray = result;
                if (Integer.parseInt(result.get(0).get("er")) == 600) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(Notifications.this);
                    dialog.setIcon(R.drawable.connected);
                    dialog.setTitle("INTERNET");
                    dialog.setMessage("Check your internet connection");
                    dialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                } else {
                    // A new adapter is built around thearray, so later appends to thearray change
                    // the data this adapter reads.
                    mAdapter = new NotifAdapter(Notifications.this, thearray);
                    list.setAdapter(mAdapter);

                    // Sized after setAdapter so its length equals the current row count.
                    opened = new int[mAdapter.getCount()];

                    // The detector gets both the list and the adapter and is installed as the
                    // touch listener; the click handler below asks it what the last gesture was.
                    final SwipeDetector swipeDetector = new SwipeDetector(list, mAdapter);
                    list.setOnTouchListener(swipeDetector);
                    // Each tap either opens the row's profile or, after a swipe of type 2 on the
                    // same row, arms the delete area of that row.
                    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                            // The delete area of the tapped row; it may be null if the row layout
                            // has no view with this id.
                            RelativeLayout s = v.findViewById(R.id.supprimer);
                            // Recorded before any branching, so a later delete removes the row
                            // tapped last.
                            actualpos = position;
                            // When GetswipeID returns 1 the tap opens nothing.
                            if (swipeDetector.GetswipeID() == 1) {
                            } else {
                                // A type-2 swipe on the tapped row opens no profile either; the
                                // block below arms the delete button instead.
                                if (swipeDetector.GetswipeID() == 2 && (swipeDetector.GetPosition() == actualpos)) {

                                } else {
                                    // The profile request is built from the text shown in the
                                    // row's views, not from thearray.
                                    TextView ilotr = v.findViewById(R.id.ilotr);
                                    String iilotr = ilotr.getText().toString();

                                    TextView username = v.findViewById(R.id.username);
                                    String uusername = username.getText().toString();

                                    TextView ph = v.findViewById(R.id.ph);
                                    String pph = ph.getText().toString();

                                    // ph must hold an integer string, otherwise parseInt throws on
                                    // the main thread.
                                    int ph1 = Integer.parseInt(pph);

                                    // Rotates the value before sending it: 1 becomes 2, 2 becomes
                                    // 3 and 3 becomes 1; any other number is sent unchanged.
                                    if (ph1 == 1) {
                                        pph = "2";
                                    } else if (ph1 == 2) {
                                        pph = "3";
                                    } else if (ph1 == 3) {
                                        pph = "1";
                                    }

                                    // Parameters arrive in doInBackground as params[0] to
                                    // params[2] in this order.
                                    new openprofile()
                                            .execute(iilotr, uusername, pph);
                                }
                            }
                            // The listener is attached only after a type-2 swipe on this same row,
                            // so deleting needs a swipe followed by a tap on the delete area.
                            if (swipeDetector.GetswipeID() == 2
                                    && (swipeDetector.GetPosition() == actualpos)) {
                                if (s != null) {
                                    s.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // DeleteNotification reads actualpos when it runs,
                                            // which is the position recorded by this tap.
                                            new DeleteNotification().execute();
                                        }
                                    });
                                }
                            }
                        }

                    });


                }
            } else if (Integer.parseInt(er) == 222 || Integer.parseInt(er) == 3) {
                // Codes 222 and 3 both mean no rows to show; the dialog uses the localized
                // emptyfolder text.
                AlertDialog.Builder dialog = new AlertDialog.Builder(Notifications.this);
                dialog.setIcon(R.drawable.connected);
                dialog.setTitle("Vide");
                dialog.setMessage(emptyfolder);
                dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Closing the dialog also closes the activity, because an empty list
                        // leaves nothing to display.
                        finish();
                    }
                });
                dialog.show();
            } else {
                // Any other code, including one left after the retries ran out, shows a fixed
                // English connection message and keeps the activity open.
                AlertDialog.Builder dialog = new AlertDialog.Builder(Notifications.this);
                dialog.setIcon(R.drawable.connected);
                dialog.setTitle("INTERNET");
                dialog.setMessage("Check your internet connection");
                dialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();
            }

            // The spinner was already hidden at the start of this method; this second call repeats
            // the same fade-out.
            showProgress(false);
        }
    }

    //**************************************************************************************************************************************************************************************************//
//********************************************************************************* MoreNotifications function ********************************************************************************************************//
//**************************************************************************************************************************************************************************************************//
    private class MoreNotifications extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

        /**
         * Fetches the next page, appends its rows to thearray and rebuilds the adapter while
         * keeping the scroll position.
         */
        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
            // Incremented before the request and never decremented, so a failed or empty page is
            // still skipped on the next call.
            page++;
            // A fresh UserFunctions replaces the shared one, as in listNotifications.
            userFunctions = new UserFunctions();
            ArrayList<HashMap<String, String>> comments = null;
            int i = 0;

            while (i < userFunctions.aessayer) {
                synchronized (this) {

                    comments = userFunctions.listNotifications(getlangue, uid, iduser, page);
                    // Null and empty responses are checked here, unlike the other tasks, so they
                    // count as an attempt without a sleep.
                    if (comments != null) {
                        if (comments.size() > 0) {
                            HashMap<String, String> map = comments.get(0);
                            // Codes 0 and 3 stop the retries; any other code sleeps one second
                            // before the next attempt.
                            if (Integer.parseInt(map.get("er")) == 0 || Integer.parseInt(map.get("er")) == 3) {

                                break;
                            } else {
                                SystemClock.sleep(1000);
                            }
                        }
                    }
                    // Incremented on every pass, so a null response, an empty response and a
                    // failing code each use up one attempt.
                    i++;

                }
            }


            // May be null or empty when every attempt failed; onPostExecute checks both before
            // reading.
            return comments;
        }


        @Override
        protected void onPreExecute() {
            showProgress(true);
        }

        @Override
        protected void onPostExecute(final ArrayList<HashMap<String, String>> result) {
            // Hidden first so the spinner goes away on every path, including null results.
            showProgress(false);

            if (result != null) {
                if (result.size() > 0) {

                    String er = result.get(0).get("er");

                    // Only code 0 adds rows; code 3 is ignored by the else-if below, and other
                    // codes show the connection dialog.
                    if (Integer.parseInt(er) == 0) {
                        HashMap<String, String> map = result.get(0);
                        int er1 = Integer.parseInt(map.get("er"));

                        if (er1 == 600) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(Notifications.this);
                            dialog.setIcon(R.drawable.connected);
                            dialog.setTitle("INTERNET");
                            dialog.setMessage("Check your internet connection");
                            dialog.setNegativeButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            dialog.show();
                        } else {
                            // lo must be present and numeric in the first map; a value of 0 or
                            // less adds nothing and leaves the current adapter in place.
                            int lo = Integer.parseInt(map.get("lo"));
                            if (lo > 0) {
                                // Copies every map from the response, including the first map that
                                // carries the status fields, so with 10 rows in thearray and 6
                                // maps returned the list grows to 16.
                                for (int i = 0; i < result.size(); i++) {
                                    thearray.add(result.get(i));
                                }

                                // A new adapter replaces the old one, which resets the scroll
                                // position; setSelection below moves it back to the row saved in
                                // onScroll.
                                mAdapter = new NotifAdapter(Notifications.this, thearray);
                                list.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                                list.setSelection(FirstVisiblePosition);
                                // Resized to the new row count, 16 in the example above.
                                opened = new int[mAdapter.getCount()];

                                // A new detector is built around the new adapter; the click logic
                                // is the same as after the first load, so a change to one copy
                                // must be made in the other too.
                                final SwipeDetector swipeDetector = new SwipeDetector(list, mAdapter);
                                list.setOnTouchListener(swipeDetector);
                                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                        RelativeLayout s = v.findViewById(R.id.supprimer);
                                        actualpos = position;
                                        if (swipeDetector.GetswipeID() == 1) {
                                        } else {
                                            if (swipeDetector.GetswipeID() == 2 && (swipeDetector.GetPosition() == actualpos)) {

                                            } else {
                                                TextView ilotr = v.findViewById(R.id.ilotr);
                                                String iilotr = ilotr.getText().toString();

                                                TextView username = v.findViewById(R.id.username);
                                                String uusername = username.getText().toString();

                                                TextView ph = v.findViewById(R.id.ph);
                                                String pph = ph.getText().toString();

                                                int ph1 = Integer.parseInt(pph);

                                                if (ph1 == 1) {
                                                    pph = "2";
                                                } else if (ph1 == 2) {
                                                    pph = "3";
                                                } else if (ph1 == 3) {
                                                    pph = "1";
                                                }

                                                new openprofile()
                                                        .execute(iilotr, uusername, pph);
                                            }
                                        }
                                        if (swipeDetector.GetswipeID() == 2
                                                && (swipeDetector.GetPosition() == actualpos)) {
                                            if (s != null) {
                                                s.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        new DeleteNotification().execute();
                                                    }
                                                });
                                            }
                                        }
                                    }

                                });
                            }
                        }
                    } else if (Integer.parseInt(er) != 3) { // 3: no further page, nothing to add
                        // Any code other than 0 and 3 shows the fixed English connection message;
                        // code 3 adds no rows and shows no dialog.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(Notifications.this);
                        dialog.setIcon(R.drawable.connected);
                        dialog.setTitle("INTERNET");
                        dialog.setMessage("Check your internet connection");
                        dialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        dialog.show();
                    }
                }
            }
            // Repeats the fade-out already started at the top of this method.
            showProgress(false);
        }
    }

    /**
     * Fetches another user's profile from the values of a tapped row and opens Profile with every
     * field as an extra.
     */
    private class openprofile extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
            int i = 0;
            ArrayList<HashMap<String, String>> comments = null;

            while (i < userFunctions.aessayer) {
                synchronized (this) {
                    // params come from the tapped row: its ilotr text, its username text and the
                    // rotated ph value.
                    comments = userFunctions.getInfoProfile(getlangue, uid, iduser, params[0], params[1], params[2]);
                    HashMap<String, String> map = comments.get(0);

                    // Stops on 0 or 100; other codes sleep one second and retry.
                    if (Integer.parseInt(map.get("er")) == 0 || Integer.parseInt(map.get("er")) == 100) {
                        break;
                    } else {
                        SystemClock.sleep(1000);
                        i++;
                    }
                }
            }

            return comments;
        }


        @Override
        protected void onPreExecute() {
            progressBar1.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(final ArrayList<HashMap<String, String>> result) {
            // The first map holds the status code and, on success, every profile field.
            HashMap<String, String> map = result.get(0);
            String er = map.get("er");

            // Only code 0 opens the profile; 600 and every other code show a dialog.
            if (Integer.parseInt(er) == 0) {
                String ilotr = map.get("ilotr");
                String ulotr = map.get("ulotr");
                String photo = map.get("photo");
                String job = map.get("job");
                String lookingfor = map.get("lookingfor");
                String actualrel = map.get("actualrel");
                String annonce = map.get("annonce");
                String annonce2 = map.get("annonce2");
                String registered = map.get("registered");

                String yeux = map.get("yeux");
                String cheuveux = map.get("cheuveux");
                String physique = map.get("physique");
                String demenage = map.get("demenage");

                String fumeur = map.get("fumeur");
                String aenfants = map.get("aenfants");
                String veuenfants = map.get("veuenfants");
                String religion = map.get("religion");

                String country = map.get("country");
                String age1 = map.get("age1");
                String rating = map.get("rating");
                String lastseen = map.get("lastseen");


                // The session extras go first, then the other user's ids (ilotr, ulotr) and
                // profile fields under the response's own keys.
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

                // Started without a request code and without clear-top flags.
                startActivity(i);
                progressBar1.setVisibility(View.INVISIBLE);

            } else if (Integer.parseInt(er) == 600) {
                // Code 600 gets the localized internet message.
                AlertDialog.Builder dialog = new AlertDialog.Builder(Notifications.this);
                dialog.setIcon(R.drawable.next);

                dialog.setTitle("INTERNET");
                dialog.setMessage(internetpb);
                dialog.setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();
                progressBar1.setVisibility(View.INVISIBLE);
            } else {
                // Every other failing code, including 100, gets a fixed English message.
                AlertDialog.Builder dialog = new AlertDialog.Builder(Notifications.this);
                dialog.setIcon(R.drawable.next);

                dialog.setTitle("PROBLEM");
                dialog.setMessage("a problem occured, try again!");
                dialog.setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();
                progressBar1.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Deletes the notification at actualpos on the server and, when the task returns 1, removes
     * that row from the list.
     */
    public class DeleteNotification extends AsyncTask<Void, Void, Integer> {
        @Override
        protected void onPreExecute() {
            // The spinner fades in before the reachability check and the delete request.
            showProgress(true);
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // Replaces the shared UserFunctions, as the list tasks do, before the reachability
            // check.
            userFunctions = new UserFunctions();
            boolean isreachable = userFunctions.isreachible();
            JSONObject json = null;
            // 8 is kept when the response is null or has no "er" key, because the catch block
            // below leaves result unchanged.
            int result = 8;

            // Read on the background thread from the shared list; a tap that changes actualpos
            // while this runs changes which row is read.
            String notifId = thearray.get(actualpos).get("id");

            if (isreachable) {
                // Sent once, with no retry loop, unlike the other tasks.
                json = userFunctions.DeleteNotification(uid, iduser, notifId);

                try {
                    // A non-zero numeric "er" gives 1 and a zero gives 0; a null json or a missing
                    // key is caught below and leaves result at 8.
                    if (json.getString("er") != null && Integer.parseInt(json.getString("er")) != 0) {
                        result = 1;
                    } else {
                        result = 0;
                    }
                } catch (NullPointerException | JSONException e) {
                }
            } else {
                // An unreachable server gives 3 without sending a request.
                result = 3;
            }

            return result;
        }

        @Override
        protected void onPostExecute(final Integer success) {
            // Only a result of 1 changes the list; 0, 3 and 8 all go to the toast below.
            if (success == 1) {

                // Removes the element at actualpos from thearray, which the adapter reads, so the
                // row disappears when the list redraws.
                thearray.remove(actualpos);
                // Setting the same adapter again rebuilds the list's views from the shortened
                // thearray.
                list.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                // Resized to the shrunken row count, one less than before.
                opened = new int[mAdapter.getCount()];
            } else {
                // The toast text is a fixed French string, whatever language was chosen in
                // onCreate.
                showNoInternet();
            }
            showProgress(false);
        }

        @Override
        protected void onCancelled() {
            // Hides the spinner if the task is cancelled, because onPostExecute, which would
            // otherwise hide it, does not run then.
            showProgress(false);
        }
    }
}
