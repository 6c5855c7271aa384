package library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session rules the app rests on: the splash's first row, a stored sign-in, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    @Test
    public void sessionIsStoredReadBackAndCleared() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // The splash's first row carries the default language and no session.
        db.addUserBegin("en");
        String[] user = db.getUserDetails();
        assertEquals("en", user[3]);
        assertEquals("", user[4]);

        // A sign-in is read back in the fixed order username, uid, iduser, language, email, name.
        db.updateUser("Rami", "rami", "rami@example.com", "uid-7", "7");
        assertArrayEquals(new String[] {"rami", "uid-7", "7", "en", "rami@example.com", "Rami"},
                db.getUserDetails());
        db.updateLanguage("fr");
        assertEquals("fr", db.getUserDetails()[3]);

        // Signing out leaves one empty row that keeps the language.
        db.logOut("fr");
        // One row stays, with only the language kept.
        assertEquals(1, db.getRowCount());
        assertArrayEquals(new String[] {"", "", "", "fr", "", ""}, db.getUserDetails());
    }

    @Test
    public void returnRowsGivesTheStoredRowAndLeavesTheStoreOpen() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        // Language comes first here, then the same order as updateUser.
        db.addUser("en", "Rami", "rami", "rami@example.com", "uid-7", "7");
        String rows = db.returnRows();
        assertTrue(rows, rows.contains("email=rami@example.com") && rows.contains("iduser=7"));
        // The store still answers after returnRows.
        assertEquals("rami", db.getUserDetails()[0]);
    }
}
