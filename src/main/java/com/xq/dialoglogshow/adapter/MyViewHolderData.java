/*
 * Shows one log entry in a single TextView, with its content prefixed by an index that counts down
 * from the list size.
 */
package com.xq.dialoglogshow.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xq.dialoglogshow.R;
import com.xq.dialoglogshow.entity.BaseShowData;

import java.util.List;

class MyViewHolderData extends RecyclerView.ViewHolder{

    private TextView mTextView;

    public MyViewHolderData(final View view) {
        super(view);
        mTextView = view.findViewById(R.id.show_sdk_id_item_http_log_one_tv_content);
    }

    //通用设置内容的，都是显示一个字符串
    public void setData(BaseShowData baseShow, List<BaseShowData> data){
        int num=getLayoutPosition();
        // Index is data.size() minus the layout position: with 5 entries the first row shows 5 and
        // the last shows 1, so data must be the adapter's full list.
        String s = new StringBuilder("Index：").append(data.size()-num).append("\n").append(baseShow.getContent()).toString();
        mTextView.setText(s);
    }
}
