/*
 * Shows one field image in the view, either restored from saved state or loaded from cache by the
 * id the view supplies. On recreation, onCreate reads the entity from the bundle under
 * "fieldImage" and sets its URL at once. On a fresh start it runs GetImage against the cache and
 * sets the URL when the stream completes. onSaveInstanceState writes mFieldImage back under the
 * same key, so both paths share that field.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import android.os.Bundle;

import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.domain.entity.FieldImage;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage.GetImage;
import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.ActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.ImageActivityView;

import javax.inject.Inject;

public class ImageActivityPresenter extends ActivityPresenter<ImageActivityView> {

    private GetImage mGetImage;

    /**
     * Last loaded entity; stays null until the cache emits or the bundle restores it, and is saved
     * as it stands, null included.
     */
    private FieldImage mFieldImage;

    @Inject
    public ImageActivityPresenter(ImageActivityView view, AuthManager manager, GetImage getImage) {
        super(view, manager);
        mGetImage = getImage;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // A non-null bundle means the activity is being recreated, so the entity comes from saved
        // state rather than a new lookup.
        if (bundle != null) {

            mFieldImage = (FieldImage) bundle.getSerializable("fieldImage");
            if (mFieldImage != null) mView.setImage(mFieldImage.getUrl());

        } else {

            int fieldImageId = mView.getFieldImageId();

            // Ids of zero or below skip the lookup entirely, leaving the image unset.
            if (fieldImageId > 0) {
                // The image is set only on completion, after onNext has stored the entity; if the
                // cache completes without emitting, mFieldImage is still null and no image is set.
                mDisposables.add(mGetImage
                        .fromCache()
                        .execute(GetImage.Params.params(fieldImageId))
                        .subscribe(
                                fieldImage -> this.mFieldImage = fieldImage,
                                e -> {
                                    // On a cache error mFieldImage keeps its previous value and
                                    // only the generic error message is shown.
                                    mView.showMessageUnexpectedError();
                                },
                                () -> {
                                    if (mFieldImage != null) mView.setImage(mFieldImage.getUrl());
                                }
                        ));
            }

        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The key must match the one read in onCreate; if no image was loaded, null is stored and
        // a later restore sets no image.
        bundle.putSerializable("fieldImage", mFieldImage);
    }
}
