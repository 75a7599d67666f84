/*
 * Exposes one shared CameraDeviceSurfaceManager.Provider instance through the static INSTANCE
 * field, created at class load.
 */
package camera.provider;

import androidx.camera.core.impl.CameraDeviceSurfaceManager;

public final class SurfaceManagerProvider implements CameraDeviceSurfaceManager.Provider {
    public static final SurfaceManagerProvider INSTANCE = new SurfaceManagerProvider();
}
