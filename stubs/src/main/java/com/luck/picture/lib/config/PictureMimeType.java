// Stand-in for the picture selector library (fork of the 2.x API; see README): which media a gallery lists.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    /** The system picker's mime filter for a chooseMode. */
    public static String mimeFilter(int chooseMode) {
        return chooseMode == ofImage() ? "image/*" : chooseMode == ofVideo() ? "video/*" : "*/*";
    }
}
