/*
 * Checks that EntityDomainMapper marks a deliverable offline only when a tile was saved for its
 * field id and its flight date. The test initialises Paper and writes one deliverable type, id 4
 * named SATELLITE_TYPE, into the book the mapper reads. It saves a 1x1 bitmap through TilesLocal
 * for style ndvi, one date and field 12. It then parses two fields, 12 and 13, each holding the
 * same two snapshots on consecutive dates. Out of the four deliverables, only field 12's on the
 * saved date may come out offline.
 */
package com.aldelix.isagredo.hemavlayers.data;

import android.graphics.Bitmap;

import com.aldelix.isagredo.hemavlayers.data.entity.DataWfs;
import com.aldelix.isagredo.hemavlayers.data.entity.mapper.EntityDomainMapper;
import com.aldelix.isagredo.hemavlayers.data.ext.AldelixAdapterFactory;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.presentation.Rest.Local.TilesLocal;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import io.paperdb.Paper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SatelliteOfflineMapperTest {

    /** A satellite tile TilesLocal saved shows its deliverable as offline for that field and date only. */
    @Test
    public void savedSatelliteTileMarksItsDeliverableOffline() {
        // Paper needs a context before any book can be read or written.
        Paper.init(RuntimeEnvironment.getApplication());
        // Id 4 is the type id each deliverable below refers to through type:{id:4}.
        Paper.book("deliverablesTypesinJSON").write("deliverablesTypes",
                JsonParser.parseString("[{id:4,name:'SATELLITE_TYPE',format:{id:3,name:'DYNAMIC_URL'}}]").getAsJsonArray());
        // The saved tile is keyed by style, date and field id 12; nothing is saved for the next
        // date or for field 13.
        new TilesLocal().saveTileSingle(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
                RuntimeEnvironment.getApplication(), "ndvi", "2019-04-10", 12);
        String snapshots = "snapshots:["
                + "{id:1,flight:{date:'2019-04-10'},deliverables:[{id:1,geoserver_url:'https://sh/wms?LAYERS=NDVI',type:{id:4}}]},"
                + "{id:2,flight:{date:'2019-04-11'},deliverables:[{id:2,geoserver_url:'https://sh/wms?LAYERS=NDVI',type:{id:4}}]}]";
        // Both features reuse the same snapshots string, so the fields differ only in id and name.
        String json = "{type:'FeatureCollection',features:[{id:12,properties:{name:'a'," + snapshots + "}},"
                + "{id:13,properties:{name:'b'," + snapshots + "}}]}";
        // Gson's fromJson parses leniently, which lets the unquoted keys and single-quoted strings
        // through; the app's adapter factory is registered for the DataWfs types.
        List<Field> fields = EntityDomainMapper.wfsToFeatureList(new GsonBuilder()
                .registerTypeAdapterFactory(AldelixAdapterFactory.create()).create().fromJson(json, DataWfs.class));

        // Expected: same field and same date is offline; a different date in the same field (next
        // line) and the same date in another field (last line) are not.
        assertEquals(true, fields.get(0).getSnapshots().get(0).getDeliverables().get(0).hasOffline());
        assertEquals(false, fields.get(0).getSnapshots().get(1).getDeliverables().get(0).hasOffline());
        assertEquals(false, fields.get(1).getSnapshots().get(0).getDeliverables().get(0).hasOffline());
    }
}
