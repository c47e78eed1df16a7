/*
 * Shows the fixed hqdetails_layout screen; it reads no intent extras and sets no listeners or
 * data.
 */
package news.android.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import news.android.R;

public class HqdetailsActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hqdetails_layout);
    }
}
