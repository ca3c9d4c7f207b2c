/*
 * Rounds a bitmap's corners with TransformationUtils.roundedCorners. The radius and corner type
 * also go into equals, hashCode and the disk cache key, so Glide never serves a result cached for
 * a different radius.
 */
package com.dalvavia.register.widget

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * A Glide transformation that rounds the corners named by cornerType with radius pixels.
 */
class RoundCornersTransformation(
    context: Context?,
    private val radius: Int,
    private val cornerType: CornerType,
) : BitmapTransformation() {

    enum class CornerType {
        ALL
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        when (cornerType) {
            // outWidth and outHeight are not used, so the bitmap keeps its size; TotalFragment
            // puts CenterCrop in front of it for that reason.
            CornerType.ALL -> TransformationUtils.roundedCorners(pool, toTransform, radius)
        }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Two ints fill the 8 bytes, radius first and then the ordinal, after the class ID.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(cornerType.ordinal).array())
    }

    override fun equals(other: Any?): Boolean =
        other is RoundCornersTransformation && other.radius == radius && other.cornerType == cornerType

    /**
     * For radius 16 and ALL, whose ordinal is 0, the result is ID.hashCode() + 16000.
     */
    override fun hashCode(): Int = ID.hashCode() + radius * 1000 + cornerType.ordinal * 10

    companion object {
        private const val ID = "com.dalvavia.register.widget.RoundCornersTransformation"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
