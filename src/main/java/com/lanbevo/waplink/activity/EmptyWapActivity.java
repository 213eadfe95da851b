/*
 * Shows a fixed error screen under the standard header title, and its small left header button
 * only closes the activity.
 */
package com.lanbevo.waplink.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbevo.waplink.R;

public class EmptyWapActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_interhos_err_wap);

        TextView tvTitle = (TextView) findViewById(R.id.tv_header_title);
        tvTitle.setText(R.string.interhos_header_title);

        // The small left button finishes this activity, and no other action is wired to it.
        findViewById(R.id.ibtn_left_small).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }
}
