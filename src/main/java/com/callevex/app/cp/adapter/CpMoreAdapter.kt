/*
 * Shows a list of banner images with 12dp rounded corners and reports each tap with the tapped
 * HomeBanner. The click listener is attached once, when the holder is created, while bind only
 * loads the image. Recycled holders therefore keep a listener that looks up the current adapter
 * position.
 */
package com.callevex.app.cp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.callevex.app.R
import com.callevex.app.base.topfun.DimensionUtils
import com.callevex.app.cp.enpty.HomeBanner

class CpMoreAdapter(
    val list: ArrayList<HomeBanner>,
    val onItemClick: (HomeBanner) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = list.size


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as AcMoreBannerViewHolder
        val data = list[position]
        val img = data.img
        val imageView = viewHolder.imageView

        // Coil loads img with all four corners rounded by 12dp, converted to pixels.
        imageView.load(img) {
            transformations(
                RoundedCornersTransformation(
                    topLeft = DimensionUtils.dpToPxFloat(12f),
                    topRight = DimensionUtils.dpToPxFloat(12f),
                    bottomLeft = DimensionUtils.dpToPxFloat(12f),
                    bottomRight = DimensionUtils.dpToPxFloat(12f)
                )
            )
        }
    }

    class AcMoreBannerViewHolder(val imageView: ImageView) :
        RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.ac_more_banner_item, parent, false)
        /**
         * The item layout's root must itself be an ImageView, or this cast throws a
         * ClassCastException.
         */
        val itemView = inflate as ImageView
        val viewHolder = AcMoreBannerViewHolder(itemView)
        val onClickListener =
            View.OnClickListener { onItemClick.invoke(list[viewHolder.adapterPosition]) }
        viewHolder.imageView.setOnClickListener(onClickListener)
        return viewHolder
    }
}
