// Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime is published on Google's Maven only, not on
// Maven Central): the contract of the generated binding classes.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
