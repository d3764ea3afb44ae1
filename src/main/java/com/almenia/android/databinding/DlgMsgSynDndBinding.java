/*
 * Binds the views of the dlg_msg_syn_dnd layout to typed fields: either inflate method builds the
 * view tree and hands its root to bind, which looks up each required child by id and passes them
 * all to the private constructor. The result holds a DialogCardLayout root, a LinearLayout, two
 * TextViews and four NumberWheelView pickers for a start and an end hour and minute. Binding fails
 * fast: the first absent view in bind's order aborts it with a NullPointerException naming that
 * resource, so no instance ever holds a null field.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

public final class DlgMsgSynDndBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as flDlgMsgSynDndRoot, since bind passes the cast
     * root for both.
     */
    @NonNull
    private final DialogCardLayout rootView;

    @NonNull
    public final DialogCardLayout flDlgMsgSynDndRoot;

    @NonNull
    public final LinearLayout llDlgMsgSynDndMain;

    @NonNull
    public final TextView tvDlgMsgSynDndCancel;

    @NonNull
    public final TextView tvDlgMsgSynDndOk;

    @NonNull
    public final NumberWheelView wheelPickerEndHour;

    @NonNull
    public final NumberWheelView wheelPickerEndMinute;

    @NonNull
    public final NumberWheelView wheelPickerStartHour;

    @NonNull
    public final NumberWheelView wheelPickerStartMinute;

    /**
     * Only reached from bind after every lookup has succeeded, so each argument is non-null.
     */
    private DlgMsgSynDndBinding(@NonNull DialogCardLayout rootView,
            @NonNull DialogCardLayout flDlgMsgSynDndRoot, @NonNull LinearLayout llDlgMsgSynDndMain,
            @NonNull TextView tvDlgMsgSynDndCancel, @NonNull TextView tvDlgMsgSynDndOk,
            @NonNull NumberWheelView wheelPickerEndHour,
            @NonNull NumberWheelView wheelPickerEndMinute,
            @NonNull NumberWheelView wheelPickerStartHour,
            @NonNull NumberWheelView wheelPickerStartMinute) {
        this.rootView = rootView;
        this.flDlgMsgSynDndRoot = flDlgMsgSynDndRoot;
        this.llDlgMsgSynDndMain = llDlgMsgSynDndMain;
        this.tvDlgMsgSynDndCancel = tvDlgMsgSynDndCancel;
        this.tvDlgMsgSynDndOk = tvDlgMsgSynDndOk;
        this.wheelPickerEndHour = wheelPickerEndHour;
        this.wheelPickerEndMinute = wheelPickerEndMinute;
        this.wheelPickerStartHour = wheelPickerStartHour;
        this.wheelPickerStartMinute = wheelPickerStartMinute;
    }

    @Override
    @NonNull
    public DialogCardLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static DlgMsgSynDndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view.
     */
    @NonNull
    public static DlgMsgSynDndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand below. A non-null
        // parent still supplies layout params, and bind receives the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.dlg_msg_syn_dnd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view tree built elsewhere as well as on one from inflate. rootView must be a
     * DialogCardLayout, or the cast throws ClassCastException before any child is looked up.
     */
    @NonNull
    public static DlgMsgSynDndBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        missingId: {
            DialogCardLayout flDlgMsgSynDndRoot = (DialogCardLayout) rootView;

            // Lookups run in this fixed order, which decides which id is reported when several
            // views are absent; if both the cancel and ok texts are missing, only
            // tv_dlg_msg_syn_dnd_cancel is named.
            id = R.id.ll_dlg_msg_syn_dnd_main;
            LinearLayout llDlgMsgSynDndMain = ViewBindings.findChildViewById(rootView, id);
            if (llDlgMsgSynDndMain == null) {
                break missingId;
            }

            id = R.id.tv_dlg_msg_syn_dnd_cancel;
            TextView tvDlgMsgSynDndCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgMsgSynDndCancel == null) {
                break missingId;
            }

            id = R.id.tv_dlg_msg_syn_dnd_ok;
            TextView tvDlgMsgSynDndOk = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgMsgSynDndOk == null) {
                break missingId;
            }

            id = R.id.wheel_picker_end_hour;
            NumberWheelView wheelPickerEndHour = ViewBindings.findChildViewById(rootView, id);
            if (wheelPickerEndHour == null) {
                break missingId;
            }

            id = R.id.wheel_picker_end_minute;
            NumberWheelView wheelPickerEndMinute = ViewBindings.findChildViewById(rootView, id);
            if (wheelPickerEndMinute == null) {
                break missingId;
            }

            id = R.id.wheel_picker_start_hour;
            NumberWheelView wheelPickerStartHour = ViewBindings.findChildViewById(rootView, id);
            if (wheelPickerStartHour == null) {
                break missingId;
            }

            id = R.id.wheel_picker_start_minute;
            NumberWheelView wheelPickerStartMinute = ViewBindings.findChildViewById(rootView, id);
            if (wheelPickerStartMinute == null) {
                break missingId;
            }

            return new DlgMsgSynDndBinding((DialogCardLayout) rootView, flDlgMsgSynDndRoot,
                    llDlgMsgSynDndMain, tvDlgMsgSynDndCancel, tvDlgMsgSynDndOk, wheelPickerEndHour,
                    wheelPickerEndMinute, wheelPickerStartHour, wheelPickerStartMinute);
        }
        // id still holds the last id tried, and getResourceName turns it into a full
        // package:id/entry name, such as one ending in id/wheel_picker_end_hour when that picker
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
