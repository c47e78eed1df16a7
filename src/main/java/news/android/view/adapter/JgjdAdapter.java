/*
 * Feeds a ListView from a list of Jgjd.DataBean entries, showing each entry's makedate text
 * exactly as given. Rows are recycled through a ViewHolder kept in the row's tag, so the
 * findViewById lookups run only when a row is first inflated.
 */
package news.android.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import news.android.R;
import news.android.server.service.entity.Jgjd;

/**
 * Binds Jgjd entries to item_zixun_list rows: title, makedate and image.
 */
public class JgjdAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The list is kept by reference, not copied, and getCount reads its size on every call.
     */
    private List<Jgjd.DataBean> mList;

    public JgjdAdapter(Context pContext, List<Jgjd.DataBean> list) {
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
        // The position serves as the id, so ids shift whenever the list changes.
        return i;
    }

    static class ViewHolder {
        TextView new_name;
        TextView new_time;
        ImageView imageView;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Passing the parent with attachToRoot false gives the row its layout params without
            // adding it to the list.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_zixun_list, viewGroup, false);
            holder = new ViewHolder();
            holder.new_name = (TextView) view.findViewById(R.id.news_name);
            holder.new_time = (TextView) view.findViewById(R.id.news_time);
            holder.imageView = (ImageView) view.findViewById(R.id.news_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.new_name.setText(mList.get(i).getTitle());
        holder.new_time.setText(mList.get(i).getMakedate());
        // Caching on disk is turned off, so an image evicted from memory is fetched again. The
        // placeholder also covers a recycled row until its new image arrives.
        Glide.with(mContext).load(mList.get(i).getImgurl()).placeholder(R.mipmap.imageview_default_bc).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageView);
        return view;
    }
}
