/*
 * Wraps an included toolbar layout whose root is a Toolbar holding a start image and a title text
 * view. bind looks up both children and fails at once if either is absent; both inflate methods
 * inflate the layout and then go through bind. The title view is exposed under four field names.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import com.galnevik.zpzz.R;

public final class IncludeToolbarBinding {
  @NonNull
  private final Toolbar toolbar;

  @NonNull
  public final TextView title;

  /**
   * Callers name the title view titleText, tvTitle or titleView; all hold the same view as title.
   */
  @NonNull
  public final TextView titleText, tvTitle, titleView;

  private IncludeToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView start,
      @Nullable Toolbar toolbar2, @NonNull TextView title) {
    this.toolbar = rootView;
    this.title = title;
    this.titleText = this.tvTitle = this.titleView = title;
  }

  @NonNull
  public Toolbar getRoot() {
    return toolbar;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards, so bind always
    // receives the layout's own root. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, report its resource name.
    int id;
    missingId: {
      id = R.id.start;
      ImageView start = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The root itself is the toolbar, so this cast throws ClassCastException when bind is given
      // any other view.
      Toolbar toolbar2 = (Toolbar) rootView;

      id = R.id.toolbar_title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IncludeToolbarBinding((Toolbar) rootView, start, toolbar2, title);
    }
    // id still holds the id of whichever lookup failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
