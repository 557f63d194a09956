/*
 * Robolectric tests that log in, open the right-hand drawer from the toolbar's user menu, and
 * check what its items do to the stored user, the local fields and the activity in front. Each
 * test drives the app through the inherited host and logIn helpers; a settle call is given a time
 * in milliseconds and returns the activity the test then checks. The preferences and local stores
 * are opened on the test application, so the tests can read and seed what the app persisted. Two
 * tests swap the thread's uncaught-exception handler to catch crashes and put the old one back
 * afterwards.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.Switch;
import android.widget.TextView;

import com.aldelix.isagredo.hemavlayers.data.repository.datasource.LocalDataStore;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.PreferencesDataStore;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.User;
import com.aldelix.isagredo.hemavlayers.presentation.AppTest;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.LoginActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the toolbar's user menu and the right drawer: user info, offline switch, log out, feedback. */
public class UserDrawerJobTest extends AppTest {
    /**
     * Built on the same application the app runs in, so it reads the user the app saved at login.
     */
    private final PreferencesDataStore mPrefs = new PreferencesDataStore(RuntimeEnvironment.getApplication());
    private final LocalDataStore mLocal = new LocalDataStore(RuntimeEnvironment.getApplication());

    /**
     * Opens the drawer and returns the activity that settle reports afterwards, so callers can go
     * on from it.
     */
    private Activity openUserMenu(Activity main) {
        shadowOf(main).clickMenuItem(R.id.menu_user);
        // Robolectric draws no frames; each frame would advance the drawer's slide.
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // 50 steps of 16 ms give the slide 800 ms of looper time; computeScroll goes first so each
        // step moves the drawer before time advances.
        for (int i = 0; i < 50; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return host.settle(500);
    }

    /**
     * Acts on the drawer menu directly, as a tap would; the 2000 ms settle leaves room for work
     * such as starting another activity.
     */
    private Activity tapDrawerItem(Activity main, int id) {
        ((NavigationView) main.findViewById(R.id.right_drawer)).getMenu().performIdentifierAction(id, 0);
        return host.settle(2000);
    }

    @Test
    public void userMenuOpensTheDrawerWithTheUsersDetails() {
        Activity main = openUserMenu(logIn("coop", "coop1234"));
        // END is the side the right drawer slides in from.
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.END));
        // The user name sits in the drawer's first header view.
        TextView name = (TextView) ((NavigationView) main.findViewById(R.id.right_drawer)).getHeaderView(0).findViewById(R.id.txt_user_name);
        assertEquals("coop", name.getText().toString());
    }

    @Test
    public void offlineSwitchReadsFieldsFromTheLocalStoreAndIsKeptWithTheUser() {
        Activity main = openUserMenu(logIn("agro", "agro1234"));
        Switch offline = (Switch) main.findViewById(R.id.switchOffline);
        // A fresh login starts online.
        assertFalse(offline.isChecked());
        offline.performClick();
        // The click is saved to the stored user straight away, before any relaunch.
        assertTrue(mPrefs.getLoggedUser().getIsOffline());
        // Only what the local store holds can reach the map now: keep one field there.
        List<Field> one = new ArrayList<>(mLocal.getAllFields().subList(0, 1));
        mLocal.insertFields(one);
        host.launch();
        host.settle(3000);
        // One polygon per parcel of that single field is expected, so the map must draw from the
        // local store alone.
        assertEquals(one.get(0).getParcels().size(), map().getPolygons().size());
        // A new activity shows the switch on, read back from the stored user.
        assertTrue(((Switch) openUserMenu(host.front()).findViewById(R.id.switchOffline)).isChecked());
    }

    @Test
    public void logOutReturnsToLoginWithUserAndFieldsCleared() {
        Activity login = tapDrawerItem(openUserMenu(logIn("agro", "agro1234")), R.id.logout);
        assertTrue(login instanceof LoginActivity);
        assertNull(mPrefs.getLoggedUser());
        // After logout the field list is null, not empty.
        assertNull(mLocal.getAllFields());
    }

    @Test
    public void failedFieldLoadLogsOut() {
        logIn("agro", "agro1234");
        User user = mPrefs.getLoggedUser();
        // A key the field load is expected to fail with.
        user.setApiKey("expired");
        mPrefs.setLoggedUserData(user);
        host.launch();
        assertTrue(host.settle(3000) instanceof LoginActivity);
        assertNull(mPrefs.getLoggedUser());
    }

    @Test
    public void feedbackStartsTheMail() {
        tapDrawerItem(openUserMenu(logIn("farmer", "farmer1234")), R.id.feedback);
        // The feedback item's intent is the last one recorded.
        Intent chooser = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The subject ends with the logged-in user's name.
        assertEquals("App Layers Android / farmer", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void userInfoReadInAnotherTimeZoneDoesNotCrash() {
        logIn("agro", "agro1234");
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler device = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        // The default zone is shared by the whole JVM, so it is restored in finally to keep it
        // from leaking into other tests.
        TimeZone home = TimeZone.getDefault();
        // The app opened again after a trip: its user info is read with the last login in Madrid's time.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"));
        try {
            host.launch();
            Activity main = openUserMenu(host.settle(3000));
            TextView name = (TextView) ((NavigationView) main.findViewById(R.id.right_drawer)).getHeaderView(0).findViewById(R.id.txt_user_name);
            assertEquals("agro", name.getText().toString());
        } finally {
            TimeZone.setDefault(home);
            Thread.currentThread().setUncaughtExceptionHandler(device);
        }
        // Checked only after the handler is restored, so a failure here leaves the original
        // handler in place.
        assertNull(crash[0]);
    }

    @Test
    public void loginLeftWithBackDoesNotCrash() {
        // An error nothing handles goes to the thread's handler, which on a device ends the app.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler device = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        // Nobody is logged in, so the app starts at login.
        assertTrue(host.settle(1000) instanceof LoginActivity);
        host.finishFront();
        Activity front = host.settle(1000);
        // Restored before the asserts, so a failing assert cannot leave the capturing handler
        // installed.
        Thread.currentThread().setUncaughtExceptionHandler(device);
        assertNull(crash[0]);
        assertTrue(front instanceof MainActivity);
    }
}
