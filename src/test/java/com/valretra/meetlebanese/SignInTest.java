/*
 * Drives LoginActivity against the test server by filling both fields and clicking the sign-in
 * button. Before each test the server is started and the splash's starting row is written in
 * English, so a sign-in has a local row to update. Success is read from the dashboard that opens
 * and from the stored email; failure is read from the error container and its message.
 */
package com.valretra.meetlebanese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import library.DatabaseHandler;

/** Sign in: a right pair opens the dashboard with the gold status; a wrong pair or an empty field shows the error box. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void server() {
        AppHost.startServer();
        new DatabaseHandler(AppHost.app()).addUserBegin("en");
    }

    /**
     * Fills both fields and clicks; the empty-field error is checked right after this call, but
     * the server's answer only after waiting.
     */
    private static void signIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.login)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.email_sign_in_button).performClick();
    }

    @Test
    public void rightPairOpensDashboardWithGoldStatus() {
        LoginActivity login = AppHost.launch(LoginActivity.class, new Intent());
        signIn(login, "karim@example.com", "karim123");
        Activity dashboard = AppHost.follow();
        assertEquals(DashboardActivity.class, dashboard.getClass());
        // Karim's account is gold, so the dashboard gets mIsPremium "1".
        assertEquals("1", dashboard.getIntent().getStringExtra("mIsPremium"));
        String[] user = new DatabaseHandler(AppHost.app()).getUserDetails();
        // Index 4 of the stored row is the email, written by the successful sign-in.
        assertEquals("karim@example.com", user[4]);
    }

    @Test
    public void wrongPasswordAndEmptyFieldShowTheError() {
        LoginActivity login = AppHost.launch(LoginActivity.class, new Intent());
        View errors = login.findViewById(R.id.errcont);
        TextView message = login.findViewById(R.id.loger);

        // An empty password shows emptyfield_en, and it is checked without waiting.
        signIn(login, "rania@example.com", "");
        assertEquals(View.VISIBLE, errors.getVisibility());
        assertEquals(login.getString(R.string.emptyfield_en), message.getText().toString());

        signIn(login, "rania@example.com", "wrong");
        AppHost.await(() -> message.getText().toString().equals(login.getString(R.string.wronglogin_en)));
        assertEquals(View.VISIBLE, errors.getVisibility());
        // A refused sign-in stores no email.
        assertTrue(new DatabaseHandler(AppHost.app()).getUserDetails()[4].isEmpty());
    }
}
