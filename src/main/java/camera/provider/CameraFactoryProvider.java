/*
 * Exposes one shared CameraFactory.Provider instance through the static INSTANCE field.
 */
package camera.provider;

import androidx.camera.core.impl.CameraFactory;

public final class CameraFactoryProvider implements CameraFactory.Provider {
    public static final CameraFactoryProvider INSTANCE = new CameraFactoryProvider();
}
