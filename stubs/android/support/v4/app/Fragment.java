// Stand-in for the support library's Fragment: Glide 3.7.0 names it (a Glide.with overload); this app
// has none.
package android.support.v4.app;

public class Fragment {
}
