// Stand-in for CameraX core (androidx.camera:camera-core, not served): the members the app's camera utilities use.
package androidx.camera.core.impl;

public final class SessionConfig {
    public interface OptionUnpacker {
    }
}
