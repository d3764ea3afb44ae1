/*
 * Bottom-anchored dialog with two rows, each opening a web page and then closing itself. Both rows
 * go through openWebPage with a menu type and a title. It looks up the page URL in the config
 * singleton, appends a suffix built by a web request object tagged with a channel name, and starts
 * the web view activity. show() stretches the window to full width and content height at the
 * bottom, with a transparent background.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.example.guaguayunsdk.web.GuaGuaWebViewActivity;
import com.guaguayun.sdk.R;
import com.lib.base.widget.dialog.BaseDialog;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.base.ChannelNameCofig;
import com.almenia.data.bean.req.WebViewReqInfo;

import com.evtedex.commcon.config.AppPageUrlConfig;

public class ChooseViewDialog  extends BaseDialog {
    /**
     * Kept so openWebPage can start the web view activity from this context.
     */
    public Context context;
    public RelativeLayout newPhoneView;
    public RelativeLayout addPhoneView;
    public ChooseViewDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_choose_view;
    }


    @Override
    public void initView() {
        addPhoneView = findViewById(R.id.add_phone);
        newPhoneView = findViewById(R.id.new_phone);

        // Menu type 8003 and 8004 each map to a page URL in the config; both handlers end in
        // dismiss through openWebPage.
        addPhoneView.setOnClickListener(v -> {
            openWebPage(8003, "新增手机");
        });
        newPhoneView.setOnClickListener(v -> {
            onRenewClick(v);
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置点击弹窗外部时隐藏弹窗
        setCanceledOnTouchOutside(true);
        //设置弹窗出现位置在底部
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void show() {
        // Window attributes are set after the base show; if getWindow() returns null the sizing
        // and background are skipped.
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    private void onRenewClick(View v) {
        openWebPage(8004, "手机续费");
    }

    public final void openWebPage(int menuType, String title) {
        String url = AppPageUrlConfig.getInstance().getPageUrl(menuType);
        BaseReqInfo reqInfo = new WebViewReqInfo();
        // The channel name is set on the request before mapJsonForWeb builds the suffix from it.
        reqInfo.ChannelName = ChannelNameCofig.GGyunChange;
        // getPageUrl must return non-null, because contains is called on it. Whether the url
        // already has a "?" is passed to mapJsonForWeb, and its result is appended.
        String urlSuffix = reqInfo.mapJsonForWeb(url.contains("?"));
        url += urlSuffix;
        GuaGuaWebViewActivity.toActivity(context,url,title);
        // The dialog closes only after the activity start has been requested.
        dismiss();
    }
}
