package alnera.ru.domain.repositories

import io.reactivex.Single
import alnera.ru.domain.models.Data
import alnera.ru.domain.models.playlist.CategoriesData

/**
 * Categories of the default channel ("0") shown before a playlist is loaded.
 */
interface CategoriesChannel0Repository {
    fun loadCategories(): Single<Data<List<CategoriesData>>>
}
