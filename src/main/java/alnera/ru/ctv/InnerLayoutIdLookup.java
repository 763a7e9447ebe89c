package alnera.ru.ctv;

import java.util.HashMap;

/**
 * Layout tags of the bound layouts, mapped to their R.layout ids, for
 * DataBinderMapperImpl.getLayoutId.
 */
public class InnerLayoutIdLookup {
  static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

  static {
    sKeys.put("layout/player_controls_kids_0", alnera.ru.ctv.R.layout.player_controls_kids);
    sKeys.put("layout/player_controls_mobile_0", alnera.ru.ctv.R.layout.player_controls_mobile);
    sKeys.put("layout/player_controls_tv_0", alnera.ru.ctv.R.layout.player_controls_tv);
    sKeys.put("layout/player_mini_controls_mobile_0", alnera.ru.ctv.R.layout.player_mini_controls_mobile);
  }
}
