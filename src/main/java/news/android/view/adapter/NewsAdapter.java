/*
 * Builds list rows from Newsbase entries, each showing a title, a normalised publish time and an
 * image loaded with Glide from the entry's URL. getView inflates a row or reuses the one passed
 * in, and in both cases binds the entry at position i. The time goes through timeText, which
 * parses it with strToDateLong and formats it back with dateToStrLong, falling back to the raw
 * string. ZixunAdapter calls timeText, and both ZixunAdapter and GjsAdapter use the holder type
 * declared here.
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
import news.android.base.Newsbase;

/**
 * Binds Newsbase entries to item_listview_news rows. The list is held by reference, and getCount
 * throws if it is null.
 */
public class NewsAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Refers to the row from the latest getView call only, and each call replaces it.
     */
    private   RelativeLayout mLinearLayout;
    private List<Newsbase> mList;

    public NewsAdapter(Context pContext, List<Newsbase> list) {
        mContext = pContext;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an entry's id is not stable across list changes.
        return i;
    }

    /**
     * Other adapters in this package tag their rows with this type, so changing its fields affects
     * them too.
     */
    static class ViewHolder {
        TextView new_name;
        TextView new_time;
        TextView url;
        ImageView imageView;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // With a null parent, the root's layout_ attributes from the XML are not applied.
            mLinearLayout=(RelativeLayout)LayoutInflater.from(mContext).inflate(R.layout.item_listview_news, null);

            holder.new_name = (TextView) mLinearLayout.findViewById(R.id.news_name);
            holder.new_time = (TextView) mLinearLayout.findViewById(R.id.news_time);
            holder.imageView =(ImageView)mLinearLayout.findViewById(R.id.news_img);
            //日期格式化
            String time=mList.get(i).getTime();
            holder.new_name.setText(mList.get(i).getTitle());
            // Round-trips the publish time to normalise it. Lenient parsing accepts single-digit
            // fields, so 9:5:0 prints as 09:05:00. Text that fails to parse gives null and is
            // shown as it came.
            holder.new_time.setText(timeText(time));
            // The image comes from getUrl. Disk caching is off, so each bind reloads it unless
            // Glide's memory cache has it, and the placeholder shows meanwhile.
            Glide.with(mContext).load(mList.get(i).getUrl()).placeholder(R.mipmap.imageview_default_bc).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageView);

            mLinearLayout.setTag(holder);
        } else {
            // Recycled row: the views are looked up again and title, time and image are all
            // rebound, so nothing from the old position remains.
            mLinearLayout=(RelativeLayout)view;
            holder=(ViewHolder) mLinearLayout.getTag();
            holder.new_name = (TextView) mLinearLayout.findViewById(R.id.news_name);
            holder.new_time = (TextView) mLinearLayout.findViewById(R.id.news_time);
            holder.imageView =(ImageView)mLinearLayout.findViewById(R.id.news_img);
            holder.new_name.setText(mList.get(i).getTitle());
            holder.new_time.setText(timeText(mList.get(i).getTime()));
            Glide.with(mContext).load(mList.get(i).getUrl()).placeholder(R.mipmap.imageview_default_bc).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageView);

        }
        return mLinearLayout;
    }

    /**
     * A failed parse returns null rather than throwing, which is what timeText relies on for its
     * fallback. Text after the seconds is ignored, and a null string throws NullPointerException.
     */
    public static Date strToDateLong(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }
    /** The time in the one form, or as it came when it does not parse. */
    public static String timeText(String time) {
        // A null time throws inside the parse instead of falling back. Text such as yesterday
        // fails the parse and comes back unchanged.
        Date date = strToDateLong(time);
        return date == null ? time : dateToStrLong(date);
    }
    /**
     * A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe. Output
     * uses the default time zone and locale.
     */
    public static String  dateToStrLong(Date dateDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(dateDate);
        return dateString;
    }
}
