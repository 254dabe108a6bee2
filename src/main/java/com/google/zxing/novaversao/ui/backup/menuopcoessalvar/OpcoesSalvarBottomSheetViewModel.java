/*
 * View model behind the save options sheet: abreBottomSheet fills the bound items list with one
 * OpcoesSalvarView per option, each with its icon, and itemBinding renders each row with a
 * listener that hands the tapped row to selecionaItemFechaBottomSheet.
 */
package com.google.zxing.novaversao.ui.backup.menuopcoessalvar;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.lanneno.bshopcore.abstractions.base.BSAndroidServices;
import com.lanneno.bshopcore.components.bottomsheet.AbstractBottomSheetViewModel;
import com.lanneno.bshopcore.interfaces.OnBottomItemClickListener;
import com.lanneno.coletorvirtual.BR;
import com.lanneno.coletorvirtual.R;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class OpcoesSalvarBottomSheetViewModel extends AbstractBottomSheetViewModel<OpcoesSalvarView> {

    public final ObservableList<OpcoesSalvarView> items = new ObservableArrayList<>();
    /**
     * Built during field initialisation, before the constructor body runs; each row receives its
     * item under BR.item and the shared listener under BR.listener.
     */
    public final ItemBinding<OpcoesSalvarView> itemBinding = ItemBinding.<OpcoesSalvarView>of(BR.item, R.layout.adapter_bottom_opcoes_salvar)
            .bindExtra(BR.listener, getSelecionaItemListener());

    public OpcoesSalvarBottomSheetViewModel(BSAndroidServices analyticsManager) {
        super(analyticsManager);
    }

    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    public void abreBottomSheet() {
        // A NullPointerException while building the list is logged instead of thrown; because the
        // list is cleared before the new rows are added, the sheet is then left empty.
        try {
            populaItens();
        } catch (NullPointerException npe){
            logE(npe);
        }
    }

    private void populaItens() {
        // Clearing first keeps repeated openings from stacking duplicate rows; the new list is
        // built in full before addAll, so the rows arrive in one step.
        items.clear();
        items.addAll(getOpcoesSalvar());
    }

    private List<OpcoesSalvarView> getOpcoesSalvar(){
        List<OpcoesSalvarView> opcoesSalvarViews = new ArrayList<>();

        opcoesSalvarViews.add(new OpcoesSalvarView(OpcoesSalvar.OPCAO_COMPARTILHAR, getIconeCompartilhar()));
        opcoesSalvarViews.add(new OpcoesSalvarView(OpcoesSalvar.OPCAO_SALVAR_LOCAL, getIconeSalvarLocal()));
        return opcoesSalvarViews;
    }

    private Drawable getIconeCompartilhar() {
        return ContextCompat.getDrawable(getActivity(), R.drawable.ic_menu_share);
    }

    private Drawable getIconeSalvarLocal() {
        return ContextCompat.getDrawable(getActivity(), R.drawable.ic_save_black_24dp);
    }

    private OnBottomItemClickListener<OpcoesSalvarView> getSelecionaItemListener() {
        return this::selecionaItemFechaBottomSheet;
    }
}
