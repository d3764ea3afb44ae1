package support;

import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

/**
 * Remembers the cloud phone whose screen is open, so its messages and state can be matched to it;
 * cleared when the screen closes.
 */
public class DeviceStateManager {

    private static final DeviceStateManager INSTANCE = new DeviceStateManager();

    private GuaGuaUserMobileDevice currentDevice;

    public static DeviceStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void recordDevice(GuaGuaUserMobileDevice device) {
        currentDevice = device;
    }

    /** The device whose screen is open, or null. */
    public synchronized GuaGuaUserMobileDevice getCurrentDevice() {
        return currentDevice;
    }

    public synchronized void clear() {
        currentDevice = null;
    }
}
