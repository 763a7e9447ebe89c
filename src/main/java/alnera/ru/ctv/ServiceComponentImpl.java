/*
 * Service-level component that declares no members of its own.
 */
package alnera.ru.ctv;

public final class ServiceComponentImpl extends ApplicationCtv_HiltComponents.ServiceC {
}
