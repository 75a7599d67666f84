// Stand-in for the picture selector library's forked fragment API (see README): the selection a PictureSelectorFragment hands back.
package com.luck.picture.lib.interfaces;

import android.content.Intent;

public interface PictureSelectorFragmentListener {
    /** data carries the selection as PictureSelector.obtainMultipleResult reads it. */
    void onSelectedImages(Intent data, boolean isCamera, boolean compressed);
}
