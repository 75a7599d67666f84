// Stand-in for the picture selector library (com.luck.picture.lib, fork of the 2.x API; see README): constants.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_SELECTION_CONFIG = "PictureSelectorConfig";

    private PictureConfig() {
    }
}
