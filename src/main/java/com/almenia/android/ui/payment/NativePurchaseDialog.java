/*
 * Bottom dialog that buys one sales package through Alipay or WeChat and then checks the order
 * with the server. The flow starts in onCreate. loadQuote calls showQuote, which offers the
 * channels, and the confirm button calls createOrder. createOrder creates the order and calls
 * launchPayment to open the payment app. After that, confirmOrder polls the order status, or
 * showRetry offers retryOrder. Network calls go through request() into one CompositeDisposable,
 * which onStop disposes, and their results arrive on the main thread. Every screen state reuses
 * the same status views through showProgress and showResult. orderId is set once an order exists
 * and is read by the callback URL and the status queries.
 */
package com.almenia.android.ui.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtedex.api.HttpError;
import com.evtedex.api.HttpErrorException;
import com.evtedex.api.api.HttpManager;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.PingIpManager;
import com.almenia.android.pay.PayModelImpl;
import com.almenia.android.pay.WebWxPayInfo;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.PaymentInfo;
import com.almenia.data.bean.resp.QuickPurchaseQuote;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;





public final class NativePurchaseDialog extends Dialog {
    private final Activity activity;
    private final HttpManager api = HttpManager.getInstance();
    private final CompositeDisposable requests = new CompositeDisposable();
    private final long salesId;
    private final long labelId;

    /**
     * Channel ids chosen from the quote; 0 means that app is not offered.
     */
    private int alipayChannel;
    private int wechatChannel;
    /**
     * The channel of the current order, taken from the checked radio button; isAlipay reads it.
     */
    private int payChannel;
    private String orderId;
    /**
     * Set only by showSuccess and read in onStop to refresh the home games.
     */
    private boolean paymentConfirmed;

    private RadioGroup channels;
    private View status;
    private View progress;
    private ImageView statusIcon;
    private ScrollView statusMessage;
    private TextView statusText;
    private Button confirm;

    public NativePurchaseDialog(Activity activity, long salesId, long labelId) {
        super(activity, R.style.dialog_style1);
        this.activity = activity;
        this.salesId = salesId;
        this.labelId = labelId;
    }

    private String callbackUrl() {
        // The return path goes into the URL fragment, and the base page's query is cleared. For
        // example, SalesID 5 and LabelID 7 give a fragment of
        // /pay/quick-buy?inline=1&SalesID=5&LabelID=7. Only the order id is percent-encoded.
        var path = "/pay/quick-buy?inline=1&SalesID=" + salesId + "&LabelID=" + labelId;
        if (orderId != null)
            path += "&OrderID=" + Uri.encode(orderId);

        final var base = PreManager.getInstance().getAppOpenPageUrl(1019L);
        return Uri.parse(base).buildUpon().clearQuery().encodedFragment(path).build().toString();
    }

    private void confirmOrder() {
        showProgress(R.string.tail_purchase_processing);
        request(OrderPaymentStatus.poll(queryOrder(), Schedulers.computation()), status -> {
            switch (status) {
            case PAID:
                showSuccess();
                break;
            case UNPAID:
                showRetry();
                break;
            default:
                showUnconfirmed();
            }
        }, throwable -> showUnconfirmed());
    }

    private void createOrder() {
        // Any checked id other than the Alipay button is treated as WeChat.
        payChannel = channels.getCheckedRadioButtonId() == R.id.tail_purchase_alipay
            ? alipayChannel : wechatChannel;
        if (isAlipay()) {
            // Alipay counts as installed when some activity can handle its URI scheme. Otherwise a
            // toast is shown and no order is created.
            final var alipay = new Intent(Intent.ACTION_VIEW,
                Uri.parse("alipays://platformapi/startApp"));
            if (alipay.resolveActivity(activity.getPackageManager()) == null) {
                Toaster.show(R.string.aipay_uninstall);
                return;
            }
        } else {
            if (!WXAPIFactory.createWXAPI(activity, null).isWXAppInstalled()) {
                Toaster.show(R.string.tail_purchase_wechat_uninstalled);
                return;
            }
        }
        showProgress(R.string.tail_purchase_processing);
        // orderId is still unset on the first order, so the callback URL carries no OrderID.
        request(api.createQuickPurchase(salesId, payChannel, callbackUrl()).firstOrError(), info -> {
            // A response without an order id leaves nothing to pay or query, so the dialog offers
            // only to close.
            if (TextUtils.isEmpty(info.OrderID)) {
                showFailure(R.string.tail_purchase_order_unknown, R.string.confirm,
                    this::dismiss);
                return;
            }
            orderId = info.OrderID;
            PingIpManager.getInstance().toLocalOnlyOrderID(orderId);
            launchPayment(info);
        }, throwable -> showFailure(R.string.buy_packages_fail, R.string.confirm,
            this::dismiss, throwable));
    }

    /**
     * Appends the trimmed, non-empty server Msg of an HTTP error to the fallback text.
     */
    public static CharSequence failureMessage(CharSequence fallback, Throwable cause) {
        final BaseWrapperResInfo wrapper;
        // Only the two HTTP error types carry a server wrapper. Any other throwable, or null,
        // returns the fallback unchanged.
        if (cause instanceof HttpErrorException) {
            wrapper = ((HttpErrorException) cause).wrapper;
        } else if (cause instanceof HttpError) {
            wrapper = ((HttpError) cause).wrapper;
        } else {
            wrapper = null;
        }
        final var serviceMessage = wrapper == null || wrapper.Msg == null
            ? "" : wrapper.Msg.trim();
        if (serviceMessage.isEmpty())
            return fallback;
        // For example, "Failed" with Msg "  Out of stock " gives "Failed\nOut of stock".
        return fallback + "\n" + serviceMessage;
    }

    private boolean isAlipay() {
        // Channels 8 and 12 are the same ids that showQuote stores as the Alipay channel.
        return payChannel == 8 || payChannel == 12;
    }

    /**
     * True only when {@code url} has an http or https scheme.
     */
    private static boolean isExternalUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        final var scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private void launchPayment(PaymentInfo info) {
        // The payment info must match the current order id and channel, carry a body, and have no
        // http or https third-party link. Anything else shows the retry screen instead of opening
        // a payment app.
        if (!orderId.equals(info.OrderID) || info.PayChannel != payChannel
                || TextUtils.isEmpty(info.Body) || isExternalUrl(info.ThirdPayHref)) {
            showRetry();
            return;
        }
        // Turns the payment SDK callback into a Single of whether the payment flow counts as
        // opened.
        final var launch = Single.<Boolean>create(emitter -> {
            final var model = new PayModelImpl();
            if (isAlipay()) {
                model.payZFB(activity, info.Body, result ->
                    emitter.onSuccess(result == 9000 || result == 8000 || result == 6004));
                return;
            }
            final var wechat = new Gson().fromJson(info.Body, WebWxPayInfo.class);
            // A WeChat body missing any signing field emits false without calling the SDK.
            if (wechat == null || TextUtils.isEmpty(wechat.appid)
                    || TextUtils.isEmpty(wechat.prepayid) || TextUtils.isEmpty(wechat.partnerid)
                    || TextUtils.isEmpty(wechat.noncestr) || TextUtils.isEmpty(wechat.timestamp)
                    || TextUtils.isEmpty(wechat.sign)) {
                emitter.onSuccess(false);
                return;
            }
            model.payWx(activity, wechat, result -> emitter.onSuccess(result == 1));
        });
        // Errors count as not opened; no answer within two minutes goes on to the order check.
        requests.add(launch
            .onErrorReturnItem(false)
            .timeout(2, TimeUnit.MINUTES, Single.just(true))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(opened -> {
                // Opened flows are confirmed with the server, and the rest get the retry screen.
                if (opened)
                    confirmOrder();
                else
                    showRetry();
            }));
    }

    private void loadQuote() {
        showProgress(R.string.tail_purchase_loading_quote);
        request(api.getQuickPurchaseQuote(salesId, labelId).firstOrError(), this::showQuote,
            throwable -> showFailure(R.string.buy_no_packages, R.string.tail_purchase_reload,
                this::loadQuote, throwable));
    }

    private CharSequence purchaseButtonText(double price) {
        // Formats with the first configured locale, exactly two decimals and no grouping.
        final var formatter = NumberFormat.getNumberInstance(
            getContext().getResources().getConfiguration().getLocales().get(0));
        formatter.setGroupingUsed(false);
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        // The FieldPosition receives the bounds of the integer digits. For example, 12.5 becomes
        // "12.50" with the integer field at 0 to 2.
        final var position = new FieldPosition(NumberFormat.INTEGER_FIELD);
        final var value = new SpannableString(formatter.format(price, new StringBuffer(), position));
        final var start = position.getBeginIndex();
        final var end = position.getEndIndex();
        // The integer part is enlarged to 1.375× and bolded. The separator and decimals from its
        // end onward shrink to 0.875×.
        value.setSpan(new RelativeSizeSpan(1.375f), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        value.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        value.setSpan(new RelativeSizeSpan(.875f), end, value.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The styled price replaces the first placeholder in the confirm template.
        return TextUtils.expandTemplate(getContext().getText(R.string.tail_purchase_confirm),
            value);
    }

    /**
     * Queries the order status once, timing out after five seconds.
     */
    private Observable<OrderPaymentStatus> queryOrder() {
        // defer reads orderId at subscribe time, so each poll or retry queries the current order.
        return Observable.defer(() -> api.getQuickPurchaseResult(orderId))
            .map(OrderPaymentStatus::fromServer)
            .timeout(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io());
    }

    /**
     * Runs the source on the io scheduler and delivers both callbacks on the main thread. The
     * subscription is kept so that onStop can dispose it.
     */
    private <T> void request(Single<T> source, Consumer<T> onSuccess,
            Consumer<Throwable> onError) {
        requests.add(source
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess, onError));
    }

    private void retryOrder() {
        showProgress(R.string.tail_purchase_processing);
        // A single status check. A paid order shows success, and an unpaid one asks the server to
        // reissue payment for the same order and relaunches. Any other status or error falls back
        // to the polling in confirmOrder.
        request(queryOrder().firstOrError(), status -> {
            switch (status) {
            case PAID:
                showSuccess();
                break;
            case UNPAID:
                request(api.retryQuickPurchase(orderId, callbackUrl()).firstOrError(),
                    this::launchPayment, throwable -> showFailure(
                        R.string.tail_purchase_failed, R.string.tail_purchase_retry,
                        this::retryOrder, throwable));
                break;
            default:
                confirmOrder();
            }
        }, throwable -> confirmOrder());
    }

    private void showFailure(int messageResId, int actionResId, Runnable action) {
        showFailure(messageResId, actionResId, action, null);
    }

    /**
     * After showResult, the confirm button is restyled as a retry button, so this restyling must
     * come after that call.
     */
    private void showFailure(int messageResId, int actionResId, Runnable action, Throwable cause) {
        showResult(R.drawable.ic_tail_purchase_failed,
            failureMessage(getContext().getText(messageResId), cause), actionResId, action);
        confirm.setBackgroundResource(R.drawable.bg_tail_purchase_retry);
        confirm.setTextColor(0xFF303CFA);
    }

    private void showProgress(int messageResId) {
        channels.setVisibility(View.GONE);
        status.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        statusIcon.setVisibility(View.GONE);
        statusText.setTextColor(0xFF171717);
        statusText.setText(messageResId);
        confirm.setVisibility(View.INVISIBLE);
    }

    private void showQuote(QuickPurchaseQuote quote) {
        // Only the first package of the quote is used. It must match this salesId and have PayType
        // 1, and the quote must list channels.
        final var sales = quote.SalesPackages == null || quote.SalesPackages.isEmpty()
            ? null : quote.SalesPackages.get(0);
        if (sales == null || sales.ID != salesId || sales.PayType != 1
                || quote.PayChannel == null || quote.PayChannel.isEmpty()) {
            showFailure(R.string.buy_no_packages, R.string.confirm, this::dismiss);
            return;
        }
        var selected = 0;
        // Keeps the first Alipay channel (8 or 12) and the first WeChat channel (9 or 13), and
        // selects whichever comes first. For example, [null, 13, 8, 9] stores WeChat 13 and Alipay
        // 8, skips 9, and selects 13.
        for (final var channel : quote.PayChannel) {
            if (channel == null) continue;
            if (alipayChannel == 0 && (channel == 8 || channel == 12)) {
                alipayChannel = channel;
            } else if (wechatChannel == 0 && (channel == 9 || channel == 13)) {
                wechatChannel = channel;
            } else continue;
            if (selected == 0) selected = channel;
        }
        if (selected == 0) {
            showFailure(R.string.tail_purchase_no_channels, R.string.confirm, this::dismiss);
            return;
        }

        final var alipay = (RadioButton) findViewById(R.id.tail_purchase_alipay);
        final var wechat = (RadioButton) findViewById(R.id.tail_purchase_wechat);
        alipay.setVisibility(alipayChannel == 0 ? View.GONE : View.VISIBLE);
        wechat.setVisibility(wechatChannel == 0 ? View.GONE : View.VISIBLE);
        final var alipayLayout = (ViewGroup.MarginLayoutParams) alipay.getLayoutParams();
        // When Alipay is the only button it loses its end margin. When WeChat is selected and both
        // exist, WeChat moves to the front and takes Alipay's margin, so the selected channel is
        // shown first.
        if (wechatChannel == 0) {
            alipayLayout.setMarginEnd(0);
            alipay.setLayoutParams(alipayLayout);
        } else if (selected == wechatChannel && alipayChannel != 0) {
            final var margin = alipayLayout.getMarginEnd();
            alipayLayout.setMarginEnd(0);
            final var wechatLayout = (ViewGroup.MarginLayoutParams) wechat.getLayoutParams();
            wechatLayout.setMarginEnd(margin);
            channels.removeView(wechat);
            channels.addView(wechat, 0, wechatLayout);
            alipay.setLayoutParams(alipayLayout);
        }
        channels.check(selected == alipayChannel
            ? R.id.tail_purchase_alipay : R.id.tail_purchase_wechat);
        channels.setVisibility(View.VISIBLE);
        status.setVisibility(View.GONE);
        confirm.setVisibility(View.VISIBLE);
        confirm.setBackgroundResource(R.drawable.bg_tail_purchase_confirm);
        // The price is divided by 100 for display, e.g. 1299 becomes 12.99.
        confirm.setText(purchaseButtonText(sales.Price / 100d));
        confirm.setOnClickListener(view -> createOrder());
    }

    private void showResult(int iconResId, CharSequence message, int actionResId, Runnable action) {
        channels.setVisibility(View.GONE);
        status.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        statusIcon.setVisibility(View.VISIBLE);
        statusIcon.setImageResource(iconResId);
        statusText.setText(message);
        // Scrolls back to the top so that a long new message starts from its first line.
        statusMessage.scrollTo(0, 0);
        // Only the failure icon turns the message red.
        statusText.setTextColor(iconResId == R.drawable.ic_tail_purchase_failed
            ? 0xFFF2523C : 0xFF171717);
        confirm.setVisibility(View.VISIBLE);
        confirm.setBackgroundResource(R.drawable.bg_tail_purchase_confirm);
        confirm.setTextColor(0xFFFFFFFF);
        confirm.setText(actionResId);
        confirm.setOnClickListener(view -> action.run());
    }

    private void showRetry() {
        showFailure(R.string.tail_purchase_failed, R.string.tail_purchase_retry, this::retryOrder);
    }

    private void showSuccess() {
        paymentConfirmed = true;
        showResult(R.drawable.ic_tail_purchase_success, getContext().getText(R.string.pay_success),
            R.string.confirm, this::dismiss);
    }

    private void showUnconfirmed() {
        showFailure(R.string.tail_purchase_order_unknown, R.string.tail_purchase_check,
            this::confirmOrder);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.dialog_tail_purchase);
        // Anchors the dialog to the bottom at full width and content height.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        channels = findViewById(R.id.tail_purchase_channels);
        status = findViewById(R.id.tail_purchase_status);
        progress = findViewById(R.id.tail_purchase_progress);
        statusIcon = findViewById(R.id.tail_purchase_status_icon);
        statusMessage = findViewById(R.id.tail_purchase_status_message);
        statusText = findViewById(R.id.tail_purchase_status_text);
        confirm = findViewById(R.id.tail_purchase_confirm);
        findViewById(R.id.tail_purchase_close).setOnClickListener(view -> dismiss());
        loadQuote();
    }

    @Override
    public void onStop() {
        // Disposing cancels any pending quote, order or status requests so that no callback
        // touches the dismissed views.
        requests.dispose();
        super.onStop();
        if (paymentConfirmed)
            PreManager.getInstance().getHomeGames(true);
    }
}
