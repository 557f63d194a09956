package com.aldelix.isagredo.hemavlayers.presentation.base.util;

/**
 * Gestion de la barre de chargement.
 */
public interface UserMessages {


    void showLoading();

    void showLoading(int msgId);

    void showLoading(String msg);

    /**
     * Shows a progress bar with a known maximum, unlike the plain loading indicator.
     */
    void showBarDeterminate(String title, String msg,int max);

    void setDefaultLoadingMessage(int msgId);

    void setDefaultLoadingMessage(String msg);

    void hideLoading();

    /**
     * Affiche le message demandé.
     *
     * @param msg le message
     */
    void showMessage(String msg);

    /**
     * Affiche le message demandé.
     *
     * @param msg      le message
     * @param duration la durée d'affichage
     */
    void showMessage(String msg, int duration);

    void showMessage(int msgId);

    void showMessage(int msgId, int duration);

    void showMessageNoNetwork();

    void showMessageUnexpectedError();
}
