/*
 * Uploads files through the Qiniu UploadManager and tracks each upload by its file MD5. init
 * builds a resumable uploader for one zone host. upload starts a foreground notification service
 * and the transfer, and UploadProgressHandler feeds SDK progress back into toUpDataProgress.
 * Callers register weak-referenced ObsCallBack listeners keyed by MD5, and mObsKeyMd5Map turns the
 * storage key from SDK callbacks back into that MD5. Progress runs on a 0–100 scale: the transfer
 * fills 0–50 and the server's storage synchronization fills 50–100, which toSse polls every 60
 * seconds for records queued by toSseTask. init must run before upload, or upload relaunches the
 * app.
 */
package com.renmedor.obs;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.AppUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.RealmManager;
import com.evtedex.net.http.HttpTask;
import com.evtedex.obs.R;
import com.evtedex.utils.FileUtil;
import com.evtedex.utils.GetFilesUtils;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.renmedor.obs.task.bean.SpeedBean;
import com.renmedor.obs.task.callback.ObsCallBack;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.FileRecorder;
import com.qiniu.android.storage.GlobalConfiguration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;
import com.almenia.data.bean.resp.SynchroStorageResultResInfo;
import com.almenia.data.model.UserManager;
import com.almenia.data.router.AppServices;
import com.almenia.data.router.StatisticsProvider;


import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class ObsManager extends BaseObsManager {


	/**
	 * Weak references to upload listeners, normally keyed by file MD5. A listener the caller no
	 * longer holds is collected and silently stops getting callbacks. The map is public because
	 * toSse and UploadSuccessConsumer read it directly.
	 */
	public Map<String, WeakReference<ObsCallBack>> mObsUpCallbackMap = new HashMap<>();
	/**
	 * Hash code passed with each listener registration, so removeUpMapListener only drops the
	 * entry belonging to the caller that registered it.
	 */
	private Map<String,Integer> mObsUpCallbackMapHashCode = new HashMap<>();
	private Map<String, WeakReference<ObsCallBack>> mObsDownCallbackMap = new HashMap<>();
	/**
	 * Per-MD5 cancel flags read by each upload's UpCancellationSignal; upload resets the flag to
	 * false and cancelUpload sets it to true.
	 */
	private Map<String, Boolean> mObsUpCancelCallBackMap = new HashMap<>();
	/**
	 * Last sampled time and byte count per MD5, used to turn two progress reports into a transfer
	 * speed.
	 */
	private Map<String, SpeedBean> speedBeanMap = new HashMap<>();
	/**
	 * Storage key to MD5 mapping, needed because the SDK's completion and progress callbacks
	 * report only the key.
	 */
	private Map<String,String> mObsKeyMd5Map = new HashMap<>();
	protected HttpTask mHttpTask;
	/**
	 * Zone host the current UploadManager was built for; init compares against it to skip
	 * rebuilding when the host is unchanged.
	 */
	private String mKey;
	private UploadManager uploadManager;
	/**
	 * Records awaiting sync polling, keyed by FileID, so queuing the same file again replaces its
	 * entry instead of polling it twice.
	 */
	private HashMap<Long,UpLoadRealmBean> upLoadRealmBeanList = new HashMap<>();

	private Context mContext;

	/**
	 * Bound to the main looper, so the polling runnable and its toSse requests start on the UI
	 * thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Polls the sync result of every queued record, then reschedules itself 60 000 ms later; it
	 * reschedules whether or not any records remain.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// 执行定时任务
			if(upLoadRealmBeanList.size()>0){
				for (UpLoadRealmBean value : upLoadRealmBeanList.values()) {
					toSse(value);
				}
            }
			// 循环执行，每60秒执行一次
			handler.postDelayed(this, 60000);
		}
	};

	/**
	 * Private constructor: the only instance is the one created by SingletonHolder.
	 */
	private ObsManager() {
	}

	public static ObsManager getInstance() {
		return SingletonHolder.getInstance2();
	}

	/**
	 * A new HttpTask is created and subscribed on every call, even when the uploader is not
	 * rebuilt. On the first call an empty zoneKey falls back to a fixed default host. On later
	 * calls an empty or unchanged zoneKey returns early and keeps the existing UploadManager.
	 */
	@Override
	public void init(Context context,String zoneKey) {
		GlobalConfiguration.getInstance().isDnsOpen = false;
		this.mContext = context;


		//创建通知渠道
		createNotificationChannel();

		mHttpTask = new HttpTask();
		mHttpTask.subscribe();
		//初始化七牛云参数
		if (TextUtils.isEmpty(mKey)) {
			if (TextUtils.isEmpty(zoneKey)) {

				zoneKey = "up-qos.objects.cn-hongkong-1.storage.example";
			}
		} else {
			if (TextUtils.isEmpty(zoneKey)) {
				return;
			}
			if (mKey.equals(zoneKey)) {
				return;
			}
		}
		mKey = zoneKey;


		FixedZone zone = new FixedZone(new String[]{mKey});
		// Resume records are stored under the base path plus "/obsv2"; if FileRecorder
		// construction throws, the recorder stays null, which the builder note below allows.
		String dir = GetFilesUtils.getInstance().getBasePath() + "/obsv2";
		FileRecorder fileRecorder = null;
		try {
			fileRecorder = new FileRecorder(dir);
		} catch (Exception e) {
		}

		// 断点续传记录的键
		KeyGenerator keyGen = new KeyGenerator() {
			// Record key is the storage key plus the reversed absolute path, so one key uploaded
			// from two different files keeps separate resume records; for example, key "a" and
			// file "/x/y.bin" give "a_._nib.y/x/".
			public String gen(String key, File file) {
				return key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
			}

			// A null token contributes an empty string, so the key still ends in the "_._"
			// separator.
			public String gen(String key, String token) {
				return key + "_._" + (token == null ? "" : token);
			}
		};
		// Uses the v2 resumable protocol, 8 * 1024 * 1024 = 8 388 608-byte chunks uploaded three
		// at a time, HTTPS, and the resume recorder and zone built above.
		Configuration config = new Configuration.Builder()
				//v2协议
				.resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
				.chunkSize(8 * 1024 * 1024)
				//启用并发分片上传
				.useConcurrentResumeUpload(true)
				//并发上传任务数量
				.concurrentTaskCount(3)
				.connectTimeout(300)
				.useHttps(true) // 是否使用https上传域名
				.responseTimeout(300)
				.recorder(fileRecorder, keyGen) // 记录上传进度的文件夹，可为null
				.zone(zone)
				.build();
		// A non-null uploadManager marks that init has completed at least once; upload and
		// upLoadImage both check it.
		uploadManager = new UploadManager(config);
	}

	@Deprecated
	@Override
	public void upload(File file, String key, String token) {

	}

	/**
	 * Creates the "upload_channel" channel that the completion notifications in upload post to;
	 * Android allows re-creating an existing channel, so repeated init calls are harmless.
	 */
	private void createNotificationChannel() {
		NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationChannel channel = new NotificationChannel(
				"upload_channel",
				"File Upload Notifications",
				NotificationManager.IMPORTANCE_LOW
		);
		channel.setDescription("Shows progress for file uploads");
		notificationManager.createNotificationChannel(channel);
	}

	/**
	 * Starts one tracked upload. State for this MD5 is reset before the SDK call so the first
	 * progress callback can resolve the key, speed sample and cancel flag. The completion handler
	 * reports the result to the listener and marks failed records in Realm.
	 */
	@Override
	public void upload(File file,String fileName, String fileMD5, String key, String token) {
		// Without an UploadManager (init never ran) the app is relaunched instead of uploading.
		if (uploadManager == null) {
			//初始化失败
			AppUtils.relaunchApp();
			return;
		}


		MLog.e("qiniu", "key==>" + key);
		MLog.e("qiniu", "fileMd5==>" + fileMD5);
		final String fileMd5 = fileMD5;
		mObsUpCancelCallBackMap.put(fileMd5, false);
		SpeedBean speedBean = new SpeedBean();
		speedBean.lastSize = 0;
		speedBean.lastTime = 0;
		speedBeanMap.put(fileMd5, speedBean);
		mObsKeyMd5Map.put(key, fileMd5);
		// Reports type 1 with the storage key at the start; completion later reports type 2 or 3
		// with the MD5 in the same argument.
		obsEvent(1, key, token, "");

		// The String hashCode of the MD5 is the notification id. toSse recomputes
		// fileMD5.hashCode(), so the service, the completion notice and the sync updates all
		// address the same notification.
		final int notificationId = fileMd5.hashCode(); // 唯一标识通知


		MLog.e("notificationId==>", fileMd5);
		// Starts FileUploadService in the foreground with the notification id and display name; it
		// supplies the FileUploadService.getInstance() that progress updates use.
		Intent serviceIntent = new Intent(mContext, FileUploadService.class);
		serviceIntent.putExtra("notification_id", notificationId);
		serviceIntent.putExtra("file_name", fileName);
		mContext.startForegroundService(serviceIntent);

		uploadManager.put(file, key, token, new UpCompletionHandler() {
					@Override
					public void complete(String key, ResponseInfo info, JSONObject res) {

						MLog.e("qiniu", "wycinfo" + JsonUtil.toJson(info) + "wycres" + JsonUtil.toJson(res));

						MLog.e("qiniu", "complete key:" + key);
						// This local fileMd5 shadows the outer one and comes from the key map, so
						// it is null once the mapping has been removed.
						String fileMd5 = mObsKeyMd5Map.get(key);
						MLog.e("qiniu", "complete fileMd5:" + fileMd5);
						NotificationCompat.Builder  builder = new NotificationCompat.Builder(mContext, "upload_channel")
								.setSmallIcon(R.drawable.ic_download_button)
								.setPriority(NotificationCompat.PRIORITY_LOW)
								;

						// The listener branch runs only when the key still maps to an MD5 and the
						// weak listener is alive. Otherwise only a failure is recorded, in Realm,
						// and a success changes nothing here.
						if (!TextUtils.isEmpty(fileMd5) && mObsUpCallbackMap.get(fileMd5) != null && mObsUpCallbackMap.get(fileMd5).get() != null) {
							ObsCallBack obsCallBack = mObsUpCallbackMap.get(fileMd5).get();
							if (info.isOK()) {
								MLog.i("qiniu", "Upload Success");
								// Files named exactly "logo.png" get no completion notification
								// and no statistics event, but their listener is still called.
								if (!fileName.equals("logo.png")){
									builder.setContentText("上传完成").setContentTitle(fileName);
									((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, builder.build());
									obsEvent(2, fileMd5, token, "Upload Success");
								}


								obsCallBack.sucess(fileMd5);
							} else {

								if (!fileName.equals("logo.png")) {
									builder.setContentText("上传失败").setContentTitle(fileName)
											.setSubText("错误代码: " + info.statusCode);
									((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, builder.build());
									obsEvent(3, fileMd5, token, JsonUtil.toJson(info));

								}
								MLog.i("qiniu", "Upload Fail");
								// Marks the first local record for this MD5 and the current user
								// as failed with progress 0; the query uses the upload's fileMD5
								// parameter, not the mapped value.
								List<UpLoadRealmBean> fileBeans = RealmManager.getInstance().queryAll("fileMD5", fileMD5, "Uid",
										UserManager.getInstance().getUserInfo().UserID, UpLoadRealmBean.class);
								if (fileBeans != null && fileBeans.size() > 0) {
									UpLoadRealmBean fileBean = fileBeans.get(0);
									fileBean.progress = 0;
									fileBean.isFail = true;
									RealmManager.getInstance().add(fileBean);
								}
								obsCallBack.error(fileMd5, info);
							}
							MLog.i("qiniu", fileMd5 + ",\r\n " + info + ",\r\n " + res);

							// The key mapping is removed only in the listener branch, after the
							// listener has been called.
							mObsKeyMd5Map.remove(key);
						} else if (!info.isOK()) {


							List<UpLoadRealmBean> fileBeans = RealmManager.getInstance().queryAll("fileMD5", fileMD5, "Uid", UserManager.getInstance().getUserInfo().UserID, UpLoadRealmBean.class);
							if (fileBeans != null && fileBeans.size() > 0) {
								UpLoadRealmBean fileBean = fileBeans.get(0);
								fileBean.progress = 0;
								fileBean.isFail = true;
								RealmManager.getInstance().add(fileBean);
							}

						}

					}
				},
				new UploadOptions(null, null, false,
						new UploadProgressHandler(this, fileName, notificationId, file, fileMd5, key), new UpCancellationSignal() {
					@Override
					public boolean isCancelled() {
						// A missing flag counts as not cancelled, so uploads started without an
						// entry keep running.
						return mObsUpCancelCallBackMap.get(fileMd5) != null ? mObsUpCancelCallBackMap.get(fileMd5) : false;
					}
				}));
	}


	/**
	 * Forwards an upload event to the statistics provider together with the current zone host, and
	 * does nothing when no provider is registered.
	 */
	private void obsEvent(int type, String key, String token, String error) {
		StatisticsProvider statisticsProvider = AppServices.findStatistics();
		if (statisticsProvider != null) {
			statisticsProvider.reportUpload(type, mKey, key, token, error);
		}
	}


	public void down() {

	}

	@Override
	public void cancelUpload(String md5) {
		// Takes effect only while the SDK is still polling the upload's cancellation signal, which
		// reads this flag.
		mObsUpCancelCallBackMap.put(md5, true);
	}

	public void cancelBathUpload(List<String> md5s) {
		for (String md5 : md5s) {
			Boolean canceled = mObsUpCancelCallBackMap.get(md5);
		}

	}

	public void cancelBathDown(List<Long> md5s) {

	}

	public void cancelDown(long md5) {

	}

	public void cancelTask() {

	}

	public void cancelBathTask() {

	}

	public void cancelAllUpload() {

	}


	@Override
	public void setUpMapListener(String fileMd5, int hashCode, ObsCallBack obsCallBack) {
		// Only a weak reference is kept, so the caller must hold the listener itself for as long
		// as it wants callbacks.
		WeakReference<ObsCallBack> reference = new WeakReference<ObsCallBack>(obsCallBack);
		mObsUpCallbackMap.put(fileMd5, reference);
		mObsUpCallbackMapHashCode.put(fileMd5, hashCode);
		SpeedBean speedBean = new SpeedBean();
		speedBean.lastTime = 0;
		speedBean.lastSize = 0;
		// Registering resets the speed sample, so the first progress report after registration
		// shows 0MB/S.
		speedBeanMap.put(fileMd5, speedBean);
	}

	@Override
	public void setDownMapListener(String fileMd5, ObsCallBack obsCallBack) {
		WeakReference<ObsCallBack> reference = new WeakReference<ObsCallBack>(obsCallBack);
		mObsDownCallbackMap.put(fileMd5, reference);
		SpeedBean speedBean = new SpeedBean();
		speedBean.lastTime = 0;
		speedBean.lastSize = 0;
		speedBeanMap.put(fileMd5, speedBean);
	}

	@Override
	public void removeUpMapListener(String md5, int hashCode) {
		// Removes only when the stored hash matches: a listener registered with hash 7 is not
		// removed by a call with hash 9. The hash entry itself is left in place.
		if(mObsUpCallbackMapHashCode.get(md5)!=null){
			if(mObsUpCallbackMapHashCode.get(md5).intValue() == hashCode){
				mObsUpCallbackMap.remove(md5);
				speedBeanMap.remove(md5);
			}
		}
    }

	@Override
	public void removeDownMapListener(String md5) {
		// Download listeners are removed unconditionally, together with the shared speed sample
		// for that MD5.
		mObsDownCallbackMap.remove(md5);
		speedBeanMap.remove(md5);
	}

	/**
	 * Turns one SDK progress report into a throttled listener update with a speed string and a
	 * 0–50 progress value, and stores that progress in Realm. It returns early for an unmapped
	 * key, percent <= 0, a mapped value ending in "logo.png", or a missing or collected listener.
	 * The md5 found through the key selects the listener and speed sample, while the fileMd5
	 * argument selects the Realm record.
	 */
	final void toUpDataProgress(String key, double percent, File imageFile, String fileMd5) {
		MLog.i("qiniu", key + ": " + percent);
		String md5 = mObsKeyMd5Map.get(key);
		MLog.e("qiniu", "fileMd5:" + md5);
		if (TextUtils.isEmpty(md5)) {
			return;
		}

		if(percent<=0){
			return;
		}


		if (md5.endsWith("logo.png")){
			return;
		}

		MLog.i("qiniu", "size==>" + mObsUpCallbackMap.size());
		MLog.i("qiniu", "content==>" + JSON.toJSONString(mObsUpCallbackMap.keySet()));
		MLog.i("qiniu", "step5==>" + md5);
		if(mObsUpCallbackMap.get(md5)==null){
			return;
		}
		if(mObsUpCallbackMap.get(md5).get()==null){
			return;
		}
		long currentTime = System.currentTimeMillis();
		Long lastCallTime = lastCallTimeMap.get(md5);

		// At most one report per MD5 per 1000 ms: with the last report at 10 000 ms, a call at 10
		// 600 is dropped and one at 11 000 goes through. Dropped calls do not move the window.
		if (lastCallTime == null || currentTime - lastCallTime >= 1000) {

		} else {
			return; // 如果距离上次调用时间小于1秒，则不回调
		}

		String speed = "";
		try {
			SpeedBean speedBean = speedBeanMap.get(md5);

			// A fallback sample is used only locally and is never stored, so without a registered
			// sample every report takes the first-sample path and shows 0MB/S.
			if (speedBean == null) {
				speedBean = new SpeedBean();
				speedBean.lastSize = 0;
				speedBean.lastTime = 0;
			}

			// The first sample only records the time and the bytes sent (percent × file length),
			// so there is no interval to measure yet.
			if (speedBean.lastTime == 0) {
				speedBean.lastTime = new Date().getTime();
				speedBean.lastSize = (long) (percent * FileUtils.getLength(imageFile));
				speed = "0MB/S";
			} else {
				// Speed is the byte delta divided by elapsed seconds: for a 104 857 600-byte file
				// moving from 0.2 to 0.3 in 2 s, that is 10 485 760 / 2 = 5 242 880 B/s.
				long time = new Date().getTime();
				float intervalTime = time - speedBean.lastTime;
				intervalTime = intervalTime / (float) 1000;
				long intervalSize = (long) (percent * FileUtils.getLength(imageFile) - speedBean.lastSize);

				MLog.e("speedSize", "intervalSize" + intervalSize);
				MLog.e("intervalTime", "intervalTime" + intervalTime);

				speedBean.lastTime = time;
				speedBean.lastSize = (long) (percent * FileUtils.getLength(imageFile));

				double avgSpeed = intervalSize / intervalTime;
				String speedUnit = "B/S";

				// Values below 1024 stay in B/S, values below 1024² become KB/S, and values below
				// 1024³ become MB/S; the example above gives 5 MB/S. Larger values keep the raw
				// number with the B/S label.
				if (avgSpeed >= 1024) {
					if (avgSpeed < 1024 * 1024) {
						// 如果速度超过1KB/S，则转换为KB/S显示
						avgSpeed = avgSpeed / 1024;
						speedUnit = "KB/S";
					} else if (avgSpeed < 1024 * 1024 * 1024) {
						// 如果速度超过1MB/S，则转换为MB/S显示
						avgSpeed = avgSpeed / 1024 / 1024;
						speedUnit = "MB/S";
					}
				}

				String str = StringUtil.getPercentString2Point(avgSpeed);

				speed = str + speedUnit;


			}
		} catch (Exception e) {
			MLog.error("ObsManager", e);
			// Any failure while computing the speed (for example in reading the file length)
			// reports " 0MB/S" instead of aborting the update.
			speed = " 0MB/S";

		}
		MLog.i("qiniu", "step2");

		//更新本地文件上传进度数据
		try {
			List<UpLoadRealmBean> fileBeans = RealmManager.getInstance().queryAll("fileMD5", fileMd5, "Uid", UserManager.getInstance().getUserInfo().UserID, UpLoadRealmBean.class);
			if (fileBeans != null && fileBeans.size() > 0) {
				UpLoadRealmBean fileBean = fileBeans.get(0);
				// The transfer fills only the first half of the stored progress: percent 0.4 is
				// stored as 20.
				fileBean.progress = (int) (percent * 50);
				RealmManager.getInstance().add(fileBean);
			}
		} catch (Exception e) {
			MLog.error("ObsManager", e);
		}
		MLog.i("qiniu", "step6");
		// The weak reference is read again because the listener may have been collected since the
		// earlier check.
		ObsCallBack obsCallBack = mObsUpCallbackMap.get(md5) != null ? mObsUpCallbackMap.get(md5).get() : null;
		//更新进度
		if (obsCallBack != null)
			obsCallBack.onProgress(md5, speed, percent * 50, -1, -1);


		// The timestamp is stored only after a report has been delivered, so the 1-second window
		// counts from the last delivered update.
		lastCallTimeMap.put(md5, currentTime);

	}






	public Map<String, SpeedBean> getSpeedBeanMap() {
		// Returns the live map, so callers' changes affect the speed samples used by
		// toUpDataProgress.
		return speedBeanMap;
	}


	/**
	 * Returns the extension from the last dot, dot included: "a.tar.gz" gives ".gz", and a name
	 * without a dot gives "".
	 */
	private String getPreFix(File file) {
		String fileName = file.getName();
		String prefix = "";
		if (fileName.contains(".")) {
			prefix = fileName.substring(fileName.lastIndexOf("."));
		}
		return prefix;
	}


	/**
	 * Separate upload path with no notification, key mapping, progress tracking or cancellation
	 * signal. The callback receives the storage key where upload passes the MD5.
	 */
	public void upLoadImage(File file, String key, String token, ObsCallBack callback) {
		if (uploadManager == null) {
			return;
		}
		String md5=FileUtil.getFileMD5(file);
		mObsUpCancelCallBackMap.put(md5,false);

		uploadManager.put(file, key, token,
				new UpCompletionHandler() {
					@Override
					public void complete(String key, ResponseInfo info, JSONObject res) {
						if (info.isOK()) {
							MLog.i("qiniu", "Upload Success");
							callback.sucess(key);
						} else {
							MLog.i("qiniu", "Upload Fail");
							callback.error(key, info);
						}


					}
				},
				new UploadOptions(null, null, false,
						new UpProgressHandler() {
							public void progress(String key, double percent) {


							}
						}, null));
	}


	/**
	 * Polls the server's storage-sync state for one record that already has a FileID. While
	 * syncing it moves the listener and notification through 50–100. When the total is 0 or fully
	 * synced it finishes the record: 100% notification, dequeue, sticky removal events, Realm
	 * deletion, list refresh and FileSyncManager notification. It needs mHttpTask from init.
	 */
	public void toSse(UpLoadRealmBean fileBean) {

		if(fileBean.FileID==0){
			return;
		}

		if (mHttpTask != null) {

			MLog.i("qiniu", "同步结果请求参数" + fileBean.FileID);
			MLog.i("qiniu", "同步结果请求参数" + fileBean.fileMD5);
			long fileId = fileBean.FileID;

			mHttpTask.startTask(HttpManager.getInstance().SynchroStorageResult(fileBean.FileID), new Consumer<SynchroStorageResultResInfo>() {
				@Override
				public void accept(SynchroStorageResultResInfo synchroStorageResultResInfo) throws Exception {
					if (synchroStorageResultResInfo != null) {
						try {
							MLog.i("qiniu", "同步结果返回参数" + JsonUtil.toJson(synchroStorageResultResInfo));
							int total = synchroStorageResultResInfo.SynchroStorageTotalNum;
							// Progress is 50 + success × 50 / total with integer division: 2 of 4
							// gives 75, and 1 of 3 gives 16 + 50 = 66.
							if (total != 0 && total != synchroStorageResultResInfo.SynchroSuccessNum) {
								//正在同步机房
								WeakReference<ObsCallBack> weakReference = getInstance().mObsUpCallbackMap.get(fileBean.fileMD5);
								if (weakReference != null) {
									MLog.i("qiniu", "正在同步机房前");
									ObsCallBack obsCallBack = weakReference.get();


									if (obsCallBack!=null){
										obsCallBack.
												onProgress(fileBean.fileMD5, "0MB/S", synchroStorageResultResInfo.SynchroSuccessNum * 50 / synchroStorageResultResInfo.SynchroStorageTotalNum + 50, synchroStorageResultResInfo.SynchroSuccessNum, synchroStorageResultResInfo.SynchroStorageTotalNum);

									}

								    // The notification is updated inside the listener check, so
								    // without a listener entry for the MD5 the notification does
								    // not advance during sync.
								    FileUploadService fileUploadService = FileUploadService.getInstance();
									if (fileUploadService!=null){
										fileUploadService.updateProgress(fileBean.fileMD5.hashCode(), synchroStorageResultResInfo.SynchroSuccessNum * 50 / synchroStorageResultResInfo.SynchroStorageTotalNum + 50);

									}

									MLog.i("qiniu", "正在同步机房后");
								}

							} else {
								//同步完成
								MLog.i("qiniu", "同步已完成");

								FileUploadService fileUploadService = FileUploadService.getInstance();
								if (fileUploadService!=null){
									MLog.e("notificationId==>", JsonUtil.toJson(fileBean));
									fileUploadService.updateProgress(fileBean.fileMD5.hashCode(), 100);

								}

								// Dequeuing by FileID stops the 60-second runnable from polling
								// this record again.
								upLoadRealmBeanList.remove(fileBean.FileID);
								Realm realm = RealmManager.getRealm();

								// Posted sticky so subscribers that register later still receive
								// the removal.
								EventBus.getDefault().postSticky(new Event.removeSendItem(fileBean, true, false));
								EventBus.getDefault().postSticky(new Event.removeSendItemFileID(fileId));
								RealmResults<UpLoadRealmBean> uploadItems = null;
								//按fileMD5查询本地上传记录
								uploadItems = realm
										.where(UpLoadRealmBean.class)
										.equalTo("fileMD5", fileBean.fileMD5)
										.equalTo("Uid", UserManager.getInstance().getUserInfo().UserID).findAll();
								RealmResults<UpLoadRealmBean> finalUpItems = uploadItems;
								// The Realm deletion runs inside executeTransaction because Realm
								// only allows writes within a write transaction.
								realm.executeTransaction(new Realm.Transaction() {
									@Override
									public void execute(Realm realm) {
										if (finalUpItems.size() > 0) {
											finalUpItems.deleteAllFromRealm();
										}
									}
								});
								Event.post(new Event.toRefreshFileList());

								FileSyncManager.getInstance().onSyncComplete(fileBean.FileID);
							}
						} catch (Exception e) {
						}
					}
				}
			}, new Consumer<Throwable>(){
				// Request errors are only logged; the record stays queued, so the next 60-second
				// tick retries it.
				@Override
				public void accept(Throwable throwable) throws Exception {
					MLog.error("ObsManager", throwable);
				}
			});
		}
	}

	/**
	 * Queues the record and restarts polling at once. removeCallbacks first keeps a single chain
	 * of the runnable running, and post runs the first poll without waiting 60 seconds.
	 */
	public void toSseTask(UpLoadRealmBean fileBean) {
		upLoadRealmBeanList.put(fileBean.FileID, fileBean);
		handler.removeCallbacks(runnable);
		handler.post(runnable);
	}


	/**
	 * Time of the last delivered progress report per MD5, used by the 1-second throttle in
	 * toUpDataProgress.
	 */
	private Map<String, Long> lastCallTimeMap = new HashMap<>();



	/**
	 * Holds the eagerly created singleton, built when the holder class is first used.
	 */
	public static class SingletonHolder {
		public static ObsManager instance = new ObsManager();

		public static ObsManager getInstance2() {
			return instance;
		}
	}


}
