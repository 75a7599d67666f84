package camera.util;

import androidx.annotation.Nullable;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

/** Util functions for the {@link UseCaseConfig} object. */
public final class UseCaseConfigUtils {

    /**
     * Retrieves the default {@link SessionConfig} object, falling back to the given one.
     */
    @Nullable
    public static SessionConfig withSessionConfig(UseCaseConfig useCaseConfig,
                                                  SessionConfig sessionConfig) {
        // The given sessionConfig comes back only when the option is absent, so the result may be
        // null if the argument is.
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, sessionConfig);
    }

    /**
     * Retrieves the {@link SessionConfig.OptionUnpacker}, falling back to the given one.
     */
    @Nullable
    public static SessionConfig.OptionUnpacker withOptionUnpacker(UseCaseConfig useCaseConfig,
                                                                  SessionConfig.OptionUnpacker optionUnpacker) {
        // The given optionUnpacker comes back only when the option is absent, so the result may be
        // null if the argument is.
        return useCaseConfig.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, optionUnpacker);
    }
}
