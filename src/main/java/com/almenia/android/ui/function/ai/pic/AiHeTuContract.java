/*
 * Pairs the screen's view and presenter: the view methods are what the presenter calls to show
 * photos, switch the step display, hand over the processed bitmap and finish, and the presenter
 * methods are what the view calls on launch, photo pick and button press.
 */
package com.almenia.android.ui.function.ai.pic;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface AiHeTuContract {

	interface View extends BaseView2 {
		void setInfo(int info);

		void errorFinish();
		void setStatus(int status);

		void setDiTu(Photo photo);
		void setPhotoFirst(Photo photo);
		void setPhotoFirstBr(Photo photo);
		void setCropImage(Bitmap bitmap);
		void toCropImageBox();
		void setHeTu();
	}

	abstract class Presenter extends BasePresenter<AiHeTuContract.View> {
		public abstract void addPic(Photo photo);
		public abstract void clickBtn();
		public abstract void initData(Bundle bundle);
		public abstract void collectData(String event);


	}

}
