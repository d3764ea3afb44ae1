/*
 * Turns agreement text into a SpannableStringBuilder in which the passages matched by three
 * regexes act as colored, non-underlined links. Each regex runs over the original string, and
 * every match gets its own ClickableSpan that calls the matching PrivacyDialogListener method. The
 * offsets line up because the builder starts as a copy of that same text and is never edited. The
 * link color string is parsed each time a span is drawn, not when the span is built.
 */
package app.permission;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * 协议内容SpannableStringBuilder
 */
public class AgreementSpanBuilder {

    /**
     * 构造协议内容
     *
     * @param context                       上下文对象
     * @param agreement_content             协议文本内容
     * @param user_agreement_regex          用户协议正则表达式
     * @param privacy_provisions_regex      隐私条款正则表达式
     * @param privacy_proclamation_regex    隐私声明内容正则表达式
     * @param link_color                    链接颜色
     * @param listener                      协议类型点击回调监听器
     *
     * @return 协议内容ssb
     */
    public static SpannableStringBuilder buildAgreementText(Context context, String agreement_content, String user_agreement_regex, String privacy_provisions_regex, String privacy_proclamation_regex, String link_color, PrivacyDialogListener listener) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(agreement_content);

        // 《用户协议》点击
        Matcher matcherUserAgreement = Pattern.compile(user_agreement_regex).matcher(agreement_content);
        // find() walks every non-overlapping match, so each occurrence becomes clickable, not only
        // the first one. A pattern that never matches leaves that link type as plain text.
        while (matcherUserAgreement.find()) {
            ssb.setSpan(new ClickableSpan() {
                public void onClick(@NonNull View widget) {
                    // With a null listener the text is still styled as a link, but a tap does
                    // nothing.
                    if (listener != null) listener.userAgreementClick();
                }

                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // read, so a bad link_color shows up on the first draw and not during the
                    // build.
                    ds.setColor(Color.parseColor(link_color));
                    ds.setUnderlineText(false);//取消下划线
                    // Removes any shadow that the paint would otherwise carry into the link text.
                    ds.clearShadowLayer();
                }
            }, matcherUserAgreement.start(), matcherUserAgreement.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 《隐私条款》点击
        Matcher matcherPrivacyProvisions = Pattern.compile(privacy_provisions_regex).matcher(agreement_content);
        while (matcherPrivacyProvisions.find()) {
            ssb.setSpan(new ClickableSpan() {
                public void onClick(@NonNull View widget) {
                    if (listener != null) listener.privacyProvisionsClick();
                }

                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor(link_color));
                    ds.setUnderlineText(false);//取消下划线
                    ds.clearShadowLayer();
                }
            }, matcherPrivacyProvisions.start(), matcherPrivacyProvisions.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 《隐私声明》点击
        Matcher matcherPrivacyProclamation = Pattern.compile(privacy_proclamation_regex).matcher(agreement_content);
        while (matcherPrivacyProclamation.find()) {
            ssb.setSpan(new ClickableSpan() {
                public void onClick(@NonNull View widget) {
                    if (listener != null) listener.privacyProclamationClick();
                }

                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor(link_color));
                    ds.setUnderlineText(false);//取消下划线
                    ds.clearShadowLayer();
                }
            }, matcherPrivacyProclamation.start(), matcherPrivacyProclamation.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The spans respond to taps only if the TextView showing this text uses a movement method
        // such as LinkMovementMethod.
        return ssb;
    }

}
