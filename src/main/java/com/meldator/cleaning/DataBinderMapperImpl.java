/*
 * Maps the app's data-binding layouts to their generated binding classes. A static table turns
 * each R.layout resource id into a small internal number from 1 to 14. getDataBinder switches on
 * that number, checks the root view's tag against the expected "layout/<name>_0" string and builds
 * the matching binding. getLayoutId goes the other way, from a tag string back to the resource id,
 * through a separate holder class. The id table, the switch and the tag map list the same fourteen
 * layouts; a layout added to the id table without a switch case falls through to null.
 */
package com.meldator.cleaning;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldator.cleaning.databinding.ActivityAdmImageBindingImpl;
import com.meldator.cleaning.databinding.ActivityAdmPhoneBindingImpl;
import com.meldator.cleaning.databinding.ActivityLauncherBindingImpl;
import com.meldator.cleaning.databinding.ActivityMainBindingImpl;
import com.meldator.cleaning.databinding.ActivityPhoneNumBindingImpl;
import com.meldator.cleaning.databinding.ActivityPrivacyImageBindingImpl;
import com.meldator.cleaning.databinding.ActivityPrivacyPhoneBindingImpl;
import com.meldator.cleaning.databinding.ActivityVideoPlayBindingImpl;
import com.meldator.cleaning.databinding.ActivityWallpaperDetailsBindingImpl;
import com.meldator.cleaning.databinding.FraMainImageBindingImpl;
import com.meldator.cleaning.databinding.FraMainMyBindingImpl;
import com.meldator.cleaning.databinding.FraMainOneBindingImpl;
import com.meldator.cleaning.databinding.FraMainThreeBindingImpl;
import com.meldator.cleaning.databinding.FraMainTwoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinder
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 14 so they can be switch labels. 0 is kept free because
   * SparseIntArray.get returns 0 for a missing key, which the lookups below read as an unknown
   * layout.
   */
  private static final int LAYOUT_ACTIVITYADMIMAGE = 1;

  private static final int LAYOUT_ACTIVITYADMPHONE = 2;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYPHONENUM = 5;

  private static final int LAYOUT_ACTIVITYPRIVACYIMAGE = 6;

  private static final int LAYOUT_ACTIVITYPRIVACYPHONE = 7;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 8;

  private static final int LAYOUT_ACTIVITYWALLPAPERDETAILS = 9;

  private static final int LAYOUT_FRAMAINIMAGE = 10;

  private static final int LAYOUT_FRAMAINMY = 11;

  private static final int LAYOUT_FRAMAINONE = 12;

  private static final int LAYOUT_FRAMAINTHREE = 13;

  private static final int LAYOUT_FRAMAINTWO = 14;

  /**
   * Keys are R.layout resource ids and values are the internal ids above; it is sized for the
   * fourteen entries the static block puts in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Every put here needs a matching case in getDataBinder's switch, or that layout falls through
    // to a null result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adm_image, LAYOUT_ACTIVITYADMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adm_phone, LAYOUT_ACTIVITYADMPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_num, LAYOUT_ACTIVITYPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_image, LAYOUT_ACTIVITYPRIVACYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_phone, LAYOUT_ACTIVITYPRIVACYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_details, LAYOUT_ACTIVITYWALLPAPERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_image, LAYOUT_FRAMAINIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0, for example a layout from another module, so the > 0 test
    // skips the switch and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag must be the exact string this layout expects; with no tag at all it throws
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag for its own layout. For activity_main the tag must
      // equal "layout/activity_main_0"; any other string, such as another layout's tag, throws
      // IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADMIMAGE: {
          if ("layout/activity_adm_image_0".equals(tag)) {
            return new ActivityAdmImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adm_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADMPHONE: {
          if ("layout/activity_adm_phone_0".equals(tag)) {
            return new ActivityAdmPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adm_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONENUM: {
          if ("layout/activity_phone_num_0".equals(tag)) {
            return new ActivityPhoneNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_num is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYIMAGE: {
          if ("layout/activity_privacy_image_0".equals(tag)) {
            return new ActivityPrivacyImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPHONE: {
          if ("layout/activity_privacy_phone_0".equals(tag)) {
            return new ActivityPrivacyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERDETAILS: {
          if ("layout/activity_wallpaper_details_0".equals(tag)) {
            return new ActivityWallpaperDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINIMAGE: {
          if ("layout/fra_main_image_0".equals(tag)) {
            return new FraMainImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTHREE: {
          if ("layout/fra_main_three_0".equals(tag)) {
            return new FraMainThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is unknown, or when it is in the table but has no case in the
    // switch.
    return null;
  }

  /**
   * Array form of the lookup: a null or empty array returns null, and for a known layout only
   * views[0] must carry a tag. Every input that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id; null and unknown tags both return 0, so 0
   * means no layout here. For example, "layout/fra_main_two_0" returns R.layout.fra_main_two,
   * while "layout/fra_main_two" without the suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here first initialises its map, so the fourteen entries are
    // built only once this method receives a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding variable id to its name. 0 gives "_all" and every other id gives null,
   * since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new two-element list on each call, naming the mappers of the base adapters library
   * and of the com.viterbi.common package alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder whose only entry mirrors BR._all; its ids must stay in step with the ids declared in
   * BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource map, the inverse of INTERNAL_LAYOUT_ID_LOOKUP at the tag level. Each key is
   * the same "layout/<name>_0" string that getDataBinder compares against, so renaming one side
   * alone makes getLayoutId and getDataBinder disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_adm_image_0", com.meldator.cleaning.R.layout.activity_adm_image);
      sKeys.put("layout/activity_adm_phone_0", com.meldator.cleaning.R.layout.activity_adm_phone);
      sKeys.put("layout/activity_launcher_0", com.meldator.cleaning.R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", com.meldator.cleaning.R.layout.activity_main);
      sKeys.put("layout/activity_phone_num_0", com.meldator.cleaning.R.layout.activity_phone_num);
      sKeys.put("layout/activity_privacy_image_0", com.meldator.cleaning.R.layout.activity_privacy_image);
      sKeys.put("layout/activity_privacy_phone_0", com.meldator.cleaning.R.layout.activity_privacy_phone);
      sKeys.put("layout/activity_video_play_0", com.meldator.cleaning.R.layout.activity_video_play);
      sKeys.put("layout/activity_wallpaper_details_0", com.meldator.cleaning.R.layout.activity_wallpaper_details);
      sKeys.put("layout/fra_main_image_0", com.meldator.cleaning.R.layout.fra_main_image);
      sKeys.put("layout/fra_main_my_0", com.meldator.cleaning.R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", com.meldator.cleaning.R.layout.fra_main_one);
      sKeys.put("layout/fra_main_three_0", com.meldator.cleaning.R.layout.fra_main_three);
      sKeys.put("layout/fra_main_two_0", com.meldator.cleaning.R.layout.fra_main_two);
    }
  }
}
