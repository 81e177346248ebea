// Stand-in for the YouMi SDK core: the wall's empty/error state, an image over a message.
package net.youmi.overseas.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YoumiEmptyView extends LinearLayout {
    private final ImageView statusImg;
    private final TextView statusContent;

    public YoumiEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        statusImg = new ImageView(context);
        statusContent = new TextView(context);
        statusContent.setGravity(Gravity.CENTER);
        addView(statusImg);
        addView(statusContent);
    }

    public void setListStatusImg(int resId) {
        statusImg.setImageResource(resId);
    }

    public void setListStatusContent(String text) {
        statusContent.setText(text);
    }
}
