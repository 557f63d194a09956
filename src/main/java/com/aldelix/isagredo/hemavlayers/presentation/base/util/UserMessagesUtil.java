/*
 * Wraps one KProgressHUD overlay and Android toasts for a single Context. The loading and progress
 * calls relabel and show the same HUD. Every showMessage overload reaches the toast method and
 * then dismisses the HUD. Because the HUD is reused, a style set by showBarDeterminate stays in
 * effect for later showLoading calls.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.kaopiz.kprogresshud.KProgressHUD;

public class UserMessagesUtil {

    private final KProgressHUD mHudAlert;
    private Context mContext;
    private String mDefaultLoadingMessage;
    private boolean mHasMessage = false;

    /**
     * The HUD is built once here. It cannot be cancelled by the user and dims the background by
     * half, and the default loading text comes from R.string.loading.
     */
    public UserMessagesUtil(Context context) {
        this.mContext = context;
        mDefaultLoadingMessage = context.getResources().getString(R.string.loading);
        mHudAlert = new KProgressHUD(context);
        mHudAlert.setCancellable(false);
        mHudAlert.setDimAmount(0.5f);
    }

    public void showMessage(int message) {
        String strMessage = mContext.getResources().getString(message);
        showMessage(strMessage);
        hideLoading();
    }

    public void showMessage(String message) {
        showMessage(message, Toast.LENGTH_SHORT);
        hideLoading();

    }

    public void showBarDeterminate(String label, final String labelFinish, final int progressTime) {
        mHudAlert.setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE).setLabel(label)
                .setDetailsLabel(mContext.getString(R.string.some_min));
        simulateProgressUpdate(labelFinish, progressTime);
        mHudAlert.show();
    }

    public void showMessage(String message, int duration) {
        Toast.makeText(mContext, message, duration).show();
        hideLoading();
    }

    public void showMessage(int message, int duration) {
        String strMessage = mContext.getResources().getString(message);
        showMessage(strMessage, duration);
        hideLoading();

    }


    /**
     * Shows nothing while the default text is null or empty, for example after
     * setDefaultLoadingMessage("").
     */
    public void showLoading() {
        if (mDefaultLoadingMessage != null && !mDefaultLoadingMessage.isEmpty()) {
            mHudAlert.setLabel(mDefaultLoadingMessage);
            mHudAlert.show();
        }
    }

    public void showLoading(int message) {
        showLoading(mContext.getResources().getString(message));
    }

    public void showLoading(String message) {
        mHudAlert.setLabel(message);
        mHudAlert.show();
    }

    public void setDefaultLoadingMessage(String message) {
        mDefaultLoadingMessage = message;
        mHudAlert.setLabel(mDefaultLoadingMessage);

    }

    /**
     * Unlike the String overload, this only stores the text, and the HUD label changes at the next
     * showLoading().
     */
    public void setDefaultLoadingMessage(int message) {

        mDefaultLoadingMessage = mContext.getResources().getString(message);

    }

    public void hideLoading() {
        mHudAlert.dismiss();
    }

    /**
     * Each run adds one to the progress. The first run comes after 100 ms and later runs every
     * progressTime ms; the label switches at 80 and posting stops at 100, but the HUD is not
     * dismissed. With progressTime 50 the bar fills at 100 + 99 × 50 = 5050 ms. The Handler binds
     * to the calling thread's Looper.
     */
    private void simulateProgressUpdate(final String labelFinish, final int progressTime) {
        mHudAlert.setMaxProgress(100);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            int currentProgress;

            @Override
            public void run() {
                currentProgress = currentProgress + 1;
                mHudAlert.setProgress(currentProgress);
                if (currentProgress == 80) {
                    mHudAlert.setLabel(labelFinish);
                }
                if (currentProgress < 100) {
                    handler.postDelayed(this, progressTime);
                }
            }
        }, 100);
    }


}
