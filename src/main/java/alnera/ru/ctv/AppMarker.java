/*
 * Empty marker interface; it declares no members or behavior.
 */
package alnera.ru.ctv;

public interface AppMarker {
}
