/*
 * Drives the Aleart activity under Robolectric to check its launch, share, close and exit
 * behaviour. Each test builds a fresh activity through start(), which also confirms that the
 * package's launch intent resolves to Aleart. It then clicks views or presses back and inspects
 * the started intents, dialogs and finishing state that result. The exit tests reach the dialog
 * through exitDialog(). The status-1 test installs a security manager for the length of one click
 * so that a process exit is recorded instead of carried out.
 */
package com.telvinix.cricketfans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AleartTest {

    private Aleart start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telvinix.cricketfans");
        assertEquals(Aleart.class.getName(), launch.getComponent().getClassName());
        // setup() runs the activity through create, start, resume and visible, so its views are
        // laid out and have measured sizes.
        return Robolectric.buildActivity(Aleart.class, launch).setup().get();
    }

    private AlertDialog exitDialog(Aleart activity) {
        activity.findViewById(R.id.txt2).performClick();
        // Returns the most recent dialog Robolectric recorded, which is the one the txt2 click
        // just opened.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void launcherIntentOpensScreenWithImagesAndAd() {
        Aleart activity = start();
        for (int id : new int[] {R.id.imagevig, R.id.txt1, R.id.txt2}) {
            View image = activity.findViewById(id);
            // A zero width or height would mean the view was never laid out or is hidden.
            assertTrue(image.getWidth() > 0 && image.getHeight() > 0);
        }
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void bannerTapSharesThroughChooserOnce() {
        Aleart activity = start();
        activity.findViewById(R.id.imagevig).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // A second read that returns null proves the tap started exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share this app", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Google cricket", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("store/apps/details?id=com.example.cricketgame"));
    }

    @Test
    public void okFinishesAtOnce() {
        Aleart activity = start();
        activity.findViewById(R.id.txt1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFinishesOnlyOnSecondPressWithin100ms() {
        Aleart activity = start();
        activity.onBackPressed();
        // Waiting 101 ms puts the second press just past the window, so it counts as a new first
        // press. The third press comes with no time passing, so it falls inside the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(101));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogNoKeepsScreen() {
        Aleart activity = start();
        AlertDialog dialog = exitDialog(activity);
        assertEquals("Quit", shadowOf(dialog).getTitle());
        assertEquals("Are You Sure Want to Exit ?", shadowOf(dialog).getMessage());
        // The dialog stays open on back, so it is not cancelable.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs any posted dismissal work before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing() || activity.isFinishing());
    }

    @Test
    public void exitDialogYesFinishesAndExitsWithStatus1() {
        Aleart activity = start();
        AlertDialog dialog = exitDialog(activity);
        int[] status = {0};
        // checkExit records the code and throws, so System.exit cannot end the test JVM. The empty
        // checkPermission lets every other check pass, including removing the manager.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {
            }

            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException();
            }
        });
        try {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
        } finally {
            // Cleared even on failure so that later tests run without the manager.
            System.setSecurityManager(null);
        }
        assertEquals(1, status[0]);
        assertTrue(activity.isFinishing());
    }
}
