/*
 * Keeps the app's offline data in Paper's default book: the field list, with each field's images,
 * snapshots and deliverables nested inside it, plus the user, the field types, per-screen status
 * JSON and a separate list of photos waiting to upload. Changes to nested data read the whole
 * list, change one object in place and write the whole list back through insertFields, so nothing
 * is saved until that write. Paper.init in the constructor has to run before any Paper.book()
 * call.
 */
package com.aldelix.isagredo.hemavlayers.data.repository.datasource;

import android.content.Context;

import com.aldelix.isagredo.hemavlayers.domain.entity.Customer;
import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.FieldImage;
import com.aldelix.isagredo.hemavlayers.domain.entity.Snapshot;
import com.aldelix.isagredo.hemavlayers.domain.entity.User;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stores the field list, user and field types in the default Paper book under the fixed keys
 * "listFields", "user" and "fieldTypes", and saved screen states under their class names.
 */
public class LocalDataStore {

    private Context mContext;

    public LocalDataStore(Context context) {
        mContext = context;
        Paper.init(mContext);
    }

    public void deleteAll() {
        // Clears only the field list; the user, field types, pending photos and saved statuses
        // stay stored.
        Paper.book().delete("listFields");
    }

    public void insertUser(User user) {
        // A null user is ignored, leaving any stored user in place.
        if(user!=null)
            Paper.book().write("user", user);
    }

    public void deleteUser() {
        Paper.book().delete("user");
    }

    public User getUser() {
        return Paper.book().read("user");
    }

    public boolean insertFieldTypes(LinkedHashMap<Integer, String> fieldTypes) {

        // Given null, the stored map is kept and false comes back; otherwise the map replaces it
        // and the result is true.
        if (fieldTypes != null) {

            Paper.book().write("fieldTypes", fieldTypes);
            return true;
        }
        return false;
    }

    public List<Field> getAllFields() {
        // Paper returns null when nothing is stored under "listFields"; isFieldsLocal tells the
        // two cases apart.
        return Paper.book().read("listFields");
    }

    public void insertFields(List<Field> fields) {
        if (fields != null)
            Paper.book().write("listFields", fields);
    }

    /**
     * Read, replace or append and write back the whole list, so the change is only kept because
     * insertFields runs after the add.
     */
    public long insertField(Field field) {

        // With no list stored yet the field starts a new one.
        List<Field> fields = isFieldsLocal() ? getAllFields() : new ArrayList<>();
        // Walks from the end so removing an entry does not shift the indices still to visit; every
        // field with the same id goes, so the new one replaces rather than duplicates it.
        for (int i = fields.size() - 1; i >= 0; i--) if (fields.get(i).getId() == field.getId()) fields.remove(i);
        fields.add(field);

        insertFields(fields);

        // The result is always 1; there is no failure value.
        return 1;
    }

    public Boolean insertStatusData(String table, String json) {
        Paper.book().write(table, json);
        return true;
    }

    public boolean insertImages(int fieldId, List<FieldImage> images) {

        List<Field> fields = isFieldsLocal() ? getAllFields() : new ArrayList<>();

        for (Field field : fields) {

            if (field.getId() == fieldId) {
                // Adds to the caller's list, so it must be mutable, and that list becomes the
                // field's with new images first: given [a] and stored [b, c], the field gets [a,
                // b, c].
                for (FieldImage img : field.getImages()) {
                    images.add(img);
                }
                field.setImages(images);
                insertFields(fields);
                return true;
            }
        }

        // No stored field, or no stored list at all, had fieldId, so nothing was written.
        return false;
    }

    public Field getFieldById(int fieldId) {

        for (Field field : getAllFields()) {
            if (field.getId() == fieldId) {
                return field;
            }
        }

        return null;
    }

    public boolean isFieldsLocal() {

        return Paper.book().contains("listFields");
    }

    public LinkedHashMap<Integer, String> getAllFieldTypes() {
        return Paper.book().read("fieldTypes");
    }

    public List<Snapshot> getSnapshots(int fieldId) {

        for (Field field : getAllFields()) {
            if (field.getId() == fieldId) {
                return field.getSnapshots();
            }
        }

        return null;
    }

    public List<Customer> getCustomers() {

        List<Field> fields = getAllFields();
        List<Customer> customers = new ArrayList<>();

        for(Field field : fields) {
            // contains relies on Customer's equals, so a customer shared by several fields appears
            // once, in order of first appearance.
            if(field.getCustomer()!=null && !customers.contains(field.getCustomer()))
                customers.add(field.getCustomer());
        }

        return customers;

    }


    public List<FieldImage> getFieldImages(int fieldId) {

        for (Field field : getAllFields()) {
            if (field.getId() == fieldId) {
                return field.getImages();
            }
        }

        return null;
    }


    public FieldImage getFieldImage(int imgId) {

        // Image ids are searched across every field; the first match wins.
        for (Field field : getAllFields()) {
            for (FieldImage fieldImage : field.getImages()) {
                if (fieldImage.getId() == imgId) {
                    return fieldImage;
                }
            }
        }

        return null;

    }


    public List<FieldImage> getPendingUploadFieldImages() {
        // An empty list is returned when nothing is pending, never null.
        return Paper.book().contains("pendingFieldImages") ? Paper.book().read("pendingFieldImages") : new ArrayList<>();
    }

    public String getPreviousStatus(String screenName) {
        String status = Paper.book().read(screenName);
        // Screens with no saved status get an empty string instead of null.
        return status != null ? status : "";
    }

    /**
     * A photo still to be sent joins the pending list under "pendingFieldImages"; once uploaded it
     * leaves that list (same file) and joins its field's images. -1 when no field has its id.
     */
    public long insertFieldImage(FieldImage image_obj) {
        List<FieldImage> pending = getPendingUploadFieldImages();
        // Loops over a copy because removing from pending while iterating it would throw
        // ConcurrentModificationException; matching on file path drops the earlier entry for the
        // same photo.
        for (FieldImage img : new ArrayList<>(pending))
            if (image_obj.getFilePath().equals(img.getFilePath())) pending.remove(img);
        if (image_obj.isUploadPending()) pending.add(image_obj);
        Paper.book().write("pendingFieldImages", pending);
        // For a pending photo the || short-circuits and insertImages is not called; otherwise the
        // photo is wrapped in an ArrayList because insertImages adds to the list it is given and a
        // singletonList cannot grow.
        return image_obj.isUploadPending() || insertImages(image_obj.getFieldId(), new ArrayList<>(Collections.singletonList(image_obj))) ? 1 : -1;
    }

    public boolean insertSnapshots(long fieldId, List<Snapshot> snapshots) {

        List<Field> fields = isFieldsLocal() ? getAllFields() : new ArrayList<>();

        for(Field field : fields) {

            // The long fieldId is compared with the int id after widening; snapshots merge like
            // images in insertImages, new ones first.
            if(field.getId()==fieldId) {
                for(Snapshot snapshot : field.getSnapshots()) {
                    snapshots.add(snapshot);
                }
                field.setSnapshots(snapshots);
                insertFields(fields);
                return true;
            }
        }

        return false;
    }

    public long setDeliverableHasOffline(int deliverableId, boolean hasOffline) {

        List<Field> fields= isFieldsLocal() ? getAllFields() : new ArrayList<>();

        for(Field field : fields) {

            for(Snapshot snapshot : field.getSnapshots()) {

                for(Deliverable deliverable : snapshot.getDeliverables()) {

                    // Only the first matching deliverable is changed before the whole list is
                    // rewritten; -1 means none matched.
                    if(deliverable.getId() == deliverableId) {

                        deliverable.setHasOffline(hasOffline);
                        insertFields(fields);
                        return 1;
                    }
                }
            }

        }

        return -1;
    }
}
