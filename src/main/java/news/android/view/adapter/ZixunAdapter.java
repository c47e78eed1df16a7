/*
 * Feeds a list view with rows built from News.DataBean.ListBean entries, each showing a news
 * title, a publish time and an image loaded through Glide. getView inflates item_zixun_list when
 * no row is passed in, and otherwise reuses the passed row and reads its holder from the tag. Both
 * paths bind the entry at position i using NewsAdapter's holder type, and normalise the time with
 * NewsAdapter.timeText. The static strToDateLong and dateToStrLong here match NewsAdapter's pair,
 * but the time binding does not call them.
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
import news.android.server.service.entity.News;

public class ZixunAdapter extends BaseAdapter {

    private Context mContext;
    private   RelativeLayout mLinearLayout;
    /**
     * Package-private and held by reference. A null list makes getCount and getItem throw.
     */
    List<News.DataBean.ListBean> mListNews;

    public ZixunAdapter(Context pContext, List<News.DataBean.ListBean> listNews) {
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
        // The position is the id, so ids change when entries move.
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
        // Holder and tag use NewsAdapter's type, so the cast on recycled rows must use that type
        // as well.
        NewsAdapter.ViewHolder holder;
        if (view == null) {
            holder = new NewsAdapter.ViewHolder();
            // With a null parent, the root's layout_ attributes from the XML are not applied.
            mLinearLayout=(RelativeLayout)LayoutInflater.from(mContext).inflate(R.layout.item_zixun_list, null);

            holder.new_name = (TextView) mLinearLayout.findViewById(R.id.news_name);
            holder.new_time = (TextView) mLinearLayout.findViewById(R.id.news_time);
            holder.imageView =(ImageView)mLinearLayout.findViewById(R.id.news_img);
            holder.new_name.setText(mListNews.get(i).getNewsTitle());
            // Parsing and re-formatting normalises the time, e.g. 9:5:0 becomes 09:05:00. A string
            // that does not parse gives null and is shown as it came.
            holder.new_time.setText(NewsAdapter.timeText(mListNews.get(i).getPublishTime()));
            // The ImageView is never hidden here. The placeholder shows until Glide finishes, and
            // with disk caching off the image is fetched again unless Glide's memory cache holds
            // it.
            Glide.with(mContext).load(mListNews.get(i).getImage()).placeholder(R.mipmap.imageview_default_bc).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageView);
            mLinearLayout.setTag(holder);
        } else {
            // Recycled row: the views are looked up again and title, time and image are all
            // rebound for the new position.
            mLinearLayout=(RelativeLayout)view;
            holder=(NewsAdapter.ViewHolder) mLinearLayout.getTag();
            holder.new_name = (TextView) mLinearLayout.findViewById(R.id.news_name);
            holder.new_time = (TextView) mLinearLayout.findViewById(R.id.news_time);
            holder.imageView =(ImageView)mLinearLayout.findViewById(R.id.news_img);
            holder.new_name.setText(mListNews.get(i).getNewsTitle());
            holder.new_time.setText(NewsAdapter.timeText(mListNews.get(i).getPublishTime()));
            Glide.with(mContext).load(mListNews.get(i).getImage()).placeholder(R.mipmap.imageview_default_bc).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageView);

        }
        return mLinearLayout;
    }

    /**
     * Returns null instead of throwing when the text does not match the pattern, and ignores any
     * text after the seconds.
     */
    public static Date strToDateLong(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }
    /**
     * A new formatter per call, so no SimpleDateFormat instance is shared. Output uses the default
     * time zone and locale.
     */
    public static String  dateToStrLong(Date dateDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(dateDate);
        return dateString;
    }


}
