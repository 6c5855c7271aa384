/*
 * Launches SplashScreen and follows it to the screen it opens, with and without a stored session,
 * on a running server. Without a session the splash leads to LoginActivity in the stored language;
 * with one it leads to DashboardActivity with mIsPremium and the member's name in the drawer
 * header. Each afterSplash call launches a new splash, so a test can change the stored row and
 * check again.
 */
package com.valretra.meetlebanese;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import library.DatabaseHandler;

/** The start: the splash opens the sign-in screen without a session, the dashboard with its gold status with one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() {
        AppHost.startServer();
    }

    private static Activity afterSplash() {
        AppHost.launch(SplashScreen.class, new Intent());
        return AppHost.follow();
    }

    private static String signInText(Activity login) {
        return ((TextView) login.findViewById(R.id.email_sign_in_button)).getText().toString();
    }

    @Test
    public void withoutSessionOpensSignIn() {
        // first start: no local row yet; the splash makes one in the main language
        Activity login = afterSplash();
        assertEquals(LoginActivity.class, login.getClass());
        // Index 3 of the new row is the language, set to en by the splash.
        assertEquals("en", new DatabaseHandler(AppHost.app()).getUserDetails()[3]);
        assertEquals(login.getString(R.string.signin_en), signInText(login));

        // after a sign-out: the row keeps its language but no session
        new DatabaseHandler(AppHost.app()).logOut("fr");
        login = afterSplash();
        assertEquals(LoginActivity.class, login.getClass());
        // The sign-in button now shows the French text, taken from the language the row kept.
        assertEquals(login.getString(R.string.signin_fr), signInText(login));
    }

    @Test
    public void storedSessionOpensDashboardWithGoldStatus() {
        AppHost.session("Karim", DashboardTest.KARIM_UID, "3", "en");
        Activity karim = afterSplash();
        assertEquals(DashboardActivity.class, karim.getClass());
        // Karim's account is gold: mIsPremium is "1", and his name in the drawer header is drawn
        // in #959a10.
        assertEquals("1", karim.getIntent().getStringExtra("mIsPremium"));
        TextView name = ((NavigationView) karim.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.navusername);
        assertEquals("Karim", name.getText().toString());
        assertEquals(Color.parseColor("#959a10"), name.getCurrentTextColor());

        AppHost.session("Rania", DashboardTest.RANIA_UID, "2", "en");
        Activity rania = afterSplash();
        assertEquals(DashboardActivity.class, rania.getClass());
        // Rania's account is not gold, so mIsPremium is "0".
        assertEquals("0", rania.getIntent().getStringExtra("mIsPremium"));
    }
}
