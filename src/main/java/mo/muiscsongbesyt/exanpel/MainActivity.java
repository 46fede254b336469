package mo.muiscsongbesyt.exanpel;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.github.florent37.arclayout.ArcLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import mo.muiscsongbesyt.misrmstfsrdii1.R;
import mo.muiscsongbesyt.network.ContentService;

public class MainActivity extends AppCompatActivity {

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

    void playPauseSmall() {
    }

    void playPauseBig() {
    }

    void onPrevious() {
    }

    void onNext() {
    }
}
