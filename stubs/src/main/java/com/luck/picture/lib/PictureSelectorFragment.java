// Stand-in for the picture selector library's forked gallery fragment (see README): opens the system picker with
// the selection config in its arguments and hands the picked items to its listener.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.PictureSelectorFragmentListener;

import java.io.IOException;
import java.util.List;

public class PictureSelectorFragment extends Fragment {
    private static final int REQUEST_PICK = 1;
    private PictureSelectorFragmentListener listener;

    public void setPictureSelectorFragmentListener(PictureSelectorFragmentListener listener) {
        this.listener = listener;
    }

    /** The gallery title follows the sheet's slide; the system picker has no title to move. */
    public void notifyTitleAnimWithSlide(float slideOffset, boolean isSlide) {
    }

    private Bundle config() {
        return getArguments() == null ? new Bundle() : getArguments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(PictureSelector.pickIntent(config()), REQUEST_PICK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || listener == null) {
            return;
        }
        try {
            List<LocalMedia> media = PictureSelector.collect(requireContext(), data, config());
            boolean compressed = false;
            for (LocalMedia item : media) compressed |= item.isCompressed();
            listener.onSelectedImages(PictureSelector.putIntentResult(media), false, compressed);
        } catch (IOException ignored) {
            // nothing readable was picked
        }
    }
}
