/*
 * Turns a layout resource id and an inflated root view into the matching binding class for 40 app
 * layouts, for the androidx data binding library. idToLayoutIndex maps each R.layout id to a small
 * positive index, and getDataBinder switches on that index. Before it builds the binding, it
 * checks that the root view's tag equals the exact string for that layout, such as
 * "layout/item_line_0". getLayoutId does the reverse lookup, from such a tag to the R.layout id,
 * through a map built on first use. Layouts outside the 40 yield null or 0 here, and
 * collectDependencies names two other mappers for the library to consult.
 */
package com.jalbelio.quickq;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbelio.quickq.databinding.ActivityAboutBinding;
import com.jalbelio.quickq.databinding.ActivityAccountInfoBinding;
import com.jalbelio.quickq.databinding.ActivityBindEmailBinding;
import com.jalbelio.quickq.databinding.ActivityBuyRecordBinding;
import com.jalbelio.quickq.databinding.ActivityEditAppBinding;
import com.jalbelio.quickq.databinding.ActivityForgetpasswordBinding;
import com.jalbelio.quickq.databinding.ActivityLineBinding;
import com.jalbelio.quickq.databinding.ActivityLoginBinding;
import com.jalbelio.quickq.databinding.ActivityMainBinding;
import com.jalbelio.quickq.databinding.ActivityMessageBinding;
import com.jalbelio.quickq.databinding.ActivityModifyPasswordBinding;
import com.jalbelio.quickq.databinding.ActivityRealFaceBinding;
import com.jalbelio.quickq.databinding.ActivityRegistBinding;
import com.jalbelio.quickq.databinding.ActivitySpeeModeBinding;
import com.jalbelio.quickq.databinding.ActivitySpeedBinding;
import com.jalbelio.quickq.databinding.ActivityStartBinding;
import com.jalbelio.quickq.databinding.ActivityWebBinding;
import com.jalbelio.quickq.databinding.DialogAgreementBinding;
import com.jalbelio.quickq.databinding.DialogAppUpdateBinding;
import com.jalbelio.quickq.databinding.DialogDestroyAccountBinding;
import com.jalbelio.quickq.databinding.DialogExprieBinding;
import com.jalbelio.quickq.databinding.DialogLineTipBinding;
import com.jalbelio.quickq.databinding.DialogSpeedBinding;
import com.jalbelio.quickq.databinding.DialogSpeedVipBinding;
import com.jalbelio.quickq.databinding.DialogUserTipBinding;
import com.jalbelio.quickq.databinding.DialogWechatFaceBinding;
import com.jalbelio.quickq.databinding.FragmentBuyBinding;
import com.jalbelio.quickq.databinding.FragmentGlobalBinding;
import com.jalbelio.quickq.databinding.FragmentLineBinding;
import com.jalbelio.quickq.databinding.FragmentMineBinding;
import com.jalbelio.quickq.databinding.FragmentSmartBinding;
import com.jalbelio.quickq.databinding.FragmentSpeedBinding;
import com.jalbelio.quickq.databinding.ItemAboutBinding;
import com.jalbelio.quickq.databinding.ItemBuyRecordBinding;
import com.jalbelio.quickq.databinding.ItemLineBinding;
import com.jalbelio.quickq.databinding.ItemMessageBinding;
import com.jalbelio.quickq.databinding.ItemMineBinding;
import com.jalbelio.quickq.databinding.ItemSmartBinding;
import com.jalbelio.quickq.databinding.LayoutTitleViewBinding;
import com.jalbelio.quickq.databinding.ViewDialogLoadingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no state apart from two static tables, which are filled once in static initializers and
 * only read afterwards. Adding a layout means changing four places together: a new LAYOUT_
 * constant, an idToLayoutIndex entry, a switch case in getDataBinder and an sKeys entry. Missing
 * any one of them makes that layout return null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indexes run from 1 to 40 without gaps and must stay above 0. SparseIntArray.get returns 0 for
   * an id it does not hold, and getDataBinder reads 0 as "not one of ours". Each value must be
   * distinct and must be used in both the put call and the switch case for the same layout.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTINFO = 2;

  private static final int LAYOUT_ACTIVITYBINDEMAIL = 3;

  private static final int LAYOUT_ACTIVITYBUYRECORD = 4;

  private static final int LAYOUT_ACTIVITYEDITAPP = 5;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYLINE = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMESSAGE = 10;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYREALFACE = 12;

  private static final int LAYOUT_ACTIVITYREGIST = 13;

  private static final int LAYOUT_ACTIVITYSPEEMODE = 14;

  private static final int LAYOUT_ACTIVITYSPEED = 15;

  private static final int LAYOUT_ACTIVITYSTART = 16;

  private static final int LAYOUT_ACTIVITYWEB = 17;

  /**
   * Dialog layouts start at 18, after the 17 activity layouts numbered 1 to 17.
   */
  private static final int LAYOUT_DIALOGAGREEMENT = 18;

  private static final int LAYOUT_DIALOGAPPUPDATE = 19;

  private static final int LAYOUT_DIALOGDESTROYACCOUNT = 20;

  private static final int LAYOUT_DIALOGEXPRIE = 21;

  private static final int LAYOUT_DIALOGLINETIP = 22;

  private static final int LAYOUT_DIALOGSPEED = 23;

  private static final int LAYOUT_DIALOGSPEEDVIP = 24;

  private static final int LAYOUT_DIALOGUSERTIP = 25;

  private static final int LAYOUT_DIALOGWECHATFACE = 26;

  /**
   * Fragment layouts take indexes 27 to 32.
   */
  private static final int LAYOUT_FRAGMENTBUY = 27;

  private static final int LAYOUT_FRAGMENTGLOBAL = 28;

  private static final int LAYOUT_FRAGMENTLINE = 29;

  private static final int LAYOUT_FRAGMENTMINE = 30;

  private static final int LAYOUT_FRAGMENTSMART = 31;

  private static final int LAYOUT_FRAGMENTSPEED = 32;

  /**
   * List item layouts take indexes 33 to 38.
   */
  private static final int LAYOUT_ITEMABOUT = 33;

  private static final int LAYOUT_ITEMBUYRECORD = 34;

  private static final int LAYOUT_ITEMLINE = 35;

  private static final int LAYOUT_ITEMMESSAGE = 36;

  private static final int LAYOUT_ITEMMINE = 37;

  private static final int LAYOUT_ITEMSMART = 38;

  /**
   * Indexes 39 and 40 cover the two remaining layouts, after which both tables are sized at
   * exactly 40.
   */
  private static final int LAYOUT_LAYOUTTITLEVIEW = 39;

  private static final int LAYOUT_VIEWDIALOGLOADING = 40;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ index. The initial capacity of 40 equals the
   * number of puts below, so the array never has to grow. A lookup of any id not put here returns
   * 0.
   */
  private static final SparseIntArray idToLayoutIndex = new SparseIntArray(40);

  static {
    // Each put pairs one layout with its index. A second put for the same R.layout id would
    // silently replace the first, so every line here uses a distinct layout.
    idToLayoutIndex.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    idToLayoutIndex.put(R.layout.activity_account_info, LAYOUT_ACTIVITYACCOUNTINFO);
    idToLayoutIndex.put(R.layout.activity_bind_email, LAYOUT_ACTIVITYBINDEMAIL);
    idToLayoutIndex.put(R.layout.activity_buy_record, LAYOUT_ACTIVITYBUYRECORD);
    idToLayoutIndex.put(R.layout.activity_edit_app, LAYOUT_ACTIVITYEDITAPP);
    idToLayoutIndex.put(R.layout.activity_forgetpassword, LAYOUT_ACTIVITYFORGETPASSWORD);
    idToLayoutIndex.put(R.layout.activity_line, LAYOUT_ACTIVITYLINE);
    idToLayoutIndex.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    idToLayoutIndex.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    idToLayoutIndex.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    idToLayoutIndex.put(R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    idToLayoutIndex.put(R.layout.activity_real_face, LAYOUT_ACTIVITYREALFACE);
    idToLayoutIndex.put(R.layout.activity_regist, LAYOUT_ACTIVITYREGIST);
    idToLayoutIndex.put(R.layout.activity_spee_mode, LAYOUT_ACTIVITYSPEEMODE);
    idToLayoutIndex.put(R.layout.activity_speed, LAYOUT_ACTIVITYSPEED);
    idToLayoutIndex.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    idToLayoutIndex.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    idToLayoutIndex.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    idToLayoutIndex.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    idToLayoutIndex.put(R.layout.dialog_destroy_account, LAYOUT_DIALOGDESTROYACCOUNT);
    idToLayoutIndex.put(R.layout.dialog_exprie, LAYOUT_DIALOGEXPRIE);
    idToLayoutIndex.put(R.layout.dialog_line_tip, LAYOUT_DIALOGLINETIP);
    idToLayoutIndex.put(R.layout.dialog_speed, LAYOUT_DIALOGSPEED);
    idToLayoutIndex.put(R.layout.dialog_speed_vip, LAYOUT_DIALOGSPEEDVIP);
    idToLayoutIndex.put(R.layout.dialog_user_tip, LAYOUT_DIALOGUSERTIP);
    idToLayoutIndex.put(R.layout.dialog_wechat_face, LAYOUT_DIALOGWECHATFACE);
    idToLayoutIndex.put(R.layout.fragment_buy, LAYOUT_FRAGMENTBUY);
    idToLayoutIndex.put(R.layout.fragment_global, LAYOUT_FRAGMENTGLOBAL);
    idToLayoutIndex.put(R.layout.fragment_line, LAYOUT_FRAGMENTLINE);
    idToLayoutIndex.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    idToLayoutIndex.put(R.layout.fragment_smart, LAYOUT_FRAGMENTSMART);
    idToLayoutIndex.put(R.layout.fragment_speed, LAYOUT_FRAGMENTSPEED);
    idToLayoutIndex.put(R.layout.item_about, LAYOUT_ITEMABOUT);
    idToLayoutIndex.put(R.layout.item_buy_record, LAYOUT_ITEMBUYRECORD);
    idToLayoutIndex.put(R.layout.item_line, LAYOUT_ITEMLINE);
    idToLayoutIndex.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    idToLayoutIndex.put(R.layout.item_mine, LAYOUT_ITEMMINE);
    idToLayoutIndex.put(R.layout.item_smart, LAYOUT_ITEMSMART);
    idToLayoutIndex.put(R.layout.layout_title_view, LAYOUT_LAYOUTTITLEVIEW);
    idToLayoutIndex.put(R.layout.view_dialog_loading, LAYOUT_VIEWDIALOGLOADING);
  }

  /**
   * Builds a new two-element list on every call, each element a fresh mapper instance: the data
   * binding library's base-adapter mapper and the one from com.chad.library. This class itself
   * answers only for the 40 layouts in idToLayoutIndex.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a layout with a single root view, with three possible outcomes. It
   * returns null when layoutId is not in idToLayoutIndex, a new binding when the root view's tag
   * matches the expected string, and throws an exception otherwise. A new binding object is
   * created on every successful call, and nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: layoutId = R.layout.item_line gives 35 (LAYOUT_ITEMLINE). An id from another
    // library's layout gives 0, the SparseIntArray default, and the method falls through to return
    // null.
    int localizedLayoutId = idToLayoutIndex.get(layoutId);
    // Only positive indexes belong to this mapper; 0 covers every id absent from idToLayoutIndex.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be ours, so views from other layouts are
      // never required to carry a tag.
      final Object tag = view.getTag();
      // A null tag on a known layout throws a plain RuntimeException. This is distinct from the
      // IllegalArgumentException thrown for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 40 has a case, and each case either returns or throws, so none falls
      // through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the literal, so a tag of any type is compared without a cast; a
          // non-String tag never matches and leads to the throw below. Example: the tag
          // "layout/activity_about_0" returns an ActivityAboutBinding, while
          // "layout/activity_about_1" throws.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBinding(bindingComponent, view);
          }
          // The message includes the received tag, so the mismatch shows up in the stack trace.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTINFO: {
          if ("layout/activity_account_info_0".equals(tag)) {
            return new ActivityAccountInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDEMAIL: {
          if ("layout/activity_bind_email_0".equals(tag)) {
            return new ActivityBindEmailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYRECORD: {
          if ("layout/activity_buy_record_0".equals(tag)) {
            return new ActivityBuyRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITAPP: {
          if ("layout/activity_edit_app_0".equals(tag)) {
            return new ActivityEditAppBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forgetpassword_0".equals(tag)) {
            return new ActivityForgetpasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgetpassword is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINE: {
          if ("layout/activity_line_0".equals(tag)) {
            return new ActivityLineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
          if ("layout/activity_modify_password_0".equals(tag)) {
            return new ActivityModifyPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALFACE: {
          if ("layout/activity_real_face_0".equals(tag)) {
            return new ActivityRealFaceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGIST: {
          if ("layout/activity_regist_0".equals(tag)) {
            return new ActivityRegistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_regist is invalid. Received: " + tag);
        }
        // Tag and resource name must match character for character. Renaming a layout therefore
        // means changing this literal, the error text and the sKeys entry together.
        case  LAYOUT_ACTIVITYSPEEMODE: {
          if ("layout/activity_spee_mode_0".equals(tag)) {
            return new ActivitySpeeModeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_spee_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEED: {
          if ("layout/activity_speed_0".equals(tag)) {
            return new ActivitySpeedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENT: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            return new DialogAgreementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATE: {
          if ("layout/dialog_app_update_0".equals(tag)) {
            return new DialogAppUpdateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDESTROYACCOUNT: {
          if ("layout/dialog_destroy_account_0".equals(tag)) {
            return new DialogDestroyAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_destroy_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXPRIE: {
          if ("layout/dialog_exprie_0".equals(tag)) {
            return new DialogExprieBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exprie is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLINETIP: {
          if ("layout/dialog_line_tip_0".equals(tag)) {
            return new DialogLineTipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_line_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPEED: {
          if ("layout/dialog_speed_0".equals(tag)) {
            return new DialogSpeedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPEEDVIP: {
          if ("layout/dialog_speed_vip_0".equals(tag)) {
            return new DialogSpeedVipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speed_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERTIP: {
          if ("layout/dialog_user_tip_0".equals(tag)) {
            return new DialogUserTipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWECHATFACE: {
          if ("layout/dialog_wechat_face_0".equals(tag)) {
            return new DialogWechatFaceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wechat_face is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUY: {
          if ("layout/fragment_buy_0".equals(tag)) {
            return new FragmentBuyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGLOBAL: {
          if ("layout/fragment_global_0".equals(tag)) {
            return new FragmentGlobalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_global is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINE: {
          if ("layout/fragment_line_0".equals(tag)) {
            return new FragmentLineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMART: {
          if ("layout/fragment_smart_0".equals(tag)) {
            return new FragmentSmartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEED: {
          if ("layout/fragment_speed_0".equals(tag)) {
            return new FragmentSpeedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMABOUT: {
          if ("layout/item_about_0".equals(tag)) {
            return new ItemAboutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYRECORD: {
          if ("layout/item_buy_record_0".equals(tag)) {
            return new ItemBuyRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_record is invalid. Received: " + tag);
        }
        // Item layouts go through this same single-view path, and each call creates its own
        // binding.
        case  LAYOUT_ITEMLINE: {
          if ("layout/item_line_0".equals(tag)) {
            return new ItemLineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINE: {
          if ("layout/item_mine_0".equals(tag)) {
            return new ItemMineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMART: {
          if ("layout/item_smart_0".equals(tag)) {
            return new ItemSmartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_smart is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEVIEW: {
          if ("layout/layout_title_view_0".equals(tag)) {
            return new LayoutTitleViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_view is invalid. Received: " + tag);
        }
        // Last case, index 40. A layout added after it needs its own case here; otherwise its
        // known id would match nothing and the method would return null.
        case  LAYOUT_VIEWDIALOGLOADING: {
          if ("layout/view_dialog_loading_0".equals(tag)) {
            return new ViewDialogLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is unknown here (index 0), because every known index returns or
    // throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout inflated with several root views. Only views[0] supplies the tag, and
   * only whether that tag is null is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant: 0 means the layout is not one of ours.
    int localizedLayoutId = idToLayoutIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag comes from the first root view only; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layoutId with a tagged first view this method
      // still returns null. Only a null tag throws.
      switch(localizedLayoutId) {
      }
    }
    // Also reached for any unknown layoutId.
    return null;
  }

  /**
   * Returns null for every id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
  /**
   * Reverses the tag check in getDataBinder: it turns a tag string back into its R.layout id and
   * returns 0 for a null or unknown tag. Example: "layout/fragment_mine_0" gives
   * R.layout.fragment_mine, while "fragment_mine" without the prefix and suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 early on null also avoids touching InnerLayoutIdLookup, so its map is not built
    // for a null tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. Checking tmpVal before unboxing keeps the
    // ternary from throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: the JVM runs its static block on the first read of sKeys. The 40-entry map is
   * therefore built only once getLayoutId is called with a non-null tag, and class initialization
   * fills it exactly once.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 40 makes HashMap use a 64-slot table with a resize threshold of 48 at the
     * default 0.75 load factor, so all 40 puts fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Keys are the same literals that getDataBinder compares tags against. The two must stay
      // identical, or a view accepted there would map to 0 here.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_info_0", R.layout.activity_account_info);
      sKeys.put("layout/activity_bind_email_0", R.layout.activity_bind_email);
      sKeys.put("layout/activity_buy_record_0", R.layout.activity_buy_record);
      sKeys.put("layout/activity_edit_app_0", R.layout.activity_edit_app);
      sKeys.put("layout/activity_forgetpassword_0", R.layout.activity_forgetpassword);
      sKeys.put("layout/activity_line_0", R.layout.activity_line);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_modify_password_0", R.layout.activity_modify_password);
      sKeys.put("layout/activity_real_face_0", R.layout.activity_real_face);
      sKeys.put("layout/activity_regist_0", R.layout.activity_regist);
      sKeys.put("layout/activity_spee_mode_0", R.layout.activity_spee_mode);
      sKeys.put("layout/activity_speed_0", R.layout.activity_speed);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
      sKeys.put("layout/dialog_destroy_account_0", R.layout.dialog_destroy_account);
      sKeys.put("layout/dialog_exprie_0", R.layout.dialog_exprie);
      sKeys.put("layout/dialog_line_tip_0", R.layout.dialog_line_tip);
      sKeys.put("layout/dialog_speed_0", R.layout.dialog_speed);
      sKeys.put("layout/dialog_speed_vip_0", R.layout.dialog_speed_vip);
      sKeys.put("layout/dialog_user_tip_0", R.layout.dialog_user_tip);
      sKeys.put("layout/dialog_wechat_face_0", R.layout.dialog_wechat_face);
      sKeys.put("layout/fragment_buy_0", R.layout.fragment_buy);
      sKeys.put("layout/fragment_global_0", R.layout.fragment_global);
      sKeys.put("layout/fragment_line_0", R.layout.fragment_line);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_smart_0", R.layout.fragment_smart);
      sKeys.put("layout/fragment_speed_0", R.layout.fragment_speed);
      sKeys.put("layout/item_about_0", R.layout.item_about);
      sKeys.put("layout/item_buy_record_0", R.layout.item_buy_record);
      sKeys.put("layout/item_line_0", R.layout.item_line);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_mine_0", R.layout.item_mine);
      sKeys.put("layout/item_smart_0", R.layout.item_smart);
      sKeys.put("layout/layout_title_view_0", R.layout.layout_title_view);
      // Forty puts, one per LAYOUT_ constant, mirroring idToLayoutIndex entry for entry.
      sKeys.put("layout/view_dialog_loading_0", R.layout.view_dialog_loading);
    }
  }
}
