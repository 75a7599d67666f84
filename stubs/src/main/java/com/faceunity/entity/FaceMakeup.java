// Stand-in for FaceUnity's demo module "faceunitylibrary" (never published; its Nama renderer is native):
// a makeup preset: its label, its icon and the makeup items it applies.
package com.faceunity.entity;

import java.util.List;

public class FaceMakeup {
    private final int nameId;
    private final int iconId;
    private final List<Object> makeupItems;

    public FaceMakeup(List<Object> makeupItems, int nameId, int iconId) {
        this.makeupItems = makeupItems;
        this.nameId = nameId;
        this.iconId = iconId;
    }

    public int getNameId() { return nameId; }

    public int getIconId() { return iconId; }

    public List<Object> getMakeupItems() { return makeupItems; }
}
