/* Stand-in for the Baidu location SDK (not served): locates from the platform LocationManager last known fix (gps, then network); no address lookup. */
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    boolean openGps;

    public void setLocationMode(LocationMode mode) { locationMode = mode; }
    public void setCoorType(String coorType) {}
    public void setScanSpan(int scanSpan) {}
    public void setOpenGps(boolean openGps) { this.openGps = openGps; }
    public void setIgnoreKillProcess(boolean ignore) {}
    public void SetIgnoreCacheException(boolean ignore) {}
    public void setIsNeedAddress(boolean need) {}
    public void setIsNeedLocationPoiList(boolean need) {}
    public void setOnceLocation(boolean once) {}
}
