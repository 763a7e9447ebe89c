/*
 * Orders channels by ascending favSort through compareValues, which places nulls before any value.
 */
package alnera.ru.data.repository

import alnera.ru.domain.models.playlist.ChannelData

class FavSortComparator : Comparator<ChannelData> {
    override fun compare(a: ChannelData, b: ChannelData): Int =
        compareValues(a.favSort, b.favSort)
}
