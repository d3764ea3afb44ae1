/*
 * Keeps one process-wide registry of CmdClientModelRhos connections keyed by "host:port" address
 * strings. Callers create a connection for an address, then send through it or destroy it by that
 * same address; the address is split into host and port only when connecting. The registry map is
 * a plain HashMap with no locking of its own.
 */
package com.base.cmd.connect.client;

import java.util.HashMap;
import java.util.Map;

public class CmdClientAiManager {
	private static volatile CmdClientAiManager manager;

	private Map<String, CmdClientModelRhos> mCmdClientModels = new HashMap<>();

	private String ip(String address) {
		String[] split = address.split(":");
		if (split.length == 2) {
			return split[0];
		}
		return "";
	}

	/**
	 * Same split as ip(); a non-numeric port such as "host:abc" throws inside valueOf, is printed,
	 * and yields 0, as does an address without exactly one colon.
	 */
	private int port(String address) {

		try {
			String[] split = address.split(":");
			if (split.length == 2) {
				return Integer.valueOf(split[1]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * 创建对应ai 连接
	 *
	 * @param address
	 */
	public void createCmdClientModel(String address, Object mCallBack) {
		if (mCmdClientModels == null) {
			return;
		}
		// init must run before registerCallBack, because registering is ignored while the model's
		// callback map is still null.
		CmdClientModelRhos cmdClientModelRhos = new CmdClientModelRhos();
		cmdClientModelRhos.init();
		cmdClientModelRhos.registerCallBack(mCallBack);
		cmdClientModelRhos.connect(ip(address), port(address));
		// Keyed by the full address string, so a second call with the same address replaces the
		// stored model, and the replaced one is destroyed.
		CmdClientModelRhos oldCmdClientModel = mCmdClientModels.put(address, cmdClientModelRhos);
		if (oldCmdClientModel != null) {
			oldCmdClientModel.onDestroy();
		}
	}

	/**
	 * 获取连接
	 *
	 * @param address
	 * @return
	 */
	public CmdClientModelRhos getCmdClientModel(String address) {
		if (mCmdClientModels == null) {
			return null;
		}
		return mCmdClientModels.get(address);
	}

	/**
	 * 断开连接
	 *
	 * @param address
	 */
	public void onDestoryCmdClientModel(String address) {
		if (mCmdClientModels == null) {
			return;
		}
		CmdClientModelRhos cmdClientModelRhos = mCmdClientModels.remove(address);
		if (cmdClientModelRhos != null) {
			cmdClientModelRhos.onDestroy();
		}
	}

	/**
	 * 发送数据
	 *
	 * @param address
	 * @param data
	 */
	public void send(String address, String data) {
		CmdClientModelRhos cmdClientModel = getCmdClientModel(address);
		if (cmdClientModel == null) {
			return;
		}
		cmdClientModel.send(data);
	}

	private CmdClientAiManager() {

	}

	public static CmdClientAiManager getInstance() {
		CmdClientAiManager localInstance = manager;
		if (localInstance == null) {
			synchronized (CmdClientAiManager.class) {
				localInstance = manager;
				if (manager == null) {
					manager = localInstance = new CmdClientAiManager();
				}
			}
		}
		return localInstance;
	}

}
