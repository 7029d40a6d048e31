/*
 * Sets Glide's app-wide configuration: the annotation lets Glide generate its setup from this
 * class, which logs only errors and keeps the disk cache in internal cache storage.
 */
package ru.melrero

import android.content.Context
import android.util.Log

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule

import common.library.core.data.InformationSize
import common.library.core.data.bytes

@GlideModule
@Suppress("Unused")
class ImagesModule : AppGlideModule() {

    /**
     * Glide skips looking up modules declared in the manifest.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.run {
            setLogLevel(Log.ERROR)
            // The cap comes from diskCacheSize, converted to a Long byte count for the factory.
            setDiskCache(
                InternalCacheDiskCacheFactory(
                    /* context = */ context,
                    /* diskCacheSizeBytes = */ diskCacheSize.bytes.toLong()
                )
            )
        }
    }

    companion object {
        /**
         * Shared by every applyOptions call; changing it changes the disk cache limit.
         */
        private val diskCacheSize: InformationSize = InformationSize.gigabyte
    }
}
