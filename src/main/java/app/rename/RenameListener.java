/*
 * Callback the dialog calls with the device and the entered name once OK goes through, just before
 * it dismisses.
 */
package app.rename;

import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

public interface RenameListener {
    void onRenamed(GuaGuaUserMobileDevice device, String name);
}
