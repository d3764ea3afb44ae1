/*
 * Callback for tagged sensor axis readings and an integer orientation tag.
 */
package com.almenia.android.model.sensor;

public interface SensorCallback {
    void sensorChange(String type, double x, double y, double z);

    void senOrientation( int tag);
}
