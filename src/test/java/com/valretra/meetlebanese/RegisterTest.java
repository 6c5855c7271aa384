/*
 * Robolectric test of reaching registration from the sign-in screen in several languages.
 * registerFrom calls logOut with a language, launches LoginActivity, follows the register link,
 * and checks that the register screen carries that language. registerPage clicks the register
 * button and returns the browser intent's URL. The test checks texts and URLs for French and
 * German, the way back for French, and the English fallback for Portuguese.
 */
package com.valretra.meetlebanese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import library.DatabaseHandler;

/** The register link of the sign-in screen, the register page of the site in the language, and the way back. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void server() {
        AppHost.startServer();
    }

    private static Activity registerFrom(String language) {
        // The language given to logOut is expected to come back as the register screen's
        // "getlangue" extra.
        new DatabaseHandler(AppHost.app()).logOut(language);
        LoginActivity login = AppHost.launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.btnLinkToRegister).performClick();
        Activity register = AppHost.follow();
        assertEquals(RegisterActivity.class, register.getClass());
        assertEquals(language, register.getIntent().getStringExtra("getlangue"));
        return register;
    }

    private static String registerPage(Activity register) {
        register.findViewById(R.id.buttonreg).performClick();
        Intent browser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The site's register page opens in an outside browser, so its URL is the intent's data
        // string.
        return browser.getDataString();
    }

    @Test
    public void registerLinkOpensTheSitesPageInTheLanguageAndGoLoginReturns() {
        Activity fr = registerFrom("fr");
        assertEquals(fr.getString(R.string.regbut_fr), ((Button) fr.findViewById(R.id.buttonreg)).getText().toString());
        assertEquals(fr.getString(R.string.regdesc_fr), ((TextView) fr.findViewById(R.id.introtext)).getText().toString());
        assertEquals("https://www." + fr.getString(R.string.inURL) + "/fr/register", registerPage(fr));

        fr.findViewById(R.id.goback).performClick();
        Intent login = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TOP returns to an existing sign-in screen instead of stacking a new one, and the
        // register screen finishes.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(fr.isFinishing());

        Activity de = registerFrom("de");
        assertEquals(de.getString(R.string.regbut_de), ((Button) de.findViewById(R.id.buttonreg)).getText().toString());
        assertEquals("https://www." + de.getString(R.string.inURL) + "/de/register", registerPage(de));

        // a language the page has no texts for falls back to English
        Activity pt = registerFrom("pt");
        assertEquals(pt.getString(R.string.regbut_en), ((Button) pt.findViewById(R.id.buttonreg)).getText().toString());
        assertEquals(pt.getString(R.string.regdesc_en), ((TextView) pt.findViewById(R.id.introtext)).getText().toString());
    }
}
