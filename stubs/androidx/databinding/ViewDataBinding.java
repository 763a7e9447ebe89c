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

    protected ViewDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }
}
