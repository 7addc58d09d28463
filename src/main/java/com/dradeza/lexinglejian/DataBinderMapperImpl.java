/*
 * Turns a layout resource id and an inflated root view into the generated binding for that layout,
 * and turns a root tag back into a layout id. getDataBinder works in two steps:
 * INTERNAL_LAYOUT_ID_LOOKUP turns the resource id into a small local constant, then the switch on
 * that constant checks the view's tag and builds the matching BindingImpl. getLayoutId does the
 * reverse lookup through InnerLayoutIdLookup, and convertBrIdToString names a BR variable id
 * through InnerBrLookup. The androidx.databinding.DataBinderMapperImpl adds an instance of this
 * class to its merged mapper.
 */
package com.dradeza.lexinglejian;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradeza.lexinglejian.databinding.*;

import java.util.HashMap;

/**
 * Maps each data-binding layout of the app to its binding class. The root view of an inflated
 * layout carries the tag "layout/<name>_0", which is checked before the binding is made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get answers 0 for a missing key, so 0 has to mean
   * "not a layout of this app" for the check in getDataBinder to work.
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 1;
  private static final int LAYOUT_ACTIVITYCAMERA2 = 2;
  private static final int LAYOUT_ACTIVITYCHOSEPAGE = 3;
  private static final int LAYOUT_ACTIVITYCOLLECT = 4;
  private static final int LAYOUT_ACTIVITYDETAIL = 5;
  private static final int LAYOUT_ACTIVITYDISTINGUISH = 6;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;
  private static final int LAYOUT_ACTIVITYINFO = 8;
  private static final int LAYOUT_ACTIVITYLOGIN = 9;
  private static final int LAYOUT_ACTIVITYLOGINOUT = 10;
  private static final int LAYOUT_ACTIVITYMAP = 11;
  private static final int LAYOUT_ACTIVITYMAPCHOSEADDRESS = 12;
  private static final int LAYOUT_ACTIVITYPRODUCTINFO = 13;
  private static final int LAYOUT_ACTIVITYRESULT = 14;
  private static final int LAYOUT_ACTIVITYSCENE = 15;
  private static final int LAYOUT_ACTIVITYSEARCH = 16;
  private static final int LAYOUT_ACTIVITYSECURITY = 17;
  private static final int LAYOUT_ACTIVITYUPLOAD = 18;
  private static final int LAYOUT_FRAGMENTHOME = 19;
  private static final int LAYOUT_FRAGMENTMINE = 20;
  private static final int LAYOUT_RECYCLERCONTENTSTYLE1 = 21;
  /**
   * The capacity of 21 is only a starting size. It equals the number of layouts put below, so the
   * array never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);
  static {
    // Keys are R.layout resource ids and values are the local constants above. A new binding
    // layout needs four matching entries: a constant, a put here, a switch case in getDataBinder
    // and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera2, LAYOUT_ACTIVITYCAMERA2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chose_page, LAYOUT_ACTIVITYCHOSEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_distinguish, LAYOUT_ACTIVITYDISTINGUISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loginout, LAYOUT_ACTIVITYLOGINOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_chose_address, LAYOUT_ACTIVITYMAPCHOSEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_info, LAYOUT_ACTIVITYPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene, LAYOUT_ACTIVITYSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security, LAYOUT_ACTIVITYSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload, LAYOUT_ACTIVITYUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_content_style1, LAYOUT_RECYCLERCONTENTSTYLE1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_camera gives 1. A resource id missing from the table gives 0
    // and ends in the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag checked here is the one the layout's root carries after inflation. A known layout
      // whose root has no tag is an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds its binding only when the tag names the same layout. Otherwise it breaks
      // out of the switch to the exception below.
      switch(localizedLayoutId) {
        // Worked case: layoutId R.layout.activity_camera maps to 1, the tag must equal
        // "layout/activity_camera_0", and the result is an ActivityCameraBindingImpl for the view.
        case LAYOUT_ACTIVITYCAMERA: if ("layout/activity_camera_0".equals(tag)) return new ActivityCameraBindingImpl(component, view); break;
        case LAYOUT_ACTIVITYCAMERA2: if ("layout/activity_camera2_0".equals(tag)) return new ActivityCamera2BindingImpl(component, view); break;
        case LAYOUT_ACTIVITYCHOSEPAGE: if ("layout/activity_chose_page_0".equals(tag)) return new ActivityChosePageBindingImpl(component, view); break;
        case LAYOUT_ACTIVITYCOLLECT: if ("layout/activity_collect_0".equals(tag)) return new ActivityCollectBindingImpl(component, view); break;
        case LAYOUT_ACTIVITYDETAIL: if ("layout/activity_detail_0".equals(tag)) return new ActivityDetailBindingImpl(component, view); break;
        case LAYOUT_ACTIVITYDISTINGUISH: if ("layout/activity_distinguish_0".equals(tag)) return new ActivityDistinguishBindingImpl(component, view); break;
        case LAYOUT_ACTIVITYFEEDBACK: if ("layout/activity_feedback_0".equals(tag)) return new ActivityFeedbackBindingImpl(component, view); break;
        case LAYOUT_ACTIVITYINFO: if ("layout/activity_info_0".equals(tag)) return new ActivityInfoBindingImpl(component, view); break;
        case LAYOUT_ACTIVITYLOGIN: if ("layout/activity_login_0".equals(tag)) return new ActivityLoginBindingImpl(component, view); break;
        case LAYOUT_ACTIVITYLOGINOUT: if ("layout/activity_loginout_0".equals(tag)) return new ActivityLoginoutBindingImpl(component, view); break;
        case LAYOUT_ACTIVITYMAP: if ("layout/activity_map_0".equals(tag)) return new ActivityMapBindingImpl(component, view); break;
        case LAYOUT_ACTIVITYMAPCHOSEADDRESS: if ("layout/activity_map_chose_address_0".equals(tag)) return new ActivityMapChoseAddressBindingImpl(component, view); break;
        case LAYOUT_ACTIVITYPRODUCTINFO: if ("layout/activity_product_info_0".equals(tag)) return new ActivityProductInfoBindingImpl(component, view); break;
        case LAYOUT_ACTIVITYRESULT: if ("layout/activity_result_0".equals(tag)) return new ActivityResultBindingImpl(component, view); break;
        case LAYOUT_ACTIVITYSCENE: if ("layout/activity_scene_0".equals(tag)) return new ActivitySceneBindingImpl(component, view); break;
        case LAYOUT_ACTIVITYSEARCH: if ("layout/activity_search_0".equals(tag)) return new ActivitySearchBindingImpl(component, view); break;
        case LAYOUT_ACTIVITYSECURITY: if ("layout/activity_security_0".equals(tag)) return new ActivitySecurityBindingImpl(component, view); break;
        case LAYOUT_ACTIVITYUPLOAD: if ("layout/activity_upload_0".equals(tag)) return new ActivityUploadBindingImpl(component, view); break;
        case LAYOUT_FRAGMENTHOME: if ("layout/fragment_home_0".equals(tag)) return new FragmentHomeBindingImpl(component, view); break;
        case LAYOUT_FRAGMENTMINE: if ("layout/fragment_mine_0".equals(tag)) return new FragmentMineBindingImpl(component, view); break;
        case LAYOUT_RECYCLERCONTENTSTYLE1: if ("layout/recycler_content_style1_0".equals(tag)) return new RecyclerContentStyle1BindingImpl(component, view); break;
      }
      // Reached when the layout id is known but the tag names another layout, or when a constant
      // has no case.
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    // A layout id missing from INTERNAL_LAYOUT_ID_LOOKUP gets null rather than an exception.
    return null;
  }

  /**
   * This form binds several root views at once. It answers null for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of the app has a <merge> root, so none binds several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag not in the table both answer 0, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // The first access loads InnerLayoutIdLookup, which runs its static block and fills the map.
    // Java's class initialisation makes this happen once, under the JVM's init lock.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get answers null for an id that is not in BR.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * A holder class, so the id-to-name table is built only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);
    static {
      // The three BR ids 0, 1 and 2 map to their own field names. "lisenter" and "listener" are
      // two separate variables, and each needs its own entry.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.lisenter, "lisenter");
      sKeys.put(BR.listener, "listener");
    }
  }

  /**
   * The reverse of the switch in getDataBinder. Each tag string here must match the one its case
   * compares, or getLayoutId and getDataBinder disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);
    static {
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_camera2_0", R.layout.activity_camera2);
      sKeys.put("layout/activity_chose_page_0", R.layout.activity_chose_page);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_detail_0", R.layout.activity_detail);
      sKeys.put("layout/activity_distinguish_0", R.layout.activity_distinguish);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_loginout_0", R.layout.activity_loginout);
      sKeys.put("layout/activity_map_0", R.layout.activity_map);
      sKeys.put("layout/activity_map_chose_address_0", R.layout.activity_map_chose_address);
      sKeys.put("layout/activity_product_info_0", R.layout.activity_product_info);
      sKeys.put("layout/activity_result_0", R.layout.activity_result);
      sKeys.put("layout/activity_scene_0", R.layout.activity_scene);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_security_0", R.layout.activity_security);
      sKeys.put("layout/activity_upload_0", R.layout.activity_upload);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/recycler_content_style1_0", R.layout.recycler_content_style1);
    }
  }
}
