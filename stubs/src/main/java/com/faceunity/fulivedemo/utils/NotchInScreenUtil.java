// Stand-in for FaceUnity's demo module "faceunitylibrary" (never published; its Nama renderer is native):
// whether the screen has a cutout (notch) at the top.
package com.faceunity.fulivedemo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowInsets;

public class NotchInScreenUtil {
    public static boolean hasNotch(Context context) {
        if (!(context instanceof Activity)) return false;
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
