// Stand-in for the MSA OAID SDK (vendor AAR, not served): the device identifier supplier.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
