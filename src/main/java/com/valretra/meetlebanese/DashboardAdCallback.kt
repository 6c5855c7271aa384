package com.valretra.meetlebanese

import android.content.Intent
import android.view.View

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Resumes whatever the dashboard was about to do before an interstitial ad appeared. The dashboard
 * stores the pending action as a number in adpage. When the ad is dismissed, this callback runs
 * the matching step, from restarting the dashboard to opening the inbox or the about screen.
 * Values outside 1 to 6 do nothing.
 */
class DashboardAdCallback(private val dashboard: DashboardActivity) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {

        if (dashboard.adpage == 1) {

            // Starts a fresh dashboard with connected set to "0".
            dashboard.startActivity(Intent(dashboard.applicationContext, DashboardActivity::class.java)
                .putExtra("connected", "0"))

        } else if (dashboard.adpage == 2) {

            dashboard.getNotif().execute()

        } else if (dashboard.adpage == 3) {

            dashboard.opensearch()
                .execute(DashboardActivity.uid, DashboardActivity.username, DashboardActivity.iduser, "1")

        } else if (dashboard.adpage == 4) {

            dashboard.openchat()

        } else if (dashboard.adpage == 5) {

            // CLEAR_TOP reuses an existing Inboxlist instead of stacking another; its result
            // returns to the dashboard under request code 0.
            val myintent = Intent(dashboard.applicationContext, Inboxlist::class.java)
            myintent.putExtra("mIsPremium", dashboard.mIsPremium)
            myintent.putExtra("getlangue", dashboard.getlangue)
            myintent.putExtra("username", DashboardActivity.username)
            myintent.putExtra("iduser", DashboardActivity.iduser)
            myintent.putExtra("uid", DashboardActivity.uid)
            myintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            dashboard.startActivityForResult(myintent, 0)
            dashboard.layoutload!!.visibility = View.INVISIBLE

        } else if (dashboard.adpage == 6) {

            dashboard.layoutload!!.visibility = View.VISIBLE

            // These extras match what about reads in its onCreate.
            val myintent = Intent(dashboard.applicationContext, about::class.java)
            myintent.putExtra("iduser", DashboardActivity.iduser)
            myintent.putExtra("uid", DashboardActivity.uid)
            myintent.putExtra("getlangue", dashboard.getlangue)
            dashboard.startActivity(myintent)

            dashboard.layoutload!!.visibility = View.INVISIBLE

        }//6

    }//onAdDismissedFullScreenContent

    override fun onAdShowedFullScreenContent() {

        // Called when ad is shown.
        dashboard.mInterstitialAd = null

    }//onAdShowedFullScreenContent

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
    }//onAdFailedToShowFullScreenContent

}
