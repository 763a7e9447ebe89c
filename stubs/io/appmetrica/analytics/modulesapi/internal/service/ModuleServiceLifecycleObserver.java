// Stand-in for AppMetrica (io.appmetrica.analytics.modulesapi.internal.service
// .ModuleServiceLifecycleObserver, not served): an AppMetrica module watching the service's
// lifecycle; its callers only hold one.
package io.appmetrica.analytics.modulesapi.internal.service;

public interface ModuleServiceLifecycleObserver {
}
