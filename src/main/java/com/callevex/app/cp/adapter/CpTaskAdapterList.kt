/*
 * Shows a list of CpOfferData offers in a RecyclerView, using one of three row layouts chosen by
 * each item's itemType: a lucky row, a new double-reward row and a default row. The caller
 * replaces the whole list through setItems. Each bind reads the item at the holder's layout
 * position and fills the matching holder's texts, circle-cropped icon, tags, medal and colours,
 * then sets a click listener. Double rows report clicks with isDouble true and default rows with
 * false, while lucky rows only write a debug log. The compact flag is fixed at construction and
 * affects only the double rows.
 */
package com.callevex.app.cp.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.callevex.app.cp.R
import com.callevex.app.cp.enpty.CpOfferData
import com.callevex.app.cp.manager.AppManager
import com.callevex.app.cp.utils.CircleCropTransformation

class CpTaskAdapterList(
    context: Context,
    private val isCompact: Boolean,//是否是紧凑模式
    private val onItemClick: (data: CpOfferData, isDouble: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type values read from CpOfferData.itemType; any other value falls to the default row,
     * including the 0 that the base class returns when itemType is null.
     */
    companion object {
        private const val ITEM_TYPE_LUCK = 2
        private const val ITEM_TYPE_NEW_TWO_DOUBLE = 3
    }

    /**
     * Created once from the constructor context and reused for every row inflation.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Backing list owned by the adapter; setItems copies into it, so later adds or removes on the
     * caller's list do not show until setItems is called again.
     */
    val items = ArrayList<CpOfferData>()

    /**
     * Replaces all rows and refreshes the whole list with notifyDataSetChanged, so no row
     * animations run; an empty list clears the view.
     */
    fun setItems(items: ArrayList<CpOfferData>) {
        this.items.clear()
        this.items.addAll(items)
        this.notifyDataSetChanged()
    }

    /**
     * Takes the view type from the item's itemType; when it is null the base adapter's default of
     * 0 is used, which maps to the default row.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].itemType ?: super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Inflates the layout for the view type with attachToRoot false, since RecyclerView attaches
     * the row itself, and wraps it in the matching holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_LUCK -> {
                val view = inflater.inflate(R.layout.item_cp_task_luck_list, parent, false)
                NewTaskVhLuck(view)
            }

            ITEM_TYPE_NEW_TWO_DOUBLE -> {
                val view = inflater.inflate(R.layout.item_cp_task_new_two_double, parent, false)
                CpNewTaskDouble(view)
            }

            else -> {
                val view = inflater.inflate(R.layout.item_cp_task_default_list, parent, false)
                NewTaskVh(view)
            }
        }
    }

    /**
     * Reads the item at the holder's layout position rather than at the position argument, and
     * returns without binding when that position is outside the list, for example -1 while the
     * holder has no layout position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val position2 = holder.layoutPosition
        if (position2 < 0 || position2 >= items.size) return
        // The type is computed again from the data, and each branch casts the holder with as?, so
        // a holder of another type is left unbound instead of throwing.
        val itemViewType = getItemViewType(position2)
        when (itemViewType) {
            ITEM_TYPE_LUCK -> {
                val vh = holder as? NewTaskVhLuck ?: return
                val data = items[position2]
                val moneyText = data.allMoney
                vh.tvMoney.text = moneyText
                val name = data.name
                vh.tvName.text = "${name}"
                val iconUrl = data.icon
                // Coil loads the icon cropped to a circle and shows logo_circle when the load
                // fails.
                vh.ivIcon.load(iconUrl) {
                    transformations(CircleCropTransformation())
                    error(R.mipmap.logo_circle)
                }
                // Lucky rows do not call onItemClick; a click only writes a log line when debug
                // logging is on.
                vh.itemView.setOnClickListener {
                    if (AppManager.isDebugLog) logging.AppLog.log("暂无测试数据，搜索\"待完善-分享\"，完善添加数据")
                }
            }

            ITEM_TYPE_NEW_TWO_DOUBLE -> {
                //新双倍任务
                val vh = holder as? CpNewTaskDouble
                if (vh != null) {
                    val data = items[position2]

                    // The new-UI amount goes into the main text and the old-UI amount into the
                    // struck-through text; a null amount leaves that text empty.
                    val moneyText = data.allMoney_K_W_Text_NewUi?.toString()
                    vh.moneyText.text = moneyText

                    vh.doubleMoneyText.text = data.allMoney_K_W_Text_OldUi?.toString()
                    // Assigning flags replaces every paint flag with strike-through and
                    // anti-aliasing rather than adding them to the existing flags.
                    vh.doubleMoneyText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

                    vh.nameText.text = "${data.name}"

                    val iconUrl = data.icon
                    vh.iconImage.load(iconUrl) {
                        transformations(CircleCropTransformation())
                        error(R.mipmap.logo_circle)
                    }

                    //是紧凑模式就不显示 双倍时间
                    if (isCompact) {
                        vh.doubleTimeImage.isVisible = false
                        vh.hotText.text = "${AppManager.getContext().getString(R.string.cp_title_hot)}"
                    } else {
                        vh.doubleTimeImage.isVisible = true
                    }

                    // Any non-zero cashCoupon, negative included, shows the coupon with the raw
                    // number; zero hides it.
                    if (data.cashCoupon != 0) {
                        vh.couponText.isVisible = true
                        vh.couponText.text = "${data.cashCoupon}"
                    } else {
                        vh.couponText.isVisible = false
                    }
                    //标签  兼容 tags 未null 的情况
                    val tags = data.tags ?: ArrayList()
                    // Joins the tags with " | ": for ["A", "B", "C"] the text becomes "A | B | C",
                    // and an empty or null list clears the text so a recycled row keeps no old
                    // tags.
                    val first = tags.iterator();
                    if (!first.hasNext())
                        vh.tagText.text = ""
                    else {
                        vh.tagText.text = first.next();
                        while (first.hasNext()) {
                            vh.tagText.append(" | ");
                            vh.tagText.append(first.next());
                        }
                    }

                    //是否热门 / 最新
                    val isHot = data.loadTop()
                    // The selected state belongs to the view, so it still applies after the
                    // background is replaced further down.
                    vh.hotBackground.isSelected = isHot

                    // Uses multipleDouble, not the multiple that the default row uses; for 3 the
                    // badge reads "3x".
                    vh.text99.text = "${data.multipleDouble}x"

                    val isAdv = data.isAdvance
                    val ivGold = vh.goldMedalImage
                    // isAdvance 1 shows the VIP medal and 2 the video medal; null or any other
                    // value hides the medal.
                    if (isAdv != null && isAdv == 1) {//是vip任务
                        ivGold.isVisible = true
                        ivGold.setImageResource(R.mipmap.ic_vip_press)
                    } else if (isAdv != null && isAdv == 2) {
                        ivGold.isVisible = true//是视频任务
                        ivGold.setImageResource(R.mipmap.ic_vedio_press)
                    } else {
                        ivGold.isVisible = false
                    }
                    val isNew = data.isDiwail
                    val activeLogo = vh.headImage

                    // isDiwail rows get the vip_3 image background, white text with the money
                    // gradient off, and the head logo shown; other rows get the dated background,
                    // the gradient on, theme text colours and no head logo.
                    if (isNew) {
                        vh.hotBackground.background = ContextCompat.getDrawable(AppManager.getContext(), R.mipmap.bg_cp_task_list_vip_3)
                        vh.moneyText.itGradient = false
                        vh.doubleMoneyText.setTextColor(ContextCompat.getColor(AppManager.getContext(), R.color.ui_white))
                        vh.moneyText.setTextColor(ContextCompat.getColor(AppManager.getContext(), R.color.ui_white))
                        vh.nameText.setTextColor(ContextCompat.getColor(AppManager.getContext(), R.color.ui_white))
                        vh.tagText.setTextColor(ContextCompat.getColor(AppManager.getContext(), R.color.ui_white))
                        activeLogo.isVisible = true
                    } else {
                        vh.hotBackground.background = ContextCompat.getDrawable(AppManager.getContext(), R.drawable.bg_cp_task_list_vip_duble_task_date)
                        vh.moneyText.itGradient = true
                        vh.doubleMoneyText.setTextColor(ContextCompat.getColor(AppManager.getContext(), R.color.cp_text_12))
                        vh.nameText.setTextColor(ContextCompat.getColor(AppManager.getContext(), R.color.cp_text_3))
                        vh.tagText.setTextColor(ContextCompat.getColor(AppManager.getContext(), R.color.cp_text_6))
                        activeLogo.isVisible = false
                    }
                    // The click passes the item captured at bind time, with isDouble true.
                    vh.itemView.setOnClickListener { onItemClick(data, true) }
                }
            }

            else -> {
                val vh = holder as? NewTaskVh ?: return
                // Without a multiple reward, tvMoney shows the old-UI amount alone; with one,
                // tvMoney shows the new-UI amount and tvMoneyTwo shows the old-UI amount.
                val data = items[position2]
                //是否可以 双倍奖励
                if (!data.loadIsMultiple()) {
                    vh.tvMoneyTwo.isVisible = false
                    vh.tvMoney.text = data.allMoney_K_W_Text_OldUi
                } else {
                    vh.tvMoneyTwo.isVisible = true
                    vh.tvMoney.text = data.allMoney_K_W_Text_NewUi
                    vh.tvMoneyTwo.text = data.allMoney_K_W_Text_OldUi
                }

                if (data.cashCoupon != 0) {
                    vh.tvDoubleCoupon.isVisible = true
                    vh.tvDoubleCoupon.text = "${data.cashCoupon}"
                } else {
                    vh.tvDoubleCoupon.isVisible = false
                }

                // Runs after the multiple check, so for a fake item tvMoneyTwo stays hidden even
                // when a multiple reward made it visible; for other items ivMoney is shown and
                // tvMoneyTwo keeps the visibility set above.
                if (data.fake) {
                    vh.tvMoneyTwo.isVisible = false
                    vh.ivMoney.isVisible = false
                } else {
                    vh.ivMoney.isVisible = true
                }

                val name = data.name
                vh.tvName.text = "${name}"
                val iconUrl = data.icon
                vh.ivIcon.load(iconUrl) {
                    transformations(CircleCropTransformation())
                    error(R.mipmap.logo_circle)
                }
                //标签  兼容 tags 未null 的情况
                val tags = data.tags ?: ArrayList()
                // Same " | " join as in the double row; a single tag ["A"] gives just "A".
                val first = tags.iterator();
                if (!first.hasNext())
                    vh.tvTag.text = ""
                else {
                    vh.tvTag.text = first.next();
                    while (first.hasNext()) {
                        vh.tvTag.append(" | ");
                        vh.tvTag.append(first.next());
                    }
                }
                //是否热门 / 最新
                val isHot = data.loadTop()
                // The hot icon and the background's selected state both follow loadTop().
                vh.ivHot.isVisible = isHot
                vh.viewHotBack.isSelected = isHot
                // The badge uses multiple and is hidden when the item has no multiple reward; with
                // multiple 2 it reads "2x".
                if (!data.loadIsMultiple()) {
                    vh.tv99.isVisible = false
                } else {
                    vh.tv99.text = "${data.multiple}x"
                    vh.tv99.isVisible = true
                }

                //是否VIP任务
                val isAdv = data.isAdvance
                // isAdv is also used further down to choose the background; the medal follows the
                // same 1, 2 or other rule as the double row.
                val ivGold = vh.ivMedalGold
                if (isAdv != null && isAdv == 1) {//是vip任务
                    ivGold.isVisible = true
                    ivGold.setImageResource(R.mipmap.ic_vip_press)
                } else if (isAdv != null && isAdv == 2) {
                    ivGold.isVisible = true//是视频任务
                    ivGold.setImageResource(R.mipmap.ic_vedio_press)
                } else {
                    ivGold.isVisible = false
                }
                val isDiwaiActive = data.isDiwail
                val activeLogo = vh.ivHead

                // isDiwail rows take the vip_3 image background with white money, name and tag
                // text and show the head logo, whatever isAdvance is.
                if (isDiwaiActive) {
                    vh.viewHotBack.background = ContextCompat.getDrawable(AppManager.getContext(), R.mipmap.bg_cp_task_list_vip_3)
                    vh.tvMoney.setTextColor(ContextCompat.getColor(AppManager.getContext(), R.color.ui_white))
                    vh.tvName.setTextColor(ContextCompat.getColor(AppManager.getContext(), R.color.ui_white))
                    vh.tvTag.setTextColor(ContextCompat.getColor(AppManager.getContext(), R.color.ui_white))
                    activeLogo.isVisible = true
                } else {
                    // Video tasks get the video background and isAdvance 0 or 1 the normal one;
                    // for null or other values the background is not changed. The colours and the
                    // head logo are always reset.
                    if (isAdv != null && isAdv == 2) { //是视频任务
                        vh.viewHotBack.background = ContextCompat.getDrawable(AppManager.getContext(), R.drawable.bg_cp_task_list_vedio)
                    } else if ((isAdv != null && isAdv == 1) || (isAdv != null && isAdv == 0)) {
                        //是vip任备 或 常规任务 显示普通背景
                        vh.viewHotBack.background = ContextCompat.getDrawable(AppManager.getContext(), R.drawable.bg_cp_task_list_vip)
                    }
                    vh.tvMoney.setTextColor(ContextCompat.getColor(AppManager.getContext(), R.color.cp_text_3))
                    vh.tvName.setTextColor(ContextCompat.getColor(AppManager.getContext(), R.color.cp_text_3))
                    vh.tvTag.setTextColor(ContextCompat.getColor(AppManager.getContext(), R.color.cp_text_6))
                    activeLogo.isVisible = false
                }

                // Default rows report clicks with isDouble false.
                vh.itemView.setOnClickListener { onItemClick(data, false) }
            }
        }
    }
}
