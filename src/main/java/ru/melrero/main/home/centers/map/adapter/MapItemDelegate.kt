/*
 * Callback that adapter rows invoke with the clicked item and its selection flag.
 */
package ru.melrero.main.home.centers.map.adapter

interface MapItemDelegate {
  fun onItemClicked(mapItem: MapItemAdapter.MapItem)
}
