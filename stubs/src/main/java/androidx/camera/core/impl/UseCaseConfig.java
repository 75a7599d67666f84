// Stand-in for CameraX core (androidx.camera:camera-core, not served): the members the app's camera utilities use.
package androidx.camera.core.impl;

public interface UseCaseConfig extends ReadableConfig {
    Config.Option<SessionConfig> OPTION_DEFAULT_SESSION_CONFIG =
            Config.Option.create("camerax.core.useCase.defaultSessionConfig", SessionConfig.class);
    Config.Option<SessionConfig.OptionUnpacker> OPTION_SESSION_CONFIG_UNPACKER =
            Config.Option.create("camerax.core.useCase.sessionConfigUnpacker", SessionConfig.OptionUnpacker.class);
}
