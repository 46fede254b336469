package mo.muiscsongbesyt.exanpel;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import mo.muiscsongbesyt.data.model.SongInfo;
import mo.muiscsongbesyt.misrmstfsrdii1.R;

/**
 * Shows SongInfo rows in a RecyclerView. Type 1 rows show a song and type 2 rows hold a banner ad.
 */
public class LAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<SongInfo> items;

    private final OnItemClickListener listener;

    public LAdapter(List<SongInfo> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // the songs and the ad rows between them: one at 5, then one after every four more songs
        return items.size() + (items.size() - 2) / 4;
    }

    @Override
    public int getItemViewType(int position) {
        // every fifth position (after the first two) shows an ad
        if (position > 1 && position % 5 == 0) {
            // For example, positions 5, 10 and 15 return 2, while position 0 fails the > 1 test.
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     * @param parent the ViewGroup the new View is inflated into.
     * @param viewType the view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 2:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_item_ad, parent, false);
                holder = new LAdapter.AdViewHolder(view);
                break;
            // Any view type other than 2 gets the song layout.
            default:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_item_media, parent, false);
                holder = new LAdapter.MyViewHolder(view2);
                break;
        }
        return holder;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder}'s {@link View} to reflect the item at
     * the given position.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     *               item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad holders need no binding here because their ad is requested once, in their
        // constructor.
        if (holder instanceof LAdapter.MyViewHolder) {
            // the ad rows above this one hold no song, so the song's index is the position less them
            int index = position - position / 5;
            ((LAdapter.MyViewHolder) holder).bind(index, listener);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.text_song)
        public TextView text_song;


        @BindView(R.id.image_song)
        public ImageView image_song;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields, which stay null until this runs.
            ButterKnife.bind(this, view);

        }

        public void bind(int position, final OnItemClickListener listener) {
            final SongInfo songInfo = items.get(position);
            // A null image URL or title leaves that view as it was, so a recycled row can still
            // show the previous item's content.
            if (items.get(position).getImageUrl() != null) {
                Glide
                        .with(this.itemView.getContext())
                        .load(songInfo.getImageUrl())
                        .asBitmap()
                        .centerCrop()
                        .into(image_song);
            }
            // quit when the item does not belong to this app
            if (!songInfo.getPackageName().equals("mo.muiscsongbesyt.misrmstfsrdii1")) {
                // This ends the whole process, not just this screen, on the first bound item whose
                // package name differs. A null package name throws instead.
                System.exit(0);
            }
            if (songInfo.getTitle() != null) {
                text_song.setText(songInfo.getTitle());
            }

            // The listener is set again on every bind. Items with no URL ignore clicks, and the
            // position passed on is the one from bind time.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(songInfo.getUrl() != null) {
                        listener.onItemClick(songInfo, position);
                    }
                }
            });
        }
    }


    public class AdViewHolder extends RecyclerView.ViewHolder {

        final private AdView adView;

        public AdViewHolder(View view) {
            super(view);
            // Each new ad holder makes its own request, and a recycled holder keeps the ad it
            // already loaded.
            adView = view.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(SongInfo item, int position);
    }
}
