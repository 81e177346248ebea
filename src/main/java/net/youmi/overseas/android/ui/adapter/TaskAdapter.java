/*
 * Binds a list of TaskEntity rows into a RecyclerView, with one optional footer row after them
 * that hasFooter switches on. getItemCount and getItemViewType together make the last position the
 * footer when hasFooter is set. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills content rows only. Coin badge colors and the coin icon URL are read from
 * the UserInfo singleton at bind time, with built-in defaults when they are empty. Once listener
 * is set, a row click tells the listener's presenter, builds a signed request URL for the
 * anti-cheat view, and then opens the task detail screen.
 */
package net.youmi.overseas.android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import dialog.CenteredImageSpan;

import app.garmeza.BasePresenter;

import app.task.mvp.AdPointAntiCheatView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.youmi.overseas.android.R;
import net.youmi.overseas.android.mvp.model.TaskEntity;
import net.youmi.overseas.android.ui.activity.YoumiTaskDetailActivity;
import net.youmi.overseas.android.ui.fragment.YoumiAdsListFragment;

import api.ApiClient;

import user.UserInfo;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_CONTENT = 1;
    private static final int ITEM_TYPE_FOOTER = 2;

    public final Context context;
    public final List<TaskEntity> tasks;
    /**
     * Adds one footer position after the tasks. It is read on every getItemCount and
     * getItemViewType call, so the item count changes as soon as the flag changes.
     */
    public boolean hasFooter = false;

    public TaskAdapter(FragmentActivity context, ArrayList<TaskEntity> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than ITEM_TYPE_CONTENT gets the footer layout.
        return viewType == ITEM_TYPE_CONTENT ?
                new TaskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youmi_offer, parent, false)) :
                new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Footer holders carry no data, so binding stops here for them.
        if (!(holder instanceof TaskViewHolder)){
            return;
        }
        if (position < 0){
            return;
        }
        try {
            // Also catches the footer position, which equals tasks.size() when hasFooter is true.
            if (position >= tasks.size()){
                return;
            }

            final TaskEntity task = tasks.get(position);
            // Status 1 puts an icon after the name. The name gets one trailing space, and the span
            // covers only that last character. For example, "Quiz" becomes "Quiz " of length 5, so
            // index is 4 and the span covers [4, 5).
            if (task.getRecordStatus() == 1) {
                SpannableString spannableString = new SpannableString(task.getName() + " ");
                int index = spannableString.length() - 1;

                // The icon and its span are created once, lazily, and then shared by every row
                // that shows the status-1 icon.
                if (ongoingIcon == null) {
                    ongoingIcon = ContextCompat.getDrawable(context, R.mipmap.ic_ongoing);
                }

                // A left bound of 5 with a right bound of the intrinsic width draws the icon 5 px
                // narrower than its intrinsic width, offset from the text.
                ongoingIcon.setBounds(5, 0, ongoingIcon.getIntrinsicWidth(), ongoingIcon.getIntrinsicHeight());

                if (ongoingSpan == null) {
                    ongoingSpan = new CenteredImageSpan(ongoingIcon);
                }

                spannableString.setSpan(ongoingSpan, index, index + 1, 17);
                ((TaskViewHolder) holder).nameText.setText(spannableString);

            } else {
                ((TaskViewHolder) holder).nameText.setText(task.getName());
            }

            ((TaskViewHolder) holder).contentText.setText(task.getConversionFlow());
            ((TaskViewHolder) holder).coinText.setText(task.getPayout());
            // The row's own icon comes from the task, while the coin icon below comes from
            // UserInfo.
            ApiClient.loadImage(holder.itemView.getContext(), task.getIcon(), ((TaskViewHolder) holder).logoView);

            // An empty or null icon URL falls back to the bundled coin image.
            if (!TextUtils.isEmpty(UserInfo.getInstance().btnCurrencyIcon)) {
                ApiClient.loadImage(holder.itemView.getContext(), UserInfo.getInstance().btnCurrencyIcon, ((TaskViewHolder) holder).coinLogoView);
            } else {
                ((TaskViewHolder) holder).coinLogoView.setImageResource(R.mipmap.ic_coin);
            }

            // Color.parseColor throws IllegalArgumentException on an unparseable string. The catch
            // below then stops the bind, leaving later fields of this row unset.
            if (!TextUtils.isEmpty(UserInfo.getInstance().coinTextColor)) {
                ((TaskViewHolder) holder).coinText.setTextColor(Color.parseColor(UserInfo.getInstance().coinTextColor));
            } else {
                ((TaskViewHolder) holder).coinText.setTextColor(Color.parseColor("#FFFFFFFF"));
            }

            if (!TextUtils.isEmpty(UserInfo.getInstance().coinBgColor)) {
                ((TaskViewHolder) holder).coinBgView.setBackgroundColor(Color.parseColor(UserInfo.getInstance().coinBgColor));
            } else {
                ((TaskViewHolder) holder).coinBgView.setBackgroundColor(Color.parseColor("#5D5FEF"));
            }

            // The listener is replaced on every bind, so a recycled view opens the task it
            // currently shows. It captures this bind's position and task.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // While no listener is set, clicks do nothing.
                    if (TaskAdapter.this.listener != null) {
                        if (position >= tasks.size()) {
                            return;
                        }
                        // The presenter is taken from the listener's owning fragment, and it is
                        // told about the click before the URL is built.
                        YoumiAdsListFragment.OnTaskClickListener clickListener = TaskAdapter.this.listener;
                        BasePresenter presenter = clickListener.this$0.presenter;
                        long taskId = task.getId();
                        presenter.onTaskClick();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("oid", String.valueOf(taskId));
                        // The single oid entry is passed through ApiClient.buildParams, and the
                        // map it returns becomes the query string.
                        HashMap<String, String> signedParams = ApiClient.buildParams(params);
                        // anti-cheating url: signed params appended as key=value pairs joined by '&'
                        StringBuilder builder = new StringBuilder("https://api.offerwall.example/v1/zz?");
                        // HashMap iteration gives no fixed order, so the parameter order in the
                        // URL is unspecified.
                        for (Map.Entry<String, String> entry : signedParams.entrySet()) {
                            builder.append(entry.getKey());
                            builder.append("=");
                            builder.append(entry.getValue());
                            builder.append("&");
                        }
                        // Drops the trailing '&'. For example, "...?oid=42&" becomes "...?oid=42".
                        // If the map were empty, the '?' would be dropped instead.
                        String url = builder.substring(0, builder.length() - 1);
                        // The anti-cheat URL is handed to the view only while the presenter still
                        // has one attached, and that view is cast to AdPointAntiCheatView.
                        if (presenter.isViewAttached()) {
                            ((AdPointAntiCheatView) presenter.view).loadAntiCheating(url);
                        }
                        // The detail screen opens whether or not the anti-cheat URL was loaded,
                        // with the task id and 2 as arguments.
                        YoumiTaskDetailActivity.launch(clickListener.this$0.requireActivity(), task.getId(), 2);
                    }
                }
            });

            ((TaskViewHolder) holder).topMarginView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            // An exception from any step is printed and swallowed, leaving the row partly bound.
            e.printStackTrace();
        }



    }


    @Override
    public final int getItemCount() {
        // A null list gives zero items, and the footer is suppressed too.
        return tasks != null ? tasks.size() + (hasFooter ? 1 : 0) : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // For example, with 3 tasks and hasFooter set the count is 4, so position 3 is the footer
        // and positions 0 to 2 are content.
        return hasFooter && position == getItemCount() - 1 ? ITEM_TYPE_FOOTER : ITEM_TYPE_CONTENT;
    }

    /**
     * Child views are looked up once when the holder is created and reused on every bind.
     */
    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logoView;
        public final TextView nameText;
        public final TextView contentText;
        public final TextView coinText;
        public final ImageView coinLogoView;
        public final ShapeableImageView coinBgView;

        public final View topMarginView;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = (ImageView) itemView.findViewById(R.id.iv_offer_logo);
            nameText = (TextView) itemView.findViewById(R.id.tv_offer_name);
            contentText = (TextView) itemView.findViewById(R.id.tv_offer_content);
            coinText = (TextView) itemView.findViewById(R.id.tv_offer_coin);
            coinLogoView = (ImageView) itemView.findViewById(R.id.iv_coin_logo);
            coinBgView = (ShapeableImageView) itemView.findViewById(R.id.iv_coin_bg);

            topMarginView = itemView.findViewById(R.id.view_top_margin);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        protected FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Set by the owning list fragment. While it is null, row clicks are ignored.
     */
    public YoumiAdsListFragment.OnTaskClickListener listener;
    /**
     * Created lazily from ongoingIcon on the first status-1 bind and reused afterwards.
     */
    public CenteredImageSpan ongoingSpan;
    public Drawable ongoingIcon;
}
