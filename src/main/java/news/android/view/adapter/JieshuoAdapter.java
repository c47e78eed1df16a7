/*
 * Feeds a list view with rows built from Jieshuo.DataBean.ListBean entries, each showing a name, a
 * time and a title as plain text in item_jieshuo_layout. getView inflates a row when none is
 * passed in, and otherwise reuses the passed row and reads its holder back from the tag. Both
 * paths bind the entry at position i, and times are shown exactly as the entry gives them.
 */
package news.android.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import news.android.R;
import news.android.server.service.entity.Jieshuo;

public class JieshuoAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Holds the row from the latest getView call only, and each call overwrites it.
     */
    private   RelativeLayout mLinearLayout;
    /**
     * Held by reference, not copied. A null list makes getCount throw.
     */
    private List<Jieshuo.DataBean.ListBean> mList;

    public JieshuoAdapter(Context pContext, List<Jieshuo.DataBean.ListBean> listNews) {
        mContext = pContext;
        mList = listNews;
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
        // The position is the id, so ids shift when entries are inserted or removed.
        return i;
    }

    static class ViewHolder {
        TextView new_name;
        TextView new_time;
        TextView url;
        TextView new_text;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // With a null parent, the root's layout_ attributes from the XML are not applied.
            mLinearLayout=(RelativeLayout)LayoutInflater.from(mContext).inflate(R.layout.item_jieshuo_layout, null);

            holder.new_name = (TextView) mLinearLayout.findViewById(R.id.news_name);
            holder.new_time = (TextView) mLinearLayout.findViewById(R.id.news_time);
            holder.new_text =(TextView)mLinearLayout.findViewById(R.id.news_text);
            holder.new_name.setText(mList.get(i).getName());
            holder.new_time.setText(mList.get(i).getTime());
            // The entry's title goes into news_text, while its name fills news_name.
            holder.new_text.setText(mList.get(i).getTitle());


            // The recycled branch gets the holder back through this tag, so the tag must be set
            // before the row is returned.
            mLinearLayout.setTag(holder);
        } else {
            // Recycled row: all three TextViews are set again, so no text from the previous
            // position survives.
            mLinearLayout=(RelativeLayout)view;
            holder=(ViewHolder) mLinearLayout.getTag();
            holder.new_name = (TextView) mLinearLayout.findViewById(R.id.news_name);
            holder.new_time = (TextView) mLinearLayout.findViewById(R.id.news_time);
            holder.new_text =(TextView)mLinearLayout.findViewById(R.id.news_text);
            holder.new_name.setText(mList.get(i).getName());
            holder.new_time.setText(mList.get(i).getTime());
            holder.new_text.setText(mList.get(i).getTitle());

        }
        return mLinearLayout;
    }



}
