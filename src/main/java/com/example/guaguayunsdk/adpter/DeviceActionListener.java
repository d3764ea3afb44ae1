/*
 * Callbacks for editing a device, opening its extra options, or entering it, with the item index
 * where given.
 */
package com.example.guaguayunsdk.adpter;

import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

public interface DeviceActionListener {
        void edit(GuaGuaUserMobileDevice device, int position);
        void moreClick(GuaGuaUserMobileDevice device, int position);
        void interYun(GuaGuaUserMobileDevice device);

    }
