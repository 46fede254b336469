/*
 * Fills the text_song and image_song views of a LAdapter.MyViewHolder when constructed, and unbind
 * sets both back to null so the holder drops them.
 */
package mo.muiscsongbesyt.exanpel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mo.muiscsongbesyt.misrmstfsrdii1.R;

public class LAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private LAdapter.MyViewHolder holder;

    public LAdapter$MyViewHolder_ViewBinding(LAdapter.MyViewHolder holder, View view) {
        this.holder = holder;

        // Throws if the row has no view with this id or it is not of the given class; the string
        // names the field in that error.
        holder.text_song = Utils.findRequiredViewAsType(view, R.id.text_song, "field 'text_song'", TextView.class);
        holder.image_song = Utils.findRequiredViewAsType(view, R.id.image_song, "field 'image_song'", ImageView.class);
    }

    @Override
    public void unbind() {
        LAdapter.MyViewHolder holder = this.holder;
        // unbind works once: a second call finds holder null and throws.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.text_song = null;
        holder.image_song = null;
    }
}
