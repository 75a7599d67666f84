// Stand-in for FaceUnity's demo module (faceunitylibrary, never published): the folders the
// beauty camera writes its photos and videos to.
package com.faceunity.utils;

import android.content.Context;

import java.io.File;

public final class Constant {
    public static String filePath;

    private Constant() {
    }

    public static void init(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "faceunity");
        dir.mkdirs();
        filePath = dir.getAbsolutePath() + File.separator;
    }
}
