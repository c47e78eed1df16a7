/*
 * Feeds a list view with rows built from Gjs.DataBean entries, each showing a title, a time string
 * and an optional image loaded through Glide. getView inflates item_zixun_list when no row is
 * passed in, and otherwise reuses the passed row and reads its holder back from the tag. Both
 * paths look up the views and bind the entry at position i. The time is shown exactly as the entry
 * gives it, and the parse and format pair at the end of the class is not called on it.
 */
package news.android.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import news.android.R;
import news.android.server.service.entity.Gjs;

public class GjsAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Holds the row from the latest getView call only. Each call overwrites it, so it carries no
     * per-position state between calls.
     */
    private   RelativeLayout mLinearLayout;
    /**
     * Package-private and held by reference, so getCount and getItem read whatever the caller's
     * list holds at each call, and a null list makes them throw.
     */
    List<Gjs.DataBean> mListNews;

    public GjsAdapter(Context pContext, List<Gjs.DataBean> listNews) {
        mContext = pContext;
        mListNews = listNews;
    }

    @Override
    public int getCount() {
        return mListNews.size();
    }

    @Override
    public Object getItem(int i) {
        return mListNews.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an entry's id changes if the list is reordered.
        return i;
    }

    static class ViewHolder {
        TextView new_name;
        TextView new_time;
        TextView url;
        ImageView imageView;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Rows here carry NewsAdapter's holder type, so the tag set below and the cast on recycled
        // rows must both use that same type.
        NewsAdapter.ViewHolder holder;
        if (view == null) {
            holder = new NewsAdapter.ViewHolder();
            // With a null parent, the root's own layout_ attributes from the XML are not applied
            // when the row is inflated.
            mLinearLayout=(RelativeLayout)LayoutInflater.from(mContext).inflate(R.layout.item_zixun_list, null);

            holder.new_name = (TextView) mLinearLayout.findViewById(R.id.news_name);
            holder.new_time = (TextView) mLinearLayout.findViewById(R.id.news_time);
            holder.imageView =(ImageView)mLinearLayout.findViewById(R.id.news_img);
            holder.new_name.setText(mListNews.get(i).getTitle());
            holder.new_time.setText(mListNews.get(i).getTime());
            // An entry without an image hides the ImageView, so the row shows text only.
            if(mListNews.get(i).getImg()==null){
                holder.imageView.setVisibility(View.GONE);
            }else {
                // Disk caching is off, so each bind fetches the image again unless Glide's memory
                // cache still holds it. The placeholder shows until the load finishes.
                Glide.with(mContext).load(mListNews.get(i).getImg()).placeholder(R.mipmap.imageview_default_bc).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageView);
            }


            // The tag is the only link back to the holder, and the recycled branch depends on it.
            mLinearLayout.setTag(holder);
        } else {
            // Recycled row: the views are looked up again and every field is rebound, so nothing
            // from the earlier position remains.
            mLinearLayout=(RelativeLayout)view;
            holder=(NewsAdapter.ViewHolder) mLinearLayout.getTag();
            holder.new_name = (TextView) mLinearLayout.findViewById(R.id.news_name);
            holder.new_time = (TextView) mLinearLayout.findViewById(R.id.news_time);
            holder.imageView =(ImageView)mLinearLayout.findViewById(R.id.news_img);
            holder.new_name.setText(mListNews.get(i).getTitle());
            holder.new_time.setText(mListNews.get(i).getTime());
            // a recycled row may have had its image hidden
            if(mListNews.get(i).getImg()==null){
                holder.imageView.setVisibility(View.GONE);
            }else {
                holder.imageView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(mListNews.get(i).getImg()).placeholder(R.mipmap.imageview_default_bc).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageView);
            }

        }
        return mLinearLayout;
    }
    /**
     * Parses from index 0 with the formatter's default lenient mode. On failure it returns null
     * instead of throwing, text after the seconds is ignored, and a null string throws
     * NullPointerException.
     */
    public static Date strToDateLong(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }
    /**
     * Formats in the default time zone and locale. A new formatter is made per call, so no
     * SimpleDateFormat instance, which is not thread-safe, is shared.
     */
    public static String  dateToStrLong(Date dateDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(dateDate);
        return dateString;
    }


}
