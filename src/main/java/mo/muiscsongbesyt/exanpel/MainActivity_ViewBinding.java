/*
 * Connects MainActivity to its layout. The constructor looks up each view in source by resource
 * ID, casts it, and stores it in the matching field of the activity. It then attaches click
 * listeners that send four controls to the activity's play/pause, previous and next methods.
 * unbind reverses this: it clears every field it set and detaches those four listeners, and it can
 * succeed only once per instance. After unbind the activity's view fields are null.
 */
package mo.muiscsongbesyt.exanpel;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.github.florent37.arclayout.ArcLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import mo.muiscsongbesyt.misrmstfsrdii1.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listener from the small play/pause control. The other
   * three View fields serve the same purpose for their controls.
   */
  private View viewPlayerControl;

  private View viewPlayerControlP;

  /**
   * The back and forward controls have no field in the activity, so these references are the only
   * ones the binding holds to them.
   */
  private View viewPlayerControlBack;

  private View viewPlayerControlForward;

  /**
   * source is the root view that is searched. Each lookup throws if the ID is missing or the view
   * has a different type, and the quoted text names the field or method in that error. A layout
   * change that drops one of these IDs therefore fails here, at bind time.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.sliding, "field 'mLayout'", SlidingUpPanelLayout.class);
    target.prBar = Utils.findRequiredViewAsType(source, R.id.prBar, "field 'prBar'", ProgressBar.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
    target.textView_current_time = Utils.findRequiredViewAsType(source, R.id.textView_current_time, "field 'textView_current_time'", TextView.class);
    target.textView_left_time = Utils.findRequiredViewAsType(source, R.id.textView_left_time, "field 'textView_left_time'", TextView.class);
    target.text_song = Utils.findRequiredViewAsType(source, R.id.text_song, "field 'text_song'", TextView.class);
    target.image_song = Utils.findRequiredViewAsType(source, R.id.image_song, "field 'image_song'", KenBurnsView.class);
    // Uses findRequiredView and then castView rather than one call, because the same view needs
    // both a field and a listener. The raw view stays in view for the listener.
    view = Utils.findRequiredView(source, R.id.mPlayerControl, "field 'mPlayerControl' and method 'playPauseSmall'");
    target.mPlayerControl = Utils.castView(view, R.id.mPlayerControl, "field 'mPlayerControl'", ImageView.class);
    viewPlayerControl = view;
    // The debouncing listener filters clicks that arrive in quick succession before forwarding to
    // playPauseSmall.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playPauseSmall();
      }
    });
    // The larger play/pause control follows the same pattern but calls playPauseBig.
    view = Utils.findRequiredView(source, R.id.mPlayerControlP, "field 'mPlayerControlP' and method 'playPauseBig'");
    target.mPlayerControlP = Utils.castView(view, R.id.mPlayerControlP, "field 'mPlayerControlP'", ImageView.class);
    viewPlayerControlP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playPauseBig();
      }
    });
    target.track_textview = Utils.findRequiredViewAsType(source, R.id.track_textview, "field 'track_textview'", TextView.class);
    target.track_imageview = Utils.findRequiredViewAsType(source, R.id.track_imageview, "field 'track_imageview'", CircleImageView.class);
    target.imagviewapp = Utils.findRequiredViewAsType(source, R.id.imagviewapp, "field 'imagviewapp'", CircleImageView.class);
    target.relativeLayoutnormal = Utils.findRequiredViewAsType(source, R.id.relativeLayoutnormal, "field 'relativeLayoutnormal'", RelativeLayout.class);
    target.relativeLayoutads = Utils.findRequiredViewAsType(source, R.id.relativeLayoutads, "field 'relativeLayoutads'", RelativeLayout.class);
    target.titel = Utils.findRequiredViewAsType(source, R.id.titel, "field 'titel'", TextView.class);
    target.imageview1 = Utils.findRequiredViewAsType(source, R.id.imageview1, "field 'imageview1'", ImageView.class);
    target.imageview2 = Utils.findRequiredViewAsType(source, R.id.imageview2, "field 'imageview2'", ImageView.class);
    target.imageview3 = Utils.findRequiredViewAsType(source, R.id.imageview3, "field 'imageview3'", ImageView.class);
    target.circleimagev = Utils.findRequiredViewAsType(source, R.id.circleimagev, "field 'circleimagev'", ImageView.class);
    target.imageview4 = Utils.findRequiredViewAsType(source, R.id.imageview4, "field 'imageview4'", ImageView.class);
    target.imageview5 = Utils.findRequiredViewAsType(source, R.id.imageview5, "field 'imageview5'", ImageView.class);
    target.imageview6 = Utils.findRequiredViewAsType(source, R.id.imageview6, "field 'imageview6'", ImageView.class);
    target.imageview7 = Utils.findRequiredViewAsType(source, R.id.imageview7, "field 'imageview7'", ImageView.class);
    target.arc1 = Utils.findRequiredViewAsType(source, R.id.arc1, "field 'arc1'", ArcLayout.class);
    target.arc2 = Utils.findRequiredViewAsType(source, R.id.arc2, "field 'arc2'", ArcLayout.class);
    target.arc3 = Utils.findRequiredViewAsType(source, R.id.arc3, "field 'arc3'", ArcLayout.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
    target.aexit = Utils.findRequiredViewAsType(source, R.id.aexit, "field 'aexit'", ArcLayout.class);
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.player_control_back, "method 'onPrevious'");
    viewPlayerControlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_control_forward, "method 'onNext'");
    viewPlayerControlForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared first. A second call then sees null and throws
    // instead of touching the activity again.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field releases the activity's references to the view tree.
    target.recyclerView = null;
    target.mLayout = null;
    target.prBar = null;
    target.mSeekBar = null;
    target.textView_current_time = null;
    target.textView_left_time = null;
    target.text_song = null;
    target.image_song = null;
    target.mPlayerControl = null;
    target.mPlayerControlP = null;
    target.track_textview = null;
    target.track_imageview = null;
    target.imagviewapp = null;
    target.relativeLayoutnormal = null;
    target.relativeLayoutads = null;
    target.titel = null;
    target.imageview1 = null;
    target.imageview2 = null;
    target.imageview3 = null;
    target.circleimagev = null;
    target.imageview4 = null;
    target.imageview5 = null;
    target.imageview6 = null;
    target.imageview7 = null;
    target.arc1 = null;
    target.arc2 = null;
    target.arc3 = null;
    target.floatingActionButton = null;
    target.aexit = null;

    // Listeners are detached from the retained views because each anonymous listener captured
    // target.
    viewPlayerControl.setOnClickListener(null);
    viewPlayerControl = null;
    viewPlayerControlP.setOnClickListener(null);
    viewPlayerControlP = null;
    viewPlayerControlBack.setOnClickListener(null);
    viewPlayerControlBack = null;
    viewPlayerControlForward.setOnClickListener(null);
    viewPlayerControlForward = null;
  }
}
