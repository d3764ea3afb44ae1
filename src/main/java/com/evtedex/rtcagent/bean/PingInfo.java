package com.evtedex.rtcagent.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.ShellUtils;

/**
 * ping 信息
 */
public class PingInfo {
    public String ip;

    public String execCmd;

    //执行的命令结果
    public String execResult = "";

    public float max;

    public float min;

    public float avg;

    //延迟的浮动变化。即标准方差 （mdev）
    public String mdev;

    public String packetLoss;

    public String[] data;

    public int count;

    //ping 的非正常编码
    public int code;

    public String dump() {
        StringBuffer sb = new StringBuffer();
        sb
                .append(" ---" + execCmd + "---")
                .append("\n")
                .append(execResult);
        return sb.toString();
    }

    /**
     * A rejected host sets code -1 and 1000 for min, avg and max. An exception sets code -2 and
     * leaves the values as they were. Success leaves code unchanged.
     */
    public PingInfo execCmd() {
        try {
            // The host is concatenated into a command line. It may only contain letters, digits,
            // '.', '-' and ':', and may not start with '-', so it cannot be read as an option.
            if (!isHostAddress(ip)) {
                code = -1;
                max = min = avg = 1000;
                return this;
            }
            StringBuffer sb = new StringBuffer();
            // count must be set first. Flags: 0.2 s interval, 64-byte payload, flood mode, 3 s
            // deadline.
            sb.append("ping -c ").append(count)
                    .append(" -i 0.2 -s 64 -f -w 3 ")
                    .append(ip);
            execCmd = sb.toString();
            execResult = ShellUtils.execCmd(execCmd, false).successMsg;
            //获取丢包率:# packet loss,截取这个字符串的下标
            int packetLossIndex = execResult.indexOf("packet loss");
            //截取丢包率，packetLossIndex 上带截取下标3个字节
            if (packetLossIndex >= 3) {
                // Takes the two characters before " packet loss". For example, "0% packet loss"
                // yields "0%".
                packetLoss = execResult.substring(packetLossIndex - 3, packetLossIndex - 1);
            }

            int index = execResult.lastIndexOf("=");
            int endIndex = execResult.lastIndexOf(",");
            // Without an '=' there is no summary, which is treated like a rejected host.
            if (index == -1) {
                code = -1;
                max = min = avg = 1000;
                return this;
            }
            // Fields are expected in min/avg/max/mdev order. With fewer than four, the previous
            // values stay.
            String[] data = execResult.substring(index + 1, endIndex).split("/");
            this.data = data;
            if (data.length >= 4) {
                min = min();
                avg = avg();
                max = max();
                mdev = mdev();
            }
            return this;
        } catch (Exception e) {
            e.printStackTrace();
            code = -2;
            return this;
        }
    }


    private static boolean isHostAddress(String host) {
        if (TextUtils.isEmpty(host) || host.charAt(0) == '-') {
            return false;
        }
        for (int i = 0; i < host.length(); i++) {
            char c = host.charAt(i);
            boolean allowed = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                    || (c >= '0' && c <= '9') || c == '.' || c == '-' || c == ':';
            if (!allowed) {
                return false;
            }
        }
        return true;
    }

    private String mdev() {
        if (data == null || data.length < 4) {
            return "";
        }
        return data[3];
    }

    private float max() {
        return result(2);
    }

    private String dataToString() {
        String resultStr = "";
        for (String s : data) {
            resultStr += s + "/";
        }
        if (!TextUtils.isEmpty(resultStr)) {
            resultStr = resultStr.substring(0, resultStr.length() - 1);
        }
        return resultStr;
    }

    private float avg() {
        return result(1);
    }

    private float min() {
        return result(0);
    }

    /**
     * Index 0 is min, 1 is avg, 2 is max. An unparsable value returns 0, which getBestUrl treats
     * as unmeasured.
     */
    public float result(int index) {
        try {
            return Float.parseFloat(data[index]);
        } catch (Exception e) {
            // 解析异常时返回 0
            e.printStackTrace();
            return 0;
        }
    }
}
