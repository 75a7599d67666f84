// Stand-in for the MSA OAID SDK (vendor AAR, not served): receives the identifier supplier.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
