/*
 * Wraps a MediaMetadataRetriever opened on one URL in the constructor, which also caches the
 * duration metadata string. Both decodeFrame variants then ask it for the frame closest to a
 * millisecond time; one hands the bitmap and that time to a CallBack, the other returns it.
 */
package com.evtedex.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class MediaDecoder {

    // 用MediaMetadataRetriever解析工具
    private MediaMetadataRetriever retriever = null;
    private String  fileLength;
    
    
    /**
	 * 解码指定时间的帧并通过回调输出bitmap
	 * 
	 * @param index
	 *            指定帧的时间（毫秒）
	 * @param callBack
	 *            接收图像的回调
	 */
	public boolean decodeFrame(long index, CallBack callBack) {
		if (retriever == null) {
			return false;
		}
		// Milliseconds are multiplied by 1000 because getFrameAtTime takes microseconds, e.g. 2500
		// ms becomes 2500000.
		Bitmap resultBmp = retriever.getFrameAtTime(index * 1000,
				MediaMetadataRetriever.OPTION_CLOSEST);

		if (null == resultBmp) {
			return false;
		}
		callBack.bitmapCallBack(resultBmp, index);
		return true;
	}

	/**
	 * @param index
	 *            指定帧的时间（毫秒）
	 * @return bitmap
	 */

	public Bitmap decodeFrame(long index) {
		if (retriever == null) {
			return null;
		}
		return retriever.getFrameAtTime(index * 1000,
				MediaMetadataRetriever.OPTION_CLOSEST);
	}

	public MediaDecoder(String url) {
		retriever = new MediaMetadataRetriever();
		retriever.setDataSource(url);
		fileLength = retriever
				.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
	}
	
	public String getVedioFileLength(){
		return fileLength;
	}

	public interface CallBack {
		public abstract void bitmapCallBack(Bitmap bmp, long index);
	}
}
