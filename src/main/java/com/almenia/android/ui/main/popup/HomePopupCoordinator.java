/*
 * Queues home-screen popup requests and shows at most one Dialog at a time: higher priority goes
 * first, and equal priorities go in the order they were enqueued. enqueue moves itself onto the
 * main thread, rejects a key that is already waiting or showing, and then calls drain. drain runs
 * only while the host is resumed, not destroyed and idle. It polls requests, drops those whose
 * condition or factory fails, and stops at the first dialog that shows. The dialog's dismiss
 * listener clears the current request and posts another drain, so enqueue, onResume and dismissals
 * keep the queue moving until destroy clears everything.
 */
package com.almenia.android.ui.main.popup;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtedex.utils.log.MLog;

import java.util.Comparator;
import java.util.HashSet;
import java.util.PriorityQueue;
import java.util.Set;

/**
 * 首页自动弹窗协调器，负责按优先级处理创建、显示与释放时序。
 */
public final class HomePopupCoordinator {
    /** 弹窗显示条件，返回 false 表示本次不应展示。 */
    public interface DisplayCondition {
        boolean canShow();
    }

    /** 弹窗创建工厂，轮到该弹窗展示时再由业务方创建 Dialog。 */
    public interface DialogFactory {
        @NonNull Dialog create();
    }

    private static final String TAG = "HomePopupCoordinator";
    /**
     * Defaults used by the shorter enqueue overloads.
     */
    private static final DisplayCondition ALWAYS_SHOW = () -> true;
    private static final Runnable EMPTY_ACTION = () -> {
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Orders by descending priority, then by ascending sequence; for example A(priority 1, seq 0),
     * B(5, seq 1) and C(5, seq 2) are polled as B, C, A.
     */
    private final PriorityQueue<PopupRequest> pendingQueue = new PriorityQueue<>(new Comparator<PopupRequest>() {
        @Override
        public int compare(PopupRequest left, PopupRequest right) {
            int priorityResult = Integer.compare(right.priority, left.priority);
            if (priorityResult != 0) {
                return priorityResult;
            }
            return Long.compare(left.sequence, right.sequence);
        }
    });
    /**
     * Holds the keys of waiting requests plus the one currently showing; a key is released when
     * its request is dropped, fails to show or is dismissed, after which it can be enqueued again.
     */
    private final Set<String> queuedKeys = new HashSet<>();

    @Nullable
    private Dialog currentDialog;
    @Nullable
    private PopupRequest currentRequest;

    /**
     * Starts false, so nothing is shown until onResume is called.
     */
    private boolean activityResumed;
    private boolean destroyed;
    /**
     * Incremented once per accepted request, giving the first-in-first-out tie-break among equal
     * priorities.
     */
    private long nextSequence;

    /** 使用始终展示的条件和空回调加入队列。 */
    public void enqueue(@NonNull String key, int priority, @NonNull DialogFactory dialogFactory) {
        enqueue(key, priority, ALWAYS_SHOW, dialogFactory, EMPTY_ACTION);
    }

    public void enqueue(
            @NonNull String key,
            int priority,
            @NonNull DisplayCondition displayCondition,
            @NonNull DialogFactory dialogFactory
    ) {
        enqueue(key, priority, displayCondition, dialogFactory, EMPTY_ACTION);
    }

    /** 非主线程调用时切回主线程执行；已销毁或相同 key 已在队列中时忽略。 */
    public void enqueue(
            @NonNull String key,
            int priority,
            @NonNull DisplayCondition displayCondition,
            @NonNull DialogFactory dialogFactory,
            @NonNull Runnable onShown
    ) {
        // Re-posts the same call to the main looper, so the queue and key set are changed by
        // enqueue only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> enqueue(key, priority, displayCondition, dialogFactory, onShown));
            return;
        }
        // The duplicate check also covers the key of the dialog currently showing, because that
        // key stays in queuedKeys until dismissal.
        if (destroyed || queuedKeys.contains(key)) {
            return;
        }

        PopupRequest popupRequest = new PopupRequest(
                key,
                priority,
                nextSequence++,
                displayCondition,
                dialogFactory,
                onShown
        );
        pendingQueue.offer(popupRequest);
        queuedKeys.add(key);
        MLog.d(TAG, "自动弹窗已提交：key=" + key + "，等待数量=" + pendingQueue.size());
        // Shows the new request at once if the host is resumed and no dialog is showing.
        drain();
    }

    /** 执行页面提供的展示条件，返回 false 或抛出异常时说明当前不应展示弹窗。 */
    private boolean canShow(@NonNull PopupRequest popupRequest) {
        try {
            // A thrown exception is treated the same as false, so the request is dropped rather
            // than retried.
            return popupRequest.displayCondition.canShow();
        } catch (RuntimeException exception) {
            MLog.e(TAG, "自动弹窗条件判断失败：key=" + popupRequest.key + "，原因=" + exception.getMessage());
            return false;
        }
    }

    /** 从队列头取出下一个可展示的弹窗并显示，同一时间只显示一个。 */
    private void drain() {
        // Returning here leaves requests queued; a later onResume or dismissal calls drain again.
        if (destroyed || !activityResumed || currentRequest != null) {
            return;
        }

        while (!pendingQueue.isEmpty()) {
            PopupRequest popupRequest = pendingQueue.poll();
            if (!canShow(popupRequest)) {
                queuedKeys.remove(popupRequest.key);
                MLog.d(TAG, "自动弹窗条件已失效：key=" + popupRequest.key);
                continue;
            }
            Dialog dialog;
            try {
                dialog = popupRequest.dialogFactory.create();
                // Turns a null result into an exception so the same catch drops the request and
                // releases its key.
                if (dialog == null) {
                    throw new IllegalStateException("DialogFactory 返回空对象");
                }
            } catch (RuntimeException exception) {
                queuedKeys.remove(popupRequest.key);
                MLog.e(TAG, "自动弹窗创建失败：key=" + popupRequest.key + "，原因=" + exception.getMessage());
                continue;
            }

            // Set before show so the dismiss listener's identity check recognises this request.
            currentRequest = popupRequest;
            currentDialog = dialog;

            try {
                // The listener is attached before show, so a dismissal triggered during show is
                // still handled.
                dialog.setOnDismissListener(dismissed -> onPopupDismissed(popupRequest));
                dialog.show();
                MLog.d(TAG, "自动弹窗开始显示：key=" + popupRequest.key);
            } catch (RuntimeException exception) {
                // 释放坏弹窗并继续队列，避免首页后续全部等待。
                currentRequest = null;
                currentDialog = null;
                queuedKeys.remove(popupRequest.key);
                safeDismiss(dialog, "清理显示失败弹窗");
                MLog.e(TAG, "自动弹窗显示失败：key=" + popupRequest.key + "，原因=" + exception.getMessage());
                continue;
            }

            try {
                popupRequest.onShown.run();
            } catch (RuntimeException exception) {
                // 展示已发生时，状态回调失败不能丢弃已显示弹窗。
                MLog.e(TAG, "自动弹窗显示后状态记录失败：key=" + popupRequest.key + "，原因=" + exception.getMessage());
            }
            // Stops after one dialog is shown; the next drain comes from its dismissal.
            return;
        }
    }

    /** 过期 dismiss 不会清除逻辑队列和队列身份，也不会启动下一个 Dialog。 */
    private void onPopupDismissed(@NonNull PopupRequest popupRequest) {
        // For example, when safeDismiss runs in the show-failure path or in destroy,
        // currentRequest is already null, so the listener returns here without posting a drain.
        if (currentRequest != popupRequest) {
            return;
        }
        currentRequest = null;
        currentDialog = null;
        queuedKeys.remove(popupRequest.key);
        MLog.d(TAG, "自动弹窗已关闭：key=" + popupRequest.key);
        // Posted rather than called directly, so the next dialog starts after this dismiss
        // callback has finished.
        mainHandler.post(this::drain);
    }

    /** 仅在 Dialog 仍显示时关闭，异常只记录日志。 */
    private void safeDismiss(@Nullable Dialog dialog, @NonNull String action) {
        if (dialog == null) {
            return;
        }
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (RuntimeException exception) {
            MLog.e(TAG, action + "失败：" + exception.getMessage());
        }
    }

    /** 清空队列与待执行任务，并关闭当前弹窗。 */
    public void destroy() {
        destroyed = true;
        activityResumed = false;
        // Drops pending re-posted enqueue calls and posted drains, so nothing is shown after
        // destruction.
        mainHandler.removeCallbacksAndMessages(null);
        pendingQueue.clear();
        queuedKeys.clear();
        // Captured before the fields are cleared, so the dismiss listener fired by safeDismiss
        // finds no current request and does nothing.
        Dialog dialogToDismiss = currentDialog;
        currentRequest = null;
        currentDialog = null;
        safeDismiss(dialogToDismiss, "销毁协调器");
        MLog.d(TAG, "首页自动弹窗协调器已销毁");
    }

    public void onPause() {
        // Only blocks new dialogs; a dialog already showing stays open and keeps its key.
        activityResumed = false;
    }

    /** 进入前台后继续处理等待队列。 */
    public void onResume() {
        activityResumed = true;
        drain();
    }

    /** 单次自动弹窗请求。 */
    public static final class PopupRequest {
        /** 弹窗业务唯一标识，用于重复检测。 */
        private final String key;

        /** 数值越大优先级越高。 */
        private final int priority;

        /** 相同优先级按入队先后处理。 */
        private final long sequence;

        /** 展示前检查的业务条件。 */
        private final DisplayCondition displayCondition;

        /** 业务 Dialog 创建入口，轮到该请求展示时才执行。 */
        private final DialogFactory dialogFactory;

        /**
         * Run once, right after show succeeds; if it throws, the error is only logged and the
         * shown dialog stays current.
         */
        private final Runnable onShown;

        /**
         * Private, so requests are created only through enqueue, which assigns the sequence.
         */
        private PopupRequest(
                String key,
                int priority,
                long sequence,
                DisplayCondition displayCondition,
                DialogFactory dialogFactory,
                Runnable onShown
        ) {
            this.key = key;
            this.priority = priority;
            this.sequence = sequence;
            this.displayCondition = displayCondition;
            this.dialogFactory = dialogFactory;
            this.onShown = onShown;
        }
    }
}
