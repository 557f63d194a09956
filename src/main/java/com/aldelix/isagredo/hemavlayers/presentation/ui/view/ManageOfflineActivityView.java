/*
 * Declares the view contract for managing offline deliverables. The data is a two-level map: an
 * insertion-ordered outer map from a string key to an inner map from a string key to a
 * Deliverable. A delete click emits one key and Deliverable pair, and the list is refreshed
 * through updateList.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.view;

import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.presentation.base.contract.BaseActivityContract;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public interface ManageOfflineActivityView  extends BaseActivityContract {
    /**
     * The outer LinkedHashMap keeps group order as inserted, while each inner HashMap has no
     * defined iteration order.
     */
    void setListData(LinkedHashMap<String, HashMap<String, Deliverable>>
                             offlineDeliverables);

    void updateList(LinkedHashMap<String, HashMap<String, Deliverable>>
                        offlineDeliverables);

    /**
     * The boolean tells the message whether the deleted item was a layer.
     */
    void showDeliverableDeletedMessage(boolean layer, String delivName);

    /**
     * Emits a Map.Entry pairing a string key with its Deliverable, the same shape as entries of
     * the inner maps above.
     */
    PublishSubject<Map.Entry<String, Deliverable>>
    getOnDeleteOfflineClickedPubSub();

    PublishSubject<Boolean> getOnBackPressedPubSub();
}
