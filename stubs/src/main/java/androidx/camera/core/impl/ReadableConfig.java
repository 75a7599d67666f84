// Stand-in for CameraX core (androidx.camera:camera-core, not served): the members the app's camera utilities use.
package androidx.camera.core.impl;

public interface ReadableConfig {
    Config getConfig();

    default <ValueT> ValueT retrieveOption(Config.Option<ValueT> option, ValueT valueIfMissing) {
        return getConfig().retrieveOption(option, valueIfMissing);
    }
}
