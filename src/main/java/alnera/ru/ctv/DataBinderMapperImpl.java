/*
 * Maps layout resource ids to data-binding classes for four player control layouts. A layout id is
 * translated through a static table to a local constant from 1 to 4, then the view's tag must name
 * that layout before the binding is built. Layouts outside the table yield null or 0, and the
 * library's base adapters mapper is listed as a dependency for other lookups.
 */
package alnera.ru.ctv;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import alnera.ru.ctv.databinding.PlayerControlsKidsBindingImpl;
import alnera.ru.ctv.databinding.PlayerControlsMobileBindingImpl;
import alnera.ru.ctv.databinding.PlayerControlsTvBindingImpl;
import alnera.ru.ctv.databinding.PlayerMiniControlsMobileBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PLAYERCONTROLSKIDS = 1;

  private static final int LAYOUT_PLAYERCONTROLSMOBILE = 2;

  private static final int LAYOUT_PLAYERCONTROLSTV = 3;

  private static final int LAYOUT_PLAYERMINICONTROLSMOBILE = 4;

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, which the
   * lookups below read as a layout this mapper does not own.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(alnera.ru.ctv.R.layout.player_controls_kids, LAYOUT_PLAYERCONTROLSKIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alnera.ru.ctv.R.layout.player_controls_mobile, LAYOUT_PLAYERCONTROLSMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alnera.ru.ctv.R.layout.player_controls_tv, LAYOUT_PLAYERCONTROLSTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(alnera.ru.ctv.R.layout.player_mini_controls_mobile, LAYOUT_PLAYERMINICONTROLSMOBILE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.player_controls_tv maps to 3, so a view tagged
    // "layout/player_controls_tv_0" gets a PlayerControlsTvBindingImpl; an unlisted id maps to 0
    // and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout in the table, an untagged root view is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PLAYERCONTROLSKIDS: {
          if ("layout/player_controls_kids_0".equals(tag)) {
            return new PlayerControlsKidsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_controls_kids is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERCONTROLSMOBILE: {
          if ("layout/player_controls_mobile_0".equals(tag)) {
            return new PlayerControlsMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_controls_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERCONTROLSTV: {
          if ("layout/player_controls_tv_0".equals(tag)) {
            return new PlayerControlsTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_controls_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERMINICONTROLSMOBILE: {
          if ("layout/player_mini_controls_mobile_0".equals(tag)) {
            return new PlayerMiniControlsMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_mini_controls_mobile is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table, since each of the four cases returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; after that check every path returns null, as no case
      // builds a binding from several views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup.sKeys is keyed by tag string; a tag absent from it gives 0, the same as
    // a null tag.
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    return (String) valvovia.ctv.FilterTags.filterTags.get(localizedId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listed so the merged data-binding mapper also consults the library's base adapters mapper
    // for layouts and ids this one does not know.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }


}
