/*
 * Exercises the login and field-list path through the objects the application component builds,
 * not hand-made ones. `provided` reads a provider field of the component by reflection and calls
 * `get`, so each test uses the same repository and AuthManager the app uses. `signIn` runs
 * AuthManager.signIn with a LoginUser on trampoline schedulers and relays every event into a
 * TestObserver. It then returns whatever user PreferencesDataStore holds. The tests check three
 * things: a rejected password, the last-login instant under a default zone west of GMT, and the
 * stored user together with the mapped field list.
 */
package com.aldelix.isagredo.hemavlayers.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.PreferencesDataStore;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.Snapshot;
import com.aldelix.isagredo.hemavlayers.domain.entity.User;
import com.aldelix.isagredo.hemavlayers.domain.interactor.User.LoginUser;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;
import com.aldelix.isagredo.hemavlayers.presentation.AldelixApplication;
import com.aldelix.isagredo.hemavlayers.presentation.Rest.API.DeliverablesTypesAPIRest;
import com.aldelix.isagredo.hemavlayers.presentation.Rest.Local.DeliverablesTypesLocal;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TimeZone;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.adapter.rxjava2.HttpException;

/** The repository as the app's component wires it, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class NetRepositoryTest {

    private final AldelixApplication app = (AldelixApplication) RuntimeEnvironment.getApplication();

    /**
     * Reads the named field of the component as a Provider and returns the result of its get().
     * The name must match the component's field exactly, or ReflectionHelpers throws. T is
     * unchecked, so a wrong type only fails at the caller's cast or use.
     */
    private <T> T provided(String provider) {
        return ReflectionHelpers.<Provider<T>>getField(app.getApplicationComponent(), provider).get();
    }

    private User signIn(String username, String password, TestObserver<User> result) {
        // Without this, TestObserver would record an extra IllegalStateException for a missing
        // onSubscribe on its first event, and errors().get(0) in the 401 test would no longer be
        // the HTTP error.
        result.onSubscribe(io.reactivex.disposables.Disposables.empty());
        // Trampoline schedulers run both subscription and observation on the calling thread, so
        // the login has finished before the stored user is read below.
        LoginUser loginUser = new LoginUser(provided("provideRepositoryProvider"), Schedulers.trampoline(), Schedulers.trampoline());
        // The anonymous observer only forwards onNext, onError and onComplete into result, where
        // the tests read values and errors.
        this.<AuthManager>provided("providesAuthManagerProvider").signIn(username, password, loginUser, new DisposableObserver<User>() {
            @Override public void onNext(User user) { result.onNext(user); }
            @Override public void onError(Throwable e) { result.onError(e); }
            @Override public void onComplete() { result.onComplete(); }
        });
        // Read after the login completes; the 401 test expects null here when the login was
        // refused.
        return new PreferencesDataStore(app).getLoggedUser();
    }

    @Test
    public void wrongPasswordReachesTheCallerAsHttp401() {
        TestObserver<User> result = TestObserver.create();
        // The cast also checks the error type: any error other than Retrofit's HttpException fails
        // the test with a ClassCastException.
        assertEquals(null, signIn("agro", "wrong", result));
        assertEquals(401, ((HttpException) result.errors().get(0)).code());
    }

    @Test
    public void lastLoginKeepsItsInstantOnADeviceWestOfGmt() {
        // The device zone is kept and restored in finally so the shifted default cannot leak into
        // later tests in the same JVM.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:00"));
        try {
            TestObserver<User> result = TestObserver.create();
            // The check below allows 600000 ms, ten minutes, far less than the 10800000 ms a
            // three-hour zone shift would add if the time were read in the wrong zone.
            signIn("farmer", "farmer1234", result);
            // The stand-in server sets last_login to the time of this login.
            assertTrue(Math.abs(result.values().get(0).getLastLogin().getTime() - System.currentTimeMillis()) < 600000);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void logInStoresTheUserAndTheFieldListIsMapped() {
        // A throwaway observer is enough because this test checks the stored user, not the emitted
        // events.
        User stored = signIn("agro", "agro1234", TestObserver.create());
        assertEquals("agro", stored.getUsername());
        assertTrue(stored.getRoles().contains("ROLE_AGRO"));
        // The API key must be present because the deliverable types request below is made with it.
        assertFalse(stored.getApiKey().isEmpty());

        // The field list can be mapped once the deliverable types from the layers host are kept, as MapFragment does first.
        new DeliverablesTypesLocal().saveDeliverablesTypes(
                DeliverablesTypesAPIRest.Companion.create().getDeliverablesTypes(stored.getApiKey()).blockingFirst(), app);
        // blockingFirst waits for the repository's first emitted list and rethrows any error, so a
        // failed request fails the test here.
        List<Field> fields = this.<Repository>provided("provideRepositoryProvider").getUserFields(false).blockingFirst();

        // Only the first field is inspected in depth: its coordinates, its first snapshot's
        // deliverables, and that the first deliverable's geoserver URL survived the mapping.
        assertTrue(fields.size() >= 3);
        Field field = fields.get(0);
        assertFalse(field.getCoordinates().isEmpty());
        Snapshot snapshot = field.getSnapshots().get(0);
        assertFalse(snapshot.getDeliverables().isEmpty());
        assertTrue(snapshot.getDeliverables().get(0).getGeoserverUrl().startsWith("http://geo.example:8080/"));
    }
}
