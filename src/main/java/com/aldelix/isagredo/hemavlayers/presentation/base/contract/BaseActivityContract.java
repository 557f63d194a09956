/*
 * Declares what a screen offers to the code that drives it. It has a subject of
 * ActivityResponseObject values, ways to finish with ok, cancel or a result carrying one extra, a
 * map of extras or a response code. It also covers toolbar and navigation setup, plus the user
 * message calls inherited from UserMessages.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.contract;

import com.aldelix.isagredo.hemavlayers.presentation.base.models.ActivityResponseObject;
import com.aldelix.isagredo.hemavlayers.presentation.base.util.UserMessages;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

public interface BaseActivityContract extends UserMessages {
    PublishSubject<ActivityResponseObject> getActivityResponseOkPubSub();

    void onBackPressed();

    void finishOk();

    void finishResult(String key, Object value);

    void finishResult(HashMap<String, Object> extras);

    void finishResultWithCode(int responseCode, String key, Object value);

    void finishCancel();

    void initializeToolbar();

    void initializeNavigation(Navigator navigator);

    boolean getShouldSkipLoginCheckTest();

}
