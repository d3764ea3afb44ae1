package com.evtedex.camera.scan.bean;

/**
 * A picture on the device: name is the file's full path, time when it was added (seconds).
 */
public class CameraImageBean {
    private String name;
    private long time;

    public CameraImageBean(String name, long time) {
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }
}
