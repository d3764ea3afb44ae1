/*
 * Screen that lets the user pick a resolution, along with quality and frame-rate options, for a
 * batch of devices passed in through the launching Intent's extras. Taps are routed by view id to
 * the presenter, which keeps the chosen indices and calls back into the View methods here to
 * restyle the option rows, fill the resolution list and close the screen. The resolution list
 * comes from PreManager for the model ID, and a row tapped in the RecyclerView is both highlighted
 * by the adapter and reported to the presenter. Here the presenter's save is called only from the
 * confirmation dialog's commit.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonDialog2;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.main.cloud.GroupFlowFoldObserver;
import com.almenia.data.bean.resp.BitrateInfoItem;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;

import java.util.List;

public class BatchResolutionActivity extends LocalMVPActivity<BatchResolutionContract.Presenter, BatchResolutionContract.View> implements BatchResolutionContract.View, View.OnClickListener {

    /**
     * Created with the activity; switchResolution gives it its list and attaches it to the
     * RecyclerView, and the item click listener set in initView reports taps through it.
     */
    private BatchResolutionRvAdapter rvAdapter = new BatchResolutionRvAdapter();

    /**
     * Returns a fresh presenter on every call, so no state is shared with an earlier instance.
     */
    @Override
    public BatchResolutionContract.Presenter getPresenter() {
        return new BatchResolutionPresenter();
    }


    /**
     * Copies the whole bundle into the Intent extras; initData later hands those extras to the
     * presenter, which reads "modelID" and "selectDevices" from them.
     */
    public static void toActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BatchResolutionActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private ImageView ivBack;

    /**
     * Quality row: a container plus up to five option labels, where item i of the list given to
     * setQlist fills tvQi.
     */
    private FrameLayout flQ;
    private TextView tvQ0;
    private TextView tvQ1;
    private TextView tvQ2;
    private TextView tvQ3;
    private TextView tvQ4;

    /**
     * Frame-rate row. setFpsList hides it first and shows it only for a non-empty list, while
     * setModelID hides it when the model check fails, so whichever of the two runs last decides
     * its visibility.
     */
    private FrameLayout flFps;
    private TextView tvFps0;
    private TextView tvFps1;
    private TextView tvFps2;

    /**
     * Four resolution labels whose clicks reach the presenter as indices 0 to 3.
     */
    private FrameLayout flR;
    private TextView tvR0;
    private TextView tvR1;
    private TextView tvR2;
    private TextView tvR3;

    /**
     * Opens the confirmation dialog in onClick rather than saving directly.
     */
    private TextView tvSave;

    /**
     * Holds the resolution list; its adapter and layout manager are attached in switchResolution,
     * not in initView.
     */
    private RecyclerView recycler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_resolution;
    }

    @Override
    public BatchResolutionContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // getExtras returns null when the Intent carries no extras; the presenter then skips its
        // setup and leaves the device list empty.
        mPresenter.init(getIntent().getExtras());
    }

    @Override
    public void initListener() {
        // Relies on initView having assigned every view field; run earlier, each of these calls
        // would throw a NullPointerException.
        ivBack.setOnClickListener(this);
        tvQ0.setOnClickListener(this);
        tvQ1.setOnClickListener(this);
        tvQ2.setOnClickListener(this);
        tvQ3.setOnClickListener(this);
        tvQ4.setOnClickListener(this);
        tvFps0.setOnClickListener(this);
        tvFps1.setOnClickListener(this);
        tvFps2.setOnClickListener(this);
        tvR0.setOnClickListener(this);
        tvR1.setOnClickListener(this);
        tvR2.setOnClickListener(this);
        tvR3.setOnClickListener(this);
        tvSave.setOnClickListener(this);

    }

    @Override
    public void initView() {
        GroupFlowFoldObserver.attach(this);
        super.initView();
        // Each cast must match the widget type declared in activity_batch_resolution, or a
        // ClassCastException is thrown when the screen is built.
        ivBack = (ImageView) findViewById(R.id.iv_activity_br_back);
        flQ = (FrameLayout) findViewById(R.id.fl_activity_br_q);
        tvQ0 = (TextView) findViewById(R.id.tv_activity_br_q0);
        tvQ1 = (TextView) findViewById(R.id.tv_activity_br_q1);
        tvQ2 = (TextView) findViewById(R.id.tv_activity_br_q2);
        tvQ3 = (TextView) findViewById(R.id.tv_activity_br_q3);
        tvQ4 = (TextView) findViewById(R.id.tv_activity_br_q4);
        flFps = (FrameLayout) findViewById(R.id.fl_activity_br_fps);
        tvFps0 = (TextView) findViewById(R.id.tv_activity_br_fps0);
        tvFps1 = (TextView) findViewById(R.id.tv_activity_br_fps1);
        tvFps2 = (TextView) findViewById(R.id.tv_activity_br_fps2);
        flR = (FrameLayout) findViewById(R.id.fl_activity_br_r);
        tvR0 = (TextView) findViewById(R.id.tv_activity_br_r0);
        tvR1 = (TextView) findViewById(R.id.tv_activity_br_r1);
        tvR2 = (TextView) findViewById(R.id.tv_activity_br_r2);
        tvR3 = (TextView) findViewById(R.id.tv_activity_br_r3);
        tvSave = (TextView) findViewById(R.id.tv_activity_br_save);
        recycler = (RecyclerView) findViewById(R.id.recycler);

        // The adapter's highlight is updated before the presenter records the index, so the list
        // shows the tap even when the presenter ignores it as a repeat of its current index.
        rvAdapter.setOnItemClickListener((adapter, view, position) -> {
            rvAdapter.setSelect(position);
            mPresenter.toChangeResolution(position);
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id, and the numeric suffix of each q, fps and r label is passed
        // as its index; for example, tv_activity_br_q3 becomes setQuality(3).
        int id = v.getId();
        if (id == R.id.iv_activity_br_back) {
            // Closes without calling save.
            finish();

        } else if (id == R.id.tv_activity_br_q0) {
            mPresenter.setQuality(0);

        } else if (id == R.id.tv_activity_br_q1) {
            mPresenter.setQuality(1);
        } else if (id == R.id.tv_activity_br_q2) {
            mPresenter.setQuality(2);
        } else if (id == R.id.tv_activity_br_q3) {
            mPresenter.setQuality(3);
        } else if (id == R.id.tv_activity_br_q4) {
            mPresenter.setQuality(4);
        } else if (id == R.id.tv_activity_br_fps0) {
            mPresenter.setFps(0);
        } else if (id == R.id.tv_activity_br_fps1) {
            mPresenter.setFps(1);
        } else if (id == R.id.tv_activity_br_fps2) {
            mPresenter.setFps(2);
        } else if (id == R.id.tv_activity_br_r0) {
            // The r labels share an index space with the RecyclerView rows: both call
            // toChangeResolution, and save later looks that index up in the model's resolution
            // list.
            mPresenter.toChangeResolution(0);
        } else if (id == R.id.tv_activity_br_r1) {
            mPresenter.toChangeResolution(1);
        } else if (id == R.id.tv_activity_br_r2) {
            mPresenter.toChangeResolution(2);
        } else if (id == R.id.tv_activity_br_r3) {
            mPresenter.toChangeResolution(3);
        } else if (id == R.id.tv_activity_br_save) {
            // Saving asks for confirmation first. Cancel does nothing and keeps the current
            // choices, while the start button runs the presenter's save.
            String str = getResources().getString(R.string.batch_resolution_tip2);
            CommonDialog2 commonDialog2 = new CommonDialog2(this, str,
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.start_action), new CommonDialogListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void commit() {
                    mPresenter.save();

                }
            });
            commonDialog2.show();

            // Bound after show(), together with the activity, to the same fold observer that
            // initView attached.
            GroupFlowFoldObserver.bindDialog(commonDialog2,this);
        }

    }

    /**
     * Restyles the frame-rate labels so the one at index fps gets the highlight drawable and white
     * text, while the other two get a transparent background and dark text. Any value outside 0 to
     * 2 matches no case and leaves the styling unchanged.
     */
    @Override
    public void setFps(int fps) {
        switch (fps) {
            case 0:
                tvFps0.setBackgroundResource(R.drawable.bg_s_5b7bfd_c17);
                tvFps1.setBackgroundColor(getResources().getColor(R.color.tran));
                tvFps2.setBackgroundColor(getResources().getColor(R.color.tran));

                tvFps0.setTextColor(Color.parseColor("#ffffff"));
                tvFps1.setTextColor(Color.parseColor("#344356"));
                tvFps2.setTextColor(Color.parseColor("#344356"));
                break;
            case 1:
                tvFps0.setBackgroundColor(getResources().getColor(R.color.tran));
                tvFps1.setBackgroundResource(R.drawable.bg_s_5b7bfd_c17);
                tvFps2.setBackgroundColor(getResources().getColor(R.color.tran));

                tvFps0.setTextColor(Color.parseColor("#344356"));
                tvFps1.setTextColor(Color.parseColor("#ffffff"));
                tvFps2.setTextColor(Color.parseColor("#344356"));
                break;
            case 2:
                tvFps0.setBackgroundColor(getResources().getColor(R.color.tran));
                tvFps1.setBackgroundColor(getResources().getColor(R.color.tran));
                tvFps2.setBackgroundResource(R.drawable.bg_s_5b7bfd_c17);

                tvFps0.setTextColor(Color.parseColor("#344356"));
                tvFps1.setTextColor(Color.parseColor("#344356"));
                tvFps2.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    @Override
    public void setFpsList(List<Integer> fpsList) {
        // Hidden first so a null or empty list leaves the whole row gone. Label i is shown only
        // when the list has more than i entries; a list of two values shows tvFps0 and tvFps1 and
        // leaves tvFps2 with whatever visibility it already had. Values appear as their decimal
        // text.
        flFps.setVisibility(View.GONE);
        if (fpsList != null) {
            if (fpsList.size() > 0) {
                flFps.setVisibility(View.VISIBLE);
                tvFps0.setVisibility(View.VISIBLE);
                tvFps0.setText(fpsList.get(0) + "");
            }
            if (fpsList.size() > 1) {
                tvFps1.setVisibility(View.VISIBLE);
                tvFps1.setText(fpsList.get(1) + "");
            }
            if (fpsList.size() > 2) {
                tvFps2.setVisibility(View.VISIBLE);
                tvFps2.setText(fpsList.get(2) + "");
            }
        }
    }

    @Override
    public void setModelID(long modelID) {
        // Checks the model against the function code "100502" through PreManager. A false result
        // hides the frame-rate row; a true result changes nothing, so the row's visibility then
        // rests on setFpsList.
        boolean isFlag = PreManager.getInstance().getModelIdFunction(modelID, "100502");
        if (!isFlag) {
            flFps.setVisibility(View.GONE);
        }
    }

    @Override
    public void setQlist(List<BitrateInfoItem> qlist) {
        // Unlike setFpsList, nothing is hidden here: a null list changes nothing, and labels past
        // the list's size keep their previous visibility and text. Label i shows the name of item
        // i when the list has more than i items, and items past the fifth are not shown.
        if (qlist != null) {
            if (qlist.size() > 0) {
                tvQ0.setVisibility(View.VISIBLE);
                tvQ0.setText(qlist.get(0).name);

            }
            if (qlist.size() > 1) {
                tvQ1.setVisibility(View.VISIBLE);
                tvQ1.setText(qlist.get(1).name);
            }
            if (qlist.size() > 2) {
                tvQ2.setVisibility(View.VISIBLE);
                tvQ2.setText(qlist.get(2).name);
            }
            if (qlist.size() > 3) {
                tvQ3.setVisibility(View.VISIBLE);
                tvQ3.setText(qlist.get(3).name);
            }
            if (qlist.size() > 4) {
                tvQ4.setVisibility(View.VISIBLE);
                tvQ4.setText(qlist.get(4).name);
            }
        }
    }

    @Override
    public void setQuality(int quality) {
        // Same highlight scheme as setFps, spread over five labels. The label at index quality
        // gets the highlight drawable and white text, and the rest get a transparent background
        // and dark text; values outside 0 to 4 leave all five as they were.
        switch (quality) {
            case 0:
                tvQ0.setBackgroundResource(R.drawable.bg_s_5b7bfd_c17);
                tvQ1.setBackgroundColor(getResources().getColor(R.color.tran));
                tvQ2.setBackgroundColor(getResources().getColor(R.color.tran));
                tvQ3.setBackgroundColor(getResources().getColor(R.color.tran));
                tvQ4.setBackgroundColor(getResources().getColor(R.color.tran));

                tvQ0.setTextColor(Color.parseColor("#ffffff"));
                tvQ1.setTextColor(Color.parseColor("#344356"));
                tvQ2.setTextColor(Color.parseColor("#344356"));
                tvQ3.setTextColor(Color.parseColor("#344356"));
                tvQ4.setTextColor(Color.parseColor("#344356"));
                break;
            case 1:

                tvQ0.setBackgroundColor(getResources().getColor(R.color.tran));
                tvQ1.setBackgroundResource(R.drawable.bg_s_5b7bfd_c17);
                tvQ2.setBackgroundColor(getResources().getColor(R.color.tran));
                tvQ3.setBackgroundColor(getResources().getColor(R.color.tran));
                tvQ4.setBackgroundColor(getResources().getColor(R.color.tran));

                tvQ0.setTextColor(Color.parseColor("#344356"));
                tvQ1.setTextColor(Color.parseColor("#ffffff"));
                tvQ2.setTextColor(Color.parseColor("#344356"));
                tvQ3.setTextColor(Color.parseColor("#344356"));
                tvQ4.setTextColor(Color.parseColor("#344356"));
                break;
            case 2:

                tvQ0.setBackgroundColor(getResources().getColor(R.color.tran));
                tvQ1.setBackgroundColor(getResources().getColor(R.color.tran));
                tvQ2.setBackgroundResource(R.drawable.bg_s_5b7bfd_c17);
                tvQ3.setBackgroundColor(getResources().getColor(R.color.tran));
                tvQ4.setBackgroundColor(getResources().getColor(R.color.tran));

                tvQ0.setTextColor(Color.parseColor("#344356"));
                tvQ1.setTextColor(Color.parseColor("#344356"));
                tvQ2.setTextColor(Color.parseColor("#ffffff"));
                tvQ3.setTextColor(Color.parseColor("#344356"));
                tvQ4.setTextColor(Color.parseColor("#344356"));
                break;
            case 3:

                tvQ0.setBackgroundColor(getResources().getColor(R.color.tran));
                tvQ1.setBackgroundColor(getResources().getColor(R.color.tran));
                tvQ2.setBackgroundColor(getResources().getColor(R.color.tran));
                tvQ3.setBackgroundResource(R.drawable.bg_s_5b7bfd_c17);
                tvQ4.setBackgroundColor(getResources().getColor(R.color.tran));


                tvQ0.setTextColor(Color.parseColor("#344356"));
                tvQ1.setTextColor(Color.parseColor("#344356"));
                tvQ2.setTextColor(Color.parseColor("#344356"));
                tvQ3.setTextColor(Color.parseColor("#ffffff"));
                tvQ4.setTextColor(Color.parseColor("#344356"));
                break;
            case 4:

                tvQ0.setBackgroundColor(getResources().getColor(R.color.tran));
                tvQ1.setBackgroundColor(getResources().getColor(R.color.tran));
                tvQ2.setBackgroundColor(getResources().getColor(R.color.tran));
                tvQ3.setBackgroundColor(getResources().getColor(R.color.tran));
                tvQ4.setBackgroundResource(R.drawable.bg_s_5b7bfd_c17);

                tvQ0.setTextColor(Color.parseColor("#344356"));
                tvQ1.setTextColor(Color.parseColor("#344356"));
                tvQ2.setTextColor(Color.parseColor("#344356"));
                tvQ3.setTextColor(Color.parseColor("#344356"));
                tvQ4.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    @Override
    public void switchResolution(int p, long modelid) {


        // The list is read afresh from PreManager for the model on each call and handed to the
        // adapter before it is attached. Row p is then marked selected; init passes 0, so the
        // first row starts highlighted. The presenter's save looks up its stored index in the same
        // source, so row positions here are the indices it uses.
        List<PhonereSolutionconfigs> phonereSolutionconfigs = PreManager.getInstance().getResolutionListModel(modelid);


        rvAdapter.setList(phonereSolutionconfigs);
        recycler.setAdapter(rvAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        rvAdapter.setSelect(p);
    }

    private void setResolutionPos(int p) {
        switch (p) {
            case 0:
                tvR0.setBackgroundResource(R.drawable.bg_s_fff_c6);
                tvR1.setBackgroundColor(getResources().getColor(R.color.tran));
                tvR2.setBackgroundColor(getResources().getColor(R.color.tran));
                tvR3.setBackgroundColor(getResources().getColor(R.color.tran));


                tvR0.setTextColor(Color.parseColor("#0289fa"));
                tvR1.setTextColor(Color.parseColor("#2f383d"));
                tvR2.setTextColor(Color.parseColor("#2f383d"));
                tvR3.setTextColor(Color.parseColor("#2f383d"));
                break;
            case 1:
                tvR0.setBackgroundColor(getResources().getColor(R.color.tran));
                tvR1.setBackgroundResource(R.drawable.bg_s_fff_c6);
                tvR2.setBackgroundColor(getResources().getColor(R.color.tran));
                tvR3.setBackgroundColor(getResources().getColor(R.color.tran));

                tvR0.setTextColor(Color.parseColor("#2f383d"));
                tvR1.setTextColor(Color.parseColor("#0289fa"));
                tvR2.setTextColor(Color.parseColor("#2f383d"));
                tvR3.setTextColor(Color.parseColor("#2f383d"));
                break;
            case 2:
                tvR0.setBackgroundColor(getResources().getColor(R.color.tran));
                tvR1.setBackgroundColor(getResources().getColor(R.color.tran));
                tvR2.setBackgroundResource(R.drawable.bg_s_fff_c6);
                tvR3.setBackgroundColor(getResources().getColor(R.color.tran));

                tvR0.setTextColor(Color.parseColor("#2f383d"));
                tvR1.setTextColor(Color.parseColor("#2f383d"));
                tvR2.setTextColor(Color.parseColor("#0289fa"));
                tvR3.setTextColor(Color.parseColor("#2f383d"));
                break;
            case 3:
                tvR0.setBackgroundColor(getResources().getColor(R.color.tran));
                tvR1.setBackgroundColor(getResources().getColor(R.color.tran));
                tvR2.setBackgroundColor(getResources().getColor(R.color.tran));
                tvR3.setBackgroundResource(R.drawable.bg_s_fff_c6);

                tvR0.setTextColor(Color.parseColor("#2f383d"));
                tvR1.setTextColor(Color.parseColor("#2f383d"));
                tvR2.setTextColor(Color.parseColor("#2f383d"));
                tvR3.setTextColor(Color.parseColor("#0289fa"));
                break;
        }
    }


    @Override
    public void toFinish() {
        finish();
    }
}
