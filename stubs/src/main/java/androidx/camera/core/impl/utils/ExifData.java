// Stand-in for CameraX core (androidx.camera:camera-core, not served): the members the app's camera utilities use.
package androidx.camera.core.impl.utils;

import androidx.camera.core.impl.CameraCaptureMetaData;

/**
 * Keeps only a flash state, UNKNOWN until setFlashState; CameraX's ExifData holds many EXIF
 * attributes.
 */
public final class ExifData {
    private final CameraCaptureMetaData.FlashState flashState;

    private ExifData(CameraCaptureMetaData.FlashState flashState) {
        this.flashState = flashState;
    }

    public CameraCaptureMetaData.FlashState getFlashState() {
        return flashState;
    }

    public static final class Builder {
        private CameraCaptureMetaData.FlashState flashState = CameraCaptureMetaData.FlashState.UNKNOWN;

        public Builder setFlashState(CameraCaptureMetaData.FlashState flashState) {
            this.flashState = flashState;
            return this;
        }

        public ExifData build() {
            return new ExifData(flashState);
        }
    }
}
