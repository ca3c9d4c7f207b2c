/*
 * Crops to a circle through TransformationUtils.circleCrop at the requested output size. Glide
 * reuses cached results based on equals, hashCode and updateDiskCacheKey. This transform has no
 * settings, so every instance is equal, all share one hash and all write the same ID bytes.
 */
package com.dalvavia.register.widget

import android.graphics.Bitmap

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest

/**
 * A Glide transformation that crops the image to a circle.
 */
class GlideCircleTransform : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun equals(other: Any?): Boolean = other is GlideCircleTransform

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "com.dalvavia.register.widget.GlideCircleTransform"
        // Encoded once with Glide's Key.CHARSET and reused on every disk cache key update.
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
