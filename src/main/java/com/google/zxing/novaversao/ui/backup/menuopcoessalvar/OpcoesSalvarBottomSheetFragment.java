/*
 * Bottom sheet that offers the backup save options, backed by OpcoesSalvarBottomSheetViewModel and
 * kept as one shared instance; callers get it from getInstance and open it with abreOpcoesSalvar,
 * which fills the option list before showing the sheet under a fixed tag.
 */
package com.google.zxing.novaversao.ui.backup.menuopcoessalvar;

import androidx.fragment.app.FragmentManager;

import com.lanneno.bshopcore.components.bottomsheet.AbstractBottomSheetFragment;
import com.lanneno.coletorvirtual.BR;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.databinding.OpcoesSalvarBinding;

public class OpcoesSalvarBottomSheetFragment extends AbstractBottomSheetFragment<OpcoesSalvarBinding, OpcoesSalvarBottomSheetViewModel> {


    public static final String BOTTOM_SHEET_OPCOES_SALVAR = "BOTTOM_SHEET_OPCOES_SALVAR";
    private static OpcoesSalvarBottomSheetFragment mOpcoesSalvarBottomSheetFragment;

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * anything held in it carries over between openings.
     */
    public static OpcoesSalvarBottomSheetFragment getInstance() {
        if (mOpcoesSalvarBottomSheetFragment == null) {
            mOpcoesSalvarBottomSheetFragment = new OpcoesSalvarBottomSheetFragment();
        }

        return mOpcoesSalvarBottomSheetFragment;
    }

    public void abreOpcoesSalvar(FragmentManager fragmentManager) {
        // The list is refilled before the sheet is shown, so a reopened sheet lists the two
        // options once rather than adding them to the old rows.
        getViewModel().abreBottomSheet();
        this.abreBottomSheet(fragmentManager, BOTTOM_SHEET_OPCOES_SALVAR);
    }

    @Override
    public String getBottomSheetTag() {
        return BOTTOM_SHEET_OPCOES_SALVAR;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bottom_sheet_opcoes_salvar;
    }
}
