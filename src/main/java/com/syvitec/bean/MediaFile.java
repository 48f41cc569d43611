/*
 * Holds the three variants of one media file (normal, large and preview) read from media_file,
 * media_file_large and media_file_preview, each passed through ListUtils.safeString.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.ListUtils;

import org.json.JSONObject;

/**
 * 媒体文件类.
 */

public class MediaFile {
    public String mediaFilePreview;
    public String mediaFile;
    public String mediaFileLarge;

    public MediaFile(JSONObject object) {
        this.mediaFile = ListUtils.safeString(object.optString("media_file"));
        this.mediaFileLarge = ListUtils.safeString(object.optString("media_file_large"));
        this.mediaFilePreview = ListUtils.safeString(object.optString("media_file_preview"));
    }
}
