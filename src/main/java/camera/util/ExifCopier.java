package camera.util;

import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.ExifData;

public final class ExifCopier {

    /**
     * Copies information from a {@link CameraCaptureResult} into a {@link
     * ExifData.Builder} object.
     */
    public static void applyCaptureResult(
            CameraCaptureResult captureResult, ExifData.Builder exifBuilder) {
        // Neither argument is null-checked; both are dereferenced directly.
        exifBuilder.setFlashState(captureResult.getFlashState());
    }
}
