/*
 * Screen contract for fragments: the user message calls plus access to the support Fragment
 * itself.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.contract;

import android.support.v4.app.Fragment;

import com.aldelix.isagredo.hemavlayers.presentation.base.util.UserMessages;

public interface BaseFragmentContract extends UserMessages {
    Fragment getFragment();
}
