package camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.d0_2;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.data.cfg.FileCfg;

import java.util.Arrays;

/**
 * 摄像头处理
 */
public class DevicesPresenterImpl extends CameraModel {
    public static final String TAG = "d";
    public CameraManager cameraManager;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;

    public ImageReader imageReader;

    @Override
    public void openCamera() {
        // 重建临时目录
        d0_2.p(FileCfg.SCREENCAP_PATH_TEMP);
        d0_2.l(FileCfg.SCREENCAP_PATH_TEMP);

        openCameraDevice(context);
    }

    /**
     * 停止并释放摄像头资源。
     */
    @Override
    public void stop() {
        super.stop();
        closeCamera();
    }

    @SuppressLint("MissingPermission")
    public final void openCameraDevice(Context context) {
        try {
            this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            // cameraManager must be assigned before this call, and cameraId before
            // selectPreviewSize, which looks up characteristics by it.
            this.cameraId = chooseCameraId(); // 选择摄像头
            selectPreviewSize();
            // With a null handler, the state callbacks run on the calling thread's looper. Lint's
            // permission check is suppressed, so a SecurityException from a missing camera
            // permission ends in the catch below and is reported like any other failure.
            cameraManager.openCamera(cameraId, deviceStateCallback, null);

        } catch (Exception e) {
            e.printStackTrace();
            reportError("createCameraDevice");

        }
    }

    /**
     * 根据配置选择前置或后置摄像头，如果找不到对应的摄像头，则返回 ID 为 "0" 的摄像头。
     *
     * @return 摄像头的 ID。
     * @throws CameraAccessException 如果访问摄像头失败，将抛出此异常。
     */
    public final String chooseCameraId() throws CameraAccessException {
        // 获取摄像头 ID 列表
        String[] cameraIds = cameraManager.getCameraIdList();
        MLog.d(TAG, "支持的摄像头数=" + Arrays.toString(cameraIds));
        for (String cameraId : cameraIds) {
            // 获取摄像头的特性
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);

            // 检查摄像头的朝向
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            if (facing != null) {
                // Only the first camera matching the wanted facing is used. External cameras never
                // match, so they always fall through to "0".
                if (config.frontCamera && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    // 返回前置摄像头的 ID
                    return cameraId;
                } else {
                    // 返回后置摄像头的 ID
                    if (!config.frontCamera && facing == CameraCharacteristics.LENS_FACING_BACK) {
                        return cameraId;
                    }
                }
            }
        }
        // Returned even when the id list is empty or holds no "0".
        return "0"; // 找不到对应朝向的摄像头
    }

    /**
     * 摄像头打开回调
     */
    public final CameraDevice.StateCallback deviceStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera; // 设置摄像头设备对象
            // The session is built as soon as the device opens, so config must already hold its
            // final width and height at this point.
            createCaptureSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            if (cameraDevice != null) {
                cameraDevice.close();
            }
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            reportError("CameraDevice 失败");
            if (cameraDevice != null) {
                cameraDevice.close();
            }
            // Cleared after close so a later closeCamera does not close the device again.
            cameraDevice = null;
        }
    };

    /**
     * 释放摄像头资源，包括关闭摄像头会话和设备。
     */
    public final void closeCamera() {
        // The session is closed before the device it belongs to. Both fields are nulled, so
        // calling stop twice is a no-op.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    /**
     * 用于接收捕获的图像数据的监听器。
     * 此监听器在捕获到新的图像数据时被调用。
     */
    public final ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {

            try {
                // acquireLatestImage drops older queued frames. The reader holds at most one
                // image, so close must run before the next frame can be acquired.
                Image image = reader.acquireLatestImage();
                // 根据图像格式处理数据
                switch (config.format) {
                    case ImageFormat.JPEG:
                        processJpegImage(image);
                        break;
                    case ImageFormat.YUV_420_888:
                        processYuvImage(image);
                        break;
                }
                image.close();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        /**
         * 处理 YUV 格式的图像数据。
         * 从 YUV 格式的图像中提取第 0 和第 1 平面的数据，并按顺序合并到一个新的字节数组中。
         *
         * @param image
         */
        private void processYuvImage(Image image) {
            // 从图像中获取 Y 平面（亮度信息）和 UV 平面（色度信息）的字节缓冲区
            ByteBuffer yBuffer = image.getPlanes()[0].getBuffer();
            // Only planes 0 and 1 are copied. Layout: Y bytes at [0, ySize), plane-1 bytes at
            // [ySize, ySize + uvSize). The one extra byte at the end stays 0.
            ByteBuffer uvBuffer = image.getPlanes()[1].getBuffer();
            // 获取缓冲区中剩余的字节数
            int ySize = yBuffer.remaining();
            int uvSize = uvBuffer.remaining();
            // 创建一个新的字节数组 data，大小为 Y 平面和 UV 平面的字节数之和加上 1
            byte[] data = new byte[ySize + uvSize + 1];
            // 将 Y 平面缓冲区中的数据复制到 data 数组的前 ySize 个位置
            yBuffer.get(data, 0, ySize);
            // 将 UV 平面缓冲区中的数据复制到 data 数组的接下来 uvSize 个位置
            uvBuffer.get(data, ySize, uvSize);
            // The callback gets a new array for every frame, so it may keep the array after this
            // returns.
            if (callback != null && callback.get() != null) {
                callback.get().onImageData(data, config);
            }
            yBuffer.clear();
            uvBuffer.clear();
        }

        /**
         * 处理 JPEG 格式的图像数据。
         * 从 JPEG 格式的图像中提取图像数据，存储到字节数组中并传给回调。
         * @param image
         */
        private void processJpegImage(Image image) {
            // remaining() on plane 0 is the compressed JPEG length, not width * height.
            long startTime=System.currentTimeMillis();
            // 从图像中获取 JPEG 数据的字节缓冲区
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();

            // 创建一个与 JPEG 数据大小相同的字节数组
            byte[] data = new byte[buffer.remaining()];

            // 将 JPEG 数据从字节缓冲区中复制到字节数组中
            buffer.get(data);

            // 调用回调方法，传递图像数据
            if (callback != null && callback.get() != null) {
                callback.get().onImageData(data, config);
            }
            MLog.d(TAG, "花费时常="+DateUtil.testDate(startTime));

            // 清除字节缓冲区，准备处理下一个图像
            buffer.clear();
        }

    };

    /**
     * 相机捕获事件回调
     */
    public CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureStarted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, long timestamp, long frameNumber) {
            super.onCaptureStarted(session, request, timestamp, frameNumber);

            if (callback != null && callback.get() != null) {
                // Runs for every frame of the repeating request, so success() fires once per
                // frame, not once per session.
                callback.get().success();
            }
        }

        /**
         *  捕获成功回调，不能写太多逻辑
         * @param session           The CameraCaptureSession object.
         * @param request           The CaptureRequest that was executed. This contains information about the capture request configuration.
         * @param result            The TotalCaptureResult containing information about the captured image, such as metadata.
         */
        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);

        }

        @Override
        public void onCaptureBufferLost(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull Surface target, long frameNumber) {
            super.onCaptureBufferLost(session, request, target, frameNumber);
        }

        @Override
        public void onCaptureProgressed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) {
            super.onCaptureProgressed(session, request, partialResult);
        }

        @Override
        public void onCaptureSequenceAborted(@NonNull CameraCaptureSession session, int sequenceId) {
            super.onCaptureSequenceAborted(session, sequenceId);
        }

        @Override
        public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
            super.onCaptureFailed(session, request, failure);
            // Reported for each failed frame; the repeating request keeps running.
            reportError("onCaptureFailed ");
        }

        @Override
        public void onCaptureSequenceCompleted(@NonNull CameraCaptureSession session, int sequenceId, long frameNumber) {
            super.onCaptureSequenceCompleted(session, sequenceId, frameNumber);
        }
    };

    /***
     * 捕获会话的状态回调
     */

    public CameraCaptureSession.StateCallback sessionStateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
            // 当捕获会话配置成功时，设置捕获会话对象。去获取图片
            captureSession = session;
            try {
                // 开始重复请求，启动相机预览
                startRepeatingRequest();
            } catch (CameraAccessException e) {
                // 捕获异常并打印日志
                e.printStackTrace();
                reportError("CameraCaptureSession " + e.getMessage());
            }
        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
            // The failed session is not stored, so captureSession keeps its previous value.
            reportError("CameraCaptureSession 失败");
        }
    };

    /**
     * 创建捕获会话
     */
    public final void createCaptureSession() {
        // The reader is always JPEG with room for one image, whatever config.format says.
        // config.format only chooses how imageListener reads the planes. The reader's surface is
        // the session's only output, and its size comes from config, which selectPreviewSize may
        // already have rewritten.
        try {
            // 创建 ImageReader 对象，用于接收图像数据
            imageReader = ImageReader.newInstance(config.width, config.height, ImageFormat.JPEG, 1);
            // 设置图像数据可用的监听器
            imageReader.setOnImageAvailableListener(imageListener, null);
            // 创建会话配置
            cameraDevice.createCaptureSession(Arrays.asList(imageReader.getSurface())
                    , sessionStateCallback, null);
        } catch (CameraAccessException e) {
            reportError("Failed to create capture session: " + e.getMessage());
        }
    }

    /**
     * 启动预览请求
     * 启动预览需要在摄像头会话配置成功后进行。
     *
     * @throws CameraAccessException
     */
    public final void startRepeatingRequest() throws CameraAccessException {
        // 创建相机预览请求
        CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        // A target must be one of the surfaces the session was created with; here that is the
        // reader's.
        captureBuilder.addTarget(imageReader.getSurface());
        CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
        // 自动对焦
        applyAfMode(captureBuilder, characteristics); //  设置 AF 模式
        // 自动曝光
        applyAeMode(captureBuilder, characteristics); // 设置 AE 模式
        // 自动白平衡
        applyAwbMode(captureBuilder, characteristics); // 设置 AWB 模式
        // jpeg 用于控制摄像头捕获的 JPEG 图像的方向，以确保图像在显示时的方向正确
        applyJpegSettings(captureBuilder, characteristics);
        // Every apply* call only edits the builder. Nothing reaches the camera until build() and
        // setRepeatingRequest.
        applyFpsRange(captureBuilder, characteristics); // 设置 FPS 范围
        // 启动重复请求，进行相机预览
        captureSession.setRepeatingRequest(captureBuilder.build(), captureCallback, null);
    }


    /***
     *  报告错误
     * @param errorMessage
     */
    public final void reportError(String errorMessage) {
        // The message is logged only when a callback is present; with no callback the error is
        // dropped without a trace.
        if (callback != null && callback.get() != null) {
            callback.get().error(errorMessage);
            MLog.d(TAG, "异常=" + errorMessage);
        }
    }

    /**
     * 用于记录帧率的变量
     */
    public int frameCount = 0;
    public long lastFrameTime = 0;

    /**
     * 记录帧率的逻辑
     */
    private void logFrameRate() {
        long currentTime = System.currentTimeMillis();
        // This logs the number of calls in each window longer than 1000 ms. Because lastFrameTime
        // starts at 0, the first call logs 0. The call that triggers the log is counted in the
        // next window.
        if (currentTime - lastFrameTime > 1000) {
            MLog.d(TAG, "摄像头帧数" + frameCount);
            frameCount = 0;
            lastFrameTime = currentTime;
        }
        frameCount++;
    }

    /**
     * 应用自动曝光模式
     *
     * @param rBuilder
     * @param characteristics
     */

    public final void applyAeMode(CaptureRequest.Builder rBuilder, CameraCharacteristics characteristics) {
        // 启用自动曝光（自动闪光）
        rBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
    }

    /**
     * 应用自动白平衡模式
     *
     * @param builder
     * @param characteristics
     */

    public final void applyAwbMode(CaptureRequest.Builder builder, CameraCharacteristics characteristics) {
        // 启用自动白平衡
        builder.set(CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_AUTO);
    }

    /**
     * 应用自动对焦模式
     *
     * @param builder
     * @param characteristics
     */
    public final void applyAfMode(CaptureRequest.Builder builder, CameraCharacteristics characteristics) {
        int[] availableAfModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        // 支持时启用连续视频对焦
        for (int availableAfMode : availableAfModes) {
            // If continuous video focus is not listed, the template's default AF mode stays in
            // place.
            if (availableAfMode == CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO) {
                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                break;
            }
        }
    }

    /**
     * JPEG 设置
     * JPEG 方向和 JPEG 质量取自配置。
     *
     * @param builder
     * @param characteristics
     */
    public final void applyJpegSettings(CaptureRequest.Builder builder, CameraCharacteristics characteristics) {
        // 设置 JPEG 方向
        builder.set(CaptureRequest.JPEG_ORIENTATION, config.orientation);

        // 设置 JPEG 质量（0-100）
        builder.set(CaptureRequest.JPEG_QUALITY, (byte) config.quality);
    }

    /**
     * 设置场景模式
     *
     * @param captureBuilder
     * @param characteristics
     */
    public final void applySceneMode(CaptureRequest.Builder captureBuilder, CameraCharacteristics characteristics) {
        int[] availableSceneModes = characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES);
        for (int sceneMode : availableSceneModes) {
            // HDR is set only if the device lists it; otherwise the template's scene mode is kept.
            if (sceneMode == CaptureRequest.CONTROL_SCENE_MODE_HDR) {
                // HDR
                captureBuilder.set(CaptureRequest.CONTROL_SCENE_MODE, CaptureRequest.CONTROL_SCENE_MODE_HDR);
            }
        }
    }

    /**
     * 设置降噪模式
     * 设置降噪模式：设置为快速降噪。
     *
     * @param builder
     * @param characteristics
     */
    public final void applyNoiseReduction(CaptureRequest.Builder builder, CameraCharacteristics characteristics) {
        // 设置降噪模式为快速
        builder.set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_FAST);
    }


    /**
     * 设置光圈
     * 后置摄像头时光圈值设置为 1.0。
     *
     * @param builder
     * @param characteristics
     */

    public final void applyAperture(CaptureRequest.Builder builder, CameraCharacteristics characteristics) {
        // 设置光圈
        Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
        // A null facing or a non-back lens leaves the aperture untouched.
        if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
            // 后置摄像头特定设置
            float[] apertures = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);
            builder.set(CaptureRequest.LENS_APERTURE, 1.0f);
        }
    }


    /**
     * 设置面部检测模式
     *
     * @param builder
     * @param characteristics
     */
    public final void setFaceDetectMode(CaptureRequest.Builder builder, CameraCharacteristics characteristics) {
        builder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureRequest.STATISTICS_FACE_DETECT_MODE_FULL);
    }

    /**
     * 应用帧率
     *
     * @param builder
     * @param characteristics
     */
    public final void applyFpsRange(CaptureRequest.Builder builder, CameraCharacteristics characteristics) {
        // 设置帧率范围
        Range<Integer>[] fpsRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        // When a single range is listed, nothing is set and the template's default range applies.
        if (fpsRanges != null && fpsRanges.length > 1) {
            MLog.d(TAG, "支持的fps=" + Arrays.toString(fpsRanges));
            Range<Integer> range = null;
            for (Range<Integer> fpsRange : fpsRanges) {
                int frameMinNum = fpsRange.getLower();
                int frameMaxNum = fpsRange.getUpper();
                // Both bounds must match exactly. Example: minFps 15 and maxFps 30 match only [15,
                // 30], not [30, 30] or [7, 30].
                if (frameMaxNum == config.maxFps && frameMinNum == config.minFps) {
                    range = new Range<>(frameMinNum, frameMaxNum);
                    break; // 找到与配置一致的帧率范围，退出循环
                }
            }
            if (range == null) {
                // Fallback is the first range in the device's reported order.
                range = fpsRanges[0];
            }
            builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, range); // 未找到时使用第一个帧率范围
        }

    }

    /**
     * 设置预览
     *
     * @throws CameraAccessException
     */
    public final void selectPreviewSize() throws CameraAccessException {
        // Reads cameraId, so this must run after chooseCameraId.
        CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map != null) {
            Size[] supportedSizes = map.getOutputSizes(SurfaceTexture.class);
            MLog.d(TAG, "支持的分辨率=" + Arrays.toString(supportedSizes));
            // With a single listed size, or none, config is left as it is.
            if (supportedSizes != null && supportedSizes.length > 1) {
                // 遍历支持的预览大小，查找与设置的尺寸一致的大小
                boolean isFind = false;
                for (Size size : supportedSizes) {
                    // An exact width and height match keeps config unchanged.
                    if ((config.width == size.getWidth()) && (config.height == size.getHeight())) {
                        isFind = true;
                        break;
                    }
                }
                if (!isFind) {
                    // 找宽度一致的尺寸，否则使用 640x480
                    for (Size size : supportedSizes) {
                        // The first listed size with the same width wins. Example: config 1280x700
                        // with 1280x720 listed becomes 1280x720.
                        if ((config.width == size.getWidth())) {
                            isFind = true;
                            config.width = size.getWidth();
                            config.height = size.getHeight();
                            break;
                        }
                    }
                    if (!isFind) {
                        // This fallback is not checked against the supported list. It is written
                        // into config, which createCaptureSession reads later.
                        config.width = 640;
                        config.height = 480;
                    }
                }
            }
        }
    }

}
