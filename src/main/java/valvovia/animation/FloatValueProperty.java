/*
 * Adapts either a FloatValueHolder or a platform FloatProperty to FloatPropertyCompat. Kind
 * records which constructor ran (0 for the holder, 1 for the property) and target holds the
 * wrapped object. For a holder, the object argument to getValue and setValue is ignored; for a
 * property, it is the instance read or written.
 */
package valvovia.animation;

import android.util.FloatProperty;

import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.FloatValueHolder;

public final class FloatValueProperty
        extends FloatPropertyCompat
{
    public final int kind;
    public final Object target;

  public FloatValueProperty(FloatValueHolder floatvalueholder)
  {
    super("FloatValueHolder");
      kind = 0;
      target = floatvalueholder;
  }

    public FloatValueProperty(String paramString, FloatProperty paramFloatProperty) {
        super(paramString);
        kind = 1;
        target = paramFloatProperty;
    }

    @Override
    public final float getValue(Object paramObject) {
        // Only the constructors set kind, to 0 or 1, so the default branch always means a
        // FloatProperty target.
        switch (kind) {
            case 0:
                return ((FloatValueHolder)target).getValue();
            default:
                // FloatProperty.get returns a boxed Float, which is unboxed here.
                return ((Float)((FloatProperty)target).get(paramObject)).floatValue();
        }
    }

    @Override
    public final void setValue(Object paramObject, float paramFloat) {
        switch (kind) {
            case 0:
                ((FloatValueHolder)target).setValue(paramFloat);
                return;
            default:
                ((FloatProperty)target).setValue(paramObject, paramFloat);
                return;
        }
    }
}
