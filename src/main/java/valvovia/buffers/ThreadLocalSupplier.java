package valvovia.buffers;

import java.util.function.Supplier;

// Thread-local whose initial value comes from the given supplier.
public final class ThreadLocalSupplier extends ThreadLocal {
    public final Supplier supplier;

    public ThreadLocalSupplier(Utf8OldSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object initialValue() {
        return supplier.get();
    }
}
