// Stand-in for the YouMi SDK core: the wall screens' base activity, which sets the layout and runs the
// screen's view and data set-up.
package net.youmi.overseas.android.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class YoumiBaseActivity extends AppCompatActivity {

    public abstract int getContentLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayoutId());
        initView();
        initData();
    }
}
