/*
 * Shows the user's chat contacts in a list and opens other screens from background requests.
 * onCreate copies the session values from the launching Intent into companion-object fields, picks
 * French, Arabic or English strings, then runs reloadcontent, whose result fills the list through
 * InboxAdapter. Tapping a row runs openit, which retries a private-chat request and then opens
 * ChatPrivateActivity. The profile, search, chat and inbox handlers each start their own
 * AsyncTask, which opens the matching screen or an error dialog. Every task reads its status from
 * the "er" value of the first map in the returned list, and the session and message fields are
 * shared by every Chat instance.
 */
package com.valretra.meetlebanese

import android.app.AlertDialog
import android.app.ListActivity
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import java.util.ArrayList
import java.util.HashMap
import library.UserFunctions
import org.json.JSONObject

/**
 * As a ListActivity it relies on chat_online_members holding a ListView with the id
 * android.R.id.list, which reloadcontent looks up and fills.
 */
class Chat : ListActivity() {

    var contacts: JSONObject? = null
    var progressBar1: ProgressBar? = null
    var internet: ImageView? = null
    /**
     * Null until reloadcontent gets a zero status; after that it holds the adapter bound to list.
     */
    var adapter: InboxAdapter? = null
    var list: ListView? = null
    var userFunctions: UserFunctions? = null
    var thetitle: TextView? = null

    override fun onBackPressed() {
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chat_online_members)

        thetitle = findViewById<TextView>(R.id.thetitle)

        progressBar1 = findViewById<ProgressBar>(R.id.activityv)
        progressBar1!!.visibility = View.INVISIBLE

        internet = findViewById<ImageView>(R.id.internet)

        // Session values passed by the caller
        val intent = intent
        // These write companion fields, so a later Chat instance, such as the one openchat starts,
        // replaces them for every instance. An extra that is absent leaves the field null, and
        // that null is then passed on to the requests below.
        username = intent.getStringExtra(TAG_USERNAME)
        iduser = intent.getStringExtra(TAG_ID)
        uid = intent.getStringExtra(TAG_UID)
        getlangue = intent.getStringExtra(TAG_LANGUE)


        // Only the exact values "fr" and "ar" pick those string sets. Any other value, null
        // included, falls through to the English resources.
        if(getlangue=="fr") {
            chattitle = getString(R.string.chattitle_fr)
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
        } else if(getlangue=="ar") {
            chattitle = getString(R.string.chattitle_ar)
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
        } else {
            chattitle = getString(R.string.chattitle_en)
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
        }

        // The title can only be set here, after the language branch has filled chattitle.
        thetitle!!.text = chattitle

        // This must run before reloadcontent starts, because every doInBackground below
        // dereferences userFunctions with !!.
        userFunctions = UserFunctions()

        // This runs on every creation, so each new Chat instance fetches its list again.
        reloadcontent().execute()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        // The menu resource follows the same language rule as the strings, so any unrecognised
        // language gets mainback_en.
        if(getlangue=="fr") {
            inflater.inflate(R.menu.mainback_fr, menu)
        } else if(getlangue=="ar") {
            inflater.inflate(R.menu.mainback_ar, menu)
        } else {
            inflater.inflate(R.menu.mainback_en, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // Starts DashboardActivity with itemsel set to "100" and finishes this screen. gohome
            // starts the same activity without that extra.
            R.id.action_home -> {
                val intentdash = Intent(applicationContext,
                        DashboardActivity::class.java)
                intentdash.putExtra("itemsel","100")
                startActivity(intentdash)
                finish()
                true
            }
            // This delegates to onBackPressed, which only calls super, so the menu item behaves
            // like the Back key.
            R.id.action_previous -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * iduser and username are passed to the task, but openmyprof.doInBackground ignores its params
     * and reads the companion uid and iduser directly.
     */
    fun profileclicked(v: View?) {
        progressBar1!!.visibility = View.VISIBLE

        openmyprof().execute(iduser, username)
    }

    /**
     * The argument order (uid, username, iduser, page "1") is the order opensearch forwards as
     * params[0] to params[3] to getInfoForSearch.
     */
    fun searchclicked(v: View?) {
        progressBar1!!.visibility = View.VISIBLE

        opensearch().execute(uid, username, iduser, "1")
    }

    /**
     * openchat reads only params[0], which is uid. It takes iduser from the companion field
     * instead of the arguments.
     */
    fun chatclicked(v: View?) {
        progressBar1!!.visibility = View.VISIBLE

        openchat().execute(uid, username)
    }

    /**
     * Same order as the search call. openinbox forwards all four arguments unchanged to GetInbox.
     */
    fun inboxclicked(v: View?) {
        progressBar1!!.visibility = View.VISIBLE

        openinbox().execute(uid, username, iduser, "1")
    }

    fun goback(v: View?) {
        finish()
    }

    fun gohome(v: View?) {
        val intentd = Intent(applicationContext,
                DashboardActivity::class.java)
        startActivity(intentd)
        finish()
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
    }

    /**
     * Takes no arguments when onCreate starts it and ignores params. It fetches with the companion
     * getlangue, uid and iduser.
     */
    private inner class reloadcontent : AsyncTask<String, Void, ArrayList<HashMap<String, String>>>() {

        override fun doInBackground(vararg params: String): ArrayList<HashMap<String, String>>? {

            return userFunctions!!.getInfoForChat(getlangue, uid, iduser)
        }

        public override fun onPreExecute() {
            progressBar1!!.visibility = View.VISIBLE
        }

        public override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>?) {

            // Expects a non-null list with at least one map, whose "er" value parses as an int. A
            // null list, an empty list, a missing "er" or a non-numeric "er" each throws here on
            // the main thread.
            val mapErreur = contactList!![0]

            // if erreur = 0 --> show the list
            // else mark the connection as lost
            val er = mapErreur[TAG_ERREUR]

            // The whole contactList, including the status map at index 0, is handed to
            // InboxAdapter.
            if (Integer.parseInt(er!!) == 0) {
                list = findViewById<ListView>(android.R.id.list)

                adapter = InboxAdapter(this@Chat, contactList)

                list!!.adapter = adapter
                adapter!!.count

                // Each tap starts a new openit with the tapped row's view, so several quick taps
                // start several independent tasks.
                list!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                    openit().execute(view)
                }
                progressBar1!!.visibility = View.INVISIBLE
                internet!!.setImageResource(R.drawable.connected)
            } else {
                progressBar1!!.visibility = View.VISIBLE
                internet!!.setImageResource(R.drawable.notconnected)
            }
        }
    }

    // search list view
    private inner class opensearch : AsyncTask<String, Void, ArrayList<HashMap<String, String>>>() {
        /**
         * The params arrive in the order searchclicked passes them: uid, username, iduser, then
         * the page number.
         */
        override fun doInBackground(vararg params: String): ArrayList<HashMap<String, String>>? {
            return userFunctions!!.getInfoForSearch(getlangue, params[0], params[1], params[2], params[3])
        }

        public override fun onPreExecute() {

            progressBar1!!.visibility = View.VISIBLE
        }


        public override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>?) {
            var mapErreur = contactList!![0]

            // if erreur = 0 --> open
            // else show an error dialog
            val er = mapErreur[TAG_ERREUR]

            // On success, the page count from the first map and the full result list go to
            // Searchlist, with the filtered flag set to "0".
            if (Integer.parseInt(er!!) == 0) {
                var nbpage = mapErreur[TAG_NBPAGE]

                val intent1 = Intent(applicationContext, Searchlist::class.java)
                intent1.putExtra(TAG_FILTERED, "0")
                intent1.putExtra(TAG_USERNAME, username)
                intent1.putExtra(TAG_ID, iduser)
                intent1.putExtra(TAG_UID, uid)
                intent1.putExtra(TAG_LANGUE, getlangue)
                intent1.putExtra(TAG_NBPAGE, nbpage)
                intent1.putExtra(TAG_CONTACTS, contactList)
                // CLEAR_TOP clears any activities above an existing Searchlist in the task,
                // instead of stacking a second one on top.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivityForResult(intent1, 0)

                progressBar1!!.visibility = View.INVISIBLE
            } else {
                // The status picks the message: 100 shows dataerror, 500 shows exception, 50 shows
                // serverpb, 3 shows emptyfolder, and any other nonzero value shows internetpb. For
                // example, "7" gives the INTERNET title with internetpb. Titles are fixed English
                // text, while messages follow the chosen language.
                val builder = AlertDialog.Builder(this@Chat)
                builder.setIcon(R.drawable.next)
                if (Integer.parseInt(er) == 100) {
                    builder.setTitle("Error")
                    builder.setMessage(dataerror)
                } else if (Integer.parseInt(er) == 500) {
                    builder.setTitle("INTERNET")
                    builder.setMessage(exception)
                } else if (Integer.parseInt(er) == 50) {
                    builder.setTitle("INTERNET")
                    builder.setMessage(serverpb)
                } else if (Integer.parseInt(er) == 3) {
                    builder.setTitle("EMPTY FOLDER")
                    builder.setMessage(emptyfolder)
                } else {
                    builder.setTitle("INTERNET")
                    builder.setMessage(internetpb)
                }
                // The empty listener means the OK button only dismisses the dialog.
                builder.setPositiveButton(ok) { dialog, which -> }
                builder.show()

                progressBar1!!.visibility = View.INVISIBLE
            }
        }
    }

    // chat list view
    private inner class openchat : AsyncTask<String, Void, ArrayList<HashMap<String, String>>>() {
        override fun doInBackground(vararg params: String): ArrayList<HashMap<String, String>>? {

            // params[0] is the uid passed by chatclicked. The user id comes from the companion
            // field.
            return userFunctions!!.getInfoForChat(getlangue, params[0], iduser)
        }

        public override fun onPreExecute() {

            progressBar1!!.visibility = View.VISIBLE
        }


        public override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>?) {
            var mapErreur = contactList!![0]

            // if erreur = 0 --> open
            // else show an error dialog
            val er = mapErreur[TAG_ERREUR]

            // On success this starts a new Chat with CLEAR_TOP. The new instance's onCreate reads
            // the session extras and loads its own list through reloadcontent.
            if (Integer.parseInt(er!!) == 0) {
                val intent1 = Intent(applicationContext, Chat::class.java)
                intent1.putExtra(TAG_PREMIUM, "0")
                intent1.putExtra(TAG_LANGUE, getlangue)
                intent1.putExtra(TAG_USERNAME, username)
                intent1.putExtra(TAG_ID, iduser)
                intent1.putExtra(TAG_UID, uid)
                intent1.putExtra(TAG_CONTACTS, contactList)
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivityForResult(intent1, 0)

                progressBar1!!.visibility = View.INVISIBLE
            } else if (Integer.parseInt(er) == 600) {
                val builder = AlertDialog.Builder(this@Chat)
                builder.setIcon(R.drawable.next)
                builder.setTitle("INTERNET")
                builder.setMessage(internetpb)
                builder.setPositiveButton(ok) { dialog, which -> }
                builder.show()

                progressBar1!!.visibility = View.INVISIBLE
            } else {
                val builder = AlertDialog.Builder(this@Chat)
                builder.setIcon(R.drawable.next)
                builder.setTitle("PROBLEM")
                builder.setMessage("a problem occured, try again!")
                builder.setPositiveButton(ok) { dialog, which -> }
                builder.show()

                progressBar1!!.visibility = View.INVISIBLE
            }
        }
    }

    // my prof view
    private inner class openmyprof : AsyncTask<String, Void, ArrayList<HashMap<String, String>>>() {
        override fun doInBackground(vararg params: String): ArrayList<HashMap<String, String>>? {

            // The request uses the companion uid and iduser rather than the arguments given to
            // execute.
            return userFunctions!!.getInfoMyProfile(getlangue, uid, iduser)
        }

        public override fun onPreExecute() {

            progressBar1!!.visibility = View.VISIBLE
        }


        public override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>?) {

            var mapErreur = contactList!![0]

            // if erreur = 0 --> open
            // else show an error dialog
            val er = mapErreur[TAG_ERREUR]

            // Each profile field is copied from the first map and forwarded as an extra under the
            // same key. A key that is absent from the map yields a null extra.
            if (Integer.parseInt(er!!) == 0) {
                val photo = mapErreur[TAG_PHOTO]
                val email = mapErreur[TAG_EMAIL]
                val job = mapErreur[TAG_JOB]
                val lookingfor = mapErreur[TAG_LOOKINGFOR]
                val rel = mapErreur[TAG_REL]
                val annonce = mapErreur[TAG_ANNONCE]
                val registered = mapErreur[TAG_REGISTERED]
                val yeux = mapErreur[TAG_YEUX]
                val cheuveux = mapErreur[TAG_CHEUVEUX]
                val physique = mapErreur[TAG_PHYSIQUE]
                val demenage = mapErreur[TAG_DEMENAGE]
                val fumeur = mapErreur[TAG_FUMEUR]
                val enfants = mapErreur[TAG_ENFANTS]
                val veut = mapErreur[TAG_VEU]
                val religion = mapErreur[TAG_RELIGION]
                val countryarr = mapErreur[TAG_COUNTRY]
                val age = mapErreur[TAG_AGE]
                var rating = mapErreur[TAG_RATING]
                var livingin = mapErreur[TAG_LIVINGIN]
                var livinginc = mapErreur[TAG_LIVINGINC]


                // Started with plain startActivity, without CLEAR_TOP or a request code, unlike
                // the search and inbox screens.
                val intent1 = Intent(applicationContext, MyProfile::class.java)
                intent1.putExtra(TAG_USERNAME, username)
                intent1.putExtra(TAG_ID, iduser)
                intent1.putExtra(TAG_UID, uid)
                intent1.putExtra(TAG_EMAIL, email)
                intent1.putExtra(TAG_PHOTO, photo)
                intent1.putExtra(TAG_LIVINGIN, livingin)
                intent1.putExtra(TAG_LIVINGINC, livinginc)
                intent1.putExtra(TAG_JOB, job)
                intent1.putExtra(TAG_LOOKINGFOR, lookingfor)
                intent1.putExtra(TAG_REL, rel)
                intent1.putExtra(TAG_ANNONCE, annonce)
                intent1.putExtra(TAG_REGISTERED, registered)
                intent1.putExtra(TAG_YEUX, yeux)
                intent1.putExtra(TAG_CHEUVEUX, cheuveux)
                intent1.putExtra(TAG_PHYSIQUE, physique)
                intent1.putExtra(TAG_DEMENAGE, demenage)
                intent1.putExtra(TAG_FUMEUR, fumeur)
                intent1.putExtra(TAG_ENFANTS, enfants)
                intent1.putExtra(TAG_VEU, veut)
                intent1.putExtra(TAG_RELIGION, religion)
                intent1.putExtra(TAG_COUNTRY, countryarr)
                intent1.putExtra(TAG_AGE, age)
                intent1.putExtra(TAG_RATING, rating)
                intent1.putExtra(TAG_LANGUE, getlangue)
                startActivity(intent1)

                progressBar1!!.visibility = View.INVISIBLE
            } else {
                // The same status mapping as search, except that 3 has no case here, so it falls
                // through to internetpb. This dialog also adds a Cancel button, which only
                // dismisses it.
                val builder = AlertDialog.Builder(this@Chat)
                builder.setIcon(R.drawable.next)
                if (Integer.parseInt(er) == 100) {
                    builder.setTitle("Error")
                    builder.setMessage(dataerror)
                } else if (Integer.parseInt(er) == 500) {
                    builder.setTitle("INTERNET")
                    builder.setMessage(exception)
                } else if (Integer.parseInt(er) == 50) {
                    builder.setTitle("INTERNET")
                    builder.setMessage(serverpb)
                } else {
                    builder.setTitle("INTERNET")
                    builder.setMessage(internetpb)
                }
                builder.setPositiveButton(ok) { dialog, which -> }
                builder.setNegativeButton(cancel) { dialog, which -> }
                builder.create()
                builder.show()
                progressBar1!!.visibility = View.INVISIBLE
            }
        }
    }

    // inbox list view
    private inner class openinbox : AsyncTask<String, Void, ArrayList<HashMap<String, String>>>() {
        override fun doInBackground(vararg params: String): ArrayList<HashMap<String, String>>? {

            // Unlike the other requests, GetInbox gets no language argument. The four params are
            // uid, username, iduser and page "1" from inboxclicked.
            return userFunctions!!.GetInbox(params[0], params[1], params[2], params[3])
        }

        public override fun onPreExecute() {

            progressBar1!!.visibility = View.VISIBLE
        }


        public override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>?) {
            var mapErreur = contactList!![0]

            // if erreur = 0 --> open
            // else show an error dialog
            val er = mapErreur[TAG_ERREUR]

            // On success, the page count and the full list go to Inboxlist, with the premium flag
            // set to "0" and CLEAR_TOP set as for search.
            if (Integer.parseInt(er!!) == 0) {

                var nbpage = mapErreur[TAG_NBPAGE]
                val intent1 = Intent(applicationContext, Inboxlist::class.java)
                intent1.putExtra(TAG_PREMIUM, "0")
                intent1.putExtra(TAG_LANGUE, getlangue)
                intent1.putExtra(TAG_USERNAME, username)
                intent1.putExtra(TAG_ID, iduser)
                intent1.putExtra(TAG_UID, uid)
                intent1.putExtra(TAG_NBPAGE, nbpage)
                intent1.putExtra(TAG_CONTACTS, contactList)
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivityForResult(intent1, 0)
                progressBar1!!.visibility = View.INVISIBLE
            } else {
                val builder = AlertDialog.Builder(this@Chat)
                builder.setIcon(R.drawable.next)
                // The mapping matches opensearch, including 3 for emptyfolder, and anything
                // unlisted shows internetpb.
                if (Integer.parseInt(er) == 100) {
                    builder.setTitle("Error")
                    builder.setMessage(dataerror)
                } else if (Integer.parseInt(er) == 500) {
                    builder.setTitle("INTERNET")
                    builder.setMessage(exception)
                } else if (Integer.parseInt(er) == 50) {
                    builder.setTitle("INTERNET")
                    builder.setMessage(serverpb)
                } else if (Integer.parseInt(er) == 3) {
                    builder.setTitle("EMPTY FOLDER")
                    builder.setMessage(emptyfolder)
                } else {
                    builder.setTitle("INTERNET")
                    builder.setMessage(internetpb)
                }
                builder.setPositiveButton(ok) { dialog, which -> }
                builder.show()
                progressBar1!!.visibility = View.INVISIBLE
            }
        }
    }

    // open chat
    private inner class openit : AsyncTask<View, Void, ArrayList<HashMap<String, String>>>() {

        /**
         * v[0] is the row view that was tapped. Its photo, ilotr and usernamei TextViews supply
         * three of the request arguments, and the session values supply the rest.
         */
        override fun doInBackground(vararg v: View): ArrayList<HashMap<String, String>>? {
            // reading the clicked row
            val view = v[0]
            val photoView = view.findViewById<TextView>(R.id.photo)
            val photo = photoView.text.toString()
            val ilotr = view.findViewById<TextView>(R.id.ilotr)
            val ilotre = ilotr.text.toString()
            val usernamei = view.findViewById<TextView>(R.id.usernamei)
            val clickedUsername = usernamei.text.toString()

            var arrayList: ArrayList<HashMap<String, String>>? = null
            // Locks on this openit instance. Each tap creates a new instance, so separate taps do
            // not wait for one another.
            synchronized(this) {

                var i = 0
                // Tries up to userFunctions.aessayer times and stops early on status 0 or 3. For
                // example, with aessayer of 3 and every reply failing, the request is made three
                // times with about three seconds of sleep, and the last reply is returned.
                while (i < userFunctions!!.aessayer) {
                    arrayList = userFunctions!!.getChatPrivate3(getlangue, iduser, uid, photo, clickedUsername, ilotre, 0, 0, -1)
                    // Each reply must hold at least one map with a numeric "er", or parseInt or
                    // the index throws inside the background task.
                    val mapReponse = arrayList!![0]

                    // if reponse = 0 --> chat
                    // if reponse = 3 --> empty list
                    // else retry
                    if (Integer.parseInt(mapReponse[TAG_ERREUR]!!) == 0) {
                        break
                    } else if (Integer.parseInt(mapReponse[TAG_ERREUR]!!) == 3) {
                        break
                    }

                    // The one-second pause runs only after a reply that neither succeeded nor came
                    // back empty, so a success on the first try returns at once.
                    SystemClock.sleep(1000)
                    i++
                }
            }
            // Returns the last reply received. If aessayer is zero or less, the loop never runs
            // and null is returned.
            return arrayList
        }


        override fun onPreExecute() {

            progressBar1!!.visibility = View.VISIBLE
        }

        public override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>?) {

            //  getting response
            var mapReponse = contactList!![0]


            // if reponse = 0 or 3 --> open the chat
            // else show an error dialog
            val rep = mapReponse[TAG_ERREUR]

            // Status 3 counts as success here, so an empty chat still opens ChatPrivateActivity
            // rather than showing a dialog.
            if (Integer.parseInt(rep!!) == 0 || Integer.parseInt(rep) == 3) {

                // Entry 0 is mapReponse, so when the list holds more than 20 entries the trim
                // removes it from contactList. The title, chat id, photo and reply read below still
                // come from mapReponse, which was taken before the trim.
                var count = contactList.size
                if(count > 20) {
                    // Trims the reply to its last 20 entries: removing index 0 d times drops the
                    // first d entries, so with 25 entries d is 5 and entries 5 to 24 remain.
                    var d = count-20
                    if(d>0) {
                        var i=0
                        do {
                            contactList.removeAt(0)
                            i++
                        } while(i<d)
                    }
                }

                val rtit = mapReponse[TAG_TITRE]
                val ridchat = mapReponse[TAG_IDCHAT]
                val rphoto = mapReponse[TAG_PHOTO]
                val rreponse = mapReponse[TAG_REPONSE]


                // creating new Intent
                val send = Intent(applicationContext, ChatPrivateActivity::class.java)
                // The contactList extra holds at most 20 entries after the trim. For example, a
                // 25-entry reply sends 20.
                send.putExtra(TAG_TITRE, rtit)
                send.putExtra(TAG_PHOTO, rphoto)
                send.putExtra(TAG_IDCHAT, ridchat)
                send.putExtra(TAG_REPONSE, rreponse)
                send.putExtra(TAG_USERNAME, username)
                send.putExtra(TAG_LANGUE, getlangue)
                send.putExtra(TAG_ID, iduser)
                send.putExtra(TAG_UID, uid)
                send.putExtra(TAG_CONTACTS, contactList)
                // Started without CLEAR_TOP, so each successful tap stacks a new
                // ChatPrivateActivity above this screen.
                startActivity(send)
            } else {
                val builder = AlertDialog.Builder(this@Chat)
                builder.setIcon(R.drawable.next)
                // The mapping matches openmyprof: 100, 500 and 50 have their own messages, and
                // everything else shows internetpb.
                if (Integer.parseInt(rep) == 100) {
                    builder.setTitle("Error")
                    builder.setMessage(dataerror)
                } else if (Integer.parseInt(rep) == 500) {
                    builder.setTitle("INTERNET")
                    builder.setMessage(exception)
                } else if (Integer.parseInt(rep) == 50) {
                    builder.setTitle("INTERNET")
                    builder.setMessage(serverpb)
                } else {
                    builder.setTitle("INTERNET")
                    builder.setMessage(internetpb)
                }
                // The dialog's only button is a negative button labelled with ok, and it just
                // dismisses the dialog.
                builder.setNegativeButton(ok) { dialog, which -> }
                builder.create()
                builder.show()


            }
            // Runs after both branches, so the spinner is hidden whether the chat opened or the
            // error dialog was shown.
            progressBar1!!.visibility = View.INVISIBLE
        }
    }

    /**
     * Holds two kinds of members: fixed keys, used both for Intent extras and for reading the
     * reply maps, and mutable fields for the session values and localized messages. Because these
     * live in the companion object, every Chat instance reads whatever the most recent onCreate
     * stored.
     */
    companion object {

        private val TAG_ID = "iduser"
        private val TAG_EMAIL = "email"
        private val TAG_LIVINGIN = "livingin"
        private val TAG_LIVINGINC = "livinginc"
        private val TAG_UID = "uid"
        private val TAG_USERNAME = "username"
        /**
         * The session language travels under the key "getlangue", and the same key is used when
         * forwarding it to each opened screen.
         */
        private val TAG_LANGUE = "getlangue"
        private val TAG_JOB = "job"
        private val TAG_LOOKINGFOR = "lookingfor"
        private val TAG_REL = "actualrel"
        private val TAG_ANNONCE = "annonce"
        private val TAG_REGISTERED = "registered"
        private val TAG_YEUX = "yeux"
        private val TAG_CHEUVEUX = "cheuveux"
        private val TAG_PHYSIQUE = "physique"
        private val TAG_DEMENAGE = "demenage"
        private val TAG_FUMEUR = "fumeur"
        private val TAG_ENFANTS = "aenfants"
        private val TAG_VEU = "veuenfants"
        private val TAG_RELIGION = "religion"
        private val TAG_COUNTRY = "country"
        private val TAG_AGE = "age1"
        /**
         * chattitle and the other message fields below are filled by onCreate's language branch
         * and stay null until the first Chat has been created.
         */
        private var chattitle: String? = null
        private var pleasewaitc: String? = null
        /**
         * The status key read from the first map of every reply. Its value must parse as an int
         * for any onPostExecute here to proceed.
         */
        private val TAG_ERREUR = "er"
        private val TAG_PHOTO = "photo"
        private var exception: String? = null
        private var internetpb: String? = null
        private var dataerror: String? = null
        private var emptyfolder: String? = null
        private val TAG_NBPAGE = "nbPage"
        private val TAG_TITRE = "titre"
        private val TAG_IDCHAT = "idchat"
        private val TAG_RATING = "rating"
        private var cancel: String? = null
        private var yes: String? = null
        private var no: String? = null
        private val TAG_PREMIUM = "mIsPremium"
        private var ok: String? = null
        /**
         * The key under which whole reply lists are passed as Serializable extras to Searchlist,
         * Inboxlist, Chat and ChatPrivateActivity.
         */
        private val TAG_CONTACTS = "contactList"
        /**
         * The session identity read from the launching Intent. Later Intents forward these values
         * to the screens opened from here.
         */
        private var iduser: String? = null
        private var uid: String? = null
        private var username: String? = null
        private var getlangue: String? = null
        private var serverpb: String? = null
        private val TAG_DESCRIPTION = "description"
        private val TAG_HOWON = "howon"
        private val TAG_REPONSE = "reponse"
        private val TAG_FILTERED = "filtered"
    }
}
