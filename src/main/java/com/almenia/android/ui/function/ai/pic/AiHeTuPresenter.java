/*
 * Drives the screen's steps through a status number: 0 waits for a photo, 1 uploads it, 2 shows
 * the returned cut-out for cropping, and 3 places it and finishes. clickBtn advances the step,
 * firstCropPic base64-encodes the photo file into JSON and posts it with OkHttp to the URL from
 * the launch extras, and the shared callback decodes the base64 image in the reply and hands it to
 * the view. status is written both on the calling thread and on the OkHttp callback thread.
 */
package com.almenia.android.ui.function.ai.pic;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.base.statistics.StatisticsManager;
import com.evtedex.utils.BitmapUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.almenia.data.bean.buildbean.AiCropPicBean;
import com.almenia.data.bean.buildbean.AiCropPicResponse;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AiHeTuPresenter extends AiHeTuContract.Presenter {

	/**
	 * Endpoint from the launch extras; a blank value ends the screen in initData.
	 */
	private String aiCropPicUrl = "";
	private Photo currentPhoto;
	/**
	 * clickBtn acts only on 0, 2 and 3, so presses during step 1 do nothing.
	 */
	public int status = 0;
	/**
	 * Background photo from the extras; it is only displayed.
	 */
	private Photo ditu;
	OkHttpClient client;

	/**
	 * One Callback object serves every request this presenter sends.
	 */
	Callback call;

	public AiHeTuPresenter() {
		// Connect, read and write each time out after 30 seconds.
		client = new OkHttpClient().newBuilder()
				.connectTimeout(30, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.writeTimeout(30, TimeUnit.SECONDS)
				.build();
		call = new Callback() {
			@Override
			public void onFailure(@NonNull Call call, @NonNull IOException e) {
				// Cancelled calls also reach here and are ignored, so a closed screen is not
				// updated.
				if (mView != null && !call.isCanceled()) {
					status = 0;
					mView.setStatus(status);
					Toaster.show("处理失败，请重试");
				}
			}

			@Override
			public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
				// Runs on an OkHttp thread. A decodable image moves the flow to status 2. Any
				// other outcome returns to status 0 so the upload can be retried.
				String result = response.body().string();
				MLog.d("photosRembg", result);
				if (mView != null) {
					if (!StringUtil.isBlank(result)) {
						AiCropPicResponse rembgBackPicResponse = JsonUtil.parsData(result, AiCropPicResponse.class);
						if (rembgBackPicResponse != null
								&& !StringUtil.isBlank(rembgBackPicResponse.img)) {
							Bitmap bitmap = BitmapUtil.base64ToPicture(rembgBackPicResponse.img);
							if (bitmap != null) {
								mView.setCropImage(bitmap);
								status = 2;
								mView.setStatus(status);
								return;
							}
						}
					}


					status = 0;
					mView.setStatus(status);
					Toaster.show("处理失败，请重试");

				}
			}
		};
	}

	@Override
	public void addPic(Photo photo) {
		// Replacing the photo leaves status unchanged, so a photo picked in a later step is not
		// uploaded unless status returns to 0.
		this.currentPhoto = photo;
		mView.setPhotoFirst(photo);
	}

	@Override
	public void clickBtn() {
		switch (status) {
			case 0: {
				if (currentPhoto == null) {
					Toaster.show("请选择图片");
					return;
				}
				// status is set first; firstCropPic pushes it to the view before building the
				// request.
				status = 1;
				firstCropPic();
			}
			break;
		case 2:
			// The view switches to step 3 before toCropImageBox moves the cut-out into the frame.
			status = 3;
			mView.setStatus(status);
			mView.toCropImageBox();
			break;
		case 3: {
			// An analytics event is recorded before the frame is captured and the screen closes.
			collectData("AIvideo_add_AI_done");
			mView.setHeTu();
		}
		break;
		}
	}

	@Override
	public void collectData(String event) {
		StatisticsManager.getInstance().toCollectUserData(event);
	}

	@Override
	public void initData(Bundle bundle) {
		// All three extras are read before the URL check, and a blank URL returns before anything
		// is shown.
		ditu = bundle.getParcelable("ditu");
		aiCropPicUrl = bundle.getString("aiCropPicUrl");
		currentPhoto = bundle.getParcelable("hetuPhoto");
		if (StringUtil.isBlank(aiCropPicUrl)) {
			mView.errorFinish();
			return;
		}
		if (ditu != null) {
			mView.setDiTu(ditu);
		}
		if (currentPhoto != null) {
			mView.setPhotoFirst(currentPhoto);
		}
	}
	/**
	 * The whole file is base64-encoded into the JSON photo field on the calling thread. An
	 * IOException returns status to 0 with no request sent.
	 */
	private void firstCropPic() {
		mView.setStatus(status);
		mView.setPhotoFirstBr(currentPhoto);
		AiCropPicBean aiCropPicBean = new AiCropPicBean();
		File file = new File(currentPhoto.path);
		try {
			aiCropPicBean.photo = BitmapUtil.encodeFileToBase64(file);
			// 创建 RequestBody
			RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtil.toJson(aiCropPicBean));

			// 构建 HTTP 请求
			Request request = new Request.Builder()
					.url(aiCropPicUrl)
					.method("POST", body)  // 指定 POST 请求方法
					.addHeader("Content-Type", "application/json")  // 设置请求头
					.build();
			// The request runs asynchronously, and its result arrives in the shared callback.
			client.newCall(request).enqueue(call);
		} catch (IOException e) {
			status = 0;
			mView.setStatus(status);
			Toaster.show("处理失败，请重试");
		}

	}


	@Override
	public void unsubscribe() {
		super.unsubscribe();
		if (client != null) {
			// Cancels any in-flight upload so no callback updates a finished screen. Cancelled
			// calls reach onFailure, which ignores them.
			client.dispatcher().cancelAll();
		}
	}
}
