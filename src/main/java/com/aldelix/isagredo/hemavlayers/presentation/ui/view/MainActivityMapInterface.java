/*
 * Declares the calls a map fragment can make on its host activity. They cover navigation, titles,
 * action mode, the deliverables drawer and logout. The fragment's presenter is passed to the host
 * through setMapPresenter, typed as the base FragmentPresenter.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.view;

import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.FragmentPresenter;

import java.util.List;

public interface MainActivityMapInterface {
    void setMapPresenter(FragmentPresenter fragmentPresenter);

    void actionMode(boolean active);

    void finish();

    void logout();

    void navigateToNewField();

    void navigateToFieldDetails(Field field);

    void setTitle(String title);

    /**
     * Overload that takes an int id instead of literal title text.
     */
    void setTitle(int titleId);

    void noFieldsSelected();

    /**
     * Takes the same integer field image id that ImageActivityView reports through
     * getFieldImageId.
     */
    void navigateToImage(int fieldImageId);

    void takePicture(Field field);

    void showDrawerDeliverables();

    void hideDrawerDeliverables();

    void setActionModeTitle(String title);

    void hiddenActionOK();

    void setDeliverables(List<Deliverable> deliverables);
}
