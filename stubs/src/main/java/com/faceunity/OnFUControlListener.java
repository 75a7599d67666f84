// Stand-in for FaceUnity's demo module "faceunitylibrary" (never published; its Nama renderer is native):
// the beauty settings a control panel hands to the renderer.
package com.faceunity;

import com.faceunity.entity.Filter;
import java.util.List;

public interface OnFUControlListener {
    void onBlurLevelSelected(float level);
    void onColorLevelSelected(float level);
    void onFaceShapeSelected(float faceShape);
    void onEyeEnlargeSelected(float level);
    void onCheekThinningSelected(float level);
    void onIntensityChinSelected(float intensity);
    void onIntensityForeheadSelected(float intensity);
    void onHeavyBlurSelected(float isHeavyBlur);
    void onFilterLevelSelected(float level);
    void onFilterNameSelected(Filter filter);
    void onMakeupOverallLevelChanged(float level);
    void onBatchMakeupSelected(List<Object> makeupItems);
}
