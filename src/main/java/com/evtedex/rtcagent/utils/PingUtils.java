/*
 * Runs shell ping commands and a web lookup to measure agent latency and identify the client's
 * operator. The ping overloads build PingInfo results. The list forms run on a cached background
 * pool and hand the result array to a PingListCallBack. getIpDetails starts IpDetailsAsyncTask,
 * which fetches and parses ClientNetInfo. When that yields no ISP, the task classifies the
 * operator by pinging a check host.
 */
package com.evtedex.rtcagent.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ShellUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.evtedex.rtcagent.bean.ClientNetInfo;
import com.evtedex.rtcagent.bean.PingInfo;
import com.evtedex.rtcagent.callback.PingListCallBack;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.AgentWebInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class PingUtils {

	// Each address below can be pointed at this machine with the system property named beside it.
	private static final String IP_API_URL = System.getProperty("rtcagent.ipapi.url", "http://ip-api.com/json?lang=zh-CN");
	/**
	 * Host pinged to classify the operator; the two addresses below are searched for in that
	 * ping's output.
	 */
	private static final String ISP_CHECK_HOST = System.getProperty("rtcagent.isp.host", "checkisp.example");
	private static final String ISP_UNICOM_IP = System.getProperty("rtcagent.isp.unicom", "33.33.33.33");
	private static final String ISP_MOBILE_IP = System.getProperty("rtcagent.isp.mobile", "11.11.11.11");

	/**
	 * 执行 ping命令
	 * @param ip 域名或者ip
	 * @param i  次数
	 */
	public static PingInfo ping(String ip,int i){
		// The count sets the number of echo requests; execCmd runs the ping and returns the filled
		// result.
		PingInfo pingInfo = new PingInfo();
		pingInfo.ip = ip;
		pingInfo.count = i;
		return pingInfo.execCmd();
	}

	public static PingInfo ping(String ip){
		return PingUtils.ping(ip,3);
	}
	/**
	 * A null or empty list does nothing, so the callback is never invoked. Each line's Ip, empty
	 * or not, keeps its list position in the result array.
	 */
	public static void ping(List<AgentWebInfo> infos, PingListCallBack pingListCallBack){
		if(infos != null && infos.isEmpty() == false){
			String [] ipString = new String[infos.size()];
			for(int i = 0;i<infos.size();i++){
				AgentWebInfo agentWebInfo = infos.get(i);
				ipString[i] = agentWebInfo.Ip;
			}
			ping(pingListCallBack,ipString);
		}
	}

	public static void ping(AgentInfo agent,PingListCallBack pingListCallBack){
		if(agent == null) return;
		// Only the agent's ConnectIP is pinged.
		ping(pingListCallBack,agent.ConnectIP);
	}

	// 按域名解析出的地址判断客户端运营商
	private static void pingCheckIsp(ClientNetInfo mClientNetInfo) {
		try {
			// One packet with a 3-second deadline is enough, because only the resolved address
			// that ping prints in its output is used, not the timing.
			StringBuffer sb = new StringBuffer();
			sb.append("ping");
			sb.append(" -c 1");
			sb.append(" -i 0.2");//指定的时间间隔，每次发包的时间间隔
			sb.append(" -s 64");
			sb.append(" -f");
			// The trailing space separates the flags from the host name.
			sb.append(" -w 3 ");
			sb.append(ISP_CHECK_HOST);
			// false runs the command without root; only standard output is examined.
			String rttStr = ShellUtils.execCmd(sb.toString(),false).successMsg;
			com.evtedex.utils.log.MLog.eTag("RtcAgent RtcAgent ping: " + sb.toString()+"  rttStr:"+rttStr);
			// Empty output leaves the ISP fields unchanged; non-empty output that contains neither
			// address is classed as Type 2.
			if (!TextUtils.isEmpty(rttStr)) {
				if (rttStr.contains(ISP_UNICOM_IP)) {
					mClientNetInfo.isp = "中国联通";
					mClientNetInfo.ispType = 3;
				} else if (rttStr.contains(ISP_MOBILE_IP)) {
					mClientNetInfo.isp = "中国移动";
					mClientNetInfo.ispType = 1;
				} else {
					mClientNetInfo.isp = "中国电信";
					mClientNetInfo.ispType = 2;
				}
			}
		} catch (Exception e) {
			// Failures are logged and leave the ISP fields unchanged.
			MLog.error("PingUtils",e);
		}
	}


	/**
	 * IPs are pinged one after another, three times each, on a cached pool thread, so the total
	 * wait grows with the number of IPs. Results keep input order, and ThreadUtils delivers them
	 * through onSuccess on the main thread.
	 */
	public static void ping(final PingListCallBack pingListCallBack,final String... ipString){
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<PingInfo[]>() {
            @Override
            public PingInfo[] doInBackground() throws Throwable {
				PingInfo[] mPingInfo = new PingInfo[ipString.length];
				for(int i = 0; i< ipString.length; i++){
					mPingInfo[i] = ping(ipString[i],3);
				}
				return mPingInfo;
            }

            @Override
            public void onSuccess(PingInfo[] pingInfo) {
                if(pingListCallBack!=null){
                    pingListCallBack.onPingResult(pingInfo);
                }
            }
        });
	}

	public static class IpDetailsAsyncTask extends ThreadUtils.SimpleTask<ClientNetInfo> {

		private OnNetworkResponseListener listener;

		/**
		 * Reads the response line by line and joins the lines without separators before parsing
		 * with Gson; parseIsp runs only on a parsed object.
		 */
		@Override
		public ClientNetInfo doInBackground() {
			HttpURLConnection connection = null;
			BufferedReader reader = null;
			ClientNetInfo mClientNetInfo = null;
			try {
				URL url = new URL(IP_API_URL);
				connection = (HttpURLConnection) url.openConnection();
				connection.setRequestMethod("GET");
				StringBuilder response = new StringBuilder();
				// Reading catches only IOException; a parse failure is caught at the parse. The
				// finally block still supplies a default result.
				reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				String line;
				while ((line = reader.readLine()) != null) {
					response.append(line);
				}
				String json = response.toString();
				MLog.d("IpDetailsAsyncTask",json);
				if (!TextUtils.isEmpty(json)) {
					try {
						mClientNetInfo = GsonUtils.fromJson(json,ClientNetInfo.class);
					} catch (RuntimeException e) {
						MLog.error("IpDetailsAsyncTask","Error parsing IP details", e);
					}
					if(mClientNetInfo !=null){
						mClientNetInfo.parseIsp();
					}
				}
			} catch (IOException e) {
				MLog.error("IpDetailsAsyncTask","Error retrieving IP details", e);
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						MLog.error("IpDetailsAsyncTask","Error closing reader", e);
					}
				}
				// Guarantees a non-null result: when the fetch or parse produced nothing, a fresh
				// ClientNetInfo carries ReqCfg.IP as its query.
				if(mClientNetInfo == null){
					mClientNetInfo = new ClientNetInfo();
					mClientNetInfo.query = ReqCfg.IP;
				}
				// The ping fallback runs here on the background thread and can block for up to the
				// 3-second ping deadline.
				if(!mClientNetInfo.hasISP()){
					pingCheckIsp(mClientNetInfo);
				}
			}
			return mClientNetInfo;
		}

		@Override
		public void onSuccess(ClientNetInfo mClientNetInfo) {
			// Runs after doInBackground returns and passes the result to the listener given to the
			// constructor.
			listener.onNetworkResponse(mClientNetInfo);
		}

		public IpDetailsAsyncTask(OnNetworkResponseListener listener) {
			this.listener = listener;
		}
	}

	/**
	 * Starts the lookup on the cached pool; the listener is called from onSuccess.
	 */
	public static void getIpDetails(OnNetworkResponseListener listener) {
		IpDetailsAsyncTask task = new IpDetailsAsyncTask(listener);
        ThreadUtils.executeByCached(task);
	}
}
