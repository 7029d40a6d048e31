/*
 * Registers four custom deserializers on a GsonBuilder, binding CenterService, ServiceDetails,
 * MapItem and Article to their adapters, and returns the same builder so calls can be chained.
 */
package ru.melrero.api.home.centers

import com.google.gson.GsonBuilder
import ru.melrero.domain.common.Article
import ru.melrero.domain.dobro_center.CenterService
import ru.melrero.domain.dobro_center.ServiceDetails
import ru.melrero.domain.map.MapItem

fun GsonBuilder.registerDobroCenterAdapters(): GsonBuilder {
    registerTypeAdapter(CenterService::class.java, AddressAdapter)
    registerTypeAdapter(ServiceDetails::class.java, ServiceDetailsAdapter)
    registerTypeAdapter(MapItem::class.java, MapItemAdapter)
    registerTypeAdapter(Article::class.java, ArticleAdapter)
    return this
}
