/*
 * Callbacks for actions on one mobile device: edit with its shown index, restart, enter the
 * device, and buy.
 */
package app.dialog;

import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

public interface DeviceActionListener {
    /**
     * 编辑手机
     */
    void edit(GuaGuaUserMobileDevice mobileDevice,int showIndex);

    /**
     * 重启手机
     */
    void restart(GuaGuaUserMobileDevice mobileDevice);

    /**
     * 进入手机
     */
    void interYun(GuaGuaUserMobileDevice mobileDevice);

    /**
     * 购买
     */
    void buy(GuaGuaUserMobileDevice mobileDevice);
}
