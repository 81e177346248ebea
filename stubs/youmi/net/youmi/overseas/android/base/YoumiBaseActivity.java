// Stand-in for the YouMi SDK core: the wall screens' base activity, which sets the layout, styles the
// status bar and runs the screen's view and data set-up.
package net.youmi.overseas.android.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class YoumiBaseActivity extends AppCompatActivity {
    /** The screen itself, for the helpers that start other apps from it. */
    public Activity hostActivity;

    public abstract int getContentLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        setContentView(getContentLayoutId());
        initView();
        initData();
    }

    /** Style 4 lays the screen under a transparent bar (the title keeps its own color); others use a white bar with dark icons. */
    public void setupStatusBar(int style) {
        View decor = getWindow().getDecorView();
        if (style == 4) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            getWindow().setStatusBarColor(Color.WHITE);
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
