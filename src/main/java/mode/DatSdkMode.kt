package mode

/**
 * Who starts mid-rolls: the SDK from the stream's cues (DEFAULT) or the host app (EXTERNAL_CONTROL).
 */
enum class DatSdkMode {
    DEFAULT,
    EXTERNAL_CONTROL
}
