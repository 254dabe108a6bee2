/*
 * Turns layout ids and root-view tags into binding objects for this module's seven layouts.
 * getDataBinder maps the incoming layout id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag, and builds the matching binding class. A layout id it does not know
 * gives null. getLayoutId and convertBrIdToString go the other way, from tag string to layout id
 * and from BR id to property name, through two nested tables. Java initializes each nested table
 * on its first use.
 */
package com.lanneno.bshopcore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanneno.bshopcore.databinding.AdapterBluetoothItemBindingImpl;
import com.lanneno.bshopcore.databinding.AdapterBottomOpcoesCoreBindingImpl;
import com.lanneno.bshopcore.databinding.BluetoothPesquisaConexaoBindingImpl;
import com.lanneno.bshopcore.databinding.BsadapterHeaderListBindingImpl;
import com.lanneno.bshopcore.databinding.DialogQuantidadeCustomBindingImpl;
import com.lanneno.bshopcore.databinding.IncludeDicaBindingImpl;
import com.lanneno.bshopcore.databinding.IncludeProgressBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands
   * for "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYBLUETOOTHPESQUISACONEXAO = 1;

  private static final int LAYOUT_ADAPTERBLUETOOTHITEM = 2;

  private static final int LAYOUT_ADAPTERBOTTOMOPCOESCORE = 3;

  private static final int LAYOUT_BSADAPTERHEADERLIST = 4;

  private static final int LAYOUT_DIALOGQUANTIDADECUSTOM = 5;

  private static final int LAYOUT_INCLUDEDICA = 6;

  private static final int LAYOUT_INCLUDEPROGRESSBAR = 7;

  /**
   * One entry per layout, from the incoming layout id to the local constant used by the switch
   * statements.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bluetooth_pesquisa_conexao, LAYOUT_ACTIVITYBLUETOOTHPESQUISACONEXAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bluetooth_item, LAYOUT_ADAPTERBLUETOOTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bottom_opcoes_core, LAYOUT_ADAPTERBOTTOMOPCOESCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bsadapter_header_list, LAYOUT_BSADAPTERHEADERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quantidade_custom, LAYOUT_DIALOGQUANTIDADECUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_dica, LAYOUT_INCLUDEDICA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_progress_bar, LAYOUT_INCLUDEPROGRESSBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id that is not registered gives 0, the check below fails, and the method returns
    // null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry a tag; a null tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBLUETOOTHPESQUISACONEXAO: {
          // Only the exact tag "layout/<name>_0" is accepted; any other tag throws
          // IllegalArgumentException with the received value in its message.
          if ("layout/activity_bluetooth_pesquisa_conexao_0".equals(tag)) {
            return new BluetoothPesquisaConexaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bluetooth_pesquisa_conexao is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBLUETOOTHITEM: {
          if ("layout/adapter_bluetooth_item_0".equals(tag)) {
            return new AdapterBluetoothItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_bluetooth_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBOTTOMOPCOESCORE: {
          if ("layout/adapter_bottom_opcoes_core_0".equals(tag)) {
            return new AdapterBottomOpcoesCoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_bottom_opcoes_core is invalid. Received: " + tag);
        }
        case  LAYOUT_BSADAPTERHEADERLIST: {
          if ("layout/bsadapter_header_list_0".equals(tag)) {
            return new BsadapterHeaderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bsadapter_header_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUANTIDADECUSTOM: {
          if ("layout/dialog_quantidade_custom_0".equals(tag)) {
            return new DialogQuantidadeCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quantidade_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEDICA: {
          if ("layout/include_dica_0".equals(tag)) {
            return new IncludeDicaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_dica is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPROGRESSBAR: {
          if ("layout/include_progress_bar_0".equals(tag)) {
            return new IncludeProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_progress_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Overload for layouts with several root views. None of the seven layouts has a case here, so
   * after the tag check the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below within
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag, in keeping with 0 meaning "no layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id outside 0 to 5.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the androidx base-adapters mapper as a dependency, so data-binding lookups can also
    // consult that mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The index is the BR id and the value is its name; the six entries match the BR constants 0
     * to 5.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "grupo");
      sKeys.put(2, "item");
      sKeys.put(3, "listener");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder matches, and values are the layout ids, so
     * getLayoutId inverts that check.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_bluetooth_pesquisa_conexao_0", com.lanneno.bshopcore.R.layout.activity_bluetooth_pesquisa_conexao);
      sKeys.put("layout/adapter_bluetooth_item_0", com.lanneno.bshopcore.R.layout.adapter_bluetooth_item);
      sKeys.put("layout/adapter_bottom_opcoes_core_0", com.lanneno.bshopcore.R.layout.adapter_bottom_opcoes_core);
      sKeys.put("layout/bsadapter_header_list_0", com.lanneno.bshopcore.R.layout.bsadapter_header_list);
      sKeys.put("layout/dialog_quantidade_custom_0", com.lanneno.bshopcore.R.layout.dialog_quantidade_custom);
      sKeys.put("layout/include_dica_0", com.lanneno.bshopcore.R.layout.include_dica);
      sKeys.put("layout/include_progress_bar_0", com.lanneno.bshopcore.R.layout.include_progress_bar);
    }
  }
}
