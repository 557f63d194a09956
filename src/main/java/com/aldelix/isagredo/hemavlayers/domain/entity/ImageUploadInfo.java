/*
 * Groups an image's id, path, latitude, longitude, date, type and put URL as private fields of a
 * serializable class.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

import java.io.Serializable;
import java.util.Date;

public class ImageUploadInfo implements Serializable {

    private String id;
    private String path;
    private double latitude;
    private double longitude;
    private Date date;
    private String type;
    private String putUrl;
}
