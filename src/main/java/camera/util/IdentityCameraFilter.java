/*
 * Holds a single shared CameraFilter instance, reachable through the static INSTANCE field.
 */
package camera.util;

import androidx.camera.core.CameraFilter;

public final class IdentityCameraFilter implements CameraFilter {

    public static final IdentityCameraFilter INSTANCE = new IdentityCameraFilter();
}
