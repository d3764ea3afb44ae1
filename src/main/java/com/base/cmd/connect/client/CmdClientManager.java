/*
 * Keeps a process-wide registry of CmdClientModel connections keyed by an "ip:port" id, reached
 * through a lazily created singleton. createCmdClientModel either builds, connects and stores a
 * model for a new id, or only adds a listener to the existing one. send looks the model up and
 * forwards to it, doing nothing for unknown ids. releaseCmdClientModel tears a model down once its
 * last listener is gone. Every map access goes through synchronized methods on the singleton.
 */
package com.base.cmd.connect.client;

import java.util.HashMap;
import java.util.Map;

public class CmdClientManager {

	private Map<String, CmdClientModel> mCmdClientModels = new HashMap<>();

	public void send(String id, String msg) {
		CmdClientModel cmdClientModel = getCmdClientModel(id);
		if (cmdClientModel == null) {
			return;
		}
		cmdClientModel.send(msg);

	}

	public void send(String id, String msg, int reqId) {
		CmdClientModel cmdClientModel = getCmdClientModel(id);
		if (cmdClientModel == null) {
			return;
		}
		cmdClientModel.send(msg, reqId);
	}

	private static volatile CmdClientManager manager;

	private CmdClientManager() {
	}

	/**
	 * Double-checked locking: the volatile field is read once into a local on the fast path and
	 * again inside the lock, so only one instance is ever created.
	 */
	public static CmdClientManager getInstance() {
		CmdClientManager mManager = manager;
		if (mManager == null) {
			synchronized (CmdClientManager.class) {
				mManager = manager;
				if (mManager == null) {
					mManager = new CmdClientManager();
					manager = mManager;
				}
			}
		}
		return mManager;
	}

	private String ip(String id) {
		String[] d = id.split(":");
		if (d.length == 2) {
			return d[0];
		} else {
			return "";
		}
	}

	private int port(String id) {
		int port = 0;
		try {
			String[] d = id.split(":");
			if (d.length == 2) {
				port = Integer.valueOf(d[1]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return port;
	}

    public void createCmdClientModel(final String id, Object listerner){
    }

    /**
     * For an id already present, the existing connection is reused and only the listener is added,
     * so connectType and uid from later calls are ignored. The model's own id gets a "_main"
     * suffix, and that is what its CmdStateRespInfo carries; the map key stays the bare id.
     */
    public synchronized void createCmdClientModel(final String id, Object listerner,  String connectType, long uid) {
        if (mCmdClientModels == null) {
            return;
        }
        CmdClientModel mCmdClientModel = mCmdClientModels.get(id);
        if (mCmdClientModel != null) {
            mCmdClientModel.registerCallBack(listerner);
            return;
        }
        mCmdClientModel = new CmdClientModel();
        mCmdClientModel.init();
        mCmdClientModel.setId(id + "_main");
        mCmdClientModel.registerCallBack(listerner);
        mCmdClientModel.connect(ip(id), port(id), connectType, uid);
        mCmdClientModels.put(id, mCmdClientModel);
    }


	public synchronized CmdClientModel getCmdClientModel(String id) {
		if (mCmdClientModels == null) {
			return null;
		}
		return mCmdClientModels.get(id);
	}

	/**
	 * Removes and destroys the model whatever listeners are still registered on it.
	 */
	public synchronized void onDestoryCmdClientModel(String id) {
		if (mCmdClientModels == null) {
			return;
		}
		CmdClientModel mCmdClientModel = mCmdClientModels.remove(id);
		if (mCmdClientModel != null) {
			mCmdClientModel.onDestroy();
		}
	}

	public synchronized boolean registerExistingCmdClientModel(String id, Object listerner) {
		if (mCmdClientModels == null || id == null || listerner == null) {
			return false;
		}
		CmdClientModel mCmdClientModel = mCmdClientModels.get(id);
		if (mCmdClientModel == null) {
			return false;
		}
		mCmdClientModel.registerCallBack(listerner);
		return true;

	}

	/**
	 * The listener is removed by its class name inside the model. If that leaves no callbacks, the
	 * connection is dropped from the map and destroyed, so the next create for this id connects
	 * anew.
	 */
	public synchronized void releaseCmdClientModel(String id, Object listerner) {
		if (mCmdClientModels == null) {
			return;
		}
		CmdClientModel mCmdClientModel = mCmdClientModels.get(id);
		if (mCmdClientModel == null) {
			return;
		}
		mCmdClientModel.unregisterCallBack(listerner);
		if (!mCmdClientModel.hasCallBack()) {
			mCmdClientModels.remove(id);
			mCmdClientModel.onDestroy();
		}

	}

}
