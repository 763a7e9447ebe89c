package tv.alnera.limemetrica.base

/**
 * PIN code events. The default bodies report nothing.
 */
interface BasePinCodeEvents {
    fun reportRemindPinCode() {}
    fun reportInputPinCode(pin: String?) {}
    fun reportChangePinCode(pin: String?) {}
    fun reportChangePinCodeUserCancel() {}
}
