/*
 * Holds typed references to the views of the drawer_instance layout, whose root is a LinearLayout.
 * inflate builds the view tree and passes it to bind. bind looks up nine child views by id and
 * throws, naming the first absent one, if any lookup fails. The root itself is also exposed as
 * mainContainer. Once bind returns, every public field is non-null.
 */
package app.elbelio.mobilizon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.elbelio.mobilizon.R;

public final class DrawerInstanceBinding implements ViewBinding {
  /**
   * This is the same object as mainContainer, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView groups;

  @NonNull
  public final TextView host;

  @NonNull
  public final TextView languages;

  @NonNull
  public final TextView localEvents;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button pickup;

  @NonNull
  public final TextView users;

  @NonNull
  public final TextView version;

  private DrawerInstanceBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView groups, @NonNull TextView host, @NonNull TextView languages,
      @NonNull TextView localEvents, @NonNull LinearLayout mainContainer, @NonNull TextView name,
      @NonNull Button pickup, @NonNull TextView users, @NonNull TextView version) {
    this.rootView = rootView;
    this.description = description;
    this.groups = groups;
    this.host = host;
    this.languages = languages;
    this.localEvents = localEvents;
    this.mainContainer = mainContainer;
    this.name = name;
    this.pickup = pickup;
    this.users = users;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerInstanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerInstanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.drawer_instance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerInstanceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. A break leaves id on the failing view, so the error names
    // the first absent view in this order. For example, if host and name are both absent, the
    // message names host.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.groups;
      TextView groups = rootView.findViewById(id);
      if (groups == null) {
        break missingId;
      }

      id = R.id.host;
      TextView host = rootView.findViewById(id);
      if (host == null) {
        break missingId;
      }

      id = R.id.languages;
      TextView languages = rootView.findViewById(id);
      if (languages == null) {
        break missingId;
      }

      id = R.id.local_events;
      TextView localEvents = rootView.findViewById(id);
      if (localEvents == null) {
        break missingId;
      }

      // mainContainer needs no lookup because it is the root view itself. This cast runs after the
      // first five lookups, so a root that is not a LinearLayout throws ClassCastException only
      // once description through localEvents have been found.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pickup;
      Button pickup = rootView.findViewById(id);
      if (pickup == null) {
        break missingId;
      }

      id = R.id.users;
      TextView users = rootView.findViewById(id);
      if (users == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // rootView and mainContainer refer to the same LinearLayout.
      return new DrawerInstanceBinding((LinearLayout) rootView, description, groups, host,
          languages, localEvents, mainContainer, name, pickup, users, version);
    }
    // getResourceName turns the numeric id of the first absent view into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
