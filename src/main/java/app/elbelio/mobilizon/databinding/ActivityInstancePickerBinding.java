/*
 * Holds typed references to the views of the activity_instance_picker layout, whose root must be a
 * DrawerLayout. An instance comes from inflate, which inflates the layout and passes the result to
 * bind, or from bind on a view that already exists. bind looks up every child by id and throws if
 * any is absent, so each public field is non-null once an instance exists.
 */
package app.elbelio.mobilizon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.elbelio.mobilizon.R;

public final class ActivityInstancePickerBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to DrawerLayout and returned by getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final RelativeLayout loadingNextInstances;

  @NonNull
  public final RecyclerView lvInstances;

  @NonNull
  public final RelativeLayout noAction;

  private ActivityInstancePickerBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout loader, @NonNull RelativeLayout loadingNextInstances,
      @NonNull RecyclerView lvInstances, @NonNull RelativeLayout noAction) {
    this.rootView = rootView;
    this.loader = loader;
    this.loadingNextInstances = loadingNextInstances;
    this.lvInstances = lvInstances;
    this.noAction = noAction;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstancePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstancePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so attaching is done by the explicit addView below. When
    // attachToParent is true, parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.activity_instance_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstancePickerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. A break therefore leaves id holding the first missing view,
    // and that view is named in the exception below.
    missingId: {
      id = R.id.loader;
      RelativeLayout loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loading_next_instances;
      RelativeLayout loadingNextInstances = rootView.findViewById(id);
      if (loadingNextInstances == null) {
        break missingId;
      }

      id = R.id.lv_instances;
      RecyclerView lvInstances = rootView.findViewById(id);
      if (lvInstances == null) {
        break missingId;
      }

      id = R.id.no_action;
      RelativeLayout noAction = rootView.findViewById(id);
      if (noAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a DrawerLayout. That is a different
      // failure from the missing-id error.
      return new ActivityInstancePickerBinding((DrawerLayout) rootView, loader,
          loadingNextInstances, lvInstances, noAction);
    }
    // getResourceName turns the numeric id back into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
