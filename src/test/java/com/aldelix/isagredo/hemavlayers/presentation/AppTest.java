package com.aldelix.isagredo.hemavlayers.presentation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.LoginActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.MainActivity;

import android.support.v4.app.FragmentActivity;

import com.aldelix.isagredo.hemavlayers.presentation.ui.fragment.MapFragment;
import com.google.android.gms.maps.GoogleMap;

import host.AndroidHost;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertTrue;

/**
 * Base of the job tests: the app started by the host, as a user starts it, against the stand-in servers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected AndroidHost host;

    @Before
    public void launch() {
        host = new AndroidHost();
        host.launch();
        // Gives the launch time to bring up the login screen that logIn expects in front.
        host.settle(500);
    }

    /** Logs in through the login screen and returns the screen in front once the app has settled. */
    protected Activity logIn(String username, String password) {
        Activity login = host.front();
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.edit_username)).setText(username);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        return host.settle(3000);
    }

    protected MapFragment mapFragment() {
        return (MapFragment) ((FragmentActivity) host.front()).getSupportFragmentManager().findFragmentByTag("map");
    }

    /** The map MapFragment draws on. */
    protected GoogleMap map() {
        // The private field mMap is read by reflection. Renaming it in MapFragment breaks every
        // map test at run time.
        return ReflectionHelpers.getField(mapFragment(), "mMap");
    }

    /** The system stops the map screen in the background and rebuilds it from its saved state; returns the new screen. */
    protected Activity restartMain(Activity main) {
        // The last entry of host.stack is the activity in front.
        ActivityController<? extends Activity> controller = host.stack.get(host.stack.size() - 1);
        Bundle state = new Bundle();
        // Pause, save, then stop, in the order the system uses before it may drop a background
        // activity. The bundle gets what the activity saves.
        controller.pause().saveInstanceState(state).stop();
        host.settle(500);
        controller.destroy();
        // The old instance is destroyed first, then the rebuilt one takes its slot in the stack.
        // It gets the same intent and the saved bundle, so front() returns it.
        host.stack.set(host.stack.size() - 1, Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(state));
        return host.settle(1500);
    }
}
