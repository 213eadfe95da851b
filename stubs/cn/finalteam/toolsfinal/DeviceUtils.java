// Stand-in for toolsfinal's DeviceUtils: g(context, path) opens the path with ACTION_VIEW.
package cn.finalteam.toolsfinal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DeviceUtils {

    public static void g(Context context, String path) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
    }
}
