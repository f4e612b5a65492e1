/*
 * Callback that receives an event name together with a Bundle.
 */
package listener;

import android.os.Bundle;

public interface BundleListener {

    void onEvent(String event, Bundle bundle);
}
