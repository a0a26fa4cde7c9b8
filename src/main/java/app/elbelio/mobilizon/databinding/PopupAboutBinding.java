package app.elbelio.mobilizon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.elbelio.mobilizon.R;

/**
 * Holds typed references to the views of the popup_about layout, whose root is a ConstraintLayout.
 * inflate builds the view tree and passes it to bind. bind looks up five child views by id in
 * order and throws NullPointerException naming the first one that is absent. Once an instance
 * exists, each public field is non-null.
 */
public final class PopupAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView aboutTheApp;

  @NonNull
  public final TextView license;

  @NonNull
  public final RelativeLayout logoContainer;

  @NonNull
  public final TextView terms;

  private PopupAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView about,
      @NonNull TextView aboutTheApp, @NonNull TextView license,
      @NonNull RelativeLayout logoContainer, @NonNull TextView terms) {
    this.rootView = rootView;
    this.about = about;
    this.aboutTheApp = aboutTheApp;
    this.license = license;
    this.logoContainer = logoContainer;
    this.terms = terms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, parent must be non-null
    // or the addView call below throws.
    View root = inflater.inflate(R.layout.popup_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the first absent view. For
    // example, if license and terms are both absent, the message names license.
    missingId: {
      id = R.id.about;
      TextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.about_the_app;
      TextView aboutTheApp = rootView.findViewById(id);
      if (aboutTheApp == null) {
        break missingId;
      }

      id = R.id.license;
      TextView license = rootView.findViewById(id);
      if (license == null) {
        break missingId;
      }

      id = R.id.logo_container;
      RelativeLayout logoContainer = rootView.findViewById(id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed. A root of
      // another type throws ClassCastException here.
      return new PopupAboutBinding((ConstraintLayout) rootView, about, aboutTheApp, license,
          logoContainer, terms);
    }
    // getResourceName converts the numeric id into its resource name so the error identifies the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
