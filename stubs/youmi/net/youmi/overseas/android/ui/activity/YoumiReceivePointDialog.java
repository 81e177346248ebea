// Stand-in for the YouMi SDK core: the screen that tells the user the points of a finished step (extra "point"); OK closes it.
package net.youmi.overseas.android.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import net.youmi.overseas.android.R;

public class YoumiReceivePointDialog extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youmi_receive_point);
        ((TextView) findViewById(R.id.tv_point)).setText(getString(R.string.youmi_point_format, getIntent().getStringExtra("point")));
        findViewById(R.id.tv_confirm).setOnClickListener(v -> finish());
    }
}
