package com.valretra.meetlebanese

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Ties the dashboard's toolbar to its navigation drawer and hides the soft keyboard whenever the
 * drawer finishes closing or opening.
 */
class DashboardDrawerToggle(
    private val dashboard: DashboardActivity,
    toolbar: Toolbar,
    drawerLayout: DrawerLayout
) : ActionBarDrawerToggle(
    dashboard, drawerLayout, toolbar,
    R.string.navigation_drawer_open,
    R.string.navigation_drawer_close) {

    override fun onDrawerClosed(drawerView: View) {

        super.onDrawerClosed(drawerView)

        try {
            val imm = dashboard.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // When no view has focus, a null token is passed.
            imm.hideSoftInputFromWindow(dashboard.currentFocus?.windowToken, 0)
        } catch (e: Exception) {
            e.stackTrace
        }

    }//onDrawerClosed

    override fun onDrawerOpened(drawerView: View) {

        super.onDrawerOpened(drawerView)

        try {
            val imm = dashboard.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Here a missing focus makes !! throw; the catch only reads the stack trace, so the
            // drawer keeps working but no keyboard is hidden.
            imm.hideSoftInputFromWindow(dashboard.currentFocus!!.windowToken, 0)
        } catch (e: Exception) {
            e.stackTrace
        }

    }//onDrawerOpened

}//DrawerListener
