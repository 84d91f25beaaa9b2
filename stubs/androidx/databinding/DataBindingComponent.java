// Stands in for the androidx data-binding runtime: the component interface its compiler generates
// for an app. This app's binding adapters are all static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
