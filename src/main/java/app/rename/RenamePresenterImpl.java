/*
 * Keeps the device the dialog sets and, on toChangeName, passes it and the name straight back to
 * the attached view; if no view is attached, nothing happens.
 */
package app.rename;

import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

public class RenamePresenterImpl extends RenameContract.RenamePresenter {

    public GuaGuaUserMobileDevice device;

    @Override
    public void setDevice(GuaGuaUserMobileDevice device) {
        this.device = device;
    }

    @Override
    public void toChangeName(String name) {
        if (mView != null) {
            mView.onNameChanged(device, name);
        }
    }
}
