/*
 * Holds a single shared CameraFilter instance, reachable through the static INSTANCE field.
 */
package camera.util;

import androidx.camera.core.CameraFilter;

public final class PassThroughCameraFilter implements CameraFilter {
    public static final PassThroughCameraFilter INSTANCE = new PassThroughCameraFilter();
}
