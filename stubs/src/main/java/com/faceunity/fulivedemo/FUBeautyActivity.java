// Stand-in for FaceUnity's demo beauty camera (faceunitylibrary, never published). This host has
// no camera, so it closes at once without a photo (RESULT_CANCELED), as when the user backs out.
package com.faceunity.fulivedemo;

import android.app.Activity;
import android.os.Bundle;

public class FUBeautyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
