// Stand-in for the support library's FragmentActivity: Glide 3.7.0 names it (a Glide.with overload and
// an instanceof check); no screen of this app is one.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
