// Stand-in for FaceUnity's demo module "faceunitylibrary" (never published; its Nama renderer is native):
// the beauty levels chosen in the panel, keyed by the id of the setting's view, each 0..1 with
// its default until set.
package com.faceunity.fulivedemo.entity;

import com.faceunity.entity.Filter;
import java.util.HashMap;
import java.util.Map;

public class BeautyParameterModel {
    public static final float DEFAULT_LEVEL = 0.5f;
    public static boolean isHeightPerformance = false;
    public static float sHeavyBlur = 0f;
    public static Filter sFilterName = new Filter("origin", 0, 0, 0);
    public static Map<String, Float> sFilterLevel = new HashMap<>();
    public static Map<String, Float> sBatchMakeupLevel = new HashMap<>();
    private static final Map<Integer, Float> values = new HashMap<>();

    public static float getValue(int id) {
        Float value = values.get(id);
        return value == null ? DEFAULT_LEVEL : value;
    }

    public static void setValue(int id, float value) { values.put(id, value); }

    public static void setDefaultValue(int id) { values.remove(id); }

    public static boolean isOpen(int id) { return getValue(id) > 0; }
}
