package alnera.ru.ctv;

/**
 * Declares no members; no view of the app is injected.
 */
public final class ViewWithFragmentCImpl extends ApplicationCtv_HiltComponents.ViewWithFragmentC {
}
