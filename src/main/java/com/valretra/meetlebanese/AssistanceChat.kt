/*
 * Shows a chat with one other user on a ListActivity whose rows come first from the intent's
 * "contactList" and are then kept current by polling the server through UserFunctions. onCreate
 * copies the intent extras into companion fields, picks the strings for the chosen language, binds
 * a PrivateAdapter and starts getNotif, which sets ispushon. onResume posts a Runnable that calls
 * ReceivedPush every 500 ms with push on or every 10 s without it; that starts reloadprivate,
 * which merges new rows or hands off to refreshupdate for a full reload. Sending (sendmessage) and
 * image upload (SendMedia with uploadFile) pause or reload the same polling loop through the
 * shared activityStopped flag and handler.
 */
package com.valretra.meetlebanese

import android.Manifest
import android.app.AlertDialog
import android.app.ListActivity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.SystemClock
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.valretra.imageloader.core.DisplayImageOptions
import com.valretra.imageloader.core.ImageLoader
import com.valretra.imageloader.core.ImageLoaderConfiguration

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import library.UserFunctions

import org.json.JSONException

/**
 * Every AsyncTask inner class runs doInBackground off the main thread and onPreExecute and
 * onPostExecute on it. The view fields below are filled in onCreate and are used with !! after
 * that, so none of the handlers may run before onCreate.
 */
class AssistanceChat : ListActivity() {
    /**
     * A Handler built without a Looper binds to the thread that creates it, which is the main
     * thread because the activity is built there; it schedules the polling Runnable.
     */
    private val handler = Handler()
    private var simpleWaitDialog: ProgressDialog? = null

    var lv: ListView? = null
    /**
     * Backs the list adapter, one map of strings per row. Row 0 also carries the status keys read
     * in onCreate ("er", "finalid", "sl", "age", "li"). reloadprivate trims and appends to it, and
     * refreshupdate replaces it outright.
     */
    var menuItems: ArrayList<HashMap<String, String>>? = null
    var userFunction: UserFunctions? = null
    var adapter: PrivateAdapter? = null
    /**
     * Set by uploadFile from the HTTP status of the last upload.
     */
    var serverResponseCode = 0
    /**
     * Full-screen overlay for a tapped image message; check shows it and closepop hides it.
     */
    var layoutload: RelativeLayout? = null
    var imgbig: ImageView? = null
    var internet: ImageView? = null
    var progressBar1: ProgressBar? = null
    var notsent: TextView? = null
    var relnotsent: RelativeLayout? = null
    var imgchat: ImageView? = null
    var flag: ImageView? = null
    var more: ImageButton? = null
    var copybutton: ImageButton? = null
    var trashbutton: ImageButton? = null
    var block: ImageView? = null
    /**
     * Runs for each tapped row. A message that contains the marker "*|*image*|*" (matched after
     * lowercasing) has the marker removed, and the rest is used as a file name under the server's
     * profile image path, shown in imgbig inside the overlay; text selection is turned off for
     * that row. Example: "*|*image*|*abc.jpg" loads server() + "users/emails/profiles/abc.jpg".
     * Any other message turns text selection on and hides the overlay.
     */
    fun check(position: Int, view: View) {
        val cl = menuItems!![position]["message"]
        val check = view.findViewById<TextView>(R.id.messagec)
        if (cl!!.lowercase(Locale.getDefault()).contains("*|*image*|*")) {
            check.setTextIsSelectable(false)
            layoutload!!.visibility = View.VISIBLE
            val imag =
                UserFunctions.server() + "users/emails/profiles/" + cl.replace(
                    "*|*image*|*",
                    ""
                )
            val options = DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading)
                .showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build()
            // Fetches the shared image loader and initialises it with the default configuration
            // each time an image row is tapped, then shows the image with in-memory and on-disk
            // caching and placeholder images for loading, empty and failed states.
            imageLoader = ImageLoader.getInstance()
            (imageLoader as ImageLoader).init(
                ImageLoaderConfiguration.createDefault(
                    applicationContext
                )
            )
            (imageLoader as ImageLoader).displayImage(imag, imgbig, options)
        } else {
            check.setTextIsSelectable(true)
            layoutload!!.visibility = View.GONE
        }
    }

    /**
     * The View parameter is not used; the signature matches a click handler, and the method only
     * hides the image overlay.
     */
    fun closepop(v: View?) {
        layoutload!!.visibility = View.GONE
    }

    /**
     * On platforms older than ECLAIR_MR1, a first press of the back key is sent to onBackPressed
     * by hand; on newer platforms nothing extra happens here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR_MR1)
            && keyCode == KeyEvent.KEYCODE_BACK
            && event.repeatCount == 0
        ) {
            // Take care of calling this method on earlier versions of
            // the platform where it doesn't exist.
            onBackPressed()
        }
        // The key is always passed on to the default handling as well, whether or not
        // onBackPressed ran above.
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Order matters: the layout must be set before any findViewById, and the intent extras must be
     * read before the language block, the profile image code and the list code that use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chating_list)
        // The counters live in the companion object and outlive an earlier instance of this
        // screen, so they are reset for each new chat.
        activityStopped = false
        finalid = 0
        limit = 0
        lv = findViewById<ListView>(android.R.id.list)
        menuItems = ArrayList()
        layoutload = findViewById(R.id.layoutload)
        layoutload!!.visibility = View.GONE
        imgbig = findViewById(R.id.imgbig)
        internet = findViewById(R.id.internet)
        progressBar1 = findViewById(R.id.progressBar1)
        // The progress bar is kept INVISIBLE rather than GONE, so its space in the layout stays
        // reserved when it is shown later.
        progressBar1!!.visibility = View.INVISIBLE
        notsent = findViewById(R.id.notsent)
        relnotsent = findViewById(R.id.relnotsent)
        relnotsent!!.visibility = View.GONE
        imgchat = findViewById(R.id.imgchat)
        more = findViewById(R.id.more)
        copybutton = findViewById(R.id.copybutton)
        trashbutton = findViewById(R.id.trashbutton)
        block = findViewById(R.id.block)
        copybutton!!.visibility = View.GONE
        trashbutton!!.visibility = View.GONE
        block!!.visibility = View.GONE

        //Read the chat data from the intent
        val extras = intent
        // These extras go into companion fields, which every background task reads when it builds
        // its server request.
        username = extras.getStringExtra("username")
        iduser = extras.getStringExtra("iduser")
        uid = extras.getStringExtra("uid")
        hisid = extras.getStringExtra("idchat")
        photo = extras.getStringExtra("photo")
        // ulotr and the title both come from the "titre" extra; ulotr is later shown as the name
        // and sent to openprofile.
        ulotr = extras.getStringExtra("titre")
        getlangue = extras.getStringExtra("getlangue")
        val titre = extras.getStringExtra("titre")
        // Precondition: the caller passes a serializable, non-empty list under "contactList",
        // because row 0 is read further down with !!.
        menuItems =
            extras.getSerializableExtra("contactList") as ArrayList<HashMap<String, String>>?
        setTitle(titre)
        //***********Download Image (Profile Picture)
        imageLoader = ImageLoader.getInstance()
        (imageLoader as ImageLoader).init(
            ImageLoaderConfiguration.createDefault(
                applicationContext
            )
        )
        val load = this.findViewById<Button>(R.id.addimage)
        load.setVisibility(View.GONE)
        // getNotif runs in the background, so ispushon may still be false when onResume, which
        // follows onCreate, picks the first polling delay.
        getNotif().execute()
        // A photo value other than "2" or "3" loads hisid's thumbnail from the server. "2" and "3"
        // call DisplayImage2 instead, with 1 for "2" and 2 for "3"; for example, photo "3" leaves
        // photocat at "2".
        if ("2" != photo && "3" != photo) {
            val options = DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build()
            // Example: hisid "42" gives server() + "users/thumbs/42.jpg".
            val imag = downloadUrl + hisid + ".jpg"

            (imageLoader as ImageLoader).displayImage(imag, imgchat, options)
        } else {
            var photocat = "2"
            if ("2" == photo) {
                photocat = "1"
            }
            (imageLoader as ImageLoader).DisplayImage2(
                Integer.valueOf(photocat),
                this@AssistanceChat,
                imgchat
            )
        }
        //******************languages
        if (getlangue == "fr") {
            hintsend = getString(R.string.typemess_fr)
            cancel = getString(R.string.cancel_fr)
            yes = getString(R.string.yes_fr)
            no = getString(R.string.no_fr)
            pleasewaitc = getString(R.string.pleasewait_content_fr)
            pleasewaitt = getString(R.string.pleasewait_title_fr)
            serverpb = getString(R.string.serverpb_fr)
            exception = getString(R.string.exception_fr)
            internetpb = getString(R.string.internetpb_fr)
            ok = getString(R.string.ok_fr)
            dataerror = getString(R.string.dataerror_fr)
            emptyfolder = getString(R.string.emptyfolder_fr)
            moremsgTitle = getString(R.string.moremsgTitle_fr)
            moremsgContent = getString(R.string.moremsgContent_fr)
            choosepicture = getString(R.string.choosepicture_fr)
            fromcam = getString(R.string.fromcam_fr)
            fromgal = getString(R.string.fromgal_fr)
            imageerror = getString(R.string.imageerror_fr)
            imagenotauthorized = getString(R.string.imagenotauthorized_fr)
            limits = getString(R.string.limits_fr)
            profilepic = getString(R.string.profilepic_fr)
            dontwant = getString(R.string.dontwant_fr)
            desactiv = getString(R.string.desactiv_fr)
            hedesactiv = getString(R.string.hedesactiv_fr)
            badconnection =
                getString(R.string.badconnection_fr, "https://www.chatsite.example")
            bannedaccount =
                getString(R.string.bannedaccount_fr, "https://www.chatsite.example")
            notsentt = getString(R.string.notsentt_fr)
        } else if (getlangue == "ar") {
            hintsend = getString(R.string.typemess_ar)
            cancel = getString(R.string.cancel_ar)
            yes = getString(R.string.yes_ar)
            no = getString(R.string.no_ar)
            pleasewaitc = getString(R.string.pleasewait_content_ar)
            pleasewaitt = getString(R.string.pleasewait_title_ar)
            serverpb = getString(R.string.serverpb_ar)
            exception = getString(R.string.exception_ar)
            internetpb = getString(R.string.internetpb_ar)
            ok = getString(R.string.ok_ar)
            dataerror = getString(R.string.dataerror_ar)
            emptyfolder = getString(R.string.emptyfolder_ar)
            moremsgTitle = getString(R.string.moremsgTitle_ar)
            moremsgContent = getString(R.string.moremsgContent_ar)
            choosepicture = getString(R.string.choosepicture_ar)
            fromcam = getString(R.string.fromcam_ar)
            fromgal = getString(R.string.fromgal_ar)
            imageerror = getString(R.string.imageerror_ar)
            imagenotauthorized = getString(R.string.imagenotauthorized_ar)
            limits = getString(R.string.limits_ar)
            profilepic = getString(R.string.profilepic_ar)
            dontwant = getString(R.string.dontwant_ar)
            desactiv = getString(R.string.desactiv_ar)
            hedesactiv = getString(R.string.hedesactiv_ar)
            badconnection =
                getString(R.string.badconnection_ar, "https://www.chatsite.example")
            bannedaccount =
                getString(R.string.bannedaccount_ar, "https://www.chatsite.example")
            notsentt = getString(R.string.notsentt_ar)
        } else if (getlangue == "de") {
            hintsend = getString(R.string.typemess_de)
            cancel = getString(R.string.cancel_de)
            yes = getString(R.string.yes_de)
            no = getString(R.string.no_de)
            pleasewaitc = getString(R.string.pleasewait_content_de)
            pleasewaitt = getString(R.string.pleasewait_title_de)
            serverpb = getString(R.string.serverpb_de)
            exception = getString(R.string.exception_de)
            internetpb = getString(R.string.internetpb_de)
            ok = getString(R.string.ok_de)
            dataerror = getString(R.string.dataerror_de)
            emptyfolder = getString(R.string.emptyfolder_de)
            moremsgTitle = getString(R.string.moremsgTitle_de)
            moremsgContent = getString(R.string.moremsgContent_de)
            choosepicture = getString(R.string.choosepicture_de)
            fromcam = getString(R.string.fromcam_de)
            fromgal = getString(R.string.fromgal_de)
            imageerror = getString(R.string.imageerror_de)
            imagenotauthorized = getString(R.string.imagenotauthorized_de)
            limits = getString(R.string.limits_de)
            profilepic = getString(R.string.profilepic_de)
            dontwant = getString(R.string.dontwant_de)
            desactiv = getString(R.string.desactiv_de)
            hedesactiv = getString(R.string.hedesactiv_de)
            badconnection =
                getString(R.string.badconnection_de, "https://www.chatsite.example")
            bannedaccount =
                getString(R.string.bannedaccount_de, "https://www.chatsite.example")
            notsentt = getString(R.string.notsentt_de)
        } else if (getlangue == "es") {
            hintsend = getString(R.string.typemess_es)
            cancel = getString(R.string.cancel_es)
            yes = getString(R.string.yes_es)
            no = getString(R.string.no_es)
            pleasewaitc = getString(R.string.pleasewait_content_es)
            pleasewaitt = getString(R.string.pleasewait_title_es)
            serverpb = getString(R.string.serverpb_es)
            exception = getString(R.string.exception_es)
            internetpb = getString(R.string.internetpb_es)
            ok = getString(R.string.ok_es)
            dataerror = getString(R.string.dataerror_es)
            emptyfolder = getString(R.string.emptyfolder_es)
            moremsgTitle = getString(R.string.moremsgTitle_es)
            moremsgContent = getString(R.string.moremsgContent_es)
            choosepicture = getString(R.string.choosepicture_es)
            fromcam = getString(R.string.fromcam_es)
            fromgal = getString(R.string.fromgal_es)
            imageerror = getString(R.string.imageerror_es)
            imagenotauthorized = getString(R.string.imagenotauthorized_es)
            limits = getString(R.string.limits_es)
            profilepic = getString(R.string.profilepic_es)
            dontwant = getString(R.string.dontwant_es)
            desactiv = getString(R.string.desactiv_es)
            hedesactiv = getString(R.string.hedesactiv_es)
            badconnection =
                getString(R.string.badconnection_es, "https://www.chatsite.example")
            bannedaccount =
                getString(R.string.bannedaccount_es, "https://www.chatsite.example")
            notsentt = getString(R.string.notsentt_es)
        } else if (getlangue == "it") {
            hintsend = getString(R.string.typemess_it)
            cancel = getString(R.string.cancel_it)
            yes = getString(R.string.yes_it)
            no = getString(R.string.no_it)
            pleasewaitc = getString(R.string.pleasewait_content_it)
            pleasewaitt = getString(R.string.pleasewait_title_it)
            serverpb = getString(R.string.serverpb_it)
            exception = getString(R.string.exception_it)
            internetpb = getString(R.string.internetpb_it)
            ok = getString(R.string.ok_it)
            dataerror = getString(R.string.dataerror_it)
            emptyfolder = getString(R.string.emptyfolder_it)
            moremsgTitle = getString(R.string.moremsgTitle_it)
            moremsgContent = getString(R.string.moremsgContent_it)
            choosepicture = getString(R.string.choosepicture_it)
            fromcam = getString(R.string.fromcam_it)
            fromgal = getString(R.string.fromgal_it)
            imageerror = getString(R.string.imageerror_it)
            imagenotauthorized = getString(R.string.imagenotauthorized_it)
            limits = getString(R.string.limits_it)
            profilepic = getString(R.string.profilepic_it)
            dontwant = getString(R.string.dontwant_it)
            desactiv = getString(R.string.desactiv_it)
            hedesactiv = getString(R.string.hedesactiv_it)
            badconnection =
                getString(R.string.badconnection_it, "https://www.chatsite.example")
            bannedaccount =
                getString(R.string.bannedaccount_it, "https://www.chatsite.example")
            notsentt = getString(R.string.notsentt_it)
        } else {
            hintsend = getString(R.string.typemess_en)
            cancel = getString(R.string.cancel_en)
            yes = getString(R.string.yes_en)
            no = getString(R.string.no_en)
            pleasewaitc = getString(R.string.pleasewait_content_en)
            pleasewaitt = getString(R.string.pleasewait_title_en)
            serverpb = getString(R.string.serverpb_en)
            exception = getString(R.string.exception_en)
            internetpb = getString(R.string.internetpb_en)
            ok = getString(R.string.ok_en)
            dataerror = getString(R.string.dataerror_en)
            moremsgTitle = getString(R.string.moremsgTitle_en)
            moremsgContent = getString(R.string.moremsgContent_en)
            emptyfolder = getString(R.string.emptyfolder_en)
            choosepicture = getString(R.string.choosepicture_en)
            fromcam = getString(R.string.fromcam_en)
            fromgal = getString(R.string.fromgal_en)
            imageerror = getString(R.string.imageerror_en)
            imagenotauthorized = getString(R.string.imagenotauthorized_en)

            limits = getString(R.string.limits_en)
            profilepic = getString(R.string.profilepic_en)
            dontwant = getString(R.string.dontwant_en)
            desactiv = getString(R.string.desactiv_en)
            hedesactiv = getString(R.string.hedesactiv_en)
            badconnection =
                getString(R.string.badconnection_en, "https://www.chatsite.example")
            bannedaccount =
                getString(R.string.bannedaccount_en, "https://www.chatsite.example")
            notsentt = getString(R.string.notsentt_en)
        }

        // Enter or the IME Done action sends the trimmed text when it is non-empty. Any other
        // editor action, or text that trims to nothing, clears the field. Returning false leaves
        // the event to the default handling.
        sendchat = findViewById(R.id.sendchat)
        sendchat!!.hint = hintsend
        sendchat!!.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if ((event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {                // the user is done typing.
                // trim with it <= ' ' drops leading and trailing spaces and control characters,
                // newlines included.
                val sentmessage = sendchat!!.text.toString().trim { it <= ' ' }
                if (sentmessage.isNotEmpty() && sentmessage != "\n") {
                    sendmessage().execute(sentmessage)
                } else {
                    sendchat!!.setText(null)
                }
            } else {
                sendchat!!.setText(null)
            }
            false
        })
        // Starts with the connected icon; reloadprivate switches it to not-connected when a poll
        // returns an error code it has no branch for.
        internet!!.setImageResource(R.drawable.connected)
        //Refresh the list by gettings the 20 last sent\received

        val map = menuItems!![0]
        // Only an "er" of 0 supplies a starting finalid from row 0; toInt throws
        // NumberFormatException if the value is not numeric.
        var erreur = map["er"]!!
        if ((erreur.toInt()) == 0) {
            val final = map["finalid"]!!
            finalid = final.toInt()
        }
        val age = map["age"]
        val country = map["li"]
        val usernamem = findViewById<TextView>(R.id.usernamem)
        val agecountry = findViewById<TextView>(R.id.agecountry)
        usernamem.text = ulotr
        // Example: "li" "FR" and "age" "30" show "FR - 30".
        agecountry.text = "$country - $age"
        flag = findViewById(R.id.flag)
        // The lowercased country value is used as a drawable name. "do" is a Java keyword, which a
        // resource name cannot be, so that flag is named flag_do. getIdentifier returns 0 when no
        // drawable has the name.
        var flaglo = country!!.lowercase(Locale.getDefault())

        if ("do" == flaglo) {
            flaglo = "flag_do"
        }
        val resID = resources.getIdentifier(flaglo, "drawable", packageName)
        flag!!.setImageResource(resID)
        erreur = menuItems!![0]["er"]!!
        // Tapping the contact image cancels the pending poll and opens the profile; finally makes
        // sure openprofile starts even if removeCallbacks throws. The poll is posted again by
        // onResume when the user comes back from the profile screen.
        imgchat!!.setOnClickListener { //requested background to stop and resume after
            try {
                handler.removeCallbacks(runnable)
            } finally {
                openprofile().execute(hisid, ulotr, photo)
            }
        }

        // The "more" button acts as back.
        more!!.setOnClickListener { onBackPressed() }
        // With "er" 3 the method returns before any adapter is bound, so the list stays empty
        // until a poll loads rows; onResume still starts polling.
        if (erreur.toInt() == 3) {
            return
        }
        // Keeps only the last 20 rows by removing from the front. Example: 27 rows give nb = 7, so
        // index 0 is removed seven times and rows 7 to 26 remain.
        if (menuItems!!.size > 20) {
            var nb = menuItems!!.size
            nb -= 20
            if (nb > 0) {
                for (i in 0 until nb) {
                    menuItems!!.removeAt(0)
                }
            }
        }

        //to know if there is new messages
        val som = menuItems!![0]["sl"]!!
        // Baseline for the "sl" comparison in reloadprivate; a larger "sl" from the server starts
        // the read-flag check there.
        sommelu = som.toInt()
        val lui = IntArray(menuItems!!.size)
        for (i in 0..menuItems!!.size - 1) {
            val lu = menuItems!![i]["lu"]!!
            lui[i] = lu.toInt()
        }
        adapter = PrivateAdapter(this@AssistanceChat, menuItems, iduser)

        lv!!.setAdapter(adapter)
        // Row taps go to check, which opens the image overlay for image messages.
        lv!!.onItemClickListener = AdapterView.OnItemClickListener { _, v, position, _ -> check(position, v) }
    }

    /**
     * Only "fr" and "ar" have their own menu; every other language, "de", "es" and "it" included,
     * uses the English menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        if (getlangue == "fr") {
            inflater.inflate(R.menu.mainback_fr, menu)
        } else if (getlangue == "ar") {
            inflater.inflate(R.menu.mainback_ar, menu)
        } else {
            inflater.inflate(R.menu.mainback_en, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    //Handle menu clicks
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens the dashboard with "itemsel" set to "100" and closes this chat, so back will
            // not return here.
            R.id.action_home -> {
                val myIntent = Intent(applicationContext, DashboardActivity::class.java)
                myIntent.putExtra("itemsel", "100")
                startActivity(myIntent)
                finish()
                return true
            }
            R.id.action_previous -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Send button handler. Unlike the keyboard path it sends the text untrimmed; only a completely
     * empty field is skipped.
     */
    fun sendmsg(v: View?) {
        val sentmessage = sendchat!!.text.toString()
        if (sentmessage.isNotEmpty()) {
            sendmessage().execute(sentmessage)
        }
    }

    //Dialog upload
    fun ShowUpload(v: View?) {
        // Asks for every missing permission in the list kept by checkAndRequestPermissions before
        // the dialog opens; the options below check the permission they need again.
        checkAndRequestPermissions()
        // The orientation is locked while an image is being picked or taken, so the activity is
        // not recreated and the picked path is not lost. SendMedia unlocks it when the upload
        // ends, and a cancelled dialog, picker or camera unlocks it at once.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        // The order of items fixes the indices below: 0 is the gallery and 1 is the camera.
        val items: Array<CharSequence?> = arrayOf(fromgal, fromcam)
        AlertDialog.Builder(this@AssistanceChat)
            .setTitle("Options")
            .setNegativeButton(cancel, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            })
            .setOnCancelListener { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR }
            .setSingleChoiceItems(items, -1, DialogInterface.OnClickListener { dialog, item ->
                when (item) {
                    // Gallery: without READ_EXTERNAL_STORAGE the request is repeated and the
                    // dialog stays open. Otherwise the dialog closes and an ACTION_PICK on
                    // external images, wrapped in a chooser with the localised title, returns to
                    // onActivityResult with PICK_IMAGE.
                    0 -> {
                        if (ContextCompat.checkSelfPermission(
                                this@AssistanceChat,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                            != PackageManager.PERMISSION_GRANTED
                        ) {
                            // The dialog stays open and the orientation stays locked until the
                            // user picks again or cancels.
                            checkAndRequestPermissions()
                        } else {
                            dialog.dismiss()
                            val intent =
                                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                            startActivityForResult(
                                Intent.createChooser(intent, choosepicture),
                                PICK_IMAGE
                            )
                        }
                    }
                    // Camera: needs CAMERA, and is otherwise handled the same way as the gallery
                    // option.
                    1 -> if (ContextCompat.checkSelfPermission(
                            this@AssistanceChat,
                            Manifest.permission.CAMERA
                        )
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        checkAndRequestPermissions()
                    } else {
                        dialog.dismiss()
                        dispatchTakePictureIntent()
                    }
                }
            }).create().show()
    }

    //Upload Medias
    var imagePath: String = ""
    /**
     * Instance values built from UserFunctions.server() when the activity object is created; the
     * first is the upload endpoint used by uploadFile, the second the thumbnail base used in
     * onCreate.
     */
    private val upLoadServerUri = UserFunctions.server() + "androidapp7/uploadimagechat.php"
    private val downloadUrl = UserFunctions.server() + "users/thumbs/"
    /**
     * Request codes that tell apart the gallery and camera results in onActivityResult.
     */
    private val PICK_IMAGE = 1
    private val CAPTURE_IMAGE = 2

    /**
     * Starts the camera only when some app can handle ACTION_IMAGE_CAPTURE and a target file could
     * be created. If either fails, no activity starts and no result comes back.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                // Also sets imagePath as a side effect, which SendMedia reads after the camera
                // returns.
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match the FileProvider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException. The content URI lets the camera
                // app write the full-size photo into this app's file.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.valretra.meetlebanese.fileprovider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, CAPTURE_IMAGE)
            }
        }
    }

    /**
     * Creates an empty file named like JPEG_<yyyyMMdd_HHmmss>_<random digits>.jpg in the app's
     * external Pictures directory; createTempFile adds the random digits between prefix and
     * suffix. If getExternalFilesDir returns null, createTempFile falls back to the system
     * temporary directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

        // Remember the path for the upload
        imagePath = image.absolutePath
        return image
    }

    /**
     * Both branches that upload leave imagePath set for SendMedia: the gallery branch sets it
     * here, and the camera branch relies on createImageFile having set it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The camera branch does not check for RESULT_OK, so any result other than cancelled
        // uploads the temp file. uploadFile returns 3 if that file is not a regular file.
        if (resultCode != RESULT_CANCELED) {
            // Gallery: the picked content URI is turned into a file path through the MediaStore
            // DATA column, because uploadFile opens a File by path. The cursor is moved to its
            // first row before the column is read.
            if (resultCode == RESULT_OK && requestCode == PICK_IMAGE) {
                if (ContextCompat.checkSelfPermission(
                        this@AssistanceChat,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    checkAndRequestPermissions()
                } else {
                    val uri = data?.data
                    val path = arrayOf(MediaStore.Images.Media.DATA)
                    val cursor = contentResolver.query(uri!!, path, null, null, null)
                    cursor!!.moveToFirst()
                    val columnIndex = cursor.getColumnIndex(path[0])
                    imagePath = cursor.getString(columnIndex)
                    cursor.close()
                    SendMedia().execute()
                }
            } else if (requestCode == CAPTURE_IMAGE) {
                SendMedia().execute()
            } else {
                // Other request codes go to the default handling.
                super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            // A cancelled picker or camera unlocks the orientation that ShowUpload locked.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

    /**
     * Uploads imagePath in the background behind a progress dialog that cannot be dismissed, then
     * shows an error or reloads the chat. The dialog is built when the task object is created, so
     * the task must be created on the main thread.
     */
    inner class SendMedia : AsyncTask<Void?, Void?, Int?>() {
        private val dialog = ProgressDialog(this@AssistanceChat)

        override fun doInBackground(vararg params: Void?): Int? {
            return try {
                // imagePath is read when the task runs, so it must have been set before execute.
                uploadFile(imagePath)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }

        override fun onPreExecute() {
            dialog.setMessage(pleasewaitc)
            dialog.setCancelable(false)
            dialog.show()
        }

        override fun onPostExecute(result: Int?) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            // 2 and 3 are rejection codes from the upload script; uploadFile also gives 3 when the
            // file or the answer cannot be read. Any other value, including 0 when uploadFile
            // throws, reloads the chat.
            when (result) {
                2 -> {
                    val alertImageFailed = AlertDialog.Builder(this@AssistanceChat)
                    alertImageFailed.setIcon(R.drawable.next)
                    alertImageFailed.setTitle("Error")
                    alertImageFailed.setMessage(imagenotauthorized)
                    alertImageFailed.setNegativeButton(ok, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    alertImageFailed.create()
                    alertImageFailed.show()
                }
                3 -> {

                    val alertImageFailed = AlertDialog.Builder(this@AssistanceChat)
                    alertImageFailed.setIcon(R.drawable.next)
                    alertImageFailed.setTitle("Error")
                    alertImageFailed.setMessage(imageerror)
                    alertImageFailed.setNegativeButton(ok, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    alertImageFailed.create()
                    alertImageFailed.show()
                }
                else -> {
                    reloadprivate().execute()
                }
            }
            // Unlocked after every outcome, matching the lock taken in ShowUpload.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

    /**
     * Localised texts filled by the language block in onCreate and used by dialogs, banners and
     * hints. They are null before onCreate.
     */
    var bannedaccount: String? = null
    var badconnection: String? = null
    var hedesactiv: String? = null
    var desactiv: String? = null
    var dontwant: String? = null
    var profilepic: String? = null
    var serverpb: String? = null
    var exception: String? = null
    var internetpb: String? = null
    var cancel: String? = null
    var moremsgTitle: String? = null
    var moremsgContent: String? = null
    var yes: String? = null
    var no: String? = null
    var ok: String? = null
    var limits: String? = null
    var pleasewaitc: String? = null
    var pleasewaitt: String? = null
    var dataerror: String? = null
    var hintsend: String? = null
    var fromgal: String? = null
    var fromcam: String? = null
    var choosepicture: String? = null
    var imageerror: String? = null
    var imagenotauthorized: String? = null
    var emptyfolder: String? = null
    var sendchat: EditText? = null
    var notsentt: String? = null
    /**
     * Set by sendmessage from the server reply's "m" value and shown in its error dialogs.
     */
    var limitedmessage: String? = null

    //Polls for new messages while the activity is visible
    private val runnable: Runnable = object : Runnable {
        // Reschedules itself only while activityStopped is false, so setting that flag ends the
        // loop at the next tick. The delay is chosen on each run from ispushon, so a change in
        // push state takes effect on the next post.
        override fun run() {
            if (!activityStopped) {
                ReceivedPush()
                if (ispushon) {
                    handler.postDelayed(this, 500)
                } else {
                    handler.postDelayed(this, 10000)
                }
            }
        }
    }

    //Method to check if user has received a push
    fun ReceivedPush() {
        // With push on, a reload happens only when UserFunctions.shouldreload is true, after
        // calling setReload(false) on a new UserFunctions. With push off, every tick reloads.
        val reload = UserFunctions.shouldreload
        if(ispushon == true && reload == true){
            userFunction = UserFunctions()
            userFunction!!.setReload(false)
            reloadprivate().execute()
        }else if(ispushon == false){
            reloadprivate().execute()
        }
    }

    private inner class reloadprivate :
        AsyncTask<String, Void, ArrayList<HashMap<String, String>>>() {
        override fun onPreExecute() {
        }

        /**
         * Sends the current finalid, limit and sommelu together with the ids and language. It also
         * assigns the shared userFunction field, which refreshupdate and openmyprof later use
         * through !!.
         */
        override fun doInBackground(vararg params: String): ArrayList<HashMap<String, String>> {
            userFunction = UserFunctions()
            return userFunction!!.getChatAssistance(
                getlangue,
                iduser,
                uid,
                photo,
                ulotr,
                hisid,
                finalid,
                limit,
                sommelu
            )
        }

        /**
         * Results that arrive while activityStopped is true (paused, or a send in progress) are
         * dropped. Row 0's "er" selects the branch, and menuItems is first trimmed to its last 20
         * rows the same way as in onCreate.
         */
        override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>) {
            if (!activityStopped) {
                //Refresh the list by gettings the 20 last sent\received
                val map = contactList[0]
                val erreur = map["er"]
                if (menuItems!!.size > 20) {
                    var nb = menuItems!!.size
                    nb -= 20
                    if (nb > 0) {
                        for (i in 0 until nb) {
                            menuItems!!.removeAt(0)
                        }
                    }
                }
                //to know if there is new messages
                if (erreur!!.toInt() == 789) {
                    val nlui = map["sl"]!!
                    if (nlui.toInt() > sommelu) {
                        val nb = map["l"]!!.toInt()
                        val lui = IntArray(nb)
                        val news = IntArray(nb)
                        for (i in 0..nb - 1) {
                            val lu = menuItems!![i]["lu"]!!
                            lui[i] = lu.toInt()
                            val lu2 = contactList[i]["lu"]!!
                            news[i] = lu2.toInt()
                            if (lui[i] == 0 && news[i] == 1) {
                                refreshupdate().execute()
                                break
                            }
                        }
                    } else {
                        val som = map["sl"]!!
                        sommelu = som.toInt()
                    }
                }
                // "er" 3 only restores the connected state and leaves the list unchanged.
                if (erreur.toInt() == 3) {
                    progressBar1!!.visibility = View.INVISIBLE
                    internet!!.setImageResource(R.drawable.connected)
                } else if (erreur.toInt() == 0) {
                    val final = map["finalid"]!!
                    if (final.toInt() > finalid) {
                        val size = contactList.size
                        for (i in 0 until size) {
                            if (menuItems!!.size > 20) {
                                menuItems!!.removeAt(0)
                            }
                            //Add data, update listview
                            val contact = contactList[i]
                            menuItems!!.add(contact)
                        }
                        val lui = IntArray(contactList.size)
                        for (i in 0..contactList.size - 1) {
                            val lu = contactList[i]["lu"]!!
                            lui[i] = lu.toInt()
                        }
                        val final2 = map["finalid"]!!
                        finalid = final2.toInt()
                        adapter = PrivateAdapter(
                            this@AssistanceChat, menuItems, iduser
                        )
                        lv!!.adapter = adapter
                        lv!!.onItemClickListener = AdapterView.OnItemClickListener { _, v, position, _ -> check(position, v) }
                    }
                    progressBar1!!.visibility = View.INVISIBLE
                    internet!!.setImageResource(R.drawable.connected)
                } else if (erreur.toInt() == 789) {
                    // already handled above
                } else {
                    // Any other code keeps the list and shows the progress bar with the
                    // not-connected icon until a later poll succeeds.
                    progressBar1!!.visibility = View.VISIBLE
                    internet!!.setImageResource(R.drawable.notconnected)

                }
            }
        }
    }

    //To refresh present messages.
    private inner class refreshupdate :
        AsyncTask<String, Void, ArrayList<HashMap<String, String>>>() {
        /**
         * Cancels pending polls so no reload runs while the full list is being fetched;
         * onPostExecute posts the Runnable again.
         */
        override fun onPreExecute() {
            handler.removeCallbacks(runnable)
            progressBar1!!.visibility = View.INVISIBLE
            internet!!.setImageResource(R.drawable.connected)
        }

        override fun doInBackground(vararg params: String): ArrayList<HashMap<String, String>> {
            // Requests with finalid 0 and sommelu 0, and needs userFunction to have been set by an
            // earlier task, since it does not create one.
            return userFunction!!.getChatAssistance(
                getlangue, iduser, uid, photo, ulotr, hisid, 0, limit, 0
            )
        }

        /**
         * Replaces menuItems with the whole reply, without the 20-row trim, rebinds the adapter
         * and restarts polling at the delay set by ispushon. It does not check activityStopped.
         */
        override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>) {
            menuItems = contactList
            adapter = PrivateAdapter(
                this@AssistanceChat, contactList, iduser
            )
            lv!!.adapter = adapter
            lv!!.onItemClickListener = AdapterView.OnItemClickListener { _, v, position, _ -> check(position, v) }
            if (ispushon) {
                handler.postDelayed(runnable, 500)
            } else {
                handler.postDelayed(runnable, 10000)
            }
        }
    }

    //To open profille: 
    private inner class openprofile :
        AsyncTask<String?, Void, ArrayList<HashMap<String, String>>>() {
        /**
         * The progress bar stays visible until onPostExecute finishes on one of its three
         * branches.
         */
        override fun onPreExecute() {
            progressBar1!!.visibility = View.VISIBLE
        }

        /**
         * params are hisid, ulotr and photo, in the order passed by the image click handler in
         * onCreate.
         */
        override fun doInBackground(vararg params: String?): ArrayList<HashMap<String, String>> {
            userFunction = UserFunctions()
            return userFunction!!.getInfoProfile(
                getlangue, uid, iduser, params[0], params[1], params[2]
            )
        }

        /**
         * Needs a non-null, non-empty reply. "er" 0 copies every profile field from row 0 into an
         * intent for Profile. 600 shows the internet alert, and any other code shows the data
         * error. The local ulotr hides the companion field and holds the server's value.
         */
        override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>?) {
            val map = contactList!![0]
            val erreur = map["er"]!!
            if ((erreur.toInt()) == 0) {
                val ilotr = map["ilotr"]
                val ulotr = map["ulotr"]
                val photop = map["photo"]
                val jobp = map["job"]
                val lookingfor = map["lookingfor"]
                val actualrelp = map["actualrel"]
                val annoncep = map["annonce"]
                val annonce2 = map["annonce2"]
                val registeredp = map["registered"]
                val yeuxp = map["yeux"]
                val cheuveuxp = map["cheuveux"]
                val physiquep = map["physique"]
                val demenagep = map["demenage"]
                val fumeurp = map["fumeur"]
                val aenfantsp = map["aenfants"]
                val veuenfantsp = map["veuenfants"]
                val religionp = map["religion"]
                val countryp = map["country"]
                val age1p = map["age1"]
                val ratingp = map["rating"]
                val lastseen = map["lastseen"]
                val myIntent = Intent(applicationContext, Profile::class.java)
                myIntent.putExtra("getlangue", getlangue)
                myIntent.putExtra("username", username)
                myIntent.putExtra("iduser", iduser)
                myIntent.putExtra("uid", uid)
                myIntent.putExtra("ilotr", ilotr)
                myIntent.putExtra("ulotr", ulotr)
                myIntent.putExtra("photo", photop)
                myIntent.putExtra("job", jobp)
                myIntent.putExtra("lookingfor", lookingfor)
                myIntent.putExtra("actualrel", actualrelp)
                myIntent.putExtra("annonce", annoncep)
                myIntent.putExtra("annonce2", annonce2)
                myIntent.putExtra("registered", registeredp)
                myIntent.putExtra("yeux", yeuxp)
                myIntent.putExtra("cheuveux", cheuveuxp)
                myIntent.putExtra("physique", physiquep)
                myIntent.putExtra("demenage", demenagep)
                myIntent.putExtra("fumeur", fumeurp)
                myIntent.putExtra("aenfants", aenfantsp)
                myIntent.putExtra("veuenfants", veuenfantsp)
                myIntent.putExtra("religion", religionp)
                myIntent.putExtra("country", countryp)
                myIntent.putExtra("age1", age1p)
                myIntent.putExtra("rating", ratingp)
                myIntent.putExtra("lastseen", lastseen)
                startActivity(myIntent)
                progressBar1!!.visibility = View.INVISIBLE
            } else if ((erreur.toInt()) == 600) {
                val alert = AlertDialog.Builder(this@AssistanceChat)
                alert.setIcon(R.drawable.next)
                alert.setTitle("INTERNET")
                alert.setMessage(internetpb)
                alert.setPositiveButton(ok, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                alert.show()
                progressBar1!!.visibility = View.INVISIBLE
            } else {
                val alert = AlertDialog.Builder(this@AssistanceChat)
                alert.setIcon(R.drawable.next)
                alert.setTitle("PROBLEM")
                alert.setMessage(dataerror)
                alert.setPositiveButton(ok, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                alert.show()
                progressBar1!!.visibility = View.INVISIBLE
            }
        }
    }

    //To open my own profile:
    private inner class openmyprof :
        AsyncTask<String, Void, ArrayList<HashMap<String, String>>>() {
        /**
         * Only started from the button of the dialog for code 777 in sendmessage, after
         * sendmessage's doInBackground has set userFunction.
         */
        override fun onPreExecute() {
            progressBar1!!.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: String): ArrayList<HashMap<String, String>> {
            return userFunction!!.getInfoMyProfile(getlangue, uid, iduser)
        }

        /**
         * "er" 0 opens MyProfile with row 0's fields. Otherwise 100 shows dataerror, 500
         * exception, 50 serverpb, and any other code internetpb, in a dialog with OK and Cancel
         * buttons.
         */
        override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>?) {
            val map = contactList!![0]
            val erreur = map["er"]!!
            if ((erreur.toInt()) == 0) {
                val photop = map["photo"]
                val emailp = map["email"]
                val jobp = map["job"]
                val lookingfor = map["lookingfor"]
                val actualrelp = map["actualrel"]
                val annoncep = map["annonce"]
                val registeredp = map["registered"]
                val yeuxp = map["yeux"]
                val cheuveuxp = map["cheuveux"]
                val physiquep = map["physique"]
                val demenagep = map["demenage"]
                val fumeurp = map["fumeur"]
                val aenfantsp = map["aenfants"]
                val veuenfantsp = map["veuenfants"]
                val religionp = map["religion"]
                val countryp = map["country"]
                val age1p = map["age1"]
                val ratingp = map["rating"]
                val livingin = map["livingin"]
                val livinginc = map["livinginc"]
                val myIntent = Intent(applicationContext, MyProfile::class.java)
                myIntent.putExtra("username", username)
                myIntent.putExtra("iduser", iduser)
                myIntent.putExtra("uid", uid)
                myIntent.putExtra("email", emailp)
                myIntent.putExtra("photo", photop)
                myIntent.putExtra("livingin", livingin)
                myIntent.putExtra("livinginc", livinginc)
                myIntent.putExtra("job", jobp)
                myIntent.putExtra("lookingfor", lookingfor)
                myIntent.putExtra("actualrel", actualrelp)
                myIntent.putExtra("annonce", annoncep)
                myIntent.putExtra("registered", registeredp)
                myIntent.putExtra("yeux", yeuxp)
                myIntent.putExtra("cheuveux", cheuveuxp)
                myIntent.putExtra("physique", physiquep)
                myIntent.putExtra("demenage", demenagep)
                myIntent.putExtra("fumeur", fumeurp)
                myIntent.putExtra("aenfants", aenfantsp)
                myIntent.putExtra("veuenfants", veuenfantsp)
                myIntent.putExtra("religion", religionp)
                myIntent.putExtra("country", countryp)
                myIntent.putExtra("age1", age1p)
                myIntent.putExtra("rating", ratingp)
                myIntent.putExtra("getlangue", getlangue)
                startActivity(myIntent)
                progressBar1!!.visibility = View.INVISIBLE
            } else {
                val alert = AlertDialog.Builder(this@AssistanceChat)
                alert.setIcon(R.drawable.next)
                if (erreur.toInt() == 100) {
                    alert.setTitle("Error")
                    alert.setMessage(dataerror)
                } else if (erreur.toInt() == 500) {
                    alert.setTitle("INTERNET")
                    alert.setMessage(exception)
                } else if (erreur.toInt() == 50) {
                    alert.setTitle("INTERNET")
                    alert.setMessage(serverpb)
                } else {
                    alert.setTitle("INTERNET")
                    alert.setMessage(internetpb)
                }
                alert.setPositiveButton(ok, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                alert.setNegativeButton(cancel, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                alert.create()
                alert.show()
                progressBar1!!.visibility = View.INVISIBLE
            }
        }
    }

    //To send messages: 
    private inner class sendmessage : AsyncTask<String, Void, Int>() {
        /**
         * Setting activityStopped pauses polling and makes any reloadprivate already running drop
         * its result; removeCallbacks cancels the next poll.
         */
        override fun onPreExecute() {
            progressBar1!!.visibility = View.VISIBLE
            activityStopped = true //requested background to stop and resume after
            handler.removeCallbacks(runnable)
        }

        override fun doInBackground(vararg params: String): Int {
            userFunction = UserFunctions()
            // The version name and code are read from the app's own package and sent with the
            // message; if the lookup fails they stay empty strings.
            var pInfo: PackageInfo? = null

            var versionname = ""
            var versioncode = ""
            try {
                pInfo = packageManager.getPackageInfo(packageName, 0)
                versionname = pInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
            }
            try {
                pInfo = packageManager.getPackageInfo(packageName, 0)
                versioncode = "" + pInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
            }
            // i starts at 5, which is returned if no reply changes it. The loop makes at most 3
            // attempts and also stops if activityStopped becomes false, for example when onResume
            // clears it.
            var i = 5
            var j = 0
            var wait = true
            while (wait && activityStopped && j < 3) {
                synchronized(this) {
                    val json = userFunction!!.sendassis(
                        getlangue + "", iduser, hisid, uid, params[0],
                        versionname, versioncode
                    )
                    // json.getString throws JSONException when "er" or "m" is missing; that is
                    // logged, and i keeps its previous value.
                    try {
                        if (json!!.getString("er") != null) {
                            val er = json.getString("er")
                            i = er.toInt()
                            if ((i == 0) || (i == 1) || (i == 222) || (i == 101) || (i == 888) || (i == 666) || (i == 777) || (i == 333) || (i == 111) || (i == 444) || (i == 555)) {
                                limitedmessage = json.getString("m")
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // A code in this set ends the retries and clears activityStopped; any other
                    // code waits one second and tries again. Example: three replies of 2 return 2
                    // after three attempts and about two seconds of sleeping.
                    if ((i == 0) || (i == 1) || (i == 222) || (i == 101) || (i == 888) || (i == 666) || (i == 777) || (i == 333) || (i == 111) || (i == 444) || (i == 555)) {
                        activityStopped = false
                        wait = false
                    } else {
                        SystemClock.sleep(1000)
                    }
                    j++
                }
            }
            // After any attempt the flag is cleared, so polling can resume even when every attempt
            // failed.
            if (j > 0) {
                activityStopped = false //requested background to stop and resume after
            }
            return i
        }

        /**
         * 0 hides the not-sent banner, clears the input and reloads. 666, 101 and 222 show the
         * server's message. 777 offers to open the user's own profile. 333, 444, 888 and 555 offer
         * a button that opens the site. Any other value above 100 shows the message alone. 1, 2 or
         * the starting 5 show the not-sent banner, 1 included although it ended the retries.
         */
        override fun onPostExecute(result: Int) {
            if (result == 0) {
                relnotsent!!.visibility = View.GONE
                notsent!!.text = ""
                sendchat!!.setText("")
                reloadprivate().execute()
            } else if (result == 666 || result == 101 || result == 222) {

                val alert = AlertDialog.Builder(this@AssistanceChat)
                alert.setTitle("Error")
                alert.setMessage(limitedmessage)
                alert.setPositiveButton(ok, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                alert.setNegativeButton(cancel, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                alert.show()
            } else if (result == 777) {

                val alert = AlertDialog.Builder(this@AssistanceChat)
                alert.setTitle("Profile Picture")
                alert.setMessage(limitedmessage)
                alert.setPositiveButton("Profile", DialogInterface.OnClickListener { _, _ -> openmyprof().execute() })
                alert.show()
            } else if (result == 333 || result == 444 || result == 888 || result == 555) {

                val alert = AlertDialog.Builder(this@AssistanceChat)
                alert.setTitle("Error")
                alert.setMessage(limitedmessage)
                alert.setPositiveButton(
                    "https://www.chatsite.example",
                    DialogInterface.OnClickListener { _, _ ->
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.chatsite.example")))
                    }
                )
                alert.setNegativeButton(cancel, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                alert.show()
            } else if (result > 100) {

                val uerror = AlertDialog.Builder(this@AssistanceChat)
                uerror.setTitle("Error")
                uerror.setMessage(limitedmessage)
                uerror.setNegativeButton(ok, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                uerror.show()
            } else {
                // Clears the flag again here on the main thread before the banner is shown.
                activityStopped = false //requested background to stop and resume after
                relnotsent!!.visibility = View.VISIBLE
                notsent!!.text = notsentt
            }
            progressBar1!!.visibility = View.INVISIBLE

            //requested background to stop and resume after
            if (ispushon) {
                handler.postDelayed(runnable, 500)
            } else {
                handler.postDelayed(runnable, 10000)
            }
        }
    }

    //Upload the selected media to server
    fun uploadFile(sourceFileUri: String): Int {
        // Sends the file as one multipart/form-data POST. The part is named "imageFile" with a
        // file name built from iduser, hisid and the current milliseconds rather than the local
        // name; the local path travels only in an "imageFile" request header. Returns the integer
        // line the server sends back, or 3 when the file is not a regular file or no line can be
        // read.
        val fileName: String = sourceFileUri
        var conn: HttpURLConnection? = null
        val lineEnd = "\r\n"
        val twoHyphens = "--"
        val boundary = "*****"
        var bytesRead: Int
        var bytesAvailable: Int
        var bufferSize: Int
        val buffer: ByteArray
        // One MiB as a Double, converted to Int wherever a buffer size is needed.
        val maxBufferSize = 1 * (1024 * 1024).toDouble()

        val sourceFile = File(sourceFileUri)
        if (!sourceFile.isFile) {
            runOnUiThread {
                //Error, file is not a file
            }
            // The runOnUiThread body is empty, so this case only returns 3, which SendMedia shows
            // as the image error.
            return 3
        } else {
            try {

                // open the file and a URL connection to the server
                val fileInputStream = FileInputStream(sourceFile)
                val url = URL(upLoadServerUri)

                // Open a HTTP connection to the URL
                conn = url.openConnection() as HttpURLConnection
                conn.doInput = true
                conn.doOutput = true
                conn.useCaches = false
                // Use a post method.
                conn.requestMethod = "POST"
                conn.setRequestProperty("Connection", "Keep-Alive")
                conn.setRequestProperty("ENCTYPE", "multipart/form-data")
                conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=$boundary")
                conn.setRequestProperty("imageFile", fileName)
                val dos = DataOutputStream(conn.outputStream)

                // The raw string has no escapes, but ${lineEnd} is still substituted, so this
                // writes "--*****" followed by CRLF.
                dos.writeBytes(
                    """$twoHyphens$boundary$lineEnd"""
                )
                val timeStamp: String = System.currentTimeMillis().toString()
                dos.writeBytes(
                    "Content-Disposition: form-data; name=\"imageFile\";filename=\""
                            + iduser + "_" + hisid + "_" + timeStamp + ".jpg" + "\"" + lineEnd
                )
                // The empty line ends the part headers; the file bytes follow at once, with no
                // Content-Type header for the part.
                dos.writeBytes(lineEnd)

                // create a buffer of maximum size
                bytesAvailable = fileInputStream.available()
                // available() on a FileInputStream gives the bytes left, so the buffer is at most
                // 1 MiB. Example: a 2.5 MiB file is copied in 1 MiB, 1 MiB and 0.5 MiB chunks.
                // When available() reaches 0, a read of length 0 returns 0 and the loop ends.
                bufferSize = Math.min(bytesAvailable, maxBufferSize.toInt())
                buffer = ByteArray(bufferSize)

                // read file and write it into form...
                bytesRead = fileInputStream.read(buffer, 0, bufferSize)
                while (bytesRead > 0) {
                    dos.write(buffer, 0, bytesRead)
                    bytesAvailable = fileInputStream.available()
                    bufferSize = Math.min(bytesAvailable, maxBufferSize.toInt())
                    bytesRead = fileInputStream.read(buffer, 0, bufferSize)
                }
                dos.writeBytes(lineEnd)
                // Closing boundary "--*****--" followed by CRLF, which ends the form body.
                dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd)

                // Responses from the server (code and message)
                conn.responseMessage
                // Reading the response code sends the request and waits for the server's status
                // line.
                serverResponseCode = conn.responseCode
                fileInputStream.close()
                dos.flush()
                dos.close()
                try {
                    val reader =
                        BufferedReader(InputStreamReader(conn.inputStream))
                    // The script answers with one integer line, which is returned as the result. A
                    // non-numeric line throws NumberFormatException and turns into a toast plus
                    // the image error below.
                    val output: String? = reader.readLine()
                    if (output != null) {
                        return output.toInt()
                    }
                    reader.close()
                } catch (e: IOException) {
                }
            } catch (ex: MalformedURLException) {
                ex.printStackTrace()
                runOnUiThread {
                    Toast.makeText(
                        this@AssistanceChat,
                        "MalformedURLException",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    Toast.makeText(
                        this@AssistanceChat, "Got Exception : see logcat ",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // This is reached when no body line could be read: 3 makes onPostExecute show the
            // image error.
            return 3
        }
    }

    //Check whether push notifications are on
    private inner class getNotif() :
        AsyncTask<String?, Void?, Int?>() {
        override fun onPreExecute() {
        }

        /**
         * Assigns the shared userFunction field as well.
         */
        override fun doInBackground(vararg params: String?): Int {
            userFunction = UserFunctions()

            return userFunction!!.getNotif(uid, iduser)
        }

        override fun onPostExecute(result: Int?) {
            // ispushon is true only for a result of exactly 1; null or any other value means
            // polling every 10 s.
            ispushon = result == 1
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag lets the Runnable reschedule itself again. The first delay uses
        // ispushon as it stands now, which getNotif may not have set yet.
        activityStopped = false //start handler
        if (ispushon) {
            handler.postDelayed(runnable, 500)
        } else {
            handler.postDelayed(runnable, 10000)
        }
    }

    //stop handle when activity not visible
    override fun onDestroy() {
        super.onDestroy()
        // Removes pending polls so none runs after the activity is gone.
        handler.removeCallbacks(runnable)
    }

    //stop handle when activity not visible
    override fun onPause() {
        super.onPause()
        // Setting the flag also makes a running reloadprivate drop its result and ends a
        // sendmessage retry loop after its current attempt.
        activityStopped = true //stop handler when activity not visible
        handler.removeCallbacks(runnable)
    }

    fun openblock(v: View?) {
    }

    /**
     * Gathers every permission not yet granted from camera, both storage permissions and both
     * location permissions, and asks for them in one request. Returns false when a request was
     * made and true when all were already held. The result of the request arrives through the
     * permission callback, not through onActivityResult.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val permissionWriteStorage = ContextCompat.checkSelfPermission(
            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val permissionReadStorage = ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val permissionLocation1 = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val permissionLocation2 = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (permissionReadStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (permissionWriteStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (permissionLocation2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (permissionLocation1 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this, listPermissionsNeeded.toTypedArray(),
                REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            return false
        }
        return true
    }

    /**
     * Shared by all instances in the process; onCreate resets activityStopped, finalid and limit
     * and overwrites the ids, but the other fields keep their earlier values.
     */
    companion object {
        /**
         * Permission results and activity results come through different callbacks, so sharing the
         * value 1 with PICK_IMAGE does not mix them up.
         */
        val REQUEST_ID_MULTIPLE_PERMISSIONS = 1

        var shouldreload: Boolean = false
        /**
         * Last "sl" value accepted from the server, compared in reloadprivate.
         */
        private var sommelu = 0

        //Global Variables
        private var finalid = 0
        /**
         * Set to 0 in onCreate and passed with each chat request.
         */
        private var limit = 0
        var username: String? = null
        var iduser: String? = null
        var uid: String? = null
        var getlangue: String? = null
        var hisid: String? = null
        private var photo: String? = null
        private var ulotr: String? = null
        var imageLoader: ImageLoader? = null
        @Volatile
        var activityStopped: Boolean = false
        /**
         * Set by getNotif; picks a 500 ms or a 10 s polling delay and decides whether ReceivedPush
         * waits for UserFunctions.shouldreload.
         */
        var ispushon: Boolean = false
    }
}
