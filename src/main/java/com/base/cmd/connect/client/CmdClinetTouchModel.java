package com.base.cmd.connect.client;

import android.text.TextUtils;

import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.resp.CmdWrapRespInfo;
import com.evtedex.socket.client.ConnectLifeCallBack;
import com.evtedex.socket.client.SocketClitetCacheModel;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.log.MLog;

import java.lang.ref.WeakReference;

public class CmdClinetTouchModel {

	private SocketClitetCacheModel mSocketClitetModel;
	private boolean isHeart = true;
	private boolean isSuccess = false;

	// 是否收到了心跳
	private boolean isHeartCallBack;
	// socket 是否连接成功
	private boolean isSocketSuucess;
	private WeakReference<CmdClinetTouchCallBack> mCallBack;
	private ConnectLifeCallBack mConnectLifeCallBack = new ConnectLifeCallBack() {

		@Override
		public void success() {
			// 连接成功
			if (!isSuccess) {
				isSocketSuucess = true;
				allSuccess();
			}
		}

		@Override
		public void response(String data) {
			// Only a heartbeat reply received before readiness matters here; once isSuccess is
			// true, or when heartbeats are off, replies are ignored.
			if (TextUtils.isEmpty(data)) {
				return;
			}
			// 业务返回数据
			if (isHeart) {
				if (!isSuccess) {
					try {
						CmdWrapRespInfo resp = JsonUtil.parsData(data, CmdWrapRespInfo.class);
						if (resp == null || resp.cmdType != 100022) {
							return;
						}
						isHeartCallBack = true;
						allSuccess();
						return;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		@Override
		public void error(String error) {
			// 错误信息
			if (!isSuccess) {
				isHeartCallBack = false;
				isSocketSuucess = false;
				return;
			}
			if (mCallBack != null && mCallBack.get() != null) {
				mCallBack.get().connectError(error);
			}
			isSuccess = false;
			isHeartCallBack = false;
			isSocketSuucess = false;
		}

		@Override
		public void disconnectForServer(String forServerError) {
			// 这里是断开连接
			if (!isSuccess) {
				isHeartCallBack = false;
				isSocketSuucess = false;
				return;
			}
			if (mCallBack != null && mCallBack.get() != null) {
				mCallBack.get().connectError(forServerError);
			}
			isSuccess = false;
			isHeartCallBack = false;
			isSocketSuucess = false;
		}

		@Override
		public void close() {
			// 这里是断开连接
			if (!isSuccess) {
				isHeartCallBack = false;
				isSocketSuucess = false;
				return;
			}
			if (mCallBack != null && mCallBack.get() != null) {
				mCallBack.get().connectClose();
			}
			isSuccess = false;
			isHeartCallBack = false;
			isSocketSuucess = false;
		}
	};

	public boolean isSuccess() {
		return isSuccess;
	}

	/**
	 * Can be called before or after the socket events, since it re-runs the readiness check with
	 * the new version.
	 */
	public void setServerHeart(int version) {
		this.mServiceVersion = version;
		allSuccess();
	}

	private int mServiceVersion;

	/**
	 * 按服务端版本判断：1077 及以上需收到心跳，低版本只需 socket 连接成功
	 */
	private void allSuccess() {
		if (isSuccess) {
			return;
		}
		// A version of 0, the default until setServerHeart runs, matches neither branch, so
		// nothing becomes ready. Example: version 1080 with the socket connected but no heartbeat
		// reply stays not ready until a reply with cmdType 100022 sets isHeartCallBack.
		if (mServiceVersion >= 1077 && isHeartCallBack) {
			isSuccess = true;
			if (mCallBack != null && mCallBack.get() != null) {
				mCallBack.get().connectSuccess();
			}
		} else if (mServiceVersion < 1077 && mServiceVersion > 0 && isSocketSuucess) {
			isSuccess = true;
			if (mCallBack != null && mCallBack.get() != null) {
				mCallBack.get().connectSuccess();
			}
		}
	}

	/**
	 * 初始化
	 */
	public void init() {
		if (mSocketClitetModel == null) {
			mSocketClitetModel = new SocketClitetCacheModel();
			mSocketClitetModel.init();
			mSocketClitetModel.setHeartData(CmdWrapModel.createCmdWrapReqInfoForStr(100022));
			mSocketClitetModel.setAutionHeart(isHeart);
			mSocketClitetModel.setLife(mConnectLifeCallBack);
		}
	}

	/**
	 * 连接
	 *
	 * @param ip
	 * @param port
	 */
	public void connect(String ip, int port) {
		MLog.dCmd((ip + ":" + port) + "开始连接 CmdClinetTouchModel");
		if (mSocketClitetModel != null) {
			mSocketClitetModel.connect(ip, port, true);
		}
	}

	/**
	 * 设置回调
	 *
	 * @param mCallBack
	 */
	public void setCallBack(CmdClinetTouchCallBack mCallBack) {
		this.mCallBack = new WeakReference<>(mCallBack);
	}

	/**
	 * 发送数据
	 *
	 * @param data
	 */
	public void send(String data) {
		MLog.dCmd("触控消息="+data);
		// init is called here so a send after onDestory creates a new socket model; this call does
		// not connect it.
		init();
		if (mSocketClitetModel != null) {
			mSocketClitetModel.send(data);
		}
	}

	/**
	 * 结束
	 */
	public void onDestory() {
		if (mSocketClitetModel != null) {
			mSocketClitetModel.onDestory();
			mSocketClitetModel = null;
		}
	}
}
