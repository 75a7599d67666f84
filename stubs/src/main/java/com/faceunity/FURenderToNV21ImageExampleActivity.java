// Stand-in for FaceUnity's demo video recorder (faceunitylibrary, never published). This host has
// no camera, so it closes at once without a recording (RESULT_CANCELED).
package com.faceunity;

import android.app.Activity;
import android.os.Bundle;

public class FURenderToNV21ImageExampleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
