/*
 * Holds app-wide constant values read statically; the private constructor keeps the class from
 * being instantiated from outside.
 */
package com.aldelix.isagredo.hemavlayers.data.ext;

import java.io.File;

public final class Constant {

    public static final String LOGTAG = "UploaderApp";
    public static final String OFFLINE_BASE_PATH = File.separator + "map";
    /**
     * A format pattern with one string slot and two integer slots:
     * String.format(OFFLINE_DELIVERABLES, "abc", 3, 7) with "/" as separator gives
     * "/map/abc/3/7/", ending in a separator. A non-integer for %2$d or %3$d throws
     * IllegalFormatConversionException.
     */
    public static final String OFFLINE_DELIVERABLES = OFFLINE_BASE_PATH + File.separator + "%1$s" + File.separator + "%2$d" + File.separator + "%3$d" + File.separator;

    public static final String HTTP_CACHE_DIR = "okhttp_cache";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    public static final int HTTP_CACHE_SIZE = 10 * 1024 * 1024;
    public static final String MAIN_THREAD = "main_thread";
    public static final String IO_THREAD = "io_thread";
    public static final String EXECUTOR_THREAD = "executor_thread";

    public static final int LOGIN_ACTIVITY_CODE = 2;
    public static final int SEARCH_ACTIVITY_CODE = 3;
    public static final int SELECTION_DETAIL_ACTIVITY_CODE = 4;
    public static final int NEW_FIELD_ACTIVITY_CODE = 5;
    public static final int NEW_PHOTO_ACTIVITY_CODE = 6;
    public static final int RGB_PHOTO_ACTIVITY_CODE = 7;
    public static final int IMAGE_ACTIVITY_CODE = 8;
    public static final int MANAGE_OFFLINE_CODE = 9;

    private Constant() {

    }

    public enum Irrelevant {
        INSTANCE
    }

}
