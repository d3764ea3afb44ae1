/*
 * Template base for dialogs: subclasses fill in hooks that onCreate calls in a fixed order (data,
 * views, listeners), then the final no-op finishSetup. Only the untitled constructor requests
 * FEATURE_NO_TITLE.
 */
package permissiondialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // init runs from the constructor, before subclass field initialisers, so overrides must
        // not rely on subclass fields.
        init();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public final void finishSetup() {
    }

    public void init() {
    }

    public void initDataBeforView() {
    }

    public void initListener() {
    }

    public abstract void initView();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDataBeforView();
        initView();
        initListener();
        finishSetup();
    }
}
