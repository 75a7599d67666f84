// Stand-in for FaceUnity's demo module "faceunitylibrary" (never published; its Nama renderer is native):
// the makeup presets. No makeup bundles ship with this build, so there are none to offer.
package com.faceunity.fulivedemo.entity;

import com.faceunity.entity.FaceMakeup;
import java.util.ArrayList;
import java.util.List;

public class FaceMakeupEnum {
    public static List<FaceMakeup> getDefaultMakeups() {
        return new ArrayList<>();
    }
}
