/*
 * Binds the dlg_open_sys_root layout, whose root is a plain FrameLayout, to an ImageView and three
 * TextViews looked up by id. Inflation goes through inflate into bind, and bind calls the private
 * constructor only after all four lookups succeed. The first missing view ends binding with a
 * NullPointerException that names it.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgOpenSysRootBinding implements ViewBinding {
    /**
     * Returned by getRoot; no public field exposes the root, so callers reach it only through
     * getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivRootClose;

    @NonNull
    public final TextView tvAppRoot;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSysRoot;

    private DlgOpenSysRootBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRootClose,
            @NonNull TextView tvAppRoot, @NonNull TextView tvContent, @NonNull TextView tvSysRoot) {
        this.rootView = rootView;
        this.ivRootClose = ivRootClose;
        this.tvAppRoot = tvAppRoot;
        this.tvContent = tvContent;
        this.tvSysRoot = tvSysRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgOpenSysRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgOpenSysRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the method returns the layout root and not parent. The
        // view is added to parent below only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dlg_open_sys_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgOpenSysRootBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is not found.
        int id;
        missingId: {
            // Checked in the order close icon, app text, content text, sys text; only the first
            // absent one is reported.
            id = R.id.iv_root_close;
            ImageView ivRootClose = ViewBindings.findChildViewById(rootView, id);
            if (ivRootClose == null) {
                break missingId;
            }

            id = R.id.tv_app_root;
            TextView tvAppRoot = ViewBindings.findChildViewById(rootView, id);
            if (tvAppRoot == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_sys_root;
            TextView tvSysRoot = ViewBindings.findChildViewById(rootView, id);
            if (tvSysRoot == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a root that is not a FrameLayout throws
            // ClassCastException only when every child was found.
            return new DlgOpenSysRootBinding((FrameLayout) rootView, ivRootClose, tvAppRoot,
                    tvContent, tvSysRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
