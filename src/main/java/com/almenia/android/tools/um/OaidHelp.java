/*
 * Fetches device advertising identifiers through MdidSdkHelper and reports them to an
 * AppIdsUpdater as one text block. The constructor first calls loadLibrary, which sets
 * isArchSupport. getDeviceIds then initialises the certificate from an asset PEM once, sets a
 * global timeout and calls InitSdk with this object as the listener. Results reach onSupport
 * either from the SDK callback or directly with an empty supplier when InitSdk returns a failure
 * code. The static start and end timestamps are shared by all instances and feed getTimeConsume.
 */
package com.almenia.android.tools.um;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.evtedex.utils.log.MLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * App ids获取对象
 */

public class OaidHelp implements IIdentifierListener {
	public static final int HELPER_VERSION_CODE = 20230516;
	public static final String TAG = "OaidHelp";
	/**
	 * Set only when InitCert succeeds, so a failed certificate load is tried again on the next
	 * getDeviceIds call.
	 */
	private boolean isCertInit = false;
	private boolean isArchSupport = false;
	public static final String ASSET_FILE_NAME_CERT = "com.almenia.android.cert.pem";
	public boolean isSDKLogOn = true;


	private final AppIdsUpdater appIdsUpdater;

	public void getDeviceIds(Context cxt) {
		getDeviceIds(cxt, true, false, false);
		// Stamped after the call returns; when the result arrives asynchronously, onSupport
		// overwrites it later.
		endTimeMillis = System.nanoTime();
	}

	public void getDeviceIds(Context cxt, boolean supportedOAID, boolean supportedVAID, boolean supportedAAID) {
		if (!isCertInit) {
			try {
				startTimeMillis = System.nanoTime();
				// Only Error subclasses are caught here and below, so an Exception thrown by the
				// SDK propagates to the caller.
				isCertInit = MdidSdkHelper.InitCert(cxt, loadPemFromAssetFile(cxt, ASSET_FILE_NAME_CERT));
			} catch (Error error) {
				MLog.error(TAG, error);
			}
			if (!isCertInit) {
				MLog.w(TAG, "getDeviceIds: cert init failed");
			}
		}
		try {
			//设置全局超时时间（单位毫秒）
			MdidSdkHelper.setGlobalTimeout(5000L);
		} catch (Error error) {
			MLog.error(TAG, error);
		}
		// Stays 0 if InitSdk throws; 0 matches none of the codes below and lands in the
		// unknown-code branch.
		int errCode = 0;
		try {
			errCode = MdidSdkHelper.InitSdk(cxt, isSDKLogOn, supportedOAID, supportedVAID, supportedAAID, this);
		} catch (Error error) {
			MLog.error(TAG, error);
		} finally {
			MLog.d(TAG, "Time Consume:" + (System.nanoTime() - startTimeMillis));
		}

		IdSupplierImpl _supplier = new IdSupplierImpl();

		// Each code logged as a failure feeds an empty IdSupplierImpl to onSupport, so the updater
		// still receives a report; the two codes logged at info level, and unknown codes, deliver
		// nothing from here.
		if (errCode == 1008616) {
			MLog.w(TAG, "cert not init or check not pass");
			this.onSupport(_supplier);
		} else if (errCode == 1008612) {
			MLog.w(TAG, "device not supported");
			this.onSupport(_supplier);
		} else if (errCode == 1008613) {
			MLog.w(TAG, "failed to load config file");
			this.onSupport(_supplier);
		} else if (errCode == 1008611) {
			MLog.w(TAG, "manufacturer not supported");
			this.onSupport(_supplier);
		} else if (errCode == 1008614) {
			MLog.i(TAG, "result delay (async)");
		} else if (errCode == 1008615) {
			MLog.w(TAG, "sdk call error");
			this.onSupport(_supplier);
		} else if (errCode == 1008610) {
			MLog.i(TAG, "result ok (sync)");
		} else {
			MLog.w(TAG, "getDeviceIds: unknown code: " + errCode);
		}
	}

	public OaidHelp(AppIdsUpdater idsUpdater, String libName) {
		loadLibrary(libName);
		// The version check runs only when the native library loaded, since isArchSupport stays
		// false on x86 or when loading fails.
		if (isArchSupport && MdidSdkHelper.SDK_VERSION_CODE != HELPER_VERSION_CODE) {
			MLog.w(TAG, "SDK version not match.");
		}
		appIdsUpdater = idsUpdater;
	}

	public static String loadPemFromAssetFile(Context context, String assetFilePath) {
		// readLine strips line terminators, so each line is re-joined with a newline to keep the
		// PEM layout; on IOException an empty string is returned and passed on to InitCert.
		try (InputStream is = context.getAssets().open(assetFilePath);
			 BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
			StringBuilder buf = new StringBuilder();
			String line;
			while ((line = in.readLine()) != null) {
				buf.append(line).append('\n');
			}
			return buf.toString();
		} catch (IOException e) {
			MLog.error(TAG, "loadPemFromAssetFile failed");
			return "";
		}

	}

	/**
	 * Static, so every instance shares and overwrites these System.nanoTime values.
	 */
	public static long startTimeMillis = 0;
	public static long endTimeMillis = 0;

	/**
	 * The result is in nanoseconds, since both stamps come from System.nanoTime.
	 */
	public long getTimeConsume() {
		return (endTimeMillis - startTimeMillis);
	}

	public boolean isArchSupport() {
		// 返回值为true 表示非x86架构且已加载库
		return isArchSupport;
	}

	@SuppressLint("PrivateApi")
	public String loadLibrary(String libName) {
		try {
			// SystemProperties is not public API, so its get(key, default) is reached by
			// reflection; the empty default keeps cpuAbi non-null.
			Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
			Method getMethod = SystemProperties.getMethod("get", String.class,String.class);
			String cpuAbi = (String) getMethod.invoke(SystemProperties, "ro.product.cpu.abi","");

			// Any ABI string containing "x86" skips the native load; every other ABI tries
			// System.loadLibrary.
			if (cpuAbi.contains("x86")) {
				isArchSupport = false;
			} else {
				System.loadLibrary(libName);
				isArchSupport = true;
			}
		} catch (Throwable ignore) {
		}
		return isArchSupport ? "Arch: Not x86" : "Arch: x86\n";
	}

	/*
	 * 回调获取oaid等
	 */
	@Override
	public void onSupport(IdSupplier _supplier) {
		if (_supplier == null) {
			MLog.w(TAG, "onSupport: supplier is null");
			return;
		}
		if(appIdsUpdater== null) {
			MLog.w(TAG, "onSupport: callbackListener is null");
			return;
		}

		String oaid = null;
		String vaid = null;
		String aaid = null;
		boolean isSupport = false;
		boolean isLimited = false;
		// On unsupported architectures the supplier is never queried, so the ids stay null and
		// both flags stay false.
		if (isArchSupport) {
			isSupport = _supplier.isSupported();
			isLimited = _supplier.isLimited();
			oaid = _supplier.getOAID();
			vaid = _supplier.getVAID();
			aaid = _supplier.getAAID();
		}

		// Example: without architecture support the block reads support false, limit false, arch
		// support false, and "null" for all three ids.
		String idContent =
				"support: " + (isSupport ? "true" : "false") + "\n" +
				"limit: " + (isLimited ? "true" : "false") + "\n" +
				"Is arch Support: " + (isArchSupport ? "true" : "false") + "\n" +
				"OAID: " + oaid + "\n" +
				"VAID: " + vaid + "\n" +
				"AAID: " + aaid + "\n";

		MLog.d(TAG, "onSupport: ids: \n" + idContent);
		//把读取结果回传,由外面决定怎么处理
		appIdsUpdater.onIdsValid(idContent);
		// Marks the end of a run for getTimeConsume, including when the result arrived
		// asynchronously.
		endTimeMillis = System.nanoTime();
	}

	/**
	 * onIdsValid is called on whichever thread invokes onSupport, since onSupport calls it
	 * directly.
	 */
	public interface AppIdsUpdater {
		void onIdsValid(String additional);
	}
}
