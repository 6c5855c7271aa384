/*
 * Shows a web album page in a WebView for the user whose ids and language arrive as intent extras.
 * onCreate stores those extras in companion fields and sets up the WebView. Its client keeps
 * same-host links inside and hands other links to the system. Its chrome client turns JavaScript
 * alerts into native dialogs, and a bridge named Android lets the page close the screen. The page
 * loads only when connesso reports a connection; otherwise a dialog appears and the WebView stays
 * empty.
 */
package com.valretra.meetlebanese

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.os.StrictMode.ThreadPolicy
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import library.UserFunctions

class Album : FragmentActivity() {

    /**
     * Set once in onCreate; every later use unwraps it with !!, so those methods rely on onCreate
     * having run.
     */
    private var mWebView: WebView? = null
    var userFunctions: UserFunctions? = null

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // permitAll turns off StrictMode checks for this thread, so whatever connesso and the rest
        // of onCreate do on the main thread is not flagged.
        val policy = ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        setContentView(R.layout.album)
        title = "My Album"

        val passedValue = intent
        // These go into companion fields, so the most recent onCreate wins for every Album
        // instance; onCreateOptionsMenu reads getlangue from there.
        iduser = passedValue.getStringExtra("iduser")
        uid = passedValue.getStringExtra("uid")
        getlangue = passedValue.getStringExtra("getlangue")

        mWebView = findViewById(R.id.content_frame)

        mWebView!!.settings.javaScriptEnabled = true
        mWebView!!.settings.loadWithOverviewMode = true
        mWebView!!.settings.useWideViewPort = true
        mWebView!!.webViewClient = MyWebViewClient()
        mWebView!!.webChromeClient = MyWebChromeClient()
        // The page only sees an injected object after a load, so this registration has to come
        // before loadUrl.
        mWebView!!.addJavascriptInterface(JavaScriptInterface(this), "Android")


        // Worked example: a clock of 1000 ms halves to 500, and with iduser "5" idapp is 2 × 500 ×
        // 5 = 5000. iduser must be present and numeric, or !! or toInt() throws.
        val currentTimeMillis = System.currentTimeMillis() / 2
        val idapp =  2L * currentTimeMillis * iduser!!.toInt()


        userFunctions = UserFunctions()

        if (!userFunctions!!.connesso(this.applicationContext)) {

            val builder = AlertDialog.Builder(this)
            builder.setIcon(R.drawable.next)
            builder.setTitle("INTERNET")
            builder.setMessage("Internet connection problems")
            builder.setPositiveButton("Ok") { _, _ -> }

            builder.show()

        } else {

            mWebView!!.loadUrl(UserFunctions.server() + "jqueryupload/showmob.php?getlangue=$getlangue&idapp=CK" +
                            idapp +  "FC&uidapp=$uid*$currentTimeMillis")

        }//isconnected
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // Back first walks the WebView history; only when none is left does the default handling
        // close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView!!.canGoBack()) {
                mWebView!!.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        val inflater = menuInflater

        // Any value other than fr or ar, null included, gets the English menu.
        if (getlangue == "fr")
            inflater.inflate(R.menu.mainback_fr, menu)
        else if (getlangue == "ar")
            inflater.inflate(R.menu.mainback_ar, menu)
        else
            inflater.inflate(R.menu.mainback_en, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_previous -> {
                onBackPressed()
                true}
            // itemsel "100" is the same extra that about.gohome sends to the dashboard.
            R.id.action_home -> {
                val myintent = Intent(applicationContext, DashboardActivity::class.java)
                myintent.putExtra("itemsel", "100")
                startActivity(myintent)
                finish()
                true}
            else -> super.onOptionsItemSelected(item)
        }
    }


    private inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Only hosts are compared, so any path on the server stays in the WebView; a URL
            // without a host, such as mailto:, gives null and goes outside.
            if (Uri.parse(url).host == Uri.parse(UserFunctions.server()).host) {
                // This my web site, so do not override; let my WebView load the page
                return false
            }
            // Otherwise, the link is not for a page on my site, so launch another Activity that handles URLs
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // With no app for the link the exception is ignored, and true is still returned, so
            // the WebView never loads it.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
            return true
        }
    }

    private inner class MyWebChromeClient : WebChromeClient() {
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            AlertDialog.Builder(view.context)
                .setMessage(message)
                .setCancelable(true)
                .show()
            // Confirming at once lets the page's script continue without waiting for the dialog;
            // returning true stops the WebView's own alert.
            result.confirm()
            return true
        }
    }

    inner class JavaScriptInterface(var mContext: Context) {
        /** Closes this screen when called from the web page  */
        @JavascriptInterface
        fun closeMyActivity() {
            finish()
        }
    }

    companion object {

        private var iduser: String? = null
        private var uid: String? = null
        private var getlangue:String? = null

    }
}
