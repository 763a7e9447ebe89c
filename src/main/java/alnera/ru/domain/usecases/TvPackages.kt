package alnera.ru.domain.usecases

/**
 * Application ids of the app's builds for TV boxes. This project has no such build, so no
 * application id counts as one.
 */
internal val TV_PACKAGES: List<String> = emptyList()
