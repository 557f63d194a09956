/*
 * Fills the service's two injected fields, the token-upload interactor and NetworkManager, from
 * their providers. injectMembers sets both fields in one call. The static inject methods each set
 * a single field for callers that inject field by field. Every call asks the provider again, so
 * the providers' scoping decides whether the service shares these instances with other classes.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.service;

import com.aldelix.isagredo.hemavlayers.data.manager.NetworkManager;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Firebase.PutFirebaseToken;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BsFirebaseIDService_MembersInjector implements MembersInjector<BsFirebaseIDService> {
    private final Provider<PutFirebaseToken> mPutFirebaseTokenProvider;
    private final Provider<NetworkManager> mNetworkManagerProvider;

    public BsFirebaseIDService_MembersInjector(
            Provider<PutFirebaseToken> mPutFirebaseTokenProvider,
            Provider<NetworkManager> mNetworkManagerProvider) {
        this.mPutFirebaseTokenProvider = mPutFirebaseTokenProvider;
        this.mNetworkManagerProvider = mNetworkManagerProvider;
    }

    public static MembersInjector<BsFirebaseIDService> create(
            Provider<PutFirebaseToken> mPutFirebaseTokenProvider,
            Provider<NetworkManager> mNetworkManagerProvider) {
        return new BsFirebaseIDService_MembersInjector(mPutFirebaseTokenProvider, mNetworkManagerProvider);
    }

    @Override
    public void injectMembers(BsFirebaseIDService instance) {
        // A null service is rejected before either provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // If the first provider throws, mNetworkManager stays unset.
        instance.mPutFirebaseToken = mPutFirebaseTokenProvider.get();
        instance.mNetworkManager = mNetworkManagerProvider.get();
    }

    /**
     * Sets only the token-upload field and leaves mNetworkManager as it was.
     */
    public static void injectMPutFirebaseToken(
            BsFirebaseIDService instance, Provider<PutFirebaseToken> mPutFirebaseTokenProvider) {
        instance.mPutFirebaseToken = mPutFirebaseTokenProvider.get();
    }

    public static void injectMNetworkManager(
            BsFirebaseIDService instance, Provider<NetworkManager> mNetworkManagerProvider) {
        instance.mNetworkManager = mNetworkManagerProvider.get();
    }
}
