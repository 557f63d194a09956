// Stand-in for the KProgressHUD library's com.kaopiz.kprogresshud.KProgressHUD, written from the app's
// callers: a plain dialog with a spinner or progress bar (or the caller's view), a label and details.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE }

    private final Context mContext;
    private Dialog mDialog;
    private Style mStyle = Style.SPIN_INDETERMINATE;
    private boolean mCancellable = true;
    private float mDimAmount;
    private String mLabel, mDetailsLabel;
    private View mCustomView;
    private int mMaxProgress = 100, mProgress;
    private TextView mLabelView, mDetailsView;
    private ProgressBar mProgressBar;

    public KProgressHUD(Context context) {
        mContext = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) { mStyle = style; return this; }
    public KProgressHUD setCancellable(boolean cancellable) { mCancellable = cancellable; return this; }
    public KProgressHUD setDimAmount(float dimAmount) { mDimAmount = dimAmount; return this; }
    public KProgressHUD setCustomView(View view) { mCustomView = view; return this; }
    public KProgressHUD setMaxProgress(int max) { mMaxProgress = max; return this; }

    public KProgressHUD setLabel(String label) {
        mLabel = label;
        show(mLabelView, label);
        return this;
    }

    public KProgressHUD setDetailsLabel(String details) {
        mDetailsLabel = details;
        show(mDetailsView, details);
        return this;
    }

    /** Under a determinate style, reaching the maximum dismisses the HUD. */
    public void setProgress(int progress) {
        mProgress = progress;
        if (mProgressBar != null) mProgressBar.setProgress(progress);
        if (mStyle != Style.SPIN_INDETERMINATE && progress >= mMaxProgress) dismiss();
    }

    /** Does nothing while already showing. */
    public KProgressHUD show() {
        if (mDialog != null && mDialog.isShowing()) return this;
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        View indicator = mCustomView;
        if (indicator == null) {
            // Every determinate style, pie and annular included, gets a plain horizontal bar here,
            // and the spin style gets a plain spinner, unlike the library, which draws its own
            // pie, ring, bar and spinner views.
            mProgressBar = mStyle == Style.SPIN_INDETERMINATE ? new ProgressBar(mContext)
                    : new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
            mProgressBar.setMax(mMaxProgress);
            mProgressBar.setProgress(mProgress);
            indicator = mProgressBar;
        }
        if (indicator.getParent() != null) ((ViewGroup) indicator.getParent()).removeView(indicator);
        layout.addView(indicator);
        mLabelView = new TextView(mContext);
        mDetailsView = new TextView(mContext);
        layout.addView(mLabelView);
        layout.addView(mDetailsView);
        show(mLabelView, mLabel);
        show(mDetailsView, mDetailsLabel);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(layout);
        mDialog.setCancelable(mCancellable);
        mDialog.getWindow().setDimAmount(mDimAmount);
        mDialog.show();
        return this;
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    private static void show(TextView view, String text) {
        if (view == null) return;
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
