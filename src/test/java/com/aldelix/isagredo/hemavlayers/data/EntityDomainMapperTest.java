/*
 * Tests the mapping from parsed GeoJSON field collections to domain fields, using the app's Gson
 * adapter factory on lenient JSON. Before mapping, the first test stores the deliverable types in
 * Paper; the third stores none. It then expects the malformed feature to be dropped, two of the
 * three snapshots to be kept with id 55 first, and the layer name to come from the LAYERS
 * parameter in lower case. The second test parses a types object directly, and the third expects
 * an empty result rather than a hang when no types are stored.
 */
package com.aldelix.isagredo.hemavlayers.data;

import static org.junit.Assert.assertEquals;

import com.aldelix.isagredo.hemavlayers.data.entity.DataDeliverablesTypes;
import com.aldelix.isagredo.hemavlayers.data.entity.DataWfs;
import com.aldelix.isagredo.hemavlayers.data.entity.mapper.EntityDomainMapper;
import com.aldelix.isagredo.hemavlayers.data.ext.AldelixAdapterFactory;
import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import io.paperdb.Paper;

import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntityDomainMapperTest {

    @Test
    public void fieldCollectionBecomesFieldsSkippingMalformedFeature() {
        Paper.init(RuntimeEnvironment.getApplication());
        // Deliverable 101 refers to type id 5 only, so its type name can come only from this
        // stored list.
        Paper.book("deliverablesTypesinJSON").write("deliverablesTypes",
                JsonParser.parseString("[{id:5,name:'NDVI',format:{id:1,name:'WMS'}}]").getAsJsonArray());
        String json = "{type:'FeatureCollection',features:["
                + "{id:12,geometry:{type:'MultiPolygon',coordinates:[[[[-3.7,40.41],[-3.69,40.41],[-3.69,40.42]]]]},"
                + "properties:{name:'P1',surface:'12.5',type:{id:2,name:'Olivar'},snapshots:["
                + "{id:56,flight:{date:'2019-04-01'},deliverables:[{id:102,type:{id:5}}]},"
                + "{id:55,type:{name:'DRONE_TYPE'},flight:{date:'2019-03-05'},"
                + "deliverables:[{id:101,geoserver_url:'http://geo/wms?SERVICE=WMS&LAYERS=ws:NDVI',type:{id:5}}]},"
                + "{id:57,flight:{},deliverables:[]}]}},"
                + "{id:13,properties:{name:'bad',surface:'abc'}}]}";
        DataWfs wfs = new GsonBuilder().registerTypeAdapterFactory(AldelixAdapterFactory.create()).create()
                .fromJson(json, DataWfs.class);

        List<Field> fields = EntityDomainMapper.wfsToFeatureList(wfs);

        // Feature 13 has a non-numeric surface and no geometry, so only feature 12 is expected.
        assertEquals(1, fields.size());
        Field field = fields.get(0);
        assertEquals(12, field.getId());
        assertEquals(12.5, field.getSurface(), 1e-6);
        assertEquals("Olivar", field.getFieldType().getName());
        // Third point of the first ring of the first parcel: coordinates keep the [lon, lat]
        // order, so index 0 is the longitude.
        assertEquals(-3.69, field.getCoordinates().get(0).get(0).get(2)[0], 1e-9);
        assertEquals(2, field.getSnapshots().size());
        assertEquals(55, field.getSnapshots().get(0).getId());
        Deliverable deliverable = field.getSnapshots().get(0).getDeliverables().get(0);
        assertEquals("NDVI", deliverable.getType().getName());
        // Expected from the LAYERS parameter of geoserver_url, ws:NDVI, in lower case.
        assertEquals("ws:ndvi", deliverable.getLayerName());
    }

    @Test
    public void deliverablesTypesObjectIsParsed() {
        DataDeliverablesTypes types = new GsonBuilder().registerTypeAdapterFactory(AldelixAdapterFactory.create())
                .create().fromJson("{id:5,name:'NDVI',format:{id:1,name:'WMS',icon:'i',background_color:'#fff'},"
                        + "legend_colors:[],extension:'tif',base_file_name:'ndvi',front_end_visibility:true,"
                        + "is_temporal:false}", DataDeliverablesTypes.class);

        assertEquals("NDVI", types.name());
        assertEquals("WMS", types.format().name());
        // The boolean in the JSON is expected back as the string "true".
        assertEquals("true", types.front_end_visibility());
    }

    @Test
    public void fieldCollectionIsGivenUpWhenDeliverableTypesNeverArrive() throws Exception {
        Paper.init(RuntimeEnvironment.getApplication());
        DataWfs wfs = new GsonBuilder().registerTypeAdapterFactory(AldelixAdapterFactory.create()).create()
                .fromJson("{type:'FeatureCollection',features:[{id:12,properties:{name:'P1'}}]}", DataWfs.class);
        // The mapping runs on a daemon thread so that, if it blocks, it cannot keep the test JVM
        // alive; get fails after 90 seconds instead of waiting forever.
        FutureTask<List<Field>> mapping = new FutureTask<>(() -> EntityDomainMapper.wfsToFeatureList(wfs));
        Thread thread = new Thread(mapping);
        thread.setDaemon(true);
        thread.start();

        assertEquals(0, mapping.get(90, TimeUnit.SECONDS).size());
    }
}
