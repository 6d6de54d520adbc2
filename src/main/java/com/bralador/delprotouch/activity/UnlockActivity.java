/*
 * Shows a MilkCowView as the whole screen. A correct PIN shows a confirmation dialog whose button
 * finishes the activity, and a tap on the head plays a moo sound. At most one MediaPlayer is held:
 * play releases any earlier player before creating a new one. The player is released when playback
 * completes or when the activity is destroyed.
 */
package com.bralador.delprotouch.activity;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.bralador.delprotouch.R;
import com.bralador.delprotouch.ui.MilkCowView;
import com.bralador.delprotouch.util.SimpleDialog;

public class UnlockActivity extends BaseActivity {

    private MediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both -1 values are MATCH_PARENT, so the view fills the window.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -1);
        MilkCowView milkCowView = new MilkCowView(this);
        milkCowView.setListener(new MilkCowView.MilkCowViewListener() {

            @Override public void onCorrectPin() {
                SimpleDialog.showMessage(R.string.pin_correct, UnlockActivity.this, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }

            @Override public void onHeadClick() {
                play();
            }

        });
        setContentView(milkCowView, layoutParams);
    }

    @Override
    protected void onDestroy() {
        stop();
        super.onDestroy();
    }

    /**
     * Nulling the field after release lets completion, play and onDestroy all call this without
     * releasing the same player twice.
     */
    private void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void play() {
        stop();

        mMediaPlayer = MediaPlayer.create(this, R.raw.moo);
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        mMediaPlayer.start();
    }
}
