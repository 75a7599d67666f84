// Stand-in for the picture selector library's gallery screen (see README): opens the system picker and returns
// the picked items as LocalMedia (RESULT_OK), or RESULT_CANCELED when the picker closes without a choice.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;

public class PictureSelectorActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(PictureSelector.pickIntent(config()), REQUEST_PICK);
        }
    }

    private Bundle config() {
        Bundle extras = getIntent().getExtras();
        return extras == null ? new Bundle() : extras;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        if (resultCode == RESULT_OK && data != null) {
            try {
                setResult(RESULT_OK, PictureSelector.putIntentResult(PictureSelector.collect(this, data, config())));
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
