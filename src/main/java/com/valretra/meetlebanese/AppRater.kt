/*
 * Decides on each app launch whether to ask the user to rate the app. It counts launches and
 * remembers the first launch time in the "apprater" preferences. Once both thresholds are met,
 * app_launched passes its still-open editor to showRateDialog. That dialog's three buttons open
 * the store page, simply dismiss, or set dontshowagain so later calls return at once.
 */
package com.valretra.meetlebanese

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

object AppRater {
    /*
     * PROPERTIES TO CONFIGURE
    */
    private const val APP_TITLE = "MeetLebanese"// App Name
    private const val APP_PNAME = "com.valretra.meetlebanese"// Package Name
    private const val DAYS_UNTIL_PROMPT = 3//Min number of days
    private const val LAUNCHES_UNTIL_PROMPT = 7//Min number of launches
    fun app_launched(mContext: Context) {
        val prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE)
        // Once this flag is set, launches are no longer counted either.
        if (prefs.getBoolean("dontshowagain", false)) {
            return
        }
        val editor = prefs.edit()

        // Increment launch counter
        val launch_count = prefs.getLong("launch_count", 0) + 1
        editor.putLong("launch_count", launch_count)

        // Get date of first launch
        var date_firstLaunch = prefs.getLong("date_firstlaunch", 0)
        // A stored 0 means no first launch was recorded yet, so the current time starts the
        // waiting period.
        if (date_firstLaunch == 0L) {
            date_firstLaunch = System.currentTimeMillis()
            editor.putLong("date_firstlaunch", date_firstLaunch)
        }
        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            if (System.currentTimeMillis() >= date_firstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)
                showRateDialog(mContext, editor)
        }
        // The dialog does not block, so this commit saves the count and date at once; No thanks
        // commits the same editor again later.
        editor.commit()
    }

    fun showRateDialog(mContext: Context, editor: SharedPreferences.Editor?) {
        val dialog = Dialog(mContext)
        dialog.setTitle("Noter $APP_TITLE")
        val ll = LinearLayout(mContext)
        ll.orientation = LinearLayout.VERTICAL
        val tv = TextView(mContext)
        tv.text = "Si vous aimez l'utlisation de $APP_TITLE, merci de prendre un moment pour nous noter. Merci pour votre soutien!"
        tv.setPadding(4,0,4,10)
        ll.addView(tv)
        val b1 = Button(mContext)
        b1.text = "Noter $APP_TITLE"
        b1.setOnClickListener {
            // a device without an app store has nothing to open the link with
            try { mContext.startActivity(Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=$APP_PNAME"))) } catch (e: ActivityNotFoundException) { }
            dialog.dismiss()
        }
        ll.addView(b1)
        val b2 = Button(mContext)
        b2.text = "Me le rappeler ulterieurement"
        // Remind-later writes nothing, so the next launch that meets both thresholds shows the
        // dialog again.
        b2.setOnClickListener { dialog.dismiss() }
        ll.addView(b2)
        val b3 = Button(mContext)
        b3.text = "Non, merci"
        b3.setOnClickListener {
            // With a null editor, No thanks only dismisses, and the dialog keeps returning.
            if (editor != null) {
                editor.putBoolean("dontshowagain", true)
                editor.commit()
            }
            dialog.dismiss()
        }
        ll.addView(b3)
        dialog.setContentView(ll)
        dialog.show()
    }
}
