/*
 * Holds typed references to the views of the content_main layout, whose root is a RelativeLayout.
 * inflate builds the view tree and passes it to bind. bind looks up the four child views by id, in
 * order, and throws NullPointerException naming the first one that is absent. Callers can
 * therefore use every public field without null checks.
 */
package app.elbelio.mobilizon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.elbelio.mobilizon.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView mainWebview;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final FrameLayout webviewContainer;

  private ContentMainBinding(@NonNull RelativeLayout rootView, @NonNull WebView mainWebview,
      @NonNull RelativeLayout progress, @NonNull RelativeLayout videoLayout,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.mainWebview = mainWebview;
    this.progress = progress;
    this.videoLayout = videoLayout;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, parent must be non-null,
    // or the addView call below fails.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. If both progress and videoLayout are absent,
    // the message names progress.
    missingId: {
      id = R.id.main_webview;
      WebView mainWebview = rootView.findViewById(id);
      if (mainWebview == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = rootView.findViewById(id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the root has another type.
      // That happens only after all four lookups have succeeded.
      return new ContentMainBinding((RelativeLayout) rootView, mainWebview, progress, videoLayout,
          webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name, so a failure points to the layout entry, not to
    // a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
