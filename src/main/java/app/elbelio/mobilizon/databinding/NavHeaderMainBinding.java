/*
 * Holds typed references to the views of the nav_header_main layout, whose root is a
 * RelativeLayout. bind looks up only one child, the background image, by id. The root itself is
 * exposed both as rootView and as container. inflate builds the view tree and passes it to bind,
 * which throws NullPointerException naming the image id if the image is absent.
 */
package app.elbelio.mobilizon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.elbelio.mobilizon.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backGroundImage;

  @NonNull
  public final RelativeLayout container;

  private NavHeaderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backGroundImage, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.backGroundImage = backGroundImage;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // The image is the only lookup, so if this block exits early, id always names
    // back_ground_image.
    missingId: {
      id = R.id.back_ground_image;
      ImageView backGroundImage = rootView.findViewById(id);
      if (backGroundImage == null) {
        break missingId;
      }

      // container needs no lookup because it is the root. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      return new NavHeaderMainBinding((RelativeLayout) rootView, backGroundImage, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
