// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served): receives the identifiers.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
