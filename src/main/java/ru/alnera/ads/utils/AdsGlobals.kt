package ru.alnera.ads.utils

import ru.alnera.ads.enums.Lmt

/**
 * Category code put into ad URLs in place of "ad_category_code".
 */
var AD_CATEGORY_CODE: String = ""

/**
 * Random session id of this app run, put into ad URLs.
 */
var session: String? = null

/**
 * Seconds-and-random value put into ad URLs in place of "{pr}".
 */
var PR: String = ""

/**
 * Where the current advertising id came from.
 */
var lmt: Lmt = Lmt.RANDOM
