/*
 * Lists deliverables that have offline copies, grouped by field, and lets the user delete them.
 * The loaded fields become a map from field name to an inner map keyed "<snapshot date> : <layer
 * name>", and the view shows that map. A delete removes the layer's folder from external storage,
 * marks the deliverable deleted through the use case, records its ID and drops it from the map. On
 * back, the recorded IDs are returned to the caller. Both the map and the IDs are kept in the
 * Bundle across recreation.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import android.os.Bundle;
import android.os.Environment;

import com.aldelix.isagredo.hemavlayers.data.ext.Constant;
import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.Snapshot;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Deliverable.GetOfflineDeliverables;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Deliverable.SetDeliverableOfflineDeleted;
import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.ActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.ManageOfflineActivityView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public class ManageOfflineActivityPresenter extends ActivityPresenter<ManageOfflineActivityView> {

    private final GetOfflineDeliverables mGetOfflineDeliverables;
    private SetDeliverableOfflineDeleted mUpdateDeliverable;

    /**
     * Outer keys keep the order in which fields were loaded; the inner maps are unordered. The map
     * is null until the first load finishes.
     */
    private LinkedHashMap<String, HashMap<String, Deliverable>> mDeliverables;
    /**
     * IDs of deliverables deleted on this screen. Because it is a set, deleting the same ID twice
     * records it only once.
     */
    private HashSet<Integer> mModifiedDeliverables = new HashSet<>();

    @Inject
    public ManageOfflineActivityPresenter(ManageOfflineActivityView view,
                                          GetOfflineDeliverables getOfflineDeliverables,
                                          AuthManager authManager,
                                          SetDeliverableOfflineDeleted updateDeliverable) {
        super(view, authManager);
        mGetOfflineDeliverables = getOfflineDeliverables;
        mUpdateDeliverable = updateDeliverable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDisposables.add(observeOnDeleteDeliverableClicked());
        mDisposables.add(observeOnBackPressed());

        // Loads from storage on a fresh start, and after a recreation that came before the first
        // load finished (nothing can have been deleted then). Otherwise both the map and the
        // modified IDs come from the Bundle.
        if (savedInstanceState == null || savedInstanceState.getSerializable("deliverables") == null) {
            mDisposables.add(mGetOfflineDeliverables.execute(null)
                    .subscribe(fields -> {
                        LinkedHashMap<String, HashMap<String, Deliverable>> mapDeliverables = new LinkedHashMap<>();

                        for (Field f : fields) {
                            HashMap<String, Deliverable> mapSub = new HashMap<String, Deliverable>();
                            for (Snapshot s : f.getSnapshots()) {
                                for (Deliverable d : s.getDeliverables()) {
                                    // Two deliverables in one field that share a date string and a
                                    // layer name get the same key, so the later one replaces the
                                    // earlier one.
                                    mapSub.put(s.getStringDate() + " : " + d.getLayerName(), d);
                                }
                            }
                            // Fields with the same name also overwrite each other. A field with no
                            // deliverables still gets an empty group.
                            mapDeliverables.put(f.getName(), mapSub);
                        }

                        mDeliverables = mapDeliverables;
                        mView.setListData(mapDeliverables);
                    }, e -> mView.showMessageUnexpectedError()));
        } else {
            if (savedInstanceState.containsKey("modifiedFields")) {
                // onSaveInstanceState stored the set as an Object[] via toArray, so it is rebuilt
                // here one element at a time.
                Object[] modifiedArray = (Object[]) savedInstanceState.getSerializable("modifiedFields");
                for (Object o : modifiedArray)
                    mModifiedDeliverables.add((Integer) o);
            }

            if (savedInstanceState.containsKey("deliverables")) {
                mDeliverables = (LinkedHashMap<String, HashMap<String, Deliverable>>) savedInstanceState.getSerializable("deliverables");
            }
            mView.setListData(mDeliverables);
        }
    }

    private Disposable observeOnBackPressed() {
        return mView.getOnBackPressedPubSub()
                .subscribe(b -> {
                    // mModifiedDeliverables is initialised at construction and never reassigned, so
                    // this always returns the set, even an empty one; MainActivityPresenter skips
                    // an empty set.
                    if (mModifiedDeliverables != null) {
                        mView.finishResult("INTENT_MANAGE_OFFLINE", mModifiedDeliverables);
                    } else {
                        mView.finishOk();
                    }
                });
    }

    private Disposable observeOnDeleteDeliverableClicked() {
        return mView.getOnDeleteOfflineClickedPubSub()
                .subscribe(entry -> {
                    Deliverable d = entry.getValue();
                    // For a layer named "A", the path is the external storage root, then
                    // OFFLINE_BASE_PATH, then the separator and "A".
                    String path = Environment.getExternalStorageDirectory() + Constant.OFFLINE_BASE_PATH + File.separator + d.getLayerName();
                    File file = new File(path);
                    deleteRecursive(file);

                    // The flag is cleared on the in-memory object before the use case has
                    // answered.
                    d.setHasOffline(false);
                    // The files are already gone before this update runs. If it fails, the ID is
                    // not recorded and the list is left unchanged.
                    mUpdateDeliverable.execute(SetDeliverableOfflineDeleted.Params.params(d.getId()))
                            .subscribe(b -> {
                                mModifiedDeliverables.add(d.getId());

                                // The entry key is the "<date> : <layer>" map key, not the
                                // deliverable ID; the deliverable tells which field's entry it is.
                                boolean deleteComplete = removeDeliverableFromList(entry.getKey(), d);
                                // If no group holds this exact object, the list is not refreshed,
                                // but the deleted message is still shown.
                                if (deleteComplete) {
                                    mView.updateList(mDeliverables);
                                }

                                mView.showDeliverableDeletedMessage(b, d.getLayerName());

                            }, e -> mView.showMessageUnexpectedError());
                });
    }

    /**
     * Removes the inner entry with this key that holds this deliverable, and drops its field group
     * when the group becomes empty. Returning immediately after the outer removal avoids iterating
     * a modified map. Returns false if the entry is not found.
     */
    private boolean removeDeliverableFromList(String deliverableKey, Deliverable deliverable) {
        for (Map.Entry<String, HashMap<String, Deliverable>> entry : mDeliverables.entrySet()) {
            // The comparison is by reference, so only the object stored in the loaded or restored
            // map matches.
            if (entry.getValue().get(deliverableKey) == deliverable) {
                entry.getValue().remove(deliverableKey);
                if (entry.getValue().isEmpty()) {
                    mDeliverables.remove(entry.getKey());
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes the children first, because a directory must be empty before delete succeeds. A
     * failed child does not stop the rest. The method returns true only if this entry and all of
     * its descendants were deleted, and false when the path does not exist.
     */
    public boolean deleteRecursive(File fileOrDirectory) {
        boolean result = true;

        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                if (!deleteRecursive(child)) {
                    result = false;
                }
            }
        }
        return fileOrDirectory.delete() && result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null map is stored when the load had not finished; onCreate then loads it from storage
        // again.
        outState.putSerializable("deliverables", mDeliverables);
        outState.putSerializable("modifiedFields", mModifiedDeliverables.toArray());
    }

}
