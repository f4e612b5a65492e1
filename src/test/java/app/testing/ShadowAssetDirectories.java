/*
 * Replaces the native asset listing from SDK UPSIDE_DOWN_CAKE upward, folding Robolectric's
 * recursive entries down to their first path segments.
 */
package app.testing;

import static android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Test support: Robolectric's AssetManager.list(dir) returns every file below dir as a relative path
 * ("light/light_1.png"), where a device returns dir's direct children ("light"). This keeps the
 * first path segment of each entry, once, so listings read as they do on a device.
 */
@Implements(value = AssetManager.class, minSdk = UPSIDE_DOWN_CAKE, isInAndroidSdk = false)
public class ShadowAssetDirectories extends ShadowArscAssetManager14 {

    @Implementation(minSdk = UPSIDE_DOWN_CAKE)
    protected static String[] nativeList(long ptr, String path) throws IOException {
        // A null listing is passed straight through unchanged.
        String[] names = ShadowArscAssetManager14.nativeList(ptr, path);
        if (names == null) {
            return null;
        }
        // The LinkedHashSet drops repeats, such as "light" from several files below it, and keeps
        // first-seen order.
        LinkedHashSet<String> children = new LinkedHashSet<>();
        for (String name : names) {
            int slash = name.indexOf('/');
            // A name with no slash sits directly in path and is kept whole.
            children.add(slash < 0 ? name : name.substring(0, slash));
        }
        return children.toArray(new String[0]);
    }
}
