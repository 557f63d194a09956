/*
 * Checks that login answers from the user kept in preferences when the device has no network. The
 * test clears the active network through Robolectric's ConnectivityManager shadow and saves a user
 * with key k1 and one role. It builds RepositoryImpl from only a NetworkManagerImpl, a
 * LocalDataStore and those preferences, passing null for the other three arguments. A LoginUser on
 * trampoline schedulers then runs the login synchronously. The test can only pass if the offline
 * path never touches the null arguments.
 */
package com.aldelix.isagredo.hemavlayers.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.aldelix.isagredo.hemavlayers.data.manager.impl.NetworkManagerImpl;
import com.aldelix.isagredo.hemavlayers.data.repository.RepositoryImpl;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.LocalDataStore;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.PreferencesDataStore;
import com.aldelix.isagredo.hemavlayers.domain.entity.User;
import com.aldelix.isagredo.hemavlayers.domain.interactor.User.LoginUser;

import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RepositoryImplTest {

    @Test
    public void loginAnswersWithStoredUserWhenNetworkIsDown() {
        Application app = RuntimeEnvironment.getApplication();
        // With no active network info, the network manager sees the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PreferencesDataStore preferences = new PreferencesDataStore(app);
        preferences.setLoggedUserData(new User().setApiKey("k1").setUsername("jdoe").setRoles(Arrays.asList("ROLE_AGRO")));
        RepositoryImpl repository = new RepositoryImpl(null, null, new NetworkManagerImpl(app),
                new LocalDataStore(app), null, preferences);

        User user = new LoginUser(repository, Schedulers.trampoline(), Schedulers.trampoline())
                .execute(LoginUser.Params.params("jdoe", "secret")).blockingFirst();

        // Key and roles equal to the saved ones show that the answer came from preferences, even
        // though a password was given.
        assertEquals("k1", user.getApiKey());
        assertEquals(Arrays.asList("ROLE_AGRO"), user.getRoles());
    }
}
