/*
 * Contract with one method that returns an indicator size as an int.
 */
package valvovia.tabs;

public interface IndicatorSizeProvider {
    int getIndicatorSize();
}
