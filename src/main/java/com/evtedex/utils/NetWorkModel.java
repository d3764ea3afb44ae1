/*
 * Fetches location details for the device's connection from two IP lookup services in chained HTTP
 * GET requests run on AsyncTasks. getIpDetails checks connectivity and starts IpDetailsAsyncTask,
 * whose parsed reply becomes the static mInfo. IpDetailsAsyncTask2 then queries the second service
 * and overwrites mInfo's city, region name and country before the listener receives mInfo. Because
 * the tasks and mInfo are static, a new lookup replaces the previous task of each kind, and all
 * lookups share one result object.
 */
package com.evtedex.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.evtedex.utils.log.MLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetWorkModel {
    /**
     * When that system property is set, both URL constants take it as their base and query the
     * same host; otherwise "json" is appended directly to the default base shown here.
     */
    private static final String IP_API_URL = System.getProperty("almenia.api.domain", "http://ip-api.com/") + "json";
    
    private static final String IP_API_URL2 = System.getProperty("almenia.api.domain", "http://ip.useragentinfo.com/") + "json";
    
    private static IpDetailsAsyncTask mTask;
    
    private static IpDetailsAsyncTask2 mTask2;
    
    private static NetWorkIpInfo mInfo;
    
    /**
     * @param context
     * @param listener
     * 
     * 已过时
     */
    @SuppressLint("MissingPermission")
    @Deprecated
    public static void getIpDetails(Context context,
            OnNetworkResponseListener listener) {
        try {
            // When offline, no task starts and the listener is called at once on the calling
            // thread with null.
            if (isConnectedToNetwork(context)) {
                // Cancelling the older task means AsyncTask skips its onPostExecute, so only the
                // newest lookup reaches a listener.
                if (null != mTask && !mTask.isCancelled()) {
                    mTask.cancel(true);
                }

                mTask = new IpDetailsAsyncTask(listener);
                mTask.execute();
            } else {
                listener.onNetworkResponse(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    public static class IpDetailsAsyncTask extends
            AsyncTask<Void, Void, String> {
        private OnNetworkResponseListener listener;

        public IpDetailsAsyncTask(OnNetworkResponseListener listener) {
            this.listener = listener;
        }

        @Override
        public String doInBackground(Void... params) {
            // Starting from an empty string makes any connect or read failure return "".
            String result = "";
            HttpURLConnection conn = null;
            BufferedReader reader = null;
            try {
                URL url = new URL(IP_API_URL);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");

                StringBuilder builder = new StringBuilder();

                // This reader uses the platform default charset, whereas the second task decodes
                // UTF-8 explicitly.
                reader = new BufferedReader(new InputStreamReader(conn
                        .getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }

                result = builder.toString();

            } catch (Exception e) {

            } finally {
                try {
                    if (null != conn) {
                        conn.disconnect();
                    }
                    if (null != reader) {
                        reader.close();
                    }
                } catch (Exception e) {
                    // 关闭失败时不返回结果
                    result = "";
                }
            }

            return StringUtil.isBlank(result) ? "" : result;
        }

        @Override
        public void onPostExecute(String result) {
            // On a blank or unparsable first reply the second request is not started and the
            // listener gets null.
            if (StringUtil.isBlank(result)) {
                listener.onNetworkResponse(null);
            } else {
                try {
                    // mInfo must be set here before the second task runs, because that task writes
                    // into it without a null check.
                    mInfo = JsonUtil.parsData(result, NetWorkIpInfo.class);
                    if (null != mTask2 && !mTask2.isCancelled()) {
                        mTask2.cancel(true);
                    }
                    mTask2 = new IpDetailsAsyncTask2(listener);
                    mTask2.execute();
                } catch (Exception e) {
                    listener.onNetworkResponse(null);
                }
            }
        }
    }
    
    public static class IpDetailsAsyncTask2 extends
    AsyncTask<Void, Void, String> {
	private OnNetworkResponseListener listener;

	public IpDetailsAsyncTask2(OnNetworkResponseListener listener) {
	this.listener = listener;
	}
	
	@Override
	public String doInBackground(Void... params) {
		String result = "";
		HttpURLConnection conn = null;
		BufferedReader reader = null;
		try {
			URL url = new URL(IP_API_URL2);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			
			StringBuilder builder = new StringBuilder();
			
			reader = new BufferedReader(new InputStreamReader(conn
					.getInputStream(), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
			
			result = builder.toString();
			
		} catch (IOException e1) {
			
		} finally {
			// Disconnect and close sit in separate try blocks, so a failure in one still lets the
			// reader close.
			try {
				if (null != conn) {
					conn.disconnect();
				}
			} catch (Exception e) {
				
			}
			try {
				if (null != reader) {
					reader.close();
				}
			} catch (IOException e) {
				
			}
		}
		
		return StringUtil.isBlank(result) ? "" : result;
	}
	
	@Override
	public void onPostExecute(String result) {
		MLog.d("onPostExecute2",result);
		MLog.d("onNetworkResponse2",result);
		// A blank or unparsable second reply is only logged; the listener still gets mInfo with
		// the first service's values.
		if (!StringUtil.isBlank(result)) {
			try {
				NetWorkIpInfo2 info = JsonUtil.parsData(result, NetWorkIpInfo2.class);
				// A blank field replaces the first service's value with an empty string rather
				// than keeping it, e.g. a blank province sets regionName to "" even if the first
				// reply had one.
				mInfo.city = (!StringUtil.isBlank(info.city))?info.city:"";
				mInfo.regionName = (!StringUtil.isBlank(info.province))?info.province:"";
				mInfo.country = (!StringUtil.isBlank(info.country))?info.country:"";
			} catch (Exception e) {
				MLog.d("onNetworkResponse","onPostExecute==>返回2异常");
			}
		}
		// Called on every completed second task with the shared mInfo object itself, so later
		// lookups modify what earlier listeners received.
		listener.onNetworkResponse(mInfo);
	}
	}
    
    /*
     * 对网络连接状态进行判断
     * 
     * @return true, 可用； false， 不可用
     */
    @SuppressLint("MissingPermission")
    private static boolean isConnectedToNetwork(Context context) {
        // getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission; a null result means no
        // active network and counts as offline.
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        return false;
    }
    
    @SuppressWarnings("WeakerAccess")
    public static class NetWorkIpInfo {
        public String status;

        public String country;

        public String countryCode;

        public String region;

        public String regionName;

        public String city;

        public String zip;

        public Double lat;

        public Double lon;

        public String timezone;

        public String isp;

        public String org;

        public String as;

        public String query;
    }
    
    @SuppressWarnings("WeakerAccess")
    public static class NetWorkIpInfo2 {

        public String country;

        public String city;

        public String query;

        public String ip;

        public String province;

        public String regionName;

    }
    
    public static class NetWorkIpInfo3 {
    	public String ip;
    	public String pro;
    	public String city;
    }
    
    /**
     * Receives null when offline or when the first lookup fails, otherwise the static mInfo after
     * the second lookup.
     */
    public interface OnNetworkResponseListener {
        void onNetworkResponse(NetWorkIpInfo info);
    }

}
