/*
 * A non-cancellable popup offering a discounted package. The data passed to the constructor
 * reaches the presenter in initData, which sends it back through setInfo to fill in the name,
 * price and action icon. The action button asks the presenter to open the purchase page and then
 * closes the dialog. Tapping the dim root area or the close icon only closes it.
 */
package com.almenia.android.ui.main;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.StringUtil;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.data.bean.resp.GetActDiscountSalesPackageResp;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * package:com.almenia.android.ui.main
 */
public class SalesDialog extends MvpDialog<SalesContract.Presenter, SalesContract.View> implements SalesContract.View,
        View.OnClickListener {

    private Context context;

    private GetActDiscountSalesPackageResp mInfo;


    private FrameLayout flRoot;
    private FrameLayout flMain;
    private ImageView ivAction;
    private ImageView ivClose;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvShowPrice;


    public SalesDialog(@NonNull Context context, GetActDiscountSalesPackageResp mInfo) {
        super(context, R.style.dialog_style1);
        this.context = context;
        this.mInfo = mInfo;
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Back presses and outside touches are disabled, so only the handled taps in onClick can
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        // Sets the design size on the AutoSize singleton just before the layout is inflated. This
        // is a global setting, so it stays in effect after the dialog closes.
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        return R.layout.dlg_sales;
    }

    @Override
    public SalesContract.Presenter getPresenter() {
        return new SalesPresenter();
    }

    @Override
    public SalesContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // mInfo was stored in the constructor; the presenter keeps it for skip.
        mPresenter.initData(mInfo);
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // A click listener makes the card clickable, so taps on it stop there and do not reach the
        // root, which dismisses. onClick has no case for it, so such taps do nothing.
        flMain.setOnClickListener(this);

        ivAction.setOnClickListener(this);
        ivClose.setOnClickListener(this);

    }

    @Override
    public void initView() {

        flRoot = (FrameLayout) findViewById(R.id.fl_sales_root);
        flMain = (FrameLayout) findViewById(R.id.fl_sales_main);
        tvName = (TextView) findViewById(R.id.tv_sales_name);
        tvPrice = (TextView) findViewById(R.id.tv_sales_price);
        tvShowPrice = (TextView) findViewById(R.id.tv_sales_show_price);
        ivAction = (ImageView) findViewById(R.id.iv_sales_action);
        ivClose = (ImageView) findViewById(R.id.iv_sales_close);

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.fl_sales_root: {
                dismiss();
                break;
            }
            case R.id.iv_sales_action: {
                mPresenter.skip();
                dismiss();
                break;
            }
            case R.id.iv_sales_close: {
                dismiss();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setInfo(GetActDiscountSalesPackageResp salesInfo) {
        if (salesInfo != null) {
            tvName.setText(!StringUtil.isBlank(salesInfo.SalesName) ? salesInfo.SalesName : "");
            // Prices are in hundredths and divided as doubles; for example, 1990 shows as "￥19.9"
            // and 2000 as "￥20.0".
            tvPrice.setText("￥" + salesInfo.Price / 100D);
            tvShowPrice.setText("原价￥" + salesInfo.ShowPrice / 100D);
            // The strike-through flag is added to the existing flags rather than replacing them.
            tvShowPrice.setPaintFlags(tvShowPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // PayType values outside 1 to 3 keep the icon from the layout.
            switch (salesInfo.PayType) {
                case 1:
                    ivAction.setImageResource(R.drawable.icon_sales_buy);
                    break;
                case 2:
                    ivAction.setImageResource(R.drawable.icon_sales_renew);
                    break;
                case 3:
                    ivAction.setImageResource(R.drawable.icon_sales_update);
                    break;
            }
        }
    }

    @Override
    public void toWeb(String url, boolean b) {
        WebViewActivity.toActivity(getContext(), url, b);
    }
}
