/*
 * Converts network-layer data objects into domain objects for fields, snapshots, deliverables,
 * customers, images and legend options. The main path starts at wfsToFeatureList. It waits for a
 * deliverable type catalogue stored as JSON in a Paper book, parses it with Gson and passes the
 * resulting array down through field, customer, snapshot and deliverable mapping, so each
 * deliverable can take its name and format from it. Deliverable mapping also checks for offline
 * data. Satellite deliverables look for a cached image in a per-field Paper book; the others look
 * for a directory on external storage named after the layer taken from the deliverable's
 * map-server URL. Paper needs the application context before books are read, which
 * wfsToFeatureList and dataDeliverableToDeliverable set up themselves.
 */
package com.aldelix.isagredo.hemavlayers.data.entity.mapper;

import android.content.Context;
import android.os.Environment;

import com.fernandocejas.arrow.checks.Preconditions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.aldelix.isagredo.hemavlayers.data.entity.DataCustomer;
import com.aldelix.isagredo.hemavlayers.data.entity.DataDeliverable;
import com.aldelix.isagredo.hemavlayers.data.entity.DataDeliverableCoverage;
import com.aldelix.isagredo.hemavlayers.data.entity.DataDeliveryOption;
import com.aldelix.isagredo.hemavlayers.data.entity.DataField;
import com.aldelix.isagredo.hemavlayers.data.entity.DataFieldType;
import com.aldelix.isagredo.hemavlayers.data.entity.DataImageDetails;
import com.aldelix.isagredo.hemavlayers.data.entity.DataImageUploadUrl;
import com.aldelix.isagredo.hemavlayers.data.entity.DataLayerSat;
import com.aldelix.isagredo.hemavlayers.data.entity.DataLogin;
import com.aldelix.isagredo.hemavlayers.data.entity.DataSnapshot;
import com.aldelix.isagredo.hemavlayers.data.entity.DataSnapshotType;
import com.aldelix.isagredo.hemavlayers.data.entity.DataWfs;
import com.aldelix.isagredo.hemavlayers.data.entity.DataWfsFeature;
import com.aldelix.isagredo.hemavlayers.data.entity.DataWfsProperties;
import com.aldelix.isagredo.hemavlayers.data.entity.DeliverablesTypesModel;
import com.aldelix.isagredo.hemavlayers.data.ext.Constant;
import com.aldelix.isagredo.hemavlayers.domain.entity.ContentLayerSat;
import com.aldelix.isagredo.hemavlayers.domain.entity.Customer;
import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.domain.entity.DeliverableBoundingBox;
import com.aldelix.isagredo.hemavlayers.domain.entity.DeliverableType;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.FieldImage;
import com.aldelix.isagredo.hemavlayers.domain.entity.FieldType;
import com.aldelix.isagredo.hemavlayers.domain.entity.LayerSat;
import com.aldelix.isagredo.hemavlayers.domain.entity.LegendColorsType;
import com.aldelix.isagredo.hemavlayers.domain.entity.LegendOption;
import com.aldelix.isagredo.hemavlayers.domain.entity.LegendOptionRange;
import com.aldelix.isagredo.hemavlayers.domain.entity.Snapshot;
import com.aldelix.isagredo.hemavlayers.domain.entity.TypeSnapshot;
import com.aldelix.isagredo.hemavlayers.domain.entity.User;

import io.paperdb.Paper;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.vrallev.android.context.AppContext;

/**
 * <p><b>Description:</b> Class to transform collection of entities</p>
 */
public class EntityDomainMapper {

    /**
     * Transforms a {@link DataLogin} into an {@link User}
     * @param dataLogin object ot transform.
     * @return {@link User}
     */
    public static User loginToUser(DataLogin dataLogin) {
        // Only the API key is copied, so the returned user has no other values set. A null input
        // fails the precondition check instead of reaching the mapping.
        Preconditions.checkNotNull(dataLogin);
        User user = new User();
        user.setApiKey(dataLogin.apiKey());
        return user;
    }

    /**
     * Returns null for a null input, so lists built from this method can contain null entries;
     * otherwise only the id and name are copied.
     */
    public static FieldType dataFieldTypeToFieldType(DataFieldType fieldType) {
        FieldType newFieldType = null;
        if(fieldType!=null) {
           newFieldType = new FieldType(fieldType.id(), fieldType.name());
        }
        return newFieldType;
    }

    /**
     * Fills an existing field in place rather than creating one. The field's id must already be
     * set, because each snapshot is mapped with field.getId() and that id picks the book for
     * cached satellite images. Snapshot or image lists that are null or empty leave the field's
     * own lists untouched. A missing plantation year becomes an empty string and a missing surface
     * becomes 0.
     */
    public static void dataWfsPropertiesToField(DataWfsProperties wfsProperties, Field field, DeliverablesTypesModel[] deliverablesTypes) {
        field.setName(wfsProperties.name());
        if(wfsProperties.type() != null) {
            field.setFieldType(dataFieldTypeToFieldType(wfsProperties.type()));
        }
        field.setPlantationYear(wfsProperties.plantationYear() != null ? wfsProperties.plantationYear(): "");
        field.setSurface(wfsProperties.surface() != null ? Float.valueOf(wfsProperties.surface()) : 0);
        if( wfsProperties.customer() != null){
            field.setCustomer(dataCustomerToCustomer(wfsProperties.customer(), deliverablesTypes));
        }
        if(wfsProperties.snapshots() != null && !wfsProperties.snapshots().isEmpty()){
            List<Snapshot> snapshotList = new ArrayList<>();
            for(DataSnapshot dataSnapshot : wfsProperties.snapshots()){

                // A snapshot is kept only when it has a flight with a date and at least one
                // deliverable. This guarantees non-null dates for the sort below and for the date
                // formatting in satellite deliverable mapping. For example, a snapshot with a
                // flight date but an empty deliverable list is dropped.
                if((dataSnapshot.flight() != null) && (dataSnapshot.flight().date() != null) && (dataSnapshot.deliverables() != null) && (dataSnapshot.deliverables().size() > 0)) {

                    snapshotList.add(dataSnapshotToSnapshot(dataSnapshot, field.getId(), deliverablesTypes));
                }
            }
            // Sorting happens after filtering, so the field ends up with its snapshots oldest
            // first whatever order they arrived in.
            orderSnapshotsByDate(snapshotList);

            field.setSnapshots(snapshotList);
        }
        if(wfsProperties.images() != null && !wfsProperties.images().isEmpty()){
            field.setImages(dataFieldImages(wfsProperties.images()));
        }
    }

    /**
     * Sorts in place by ascending date. Collections.sort is stable, so snapshots with equal dates
     * keep their input order. Every date must be non-null or compareTo throws.
     */
    static void orderSnapshotsByDate(List<Snapshot> snapshotList) {
        Collections.sort(snapshotList, (Snapshot o1, Snapshot o2) -> o1.getDate().compareTo(o2.getDate()));
    }

    /**
     * The id is set before the properties are copied because dataWfsPropertiesToField reads it
     * when mapping snapshots. The properties must be non-null since their type is read directly.
     * Geometry is optional; without it the coordinates stay unset.
     */
    public static Field dataWfsFeatureToField(DataWfsFeature dataWfsFeature, DeliverablesTypesModel[] deliverablesTypes) {
        Field field = new Field();
        field.setId(dataWfsFeature.id());
        DataWfsProperties wfsProperties = dataWfsFeature.properties();
        if(wfsProperties.type() != null){
            field.setFieldType(dataFieldTypeToFieldType(wfsProperties.type()));
        }
        dataWfsPropertiesToField(dataWfsFeature.properties(),field, deliverablesTypes);
        if(dataWfsFeature.geometry() != null){
            field.setCoordinates(dataWfsFeature.geometry().coordinates());
        }
        return field;
    }

    /**
     * Transform a {@link DataWfs} to {@link List<Field>} internally checking input parameters.
     * @param dataWfs object to transform
     * @return {@link List<Field>}
     */
    public static List<Field> wfsToFeatureList(DataWfs dataWfs) {
        Preconditions.checkNotNull(dataWfs);
        List<Field> wfsFeatureList = new ArrayList<>();
        Context context = AppContext.get();
        // Paper needs the application context before any book is read; the read below expects a
        // Gson JsonArray under this book and key.
        Paper.init(context);
        Gson gson = new Gson();
        JsonArray deliverablesTypesInJSON = Paper.book("deliverablesTypesinJSON").read("deliverablesTypes");

        // Waits until the deliverables types have been stored, for at most the 60 seconds their
        // download may take (30 to connect, 30 to read), or until this thread is interrupted
        long waitEnd = System.currentTimeMillis() + 60000;
        while(deliverablesTypesInJSON == null && System.currentTimeMillis() < waitEnd) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, and the code below then sees the last value
                // read, which may still be null.
                break;
            }
            deliverablesTypesInJSON = Paper.book("deliverablesTypesinJSON").read("deliverablesTypes");
        }
        // If the catalogue is still missing, no feature is mapped and an empty list is returned.
        if(deliverablesTypesInJSON != null) {
            // The catalogue is parsed once and the same array is shared by every feature,
            // customer, snapshot and deliverable mapped below.
            DeliverablesTypesModel[] deliverablesTypes = gson.fromJson(deliverablesTypesInJSON, DeliverablesTypesModel[].class);
            for (int cont = 0; cont < dataWfs.features().size(); cont++) {
                // Each feature is mapped on its own. One that throws is printed and skipped, so
                // the result can be shorter than the feature list, with the remaining fields kept
                // in input order.
                try {
                    wfsFeatureList.add(dataWfsFeatureToField(dataWfs.features().get(cont), deliverablesTypes));
                } catch (Exception ex) {
                    System.out.println("Error " + ex.getMessage());
                }
            }
        }
        return wfsFeatureList;
    }

    /**
     * Transform a {@link DataSnapshot} to {@link Snapshot}.
     * @param dataSnapshot object to transform
     * @return {@link Snapshot}
     */

    public static Snapshot dataSnapshotToSnapshot(DataSnapshot dataSnapshot, int fieldId, DeliverablesTypesModel[] deliverablesTypes) {
        Snapshot snapshot = new Snapshot();
        // The date is null when there is no flight. This method does not filter, so callers that
        // may reach satellite deliverables must pass snapshots that have a flight date, as
        // dataWfsPropertiesToField does.
        snapshot.setId(dataSnapshot.id()).setDate(dataSnapshot.flight() != null? dataSnapshot.flight().date():null);
        List<Deliverable> deliverableList = new ArrayList<>();
        if(dataSnapshot.deliverables() != null && !dataSnapshot.deliverables().isEmpty()){
            for(DataDeliverable dataDeliverable : dataSnapshot.deliverables()){
                // Each deliverable gets the snapshot's date and the field id, which together
                // locate its cached image when it is a satellite deliverable.
                deliverableList.add(dataDeliverableToDeliverable(dataDeliverable, snapshot.getDate(), fieldId, deliverablesTypes));
            }
        }
        // The deliverable list is always set, empty when the input has none, while the snapshot
        // type stays unset when it is missing.
        snapshot.setDeliverables(deliverableList);
        if(dataSnapshot.typeSnapshot() != null){
            snapshot.setTypeSnapshot(dataSnapshotTypeToSnapshotType(dataSnapshot.typeSnapshot()));
        }

        return snapshot;
    }
    /**
     * Null in gives null out; otherwise only the name and icon are copied.
     */
    public static TypeSnapshot dataSnapshotTypeToSnapshotType(DataSnapshotType dataSnapshotType){
        TypeSnapshot typeSnapshot = null;
        if(dataSnapshotType != null){
            typeSnapshot = new TypeSnapshot(dataSnapshotType.name(), dataSnapshotType.icon());
        }
        return typeSnapshot;
    }
    /**
     * The layer's deliverable must be non-null, since the content mapping below checks it with a
     * precondition.
     */
    public static LayerSat dataLayersatToLayersat(DataLayerSat dataLayerSat, DeliverablesTypesModel[] deliverablesTypes){
        LayerSat layerSat = new LayerSat();
        layerSat.setId(dataLayerSat.id())
                .setName(dataLayerSat.name())
                .setContentLayerSat(dataContentLayerSatToContentLayersat(dataLayerSat.deliverable(), deliverablesTypes));
        return layerSat;
    }

    /**
     * Builds map-layer content from a deliverable and the type catalogue. deliverablesTypes must
     * be non-null because its length is read, and the deliverable's type must be non-null because
     * its id is read.
     */
    public static ContentLayerSat dataContentLayerSatToContentLayersat(DataDeliverable dataDeliverable, DeliverablesTypesModel[] deliverablesTypes) {
        Preconditions.checkNotNull(dataDeliverable);

        ContentLayerSat contentLayerSat = new ContentLayerSat();
        DeliverableType deliverableType = new DeliverableType();

        deliverableType.setId(dataDeliverable.type().id());

        // Linear search for the first catalogue entry with the same id. If none matches, the type
        // keeps only its id, its format stays null and the offline check below is skipped. For
        // example, a deliverable of type 7 with catalogue ids 3 and 5 gets no name or format.
        for(int i=0; i < deliverablesTypes.length; i++) {
            if (dataDeliverable.type().id() == deliverablesTypes[i].id) {
                deliverableType.setName(deliverablesTypes[i].name).setFormat(deliverablesTypes[i].format.name).setFormatId(deliverablesTypes[i].format.id);
                break;
            }
        }
        contentLayerSat.setId(String.valueOf(dataDeliverable.id()))
                .setType(deliverableType).setRawUrl(dataDeliverable.rawUrl()).setGeoserverUrl(dataDeliverable.geoserverUrl());

        List<FieldType> fieldTypeList = new ArrayList<>();
        if(dataDeliverable.fieldTypes() != null && !dataDeliverable.fieldTypes().isEmpty()){
            for(DataFieldType fieldType : dataDeliverable.fieldTypes()){
                fieldTypeList.add(dataFieldTypeToFieldType(fieldType));

            }
        }
        contentLayerSat.setFieldType(fieldTypeList);
        // Offline data counts as present when a directory named after the layer exists under the
        // offline base path on external storage. Without a format or a map-server URL, the layer
        // name and the offline flag stay unset.
        if(deliverableType.getFormat() != null && contentLayerSat.getGeoserverUrl() != null) {
            contentLayerSat.setLayerName(getDeliverableNameFromUrl(contentLayerSat.getGeoserverUrl()));
            File file = new File(Environment.getExternalStorageDirectory() + Constant.OFFLINE_BASE_PATH + File.separator + contentLayerSat.getLayerName());
            boolean directoryExists = file.isDirectory();
            contentLayerSat.setHasOffline(directoryExists);
        }

        return contentLayerSat;
    }
    /**
     * Maps a deliverable and decides whether it has offline data; the date and field id are used
     * only for satellite deliverables. deliverablesTypes and the deliverable's type must be
     * non-null.
     */
    public static Deliverable dataDeliverableToDeliverable(DataDeliverable dataDeliverable, Date date, int fieldId, DeliverablesTypesModel[] deliverablesTypes) {
        Context context = AppContext.get();
        Paper.init(context);
        Preconditions.checkNotNull(dataDeliverable);
        Deliverable deliverable = new Deliverable();
        DeliverableType deliverableType = new DeliverableType();

        deliverableType.setId(dataDeliverable.type().id());

        for(int i=0; i < deliverablesTypes.length; i++) {
            if (dataDeliverable.type().id() == deliverablesTypes[i].id) {
                deliverableType.setName(deliverablesTypes[i].name).setFormat(deliverablesTypes[i].format.name).setFormatId(deliverablesTypes[i].format.id);
                break;
            }
        }

        List<LegendColorsType> legendColorsTypeList = new ArrayList<>();
        if(dataDeliverable.type().legends_colors() != null) {
            for(int i=0; i < dataDeliverable.type().legends_colors().size(); i++) {
                LegendColorsType legendColorsType = new LegendColorsType();
                legendColorsType.setId(dataDeliverable.type().legends_colors().get(i).id());
                legendColorsType.setTitle(dataDeliverable.type().legends_colors().get(i).name());
                legendColorsType.setType(dataDeliverable.type().legends_colors().get(i).color());
                legendColorsType.setOrderBy(dataDeliverable.type().legends_colors().get(i).order_by());
                legendColorsTypeList.add(legendColorsType);
            }
        }

        deliverable.setId(dataDeliverable.id())
                .setType(deliverableType)
                .setMinValue(dataDeliverable.lat())
                .setMaxValue(dataDeliverable.lng())
                .setRawUrl(dataDeliverable.rawUrl())
                .setGeoserverUrl(dataDeliverable.geoserverUrl());
        List<FieldType> fieldTypeList = new ArrayList<>();
        if(dataDeliverable.fieldTypes() != null && !dataDeliverable.fieldTypes().isEmpty()){
            for(DataFieldType fieldType : dataDeliverable.fieldTypes()){
                fieldTypeList.add(dataFieldTypeToFieldType(fieldType));

            }
        }
        deliverable.setFieldType(fieldTypeList);
        boolean isOffline = false;
        // A non-null format means a catalogue entry matched, so the type's name was copied from
        // that same entry, which the name comparison below relies on.
        if(deliverableType.getFormat() != null && deliverable.getType() != null && deliverable.getGeoserverUrl() != null ) {
            deliverable.setLayerName(getDeliverableNameFromUrl(deliverable.getGeoserverUrl()));
            if(deliverable.getType().getName().equals("SATELLITE_TYPE") ){
                // Cached satellite images live in one Paper book per field (TilesLocal), keyed by
                // the date formatted as yyyy-MM-dd followed by "<layer>.png". The date must be
                // non-null here.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Paper.init(context);
                // Only whether a value is stored under this key matters; its bytes are not used.
                byte[] blobImage = Paper.book(String.valueOf(fieldId)).read(dateFormat.format(date) + deliverable.getLayerName()+".png");
                if(blobImage != null){
                    isOffline = true;
                }
                deliverable.setHasOffline(isOffline);
            }else{
                // Non-satellite deliverables count as offline when a directory named after the
                // layer exists under the offline base path on external storage.
                File file = new File(Environment.getExternalStorageDirectory() + Constant.OFFLINE_BASE_PATH + File.separator + deliverable.getLayerName());
                boolean directoryExists = file.isDirectory();
                deliverable.setHasOffline(directoryExists);
            }

        }


        return deliverable;
    }
    /**
     * Extracts the layers query parameter from a map-server URL. The whole URL is lowercased
     * first, so both the key match and the returned name are lowercase. Only the text between the
     * first and second question mark is parsed. For example, a query of
     * SERVICE=WMS&LAYERS=ws:Plot7 yields "ws:plot7". A null URL, a URL without a query, or a query
     * without a layers parameter yields an empty string.
     */
    private static String getDeliverableNameFromUrl(String url){
        String deliverableName= "";

        if(url != null) {
            url = url.toLowerCase();
            String[] splitValues = url.split("\\?");
            if (splitValues.length > 1) {
                splitValues = splitValues[1].split("&");
                Map<String, String> parameters = new HashMap<>();
                for (String parameter : splitValues) {
                    // If a parameter appears more than once, the later value overwrites the
                    // earlier one.
                    // A parameter without a value (or without "=") maps to "".
                    String[] keyValue = parameter.split("=", 2);
                    parameters.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
                }
                if(parameters.containsKey("layers")){
                    deliverableName = parameters.get("layers");
                }
            }
        }
        return deliverableName;
    }
    /**
     * Combines the image details with the upload URL. The details and their image type must be
     * non-null since both are read directly.
     */
    public static FieldImage dataImageUploadToFieldImage(DataImageUploadUrl dataImageUpload){
        Preconditions.checkNotNull(dataImageUpload);

        FieldImage fieldImage = new FieldImage();
        DataImageDetails imageDetails = dataImageUpload.imageDetails();

        fieldImage.setDescription(imageDetails.description())
                .setType(imageDetails.imageType().name())
                .setUrl(imageDetails.getUrl())
                .setLatitude(imageDetails.latitude())
                .setLongitude(imageDetails.longitude())
                .setDate(imageDetails.date())
                .setTypeId(imageDetails.imageType().id())
                .setId(imageDetails.id())
                .setPostUrl(dataImageUpload.postUrl());

        return fieldImage;
    }

    /**
     * Null or empty input gives an empty list; otherwise each element is mapped in order.
     */
    public static List<FieldImage> dataFieldImages(List<DataImageDetails> dataImageDetailsList) {
        List<FieldImage> fieldImageList = new ArrayList<>();
        if(dataImageDetailsList != null && !dataImageDetailsList.isEmpty()) {
            for (DataImageDetails dataImageDetails : dataImageDetailsList) {
                fieldImageList.add(dataFieldImage(dataImageDetails));
            }
        }
        return fieldImageList;
    }

    /**
     * Copies id, date, description, position and URL. The field id is set only when the image
     * names a field, and the image type is not copied here.
     */
    public static FieldImage dataFieldImage(DataImageDetails dataImageDetails) {
        FieldImage fieldImage = new FieldImage();
        fieldImage.setId(dataImageDetails.id())
                .setDate(dataImageDetails.date())
                .setDescription(dataImageDetails.description())
                .setLatitude(dataImageDetails.latitude())
                .setLongitude(dataImageDetails.longitude())
                .setUrl(dataImageDetails.getUrl());

        if(dataImageDetails.field() != null){
            fieldImage.setFieldId(dataImageDetails.field().id());
        }
        return fieldImage;
    }

    /**
     * Keeps the input order of ids. A repeated id keeps its first position but takes the later
     * name, so the map can hold fewer entries than the list.
     */
    public static LinkedHashMap<Integer, String> dataFieldTypesToLinkedHashMap(List<DataFieldType> dataFieldTypes){
        Preconditions.checkNotNull(dataFieldTypes);
        LinkedHashMap<Integer, String> fieldTypes = new LinkedHashMap<>();
        for(DataFieldType datafieldType: dataFieldTypes){
            fieldTypes.put(datafieldType.id(), datafieldType.name());
        }
        return fieldTypes;
    }

    /**
     * Chooses the legend kind from the option's type string, and a null type throws
     * NullPointerException from the string switch. Only "range" produces a range option, carrying
     * its bounds and initial values. Any other type gives a plain option typed "default"; for
     * example, "scale" maps to a default option.
     */
    public static LegendOption dataDeliveryOption(DataDeliveryOption dataDeliveryOption){
        Preconditions.checkNotNull(dataDeliveryOption);
        LegendOption legendOption;
        switch (dataDeliveryOption.type()){
            case "range": {
                legendOption = new LegendOptionRange();
                ((LegendOptionRange) legendOption).setMaxRange(dataDeliveryOption.maxRange());
                ((LegendOptionRange) legendOption).setMinRange(dataDeliveryOption.minRange());
                ((LegendOptionRange) legendOption).setMaxVal(dataDeliveryOption.initialMaxValue());
                ((LegendOptionRange) legendOption).setMinVal(dataDeliveryOption.initialMinValue());
            }
            // Without this break the range case would fall into the default case and replace the
            // range option.
            break;
            default:{
                legendOption = new LegendOption();
                legendOption.setType("default");
            }
        }
        // The title is copied for both kinds of option.
        legendOption.setTitle(dataDeliveryOption.title());

        return legendOption;
    }

    /**
     * The customer must be non-null because its name is read directly. The layer list is always
     * set, empty when there are none, and each layer is mapped with the shared type catalogue.
     */
    public static Customer dataCustomerToCustomer(DataCustomer dataCustomer, DeliverablesTypesModel[] deliverablesTypes) {
        Customer customer = new Customer();
        customer.setName(dataCustomer.name())
                .setId(dataCustomer.id());
        List<LayerSat> layerSatList = new ArrayList<>();
        if(dataCustomer.layerSat() != null && !dataCustomer.layerSat().isEmpty()){
            for(DataLayerSat dataLayerSat : dataCustomer.layerSat()){
                layerSatList.add(dataLayersatToLayersat(dataLayerSat, deliverablesTypes));
            }
        }
        customer.setLayerSat(layerSatList);
        return customer;
    }

    /**
     * Builds a field from a plain field object; no snapshots or images are mapped here. A null
     * type gives a null field type, but the customer must be non-null because it is mapped
     * directly.
     */
    public static Field dataFieldToField(DataField dataField, DeliverablesTypesModel[] deliverablesTypes){
        Preconditions.checkNotNull(dataField);
        Field field = new Field();
        field.setId(dataField.id())
                .setName(dataField.name())
                .setFieldType(dataFieldTypeToFieldType(dataField.type()))
                .setPlantationYear(dataField.plantationYear())
                .setSurface(dataField.surface())
                .setCustomer(dataCustomerToCustomer(dataField.customer(), deliverablesTypes))
                .setCoordinates(dataField.geometry() == null ? null : dataField.geometry().coordinates());
        return field;
    }

    /**
     * Overload for features that adds a null check and then reuses the feature mapping, which also
     * maps snapshots and images.
     */
    public static Field dataFieldToField(DataWfsFeature dataWfsFeature, DeliverablesTypesModel[] deliverablesTypes){
        Preconditions.checkNotNull(dataWfsFeature);

        return dataWfsFeatureToField(dataWfsFeature, deliverablesTypes);
    }

    /**
     * Copies the coverage name and the four corners of its latitude/longitude bounding box; the
     * box must be non-null.
     */
    public static DeliverableBoundingBox dataDeliverableCoverageToDeliverableBoundingBox(DataDeliverableCoverage dataDeliverableCoverage){
        Preconditions.checkNotNull(dataDeliverableCoverage);
        DeliverableBoundingBox deliverableBoundingBox = new DeliverableBoundingBox();
        deliverableBoundingBox.setDeliverableName(dataDeliverableCoverage.name())
                .setMinX(dataDeliverableCoverage.latLonBoundingBox().minX())
                .setMinY(dataDeliverableCoverage.latLonBoundingBox().minY())
                .setMaxX(dataDeliverableCoverage.latLonBoundingBox().maxX())
                .setMaxY(dataDeliverableCoverage.latLonBoundingBox().maxY());

        return deliverableBoundingBox;
    }

}
