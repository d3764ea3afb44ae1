/*
 * Fixes the calls between the message-sync app screen and its presenter. The presenter takes the
 * init bundle, the keyword, per-app check toggles, commit and the DND actions; the view receives
 * the app list with its keyword, the two per-app maps, the DND state, time text and info, a
 * request to open the time dialog, and a finish signal.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.os.Bundle;

import com.base.cmd.data.resp.CmdAppInfo;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.SyncMsgAppInfo;
import com.lib.base.mvp.view.BaseView2;

import java.util.HashMap;
import java.util.LinkedHashMap;

public interface MsgSynAppContract {
abstract class Presenter extends BasePresenter<View>{
	public abstract void init(Bundle bundle);//初始化使用

	public abstract void setKeyword(String keyword);//输入关键字
	public abstract void setItemShowContentCheck(CmdAppInfo cmdAppInfo);
	public abstract void setItemSynCheck(CmdAppInfo cmdAppInfo);
	public abstract void toCommit();//提交

	public abstract void toDndCheck();
	public abstract void showDndDlg();
	/**
	 * Hours and minutes as chosen in the dialog, begin time first, then end time.
	 */
	public abstract void setDndTime(int beginHour,int beginMinute,int endHour,int endMinute);
}


interface View extends BaseView2 {

	void setAdapterOpenSynMap(HashMap<String,CmdAppInfo> map);

	void setAdapterShowContentMap(HashMap<String,CmdAppInfo> map);

	void setSelectCount(int count);
	void setDNDCheck(boolean isCheck);

	void setDNDTime(String time);

	/**
	 * The full map comes with the keyword, and the view does the filtering.
	 */
	void setList(LinkedHashMap<String, CmdAppInfo> infos, String keyword);

	void setDndInfo(SyncMsgAppInfo infoList);

	void showDndDlg(String title,String beginTime,String endTime,String content);
	void toFinish();
}
}
