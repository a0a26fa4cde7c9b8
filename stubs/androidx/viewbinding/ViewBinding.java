// Stand-in for androidx.viewbinding.ViewBinding, which no registry reachable here serves (it ships
// with the Android Gradle plugin). It holds getRoot() alone, the one member the bindings use.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout's views; getRoot() gives the layout's root view. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
