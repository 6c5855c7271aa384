/*
 * Robolectric tests of the signed-in member's own profile screen and the album page it leads to,
 * each run against a fresh ApiServer started before it. One test signs in as NADINE, reads the
 * profile fields, clicks the picture and fetches the album page's HTML from the URL the WebView
 * loaded. Others stop the server, or drop the active network, and check the alert shown instead.
 * The album test also drives the WebView's "Android" script bridge and its WebViewClient directly
 * to check closing and link routing.
 */
package com.valretra.meetlebanese;

import static com.valretra.meetlebanese.MemberScreens.KARIM;
import static com.valretra.meetlebanese.MemberScreens.NADINE;
import static com.valretra.meetlebanese.MemberScreens.dialogAfter;
import static com.valretra.meetlebanese.MemberScreens.message;
import static com.valretra.meetlebanese.MemberScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import library.UserFunctions;
import server.ApiServer;

/** My profile: the dashboard's profile action shows the member's own fields; the picture opens the album page. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    /**
     * Kept so a test can stop the server partway through, as the server-down test does after the
     * dashboard is already open.
     */
    private ApiServer server;

    @Before
    public void server() {
        server = AppHost.startServer();
    }

    /**
     * Opens the album screen directly for a member array, taking index 2 as the "iduser" extra and
     * index 1 as the "uid" extra, always in English.
     */
    private static Album album(String[] member) {
        return AppHost.launch(Album.class, new Intent().putExtra("iduser", member[2]).putExtra("uid", member[1])
                .putExtra("getlangue", "en"));
    }

    @Test
    public void profileActionShowsOwnFieldsAndPictureOpensAlbumPage() throws Exception {
        MemberScreens.signIn(NADINE);
        MyProfile me = (MyProfile) MemberScreens.fromDashboard(R.id.profileicon);
        assertEquals("Nadine", text(me, R.id.usernam));
        assertEquals("nadine@example.com", text(me, R.id.email));
        assertEquals("29", text(me, R.id.age));
        assertEquals("Germany", text(me, R.id.livingin));
        assertEquals("Berlin", text(me, R.id.livinginc));
        assertEquals("Lebanon", text(me, R.id.country));
        assertEquals("Designer", text(me, R.id.job));
        assertEquals("Designer in Berlin, I paint on weekends.", text(me, R.id.annonce));

        me.findViewById(R.id.imguser).performClick();
        Album album = (Album) AppHost.follow();
        // The album renders in a WebView; the shadow's last loaded URL is the page the screen
        // asked for, checked below for host, path and language.
        String page = shadowOf((WebView) album.findViewById(R.id.content_frame)).getLastLoadedUrl();
        // Compares authorities only, so the check holds whatever scheme the test server's base URL
        // uses.
        assertEquals(Uri.parse(UserFunctions.server()).getAuthority(), Uri.parse(page).getAuthority());
        assertEquals("/jqueryupload/showmob.php", Uri.parse(page).getPath());
        assertEquals("en", Uri.parse(page).getQueryParameter("getlangue"));
        String html;
        // Fetches the same page over HTTP from the running test server to check what it serves,
        // since the shadow WebView does not render it.
        try (InputStream in = new URL(page).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains("<h3>Nadine</h3>"));
        // Splitting on "<img " yields one more piece than there are occurrences, so thirteen
        // pieces means twelve images.
        assertEquals(12, html.split("<img ").length - 1);
        // The page's close link calls the "Android" bridge, which the script test below invokes
        // directly.
        assertTrue(html, html.contains("href=\"javascript:Android.closeMyActivity()\""));
    }

    @Test
    public void profileWithServerDownShowsTheInternetAlert() {
        MemberScreens.signIn(KARIM);
        DashboardActivity dashboard = MemberScreens.dashboard();
        // Stopped after the dashboard is built, so only the profile action's request fails.
        server.stop();
        AlertDialog alert = dialogAfter(() -> dashboard.findViewById(R.id.profileicon).performClick());
        assertEquals(dashboard.getString(R.string.internetpb_en), message(alert));
        // No queued activity start means the profile screen was not opened after the failure.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    @Test
    public void albumPageClosesFromItsScriptAndKeepsOnlyServerLinksInside() throws Exception {
        Album album = album(KARIM);
        WebView web = album.findViewById(R.id.content_frame);

        // The bridge is reached by reflection, and its method must carry @JavascriptInterface,
        // because WebView exposes only annotated methods to page scripts.
        Object js = shadowOf(web).getJavascriptInterface("Android");
        Method close = js.getClass().getMethod("closeMyActivity");
        assertNotNull(close.getAnnotation(JavascriptInterface.class));
        close.invoke(js);
        assertTrue(album.isFinishing());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // false means the WebView keeps loading server URLs itself, so no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(web, UserFunctions.server() + "jqueryupload/showmob.php?page=2"));
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        // true means the client handled the link by starting an ACTION_VIEW intent, which is
        // checked next.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.com/help"));
        Intent view = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("www.example.com", view.getData().getHost());
    }

    @Test
    public void albumOfflineShowsTheAlertAndLoadsNothing() {
        ConnectivityManager cm = (ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection before the album screen is
        // created.
        shadowOf(cm).setActiveNetworkInfo(null);
        Album album = album(KARIM);
        assertEquals("Internet connection problems", message(ShadowAlertDialog.getLatestAlertDialog()));
        // A null last URL shows that nothing was loaded after the alert.
        assertNull(shadowOf((WebView) album.findViewById(R.id.content_frame)).getLastLoadedUrl());
    }
}
