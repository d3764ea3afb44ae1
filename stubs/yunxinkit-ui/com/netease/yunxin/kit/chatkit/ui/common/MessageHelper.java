/* Stand-in for NetEase YunxinKit chatkit-ui, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.chatkit.ui.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageCreator;
import com.netease.yunxin.kit.corekit.im2.IMKitClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class MessageHelper {

    /** Puts the text on the clipboard; with showToast a toast says so. */
    public static void copyText(String text, boolean showToast) {
        Context context = IMKitClient.getApplicationContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        if (showToast) {
            Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
        }
    }

    /** A message with a title and a body: the title is its text, both go in its extension. */
    public static V2NIMMessage createRichTextMessage(String title, String body) {
        V2NIMMessage message = V2NIMMessageCreator.createTextMessage(title);
        JSONObject extension = new JSONObject();
        try {
            extension.put("title", title);
            extension.put("body", body);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        message.setServerExtension(extension.toString());
        return message;
    }

    /** The members a team message pushes to: those named, none added. */
    public static List<String> getTeamMemberPush(List<String> receivers) {
        return receivers;
    }
}
