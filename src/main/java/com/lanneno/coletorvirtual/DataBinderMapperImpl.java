/*
 * Resolves data-binding requests for this module's layouts into concrete binding objects. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local code. The
 * root view's tag is then checked against the expected "layout/<name>_0" string, and the matching
 * binding class is constructed only when the tag matches. getLayoutId works in the reverse
 * direction, from a tag string back to a resource id, and convertBrIdToString turns
 * binding-variable ids into their names. Layouts this mapper does not know produce null or 0, and
 * collectDependencies lists the further mappers that can answer for them.
 */
package com.lanneno.coletorvirtual;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanneno.coletorvirtual.databinding.ActivityConfiguraServidorBindingImpl;
import com.lanneno.coletorvirtual.databinding.ActivityMainBindingImpl;
import com.lanneno.coletorvirtual.databinding.ActivityScanBindingImpl;
import com.lanneno.coletorvirtual.databinding.AdapterBottomOpcoesSalvarBindingImpl;
import com.lanneno.coletorvirtual.databinding.AppBarMainBindingImpl;
import com.lanneno.coletorvirtual.databinding.BackupBindingImpl;
import com.lanneno.coletorvirtual.databinding.ColetaRfidBindingImpl;
import com.lanneno.coletorvirtual.databinding.ConfiguraItemBindingImpl;
import com.lanneno.coletorvirtual.databinding.ContentMainBindingImpl;
import com.lanneno.coletorvirtual.databinding.DialogCaracterBindingImpl;
import com.lanneno.coletorvirtual.databinding.DialogEditarColetaBindingImpl;
import com.lanneno.coletorvirtual.databinding.DialogInfoCsvBindingImpl;
import com.lanneno.coletorvirtual.databinding.DialogLadoBindingImpl;
import com.lanneno.coletorvirtual.databinding.ImportaDadosBindingImpl;
import com.lanneno.coletorvirtual.databinding.IncludeScanRfidControlesBindingImpl;
import com.lanneno.coletorvirtual.databinding.ItemAdapterConfigColetaItemCaracterBindingImpl;
import com.lanneno.coletorvirtual.databinding.ItemAdapterConfigColetaItemLadoBindingImpl;
import com.lanneno.coletorvirtual.databinding.ItemColetaRfidGrupoBindingImpl;
import com.lanneno.coletorvirtual.databinding.ItemColetaRfidItemBindingImpl;
import com.lanneno.coletorvirtual.databinding.OpcoesSalvarBindingImpl;
import com.lanneno.coletorvirtual.databinding.SubscriptionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes for each known layout, numbered 1 to 21 without gaps. They start at 1 because a
   * miss in INTERNAL_LAYOUT_ID_LOOKUP yields 0, so 0 must stay free to mean "not one of ours".
   * Adding a layout needs a new code here, an entry in the static block, a switch case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBACKUP = 1;

  private static final int LAYOUT_ACTIVITYCOLETARFID = 2;

  private static final int LAYOUT_ACTIVITYCONFIGURAITEM = 3;

  private static final int LAYOUT_ACTIVITYCONFIGURASERVIDOR = 4;

  private static final int LAYOUT_ACTIVITYIMPORTADADOS = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYSCAN = 7;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 8;

  private static final int LAYOUT_ADAPTERBOTTOMOPCOESSALVAR = 9;

  private static final int LAYOUT_APPBARMAIN = 10;

  private static final int LAYOUT_BOTTOMSHEETOPCOESSALVAR = 11;

  private static final int LAYOUT_CONTENTMAIN = 12;

  private static final int LAYOUT_DIALOGARQUIVOPADRAOCSV = 13;

  private static final int LAYOUT_DIALOGCONFIGCOLETAITEMCARACTER = 14;

  private static final int LAYOUT_DIALOGCONFIGCOLETAITEMLADO = 15;

  private static final int LAYOUT_DIALOGEDITARCOLETA = 16;

  private static final int LAYOUT_INCLUDESCANRFIDCONTROLES = 17;

  private static final int LAYOUT_ITEMADAPTERCONFIGCOLETAITEMCARACTER = 18;

  private static final int LAYOUT_ITEMADAPTERCONFIGCOLETAITEMLADO = 19;

  private static final int LAYOUT_ITEMCOLETARFIDGRUPO = 20;

  private static final int LAYOUT_ITEMCOLETARFIDITEM = 21;

  /**
   * Maps R.layout resource ids to the local codes above. The resource ids are large and not
   * contiguous, so a sparse array is used rather than indexing a plain array. The capacity of 21
   * matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each resource id is paired with its local code once, when the class is initialized, so the
    // table is full before any getDataBinder call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup, LAYOUT_ACTIVITYBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coleta_rfid, LAYOUT_ACTIVITYCOLETARFID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_configura_item, LAYOUT_ACTIVITYCONFIGURAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_configura_servidor, LAYOUT_ACTIVITYCONFIGURASERVIDOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_importa_dados, LAYOUT_ACTIVITYIMPORTADADOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_bottom_opcoes_salvar, LAYOUT_ADAPTERBOTTOMOPCOESSALVAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_opcoes_salvar, LAYOUT_BOTTOMSHEETOPCOESSALVAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_arquivo_padrao_csv, LAYOUT_DIALOGARQUIVOPADRAOCSV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_config_coleta_item_caracter, LAYOUT_DIALOGCONFIGCOLETAITEMCARACTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_config_coleta_item_lado, LAYOUT_DIALOGCONFIGCOLETAITEMLADO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_editar_coleta, LAYOUT_DIALOGEDITARCOLETA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_scan_rfid_controles, LAYOUT_INCLUDESCANRFIDCONTROLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_config_coleta_item_caracter, LAYOUT_ITEMADAPTERCONFIGCOLETAITEMCARACTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_config_coleta_item_lado, LAYOUT_ITEMADAPTERCONFIGCOLETAITEMLADO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coleta_rfid_grupo, LAYOUT_ITEMCOLETARFIDGRUPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coleta_rfid_item, LAYOUT_ITEMCOLETARFIDITEM);
  }

  /**
   * Builds the binding for a single-root layout: an unknown layoutId returns null, and a known one
   * requires the view to carry its layout tag. For example, R.layout.activity_scan looks up to 7,
   * the tag must equal "layout/activity_scan_0", and an ActivityScanBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which the check below treats as a layout
    // belonging to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other modules' layouts are never
      // required to have one.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this case
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals. Any other value, including another layout's tag,
      // throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBACKUP: {
          if ("layout/activity_backup_0".equals(tag)) {
            // The binding class for activity_backup is BackupBindingImpl, not a name derived from
            // the layout file. The same kind of mismatch holds for activity_coleta_rfid,
            // activity_configura_item, activity_importa_dados and activity_subscription below.
            return new BackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLETARFID: {
          if ("layout/activity_coleta_rfid_0".equals(tag)) {
            return new ColetaRfidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coleta_rfid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGURAITEM: {
          if ("layout/activity_configura_item_0".equals(tag)) {
            return new ConfiguraItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_configura_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGURASERVIDOR: {
          if ("layout/activity_configura_servidor_0".equals(tag)) {
            return new ActivityConfiguraServidorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_configura_servidor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPORTADADOS: {
          if ("layout/activity_importa_dados_0".equals(tag)) {
            return new ImportaDadosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_importa_dados is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if ("layout/activity_subscription_0".equals(tag)) {
            return new SubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBOTTOMOPCOESSALVAR: {
          if ("layout/adapter_bottom_opcoes_salvar_0".equals(tag)) {
            return new AdapterBottomOpcoesSalvarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_bottom_opcoes_salvar is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETOPCOESSALVAR: {
          if ("layout/bottom_sheet_opcoes_salvar_0".equals(tag)) {
            // bottom_sheet_opcoes_salvar builds OpcoesSalvarBindingImpl, while
            // adapter_bottom_opcoes_salvar above builds AdapterBottomOpcoesSalvarBindingImpl, so
            // the two similar names must not be confused when editing.
            return new OpcoesSalvarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_opcoes_salvar is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGARQUIVOPADRAOCSV: {
          if ("layout/dialog_arquivo_padrao_csv_0".equals(tag)) {
            // dialog_arquivo_padrao_csv builds DialogInfoCsvBindingImpl, and the two
            // dialog_config_coleta_item layouts below build DialogCaracterBindingImpl and
            // DialogLadoBindingImpl.
            return new DialogInfoCsvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_arquivo_padrao_csv is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIGCOLETAITEMCARACTER: {
          if ("layout/dialog_config_coleta_item_caracter_0".equals(tag)) {
            return new DialogCaracterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_config_coleta_item_caracter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIGCOLETAITEMLADO: {
          if ("layout/dialog_config_coleta_item_lado_0".equals(tag)) {
            return new DialogLadoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_config_coleta_item_lado is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITARCOLETA: {
          if ("layout/dialog_editar_coleta_0".equals(tag)) {
            return new DialogEditarColetaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_editar_coleta is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESCANRFIDCONTROLES: {
          if ("layout/include_scan_rfid_controles_0".equals(tag)) {
            return new IncludeScanRfidControlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_scan_rfid_controles is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERCONFIGCOLETAITEMCARACTER: {
          if ("layout/item_adapter_config_coleta_item_caracter_0".equals(tag)) {
            return new ItemAdapterConfigColetaItemCaracterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_config_coleta_item_caracter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERCONFIGCOLETAITEMLADO: {
          if ("layout/item_adapter_config_coleta_item_lado_0".equals(tag)) {
            return new ItemAdapterConfigColetaItemLadoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_config_coleta_item_lado is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLETARFIDGRUPO: {
          if ("layout/item_coleta_rfid_grupo_0".equals(tag)) {
            return new ItemColetaRfidGrupoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coleta_rfid_grupo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLETARFIDITEM: {
          if ("layout/item_coleta_rfid_item_0".equals(tag)) {
            return new ItemColetaRfidItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coleta_rfid_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every code from 1 to
    // 21 has a case above that either returns or throws.
    return null;
  }

  /**
   * Multi-root overload: for null or empty views it returns null. For a known layout it still
   * demands a tag on the first view and throws when that tag is absent.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and no case here constructs a binding, so a tagged first view
      // for a known layout also ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup that finds which layout a tagged view came from. A tag string yields its
   * R.layout id, while null or an unknown tag yields 0, the same "not found" value the forward
   * lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null gives 0 without touching InnerLayoutIdLookup, so that table is not
    // initialized for a null tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which maps to 0 here instead of failing when unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Ids 0 to 5 are known, and any
   * other id gives null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult for layouts that this one answers with null or 0. The list
   * holds exactly two entries and is sized to match.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the com.lanneno.bshopcore module, whose own layouts are resolved there rather than
    // here.
    result.add(new com.lanneno.bshopcore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable names keyed by id, where id 0 is "_all". The table sits in a nested class, so
   * Java's lazy class initialization builds it only on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "grupo");
      sKeys.put(2, "item");
      sKeys.put(3, "listener");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "vm");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId, also kept in a nested class so it is filled only
   * when first used. Its 21 keys are the same tag strings checked in getDataBinder, so a tag and
   * its switch case must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Every tag ends in "_0", which matches the equals check in getDataBinder for the same
      // layout.
      sKeys.put("layout/activity_backup_0", R.layout.activity_backup);
      sKeys.put("layout/activity_coleta_rfid_0", R.layout.activity_coleta_rfid);
      sKeys.put("layout/activity_configura_item_0", R.layout.activity_configura_item);
      sKeys.put("layout/activity_configura_servidor_0", R.layout.activity_configura_servidor);
      sKeys.put("layout/activity_importa_dados_0", R.layout.activity_importa_dados);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_subscription_0", R.layout.activity_subscription);
      sKeys.put("layout/adapter_bottom_opcoes_salvar_0", R.layout.adapter_bottom_opcoes_salvar);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/bottom_sheet_opcoes_salvar_0", R.layout.bottom_sheet_opcoes_salvar);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/dialog_arquivo_padrao_csv_0", R.layout.dialog_arquivo_padrao_csv);
      sKeys.put("layout/dialog_config_coleta_item_caracter_0", R.layout.dialog_config_coleta_item_caracter);
      sKeys.put("layout/dialog_config_coleta_item_lado_0", R.layout.dialog_config_coleta_item_lado);
      sKeys.put("layout/dialog_editar_coleta_0", R.layout.dialog_editar_coleta);
      sKeys.put("layout/include_scan_rfid_controles_0", R.layout.include_scan_rfid_controles);
      sKeys.put("layout/item_adapter_config_coleta_item_caracter_0", R.layout.item_adapter_config_coleta_item_caracter);
      sKeys.put("layout/item_adapter_config_coleta_item_lado_0", R.layout.item_adapter_config_coleta_item_lado);
      sKeys.put("layout/item_coleta_rfid_grupo_0", R.layout.item_coleta_rfid_grupo);
      sKeys.put("layout/item_coleta_rfid_item_0", R.layout.item_coleta_rfid_item);
    }
  }
}
