/*
 * Wraps the family-member dialog layout. inflate builds the view tree and attaches it to a parent
 * when asked. The private constructor looks up the avatar, name and gender views and every menu
 * entry by id once, so callers use the fields directly. getRoot returns the LinearLayout that
 * inflate produced.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnevik.zpzz.R;

/**
 * View binding of dialog_family_add: the tapped member's header and the menu of FamilyAddDialog.
 */
public final class DialogFamilyAddBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvGender;
  @NonNull
  public final TextView addFather;
  @NonNull
  public final TextView addMother;
  @NonNull
  public final TextView addWife;
  @NonNull
  public final TextView addBrother;
  @NonNull
  public final TextView addSister;
  @NonNull
  public final TextView addSon;
  @NonNull
  public final TextView addDaughter;
  @NonNull
  public final TextView viewDetails;
  @NonNull
  public final TextView editDetails;
  @NonNull
  public final TextView inviteMember;
  @NonNull
  public final TextView deleteMember;

  private DialogFamilyAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById returns null for an id the layout lacks, so these @NonNull fields hold only
    // while the layout keeps every id.
    this.ivAvatar = rootView.findViewById(R.id.iv_avatar);
    this.tvName = rootView.findViewById(R.id.tv_name);
    this.tvGender = rootView.findViewById(R.id.tv_gender);
    this.addFather = rootView.findViewById(R.id.add_father);
    this.addMother = rootView.findViewById(R.id.add_mother);
    this.addWife = rootView.findViewById(R.id.add_wife);
    this.addBrother = rootView.findViewById(R.id.add_brother);
    this.addSister = rootView.findViewById(R.id.add_sister);
    this.addSon = rootView.findViewById(R.id.add_son);
    this.addDaughter = rootView.findViewById(R.id.add_daughter);
    this.viewDetails = rootView.findViewById(R.id.view_details);
    this.editDetails = rootView.findViewById(R.id.edit_details);
    this.inviteMember = rootView.findViewById(R.id.invite_member);
    this.deleteMember = rootView.findViewById(R.id.delete_member);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then adding by hand, keeps the returned view the inflated root
    // rather than the parent, which the cast below needs.
    View root = inflater.inflate(R.layout.dialog_family_add, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    // The cast requires the layout's root element to be a LinearLayout.
    return new DialogFamilyAddBinding((LinearLayout) root);
  }
}
