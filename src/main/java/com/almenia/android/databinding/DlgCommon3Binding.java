/*
 * Gives typed access to the dlg_common3 layout: a FrameLayout root, a LinearLayout and four text
 * views. inflate builds the tree and calls bind. bind casts the root, finds the five children by
 * id in order, and constructs the binding only when all exist. flDlgCommon2Root holds the root
 * view itself, so it and rootView are one object. If a child is missing, bind throws with the
 * resource name of the first one not found.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgCommon3Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Set from the root view in bind, never from a child lookup, so it equals rootView.
     */
    @NonNull
    public final FrameLayout flDlgCommon2Root;

    @NonNull
    public final TextView ivDlgCommon2Title;

    @NonNull
    public final LinearLayout llDlgCommon2Main;

    @NonNull
    public final TextView tvDlgCommon2Cancel;

    @NonNull
    public final TextView tvDlgCommon2Content;

    @NonNull
    public final TextView tvDlgCommon2Ok;

    @NonNull
    public static DlgCommon3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent; the root gets no container layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DlgCommon3Binding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Passing the parent lets the inflater size the root for it, while false defers attaching
        // to the step below.
        View root = layoutInflater.inflate(R.layout.dlg_common3, viewGroup, false);
        // Requires a non-null viewGroup, since addView is called on it.
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private DlgCommon3Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDlgCommon2Root,
            @NonNull TextView ivDlgCommon2Title, @NonNull LinearLayout llDlgCommon2Main,
            @NonNull TextView tvDlgCommon2Cancel, @NonNull TextView tvDlgCommon2Content,
            @NonNull TextView tvDlgCommon2Ok) {
        this.rootView = rootView;
        this.flDlgCommon2Root = flDlgCommon2Root;
        this.ivDlgCommon2Title = ivDlgCommon2Title;
        this.llDlgCommon2Main = llDlgCommon2Main;
        this.tvDlgCommon2Cancel = tvDlgCommon2Cancel;
        this.tvDlgCommon2Content = tvDlgCommon2Content;
        this.tvDlgCommon2Ok = tvDlgCommon2Ok;
    }

    @NonNull
    public static DlgCommon3Binding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so the error names the missing view.
        int id;
        // A null lookup breaks out of this labelled block, skipping the return, with id naming the
        // missing view.
        missingId: {
            // The cast runs before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException even if every child exists.
            FrameLayout flDlgCommon2Root = (FrameLayout) rootView;

            id = R.id.iv_dlg_common2_title;
            TextView ivDlgCommon2Title = ViewBindings.findChildViewById(rootView, id);
            if (ivDlgCommon2Title == null) {
                break missingId;
            }

            id = R.id.ll_dlg_common2_main;
            LinearLayout llDlgCommon2Main = ViewBindings.findChildViewById(rootView, id);
            if (llDlgCommon2Main == null) {
                break missingId;
            }

            id = R.id.tv_dlg_common2_cancel;
            TextView tvDlgCommon2Cancel = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgCommon2Cancel == null) {
                break missingId;
            }

            id = R.id.tv_dlg_common2_content;
            TextView tvDlgCommon2Content = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgCommon2Content == null) {
                break missingId;
            }

            id = R.id.tv_dlg_common2_ok;
            TextView tvDlgCommon2Ok = ViewBindings.findChildViewById(rootView, id);
            if (tvDlgCommon2Ok == null) {
                break missingId;
            }

            // Both rootView and flDlgCommon2Root receive the same root object here.
            return new DlgCommon3Binding((FrameLayout) rootView, flDlgCommon2Root,
                    ivDlgCommon2Title, llDlgCommon2Main, tvDlgCommon2Cancel, tvDlgCommon2Content,
                    tvDlgCommon2Ok);
        }
        // The message carries the full resource name of the id that failed, not the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
