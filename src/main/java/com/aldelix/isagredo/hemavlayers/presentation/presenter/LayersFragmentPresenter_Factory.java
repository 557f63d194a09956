/*
 * Builds LayersFragmentPresenter instances. get() takes one value each from the view,
 * tile-download and bounding-box providers, passes them to the @Inject constructor, and then runs
 * the members injector on the new presenter. create is a static shortcut for the constructor. Any
 * one-per-activity reuse implied by the presenter's @PerActivity scope is applied outside this
 * class, since get() itself always builds a new object.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import com.aldelix.isagredo.hemavlayers.domain.interactor.Deliverable.GetDeliverableBoundingBox;
import com.aldelix.isagredo.hemavlayers.domain.interactor.DownloadAndStoreTile;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.LayersFragmentView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LayersFragmentPresenter_Factory implements Factory<LayersFragmentPresenter> {
  /**
   * Applied to each new presenter after its constructor returns.
   */
  private final MembersInjector<LayersFragmentPresenter>
      layersFragmentPresenterMembersInjector;
  private final Provider<LayersFragmentView> layersFragmentViewProvider;
  /**
   * Supplies the DownloadAndStoreTile interactor the presenter uses for tile downloads.
   */
  private final Provider<DownloadAndStoreTile> downloadTileProvider;
  /**
   * Supplies the interactor that fetches a layer's bounding box before tiles are downloaded.
   */
  private final Provider<GetDeliverableBoundingBox> getDeliverableBoundingBoxProvider;

  public LayersFragmentPresenter_Factory(
      MembersInjector<LayersFragmentPresenter> layersFragmentPresenterMembersInjector,
      Provider<LayersFragmentView> layersFragmentViewProvider,
      Provider<DownloadAndStoreTile> downloadTileProvider,
      Provider<GetDeliverableBoundingBox> getDeliverableBoundingBoxProvider) {
    this.layersFragmentPresenterMembersInjector = layersFragmentPresenterMembersInjector;
    this.layersFragmentViewProvider = layersFragmentViewProvider;
    this.downloadTileProvider = downloadTileProvider;
    this.getDeliverableBoundingBoxProvider = getDeliverableBoundingBoxProvider;
  }

  @Override
  public LayersFragmentPresenter get() {
    // The arguments follow the constructor's order: view, tile interactor, then bounding-box
    // interactor.
    return MembersInjectors.injectMembers(
        layersFragmentPresenterMembersInjector,
        new LayersFragmentPresenter(
            layersFragmentViewProvider.get(),
            downloadTileProvider.get(),
            getDeliverableBoundingBoxProvider.get()));
  }

  public static Factory<LayersFragmentPresenter> create(
      MembersInjector<LayersFragmentPresenter> layersFragmentPresenterMembersInjector,
      Provider<LayersFragmentView> layersFragmentViewProvider,
      Provider<DownloadAndStoreTile> downloadTileProvider,
      Provider<GetDeliverableBoundingBox> getDeliverableBoundingBoxProvider) {
    // Stores the providers without calling them.
    return new LayersFragmentPresenter_Factory(
        layersFragmentPresenterMembersInjector,
        layersFragmentViewProvider,
        downloadTileProvider,
        getDeliverableBoundingBoxProvider);
  }
}
