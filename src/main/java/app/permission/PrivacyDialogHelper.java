package app.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * The first-start privacy consent dialog: the app's name, the three agreement links, and agree /
 * disagree. It cannot be cancelled; the answer goes to the listener.
 */
public final class PrivacyDialogHelper {

    private static AlertDialog dialog;

    private PrivacyDialogHelper() {
    }

    public static void show(Activity activity, String appName, PrivacyDialogListener listener) {
        dismiss();
        String content = "欢迎使用" + appName + "！请阅读并同意《用户协议》《隐私条款》和《隐私声明》后开始使用。";
        TextView message = new TextView(activity);
        int pad = Math.round(20 * activity.getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad, pad, 0);
        message.setText(AgreementSpanBuilder.buildAgreementText(activity, content,
                "《用户协议》", "《隐私条款》", "《隐私声明》", "#5B7BFD", listener));
        message.setMovementMethod(LinkMovementMethod.getInstance());
        dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> listener.agreeClick())
                .setNegativeButton("不同意", (d, which) -> listener.noAgreeClick())
                .create();
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
