/*
 * Mutable pair of float coordinates; both start at zero.
 */
package valvovia.animation;

public final class Vector2D
{
    public float x;
    public float y;
}
