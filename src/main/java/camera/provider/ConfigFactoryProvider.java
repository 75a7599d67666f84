/*
 * Exposes one shared UseCaseConfigFactory.Provider instance through the static INSTANCE field.
 */
package camera.provider;

import androidx.camera.core.impl.UseCaseConfigFactory;

public final class ConfigFactoryProvider implements UseCaseConfigFactory.Provider {
    public static final ConfigFactoryProvider INSTANCE = new ConfigFactoryProvider();
}
