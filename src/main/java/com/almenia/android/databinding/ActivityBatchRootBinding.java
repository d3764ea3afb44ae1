/*
 * Binds the activity_batch_root layout to four typed fields: a back image, a MagicIndicator, a
 * title text and a ViewPager. Both inflate overloads inflate the layout and delegate to bind. bind
 * looks up each child and builds the binding only when all four exist, and otherwise throws with
 * the missing id. getRoot hands out the private LinearLayout root.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.almenia.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding implementation for inflating and accessing the views of the activity_batch_root layout.
 */
public final class ActivityBatchRootBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivActivityBatchRootBack;

    @NonNull
    public final MagicIndicator magicIndicatorActivityBatchRoot;

    @NonNull
    public final TextView tvActivityBatchRootTitle;

    /**
     * Pager from androidx.viewpager; like the other public fields, it is non-null once the binding
     * exists.
     */
    @NonNull
    public final ViewPager vpActivityBatchRoot;

    /**
     * Private; only bind calls it, after all four views have been found.
     */
    private ActivityBatchRootBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivActivityBatchRootBack,
            @NonNull MagicIndicator magicIndicatorActivityBatchRoot,
            @NonNull TextView tvActivityBatchRootTitle, @NonNull ViewPager vpActivityBatchRoot) {
        this.rootView = rootView;
        this.ivActivityBatchRootBack = ivActivityBatchRootBack;
        this.magicIndicatorActivityBatchRoot = magicIndicatorActivityBatchRoot;
        this.tvActivityBatchRootTitle = tvActivityBatchRootTitle;
        this.vpActivityBatchRoot = vpActivityBatchRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBatchRootBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params for that parent,
        // while attaching is left to the addView call below. attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_batch_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatchRootBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported in the exception.
        int id;
        missingId: {
            // The first miss wins. For example, when both the title and the ViewPager are missing,
            // the message names tv_activity_batch_root_title, because it is checked before
            // vp_activity_batch_root.
            id = R.id.iv_activity_batch_root_back;
            ImageView ivActivityBatchRootBack = ViewBindings.findChildViewById(rootView, id);
            if (ivActivityBatchRootBack == null) {
                break missingId;
            }

            id = R.id.magic_indicator_activity_batch_root;
            MagicIndicator magicIndicatorActivityBatchRoot = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicatorActivityBatchRoot == null) {
                break missingId;
            }

            id = R.id.tv_activity_batch_root_title;
            TextView tvActivityBatchRootTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityBatchRootTitle == null) {
                break missingId;
            }

            id = R.id.vp_activity_batch_root;
            ViewPager vpActivityBatchRoot = ViewBindings.findChildViewById(rootView, id);
            if (vpActivityBatchRoot == null) {
                break missingId;
            }

            // The cast succeeds only if the layout's top element is a LinearLayout; any other root
            // type throws ClassCastException here.
            return new ActivityBatchRootBinding((LinearLayout) rootView, ivActivityBatchRootBack,
                    magicIndicatorActivityBatchRoot, tvActivityBatchRootTitle, vpActivityBatchRoot);
        }
        // id still holds the constant from the failed check, so the name resolved here is that
        // view's, not the last one in the list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
