/*
 * Declares the two rename roles: the presenter is given the device and the entered name, and the
 * view receives both back through onNameChanged.
 */
package app.rename;

import com.lib.base.mvp.view.BaseView2;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

public interface RenameContract {

    //Presenter
    public abstract class RenamePresenter extends BasePresenter<RenameView> {
        public abstract void toChangeName(String name);

        public abstract void setDevice(GuaGuaUserMobileDevice device);
    }

    //View
    public interface RenameView extends BaseView2 {

        void onNameChanged(GuaGuaUserMobileDevice device, String name);
    }
}
