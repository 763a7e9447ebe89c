package valvovia.analytics;

import alnera.ru.ctv.ui.analytics.ReporterImpl_Factory;

/**
 * Holds the single ReporterImpl_Factory; the factory has no state, so one instance serves all.
 */
public final class ReporterImplFactoryHolder {
    public static final ReporterImpl_Factory INSTANCE = new ReporterImpl_Factory();

    private ReporterImplFactoryHolder() {
    }
}
