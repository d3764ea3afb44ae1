package com.base.cmd.connect.client;

import com.base.cmd.CmdAnnotationHelp;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.resp.CmdWrapRespInfo;
import com.evtedex.socket.client.ConnectLifeCallBack;
import com.evtedex.socket.client.SocketClitetModel;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.ThreadPoolManager;
import com.evtedex.utils.log.MLog;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CmdClientModelRhos {
	private HashMap<String, Object> mCallBacks;
	private SocketClitetModel mSocketClitetModel;
	private ConnectLifeCallBack mConnectLifeCallBack = new ConnectLifeCallBack() {

		@Override
		public void success() {
			// 连接成功
			dispath(999999, true, "");
		}

		@Override
		public void response(String data) {
			// 业务返回数据
			responseData(data);
		}

		@Override
		public void error(String error) {
			// 错误信息
			dispath(999997, true, "");
		}

		@Override
		public void close() {
			// 这里是断开连接
			dispath(999998, true, "");
		}

		// Server-side disconnects are not dispatched to listeners.
		@Override
		public void disconnectForServer(String forServerError) {

		}
	};

	public void init() {
		mCallBacks = new HashMap<>();
		mSocketClitetModel = new SocketClitetModel();
		mSocketClitetModel.init();
		mSocketClitetModel.setAutionHeart(true);
		// 心跳设置
		mSocketClitetModel.setHeartData(CmdWrapModel.createCmdWrapReqInfoForStr(100022, ""));
		mSocketClitetModel.setLife(mConnectLifeCallBack);
	}

	/**
	 * 消息处理
	 *
	 * @param cmdType
	 * @param isSuccess
	 * @param data
	 */
	private void dispath(int cmdType, boolean isSuccess, String data) {
		// The listener map is copied under the lock and iterated outside it, so a listener may
		// register or unregister during dispatch without a ConcurrentModificationException; after
		// onDestroy the map is null and nothing is dispatched.
		HashMap<String, Object> callBacks = null;
		synchronized (this) {
			if (mCallBacks != null) {
				callBacks = new HashMap<>(mCallBacks);
			}
		}
		if (callBacks != null) {
			Iterator<Map.Entry<String, Object>> iterator = callBacks.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, Object> next = iterator.next();
				Object obj = next.getValue();
				if (obj != null) {
					try {
						CmdAnnotationHelp.cmdAnnotationProc(obj, cmdType, isSuccess, data);
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		}

	}

	// 错误处理
	private void error(String data) {
	}

	// 返回数据处理
	private void responseData(final String data) {
		ThreadPoolManager.execute(new Runnable() {

			@Override
			public void run() {
				long star = System.currentTimeMillis();
				// 这里判断具体执行的命令对象
				MLog.d("开始执行命令=" +  data+"   执行命令线程="+Thread.currentThread().getName()+"   线程id="+Thread.currentThread().getId());
				// Heartbeat replies (cmdType 100022, the same code set as heart data in init) are
				// not passed to listeners, and both early returns skip the timing log.
				CmdWrapRespInfo resp = JsonUtil.parsData(data, CmdWrapRespInfo.class);
				if (resp == null) {
					error(data);
					return;
				} else {
					int cmdType = resp.cmdType;
					if (cmdType == 100022) {
						return;
					}
					boolean isSuccess = resp.isSuccess;
					String msg = resp.data;
					dispath(cmdType, isSuccess, msg);
				}
				MLog.dCmd("命令处理花费时间="+ DateUtil.testDate(star));
			}
		});
	}

	/**
	 * 连接
	 *
	 * @param ip
	 * @param port
	 */
	public void connect(String ip, int port) {
		MLog.dCmd((ip + ":" + port) + "开始连接");
		if (mSocketClitetModel != null) {
			mSocketClitetModel.connect(ip, port);
		}
	}

	/**
	 * 销毁
	 */
	public void onDestroy() {
		// Clearing the map under the same lock as dispath means a dispatch already in progress
		// finishes on its copy, while later ones see null.
		if (mSocketClitetModel != null) {
			mSocketClitetModel.onDestory();
			mSocketClitetModel = null;
		}
		synchronized (this) {
			if (mCallBacks != null) {
				mCallBacks.clear();
				mCallBacks = null;
			}
		}
	}

	/**
	 * 页面销毁注销
	 *
	 * @param mCallBack
	 */
	public void unregisterCallBack(Object mCallBack) {
		synchronized (this) {
			if (mCallBacks != null) {
				mCallBacks.remove(mCallBack.getClass().getName());
			}
		}
	}

	/**
	 * 页面绑定
	 *
	 * @param mCallBack
	 */
	public void registerCallBack(Object mCallBack) {
		synchronized (this) {
			if (mCallBacks != null) {
				// Listeners are keyed by class name, so registering a second instance of the same
				// class replaces the first, and unregisterCallBack removes whichever instance of
				// that class is stored.
				mCallBacks.put(mCallBack.getClass().getName(), mCallBack);
			}
		}
	}

	/**
	 * 发送数据
	 *
	 * @param data
	 */
	public void send(String data) {
		if (mSocketClitetModel != null) {
			mSocketClitetModel.send(data);
		}
	}

}
