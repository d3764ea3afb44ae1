package com.evtedex.commcon.local;

/**
 * Steps of a location lookup: the coordinates found, then the area they lie in.
 */
public interface LocationCallback {
    void coordinate(double lat, double lng, boolean isNet);

    void coordinateArea(String country, String province, String city);
}
