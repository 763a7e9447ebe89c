// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served): the
// marker interface generated binding adapters are reached through.
package androidx.databinding;

public interface DataBindingComponent {
}
