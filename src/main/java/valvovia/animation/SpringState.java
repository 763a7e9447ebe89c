/*
 * Holds mutable float state: a position, a velocity and an offset.
 */
package valvovia.animation;

public final class SpringState
{
    public float position = -4.2F;
    public final Vector2D offset = new Vector2D();
    public float velocity;
}
