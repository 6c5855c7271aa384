/*
 * Assistance screen: loads a paged list of rows from UserFunctions.listActivities, asks for
 * further pages as the user scrolls to the bottom, and opens an assistance chat when a row is
 * tapped. onCreate first fills the companion-object fields (user identity, language and localized
 * messages), and every AsyncTask inner class reads those fields, so they must be set before any
 * task runs. Each task runs its request in doInBackground, then in onPostExecute reads the "er"
 * code from the first map of the result to decide between starting the next activity and showing
 * an AlertDialog. The footer click handlers start the profile, search and inbox tasks in the same
 * way and toggle progressBar1 around them, and openchat starts Chat directly.
 */
package com.valretra.meetlebanese

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.TargetApi
import android.app.AlertDialog
import android.app.ListActivity
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import library.DatabaseHandler
import library.UserFunctions

/**
 * A ListActivity that is also the scroll listener of its own list, which is how onScroll drives
 * the loading of further pages.
 */
class Assistance : ListActivity(), AbsListView.OnScrollListener {

    protected lateinit var thetitle: TextView
    /**
     * One-based page number sent to listActivities. Only MoreActivities changes it, raising it by
     * one on the background thread before each request.
     */
    private var page = 1
    lateinit var list: ListView
    /**
     * Value of firstVisibleItem + visibleItemCount that last reached the end of the list. onScroll
     * fires many times at the same bottom position, and this guard lets each position trigger at
     * most one page request.
     */
    private var preLast: Int = 0
    /**
     * Rows currently shown. The first successful load sets it, and each later page is appended to
     * it in place.
     */
    private lateinit var thearray: ArrayList<HashMap<String, String>>
    /**
     * Rebuilt over thearray after every page rather than reused.
     */
    lateinit var mAdapter: ActivAdapter
    /**
     * First visible row saved when the bottom is reached, so the list can be scrolled back there
     * after the adapter is replaced.
     */
    var FirstVisiblePosition: Int = 0
    lateinit var dbHandler: DatabaseHandler

    lateinit var progressBar1: ProgressBar
    /**
     * Sent to Chat as an Int extra. Nothing in this class changes it from 0.
     */
    var mIsPremium0: Int = 0
    lateinit var userFunctions: UserFunctions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activities)

        // Starts hidden and is shown only while a task is running.
        progressBar1 = findViewById<ProgressBar>(R.id.activityv)
        progressBar1.visibility = View.INVISIBLE

        thetitle = findViewById<TextView>(R.id.thetitle)

        thetitle.text = "Assistance"

        list = findViewById<ListView>(android.R.id.list)
        userFunctions = UserFunctions()

        val i = intent
        // Identity comes from one of two sources. With an "app" extra it is read from the local
        // DatabaseHandler; otherwise it is read from the extras of the launching intent.
        if (i.hasExtra("app")) {
            val website = i.getStringExtra("website")
            val app = i.getStringExtra("app")

            dbHandler = DatabaseHandler(this.applicationContext)
            // The stored details are read by position: 0 username, 1 uid, 2 iduser, 3 language
            // code.
            val userDetails = dbHandler.getUserDetails()
            username = userDetails[0]
            uid = userDetails[1]
            iduser = userDetails[2]
            getlangue = userDetails[3]

        } else {
            // getStringExtra returns null for an absent key, and that null is stored and later
            // sent with every request.
            username = i.getStringExtra("username")
            iduser = i.getStringExtra("iduser")
            uid = i.getStringExtra("uid")
            getlangue = i.getStringExtra("getlangue")
        }

        // Picks the localized message strings by language code. Any other value, null included,
        // falls back to English; for example "pt" gets the _en strings.
        if (getlangue == "fr") {
            emptyfolder = getString(R.string.emptyfolder_fr)
            ok = getString(R.string.ok_fr); exception = getString(R.string.exception_fr); cancel = getString(R.string.cancel_fr)
            serverpb = getString(R.string.serverpb_fr); internetpb = getString(R.string.internetpb_fr); dataerror = getString(R.string.dataerror_fr)
        } else if (getlangue == "ar") {
            emptyfolder = getString(R.string.emptyfolder_ar)
            ok = getString(R.string.ok_ar); exception = getString(R.string.exception_ar); cancel = getString(R.string.cancel_ar)
            serverpb = getString(R.string.serverpb_ar); internetpb = getString(R.string.internetpb_ar); dataerror = getString(R.string.dataerror_ar)
        } else if (getlangue == "it") {
            emptyfolder = getString(R.string.emptyfolder_it)
            ok = getString(R.string.ok_it); exception = getString(R.string.exception_it); cancel = getString(R.string.cancel_it)
            serverpb = getString(R.string.serverpb_it); internetpb = getString(R.string.internetpb_it); dataerror = getString(R.string.dataerror_it)
        } else if (getlangue == "es") {
            emptyfolder = getString(R.string.emptyfolder_es)
            ok = getString(R.string.ok_es); exception = getString(R.string.exception_es); cancel = getString(R.string.cancel_es)
            serverpb = getString(R.string.serverpb_es); internetpb = getString(R.string.internetpb_es); dataerror = getString(R.string.dataerror_es)
        } else if (getlangue == "de") {
            emptyfolder = getString(R.string.emptyfolder_de)
            ok = getString(R.string.ok_de); exception = getString(R.string.exception_de); cancel = getString(R.string.cancel_de)
            serverpb = getString(R.string.serverpb_de); internetpb = getString(R.string.internetpb_de); dataerror = getString(R.string.dataerror_de)
        } else {
            emptyfolder = getString(R.string.emptyfolder_en)
            ok = getString(R.string.ok_en); exception = getString(R.string.exception_en); cancel = getString(R.string.cancel_en)
            serverpb = getString(R.string.serverpb_en); internetpb = getString(R.string.internetpb_en); dataerror = getString(R.string.dataerror_en)
        }

        // Runs only after identity and strings are set, because the task reads getlangue, uid and
        // iduser from the companion object.
        listActivities().execute()

        list.setOnScrollListener(this)
    }

    /**
     * The end of the list is reached when firstVisibleItem + visibleItemCount equals
     * totalItemCount. For example, first=10, visible=8, total=18 gives lastItem 18, which matches,
     * so preLast becomes 18 and one more page is requested. Further callbacks with the same
     * numbers do nothing until the total grows.
     */
    override fun onScroll(lw: AbsListView, firstVisibleItem: Int,
                          visibleItemCount: Int, totalItemCount: Int) {

        val lastItem = firstVisibleItem + visibleItemCount
        if (lastItem == totalItemCount) {
            if (preLast != lastItem) {
                preLast = lastItem

                // Captured before the request so MoreActivities can restore this position once the
                // new adapter is set.
                FirstVisiblePosition = list.firstVisiblePosition
                // When every row fits on screen (firstVisibleItem 0), no extra page is requested,
                // but preLast is still updated above.
                if (firstVisibleItem > 0) {
                    MoreActivities().execute()
                }
            }
        }
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}


    /**
     * Shows or hides the progress bar, fading it where the animation API is available.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private fun showProgress(show: Boolean) {
        // Visibility is set first so that a fade-in can be seen. The alpha is then animated to 1
        // or 0 over the system short animation time, and the listener applies the same visibility
        // again when the animation ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            val shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

            progressBar1.visibility = if (show) View.VISIBLE else View.INVISIBLE
            progressBar1.animate().setDuration(shortAnimTime).alpha(
                    (if (show) 1 else 0).toFloat()
            ).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    progressBar1.visibility = if (show) View.VISIBLE else View.INVISIBLE
                }
            })
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            progressBar1.visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * These toasts use fixed text, not the localized strings chosen in onCreate.
     */
    fun showLoginError() {
        Toast.makeText(applicationContext, "Incorrect user", Toast.LENGTH_LONG).show()
    }

    fun showNoInternet() {
        Toast.makeText(applicationContext, "vérifiez votre connexion internet", Toast.LENGTH_LONG).show()
    }

    fun showNotReach() {
        Toast.makeText(applicationContext, "Serveur inaccessible, réessayez ultérieurement", Toast.LENGTH_LONG).show()
    }

    /**
     * The click handlers take a single View, the signature that layout onClick attributes require.
     * Each one shows the progress bar before starting its task, and that task's onPostExecute
     * hides it again.
     */
    fun profileclicked(v: View) {
        progressBar1.visibility = View.VISIBLE
        openmyprof().execute(iduser, username)
    }

    fun searchclicked(v: View) {
        progressBar1.visibility = View.VISIBLE
        // Arguments go to opensearch in the order uid, username, iduser, "1", and opensearch hands
        // them to getInfoForSearch by position.
        opensearch().execute(uid, username, iduser, "1")
    }

    fun chatclicked(v: View) {
        progressBar1.visibility = View.VISIBLE
        openchat()
    }

    fun inboxclicked(v: View) {
        progressBar1.visibility = View.VISIBLE
        openinbox().execute(uid, username, iduser, "1")
    }

    fun goback(v: View) {
        finish()
    }

    /**
     * Opens the dashboard and finishes this screen, so Back does not return here.
     */
    fun gohome(v: View) {
        val dashboardv = Intent(applicationContext, DashboardActivity::class.java)
        startActivity(dashboardv)
        this.finish()
    }

    /**
     * Sends identity and language to Chat. With FLAG_ACTIVITY_CLEAR_TOP, an existing Chat in the
     * task is brought forward and the activities above it are closed. This class does not override
     * onActivityResult, so the request code 0 has no effect here.
     */
    fun openchat() {
        val Chatv = Intent(this.applicationContext, Chat::class.java)
        Chatv.putExtra("mIsPremium", mIsPremium0)
        Chatv.putExtra("getlangue", getlangue)
        Chatv.putExtra("username", username)
        Chatv.putExtra("iduser", iduser)
        Chatv.putExtra("uid", uid)
        Chatv.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivityForResult(Chatv, 0)
    }

    /**
     * First-page load, started once from onCreate.
     */
    private inner class listActivities : AsyncTask<String, Void, ArrayList<HashMap<String, String>>>() {

        override fun onPreExecute() {
            showProgress(true)
        }

        override fun doInBackground(vararg param: String): ArrayList<HashMap<String, String>> {
            // Replaces the shared userFunctions instance before the request. The later tasks use
            // whichever instance is current.
            userFunctions = UserFunctions()
            // The list key is "a*" plus the language code, for example "a*fr". On this first call
            // page is 1.
            return userFunctions.listActivities("a*$getlangue", uid, iduser, page)
        }

        override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>?) {
            showProgress(false)
            // Expects a non-empty result whose first map holds a numeric "er" string. A null
            // result throws at the !!, and a non-numeric code throws in parseInt.
            val er = contactList!![0]["er"]!!
            if (Integer.parseInt(er) == 0) {

                thearray = contactList

                val er1 = contactList[0]["er"]!!
                if (Integer.parseInt(er1) == 600) {
                    val builder = AlertDialog.Builder(this@Assistance)
                    builder.setIcon(R.drawable.connected)
                    builder.setTitle("INTERNET")
                    builder.setMessage("Check your internet connection")
                    builder.setPositiveButton("ok") { dialogInterface, i -> }
                    builder.show()

                } else {

                    // The adapter wraps the whole result list. thearray now refers to this same
                    // list, so later pages are appended to it.
                    mAdapter = ActivAdapter(this@Assistance, thearray)
                    list.adapter = mAdapter

                    // A tap reads three values from TextViews inside the tapped row's view and
                    // passes them to openprivate in the order ph, username, ilotr.
                    list.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->

                        val ilotr = view.findViewById<TextView>(R.id.ilotr).text.toString()
                        val clickedUsername = view.findViewById<TextView>(R.id.username).text.toString()
                        val ph = view.findViewById<TextView>(R.id.ph).text.toString()

                        openprivate().execute(ph, clickedUsername, ilotr)
                    }
                }
            } else if (Integer.parseInt(er) == 222) {

            } else {
                // Any code other than 0 and 222 shows the connection dialog. Code 222 leaves the
                // screen as it is, with no message.
                val builder = AlertDialog.Builder(this@Assistance)
                builder.setIcon(R.drawable.connected)
                builder.setTitle("INTERNET")
                builder.setMessage("Check your internet connection")
                builder.setPositiveButton("ok") { dialogInterface, i -> }
                builder.show()
            }
            showProgress(false)
        }
    }

    /**
     * Loads the next page when onScroll sees the bottom of the list and appends it to thearray.
     */
    private inner class MoreActivities : AsyncTask<String, Void, ArrayList<HashMap<String, String>>>() {

        override fun onPreExecute() {
            showProgress(true)
        }

        override fun doInBackground(vararg param: String): ArrayList<HashMap<String, String>> {
            // Each call asks for the page after the last one loaded.
            page = page + 1
            // page is raised before the request, so the first scroll-triggered load after the
            // initial page asks for page 2. It stays raised whatever the request returns.
            return userFunctions.listActivities("a*$getlangue", uid, iduser, page)
        }

        override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>?) {
            showProgress(false)

            // A null or empty result only hides the progress bar, and nothing is added.
            if (contactList != null && contactList.isNotEmpty()) {

                val er = contactList[0]["er"]!!
                if (Integer.parseInt(er) == 0) {

                    val er1 = contactList[0]["er"]!!
                    if (Integer.parseInt(er1) == 600) {
                        val builder = AlertDialog.Builder(this@Assistance)
                        builder.setIcon(R.drawable.connected)
                        builder.setTitle("INTERNET")
                        builder.setMessage("Check your internet connection")
                        builder.setNegativeButton("ok") { dialogInterface, i -> }
                        builder.show()

                    } else {

                        // "lo" from the first map must be a number greater than zero before rows
                        // are added. For example, "0" leaves the list unchanged with no dialog.
                        val lo = contactList[0]["lo"]!!
                        if (Integer.parseInt(lo) > 0) {
                            // Every returned map is appended, the first one included.
                            for (i in contactList.indices) {
                                thearray.add(contactList[i])
                            }

                            // Setting a new adapter resets the scroll position, so setSelection
                            // restores the row saved in onScroll.
                            mAdapter = ActivAdapter(this@Assistance, thearray)
                            list.adapter = mAdapter
                            mAdapter.notifyDataSetChanged()
                            list.setSelection(FirstVisiblePosition)

                            // The tap listener is attached again in the same way as after the
                            // first load.
                            list.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->

                                val ilotr = view.findViewById<TextView>(R.id.ilotr).text.toString()
                                val clickedUsername = view.findViewById<TextView>(R.id.username).text.toString()
                                val ph = view.findViewById<TextView>(R.id.ph).text.toString()

                                openprivate().execute(ph, clickedUsername, ilotr)
                            }
                        }
                    }
                } else {
                    // Here every non-zero code shows the connection dialog. Unlike the first load,
                    // 222 is not treated separately.
                    val builder = AlertDialog.Builder(this@Assistance)
                    builder.setIcon(R.drawable.connected)
                    builder.setTitle("INTERNET")
                    builder.setMessage("Check your internet connection")
                    builder.setPositiveButton("ok") { dialogInterface, i -> }
                    builder.show()
                }
            }
            showProgress(false)
        }
    }

    /**
     * Fetches the chat for a tapped row and opens AssistanceChat with it. The three row values are
     * passed to getChatAssistance as given, followed by the fixed arguments 0, 0, -1.
     */
    private inner class openprivate : AsyncTask<String, Void, ArrayList<HashMap<String, String>>>() {

        override fun onPreExecute() {
            progressBar1.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: String): ArrayList<HashMap<String, String>> {
            return userFunctions.getChatAssistance(
                    getlangue, iduser, uid,
                    params[0], params[1], params[2], 0, 0, -1)
        }

        override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>?) {

            // The first map is kept before trimming. The trimming below can remove it from the
            // list, but titre, idchat and photo are still read from this reference.
            val first = contactList!![0]
            val er = first["er"]!!

            if (Integer.parseInt(er) == 0) {

                // Keep only the last 20 entries
                if (contactList.size > 20) {
                    // Removes from the front until 20 remain. For example, 25 entries lead to 5
                    // removals at index 0, leaving the last 20.
                    repeat(contactList.size - 20) {
                        contactList.removeAt(0)
                    }
                }

                val titre = first["titre"]
                val idchat = first["idchat"]
                val photo = first["photo"]

                val chatv = Intent(this@Assistance.applicationContext, AssistanceChat::class.java)
                chatv.putExtra("titre", titre)
                chatv.putExtra("photo", photo)
                chatv.putExtra("idchat", idchat)
                chatv.putExtra("username", username)
                chatv.putExtra("getlangue", getlangue)
                chatv.putExtra("iduser", iduser)
                chatv.putExtra("uid", uid)
                // ArrayList and HashMap are Serializable, so the trimmed list travels as a
                // Serializable extra.
                chatv.putExtra("contactList", contactList)
                startActivity(chatv)

            } else {

                val builder = AlertDialog.Builder(this@Assistance)
                builder.setIcon(R.drawable.next)
                // Maps the code to a message: 100 data error, 500 exception, 50 server problem, 3
                // the literal "Empty", and anything else the internet message. Titles are fixed
                // English text, while messages come from the localized strings.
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
                    builder.setTitle("EMPTY")
                    builder.setMessage("Empty")
                } else {
                    builder.setTitle("INTERNET")
                    builder.setMessage(internetpb)
                }
                // The only button has the localized ok label, and its empty listener just closes
                // the dialog.
                builder.setNegativeButton(ok) { dialogInterface, i -> }

                builder.create()
                builder.show()
            }
            // Runs for both the success path and the error path.
            progressBar1.visibility = View.INVISIBLE
        }
    }

    /**
     * Runs getInfoForSearch and opens Searchlist with the result, or shows an error dialog.
     */
    private inner class opensearch : AsyncTask<String, Void, ArrayList<HashMap<String, String>>>() {

        override fun onPreExecute() {
            progressBar1.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg param: String): ArrayList<HashMap<String, String>> {
            return userFunctions.getInfoForSearch(
                    getlangue, param[0], param[1],
                    param[2], param[3])
        }

        /**
         * A null result throws at the !!, before the bar is hidden.
         */
        override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>?) {
            val er = contactList!![0]["er"]!!

            if (Integer.parseInt(er) == 0) {
                // nbPage is passed on unparsed, together with the full result list and "filtered"
                // set to "0".
                val nbPage = contactList[0]["nbPage"]

                val searchlist = Intent(applicationContext, Searchlist::class.java)
                searchlist.putExtra("filtered", "0")
                searchlist.putExtra("username", username)
                searchlist.putExtra("iduser", iduser)
                searchlist.putExtra("uid", uid)
                searchlist.putExtra("getlangue", getlangue)
                searchlist.putExtra("nbPage", nbPage)
                searchlist.putExtra("contactList", contactList)
                searchlist.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivityForResult(searchlist, 0)
                progressBar1.visibility = View.INVISIBLE
            } else {
                // The codes are handled as in openprivate, except that 3 shows the localized
                // emptyfolder message under an "EMPTY FOLDER" title.
                val builder = AlertDialog.Builder(this@Assistance)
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
                builder.setPositiveButton(ok) { dialogInterface, i -> }

                builder.show()
                progressBar1.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Fetches the user's own profile and opens MyProfile with it. The request uses getlangue, uid
     * and iduser from the companion object, not the execute arguments.
     */
    private inner class openmyprof : AsyncTask<String, Void, ArrayList<HashMap<String, String>>>() {
        override fun onPreExecute() {
            progressBar1.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg param: String): ArrayList<HashMap<String, String>> {
            return userFunctions.getInfoMyProfile(getlangue, uid, iduser)
        }

        override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>?) {
            val er = contactList!![0]["er"]!!

            if (Integer.parseInt(er) == 0) {

                // Each field is copied from the first map. A key that is absent gives null, and
                // that null is passed on as an extra.
                val photo = contactList[0]["photo"]
                val email = contactList[0]["email"]
                val job = contactList[0]["job"]
                val lookingfor = contactList[0]["lookingfor"]
                val actualrel = contactList[0]["actualrel"]
                val annonce = contactList[0]["annonce"]
                val annonce2 = contactList[0]["annonce2"]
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

                val myprofv = Intent(this@Assistance.applicationContext, MyProfile::class.java)

                myprofv.putExtra("username", username)
                myprofv.putExtra("iduser", iduser)
                myprofv.putExtra("uid", uid)
                myprofv.putExtra("email", email)
                myprofv.putExtra("photo", photo)
                myprofv.putExtra("livingin", livingin)
                myprofv.putExtra("livinginc", livinginc)
                myprofv.putExtra("job", job)
                myprofv.putExtra("lookingfor", lookingfor)
                myprofv.putExtra("actualrel", actualrel)
                myprofv.putExtra("annonce", annonce)
                myprofv.putExtra("annonce2", annonce2)
                myprofv.putExtra("registered", registered)
                myprofv.putExtra("yeux", yeux)
                myprofv.putExtra("cheuveux", cheuveux)
                myprofv.putExtra("physique", physique)
                myprofv.putExtra("demenage", demenage)
                myprofv.putExtra("fumeur", fumeur)
                myprofv.putExtra("aenfants", aenfants)
                myprofv.putExtra("veuenfants", veuenfants)
                myprofv.putExtra("religion", religion)
                myprofv.putExtra("country", country)
                myprofv.putExtra("age1", age1)
                myprofv.putExtra("rating", rating)
                myprofv.putExtra("getlangue", getlangue)

                startActivity(myprofv)
                progressBar1.visibility = View.INVISIBLE
            } else {
                val builder = AlertDialog.Builder(this@Assistance)
                builder.setIcon(R.drawable.next)
                // There is no case for code 3, so it falls through to the internet message. Both
                // ok and cancel only close the dialog.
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
                builder.setPositiveButton(ok) { dialogInterface, i -> }
                builder.setNegativeButton(cancel) { dialog, which -> }
                builder.create()
                builder.show()
                progressBar1.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Runs GetInbox with uid, username, iduser and "1" and opens Inboxlist with the result. No
     * language code is sent with this request.
     */
    private inner class openinbox : AsyncTask<String, Void, ArrayList<HashMap<String, String>>>() {

        override fun onPreExecute() {
            progressBar1.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg param: String): ArrayList<HashMap<String, String>> {
            return userFunctions.GetInbox(param[0], param[1], param[2], param[3])
        }

        override fun onPostExecute(contactList: ArrayList<HashMap<String, String>>?) {

            // The code is parsed once and then matched in the when below. A null result throws
            // here.
            val er = Integer.parseInt(contactList!![0]["er"]!!)

            if (er == 0) {
                val nbPage = contactList[0]["nbPage"]

                val inboxlistv = Intent(applicationContext, Inboxlist::class.java)
                // mIsPremium is sent as the String "0" here, whereas openchat sends mIsPremium0 as
                // an Int.
                inboxlistv.putExtra("mIsPremium", "0")
                inboxlistv.putExtra("getlangue", getlangue)
                inboxlistv.putExtra("username", username)
                inboxlistv.putExtra("iduser", iduser)
                inboxlistv.putExtra("uid", uid)
                inboxlistv.putExtra("nbPage", nbPage)
                inboxlistv.putExtra("contactList", contactList)
                inboxlistv.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivityForResult(inboxlistv, 0)
                progressBar1.visibility = View.INVISIBLE
            } else {
                val builder = AlertDialog.Builder(this@Assistance)
                builder.setIcon(R.drawable.next)
                // Same message mapping as opensearch, but written as a when over the parsed code.
                when (er) {
                    3 -> {
                        builder.setTitle("EMPTY FOLDER")
                        builder.setMessage(emptyfolder)
                    }
                    100 -> {
                        builder.setTitle("Error")
                        builder.setMessage(dataerror)
                    }
                    500 -> {
                        builder.setTitle("INTERNET")
                        builder.setMessage(exception)
                    }
                    50 -> {
                        builder.setTitle("INTERNET")
                        builder.setMessage(serverpb)
                    }
                    else -> {
                        builder.setTitle("INTERNET")
                        builder.setMessage(internetpb)
                    }
                }
                builder.setPositiveButton(ok) { dialogInterface, i -> }

                builder.show()
                progressBar1.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Companion fields are shared by every Assistance instance and outlive any one of them. Each
     * onCreate overwrites the identity and message fields, and all tasks read the current values.
     */
    companion object {
        private val pleasewaitc: String? = null
        private var ok: String? = null
        private val no: String? = null
        private val yes: String? = null
        private var exception: String? = null
        private var cancel: String? = null
        private var serverpb: String? = null
        private var internetpb: String? = null
        private var dataerror: String? = null
        private var username: String? = null
        private var uid: String? = null
        private var iduser: String? = null
        var actualpos: Int = 0

        private var getlangue: String? = null

        private var emptyfolder: String? = null
    }
}
