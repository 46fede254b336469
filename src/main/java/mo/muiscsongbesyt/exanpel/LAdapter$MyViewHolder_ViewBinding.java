package mo.muiscsongbesyt.exanpel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import mo.muiscsongbesyt.misrmstfsrdii1.R;

/**
 * Assigns MyViewHolder's two bound views from the given view, matched by resource ID and expected
 * widget type.
 */
public class LAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private LAdapter.MyViewHolder holder;

    public LAdapter$MyViewHolder_ViewBinding(LAdapter.MyViewHolder holder, View view) {
        this.holder = holder;

        holder.text_song = b_2.a(view, R.id.text_song, "field 'text_song'", TextView.class);
        holder.image_song = b_2.a(view, R.id.image_song, "field 'image_song'", ImageView.class);
    }
}
