/* Stand-in for the Baidu location SDK (not served): locates from the platform LocationManager last known fix (gps, then network); no address lookup. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    public void onReceiveLocString(String text) {}

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {}
}
