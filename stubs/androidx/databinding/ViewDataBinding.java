// Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime, not served): the base of
// generated bindings; it holds the binding component and the root view of the bound layout.
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {

    @Nullable
    protected final DataBindingComponent mBindingComponent;

    private final View mRoot;

    // Re-runs the bindings on the frame after a rebind was asked for (a PostFrameCallback of any kind but 0 runs it).
    public final Runnable mRebindRunnable = this::executeBindings;

    protected ViewDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    // Evaluates the layout's binding expressions; the app's layouts bind views only, no expressions.
    protected void executeBindings() {
    }

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }
}
