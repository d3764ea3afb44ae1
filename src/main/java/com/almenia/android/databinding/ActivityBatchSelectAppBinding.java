/*
 * Gives typed access to the eight child views of the activity_batch_select_app layout: a keyword
 * EditText, a back image, a RecyclerView list and five TextViews. inflate, with or without a
 * parent, inflates the layout detached and passes the root to bind, the single place where views
 * are looked up. bind checks each required id in turn and constructs the binding only when all
 * eight are present. Otherwise it throws with the name of the first one missing. The LinearLayout
 * root is private and reached through getRoot.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

/**
 * Binding implementation for inflating and accessing the views of the activity_batch_select_app layout.
 */
public final class ActivityBatchSelectAppBinding implements ViewBinding {
    /**
     * Kept private; getRoot is the only accessor and returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null by construction, like every other public view field: no instance exists unless bind
     * found all eight views.
     */
    @NonNull
    public final EditText etActivityBatchSelectKeyword;

    @NonNull
    public final ImageView ivActivityBatchSelectAppBack;

    @NonNull
    public final RecyclerView rvActivityBatchSelectAppList;

    @NonNull
    public final TextView tvActivityBatchSelectAppCommit;

    @NonNull
    public final TextView tvActivityBatchSelectAppInvert;

    @NonNull
    public final TextView tvActivityBatchSelectAppSelect;

    @NonNull
    public final TextView tvActivityBatchSelectAppSelectCount;

    @NonNull
    public final TextView tvActivityBatchSelectAppTitle;

    /**
     * Arguments follow the same order as the lookups in bind; keep the two in step when a view is
     * added or removed. Adjacent TextView parameters accept each other's values without a compile
     * error, so a swap would go unnoticed.
     */
    private ActivityBatchSelectAppBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etActivityBatchSelectKeyword,
            @NonNull ImageView ivActivityBatchSelectAppBack,
            @NonNull RecyclerView rvActivityBatchSelectAppList,
            @NonNull TextView tvActivityBatchSelectAppCommit,
            @NonNull TextView tvActivityBatchSelectAppInvert,
            @NonNull TextView tvActivityBatchSelectAppSelect,
            @NonNull TextView tvActivityBatchSelectAppSelectCount,
            @NonNull TextView tvActivityBatchSelectAppTitle) {
        this.rootView = rootView;
        this.etActivityBatchSelectKeyword = etActivityBatchSelectKeyword;
        this.ivActivityBatchSelectAppBack = ivActivityBatchSelectAppBack;
        this.rvActivityBatchSelectAppList = rvActivityBatchSelectAppList;
        this.tvActivityBatchSelectAppCommit = tvActivityBatchSelectAppCommit;
        this.tvActivityBatchSelectAppInvert = tvActivityBatchSelectAppInvert;
        this.tvActivityBatchSelectAppSelect = tvActivityBatchSelectAppSelect;
        this.tvActivityBatchSelectAppSelectCount = tvActivityBatchSelectAppSelectCount;
        this.tvActivityBatchSelectAppTitle = tvActivityBatchSelectAppTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBatchSelectAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and the root is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchSelectAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only supplies layout params. Any attaching is
        // done by addView below, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_batch_select_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind resolves the children of root the same way whether it was attached or not.
        return bind(root);
    }

    @NonNull
    public static ActivityBatchSelectAppBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported in the exception.
        int id;
        missingId: {
            // Checked first, so a layout missing both the keyword field and the list reports
            // et_activity_batch_select_keyword.
            id = R.id.et_activity_batch_select_keyword;
            EditText etActivityBatchSelectKeyword = ViewBindings.findChildViewById(rootView, id);
            if (etActivityBatchSelectKeyword == null) {
                break missingId;
            }

            id = R.id.iv_activity_batch_select_app_back;
            ImageView ivActivityBatchSelectAppBack = ViewBindings.findChildViewById(rootView, id);
            if (ivActivityBatchSelectAppBack == null) {
                break missingId;
            }

            id = R.id.rv_activity_batch_select_app_list;
            // findChildViewById searches only beneath rootView and yields null on no match, which
            // the check below turns into a break.
            RecyclerView rvActivityBatchSelectAppList = ViewBindings.findChildViewById(rootView, id);
            if (rvActivityBatchSelectAppList == null) {
                break missingId;
            }

            id = R.id.tv_activity_batch_select_app_commit;
            TextView tvActivityBatchSelectAppCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityBatchSelectAppCommit == null) {
                break missingId;
            }

            id = R.id.tv_activity_batch_select_app_invert;
            TextView tvActivityBatchSelectAppInvert = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityBatchSelectAppInvert == null) {
                break missingId;
            }

            id = R.id.tv_activity_batch_select_app_select;
            TextView tvActivityBatchSelectAppSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityBatchSelectAppSelect == null) {
                break missingId;
            }

            id = R.id.tv_activity_batch_select_app_select_count;
            TextView tvActivityBatchSelectAppSelectCount = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityBatchSelectAppSelectCount == null) {
                break missingId;
            }

            id = R.id.tv_activity_batch_select_app_title;
            TextView tvActivityBatchSelectAppTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityBatchSelectAppTitle == null) {
                break missingId;
            }

            // Reached only after all eight checks pass. The cast throws ClassCastException if the
            // layout's top element is not a LinearLayout.
            return new ActivityBatchSelectAppBinding((LinearLayout) rootView, etActivityBatchSelectKeyword,
                    ivActivityBatchSelectAppBack, rvActivityBatchSelectAppList, tvActivityBatchSelectAppCommit,
                    tvActivityBatchSelectAppInvert, tvActivityBatchSelectAppSelect,
                    tvActivityBatchSelectAppSelectCount, tvActivityBatchSelectAppTitle);
        }
        // id still carries the constant from the failing check, and getResourceName turns it into
        // a readable name. For example, it ends in id/tv_activity_batch_select_app_commit when the
        // commit text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so a layout without a required view fails immediately at
        // bind time instead of on later use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
