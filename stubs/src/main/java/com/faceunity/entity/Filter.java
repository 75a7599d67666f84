// Stand-in for FaceUnity's demo module "faceunitylibrary" (never published; its Nama renderer is native):
// a colour filter: its name in the renderer, its icon and its label.
package com.faceunity.entity;

public class Filter {
    private final String filterName;
    private final int resId;
    private final int description;
    private final int filterType;

    public Filter(String filterName, int resId, int description, int filterType) {
        this.filterName = filterName;
        this.resId = resId;
        this.description = description;
        this.filterType = filterType;
    }

    public String filterName() { return filterName; }

    public int resId() { return resId; }

    public int description() { return description; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Filter && ((Filter) o).filterName.equals(filterName);
    }

    @Override
    public int hashCode() { return filterName.hashCode(); }
}
