package alnera.ru.ctv;

/**
 * Declares no members; no view of the app is injected.
 */
public final class ViewCImpl extends ApplicationCtv_HiltComponents.ViewC {
}
