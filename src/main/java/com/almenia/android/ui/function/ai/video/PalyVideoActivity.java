/*
 * Plays one remote video with ExoPlayer. toActivity passes a URL in the VIDEO_URL extra, and
 * initData reads it and hands it to the presenter. The presenter resolves a playable address and
 * calls back PlayVideo, which attaches the player to the view, loads the item and starts it. The
 * player is built in initView and released in onDestroy, so it lives as long as the activity's
 * views.
 */
package com.almenia.android.ui.function.ai.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.almenia.android.R;

public class PalyVideoActivity extends LocalMVPActivity<PalyVideoContract.Presenter, PalyVideoContract.View> implements PalyVideoContract.View {

    private ImageView back;
    private PlayerView playerView;
    private ExoPlayer player;
    private String videoUrl;

    @Override
    public PalyVideoContract.Presenter getPresenter() {
        return new PalyVideoPresenter();
    }

    public static void toActivity(Context context,String videoUrl){
        Intent intent = new Intent(context,PalyVideoActivity.class);
        // This key must match the extra read back in initData.
        intent.putExtra("VIDEO_URL",videoUrl);
        context.startActivity(intent);
    }


    @Override
    public void PlayVideo(String url) {
        // Uses the player built in initView; playback starts as soon as prepare is issued, with no
        // user action needed.
        playerView.setPlayer(player);
        MediaItem mediaItem = MediaItem.fromUri(url);
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public PalyVideoContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // This is null when the activity was started without the extra.
        videoUrl = getIntent().getStringExtra("VIDEO_URL");
        mPresenter.initData(videoUrl);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {

        super.initView();

        back = findViewById(R.id.iv_activity_ai_video_back);
        playerView = findViewById(R.id.video_view);

        player = new ExoPlayer.Builder(this).build();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Frees the player's resources after super.onDestroy; the player must not be used after
        // this point.
        player.release();
    }
}
