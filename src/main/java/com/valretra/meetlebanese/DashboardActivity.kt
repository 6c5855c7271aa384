/*
 * Runs the signed-in home screen. It reads the stored user row, localizes the drawer menu and
 * labels, and sends taps to other screens, either directly or through AsyncTask subclasses that
 * call UserFunctions with retries. Each task shows the layoutload overlay and fetches a list whose
 * first map carries an "er" status code. It then opens the next screen or shows a localized alert.
 * loadnumber refreshes counters, badges and a notification after the token fetch in onCreate and
 * on every resume. When mIsPremium is "0", a banner and one interstitial are loaded, and adpage
 * tells the interstitial's dismiss callback which screen to open next.
 */
package com.valretra.meetlebanese

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.navigation.NavigationView
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import library.DatabaseHandler
import library.UserFunctions

/**
 * Keeps localized strings and badge views in fields. The inner AsyncTask classes read them in
 * onPostExecute, which runs on the main thread, so onCreate must have filled them first.
 */
class DashboardActivity : AppCompatActivity() {

    /**
     * Created in onCreate and used with !! by every task. getNotif swaps in a fresh instance
     * before its loop, so the field can change while another task is running.
     */
    var userFunctions: UserFunctions? = null
    var dbHandler: DatabaseHandler? = null
    /**
     * Row from DatabaseHandler.userDetails. Index 0 is read as username, 1 as uid, 2 as iduser and
     * 3 as getlangue, so the array needs at least four entries.
     */
    private lateinit var user: Array<String>
    /**
     * Language code from user[3]. "fr", "ar", "it", "es" and "de" select matching menus and
     * strings, and any other value falls back to the English sets. The code is also spliced into
     * the asset HTML file names loaded into mWebView.
     */
    var getlangue: String? = null
    /**
     * Full-screen overlay shown while a screen is being opened or a task runs. Several paths leave
     * it visible, and onResume hides it again when the user returns.
     */
    var layoutload: RelativeLayout? = null
    var inboxt: TextView? = null
    var inbox: TextView? = null
    var toptitle: TextView? = null
    var logotitle: ImageView? = null
    var notift: TextView? = null
    var notif: TextView? = null
    /**
     * Count copied from jsonnow's counts[5]. When it is above zero, the assistancenot badge shows
     * it; otherwise the badge is hidden.
     */
    var assis = 0
    var visitorst: TextView? = null
    var friendst: TextView? = null
    var activitiest: TextView? = null
    var chatt: TextView? = null
    /**
     * Localized message strings, assigned once per language in onCreate. The tasks pick among them
     * by status code when building alerts.
     */
    var exception: String? = null
    var internetpb: String? = null
    var serverpb: String? = null
    var ok: String? = null
    var no: String? = null
    var cancel: String? = null
    var yes: String? = null
    var dataerror: String? = null
    var emptyfolder: String? = null
    /**
     * Last message count applied to the inbox badge. loadnumber compares it with howmsgs2 so the
     * notification and launcher badges are redone only when the count changes or this value is
     * still 0.
     */
    var howmsgs = 0
    /**
     * Latest message count, taken from jsonnow's counts[2] on the background thread.
     */
    var howmsgs2 = 0
    var onemoretime: String? = null
    var pleasewaitc: String? = null
    var pleasewaitt: TextView? = null
    var newpics: TextView? = null
    var online: TextView? = null
    var plusdinfo: String? = null
    /**
     * Copied from onlinecount, together with online3, before the online label is updated.
     */
    var howonline = 0
    var online3 = 0
    var reloadbutton: ImageView? = null
    private var mWebView: WebView? = null
    /**
     * Local receiver for "registrationComplete" broadcasts. It is registered in onCreate/onResume
     * and unregistered in onPause.
     */
    private var mRegistrationBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Guards registerReceiver so that onCreate followed by onResume registers the receiver only
     * once. onPause clears it so the next onResume registers again.
     */
    private var isReceiverRegistered = false
    private val handler = Handler()
    /**
     * Non-null only between a successful load in onCreate and the ad's dismissal. Nothing in this
     * class loads it again, so after one showing every ad-gated tap goes straight to its screen.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Tells the dismiss callback where to go after the interstitial: 2 runs getNotif, 3 search, 4
     * chat, 5 inbox and 6 about. Any other value opens nothing.
     */
    var adpage = 0
    private var mAdView: AdView? = null
    /**
     * Whether the last loadnumber succeeded. It lets a success after a failure swap the web view
     * back from the no-connection page, and avoids reloading the page on every successful refresh.
     */
    private var isconn = false
    var closeapp: String? = null
    lateinit var drawerlayout: DrawerLayout
    /**
     * Set from the "mIsPremium" extra. "0" enables ads, "1" recolors the drawer username, and any
     * other value hides the ad area without loading ads.
     */
    var mIsPremium = "0"
    var adsrel: RelativeLayout? = null
    /**
     * Kept as a field so addNotification can set the number on the builder it just built.
     */
    private var mNotificationBuilder: NotificationCompat.Builder? = null

    /**
     * Back press handling: the first press shows the onemoretime toast, and a later press moves
     * the task to the background instead of finishing the activity.
     */
    override fun onBackPressed() {

        // Closes the drawer on every back press, before the exit logic runs.
        this.closedrawer(null)

        // The flag is only set true by the delayed runnable below, so this branch is reached on a
        // press that comes after that runnable has run.
        if (doubleBackToExitPressedOnce) {
            this.doubleBackToExitPressedOnce = false
            moveTaskToBack(true)
            return
        }

        // Clears the flag so the toast path starts fresh until the runnable sets it again.
        this.doubleBackToExitPressedOnce = false

        Toast.makeText(this, onemoretime, Toast.LENGTH_SHORT).show()

        val activity = this

        // After 500 ms, either shows a loaded interstitial or arms the flag for the next press.
        // While an interstitial is loaded, the flag stays false, so back presses keep showing the
        // toast and the ad.
        Handler().postDelayed({

            if (activity.mInterstitialAd != null) {

                activity.mInterstitialAd?.show(activity)

            } else {

                activity.doubleBackToExitPressedOnce = true

            }

        }, 500)

    }

    /**
     * Finishes this activity and then starts the home screen intent in a new task, which takes the
     * user to the launcher.
     */
    fun closeapp() {

        finish()

        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(startMain)

    }

    private var doubleBackToExitPressedOnce = false

    /**
     * On platform versions below ECLAIR_MR1, the first back key-down (repeatCount 0) is sent to
     * onBackPressed by hand. The event is still passed to super either way.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR_MR1) {

            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {

                this.onBackPressed()

            }

        }

        return super.onKeyDown(keyCode, event)

    }


    /**
     * Setup order matters: the user row must be read before the menu, labels and intents use
     * username, uid, iduser and getlangue. Views must be found before the language block writes
     * their text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The counters live in the companion object and outlive this instance, so they are reset
        // here. Otherwise values left by an earlier dashboard would be shown before the first
        // loadnumber finishes.
        finished = false

        howmsgs2 = 0

        onlinecount = 0

        notifnb = 0

        level = 0

        assis = 0

        newpicscount = 0

        userFunctions = UserFunctions()

        setContentView(R.layout.dashboard_drwer)

        drawerlayout = findViewById(R.id.drawer_layout)

        dbHandler = DatabaseHandler(applicationContext)

        // Reads the locally stored user details. The companion fields set from it are used by
        // every intent and task below.
        user = dbHandler!!.userDetails


        username = user[0]
        uid = user[1]
        iduser = user[2]
        getlangue = user[3]

        val navView = findViewById<NavigationView>(R.id.nav_view)

        // Picks the drawer menu resource for the language. Unknown or null codes get the English
        // menu.
        if (getlangue == "fr") {

            navView.inflateMenu(R.menu.main_fr)

        } else if (getlangue == "ar") {

            navView.inflateMenu(R.menu.main_ar)

        } else if (getlangue == "it") {

            navView.inflateMenu(R.menu.main_it)

        } else if (getlangue == "es") {

            navView.inflateMenu(R.menu.main_es)

        } else if (getlangue == "de") {

            navView.inflateMenu(R.menu.main_de)

        } else {

            navView.inflateMenu(R.menu.main_en)

        }


        findViewById<TextView>(R.id.titlehome).text = getString(R.string.logotitle)

        val hView = navView.getHeaderView(0)

        val navusername = hView.findViewById<TextView>(R.id.navusername)

        navusername.text = username

        // A string template around a nullable extra gives the text "null" when the extra is
        // missing. In that case mIsPremium is neither "0" nor "1", so the name keeps its color and
        // the ad branch hides adsrel.
        mIsPremium = "${intent.getStringExtra("mIsPremium")}"

        if (mIsPremium.equals("1")) {

            navusername.setTextColor(Color.parseColor("#959a10"))

        }

        hView.findViewById<TextView>(R.id.navwebsite).text = getString(R.string.inURL)

        val activity = this

        // Drawer item handler. Each branch closes the drawer, usually shows the overlay, and
        // starts a screen or task. It returns true for handled ids and false for any other id.
        navView.setNavigationItemSelectedListener { item ->

            when (item.itemId) {

                R.id.action_assis -> {

                    activity.closedrawer(null)

                    activity.layoutload!!.visibility = View.VISIBLE

                    activity.OpenAssistance(null)

                }
                // The chat, inbox, search, profile and seen items open their screens directly,
                // without the interstitial that the matching *clicked methods show first.
                R.id.action_chat -> {

                    activity.closedrawer(null)

                    activity.layoutload!!.visibility = View.VISIBLE

                    activity.openchat()

                }
                R.id.action_inbox -> {

                    activity.closedrawer(null)

                    activity.layoutload!!.visibility = View.VISIBLE

                    // Same intent as the no-ad path of inboxclicked. It is started for a result
                    // with request code 0, and the overlay is hidden right after the start call.
                    val intent = Intent(applicationContext, Inboxlist::class.java)
                    intent.putExtra("mIsPremium", activity.mIsPremium)
                    intent.putExtra("getlangue", getlangue)
                    intent.putExtra("username", username)
                    intent.putExtra("iduser", iduser)
                    intent.putExtra("uid", uid)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivityForResult(intent, 0)

                    activity.layoutload!!.visibility = View.INVISIBLE

                }
                R.id.action_profile -> {

                    activity.closedrawer(null)

                    activity.layoutload!!.visibility = View.VISIBLE

                    // Fetches the profile on a background thread. openmyprof's onPostExecute hides
                    // the overlay and opens MyProfile or an alert.
                    activity.openmyprof().execute(iduser, username)

                }
                R.id.action_search -> {

                    activity.closedrawer(null)

                    activity.layoutload!!.visibility = View.VISIBLE

                    // The fourth argument "1" is passed through to getInfoForSearch unchanged.
                    activity.opensearch().execute(uid, username, iduser, "1")

                    if (activity.drawerlayout.isDrawerOpen(GravityCompat.START)) {

                        activity.drawerlayout.closeDrawer(GravityCompat.START)

                    }

                }
                R.id.action_seen -> {

                    activity.closedrawer(null)

                    activity.layoutload!!.visibility = View.VISIBLE

                    activity.openseen().execute(uid, username, iduser, "1")

                }
                R.id.action_signout -> {

                    activity.closedrawer(null)

                    // Logs the user out through UserFunctions before starting LoginActivity with
                    // CLEAR_TOP, and then finishes the dashboard.
                    userFunctions!!.logoutUser(applicationContext, getlangue)
                    val intent = Intent(applicationContext, LoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)

                    // Closing dashboard screen
                    finish()

                }

                R.id.action_closeapp -> {

                    activity.closedrawer(null)

                    // Only moves the task to the background. The activity is not finished, so
                    // onPause runs but onDestroy does not.
                    activity.moveTaskToBack(true)

                }

                R.id.action_about -> {

                    // With an interstitial loaded, about waits for the ad to be dismissed (adpage
                    // 6 routes to aboutapp). Without one, it opens the about screen at once.
                    if (activity.mInterstitialAd != null) {

                        activity.closedrawer(null)

                        adpage = 6
                        activity.mInterstitialAd!!.show(activity)

                    } else {

                        activity.closedrawer(null)

                        layoutload!!.visibility = View.VISIBLE

                        val intent = Intent(applicationContext, about::class.java)
                        intent.putExtra("iduser", iduser)
                        intent.putExtra("uid", uid)
                        intent.putExtra("getlangue", getlangue)
                        startActivity(intent)

                        layoutload!!.visibility = View.INVISIBLE

                    }

                }

                R.id.action_websearch -> {

                    activity.closedrawer(null)

                    // adpage 2 makes the dismiss callback run getNotif, the same task the no-ad
                    // branch runs directly.
                    if (activity.mInterstitialAd != null) {

                        adpage = 2
                        activity.mInterstitialAd!!.show(activity)

                    } else {

                        getNotif().execute()

                    }

                }

                else -> return@setNavigationItemSelectedListener false

            }

            true

        }

        // The title is blanked because titlehome in the layout carries the app title.
        // DashboardDrawerToggle links the toolbar's navigation button to drawerlayout.
        val toolbar = findViewById<Toolbar>(R.id.activity_main_toolbar)
        toolbar.title = ""
        toolbar.setNavigationIcon(R.drawable.menuicon)
        setSupportActionBar(toolbar)
        val mDrawerToggle = DashboardDrawerToggle(this, toolbar, this.drawerlayout)
        this.drawerlayout.addDrawerListener(mDrawerToggle)
        mDrawerToggle.syncState()
        toolbar.setNavigationIcon(R.drawable.menuicon)

        layoutload = findViewById(R.id.layoutload)
        pleasewaitt = findViewById(R.id.pleasewaitt)
        inboxt = findViewById<TextView>(R.id.inboxt)
        notift = findViewById<TextView>(R.id.notift)
        visitorst = findViewById<TextView>(R.id.visitorst)
        friendst = findViewById<TextView>(R.id.friendst)
        activitiest = findViewById<TextView>(R.id.activitiest)
        chatt = findViewById<TextView>(R.id.chatt)
        online = findViewById<TextView>(R.id.online)
        newpics = findViewById<TextView>(R.id.newpics)
        notif = findViewById<TextView>(R.id.notif)
        inbox = findViewById<TextView>(R.id.inbox)

        // The overlay covers the screen during view lookup and string setup and is hidden again
        // once the language block is done.
        layoutload!!.visibility = View.VISIBLE

        // Falls back to "Unknown" if the package lookup throws NameNotFoundException.
        var version = "Unknown"

        try {
            val pInfo = this.packageManager.getPackageInfo(packageName, 0)
            version = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }

        findViewById<TextView>(R.id.appversion).text = "version $version"

        // The new-pictures counter is shown only when iduser is "1". loadnumber applies the same
        // check on every refresh.
        if (iduser != "1") {
            newpics!!.visibility = View.GONE
        }

        // Fills labels and message fields for the language. Each branch sets the same set of
        // fields, so later code can use them without checking which language was chosen.
        if (getlangue == "fr") {

            pleasewaitt!!.text = getString(R.string.pleasewait_content_fr)
            chatt!!.text = getString(R.string.action_chat_fr)
            inboxt!!.text = getString(R.string.action_inbox_fr)
            visitorst!!.text = getString(R.string.action_seen_fr)
            cancel = getString(R.string.cancel_fr)
            yes = getString(R.string.yes_fr)
            no = getString(R.string.no_fr)

            pleasewaitc = getString(R.string.pleasewait_content_fr)
            serverpb = getString(R.string.serverpb_fr)
            exception = getString(R.string.exception_fr)
            internetpb = getString(R.string.internetpb_fr)
            ok = getString(R.string.ok_fr)
            dataerror = getString(R.string.dataerror_fr)
            emptyfolder = getString(R.string.emptyfolder_fr)
            plusdinfo = getString(R.string.plusdinfo_fr)
            notift!!.text = "Notifications"
            friendst!!.text = "Amis"
            activitiest!!.text = "Activités"
            closeapp = getString(R.string.closeapp_fr)

            onemoretime = getString(R.string.onemoretime_fr)

        } else if (getlangue == "ar") {

            pleasewaitt!!.text = getString(R.string.pleasewait_content_ar)
            chatt!!.text = getString(R.string.action_chat_ar)
            inboxt!!.text = getString(R.string.action_inbox_ar)
            visitorst!!.text = getString(R.string.action_seen_ar)
            cancel = getString(R.string.cancel_ar)
            yes = getString(R.string.yes_ar)
            no = getString(R.string.no_ar)

            pleasewaitc = getString(R.string.pleasewait_content_ar)
            serverpb = getString(R.string.serverpb_ar)
            exception = getString(R.string.exception_ar)
            internetpb = getString(R.string.internetpb_ar)
            ok = getString(R.string.ok_ar)
            dataerror = getString(R.string.dataerror_ar)
            emptyfolder = getString(R.string.emptyfolder_ar)
            plusdinfo = getString(R.string.plusdinfo_ar)
            notift!!.text = "إخطارات"
            friendst!!.text = "اصدقائي"
            activitiest!!.text = "الأنشطة"
            closeapp = getString(R.string.closeapp_ar)

            onemoretime = getString(R.string.onemoretime_ar)

        } else if (getlangue == "it") {

            pleasewaitt!!.text = getString(R.string.pleasewait_content_it)
            chatt!!.text = getString(R.string.action_chat_it)
            inboxt!!.text = getString(R.string.action_inbox_it)
            visitorst!!.text = getString(R.string.action_seen_it)
            cancel = getString(R.string.cancel_it)
            yes = getString(R.string.yes_it)
            no = getString(R.string.no_it)

            pleasewaitc = getString(R.string.pleasewait_content_it)
            serverpb = getString(R.string.serverpb_it)
            exception = getString(R.string.exception_it)
            internetpb = getString(R.string.internetpb_it)
            ok = getString(R.string.ok_it)
            dataerror = getString(R.string.dataerror_it)
            emptyfolder = getString(R.string.emptyfolder_it)
            plusdinfo = getString(R.string.plusdinfo_it)
            notift!!.text = "Notifiche"
            friendst!!.text = "Friends"
            activitiest!!.text = "Attività"
            closeapp = getString(R.string.closeapp_it)

            onemoretime = getString(R.string.onemoretime_it)

        } else if (getlangue == "es") {

            pleasewaitt!!.text = getString(R.string.pleasewait_content_es)
            chatt!!.text = getString(R.string.action_chat_es)
            inboxt!!.text = getString(R.string.action_inbox_es)
            visitorst!!.text = getString(R.string.action_seen_es)
            cancel = getString(R.string.cancel_es)
            yes = getString(R.string.yes_es)
            no = getString(R.string.no_es)

            pleasewaitc = getString(R.string.pleasewait_content_es)
            serverpb = getString(R.string.serverpb_es)
            exception = getString(R.string.exception_es)
            internetpb = getString(R.string.internetpb_es)
            ok = getString(R.string.ok_es)
            dataerror = getString(R.string.dataerror_es)
            emptyfolder = getString(R.string.emptyfolder_es)
            plusdinfo = getString(R.string.plusdinfo_es)
            notift!!.text = "Notificaciones"
            friendst!!.text = "Amigos"
            activitiest!!.text = "Actividades"
            closeapp = getString(R.string.closeapp_es)

            onemoretime = getString(R.string.onemoretime_es)
        } else if (getlangue == "de") {

            pleasewaitt!!.text = getString(R.string.pleasewait_content_de)
            chatt!!.text = getString(R.string.action_chat_de)
            inboxt!!.text = getString(R.string.action_inbox_de)
            visitorst!!.text = getString(R.string.action_seen_de)
            cancel = getString(R.string.cancel_de)
            yes = getString(R.string.yes_de)
            no = getString(R.string.no_de)

            pleasewaitc = getString(R.string.pleasewait_content_de)
            serverpb = getString(R.string.serverpb_de)
            exception = getString(R.string.exception_de)
            internetpb = getString(R.string.internetpb_de)
            ok = getString(R.string.ok_de)
            dataerror = getString(R.string.dataerror_de)
            emptyfolder = getString(R.string.emptyfolder_de)
            plusdinfo = getString(R.string.plusdinfo_de)
            notift!!.text = "Notifications"
            friendst!!.text = "Friends"
            activitiest!!.text = "Activities"
            closeapp = getString(R.string.closeapp_de)

            onemoretime = getString(R.string.onemoretime_de)

        } else {

            pleasewaitt!!.text = getString(R.string.pleasewait_content_en)
            chatt!!.text = getString(R.string.action_chat_en)
            inboxt!!.text = getString(R.string.action_inbox_en)
            visitorst!!.text = getString(R.string.action_seen_en)
            cancel = getString(R.string.cancel_en)
            yes = getString(R.string.yes_en)
            no = getString(R.string.no_en)

            pleasewaitc = getString(R.string.pleasewait_content_en)
            serverpb = getString(R.string.serverpb_en)
            exception = getString(R.string.exception_en)
            internetpb = getString(R.string.internetpb_en)
            ok = getString(R.string.ok_en)
            dataerror = getString(R.string.dataerror_en)
            emptyfolder = getString(R.string.emptyfolder_en)
            plusdinfo = getString(R.string.plusdinfo_en)
            notift!!.text = "Notifications"
            friendst!!.text = "Friends"
            activitiest!!.text = "Activities"
            closeapp = getString(R.string.closeapp_en)

            onemoretime = getString(R.string.onemoretime_en)
        }

        layoutload!!.visibility = View.INVISIBLE

        mWebView = findViewById<WebView>(R.id.webmarquee)
        reloadbutton = findViewById(R.id.reloadbutton)
        // Loads the connected-state page for the language from app assets. loadnumber swaps
        // between this page and the no-connection page as refreshes succeed or fail.
        mWebView!!.loadUrl("file:///android_asset/www/internet_$getlangue.html")

        // On a "registrationComplete" local broadcast, it only hides the overlay. The shared
        // preference value it reads is not used further.
        this.mRegistrationBroadcastReceiver = object : BroadcastReceiver() {

            override fun onReceive(context: Context, intent: Intent) {

                layoutload!!.visibility = View.INVISIBLE

                val sentToken = PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("sentTokenToServer", false)

            }

        }

        // Firebase is initialized before the instance-id lookup below, and the receiver is
        // registered here so that onResume's own call is skipped by isReceiverRegistered.
        FirebaseApp.initializeApp(applicationContext)
        registerReceiver()

        // The token is fetched only when Play services are available. checkPlayServices may show a
        // resolution dialog or finish the activity instead.
        if (checkPlayServices()) {
            FirebaseInstanceId.getInstance().instanceId
                    .addOnSuccessListener { instanceIdResult ->
                        try {
                            val newToken = instanceIdResult.token
                            // Passes the fresh token as jsonnow's third argument. onResume passes
                            // "1" in that slot.
                            loadnumber().execute(newToken)
                        } catch (e: Exception) {
                        }
                    }
        }

        adsrel = findViewById(R.id.adsrel)

        // Ads are loaded only when mIsPremium is exactly "0". One AdRequest is built and reused
        // for both the banner and the interstitial.
        if (mIsPremium.equals("0")) {

            val context: Context = this

            var adView = AdView(context)
            adView.adSize = AdSize.BANNER
            adView.adUnitId = getString(R.string.adsBannerId)

            // Initializes the ads SDK with an empty completion callback. The loads below are not
            // made to wait for it.
            MobileAds.initialize(context) {}

            this.mAdView = findViewById(R.id.adView)
            val adRequest = AdRequest.Builder().build()
            mAdView?.loadAd(adRequest)

            mAdView?.adListener = object : AdListener() {

                override fun onAdLoaded() {}

                // On a banner load failure, the adsrel container is shrunk to 5 pixels high. It
                // keeps its current width so the layout below it moves up.
                override fun onAdFailedToLoad(adError: LoadAdError) {

                    adsrel?.layoutParams = (adsrel?.layoutParams as RelativeLayout.LayoutParams)?.apply {

                        height = 5
                        width = adsrel?.width!!

                    }

                }

                override fun onAdOpened() {}

                override fun onAdClicked() {}

                override fun onAdClosed() {

                    adsrel?.layoutParams = (adsrel?.layoutParams as RelativeLayout.LayoutParams)?.apply {

                        height = 5
                        width = adsrel?.width!!

                    }

                }

            }

            // Loads one interstitial per onCreate. A success stores it in mInterstitialAd and
            // attaches the dismiss handler, and a failure leaves the field null so every gated
            // action goes straight through.
            InterstitialAd.load(context, getString(R.string.AdsInterstitialId), adRequest, object : InterstitialAdLoadCallback() {

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {

                        // Runs after the user closes the ad. It clears the field so the ad is not
                        // shown again, closes the drawer, and then opens the screen recorded in
                        // adpage.
                        override fun onAdDismissedFullScreenContent() {

                            // a shown interstitial can't be shown again; go on to the page asked for
                            mInterstitialAd = null
                            closedrawer(null)

                            when (adpage) {
                                2 -> getNotif().execute()
                                3 -> searchclicked(null)
                                4 -> chatclicked(null)
                                5 -> inboxclicked(null)
                                6 -> aboutapp(null)
                            }

                        }

                    }

                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null

                }

            })

        } else {

            // With ads off (or mIsPremium not "0"), the ad container is removed from the layout
            // entirely.
            adsrel?.visibility = View.GONE

        }

        // counts this opening for the rate-the-app prompt
        AppRater.app_launched(this)

    }

    /**
     * Closes the start-side drawer only if it is open. The View parameter lets it serve as a click
     * handler, and callers in this class pass null.
     */
    fun closedrawer(v: View?) {

        if (this.drawerlayout.isDrawerOpen(GravityCompat.START)) {

            this.drawerlayout.closeDrawer(GravityCompat.START)

        }

    }

    /**
     * Shows the overlay and starts openmyprof with iduser and username. uid and getlangue are read
     * from fields inside the task.
     */
    fun profileclicked(v: View?) {

        layoutload!!.visibility = View.VISIBLE
        openmyprof().execute(iduser, username)

    }

    /**
     * Opens the about screen with iduser, uid and getlangue. The overlay is hidden right after
     * startActivity returns.
     */
    fun aboutapp(v: View?) {

        layoutload!!.visibility = View.VISIBLE
        val intent = Intent(applicationContext, about::class.java)
        intent.putExtra("iduser", iduser)
        intent.putExtra("uid", uid)
        intent.putExtra("getlangue", getlangue)
        startActivity(intent)
        layoutload!!.visibility = View.INVISIBLE
    }

    /**
     * If an interstitial is loaded, search opens after it is dismissed (adpage 3). The overlay
     * stays visible behind the ad in the meantime.
     */
    fun searchclicked(v: View?) {

        layoutload!!.visibility = View.VISIBLE

        if (mInterstitialAd != null) {

            adpage = 3
            mInterstitialAd!!.show(this)

        } else {

            opensearch().execute(uid, username, iduser, "1")

        }

    }

    /**
     * Same pattern as searchclicked: adpage 4 defers openchat until the ad is dismissed.
     */
    fun chatclicked(v: View?) {

        layoutload!!.visibility = View.VISIBLE

        if (mInterstitialAd != null) {

            adpage = 4
            mInterstitialAd!!.show(this)

        } else {

            openchat()

        }

    }

    /**
     * Unlike search and chat, the overlay is hidden right after the ad is shown. adpage 5 reopens
     * inbox through this method once the ad is gone, and by then no interstitial is left.
     */
    fun inboxclicked(v: View?) {

        layoutload!!.visibility = View.VISIBLE

        if (mInterstitialAd != null) {

            adpage = 5
            mInterstitialAd!!.show(this)
            layoutload!!.visibility = View.INVISIBLE

        } else {

            val intent = Intent(applicationContext, Inboxlist::class.java)
            intent.putExtra("mIsPremium", this.mIsPremium)
            intent.putExtra("getlangue", getlangue)
            intent.putExtra("username", username)
            intent.putExtra("iduser", iduser)
            intent.putExtra("uid", uid)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivityForResult(intent, 0)

            layoutload!!.visibility = View.INVISIBLE

        }
    }

    /**
     * The "1" argument is passed to getFriends unchanged. OpenProfilePics passes "pics" in the
     * same slot.
     */
    fun friendsclicked(v: View?) {

        layoutload!!.visibility = View.VISIBLE
        openfriends().execute(uid, username, iduser, "1")

    }

    fun visitorsclicked(v: View?) {

        layoutload!!.visibility = View.VISIBLE
        openseen().execute(uid, username, iduser, "1")

    }

    /**
     * The overlay is not hidden here; onResume hides it when the user comes back to the dashboard.
     */
    fun activitiesclicked(v: View?) {

        layoutload!!.visibility = View.VISIBLE

        val intent = Intent(applicationContext, Activities::class.java)
        intent.putExtra("username", username)
        intent.putExtra("getlangue", getlangue)
        intent.putExtra("iduser", iduser)
        intent.putExtra("uid", uid)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivityForResult(intent, 0)
    }

    /**
     * Like activitiesclicked, it leaves the overlay visible until onResume.
     */
    fun notifclicked(v: View?) {

        layoutload!!.visibility = View.VISIBLE

        val intent = Intent(applicationContext, Notifications::class.java)
        intent.putExtra("username", username)
        intent.putExtra("getlangue", getlangue)
        intent.putExtra("iduser", iduser)
        intent.putExtra("uid", uid)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivityForResult(intent, 0)
    }

    /**
     * Callers show the overlay before this runs, and onResume hides it after the chat screen
     * returns.
     */
    fun openchat() {

        val intent = Intent(applicationContext, Chat::class.java)
        intent.putExtra("mIsPremium", this.mIsPremium)
        intent.putExtra("getlangue", getlangue)
        intent.putExtra("username", username)
        intent.putExtra("iduser", iduser)
        intent.putExtra("uid", uid)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivityForResult(intent, 0)

    }

    /**
     * Does nothing unless iduser is "1". In that case it reuses openfriends with "pics" as the
     * fourth argument.
     */
    fun OpenProfilePics(v: View?) {

        if (iduser == "1") {
            openfriends().execute(uid, username, iduser, "pics")
        }

    }

    /**
     * Opens the assistance screen for a result. The overlay stays visible until onResume.
     */
    fun OpenAssistance(v: View?) {

        layoutload!!.visibility = View.VISIBLE

        val intent = Intent(applicationContext, Assistance::class.java)
        intent.putExtra("username", username)
        intent.putExtra("getlangue", getlangue)
        intent.putExtra("iduser", iduser)
        intent.putExtra("uid", uid)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivityForResult(intent, 0)
    }

    /**
     * Posts or updates the message notification with id 123, whose tap reopens this activity with
     * CLEAR_TOP. loadnumber cancels the same id when the count drops to 0.
     */
    private fun addNotification(msg: String?, news: Int) {

        // prepare intent which is triggered if the
        // notification is selected

        val intent = Intent(this, DashboardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets this PendingIntent be used once, so each call builds a fresh one for
        // the new notification.
        val pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        // build notification

        mNotificationBuilder = NotificationCompat.Builder(this, "123")
                .setSmallIcon(R.drawable.ic_home)
                .setContentTitle(msg)
                .setOnlyAlertOnce(true)
                .setContentIntent(pIntent)

        // The count is put on the notification only when it is zero or more. loadnumber calls this
        // method only with counts above 0.
        if (news >= 0 && mNotificationBuilder != null) {

            mNotificationBuilder!!.setNumber(news)

        }

        val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // On Android O and later, a notification needs a channel. The channel id "123" matches the
        // one given to the builder, and the channel is created with low importance using msg as
        // its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val notificationChannel = NotificationChannel("123", msg, NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(notificationChannel)

        }

        // The id 123 must match the ids used in cancel(123) in loadnumber and in
        // cancelNotification callers for the notification to be removed.
        notificationManager.notify(123, mNotificationBuilder?.build())

    }

    /**
     * Prefixes "Error: " and passes the text to alert, which shows it with a single neutral button
     * labelled with the localized ok.
     */
    fun complain(message: String) {

        alert("Error: $message")

    }

    fun alert(message: String?) {

        val bld = AlertDialog.Builder(this)

        bld.setMessage(message)
        bld.setNeutralButton(ok, null)
        bld.create().show()

    }

    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent in this app's process reach
     * the receiver.
     */
    private fun registerReceiver() {

        if (!isReceiverRegistered) {

            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver!!, IntentFilter("registrationComplete"))
            isReceiverRegistered = true

        }

    }

    /**
     * Returns true only when Play services report SUCCESS. A resolvable error shows the services
     * dialog, any other error finishes the activity, and both cases return false.
     */
    private fun checkPlayServices(): Boolean {

        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)

        if (result != ConnectionResult.SUCCESS) {

            if (googleAPI.isUserResolvableError(result)) {

                googleAPI.getErrorDialog(this, result,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show()

            } else {

                finish()

            }

            return false
        }

        return true
    }

    /**
     * Unregisters the receiver and clears isReceiverRegistered so onResume will register it again,
     * and also closes the drawer.
     */
    override fun onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver!!)

        finished = true

        isReceiverRegistered = false

        super.onPause()

        closedrawer(null)
    }


    /**
     * Runs on every return to the dashboard: it closes the drawer, hides any overlay left by a
     * screen launch, registers the receiver again and starts a counter refresh.
     */
    override fun onResume() {
        super.onResume()

        closedrawer(null)

        finished = false
        layoutload!!.visibility = View.INVISIBLE

        registerReceiver()

        loadnumber().execute("1")
    }


    /**
     * Blocking task behind the web-search path. It shows a non-cancelable progress dialog, retries
     * getNotif, and then either opens settings or shows an alert.
     */
    @SuppressLint("StaticFieldLeak")
    inner class getNotif : AsyncTask<String, Void, Int>() {

        private val dialog = ProgressDialog(this@DashboardActivity)

        @SuppressLint("WrongThread")
        override fun doInBackground(vararg params: String): Int? {

            // Starts at 900 so that, if aessayer is 0 and the loop never runs, the task returns a
            // code handled by the generic alert branch.
            var code = 900

            synchronized(this) {

                userFunctions = UserFunctions()

                // Retries up to aessayer times while the code is 900, 1000 or 600, sleeping 1 s
                // after each such try. For example, with aessayer 3 and codes 900, 600, 1, it
                // sleeps twice and returns 1.
                for (attempt in 0..(userFunctions!!.aessayer - 1)) {

                    code = userFunctions!!.getNotif(uid, iduser)

                    if (code == 900 || code == 1000 || code == 600) {

                        SystemClock.sleep(1000)

                    } else {

                        break

                    }

                }

                return code

            }

        }

        override fun onPreExecute() {
            dialog.setMessage(pleasewaitc)
            dialog.setCancelable(false)
            dialog.show()

        }

        override fun onPostExecute(code: Int?) {

            // Acts only if the dialog is still up. The dialog is not cancelable, so in practice
            // this depends on the window still being alive.
            if (dialog.isShowing()) {

                dialog.dismiss()

                // Codes 0 and 1 are passed as the "notif" extra to the settings screen. The
                // dashboard then finishes, so returning from settings does not come back to this
                // instance.
                if (code == 0 || code == 1) {

                    val i = Intent(applicationContext, settings::class.java)
                    i.putExtra("notif", "" + code)
                    i.putExtra("username", username + "")
                    i.putExtra("getlangue", getlangue)
                    startActivity(i)
                    finish()

                } else {

                    val alert = AlertDialog.Builder(this@DashboardActivity)

                    alert.setIcon(R.drawable.next)

                    // Picks the message by code: 50 gives serverpb, 500 gives exception, and 600
                    // gives internetpb with an "Error" title. Any other code, including 1000 or
                    // 900 after the retries run out, gets the INTERNET title with internetpb.
                    if (code == 50) {

                        alert.setTitle("INTERNET")
                        alert.setMessage(serverpb)

                    } else if (code == 500) {

                        alert.setTitle("INTERNET")
                        alert.setMessage(exception)

                    } else if (code == 600) {

                        alert.setTitle("Error")
                        alert.setMessage(internetpb)

                    } else {

                        alert.setTitle("INTERNET")
                        alert.setMessage(internetpb)

                    }

                    alert.setNegativeButton(ok) { dialog, id -> }

                    alert.create()

                    alert.show()

                }

            }

        }

    }

    /**
     * Fetches the friends list, or the pictures list when the fourth argument is "pics". It then
     * opens Friendslist for a result or shows an alert for the first map's "er" code.
     */
    @SuppressLint("StaticFieldLeak")
    inner class openfriends : AsyncTask<String, Void, ArrayList<HashMap<String, String>>>() {

        override fun doInBackground(vararg arg0: String): ArrayList<HashMap<String, String>>? {

            var contactList: ArrayList<HashMap<String, String>>? = null

            synchronized(this) {

                // Stops retrying on er 1, 2 or 4 and otherwise sleeps 1 s between tries. The last
                // list fetched is returned even if its code is still a failing one.
                for (y in 0 until userFunctions!!.aessayer) {

                    contactList = userFunctions!!.getFriends(getlangue, arg0[0], arg0[1], arg0[2], arg0[3])

                    if (Integer.parseInt(contactList!![0]["er"]) == 1 || Integer.parseInt(contactList!![0]["er"]) == 2 || Integer.parseInt(contactList!![0]["er"]) == 4) {

                        break

                    }

                    SystemClock.sleep(1000)

                }

                return contactList

            }

        }

        public override fun onPreExecute() {

            layoutload!!.visibility = View.VISIBLE

        }

        public override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>?) {

            // er 1 is the success code here, unlike openmyprof, openseen and opensearch, which
            // treat 0 as success.
            if (Integer.parseInt(contactList!![0]["er"]) == 1) {

                val langg = contactList[0]["l"]

                val profileIntent = Intent(applicationContext, Friendslist::class.java)
                profileIntent.putExtra("username", username)
                profileIntent.putExtra("iduser", iduser)
                profileIntent.putExtra("uid", uid)
                profileIntent.putExtra("longue", langg)
                profileIntent.putExtra("getlangue", getlangue)
                // The whole list, including its first map with the status and "l" fields, is
                // passed to Friendslist as a Serializable extra.
                profileIntent.putExtra("contactList", contactList)
                profileIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivityForResult(profileIntent, 0)

                layoutload!!.visibility = View.INVISIBLE

            } else if (Integer.parseInt(contactList!![0]["er"]) == 4) {

                // er 4 ends the retry loop and shows the empty-folder alert. er 3 does not stop
                // the loop, but once the retries run out it reaches the same message in the next
                // branch.
                val alert = AlertDialog.Builder(this@DashboardActivity)

                alert.setIcon(R.drawable.next)

                alert.setTitle("EMPTY FOLDER")
                alert.setMessage(emptyfolder)

                alert.setPositiveButton(ok) { dialog, id -> }

                alert.show()

                layoutload!!.visibility = View.INVISIBLE

            } else {

                val alert = AlertDialog.Builder(this@DashboardActivity)

                alert.setIcon(R.drawable.next)

                // er 2 stops the retry loop but matches none of 100, 500, 50 or 3, so it falls
                // through to the generic INTERNET alert.
                if (Integer.parseInt(contactList[0]["er"]) == 100) {

                    alert.setTitle("Error")
                    alert.setMessage(dataerror)

                } else if (Integer.parseInt(contactList[0]["er"]) == 500) {

                    alert.setTitle("INTERNET")

                    alert.setMessage(exception)

                } else if (Integer.parseInt(contactList[0]["er"]) == 50) {

                    alert.setTitle("INTERNET")

                    alert.setMessage(serverpb)

                } else if (Integer.parseInt(contactList[0]["er"]) == 3) {

                    alert.setTitle("EMPTY FOLDER")

                    alert.setMessage(emptyfolder)

                } else {

                    alert.setTitle("INTERNET")

                    alert.setMessage(internetpb)

                }

                alert.setPositiveButton(ok) { dialog, id -> }

                alert.show()

                layoutload!!.visibility = View.INVISIBLE

            }

        }

    }

    /**
     * Loads the signed-in user's own profile fields and forwards them as extras to MyProfile. uid,
     * iduser and getlangue are read from fields, so the string arguments passed to execute are not
     * read.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class openmyprof : AsyncTask<String, Void, ArrayList<HashMap<String, String>>>() {

        override fun doInBackground(vararg arg0: String): ArrayList<HashMap<String, String>>? {

            var contactList: ArrayList<HashMap<String, String>>? = null

            synchronized(this) {

                for (y in 0 until userFunctions!!.aessayer) {

                    contactList = userFunctions!!.getInfoMyProfile(getlangue, uid, iduser)

                    // Only er 0 stops the retries. Every other code is retried aessayer times with
                    // 1 s sleeps before the alert is shown.
                    if (Integer.parseInt(contactList!![0]["er"]) == 0) {

                        break

                    }

                    SystemClock.sleep(1000)

                }

                return contactList

            }

        }

        public override fun onPreExecute() {

            layoutload!!.visibility = View.VISIBLE

        }

        public override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>?) {

            if (Integer.parseInt(contactList!![0]["er"]) == 0) {

                // Each field is read from the first map. A missing key gives null, which is put
                // into the intent as a null extra.
                val photo = contactList[0]["photo"]
                val email = contactList[0]["email"]
                val job = contactList[0]["job"]
                val lookingfor = contactList[0]["lookingfor"]
                val actualrel = contactList[0]["actualrel"]
                val annonce = contactList[0]["annonce"]
                val registered = contactList[0]["registered"]
                val yeux = contactList[0]["yeux"]
                val cheuveux = contactList[0]["cheuveux"]
                val physique = contactList[0]["physique"]
                val demenage = contactList[0]["demenage"]
                val fumeur = contactList[0]["fumeur"]
                val aenfants = contactList[0]["aenfants"]
                val veuenfants = contactList[0]["veuenfants"]
                val religion = contactList[0]["religion"]
                val country = contactList[0]["country"]
                val age1 = contactList[0]["age1"]
                val rating = contactList[0]["rating"]
                val livingin = contactList[0]["livingin"]
                val livinginc = contactList[0]["livinginc"]

                val profileIntent = Intent(applicationContext, MyProfile::class.java)
                profileIntent.putExtra("username", username)
                profileIntent.putExtra("iduser", iduser)
                profileIntent.putExtra("uid", uid)
                profileIntent.putExtra("email", email)
                profileIntent.putExtra("photo", photo)
                profileIntent.putExtra("livingin", livingin)
                profileIntent.putExtra("livinginc", livinginc)
                profileIntent.putExtra("job", job)
                profileIntent.putExtra("lookingfor", lookingfor)
                profileIntent.putExtra("actualrel", actualrel)
                profileIntent.putExtra("annonce", annonce)
                profileIntent.putExtra("registered", registered)
                profileIntent.putExtra("yeux", yeux)
                profileIntent.putExtra("cheuveux", cheuveux)
                profileIntent.putExtra("physique", physique)
                profileIntent.putExtra("demenage", demenage)
                profileIntent.putExtra("fumeur", fumeur)
                profileIntent.putExtra("aenfants", aenfants)
                profileIntent.putExtra("veuenfants", veuenfants)
                profileIntent.putExtra("religion", religion)
                profileIntent.putExtra("country", country)
                profileIntent.putExtra("age1", age1)
                profileIntent.putExtra("rating", rating)
                profileIntent.putExtra("getlangue", getlangue)
                // Started with plain startActivity rather than for a result, unlike the list
                // screens.
                startActivity(profileIntent)

                layoutload!!.visibility = View.INVISIBLE

            } else {

                val alert = AlertDialog.Builder(this@DashboardActivity)

                alert.setIcon(R.drawable.next)

                // Same code-to-message mapping as the other list tasks, but without the
                // empty-folder case, so er 3 here shows the generic INTERNET text.
                if (Integer.parseInt(contactList[0]["er"]) == 100) {

                    alert.setTitle("Error")
                    alert.setMessage(dataerror)

                } else if (Integer.parseInt(contactList[0]["er"]) == 500) {

                    alert.setTitle("INTERNET")

                    alert.setMessage(exception)

                } else if (Integer.parseInt(contactList[0]["er"]) == 50) {

                    alert.setTitle("INTERNET")

                    alert.setMessage(serverpb)

                } else {

                    alert.setTitle("INTERNET")

                    alert.setMessage(internetpb)

                }

                alert.setPositiveButton(ok) { dialog, id -> }

                // Both buttons only close the dialog; neither one retries the fetch.
                alert.setNegativeButton(cancel) { dialog, id -> }

                alert.create()

                alert.show()

                layoutload!!.visibility = View.INVISIBLE

            }

        }

    }

    /**
     * Fetches the visitors list and opens Seenlist for a result, or shows an alert chosen by the
     * first map's "er".
     */
    @SuppressLint("StaticFieldLeak")
    private inner class openseen : AsyncTask<String, Void, ArrayList<HashMap<String, String>>>() {

        override fun doInBackground(vararg arg0: String): ArrayList<HashMap<String, String>>? {

            var contactList: ArrayList<HashMap<String, String>>? = null

            synchronized(this) {

                for (y in 0 until userFunctions!!.aessayer) {

                    contactList = userFunctions!!.getInfoForSeen(getlangue, arg0[0], arg0[1], arg0[2], arg0[3])

                    // er 0 (success) and er 3 (empty) stop the retries. Any other code is tried
                    // again after a 1 s sleep.
                    if (Integer.parseInt(contactList!![0]["er"]) == 0 || Integer.parseInt(contactList!![0]["er"]) == 3) {

                        break

                    }

                    SystemClock.sleep(1000)

                }

                return contactList

            }

        }

        public override fun onPreExecute() {

            layoutload!!.visibility = View.VISIBLE

        }

        public override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>?) {

            // On success, the "l" value from the first map is forwarded as the "longue" extra
            // along with the full list.
            if (Integer.parseInt(contactList!![0]["er"]) == 0) {

                val langg = contactList[0]["l"]

                val profileIntent = Intent(applicationContext, Seenlist::class.java)
                profileIntent.putExtra("username", username)
                profileIntent.putExtra("iduser", iduser)
                profileIntent.putExtra("uid", uid)
                profileIntent.putExtra("longue", langg)
                profileIntent.putExtra("getlangue", getlangue)
                profileIntent.putExtra("contactList", contactList)
                profileIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivityForResult(profileIntent, 0)

                layoutload!!.visibility = View.INVISIBLE

            } else {

                val alert = AlertDialog.Builder(this@DashboardActivity)

                alert.setIcon(R.drawable.next)

                // Error mapping: 100 gives dataerror, 500 exception, 50 serverpb, 3 emptyfolder,
                // and anything else internetpb.
                if (Integer.parseInt(contactList[0]["er"]) == 100) {

                    alert.setTitle("Error")
                    alert.setMessage(dataerror)

                } else if (Integer.parseInt(contactList[0]["er"]) == 500) {

                    alert.setTitle("INTERNET")

                    alert.setMessage(exception)

                } else if (Integer.parseInt(contactList[0]["er"]) == 50) {

                    alert.setTitle("INTERNET")

                    alert.setMessage(serverpb)

                } else if (Integer.parseInt(contactList[0]["er"]) == 3) {

                    alert.setTitle("EMPTY FOLDER")

                    alert.setMessage(emptyfolder)

                } else {

                    alert.setTitle("INTERNET")

                    alert.setMessage(internetpb)

                }

                alert.setPositiveButton(ok) { dialog, id -> }

                // show alert
                alert.show()

                layoutload!!.visibility = View.INVISIBLE

            }

        }

    }

    /**
     * Runs the initial, unfiltered search. On success it opens Searchlist with the page count and
     * the first page of results.
     */
    @SuppressLint("StaticFieldLeak")
    inner class opensearch : AsyncTask<String, Void, ArrayList<HashMap<String, String>>>() {

        override fun doInBackground(vararg arg0: String): ArrayList<HashMap<String, String>>? {

            var contactList: ArrayList<HashMap<String, String>>? = null

            synchronized(this) {

                for (y in 0 until userFunctions!!.aessayer) {

                    contactList = userFunctions!!.getInfoForSearch(getlangue, arg0[0], arg0[1], arg0[2], arg0[3])

                    // er 100 also stops the retries, so a data error is reported right away
                    // instead of after aessayer tries.
                    if (Integer.parseInt(contactList!![0]["er"]) == 0 || Integer.parseInt(contactList!![0]["er"]) == 100) {

                        break

                    }

                    SystemClock.sleep(1000)

                }

                return contactList

            }

        }

        public override fun onPreExecute() {

            layoutload!!.visibility = View.VISIBLE

        }

        public override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>?) {

            if (Integer.parseInt(contactList!![0]["er"]) == 0) {

                // nbPage is read from the first map and forwarded as a string extra, without being
                // parsed here.
                val nbPageFromServer = contactList[0]["nbPage"]

                val searchIntent = Intent(applicationContext, Searchlist::class.java)
                // "filtered" is "0" because this task always runs the default search with no user
                // filters.
                searchIntent.putExtra("filtered", "0")
                searchIntent.putExtra("username", username)
                searchIntent.putExtra("iduser", iduser)
                searchIntent.putExtra("uid", uid)
                searchIntent.putExtra("getlangue", getlangue)
                searchIntent.putExtra("nbPage", nbPageFromServer)
                searchIntent.putExtra("contactList", contactList)
                searchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivityForResult(searchIntent, 0)

                layoutload!!.visibility = View.INVISIBLE

            } else {

                val alert = AlertDialog.Builder(this@DashboardActivity)

                alert.setIcon(R.drawable.next)

                if (Integer.parseInt(contactList[0]["er"]) == 100) {

                    alert.setTitle("Error")
                    alert.setMessage(dataerror)

                } else if (Integer.parseInt(contactList[0]["er"]) == 500) {

                    alert.setTitle("INTERNET")

                    alert.setMessage(exception)

                } else if (Integer.parseInt(contactList[0]["er"]) == 50) {

                    alert.setTitle("INTERNET")

                    alert.setMessage(serverpb)

                } else if (Integer.parseInt(contactList[0]["er"]) == 3) {

                    alert.setTitle("EMPTY FOLDER")

                    alert.setMessage(emptyfolder)

                } else {

                    alert.setTitle("INTERNET")

                    alert.setMessage(internetpb)

                }

                alert.setPositiveButton(ok) { dialog, id -> }

                alert.show()

                layoutload!!.visibility = View.INVISIBLE

            }

        }

    }

    /**
     * Refreshes counters from jsonnow on a background thread. On the main thread it then updates
     * the badges, the notification, the launcher badges and the connection page, or shows the
     * no-connection page on failure.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class loadnumber : AsyncTask<String, Void, Int>() {

        override fun onPreExecute() {
        }

        override fun doInBackground(vararg arg0: String): Int? {

            var er = 0

            synchronized(this) {

                // counts[0] is the status. On 0, index 1 is the online count, 2 messages, 3
                // notifications, 4 level, 5 assis and 6 newpicscount; these are written to fields
                // that onPostExecute reads.
                val counts = userFunctions!!.jsonnow(uid, iduser, arg0[0])

                if (counts[0] == 0) {

                    howmsgs2 = counts[2]
                    onlinecount = counts[1]
                    notifnb = counts[3]
                    level = counts[4]
                    assis = counts[5]
                    newpicscount = counts[6]

                } else {

                    // Any non-zero status leaves the earlier counters untouched and makes
                    // onPostExecute show the no-connection page.
                    er = 1

                }

                return er

            }

        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        override fun onPostExecute(er: Int?) {

            if (er == 0) {

                // A level of 100 shows the localized blocked-account text as a toast and a dialog.
                // The badge updates below still run while the dialog is open.
                if (level == 100) {

                    // Starts with the English text, so any language other than the five handled
                    // below keeps it.
                    var message = getString(R.string.blocked_account_en)

                    if (getlangue == "fr") {

                        message = getString(R.string.blocked_account_fr)

                    } else if (getlangue == "ar") {

                        message = getString(R.string.blocked_account_ar)

                    } else if (getlangue == "de") {

                        message = getString(R.string.blocked_account_de)

                    } else if (getlangue == "es") {

                        message = getString(R.string.blocked_account_es)

                    } else if (getlangue == "it") {

                        message = getString(R.string.blocked_account_it)

                    }

                    Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()

                    val alert = AlertDialog.Builder(this@DashboardActivity)

                    alert.setTitle("Account")
                    alert.setMessage(message)

                    // Only pressing Ok logs the user out and returns to LoginActivity. The
                    // dialog's cancel behavior is left at the builder default.
                    alert.setPositiveButton("Ok") { dialog, id ->

                        userFunctions!!.logoutUser(applicationContext, getlangue)
                        val intent = Intent(applicationContext, LoginActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)

                        // Closing dashboard screen
                        finish()

                    }

                    alert.show()

                }

                // Looked up on each refresh rather than cached in a field; the badge is hidden
                // whenever assis is 0 or less.
                val assistance = findViewById<TextView>(R.id.assistancenot)

                if (assis > 0) {

                    assistance.text = assis.toString() + ""
                    assistance.visibility = View.VISIBLE

                } else {

                    assistance.visibility = View.GONE

                }

                // Matches the check in onCreate: only iduser "1" sees the count, and everyone else
                // has the view removed again.
                if (iduser == "1") {

                    newpics!!.text = newpicscount.toString() + ""

                } else {

                    newpics!!.visibility = View.GONE

                }

                // True when the count changed or the stored count is 0. For example, stored 3 and
                // new 3 skips the block, stored 3 and new 5 runs it, and stored 0 and new 0 runs
                // it every refresh.
                if (howmsgs2 > howmsgs || howmsgs2 < howmsgs || howmsgs == 0) {

                    howmsgs = howmsgs2
                    val newsnotifmsg = "$howmsgs2 new messages"

                    // A positive count sets a yellow inbox label and posts notification 123 with
                    // the count. A zero count cancels 123 and shows a white label.
                    if (howmsgs2 > 0) {

                        inbox!!.text = howmsgs2.toString() + ""
                        inbox!!.setTextColor(Color.YELLOW)
                        addNotification(newsnotifmsg, howmsgs2)

                    } else {

                        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(123)
                        inbox!!.text = howmsgs2.toString() + ""
                        inbox!!.setTextColor(Color.WHITE)

                    }

                    // The intent targets SplashScreen and is reused by the first launcher branch
                    // below, which adds a badge action and extras before broadcasting it.
                    val intent = Intent(this@DashboardActivity.applicationContext, SplashScreen::class.java)

                    // Each of the three launcher branches is chosen by a substring of the
                    // lowercased manufacturer name. Locale.US keeps the lowercasing independent of
                    // the device's language rules.
                    val manufacturer = Build.MANUFACTURER
                    manufacturer?.let {

                        /* FOR SONY :*/
                        when (manufacturer.lowercase(Locale.US).contains("sony")) {

                            // First launcher branch: broadcasts a badge update carrying howmsgs2
                            // for SplashScreen. Any exception is swallowed so a missing launcher
                            // does not stop the refresh.
                            true -> {

                                try {

                                    intent.action = "com.sonyericsson.home.action.UPDATE_BADGE"
                                    intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", "com.valretra.meetlebanese.SplashScreen")
                                    intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", true)
                                    intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", howmsgs2)
                                    intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", "com.valretra.meetlebanese")

                                    sendBroadcast(intent)

                                } catch (e: Exception) {

                                }

                            }

                            else -> {}

                        }

                        /* FOR HTC :*/
                        when (manufacturer.lowercase(Locale.US).contains("htc")) {

                            // Second launcher branch: sends two broadcasts, one with howmsgs2 as
                            // the count and one naming the SplashScreen component. Failures are
                            // ignored.
                            true -> {

                                try {

                                    val intent = Intent("com.htc.launcher.action.UPDATE_SHORTCUT")
                                    intent.putExtra("packagename", "com.valretra.meetlebanese")
                                    intent.putExtra("count", howmsgs2)
                                    sendBroadcast(intent)

                                    //Another try!

                                    val intent1 = Intent("com.htc.launcher.action.SET_NOTIFICATION")
                                    intent1.putExtra("com.htc.launcher.extra.COMPONENT", ComponentName(this@DashboardActivity.applicationContext, "com.valretra.meetlebanese.SplashScreen").flattenToShortString())
                                    intent1.putExtra("com.htc.launcher.extra.COUNT", 10)
                                    sendBroadcast(intent1)

                                } catch (e: Exception) {

                                }

                            }

                            else -> {}

                        }

                        /* FOR SAMSUNG :*/
                        when (manufacturer.lowercase(Locale.US).contains("samsung")) {

                            // Third launcher branch: writes the badge count into the launcher's
                            // badge content provider for this package and SplashScreen.
                            true -> {

                                try {

                                    val badgeCount = "$howmsgs2"
                                    val contentResolver = applicationContext.contentResolver
                                    val uri = Uri.parse("content://com.sec.badge/apps")
                                    val values = ContentValues()
                                    values.put("package", "com.valretra.meetlebanese")
                                    values.put("class", "com.valretra.meetlebanese.SplashScreen")
                                    values.put("badgecount", badgeCount.toInt())
                                    // Updates the existing row for this package and class. If no
                                    // row was updated, a new one is inserted, so the first refresh
                                    // creates the row and later ones change it.
                                    val count = contentResolver.update(uri,
                                            values, "package=? AND class=?", arrayOf("com.valretra.meetlebanese", "com.valretra.meetlebanese.SplashScreen"))
                                    if (count == 0) {
                                        contentResolver.insert(uri, values)
                                    }

                                } catch (e: Exception) {

                                }

                            }

                            else -> {}

                        }

                    }

                }

                // The notifications label always shows notifnb. It is yellow when the count is
                // above 0 and white otherwise.
                if (notifnb > 0) {

                    notif!!.text = notifnb.toString() + ""
                    notif!!.setTextColor(Color.YELLOW)

                } else {

                    notif!!.text = notifnb.toString() + ""
                    notif!!.setTextColor(Color.WHITE)

                }

                // The same online count is copied into both fields before the online label is set,
                // yellow for a count above 0 and white for 0.
                howonline = onlinecount
                online3 = onlinecount

                if (howonline > 0) {

                    online!!.text = howonline.toString() + ""
                    online!!.setTextColor(Color.YELLOW)

                } else {

                    online!!.text = howonline.toString() + ""
                    online!!.setTextColor(Color.WHITE)

                }

                // Reloads the connected page only on the first success after a failure or after
                // onCreate set isconn false. Consecutive successes leave the web view alone.
                if (!isconn) {

                    isconn = true
                    reloadbutton!!.visibility = View.GONE
                    mWebView!!.loadUrl("file:///android_asset/www/internet_$getlangue.html")

                }

            } else {

                // On failure, the no-connection page and the reload button are shown. The next
                // successful refresh reverses both.
                isconn = false
                reloadbutton!!.visibility = View.VISIBLE
                mWebView!!.loadUrl("file:///android_asset/www/noconnection_$getlangue.html")

            }

            // Runs on both outcomes, so a refresh always ends with the overlay hidden.
            layoutload!!.visibility = View.INVISIBLE

        }

    }

    /**
     * Class-level state shared by every DashboardActivity instance. onCreate overwrites the user
     * fields and resets the counters each time.
     */
    companion object {

        /**
         * Set in onCreate from the stored user row and read by the tasks and by every intent this
         * activity starts.
         */
        var username: String? = null
        var iduser: String? = null
        var uid: String? = null
        /**
         * Set true in onPause and false in onCreate and onResume.
         */
        private var finished = false
        /**
         * Written by loadnumber on its background thread and read in onPostExecute on the main
         * thread, after doInBackground has returned.
         */
        private var onlinecount = 0
        private var notifnb = 0
        private var level = 0
        private var newpicscount = 0
        /**
         * Request code given to GoogleApiAvailability.getErrorDialog in checkPlayServices.
         */
        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000

        /**
         * Removes the notification with the given id through the context's NotificationManager.
         * Passing 123 clears the message notification posted by addNotification.
         */
        fun cancelNotification(ctx: Context, notifyId: Int) {

            val nMgr = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nMgr.cancel(notifyId)

        }

    }

}
