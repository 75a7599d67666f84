// Stand-in for FaceUnity's Nama engine binding (com.faceunity:nama, not served; a native renderer
// by design). Items are counted handles with their parameters kept in memory; rendering leaves the
// frame as it is, so camera frames pass through unbeautified.
package com.faceunity.wrapper;

import java.util.HashMap;
import java.util.Map;

public final class faceunity {
    private static final Map<Integer, Map<String, Object>> items = new HashMap<>();
    private static int nextItem = 1;
    private static int maxFaces = 1;

    private faceunity() {
    }

    public static void fuCreateEGLContext() {
    }

    public static void fuSetup(byte[] v3Data, byte[] ardata, byte[] authData) {
    }

    public static void fuSetMaxFaces(int n) {
        maxFaces = n;
    }

    public static int fuCheckDebugItem(byte[] itemData) {
        return 0;
    }

    public static synchronized int fuCreateItemFromPackage(byte[] itemData) {
        int handle = nextItem++;
        items.put(handle, new HashMap<>());
        return handle;
    }

    public static synchronized int fuItemSetParam(int item, String name, double value) {
        return setParam(item, name, value);
    }

    public static synchronized int fuItemSetParam(int item, String name, String value) {
        return setParam(item, name, value);
    }

    private static int setParam(int item, String name, Object value) {
        Map<String, Object> params = items.get(item);
        if (params == null) return 0;
        params.put(name, value);
        return 1;
    }

    public static synchronized void fuDestroyItem(int item) {
        items.remove(item);
    }

    public static synchronized void fuDestroyAllItems() {
        items.clear();
    }

    /** Returns the input texture: no effect is drawn. */
    public static int fuRenderToTexture(int texIn, int w, int h, int frameId, int[] items, int texOut) {
        return texIn;
    }

    /** Leaves the YUV planes unchanged: no effect is drawn. */
    public static int fuRenderToYUVImage(long y, long u, long v, int yStride, int uStride, int vStride,
                                         int w, int h, int frameId, int[] items) {
        return 0;
    }

    public static void fuDone() {
    }

    public static void fuOnDeviceLost() {
    }

    public static int fuGetSystemError() {
        return 0;
    }

    public static String fuGetSystemErrorString(int code) {
        return code == 0 ? "no error" : "error " + code;
    }

    public static String fuGetVersion() {
        return "stand-in";
    }
}
