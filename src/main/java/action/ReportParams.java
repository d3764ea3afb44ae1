/*
 * Builds the parts of a report: buildActionJson turns an ActionEvent into a JSON object,
 * buildDeviceInfo gathers device, app and network fields into another, encryptPayload encrypts a
 * JSON object's text with a key taken from the a_2 instance, and buildSign hashes data into a
 * signature string. The methods are static and do not call one another. The one static field,
 * deviceLogged, lets the first buildDeviceInfo call write its values to the log and silences later
 * calls.
 */
package action;

import android.content.Context;
import android.os.Build;
import android.util.Pair;

import com.baidu.mobads.action.a_2;
import com.baidu.xenv.ac.XEH;

import device.common.util.id.cuid.CuidProvider;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import util.ByteEncoder;
import util.Crypto;
import util.DeviceInfo;
import util.Logger2;
import util.StringFormatter;
import util.SystemInfo;

/**
 * 上报参数构造类
 */
public class ReportParams {

    /**
     * 是否需要输出设备信息，只输出一次
     */
    public static boolean deviceLogged = true;

    /**
     * 如果字符串空，则用空字符串代替，防止输出 null 字符串
     *
     * @param value 原始字符串
     *
     * @return 处理之后的字符串
     */
    public static String emptyIfBlank(String value) {
        // org.json putOpt skips null values, so passing "" instead keeps each wrapped key present
        // in the body even when nothing was read.
        return StringFormatter.isEmpty(value) ? "" : value;
    }

    /**
     * 加密
     *
     * @param object 需要加密的数据
     *
     * @return 加密之后的字符串
     */
    public static String encryptPayload(JSONObject object)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        a_2 agent = a_2.F();
        // The JSON text is turned into bytes with the platform default charset and run through
        // ByteEncoder.encode, and that result is encrypted with the object from agent.u(); any
        // crypto failure propagates as one of the declared exceptions.
        return Crypto.encrypt(agent.u(), ByteEncoder.encode(object.toString().getBytes()));
    }

    /**
     * 构造上报的事件 JSON 对象
     *
     * @param event 事件对象
     *
     * @return JSON 对象
     */
    public static JSONObject buildActionJson(ActionEvent event) throws JSONException {
        // A null event yields null rather than an empty object.
        if (event == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.putOpt("action_time", event.getTime());
        json.putOpt("action_type", event.getType());
        JSONObject params = event.getParams();
        // outer_action_id is lifted to the top level and deleted from the event's own params
        // object, so the caller's ActionEvent is changed and a second call on the same event no
        // longer finds it there.
        if (params != null && params.has("outer_action_id")) {
            json.putOpt("outer_action_id", params.optString("outer_action_id"));
            params.remove("outer_action_id");
        }
        // With null params, putOpt leaves action_param out entirely.
        json.putOpt("action_param", params);
        return json;
    }

    /**
     * 构造签名
     *
     * @param data 数据
     *
     * @return 签名信息
     */
    public static String buildSign(String data) {
        a_2 agent = a_2.F();
        // The result is Crypto.encode of "dataHash,certFp,inner", where inner is the hash of the
        // concatenation dataHash + time + apikey + certFp; e.g. with time 12 and apikey "k" the
        // inner input is dataHash + "12" + "k" + certFp.
        String dataHex = Crypto.hash(data);
        long time = agent.v();
        String apikey = agent.p();
        final String certFp = StringFormatter.bytesToString(agent.u().getEncoded());
        String hex = Crypto.hash(dataHex + time + apikey + certFp);
        hex = dataHex + "," + certFp + "," + hex;
        return Crypto.encode(hex);
    }

    /**
     * 构造设备信息
     *
     * @param originalOaid 原始 oaid
     *
     * @return JSON 对象
     */
    public static JSONObject buildDeviceInfo(String originalOaid) throws JSONException {

        Context context = com.baidu.mobads.action.a_2.F().r();
        String androidId = "";
        String rawAndroidId = "";
        String mac = "";
        String zid = "";
        String imei = "";
        String rawImei = "";
        String cuid = "";
        String baiduId = DeviceInfo.getBaiduId(context);

        String oaid = originalOaid;
        // A non-empty OAID is replaced by its hash; a null or empty one passes through and is sent
        // as "".
        if (!StringFormatter.isEmpty(originalOaid)) {
            oaid = Crypto.hash(originalOaid);
        }
        int accessType = DeviceInfo.getAccessType(context);
        // Only when getAccessType returns 1 are zid, IMEI, Android ID, MAC and CUID read; for any
        // other value they stay "" and are sent as empty strings.
        if (accessType == 1) {
            zid = XEH.gzfi(com.baidu.mobads.action.a_2.F().r(), null, 0, null);
            rawImei = SystemInfo.getImei();
            if (!StringFormatter.isEmpty(rawImei)) {
                // Lower-casing with Locale.US keeps the hex output independent of the device
                // locale.
                imei = Crypto.hash(rawImei).toLowerCase(Locale.US);
            }
            rawAndroidId = SystemInfo.getAndroidId();
            if (!StringFormatter.isEmpty(rawAndroidId)) {
                androidId = Crypto.hash(rawAndroidId).toLowerCase(Locale.US);
            }
            mac = SystemInfo.getMac();
            cuid = CuidProvider.getCuid(context);
        }
        String tp = Build.MODEL;
        String lg = Locale.getDefault().getLanguage();
        String osv = Build.VERSION.RELEASE;
        Integer op = SystemInfo.getOperator();
        int bdr = Build.VERSION.SDK_INT;
        String pk = SystemInfo.getPackageName();
        String ip = SystemInfo.getIpAddress(true);
        String ipv6 = SystemInfo.getIpAddress(false);
        long start_time = SystemInfo.getStartTime(context);
        // 激活间隔是毫秒，除以 86400000 转换为天
        int activateInterval = (int) (DeviceInfo.getActivateInterval(context) / 86400000L);
        String appVersion = SystemInfo.getAppVersion(context);
        String appName = SystemInfo.getAppName(context);
        int appVersionCode = SystemInfo.getAppVersionCode(context);
        String sdkv = SdkInfo.getVersion();
        int sdkvc = SdkInfo.getVersionCode();
        Pair<Integer, Integer> screenSize = SystemInfo.getScreenSize(context);
        int net = SystemInfo.getNetworkType();

        JSONObject body = new JSONObject();
        // Unlike the fields below, this value is not passed through emptyIfBlank, so a null result
        // leaves the key out.
        body.putOpt("baidu_id", baiduId);
        body.putOpt("hash_oaid", emptyIfBlank(oaid));
        body.putOpt("hash_zid", emptyIfBlank(zid));
        body.putOpt("hash_imei", emptyIfBlank(imei));
        body.putOpt("hash_android_id", emptyIfBlank(androidId));
        body.putOpt("mac", emptyIfBlank(mac));
        body.putOpt("cuid", emptyIfBlank(cuid));
        body.putOpt("ip", emptyIfBlank(ip));
        body.putOpt("ipv6", emptyIfBlank(ipv6));
        body.putOpt("tp", tp);
        body.putOpt("lg", lg);
        body.putOpt("os", "ANDROID");
        body.putOpt("osv", osv);
        body.putOpt("op", op);
        body.putOpt("bdr", bdr);
        body.putOpt("pk", pk);
        body.putOpt("app_name", appName);
        body.putOpt("app_version", appVersion);
        // The version code is sent as a string, while sdkvc stays a number.
        body.putOpt("app_version_code", String.valueOf(appVersionCode));
        body.putOpt("sdkv", sdkv);
        body.putOpt("sdkvc", sdkvc);
        body.putOpt("net", net);
        // getScreenSize must return a non-null pair; first is sent as the width and second as the
        // height.
        body.putOpt("w", screenSize.first);
        body.putOpt("h", screenSize.second);
        body.putOpt("start_time", start_time);
        body.putOpt("activate_interval", activateInterval);

        // The log holds the raw OAID, IMEI and Android ID beside their hashes; clearing the flag
        // afterwards means only the first call logs.
        if (deviceLogged) {
            Logger2.log("设备信息：" +
                    "\r\nBaidu ID：" + body.opt("baidu_id") +
                    "\r\nOAID 原文：" + originalOaid +
                    "\r\nOAID 秘文：" + body.opt("hash_oaid") +
                    "\r\nIMEI 原文：" + rawImei +
                    "\r\nIMEI 密文：" + body.opt("hash_imei") +
                    "\r\nAndroid ID 原文：" + rawAndroidId +
                    "\r\nAndroid ID 密文：" + body.opt("hash_android_id") +
                    "\r\nIp：" + body.opt("ip") +
                    "\r\nIpv6：" + body.opt("ipv6") +
                    "\r\nSDK版本：" + body.opt("sdkv") +
                    "\r\n系统版本：" + body.opt("osv") +
                    "\r\n包名：" + body.opt("pk"));
            deviceLogged = false;
        }

        return body;
    }
}
