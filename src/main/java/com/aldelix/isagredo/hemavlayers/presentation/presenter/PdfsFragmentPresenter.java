/*
 * Presenter for a fragment that lists deliverables and opens a chosen one as a PDF. Once the
 * activity is created it subscribes to two view streams. Deliverable updates are filtered and
 * pushed back into the view's list, and download clicks go to the navigator with the deliverable's
 * raw URL. Both subscriptions are held in the base class's mDisposables.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import android.content.Context;
import android.os.Bundle;

import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.FragmentPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.PerActivity;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.PdfsFragmentView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

@PerActivity
public class PdfsFragmentPresenter extends FragmentPresenter<PdfsFragmentView> {
    private Context context;
    private Navigator mNavigator;

    @Inject
    public PdfsFragmentPresenter(Navigator navigator, PdfsFragmentView view) {
        super(view);
        this.mNavigator = navigator;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        mDisposables.add(onDeliverableUpdate());
        mDisposables.add(onDownloadClicked());
    }

    private Disposable onDeliverableUpdate(){
        return mView.getDeliverablesObservable().subscribe(deliverables -> {
            // The list is cleared before the filtered result arrives, so each update replaces the
            // shown list instead of appending to it.
            mView.clearListDeliverables();
            // The type check must come before the format check, because the second filter
            // dereferences getType(). toList emits one list even when nothing passes, so the view
            // then receives an empty list.
            Observable.fromIterable(deliverables)
                    .filter(deliverable -> deliverable.getType()!=null)
                    .filter(deliverable -> deliverable.getType().getFormat()!=null)
                    .toList()
                    .subscribe(mView::setListDeliverables);
        });
    }

    private Disposable onDownloadClicked(){
        return mView.getDownloadObservable().subscribe(deliverable -> {
            // The navigator receives only the raw URL, not the deliverable itself.
            mNavigator.navigateToPdf(deliverable.getRawUrl());
        });
    }

    @Override
    public void onFragmentInteraction(String action, Object bundle, Context context) {
    }
}
