/*
 * Reports soft-keyboard visibility by watching the height this RelativeLayout is offered: a
 * measure pass that shrinks it signals shown, and any other pass signals hidden.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class HideMapLayout extends RelativeLayout {

    private OnSoftKeyboardListener onSoftKeyboardListener;

    public HideMapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HideMapLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // This runs before super.onMeasure, so getMeasuredHeight() still holds the previous pass's
        // height. For example, 1800 followed by a 1000 spec calls onShown(), and the first pass
        // (height 0) calls onHidden().
        if (onSoftKeyboardListener != null) {
            final int newSpecSize = MeasureSpec.getSize(heightMeasureSpec);

            if (getMeasuredHeight() > newSpecSize) {
                onSoftKeyboardListener.onShown();
            } else {
                onSoftKeyboardListener.onHidden();
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setOnSoftKeyboardListener(OnSoftKeyboardListener listener) {
        this.onSoftKeyboardListener = listener;
    }

    public interface OnSoftKeyboardListener {
        void onShown();

        void onHidden();
    }
}
