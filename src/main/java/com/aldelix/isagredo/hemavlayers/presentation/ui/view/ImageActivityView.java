/*
 * Declares the image screen's view contract: it displays an image passed as a string and reports
 * an integer field image id back to the caller.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.view;

import com.aldelix.isagredo.hemavlayers.presentation.base.contract.BaseActivityContract;

public interface ImageActivityView extends BaseActivityContract {
    void setImage(String image);

    int getFieldImageId();
}
