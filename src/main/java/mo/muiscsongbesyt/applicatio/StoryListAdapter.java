package mo.muiscsongbesyt.applicatio;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import java.util.List;

import mo.muiscsongbesyt.data.model.SongItem;
import mo.muiscsongbesyt.misrmstfsrdii1.R;

/**
 * Shows one row per SongItem. Each row draws the same image in two views and opens the item URL
 * when tapped.
 */
public class StoryListAdapter extends BaseAdapter {
    private LayoutInflater inflater=null;
    private List<SongItem> stories;
    private Context context;
    private LruCache<Integer,Bitmap> imageCache;
    private RequestQueue requestQueue;

    public StoryListAdapter(Context context, List<SongItem> stories) {
        this.context=context;
        this.stories=stories;
        inflater = LayoutInflater.from(context);
        //determine the maximum amount of memory that I can use for storing the loaded images
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        //assign the 8th of that memory to store the images
        int cacheSize = maxMemory / 8;
        //initialize the imageCache with new cache size
        imageCache = new LruCache<Integer, Bitmap>(cacheSize);
        //initialize the new volley RequestQueue
        requestQueue = Volley.newRequestQueue(context);
    }

    @Override
    public int getCount() {
        return stories.size();
    }

    @Override
    public Object getItem(int position) {
        return stories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is its position, so ids change when items are inserted or removed.
        return position;
    }

    public class ViewHolder{
        RelativeLayout container;
        ImageView firstImage;
        ImageView secondImage;
        TextView title;
        SongItem item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Get the SongItem data for this specific position.
        final SongItem item = stories.get(position);
        ViewHolder holder;
        //Check if this is a first time creation of the row
        if(convertView==null){
            convertView = inflater.inflate(R.layout.activity_item_story, null);
            holder = new ViewHolder();
            holder.container = convertView.findViewById(R.id.opappst);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        //load the previously cached image from the LruCache
        Bitmap bitmap= imageCache.get(Integer.parseInt(item.getId()));
        holder.firstImage = convertView.findViewById(R.id.image1);
        holder.secondImage = convertView.findViewById(R.id.image2);
        holder.title = convertView.findViewById(R.id.textView);
        //the row shows this item now, so an image answer for an earlier item is dropped
        holder.item = item;
        //if a cached image exists
        if(bitmap!=null){
            //set the imageview image with cached bitmap
            holder.firstImage.setImageBitmap(bitmap);
            holder.secondImage.setImageBitmap(bitmap);
            holder.title.setText(item.getTitle() );
        }else {
            //show the title now, whatever becomes of the image
            holder.title.setText(item.getTitle());
            //request image from the server
            ImageRequest imageRequest = new ImageRequest(item.getImageUrl(),
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            if (holder.item != item) {
                                return;
                            }
                            //load image from the server
                            Glide.with(context)
                                    .load(item.getImageUrl())
                                    .into(holder.firstImage);
                            Glide.with(context)
                                    .load(item.getImageUrl())
                                    .into(holder.secondImage);
                            //set the title of that item
                            holder.title.setText(item.getTitle());
                        }
                    },90, 90,
                    Bitmap.Config.ARGB_8888,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d("error", String.valueOf(error.getMessage()));
                        }
                    });
            //add the request to the requestQueue to execute it
            requestQueue.add(imageRequest);
            holder.container.setOnClickListener(new View.OnClickListener() {
                 @Override
                public void onClick(View v) {
                 Intent intent = new Intent(Intent.ACTION_VIEW);
                    // When no installed app can handle this URL, a toast says so.
                    intent.setData(Uri.parse(item.getUrl()));
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                    }
                 });
}


        return convertView;
    }
}
