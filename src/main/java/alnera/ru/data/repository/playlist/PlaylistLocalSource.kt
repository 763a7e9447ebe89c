/*
 * Builds reactive playlist channel lists from local DAO streams. getChannels joins a channel
 * stream with the category stream and filters channels by profile, and getChannelsList can add a
 * favourites section on top of that. Through combineLatest, each result re-emits when any source
 * emits, but nothing is emitted until every source has emitted once.
 */
package alnera.ru.data.repository.playlist

import io.reactivex.Flowable
import alnera.ru.common.models.enums.DisplayFavouritesMode
import alnera.ru.data.local.CategoriesDao
import alnera.ru.data.local.ChannelsDao
import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.playlist.CategoriesData
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.models.playlist.PlaylistCategory
import alnera.ru.domain.models.playlist.PlaylistItemData
import alnera.ru.domain.utils.models.Configuration

class PlaylistLocalSource(
    private val channelsDao: ChannelsDao,
    private val categoriesDao: CategoriesDao,
    private val configuration: Configuration,
) {

    fun getChannels(
        profileType: ProfileType,
        favouriteChannels: Boolean
    ): Flowable<List<ChannelData>> {
        // The favourite flag only chooses which DAO stream supplies channels; category filtering
        // is applied the same way to both.
        val channelsList = if (favouriteChannels) {
            channelsDao.getFavouriteChannels()
        } else {
            channelsDao.getChannels()
        }
        val categoriesList: Flowable<List<CategoriesData>> = categoriesDao.getCategoriesFlowable()

        return Flowable.combineLatest(
            channelsList,
            categoriesList
        ) { allChannels: List<ChannelData>, categoriesList: List<CategoriesData> ->
            getChannelListByProfile(allChannels, categoriesList, profileType)
        }
    }

    fun getChannelsList(
        profileType: ProfileType,
        favouriteChannels: Boolean,
        displayFavoritesMode: Flowable<DisplayFavouritesMode>?
    ): Flowable<List<PlaylistItemData>> {
        // The favourites section is built only for the DEFAULT profile, when configuration allows
        // it and a mode stream is given; every other case takes the plain list below.
        return if (profileType == ProfileType.DEFAULT && configuration.showFavsInPlaylist && displayFavoritesMode != null) {
            Flowable.combineLatest(
                getChannels(profileType, favouriteChannels),
                channelsDao.getFavouriteChannels(),
                displayFavoritesMode
            ) { allChannels: List<ChannelData>, favourites: List<ChannelData>, favoritesMode: DisplayFavouritesMode ->
                when {
                    // An empty channel list yields an empty list even when favourites exist, so
                    // section headers never appear alone.
                    allChannels.isEmpty() -> return@combineLatest emptyList<PlaylistItemData>()
                    favoritesMode == DisplayFavouritesMode.SECTION -> {
                        buildList<PlaylistItemData> {
                            if (!favourites.isEmpty()) {
                                // This sets the category on the favourite objects themselves, not
                                // on copies.
                                favourites.forEach { it.category = PlaylistCategory.Favourites }
                                add(PlaylistItemData.CategoryData(PlaylistCategory.Favourites))
                                addAll(favourites)
                            }
                            // When only favourites were requested, the Main section is skipped.
                            // For example, favourites A and B with favouriteChannels true give
                            // [Favourites header, A, B].
                            if (!favouriteChannels) {
                                add(PlaylistItemData.CategoryData(PlaylistCategory.Main))
                                addAll(allChannels)
                            }
                        }
                    }
                    else -> allChannels
                }
            }
        } else {
            // Copying into a mutable list lets the ChannelData list be returned as
            // List<PlaylistItemData>.
            return getChannels(profileType, favouriteChannels).map {
                it.toMutableList()
            }
        }
    }

    private fun getChannelListByProfile(
        allChannels: List<ChannelData>,
        categoriesList: List<CategoriesData>,
        profileType: ProfileType
    ): List<ChannelData> {
        // if we need categories, else return all channels
        if (!configuration.needCategories) return allChannels

        val categoryList = ArrayList<CategoriesData>()

        // A category is kept only when its type matches the profile: basic for DEFAULT and kids
        // for KIDS. Any other profile keeps no categories, so every channel is filtered out.
        categoriesList.forEach { category ->
            if ((profileType == ProfileType.DEFAULT && category.type == "basic") ||
                (profileType == ProfileType.KIDS && category.type == "kids")
            ) {
                categoryList.add(category)
            }
        }

        val categoriesIds = categoryList.map { it.id }

        // A channel passes if any of its category ids is among the kept ids. For example,
        // categories [3, 7] against kept [7] passes, while a channel with no categories never
        // passes.
        return allChannels.filter { channel ->
            channel.categories.any { it in categoriesIds }
        }
    }
}
