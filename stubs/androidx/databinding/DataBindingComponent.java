// Stand-in for the androidx data-binding runtime (not served by any registry here): the marker
// interface for binding components; this app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
