/*
 * An empty abstract class, with nothing to inherit beyond Object.
 */
package valvovia.po;

public abstract class AbstractPlaceholderOne {

}
