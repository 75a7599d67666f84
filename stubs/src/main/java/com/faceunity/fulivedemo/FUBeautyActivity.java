// Stand-in for the FaceUnity demo module's beauty camera screen (native renderer, not served):
// it takes no photo and closes at once, so callers waiting for a result get RESULT_CANCELED.
package com.faceunity.fulivedemo;

import android.app.Activity;
import android.os.Bundle;

public class FUBeautyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
