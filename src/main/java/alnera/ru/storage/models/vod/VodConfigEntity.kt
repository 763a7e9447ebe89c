package alnera.ru.storage.models.vod

/**
 * Everything the VOD config stores, written together by VodConfigDao.insertConfig.
 */
data class VodConfigEntity(
    val services: List<ServiceEntity>,
    val filters: List<FilterEntity>,
    val collections: List<CollectionsEntity>,
    val categories: List<VodCategoryEntity>,
    val genres: List<GenresEntity>,
    val countryFilters: List<CountryFiltersEntity>,
    val yearFilters: List<YearFiltersEntity>,
    val memberTypes: List<MemberTypeEntity>
)
