// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served): the identifiers of this device.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
