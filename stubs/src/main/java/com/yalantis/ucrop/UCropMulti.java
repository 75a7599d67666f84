// Stand-in for the picture selector fork's multi-image uCrop (see README): crops the first (source, destination)
// pair like UCrop; the rest of the cut list is kept in the options only.
package com.yalantis.ucrop;

import android.net.Uri;

import java.util.ArrayList;

public class UCropMulti extends UCrop {
    private UCropMulti(Uri source, Uri destination) {
        super(source, destination);
    }

    public static UCropMulti of(Uri source, Uri destination) {
        return new UCropMulti(source, destination);
    }

    @Override
    public UCropMulti withAspectRatio(float x, float y) {
        super.withAspectRatio(x, y);
        return this;
    }

    @Override
    public UCropMulti withMaxResultSize(int width, int height) {
        super.withMaxResultSize(width, height);
        return this;
    }

    public UCropMulti withOptions(Options options) {
        super.withOptions(options);
        return this;
    }

    public static class Options extends UCrop.Options {
        public void setDragFrameEnabled(boolean enabled) {
        }

        public void setScaleEnabled(boolean enabled) {
        }

        public void setRotateEnabled(boolean enabled) {
        }

        public void setCutListData(ArrayList<String> list) {
            getOptionBundle().putStringArrayList("com.yalantis.ucrop.cuts", list);
        }
    }
}
