/*
 * Gives typed access to the dialog_pip_guide layout: a FrameLayout root holding two ImageViews,
 * two LinearLayouts and two TextViews, all required. The inflate overloads create the tree and
 * hand it to bind. bind resolves the six children one by one inside a labeled block and only then
 * calls the private constructor. If any lookup fails, control leaves the block and a single throw
 * reports that id, so a returned binding has all seven fields non-null.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DialogPipGuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivPipGuideAnim;

    @NonNull
    public final ImageView ivPipGuideDoNotShowAgain;

    @NonNull
    public final LinearLayout llPipGuideContent;

    @NonNull
    public final LinearLayout llPipGuideDoNotShowAgain;

    @NonNull
    public final TextView tvPipGuideCancel;

    @NonNull
    public final TextView tvPipGuideConfirm;

    @NonNull
    public static DialogPipGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPipGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group,
            boolean attachToParent) {
        // Inflating with false returns the dialog root, not group. group supplies layout params
        // and the root is added manually, so attachToParent true needs a non-null group.
        View root = inflater.inflate(R.layout.dialog_pip_guide, group, false);
        if (attachToParent) {
            group.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private DialogPipGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPipGuideAnim,
            @NonNull ImageView ivPipGuideDoNotShowAgain, @NonNull LinearLayout llPipGuideContent,
            @NonNull LinearLayout llPipGuideDoNotShowAgain, @NonNull TextView tvPipGuideCancel,
            @NonNull TextView tvPipGuideConfirm) {
        this.rootView = rootView;
        this.ivPipGuideAnim = ivPipGuideAnim;
        this.ivPipGuideDoNotShowAgain = ivPipGuideDoNotShowAgain;
        this.llPipGuideContent = llPipGuideContent;
        this.llPipGuideDoNotShowAgain = llPipGuideDoNotShowAgain;
        this.tvPipGuideCancel = tvPipGuideCancel;
        this.tvPipGuideConfirm = tvPipGuideConfirm;
    }

    @NonNull
    public static DialogPipGuideBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup; when a break fires it still holds the id that failed,
        // which the throw after the block turns into a resource name.
        int id;
        // The six lookups run in field order and the first missing one ends the search. Example:
        // the anim image, the do-not-show image and the content layout are found but
        // llPipGuideDoNotShowAgain is absent. The break then leaves id as
        // ll_pip_guide_do_not_show_again, and the later views are never looked up.
        missingId: {
            // ivPipGuideAnim
            id = R.id.iv_pip_guide_anim;
            ImageView ivPipGuideAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivPipGuideAnim == null) {
                break missingId;
            }

            // ivPipGuideDoNotShowAgain
            id = R.id.iv_pip_guide_do_not_show_again;
            ImageView ivPipGuideDoNotShowAgain = ViewBindings.findChildViewById(rootView, id);
            if (ivPipGuideDoNotShowAgain == null) {
                break missingId;
            }

            // llPipGuideContent
            id = R.id.ll_pip_guide_content;
            LinearLayout llPipGuideContent = ViewBindings.findChildViewById(rootView, id);
            if (llPipGuideContent == null) {
                break missingId;
            }

            // llPipGuideDoNotShowAgain
            id = R.id.ll_pip_guide_do_not_show_again;
            LinearLayout llPipGuideDoNotShowAgain = ViewBindings.findChildViewById(rootView, id);
            if (llPipGuideDoNotShowAgain == null) {
                break missingId;
            }

            // tvPipGuideCancel
            id = R.id.tv_pip_guide_cancel;
            TextView tvPipGuideCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvPipGuideCancel == null) {
                break missingId;
            }

            // tvPipGuideConfirm
            id = R.id.tv_pip_guide_confirm;
            TextView tvPipGuideConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvPipGuideConfirm == null) {
                break missingId;
            }

            // The root cast requires the dialog layout's top element to be a FrameLayout;
            // otherwise ClassCastException is thrown here instead of the missing-view error.
            return new DialogPipGuideBinding((FrameLayout) rootView, ivPipGuideAnim, ivPipGuideDoNotShowAgain,
                    llPipGuideContent, llPipGuideDoNotShowAgain, tvPipGuideCancel, tvPipGuideConfirm);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
