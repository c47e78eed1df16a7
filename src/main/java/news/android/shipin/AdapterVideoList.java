/*
 * Binds three parallel lists of video links, titles and thumbnail links to list rows, each row
 * holding a player set up for its position and a thumbnail loaded by Glide.
 */
package news.android.shipin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import news.android.R;

/**
 * One player per row. The three lists are read by position and are held, not copied, so rows
 * added to them show after notifyDataSetChanged.
 */
public class AdapterVideoList extends BaseAdapter {

    private Context context;
    private List<String> videoUrls;
    private List<String> videoTitles;
    private List<String> videoThumbs;

    public AdapterVideoList(Context context, List<String> videoUrls, List<String> videoTitles, List<String> videoThumbs) {
        this.context = context;
        this.videoUrls = videoUrls;
        this.videoTitles = videoTitles;
        this.videoThumbs = videoThumbs;
    }

    @Override
    public int getCount() {
        // Only videoUrls sets the count, so titles and thumbs need at least as many entries or
        // getView throws IndexOutOfBoundsException.
        return videoUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return videoUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one; only a new row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_videoview, parent, false);
        }
        JzvdStd jzvdStd = (JzvdStd) convertView.findViewById(R.id.videoplayer);
        // Set up on every bind, since a recycled row still holds the previous position's video.
        jzvdStd.setUp(videoUrls.get(position), videoTitles.get(position), Jzvd.SCREEN_WINDOW_LIST);
        // The placeholder shows until the image arrives; DiskCacheStrategy.NONE keeps thumbnails
        // out of Glide's disk cache, so each is fetched again once evicted from memory.
        Glide.with(context).load(videoThumbs.get(position)).placeholder(R.mipmap.imageview_default_bc).diskCacheStrategy(DiskCacheStrategy.NONE).into(jzvdStd.thumbImageView);
        return convertView;
    }
}
