/*
 * Picks how a suppressed exception is attached to its cause, using an Android SDK level that a
 * nested holder reads once by reflection. When the level is known and below 19 it falls back to
 * the inherited PlatformImplementations behaviour; in every other case, including an unknown
 * level, it calls Throwable.addSuppressed directly.
 */
package app.collage.errors;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public class SuppressedExceptionStrategy extends PlatformImplementations {
    public static final class SdkVersionHolder {
        /**
         * Null when the level could not be read; it is set once, when the holder class is first
         * loaded.
         */
        public static final Integer sdkInt;

        // Reads Build.VERSION.SDK_INT by reflection; stays null when it is missing or not positive.
        static {
            Integer sdk = null;
            Integer found = null;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                // A field value that is not an Integer is treated as missing rather than cast.
                if (!(obj instanceof Integer)) {
                    obj = null;
                }
                if (obj != null) {
                    found = (Integer) obj;
                }
            } catch (Throwable ignored) {
            }
            Integer value = found;
            if (value != null && value.intValue() > 0) {
                sdk = value;
            }
            sdkInt = sdk;
        }
    }

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // A null level, as when the Android class is absent, counts as new enough; for example,
        // level 18 goes to the superclass and level 19 uses the platform call.
        if (SdkVersionHolder.sdkInt == null || SdkVersionHolder.sdkInt.intValue() >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
