/*
 * Fetches the song list from the content service once on create, shows it through LAdapter, and
 * plays a tapped song with a new MediaPlayer for each song. play() always runs stop() first, so at
 * most one player exists at a time. The prepared flag is set in onPrepared and gates every call
 * that needs a started player: seeking, toggling and the icon update. Once a song is prepared, a
 * Runnable reposted on the main-thread handler moves the seek bar and time texts until stop()
 * removes it. Previous and next step the current index without wrapping.
 */
package mo.muiscsongbesyt.exanpel;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.github.florent37.arclayout.ArcLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import mo.muiscsongbesyt.data.App;
import mo.muiscsongbesyt.data.model.SongInfo;
import mo.muiscsongbesyt.misrmstfsrdii1.R;
import mo.muiscsongbesyt.network.ContentService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The song list and its player. The list comes from the content service; a row tap plays that
 * song, and the player's controls pause, resume, seek and move to the song before or after it.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Filled by the component injection in onCreate, which has to happen before fetchStories is
     * called on it.
     */
    ContentService contentService;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.sliding) SlidingUpPanelLayout mLayout;
    @BindView(R.id.prBar) ProgressBar prBar;
    @BindView(R.id.mSeekBar) SeekBar mSeekBar;
    @BindView(R.id.textView_current_time) TextView textView_current_time;
    @BindView(R.id.textView_left_time) TextView textView_left_time;
    @BindView(R.id.text_song) TextView text_song;
    @BindView(R.id.image_song) KenBurnsView image_song;
    @BindView(R.id.mPlayerControl) ImageView mPlayerControl;
    @BindView(R.id.mPlayerControlP) ImageView mPlayerControlP;
    @BindView(R.id.track_textview) TextView track_textview;
    @BindView(R.id.track_imageview) CircleImageView track_imageview;
    @BindView(R.id.imagviewapp) CircleImageView imagviewapp;
    @BindView(R.id.relativeLayoutnormal) RelativeLayout relativeLayoutnormal;
    @BindView(R.id.relativeLayoutads) RelativeLayout relativeLayoutads;
    @BindView(R.id.titel) TextView titel;
    @BindView(R.id.imageview1) ImageView imageview1;
    @BindView(R.id.imageview2) ImageView imageview2;
    @BindView(R.id.imageview3) ImageView imageview3;
    @BindView(R.id.circleimagev) ImageView circleimagev;
    @BindView(R.id.imageview4) ImageView imageview4;
    @BindView(R.id.imageview5) ImageView imageview5;
    @BindView(R.id.imageview6) ImageView imageview6;
    @BindView(R.id.imageview7) ImageView imageview7;
    @BindView(R.id.arc1) ArcLayout arc1;
    @BindView(R.id.arc2) ArcLayout arc2;
    @BindView(R.id.arc3) ArcLayout arc3;
    @BindView(R.id.floatingActionButton) FloatingActionButton floatingActionButton;
    @BindView(R.id.aexit) ArcLayout aexit;

    /**
     * Null before the first play and after every stop; each song gets its own instance, released
     * in stop.
     */
    MediaPlayer mediaPlayer;
    /**
     * True only from onPrepared until the next stop, so it stays false while loading and when
     * setDataSource fails.
     */
    private boolean prepared;
    private List<SongInfo> songs;
    /**
     * Index into songs of the last requested song. Its value of -1 until the first play keeps
     * onNext from reading songs before the list has arrived.
     */
    private int current = -1;
    private final Handler handler = new Handler();

    /** Moves the seek bar and the two time texts with playback, once a second. */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            showTime(mediaPlayer.getCurrentPosition());
            // Reposts itself, so a single run() starts a once-a-second loop that only
            // removeCallbacks in stop ends; while paused it keeps ticking with an unchanged
            // position.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView so the ids resolve, and precede every use of the bound views
        // below.
        ButterKnife.bind(this);
        ((App) getApplication()).getAppComponent().injectMembers(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
                // fromUser skips the setProgress calls made by showTime, which would otherwise
                // seek the player to where it already is on every tick; prepared skips drags while
                // no player is ready.
                if (fromUser && prepared) {
                    mediaPlayer.seekTo(position);
                    // Updates the texts at once instead of waiting up to a second for the next
                    // tick.
                    showTime(position);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        contentService.fetchStories().enqueue(new Callback<List<SongInfo>>() {
            @Override
            public void onResponse(Call<List<SongInfo>> call, Response<List<SongInfo>> response) {
                // A non-2xx answer is sent down the failure path, so a 404 shows the toast HTTP
                // 404.
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                songs = response.body();
                recyclerView.setAdapter(new LAdapter(songs, new LAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(SongInfo item, int position) {
                        play(position);
                    }
                }));
            }

            @Override
            public void onFailure(Call<List<SongInfo>> call, Throwable t) {
                // String.valueOf turns a null message into the text null.
                Toast.makeText(MainActivity.this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void play(int position) {
        // Releases any earlier player and its ticks, so two songs never play together and the icon
        // falls back to play while the new song loads.
        stop();
        // Set before loading, so previous and next step from this song even if its load fails.
        current = position;
        SongInfo song = songs.get(position);
        text_song.setText(song.getTitle());
        track_textview.setText(song.getTitle());
        Glide.with(this).load(song.getImageUrl()).into(image_song);
        Glide.with(this).load(song.getImageUrl()).into(track_imageview);
        prBar.setVisibility(View.VISIBLE);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                // Must be set before showState, which shows pause only when this is true.
                prepared = true;
                prBar.setVisibility(View.GONE);
                // The seek bar counts milliseconds, the unit that seekTo and getCurrentPosition
                // use; a 125500 ms song gets a max of 125500.
                mSeekBar.setMax(player.getDuration());
                player.start();
                showState();
                // Runs the first tick at once, and that tick also schedules the rest.
                progress.run();
            }
        });
        try {
            mediaPlayer.setDataSource(song.getUrl());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            prBar.setVisibility(View.GONE);
            Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }

    private void stop() {
        // Must come before the player is released and nulled, because a pending tick reads the
        // player.
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Cleared before showState, which then shows play without calling isPlaying on the null
        // player.
        prepared = false;
        showState();
    }

    private void showTime(int position) {
        mSeekBar.setProgress(position);
        textView_current_time.setText(minutes(position));
        textView_left_time.setText(minutes(mediaPlayer.getDuration() - position));
    }

    private static String minutes(int millis) {
        // Whole minutes, then seconds zero-padded: 2000 gives 0:02; 123500 gives 2:03 (123 s, and
        // 123 mod 60 = 3); 65000 gives 1:05.
        return String.format(Locale.US, "%d:%02d", millis / 60000, millis / 1000 % 60);
    }

    private void showState() {
        // The short-circuit keeps isPlaying from being called when no player is ready; both
        // control images always get the same picture.
        int image = prepared && mediaPlayer.isPlaying() ? R.drawable.pause : R.drawable.play;
        mPlayerControl.setImageResource(image);
        mPlayerControlP.setImageResource(image);
    }

    private void togglePlayback() {
        // Taps made while loading, or after a failed load, do nothing.
        if (!prepared) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
        showState();
    }

    void playPauseSmall() {
        togglePlayback();
    }

    void playPauseBig() {
        togglePlayback();
    }

    void onPrevious() {
        // Does nothing on the first song and before any song has been played.
        if (current > 0) {
            play(current - 1);
        }
    }

    void onNext() {
        // current >= 0 also means songs has been set; on the last song nothing happens.
        if (current >= 0 && current + 1 < songs.size()) {
            play(current + 1);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player and removes the pending tick, whose Runnable refers to this
        // activity.
        stop();
        super.onDestroy();
    }
}
