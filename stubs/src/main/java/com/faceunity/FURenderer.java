// Stand-in for FaceUnity's demo module "faceunitylibrary" (never published; its Nama renderer is native):
// the beauty renderer. Plain stand-in: frames pass through untouched and the beauty settings
// it is given change nothing.
package com.faceunity;

import android.content.Context;
import com.faceunity.entity.Filter;
import java.util.List;

public class FURenderer implements OnFUControlListener {
    public interface OnFUDebugListener {
        void onFpsChange(double fps, double renderTime);
    }

    public interface OnTrackingStatusChangedListener {
        void onTrackingStatusChanged(int status);
    }

    private FURenderer() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder maxFaces(int maxFaces) { return this; }

        public Builder inputTextureType(int textureType) { return this; }

        public Builder createEGLContext(boolean createEGLContext) { return this; }

        public Builder needReadBackImage(boolean needReadBackImage) { return this; }

        public Builder defaultEffect(Object effect) { return this; }

        /**
         * Each builder setting is ignored, so listeners given here are never called, unlike the
         * real renderer, which reports frame rate and face tracking status to them.
         */
        public Builder setOnFUDebugListener(OnFUDebugListener listener) { return this; }

        public Builder setOnTrackingStatusChangedListener(OnTrackingStatusChangedListener listener) { return this; }

        public FURenderer build() { return new FURenderer(); }
    }

    public void onSurfaceCreated() {}

    public void onSurfaceDestroyed() {}

    public int onDrawFrame(byte[] img, int texId, int width, int height) { return texId; }

    public int onDrawFrame(byte[] img, int width, int height) { return 0; }

    public void onCameraChange(int cameraFacing, int cameraOrientation) {}

    public void setTrackOrientation(int rotation) {}

    @Override public void onBlurLevelSelected(float level) {}
    @Override public void onColorLevelSelected(float level) {}
    @Override public void onFaceShapeSelected(float faceShape) {}
    @Override public void onEyeEnlargeSelected(float level) {}
    @Override public void onCheekThinningSelected(float level) {}
    @Override public void onIntensityChinSelected(float intensity) {}
    @Override public void onIntensityForeheadSelected(float intensity) {}
    @Override public void onHeavyBlurSelected(float isHeavyBlur) {}
    @Override public void onFilterLevelSelected(float level) {}
    @Override public void onFilterNameSelected(Filter filter) {}
    @Override public void onMakeupOverallLevelChanged(float level) {}
    @Override public void onBatchMakeupSelected(List<Object> makeupItems) {}
}
