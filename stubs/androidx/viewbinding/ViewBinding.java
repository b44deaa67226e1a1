// Stand-in for androidx.viewbinding.ViewBinding (Android Gradle plugin's view binding runtime, not served by
// Maven Central): the type every generated binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
