package alnera.ru.domain.usecases

import alnera.ru.data.repository.PlaylistRepositoryImpl

class PlayerErrorUseCase {

    /**
     * A stream that fails to play may come from an outdated playlist: pushing the fail count
     * re-runs the playlist checks, which reload the playlist when it has expired.
     */
    fun onSourceError() {
        PlaylistRepositoryImpl.failCountPublishSubject.onNext(PlaylistRepositoryImpl.failCount)
    }
}
