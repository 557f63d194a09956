package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import android.content.Context;
import android.os.Bundle;

import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.domain.entity.DeliverableBoundingBox;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Deliverable.GetDeliverableBoundingBox;
import com.aldelix.isagredo.hemavlayers.domain.interactor.DownloadAndStoreTile;
import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.FragmentPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.PerActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.LayersFragmentView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;

import javax.inject.Inject;

@PerActivity
public class LayersFragmentPresenter extends FragmentPresenter<LayersFragmentView>{

    private boolean mRestore;

    private DownloadAndStoreTile mDownloadTile;

    private GetDeliverableBoundingBox mGetDeliverableBoundingBox;

    @Inject
    public LayersFragmentPresenter(LayersFragmentView view, DownloadAndStoreTile downloadTileInteractor,
                                   GetDeliverableBoundingBox getDeliverableBoundingBoxInteractor) {
        super(view);
        mDownloadTile = downloadTileInteractor;
        mGetDeliverableBoundingBox = getDeliverableBoundingBoxInteractor;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Records whether the fragment is being recreated so the first deliverables update after a
        // restore keeps the previous status.
        mRestore = bundle != null;
    }

    @Override
    public void onStart() {
        // Every return to the screen starts again; the previous start's subscriptions go first.
        mDisposables.clear();
        mDisposables.add(onDeliverableUpdate());
        mDisposables.add(observeOnDeliverableSelected());
        mDisposables.add(observeDownloadDeliverableClicked());
    }

    /**
     * Completion of the tile download marks the deliverable as available offline and pushes the
     * updated copy to the view.
     */
    private void downloadTiles(Deliverable mDeliverable, DeliverableBoundingBox box){
        mDownloadTile.execute(DownloadAndStoreTile.Params.params(box, mDeliverable))
                .subscribe((b) ->{},
                        e -> mView.showMessageUnexpectedError(),
                        () -> {
                            mView.showDeliverableDownloadedMessage();
                            mDeliverable.setHasOffline(true);
                            mView.setNewDeliverable(mDeliverable);
                        });
    }

    private Disposable onDeliverableUpdate(){
        return mView.getDeliverablesObservable()
                .subscribe(deliverables ->{

                    // Only the first emission after a restore skips clearing the previous status;
                    // later emissions always clear it.
                    if(mRestore){
                        mRestore = false;
                    }
                    else{
                        mView.clearDeliverablesPreviousStatus();
                    }
                    mView.clearListDeliverables();

                    // Deliverables with no type, or a type with no format, are dropped before
                    // display; an empty input gives an empty list to the view.
                    Observable.fromIterable(deliverables)
                            .filter(deliverable ->{
                                return deliverable.getType() != null;
                            })
                            .filter(deliverable ->{
                                // Runs after the previous filter, so getType() is non-null here.
                                return deliverable.getType().getFormat() != null;
                            })
                            .toList()
                            .subscribe(mView::setListDeliverables);


                });

    }

    private Disposable observeOnDeliverableSelected(){
        return mView.getDeliverableClickPubSub()
                .subscribe((view) ->{
                    mView.toggleDeliverable(view);
                });
    }

    private Disposable observeDownloadDeliverableClicked(){
        return mView.getDownloadDeliverableClicked()
                .subscribe((mDeliverable) ->{
                    // DYNAMIC_URL deliverables need no tile download, so they are marked offline
                    // at once.
                    if(mDeliverable.getType().getFormat().equals("DYNAMIC_URL")){
                        mView.showDeliverableDownloadedMessage();
                        mDeliverable.setHasOffline(true);
                        mView.setNewDeliverable(mDeliverable);
                    }
                    else {
                        // The downloading message is shown before the bounding box request starts,
                        // so it also appears when that request fails.
                        mView.showDownloadingMessage(5000);
                        mGetDeliverableBoundingBox
                                .execute(GetDeliverableBoundingBox.Params
                                        .params(mDeliverable.getLayerName()))
                                .subscribe(box -> {
                                    // Got box, download tiles; the deliverable is marked offline
                                    // when that download completes.
                                    downloadTiles(mDeliverable, box);
                                }, e ->{
                                    // Only an exact ConnectException counts as no network;
                                    // subclasses fall through to the unexpected error message.
                                    if(e.getClass().equals(ConnectException.class)){
                                        mView.showMessageNoNetwork();
                                    }
                                    else {
                                        mView.showMessageUnexpectedError();
                                    }
                                });
                    }

                });
    }

    @Override
    public void onFragmentInteraction(String order, Object data, Context context) {

    }
}
