// Stand-in for the Alibaba face verification SDK wrapper (faceverify, not served): there is no face
// verification service here, so every verification answers "fail".
package faceverify;

import android.app.Activity;

public class AliFaceVerifyHelper {
    private static final AliFaceVerifyHelper INSTANCE = new AliFaceVerifyHelper();

    public static AliFaceVerifyHelper getInstance() {
        return INSTANCE;
    }

    public void startVerify(Activity activity, String certifyId, AliFaceVerifyHelpCallback callback) {
        if (callback != null) {
            callback.status("fail", "face verification is not available");
        }
    }
}
