/*
 * Three kinds of ad failure: no ad, an error, or a timeout.
 */
package ru.alnera.ads.statistic.enums

enum class FailureType {
    NO_AD,
    ERROR,
    TIMEOUT
}
