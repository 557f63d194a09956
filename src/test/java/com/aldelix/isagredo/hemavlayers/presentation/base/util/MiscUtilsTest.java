package com.aldelix.isagredo.hemavlayers.presentation.base.util;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class MiscUtilsTest {
    /** A photo's EXIF position: 41.51 degrees is 41 degrees 30 minutes 36 seconds. */
    @Test
    public void exifSecondsAreHundredths() {
        // 0.51° × 60 = 30.6′, so 30 minutes. 0.6′ × 60 = 36 seconds, written in hundredths as
        // 3600/100.
        assertEquals("41/1,30/1,3600/100", MiscUtils.convertDecimalDegree(41.51));
    }

    /** An id that no view up to the window carries is not found. */
    @Test
    public void idOfNoAncestorIsNotFound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The search starts at the content view and walks up to the window. It returns null when
        // no view on the way has the id.
        assertNull(MiscUtils.findParentRecursively(activity.findViewById(android.R.id.content), 12345));
    }
}
