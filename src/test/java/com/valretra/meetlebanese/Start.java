package com.valretra.meetlebanese;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README: `mvn -q -B test -Dtest=Start`): the server stand-in on a free loopback port,
 * the app pointed at it, and Robolectric, the host, launching the manifest's LAUNCHER activity and
 * running the app through the splash. Prints the activity reached and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        AppHost.startServer();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(AppHost.app().getPackageName());
        // Takes the first activity the manifest lists for LAUNCHER.
        ResolveInfo launcher = AppHost.app().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(AppHost.app(), launcher.activityInfo.name);
        Activity screen = AppHost.open(main);
        System.out.println("Started " + screen.getClass().getSimpleName());
        // Follows the screen that the splash opens.
        screen = AppHost.follow();
        // the host creates each further screen the app opens, until it settles
        for (Intent next; (next = nextWithin(3000)) != null; ) {
            screen = AppHost.open(next);
        }
        System.out.println("Reached " + screen.getClass().getSimpleName() + ", showing:");
        for (String text : AppHost.texts(screen)) {
            System.out.println("  " + text);
        }
    }

    /**
     * Polls every 50 ms until an activity is started or the time runs out. With 3000 ms that is
     * about 60 polls, and null ends the caller's loop.
     */
    private static Intent nextWithin(long millis) {
        long end = System.currentTimeMillis() + millis;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            // Lets the app's posted work run before looking for a started activity.
            AppHost.idle(50);
            next = shadowOf(AppHost.app()).getNextStartedActivity();
        }
        return next;
    }
}
