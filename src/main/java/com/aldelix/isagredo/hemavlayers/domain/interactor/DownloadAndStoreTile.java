/*
 * Downloads and stores the map tiles that cover a deliverable's bounding box at zoom levels 1
 * through 19. buildObservable walks each zoom level, converts the box corners to tile numbers, and
 * emits one TileDownloadInfo per tile with its projected extent. It then flatMaps each tile into
 * the repository's download call on a per-subscription thread pool and emits the Booleans those
 * calls produce.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor;

import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.domain.entity.DeliverableBoundingBox;
import com.aldelix.isagredo.hemavlayers.domain.entity.TileDownloadInfo;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Named;

public class DownloadAndStoreTile extends UseCase<Repository, Boolean, DownloadAndStoreTile.Params> {

    /**
     * ORIG_X and ORIG_Y are the top-left corner of the tiled extent, and MAP_SIZE equals 2 ×
     * ORIG_Y, its full width and height.
     */
    private final double       ORIG_X            = -20037508.34789244;
    private final double       ORIG_Y            = 20037508.34789244;
    private final double       MAP_SIZE          = 40075016.69578488;

    @Inject
    public DownloadAndStoreTile( Repository repository
                               , @Named("main_thread") Scheduler uiThread
                               , @Named("io_thread") Scheduler ioThread ) {
        super(repository, uiThread, ioThread);
    }

    @Override
    public Observable<Boolean> buildObservable(final Params params) {

        // A new fixed pool sized to the CPU count is made on every build, so each subscription
        // gets its own worker threads for the downloads; it is shut down when the stream ends.
        final ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        final Scheduler customThread = Schedulers.from(executor);
        // The flatMap subscribes to and disposes each tile's download on the pool scheduler, so
        // several downloads run at once; doFinally also shuts the pool down on error or dispose.
        return Observable.create((ObservableOnSubscribe<TileDownloadInfo>) emitter -> {
                            // Zoom idx runs from 1 to 19 inclusive, so zoom 0 is never emitted.
                            for(int idx = 1; idx < 20; idx++) {

                                int minX = longitudeToX(params.boundingBox.getMinX(), idx);
                                int minY = latitudeToY(params.boundingBox.getMinY(), idx);

                                int maxX = longitudeToX(params.boundingBox.getMaxX(), idx);
                                int maxY = latitudeToY(params.boundingBox.getMaxY(), idx);

                                for (int x = minX; x <= maxX; x++) {
                                    // Tile y grows southward, so the box's max latitude gives the
                                    // smaller y; the loop therefore starts at maxY and ends at
                                    // minY.
                                    for (int y = maxY; y <= minY; y++) {
                                        double[] boundingBox = getBoundingBox(x, y, idx);
                                        TileDownloadInfo tileDownloadInfo = new TileDownloadInfo();
                                        tileDownloadInfo.setBoundingBox(boundingBox)
                                                        .setX(x)
                                                        .setY(y)
                                                        .setZoom(idx)
                                                        .setDeliverableId(params.deliverable.getId())
                                                        .setLayerName(params.deliverable.getLayerName());
                                        emitter.onNext(tileDownloadInfo);
                                    }
                                }
                            }
                            emitter.onComplete();
                        }).flatMap(tileDownloadInfo -> mRepository.downloadAndStoreTile(params.deliverable.getGeoserverUrl(), tileDownloadInfo ).subscribeOn(customThread).unsubscribeOn(customThread))
                        .doFinally(executor::shutdown);

    }






    /**
     * Inputs for one run, built only through params(); buildObservable dereferences both fields
     * directly, so neither may be null.
     */
    public static final class Params {
        private final Deliverable           deliverable;
        private final DeliverableBoundingBox boundingBox;

        private Params(final DeliverableBoundingBox boundingBox, final Deliverable deliverable) {
            this.boundingBox = boundingBox;
            this.deliverable = deliverable;
        }

        public static Params params(final DeliverableBoundingBox boundingBox, final Deliverable deliverable ) {
            return new Params(boundingBox, deliverable);
        }
    }




    private double degreesToRadians(double degrees) {
        return degrees * Math.PI / 180d;
    }

    // returns the tile y for the specified latitude and zoom
    private int latitudeToY(double latitude, int zoom) {
        double latitudeRad = degreesToRadians(latitude);
        // Standard tile-row formula; e.g. latitude 0 at zoom 1: tan 0 + 1/cos 0 = 1, log 1 = 0, so
        // (1 − 0)/2 × 2 = 1.
        return (int) Math.floor((1.0d - Math.log(Math.tan(latitudeRad) + (1.0d / Math.cos(latitudeRad))) / Math.PI) / 2.0d * Math.pow(2.0d, zoom));
    }

    // returns the tile x for the specified longitude and zoom
    private int longitudeToX(double longitude, int zoom) {
        // e.g. longitude 0 at zoom 1: (0 + 180)/360 × 2 = 1; longitude −180 gives column 0.
        return (int) Math.floor((longitude + 180d) / 360d * (1 << zoom));
    }


    /**
     * Returns {minx, miny, maxx, maxy}; e.g. tile (0, 0) at zoom 1: size = MAP_SIZE/2 =
     * 20037508.34789244, so minx = ORIG_X, miny = 0, maxx = 0, maxy = ORIG_Y.
     */
    private double[] getBoundingBox(int x, int y, int zoom){
        double tileSize = MAP_SIZE / (Math.pow(2,zoom));
        double minx = ORIG_X + (x*tileSize);
        double maxx = ORIG_X + ((x+1)*tileSize);
        double miny = ORIG_Y - ((y+1)*tileSize);
        double maxy = ORIG_Y - (y*tileSize);
        return new double[]{minx, miny, maxx, maxy};
    }



}
