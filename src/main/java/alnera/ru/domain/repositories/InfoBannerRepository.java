package alnera.ru.domain.repositories;

import io.reactivex.Single;

import alnera.ru.domain.models.Data;
import alnera.ru.domain.models.InfoBanner;

/**
 * The info banner shown at start and the id of the last one the user has seen.
 */
public interface InfoBannerRepository {

    void bannerHasBeenViewed(int id);

    int getLastBannerId();

    Single<Data<InfoBanner>> loadBanner(int exceptId);
}
