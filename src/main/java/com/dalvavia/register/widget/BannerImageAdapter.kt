/*
 * Feeds a list of image URLs into a banner carousel: each page inflates item_banner, Glide loads
 * its URL into the image view, and taps are passed to the supplied OnClickListener as the page
 * position.
 */
package com.dalvavia.register.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalvavia.register.R
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(val context: Context?, imageUrls: List<String>, val onClickListener:OnClickListener):
    BannerAdapter<String, BannerImageAdapter.ImageHolder>(imageUrls){

    inner class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.iv)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder{
        // Inflation uses the constructor context, which may be null; binding uses the image view's
        // own context instead.
        val view = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false)
        return ImageHolder(view)
    }
    override fun onBindView(holder: ImageHolder?, data: String?, position: Int, size: Int) {
        // A null holder skips binding entirely.
        holder?.let {
            val imageView = it.imageView
            //点击事件
            imageView.setOnClickListener {
                // The position captured at bind time is reported.
                onClickListener.onItemClicked(position)
            }
            val context = imageView.context
            context?.let {
                // Only exceptions thrown while starting the load reach the catch, and then the
                // placeholder replaces the image.
                try {
                    Glide.with(it).load(data).centerCrop().into(imageView)
                }catch (e:Exception){
                    imageView.setImageResource(R.mipmap.mine_gray)
                }
            }
        }
    }
    interface OnClickListener{
        fun onItemClicked(index:Int)
    }
}
