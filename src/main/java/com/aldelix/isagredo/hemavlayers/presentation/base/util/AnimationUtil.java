/*
 * Animates a view's height to open or close it. expand measures the view's full height at its
 * parent's width, cuts it to 1 px, makes it visible and grows it back, ending on WRAP_CONTENT.
 * collapse shrinks the view from its current measured height and hides it with GONE on the last
 * frame. Without a duration override, each uses one millisecond per density-independent pixel of
 * height.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Gérer les animations (agrandissement / rétrécissement des menus) dans l'application.
 */
public class AnimationUtil {
    public static void expand(final View v) {
        expand(v, -1);
    }

    public static void expand(final View v, int durationOverride) {
        // Width is fixed to the parent's width and height is left unconstrained, so wrapping
        // content reports its real height; the parent must already be laid out, or the width is 0.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // The height is cut before the view is made visible, so it does not show at full size
        // before the first frame.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame switches to WRAP_CONTENT instead of the measured height, so
                // later content changes can still resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        if (durationOverride < 0)
            a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        else
            a.setDuration(durationOverride);
        v.startAnimation(a);
    }

    public static void collapse(final View v) {
        collapse(v, -1);
    }

    public static void collapse( final View v, int durationOverride) {
        // Uses the last measured height, so the view must have been laid out for the shrink to
        // start from its real size.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // The view is hidden instead of given height 0, so its layout height keeps the
                    // last intermediate value until expand sets it back to 1.
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        if (durationOverride < 0)
            a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        else
            a.setDuration(durationOverride);
        v.startAnimation(a);
    }
}
