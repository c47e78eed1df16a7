package news.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Loading indicator over a list: status 0 shows it while loading, 4 (loaded) hides it. A tap on
 * it asks the listener to refresh.
 */
public class LoadingView extends FrameLayout {

    public interface OnRefreshListener {
        void refresh();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setStatue(int statue) {
        setVisibility(statue == 0 ? VISIBLE : GONE);
    }

    public void setRefrechListener(final OnRefreshListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.refresh();
            }
        });
    }
}
