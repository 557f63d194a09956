/*
 * Fills the four injected fields of the messaging service, the pending-image uploader, the field
 * lookup, NetworkManager and the image lookup, from their providers. injectMembers sets all four
 * at once after rejecting a null service. Each static inject method sets exactly one field. Every
 * call asks its provider for a value again, so whether the service shares these instances with
 * other classes depends on how the providers are scoped.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.service;

import com.aldelix.isagredo.hemavlayers.data.manager.NetworkManager;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.GetFieldById;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage.GetImage;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage.PutPendingFieldImages;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BsFirebaseMessagingService_MembersInjector
        implements MembersInjector<BsFirebaseMessagingService> {
    /**
     * The fields hold providers, not values, so nothing is resolved until injectMembers or a
     * static inject method runs.
     */
    private final Provider<PutPendingFieldImages> mPutPendingFieldImagesProvider;
    private final Provider<GetFieldById> mGetFieldByIdProvider;
    private final Provider<NetworkManager> mNetworkManagerProvider;
    private final Provider<GetImage> mGetFieldImageProvider;

    public BsFirebaseMessagingService_MembersInjector(
            Provider<PutPendingFieldImages> mPutPendingFieldImagesProvider,
            Provider<GetFieldById> mGetFieldByIdProvider,
            Provider<NetworkManager> mNetworkManagerProvider,
            Provider<GetImage> mGetFieldImageProvider) {
        this.mPutPendingFieldImagesProvider = mPutPendingFieldImagesProvider;
        this.mGetFieldByIdProvider = mGetFieldByIdProvider;
        this.mNetworkManagerProvider = mNetworkManagerProvider;
        this.mGetFieldImageProvider = mGetFieldImageProvider;
    }

    /**
     * Takes the same parameter order as the constructor. Each provider has a different type
     * argument, so swapping two of them does not compile.
     */
    public static MembersInjector<BsFirebaseMessagingService> create(
            Provider<PutPendingFieldImages> mPutPendingFieldImagesProvider,
            Provider<GetFieldById> mGetFieldByIdProvider,
            Provider<NetworkManager> mNetworkManagerProvider,
            Provider<GetImage> mGetFieldImageProvider) {
        return new BsFirebaseMessagingService_MembersInjector(
                mPutPendingFieldImagesProvider,
                mGetFieldByIdProvider,
                mNetworkManagerProvider,
                mGetFieldImageProvider);
    }

    @Override
    public void injectMembers(BsFirebaseMessagingService instance) {
        // The null check comes before all provider calls, so no provider is touched for a null
        // target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set one after another, so a provider that throws leaves the later fields
        // unset.
        instance.mPutPendingFieldImages = mPutPendingFieldImagesProvider.get();
        instance.mGetFieldById = mGetFieldByIdProvider.get();
        instance.mNetworkManager = mNetworkManagerProvider.get();
        instance.mGetFieldImage = mGetFieldImageProvider.get();
    }

    /**
     * Asks the provider once and overwrites only this field; the other three are left unchanged.
     */
    public static void injectMPutPendingFieldImages(
            BsFirebaseMessagingService instance,
            Provider<PutPendingFieldImages> mPutPendingFieldImagesProvider) {
        instance.mPutPendingFieldImages = mPutPendingFieldImagesProvider.get();
    }

    public static void injectMGetFieldById(
            BsFirebaseMessagingService instance, Provider<GetFieldById> mGetFieldByIdProvider) {
        instance.mGetFieldById = mGetFieldByIdProvider.get();
    }

    public static void injectMNetworkManager(
            BsFirebaseMessagingService instance, Provider<NetworkManager> mNetworkManagerProvider) {
        instance.mNetworkManager = mNetworkManagerProvider.get();
    }

    public static void injectMGetFieldImage(
            BsFirebaseMessagingService instance, Provider<GetImage> mGetFieldImageProvider) {
        instance.mGetFieldImage = mGetFieldImageProvider.get();
    }
}
