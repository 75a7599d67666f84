// Stand-in for FaceUnity's demo module (faceunitylibrary, never published): the engine licence.
// The stand-in engine needs none, so there is no licence data.
package com.faceunity;

import android.content.Context;

public final class AuthManager {
    private AuthManager() {
    }

    public static byte[] getLicense(Context context) {
        return new byte[0];
    }
}
