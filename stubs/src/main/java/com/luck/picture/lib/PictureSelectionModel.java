// Stand-in for the picture selector library (fork of the 2.x API; see README): the option chain of a gallery.
// The options that decide what is returned (media kind, count, compression, gifs) are kept; the ones that only
// style the library's own gallery and crop screens have no screen to act on here.
package com.luck.picture.lib;

import android.os.Bundle;

public final class PictureSelectionModel {
    private final PictureSelector selector;
    private final Bundle config = new Bundle();

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        config.putInt(PictureSelector.KEY_CHOOSE_MODE, chooseMode);
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        config.putInt(PictureSelector.KEY_MAX_SELECT, maxSelectNum);
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        config.putInt(PictureSelector.KEY_SELECTION_MODE, selectionMode);
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        config.putBoolean(PictureSelector.KEY_COMPRESS, isCompress);
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        config.putInt(PictureSelector.KEY_MIN_COMPRESS_KB, kb);
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        config.putBoolean(PictureSelector.KEY_GIF, isGif);
        return this;
    }

    /**
     * From here through itemSelectedResId each setter ignores its argument and only returns the
     * chain; in the library these options style its own gallery, camera and crop screens, which
     * this stub does not have.
     */
    public PictureSelectionModel imageSpanCount(int count) { return this; }

    public PictureSelectionModel previewImage(boolean enable) { return this; }

    public PictureSelectionModel previewVideo(boolean enable) { return this; }

    public PictureSelectionModel enablePreviewAudio(boolean enable) { return this; }

    public PictureSelectionModel isCamera(boolean isCamera) { return this; }

    public PictureSelectionModel setCameraIcRes(int resId) { return this; }

    public PictureSelectionModel setCameraBgColor(int color) { return this; }

    public PictureSelectionModel imageFormat(String suffix) { return this; }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) { return this; }

    public PictureSelectionModel sizeMultiplier(float multiplier) { return this; }

    public PictureSelectionModel setOutputCameraPath(String path) { return this; }

    public PictureSelectionModel enableCrop(boolean enable) { return this; }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) { return this; }

    public PictureSelectionModel circleDimmedLayer(boolean enabled) { return this; }

    public PictureSelectionModel showCropFrame(boolean show) { return this; }

    public PictureSelectionModel showCropGrid(boolean show) { return this; }

    public PictureSelectionModel openClickSound(boolean openSound) { return this; }

    public PictureSelectionModel previewEggs(boolean previewEggs) { return this; }

    public PictureSelectionModel cropCompressQuality(int quality) { return this; }

    public PictureSelectionModel synOrAsy(boolean synchronous) { return this; }

    public PictureSelectionModel rotateEnabled(boolean enabled) { return this; }

    public PictureSelectionModel scaleEnabled(boolean enabled) { return this; }

    public PictureSelectionModel videoMaxSecond(int seconds) { return this; }

    public PictureSelectionModel recordVideoSecond(int seconds) { return this; }

    public PictureSelectionModel isDragFrame(boolean dragFrame) { return this; }

    public PictureSelectionModel sendResId(int resId) { return this; }

    public PictureSelectionModel itemSelectedResId(int resId) { return this; }

    /** Opens the gallery; the selection comes back to onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        selector.startForResult(config, requestCode);
    }
}
