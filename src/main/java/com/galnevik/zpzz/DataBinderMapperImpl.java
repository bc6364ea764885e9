/*
 * Links Android layout resource ids and root-view tags to the binding classes that wrap inflated
 * views for the data binding library. A static table turns each of 74 R.layout ids into a dense
 * internal number from 1 to 74. getDataBinder switches on that number, checks the root view's tag
 * against the expected "layout/<name>_0" string and constructs the matching binding. getLayoutId
 * runs the reverse path, from such a tag back to the R.layout id, through a second table, and
 * convertBrIdToString names the two binding variable ids known here. collectDependencies supplies
 * six further mappers, so a layout this class answers null for can still be bound elsewhere; all
 * tables are filled once in static initialisers and are only read afterwards.
 */
package com.galnevik.zpzz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AboutUsBinding;
import unnamed.AddressChoiseItemBinding;
import unnamed.AddressEditBindingImpl;
import unnamed.BillBinding;
import unnamed.WithdrawRecordBinding;
import unnamed.CustomizationActivityBinding;
import unnamed.CustomizationDetailsBinding;
import unnamed.CustomizationFgBinding;
import unnamed.CustomizationItemBinding;
import unnamed.CustomizationServiceFragmentBinding;
import unnamed.CustomizedServiceBinding;
import unnamed.ExperienceActivityBinding;
import unnamed.ExperienceAddBinding;
import unnamed.ExperienceDetailsBindingImpl;
import unnamed.ExperienceFragmentBinding;
import unnamed.ExperienceListItemBinding;
import unnamed.ExperienceItemBinding;
import unnamed.FamilyAddBinding;
import unnamed.FamilyDetailsAddBinding;
import unnamed.FamilyDetailsBinding;
import unnamed.FamilyFragmentBinding;
import unnamed.FamilyNameBinding;
import unnamed.FamilyNameItemBinding;
import unnamed.FamilyNextBinding;
import unnamed.FamilySearchBinding;
import unnamed.RecordItemBinding;
import unnamed.HeaderBindingImpl;
import unnamed.HomeCaseItemBinding;
import unnamed.HomeFragmentBinding;
import unnamed.InformationBinding;
import unnamed.InformationListBinding;
import unnamed.MessageDetailBinding;
import unnamed.InformationItemBinding;
import unnamed.InformationListItemBinding;
import unnamed.InviteBindingImpl;
import unnamed.LoginBinding;
import unnamed.LoginBinding2;
import unnamed.LogisticsBindingImpl;
import unnamed.LogisticsItemBinding;
import unnamed.MainBinding;
import unnamed.MainFamilyItemBinding;
import unnamed.MainFamilyNextItemBinding;
import unnamed.MessageBoardAddBinding;
import unnamed.MessageBoardFragmentBinding;
import unnamed.MessageBoardItemBinding;
import unnamed.MineBinding;
import unnamed.MyFamilyAddBinding;
import unnamed.MyFamilyFragmentBinding;
import unnamed.MyFamilyOtherBinding;
import unnamed.MyFamilyUserAddBindingImpl;
import unnamed.OrderCenterBinding;
import unnamed.OrderCenterDetailsBinding;
import unnamed.FragmentOrderCenterBinding;
import unnamed.ProductFamilyItemBinding;
import unnamed.OrderCenterItemBinding;
import unnamed.OrderFormItemBinding;
import unnamed.PosterFragmentBinding;
import unnamed.PrivacyManageBinding;
import unnamed.QrCodeBinding;
import unnamed.SettingBinding;
import unnamed.SettleAccountsBindingImpl;
import unnamed.ShippingAddressBinding;
import unnamed.ReceivingAddressBinding;
import unnamed.ShoppingTrolleyBindingImpl;
import unnamed.ShoppingTrolleyItemBinding;
import unnamed.ViewBinding;
import unnamed.UserFeedbackBinding;
import unnamed.UserInfoBinding;
import unnamed.VersionsBinding;
import unnamed.VipCardBinding;
import unnamed.WalletBinding;
import unnamed.WalletItemBinding;
import unnamed.WebViewBinding;
import unnamed.WithdrawBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Overrides the four lookups of DataBinderMapper. Five pieces must stay in step for each layout:
 * the LAYOUT_ constant, its put in INTERNAL_LAYOUT_ID_LOOKUP, its switch case in getDataBinder,
 * and its tag entry in InnerLayoutIdLookup. A layout that is put in the first table but has no
 * switch case falls out of the switch and yields null. A layout missing from InnerLayoutIdLookup
 * makes getLayoutId answer 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder relies on that and treats a result of 0 as a layout this mapper does not
   * own, so no layout may ever be given 0. The numbers run without gaps up to 74 and follow the
   * alphabetical order of the layout names: activity layouts first, then fragment layouts, then
   * item layouts.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDRESS = 2;

  private static final int LAYOUT_ACTIVITYBILL = 3;

  /**
   * This number belongs to activity_bind, whose switch case builds LoginBinding rather than a
   * class named after the layout.
   */
  private static final int LAYOUT_ACTIVITYBIND = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMIZATION = 5;

  private static final int LAYOUT_ACTIVITYCUSTOMIZATIONDETAILS = 6;

  private static final int LAYOUT_ACTIVITYCUSTOMIZEDSERVICE = 7;

  private static final int LAYOUT_ACTIVITYEXPERIENCE = 8;

  private static final int LAYOUT_ACTIVITYEXPERIENCEADD = 9;

  private static final int LAYOUT_ACTIVITYEXPERIENCEDETAILS = 10;

  private static final int LAYOUT_ACTIVITYFAMILYADD = 11;

  private static final int LAYOUT_ACTIVITYFAMILYDETAILS = 12;

  private static final int LAYOUT_ACTIVITYFAMILYDETAILSADD = 13;

  private static final int LAYOUT_ACTIVITYFAMILYNAME = 14;

  private static final int LAYOUT_ACTIVITYFAMILYNAMEDETAILS = 15;

  private static final int LAYOUT_ACTIVITYFAMILYNEXT = 16;

  private static final int LAYOUT_ACTIVITYFAMILYSEARCH = 17;

  private static final int LAYOUT_ACTIVITYINFORMATION = 18;

  private static final int LAYOUT_ACTIVITYINFORMATIONINVITELIST = 19;

  private static final int LAYOUT_ACTIVITYINFORMATIONLIST = 20;

  private static final int LAYOUT_ACTIVITYINVITE = 21;

  /**
   * This number belongs to activity_login, whose switch case builds LoginBinding2, a different
   * class from the one used for activity_bind.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 22;

  private static final int LAYOUT_ACTIVITYLOGISTICS = 23;

  private static final int LAYOUT_ACTIVITYMAIN = 24;

  private static final int LAYOUT_ACTIVITYMESSAGEBOARDADD = 25;

  private static final int LAYOUT_ACTIVITYMYFAMILYADD = 26;

  private static final int LAYOUT_ACTIVITYMYFAMILYOTHER = 27;

  private static final int LAYOUT_ACTIVITYMYFAMILYUSERADD = 28;

  private static final int LAYOUT_ACTIVITYORDERCENTER = 29;

  private static final int LAYOUT_ACTIVITYORDERCENTERDETAILS = 30;

  private static final int LAYOUT_ACTIVITYPRIVACYMANAGE = 31;

  private static final int LAYOUT_ACTIVITYQRCODE = 32;

  private static final int LAYOUT_ACTIVITYSETTING = 33;

  private static final int LAYOUT_ACTIVITYSETTLEACCOUNTS = 34;

  private static final int LAYOUT_ACTIVITYSHIPPINGADDRESS = 35;

  private static final int LAYOUT_ACTIVITYSHOPPINGTROLLEY = 36;

  private static final int LAYOUT_ACTIVITYSPLASH = 37;

  private static final int LAYOUT_ACTIVITYUSERFEEDBACK = 38;

  private static final int LAYOUT_ACTIVITYUSERINFO = 39;

  private static final int LAYOUT_ACTIVITYVERSIONS = 40;

  private static final int LAYOUT_ACTIVITYVIP = 41;

  private static final int LAYOUT_ACTIVITYWALLET = 42;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 43;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 44;

  /**
   * Fragment layouts take 45 to 54, directly after the 44 activity layouts, so inserting a layout
   * in the middle would shift every later number and every matching case label.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMIZATION = 45;

  private static final int LAYOUT_FRAGMENTCUSTOMIZATIONSERVICE = 46;

  private static final int LAYOUT_FRAGMENTEXPERIENCE = 47;

  private static final int LAYOUT_FRAGMENTFAMILY = 48;

  private static final int LAYOUT_FRAGMENTHOME = 49;

  private static final int LAYOUT_FRAGMENTMESSAGEBOARD = 50;

  private static final int LAYOUT_FRAGMENTMINE = 51;

  private static final int LAYOUT_FRAGMENTMYFAMILY = 52;

  private static final int LAYOUT_FRAGMENTORDERCENTER = 53;

  private static final int LAYOUT_FRAGMENTPOSTER = 54;

  /**
   * Item layouts take 55 to 74 and keep the same alphabetical order as the two groups before them.
   */
  private static final int LAYOUT_ITEMADDRESSCHOISE = 55;

  private static final int LAYOUT_ITEMBILLITEM = 56;

  private static final int LAYOUT_ITEMCUSTOMIZATION2 = 57;

  private static final int LAYOUT_ITEMEXPERIENCE = 58;

  private static final int LAYOUT_ITEMEXPERIENCEFRAGMENT = 59;

  private static final int LAYOUT_ITEMFAMILYNAME = 60;

  private static final int LAYOUT_ITEMFAMILYSEARCH = 61;

  private static final int LAYOUT_ITEMHOMECASE = 62;

  private static final int LAYOUT_ITEMINFORMATIONINVITEITEM = 63;

  private static final int LAYOUT_ITEMINFORMATIONITEM = 64;

  private static final int LAYOUT_ITEMLOGISTICS = 65;

  private static final int LAYOUT_ITEMMAINFAMILY = 66;

  private static final int LAYOUT_ITEMMAINFAMILYNEXT = 67;

  private static final int LAYOUT_ITEMMESSAGEBOARD = 68;

  private static final int LAYOUT_ITEMORDERCENTER = 69;

  private static final int LAYOUT_ITEMORDERCENTERITEM = 70;

  private static final int LAYOUT_ITEMORDERFORM = 71;

  private static final int LAYOUT_ITEMSHIPPINGADDRESS = 72;

  private static final int LAYOUT_ITEMSHOPPINGTROLLEY = 73;

  /**
   * 74 is the highest number and also the count of layouts. The same count sizes both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup, so raising it means updating those
   * capacities as well.
   */
  private static final int LAYOUT_ITEMWALLETITEM = 74;

  /**
   * Keyed by R.layout id, valued by the internal number above. The initial capacity of 74 equals
   * the number of puts, so the backing arrays do not need to grow while the static block runs.
   * SparseIntArray keeps its keys sorted and finds them by binary search, so the order of the puts
   * below has no effect on lookups.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  static {
    // Each put links one R.layout id to its internal number. A key put twice would keep only the
    // last value and leave one number unreachable, so every layout appears exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill, LAYOUT_ACTIVITYBILL);
    // activity_bind maps to 4, which the switch turns into LoginBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind, LAYOUT_ACTIVITYBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customization, LAYOUT_ACTIVITYCUSTOMIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customization_details, LAYOUT_ACTIVITYCUSTOMIZATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customized_service, LAYOUT_ACTIVITYCUSTOMIZEDSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_experience, LAYOUT_ACTIVITYEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_experience_add, LAYOUT_ACTIVITYEXPERIENCEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_experience_details, LAYOUT_ACTIVITYEXPERIENCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_add, LAYOUT_ACTIVITYFAMILYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_details, LAYOUT_ACTIVITYFAMILYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_details_add, LAYOUT_ACTIVITYFAMILYDETAILSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_name, LAYOUT_ACTIVITYFAMILYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_name_details, LAYOUT_ACTIVITYFAMILYNAMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_next, LAYOUT_ACTIVITYFAMILYNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_search, LAYOUT_ACTIVITYFAMILYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information_invite_list, LAYOUT_ACTIVITYINFORMATIONINVITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information_list, LAYOUT_ACTIVITYINFORMATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    // activity_login maps to 22, which the switch turns into LoginBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics, LAYOUT_ACTIVITYLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_board_add, LAYOUT_ACTIVITYMESSAGEBOARDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_family_add, LAYOUT_ACTIVITYMYFAMILYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_family_other, LAYOUT_ACTIVITYMYFAMILYOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_family_user_add, LAYOUT_ACTIVITYMYFAMILYUSERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_center, LAYOUT_ACTIVITYORDERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_center_details, LAYOUT_ACTIVITYORDERCENTERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_manage, LAYOUT_ACTIVITYPRIVACYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settle_accounts, LAYOUT_ACTIVITYSETTLEACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shipping_address, LAYOUT_ACTIVITYSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_trolley, LAYOUT_ACTIVITYSHOPPINGTROLLEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_feedback, LAYOUT_ACTIVITYUSERFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_versions, LAYOUT_ACTIVITYVERSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    // Fragment layouts map to 45 through 54 in the same order as their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customization, LAYOUT_FRAGMENTCUSTOMIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customization_service, LAYOUT_FRAGMENTCUSTOMIZATIONSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_experience, LAYOUT_FRAGMENTEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family, LAYOUT_FRAGMENTFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_board, LAYOUT_FRAGMENTMESSAGEBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_family, LAYOUT_FRAGMENTMYFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_center, LAYOUT_FRAGMENTORDERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poster, LAYOUT_FRAGMENTPOSTER);
    // Item layouts map to 55 through 74; item_address_choise keeps its spelling because the
    // R.layout field and the tag string both use it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_choise, LAYOUT_ITEMADDRESSCHOISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill_item, LAYOUT_ITEMBILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customization2, LAYOUT_ITEMCUSTOMIZATION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_experience, LAYOUT_ITEMEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_experience_fragment, LAYOUT_ITEMEXPERIENCEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_name, LAYOUT_ITEMFAMILYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_search, LAYOUT_ITEMFAMILYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_case, LAYOUT_ITEMHOMECASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_information_invite_item, LAYOUT_ITEMINFORMATIONINVITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_information_item, LAYOUT_ITEMINFORMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logistics, LAYOUT_ITEMLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_family, LAYOUT_ITEMMAINFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_family_next, LAYOUT_ITEMMAINFAMILYNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_board, LAYOUT_ITEMMESSAGEBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_center, LAYOUT_ITEMORDERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_center_item, LAYOUT_ITEMORDERCENTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_form, LAYOUT_ITEMORDERFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_address, LAYOUT_ITEMSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_trolley, LAYOUT_ITEMSHOPPINGTROLLEY);
    // Last of the 74 puts. From here on the array is only read, by getDataBinder for both single
    // views and view arrays.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_item, LAYOUT_ITEMWALLETITEM);
  }

  /**
   * Builds the binding for a single inflated root view. The R.layout id is first reduced to the
   * internal number, then the switch picks the one binding class for that layout, but only after
   * the root view's tag confirms which layout it came from. For R.layout.activity_bill the lookup
   * gives 3, case LAYOUT_ACTIVITYBILL expects the tag "layout/activity_bill_0", and a match yields
   * a new BillBinding built from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table, such as a layout owned by another module, comes back as 0 here
    // instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive number means the layout belongs to this mapper. A result of 0 skips the tag
    // read entirely, so a view without a tag is not an error for layouts owned elsewhere.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so a missing tag fails the same way for every
      // owned layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag no case can match. The call fails here with a RuntimeException instead of
        // returning null, which the caller would read as "not this mapper's layout".
        throw new RuntimeException("view must have a tag");
      }
      // There are 74 cases, one for each number from 1 to 74, and each has the same shape: compare
      // the tag with one string, return a new binding on a match, throw otherwise. No case falls
      // through, because every branch either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The expected tag is "layout/", then the layout name, then "_0". The string literal is
          // the receiver of equals, so a tag of any type is compared without a cast, and a
          // non-String tag simply fails the match.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new AboutUsBinding(component, view);
          }
          // The message carries the tag that was received. A view tagged for a different layout,
          // or the same layout with another suffix such as "layout/activity_about_us_1", shows up
          // plainly in the exception text.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESS: {
          if ("layout/activity_address_0".equals(tag)) {
            // activity_address is bound by AddressEditBindingImpl. Binding class names here do not
            // always follow layout names, so the pairing has to be read from each case and cannot
            // be derived from the name.
            return new AddressEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILL: {
          if ("layout/activity_bill_0".equals(tag)) {
            return new BillBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIND: {
          if ("layout/activity_bind_0".equals(tag)) {
            // activity_bind builds LoginBinding, while LAYOUT_ACTIVITYLOGIN builds LoginBinding2.
            // In this mapper each of the two classes serves only its own layout.
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMIZATION: {
          if ("layout/activity_customization_0".equals(tag)) {
            return new CustomizationActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customization is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMIZATIONDETAILS: {
          if ("layout/activity_customization_details_0".equals(tag)) {
            return new CustomizationDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customization_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMIZEDSERVICE: {
          if ("layout/activity_customized_service_0".equals(tag)) {
            return new CustomizedServiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customized_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERIENCE: {
          if ("layout/activity_experience_0".equals(tag)) {
            return new ExperienceActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERIENCEADD: {
          if ("layout/activity_experience_add_0".equals(tag)) {
            return new ExperienceAddBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_experience_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERIENCEDETAILS: {
          if ("layout/activity_experience_details_0".equals(tag)) {
            // The Impl suffix is part of the class name. The same layout-to-class pairing must
            // hold in the case label, the tag string and the constructor called.
            return new ExperienceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_experience_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYADD: {
          if ("layout/activity_family_add_0".equals(tag)) {
            return new FamilyAddBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYDETAILS: {
          if ("layout/activity_family_details_0".equals(tag)) {
            return new FamilyDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYDETAILSADD: {
          if ("layout/activity_family_details_add_0".equals(tag)) {
            return new FamilyDetailsAddBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_details_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYNAME: {
          if ("layout/activity_family_name_0".equals(tag)) {
            return new FamilyNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYNAMEDETAILS: {
          if ("layout/activity_family_name_details_0".equals(tag)) {
            // activity_family_name_details is bound by HeaderBindingImpl, a class that no other
            // case in this switch constructs.
            return new HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_name_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYNEXT: {
          if ("layout/activity_family_next_0".equals(tag)) {
            return new FamilyNextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_next is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYSEARCH: {
          if ("layout/activity_family_search_0".equals(tag)) {
            return new FamilySearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATION: {
          if ("layout/activity_information_0".equals(tag)) {
            // activity_information builds InformationItemBinding and
            // activity_information_invite_list builds InformationBinding. Neither class is reused
            // by another case, so swapping them would hand each layout a binding for the other's
            // view tree.
            return new InformationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATIONINVITELIST: {
          if ("layout/activity_information_invite_list_0".equals(tag)) {
            return new InformationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information_invite_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATIONLIST: {
          if ("layout/activity_information_list_0".equals(tag)) {
            return new InformationListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new InviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            // LoginBinding2 is constructed only for the activity_login tag; the activity_bind tag
            // never reaches this case because it maps to a different internal number.
            return new LoginBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICS: {
          if ("layout/activity_logistics_0".equals(tag)) {
            return new LogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEBOARDADD: {
          if ("layout/activity_message_board_add_0".equals(tag)) {
            return new MessageBoardAddBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_board_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFAMILYADD: {
          if ("layout/activity_my_family_add_0".equals(tag)) {
            return new MyFamilyAddBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_family_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFAMILYOTHER: {
          if ("layout/activity_my_family_other_0".equals(tag)) {
            return new MyFamilyOtherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_family_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFAMILYUSERADD: {
          if ("layout/activity_my_family_user_add_0".equals(tag)) {
            return new MyFamilyUserAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_family_user_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCENTER: {
          if ("layout/activity_order_center_0".equals(tag)) {
            return new OrderCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCENTERDETAILS: {
          if ("layout/activity_order_center_details_0".equals(tag)) {
            return new OrderCenterDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_center_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYMANAGE: {
          if ("layout/activity_privacy_manage_0".equals(tag)) {
            return new PrivacyManageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODE: {
          if ("layout/activity_qr_code_0".equals(tag)) {
            return new QrCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTLEACCOUNTS: {
          if ("layout/activity_settle_accounts_0".equals(tag)) {
            return new SettleAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settle_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHIPPINGADDRESS: {
          if ("layout/activity_shipping_address_0".equals(tag)) {
            return new ShippingAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shipping_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGTROLLEY: {
          if ("layout/activity_shopping_trolley_0".equals(tag)) {
            return new ShoppingTrolleyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_trolley is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // ViewBinding here is the class imported from the unnamed package, not an androidx
            // type. Returning it from this method means it is a ViewDataBinding like every other
            // class built in this switch.
            return new ViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERFEEDBACK: {
          if ("layout/activity_user_feedback_0".equals(tag)) {
            return new UserFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new UserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSIONS: {
          if ("layout/activity_versions_0".equals(tag)) {
            return new VersionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_versions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new VipCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new WalletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new WithdrawBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMIZATION: {
          if ("layout/fragment_customization_0".equals(tag)) {
            // Fragment cases start here. They follow exactly the same tag-then-construct pattern
            // as the activity cases above.
            return new CustomizationFgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMIZATIONSERVICE: {
          if ("layout/fragment_customization_service_0".equals(tag)) {
            return new CustomizationServiceFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customization_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPERIENCE: {
          if ("layout/fragment_experience_0".equals(tag)) {
            return new ExperienceFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILY: {
          if ("layout/fragment_family_0".equals(tag)) {
            // fragment_family builds FamilyFragmentBinding, while fragment_my_family further down
            // builds MyFamilyFragmentBinding. The two layouts do not share a class.
            return new FamilyFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEBOARD: {
          if ("layout/fragment_message_board_0".equals(tag)) {
            return new MessageBoardFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new MineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFAMILY: {
          if ("layout/fragment_my_family_0".equals(tag)) {
            return new MyFamilyFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_family is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERCENTER: {
          if ("layout/fragment_order_center_0".equals(tag)) {
            // fragment_order_center builds FragmentOrderCenterBinding, distinct from
            // OrderCenterBinding used for activity_order_center and OrderCenterItemBinding used
            // for item_order_center.
            return new FragmentOrderCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTER: {
          if ("layout/fragment_poster_0".equals(tag)) {
            return new PosterFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSCHOISE: {
          if ("layout/item_address_choise_0".equals(tag)) {
            // Item cases start here and run to the end of the switch.
            return new AddressChoiseItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_choise is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILLITEM: {
          if ("layout/item_bill_item_0".equals(tag)) {
            // item_bill_item is bound by WithdrawRecordBinding, whereas activity_bill itself uses
            // BillBinding.
            return new WithdrawRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bill_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMIZATION2: {
          if ("layout/item_customization2_0".equals(tag)) {
            return new CustomizationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customization2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPERIENCE: {
          if ("layout/item_experience_0".equals(tag)) {
            // item_experience builds ExperienceListItemBinding and item_experience_fragment builds
            // ExperienceItemBinding. The pairing is easy to swap by mistake because both class
            // names mention items.
            return new ExperienceListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPERIENCEFRAGMENT: {
          if ("layout/item_experience_fragment_0".equals(tag)) {
            return new ExperienceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_experience_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYNAME: {
          if ("layout/item_family_name_0".equals(tag)) {
            return new FamilyNameItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYSEARCH: {
          if ("layout/item_family_search_0".equals(tag)) {
            // item_family_search is bound by RecordItemBinding, not by a class named after family
            // search; FamilySearchBinding belongs to activity_family_search.
            return new RecordItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECASE: {
          if ("layout/item_home_case_0".equals(tag)) {
            return new HomeCaseItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_case is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFORMATIONINVITEITEM: {
          if ("layout/item_information_invite_item_0".equals(tag)) {
            // item_information_invite_item is bound by MessageDetailBinding, a class no other case
            // constructs.
            return new MessageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_information_invite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFORMATIONITEM: {
          if ("layout/item_information_item_0".equals(tag)) {
            return new InformationListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_information_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGISTICS: {
          if ("layout/item_logistics_0".equals(tag)) {
            return new LogisticsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINFAMILY: {
          if ("layout/item_main_family_0".equals(tag)) {
            return new MainFamilyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINFAMILYNEXT: {
          if ("layout/item_main_family_next_0".equals(tag)) {
            return new MainFamilyNextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_family_next is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEBOARD: {
          if ("layout/item_message_board_0".equals(tag)) {
            return new MessageBoardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERCENTER: {
          if ("layout/item_order_center_0".equals(tag)) {
            return new OrderCenterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERCENTERITEM: {
          if ("layout/item_order_center_item_0".equals(tag)) {
            // item_order_center_item builds ProductFamilyItemBinding, while item_order_center
            // directly above builds OrderCenterItemBinding.
            return new ProductFamilyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_center_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERFORM: {
          if ("layout/item_order_form_0".equals(tag)) {
            return new OrderFormItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIPPINGADDRESS: {
          if ("layout/item_shipping_address_0".equals(tag)) {
            // item_shipping_address builds ReceivingAddressBinding, while
            // activity_shipping_address builds ShippingAddressBinding. The two are separate
            // classes for separate layouts.
            return new ReceivingAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shipping_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPINGTROLLEY: {
          if ("layout/item_shopping_trolley_0".equals(tag)) {
            return new ShoppingTrolleyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopping_trolley is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETITEM: {
          if ("layout/item_wallet_item_0".equals(tag)) {
            // Last case, number 74. After it the switch ends, and because every case returns or
            // throws, control reaches the null return only for unowned ids.
            return new WalletItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout is not one of the 74 listed here.
    // The null lets the caller try other mappers, such as those returned by collectDependencies.
    return null;
  }

  /**
   * Variant for a layout whose inflation produced several root views. It never returns a binding:
   * after the same table lookup it only insists that the first view carries a tag, then returns
   * null for owned and unowned layouts alike. None of the 74 layouts here is bound through this
   * path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup. This also keeps views[0] from being
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; 0 again means the layout is not owned here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Tags on any later views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // An owned layout whose first view has no tag fails the same way as in the single-view
        // method.
        throw new RuntimeException("view must have a tag");
      }
    }
    // An owned layout with a tagged first view still ends here with null, since no per-layout case
    // exists in this method.
    return null;
  }

  /**
   * Reverse lookup from a root view tag such as "layout/fragment_home_0" to
   * R.layout.fragment_home. The answer 0 stands for an unknown tag, matching the 0 that
   * getDataBinder treats as not owned.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 at once. InnerLayoutIdLookup is not touched, so its static
    // block does not run for such a call.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here triggers its static initialiser. The 74-entry map
    // is therefore built on the first non-null tag, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag missing from the map gives null, which becomes 0 here instead of being unboxed into a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Only ids 0 and 1 are stored; SparseArray.get
   * returns null for any other id, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on. Each call builds a new list holding
   * fresh mapper instances, so callers may keep or change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The first entry is the data binding library's own base adapters mapper. The other five come
    // from the packages named in each line and are created the same way, with their no-argument
    // constructors.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galnevik.mvvmhabit.DataBinderMapperImpl());
    result.add(new com.galnevik.treemap.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable names known to this mapper. Being a nested class, its array is built the
   * first time convertBrIdToString reads it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two puts in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is "_all", the name the data binding library reserves for all variables at once. Id 1
      // is "viewModel", the only other name this mapper reports.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Second table, from tag string to R.layout id, used only by getLayoutId. Each key is the same
   * literal that the matching switch case compares against, so getLayoutId and getDataBinder agree
   * on which tag means which layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap capacity of 74 is rounded up to 128 buckets, with a resize threshold of 96 at the
     * default load factor of 0.75. The 74 puts below therefore never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(74);

    static {
      // Example: getLayoutId("layout/activity_about_us_0") returns R.layout.activity_about_us.
      // INTERNAL_LAYOUT_ID_LOOKUP turns that id into 1, and getDataBinder turns 1 into an
      // AboutUsBinding.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_address_0", R.layout.activity_address);
      sKeys.put("layout/activity_bill_0", R.layout.activity_bill);
      sKeys.put("layout/activity_bind_0", R.layout.activity_bind);
      sKeys.put("layout/activity_customization_0", R.layout.activity_customization);
      sKeys.put("layout/activity_customization_details_0", R.layout.activity_customization_details);
      sKeys.put("layout/activity_customized_service_0", R.layout.activity_customized_service);
      sKeys.put("layout/activity_experience_0", R.layout.activity_experience);
      sKeys.put("layout/activity_experience_add_0", R.layout.activity_experience_add);
      sKeys.put("layout/activity_experience_details_0", R.layout.activity_experience_details);
      sKeys.put("layout/activity_family_add_0", R.layout.activity_family_add);
      sKeys.put("layout/activity_family_details_0", R.layout.activity_family_details);
      sKeys.put("layout/activity_family_details_add_0", R.layout.activity_family_details_add);
      sKeys.put("layout/activity_family_name_0", R.layout.activity_family_name);
      sKeys.put("layout/activity_family_name_details_0", R.layout.activity_family_name_details);
      sKeys.put("layout/activity_family_next_0", R.layout.activity_family_next);
      sKeys.put("layout/activity_family_search_0", R.layout.activity_family_search);
      sKeys.put("layout/activity_information_0", R.layout.activity_information);
      sKeys.put("layout/activity_information_invite_list_0", R.layout.activity_information_invite_list);
      sKeys.put("layout/activity_information_list_0", R.layout.activity_information_list);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logistics_0", R.layout.activity_logistics);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_board_add_0", R.layout.activity_message_board_add);
      sKeys.put("layout/activity_my_family_add_0", R.layout.activity_my_family_add);
      sKeys.put("layout/activity_my_family_other_0", R.layout.activity_my_family_other);
      sKeys.put("layout/activity_my_family_user_add_0", R.layout.activity_my_family_user_add);
      sKeys.put("layout/activity_order_center_0", R.layout.activity_order_center);
      sKeys.put("layout/activity_order_center_details_0", R.layout.activity_order_center_details);
      sKeys.put("layout/activity_privacy_manage_0", R.layout.activity_privacy_manage);
      sKeys.put("layout/activity_qr_code_0", R.layout.activity_qr_code);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_settle_accounts_0", R.layout.activity_settle_accounts);
      sKeys.put("layout/activity_shipping_address_0", R.layout.activity_shipping_address);
      sKeys.put("layout/activity_shopping_trolley_0", R.layout.activity_shopping_trolley);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_user_feedback_0", R.layout.activity_user_feedback);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_versions_0", R.layout.activity_versions);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      // Fragment tags map back to the same ten fragment layouts that hold numbers 45 to 54.
      sKeys.put("layout/fragment_customization_0", R.layout.fragment_customization);
      sKeys.put("layout/fragment_customization_service_0", R.layout.fragment_customization_service);
      sKeys.put("layout/fragment_experience_0", R.layout.fragment_experience);
      sKeys.put("layout/fragment_family_0", R.layout.fragment_family);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_message_board_0", R.layout.fragment_message_board);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_family_0", R.layout.fragment_my_family);
      sKeys.put("layout/fragment_order_center_0", R.layout.fragment_order_center);
      sKeys.put("layout/fragment_poster_0", R.layout.fragment_poster);
      // Item tags follow and end with item_wallet_item. Each tag string is spelled exactly as in
      // its switch case, including item_address_choise.
      sKeys.put("layout/item_address_choise_0", R.layout.item_address_choise);
      sKeys.put("layout/item_bill_item_0", R.layout.item_bill_item);
      sKeys.put("layout/item_customization2_0", R.layout.item_customization2);
      sKeys.put("layout/item_experience_0", R.layout.item_experience);
      sKeys.put("layout/item_experience_fragment_0", R.layout.item_experience_fragment);
      sKeys.put("layout/item_family_name_0", R.layout.item_family_name);
      sKeys.put("layout/item_family_search_0", R.layout.item_family_search);
      sKeys.put("layout/item_home_case_0", R.layout.item_home_case);
      sKeys.put("layout/item_information_invite_item_0", R.layout.item_information_invite_item);
      sKeys.put("layout/item_information_item_0", R.layout.item_information_item);
      sKeys.put("layout/item_logistics_0", R.layout.item_logistics);
      sKeys.put("layout/item_main_family_0", R.layout.item_main_family);
      sKeys.put("layout/item_main_family_next_0", R.layout.item_main_family_next);
      sKeys.put("layout/item_message_board_0", R.layout.item_message_board);
      sKeys.put("layout/item_order_center_0", R.layout.item_order_center);
      sKeys.put("layout/item_order_center_item_0", R.layout.item_order_center_item);
      sKeys.put("layout/item_order_form_0", R.layout.item_order_form);
      sKeys.put("layout/item_shipping_address_0", R.layout.item_shipping_address);
      sKeys.put("layout/item_shopping_trolley_0", R.layout.item_shopping_trolley);
      // Last of 74 keys, the same count INTERNAL_LAYOUT_ID_LOOKUP holds. A layout present there
      // but missing here could still be bound from its R.layout id, yet its tag would map back to
      // 0 through getLayoutId.
      sKeys.put("layout/item_wallet_item_0", R.layout.item_wallet_item);
    }
  }
}
