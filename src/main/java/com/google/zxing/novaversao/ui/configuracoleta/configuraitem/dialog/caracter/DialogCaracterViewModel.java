/*
 * Offers a fixed list of padding-character choices for data binding and reports the picked one to
 * the listener given to the constructor. Each row click goes through the internal listener. A
 * click on position 3 opens a text input dialog and reports a new position-3 model carrying the
 * typed text. Any other position is forwarded as it is. The input dialog is kept in a field so
 * that showDialog can skip showing it when it is already on screen.
 */
package com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.caracter;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.DialogItemModel;
import com.lanneno.bshopcore.abstractions.base.BSAndroidServices;
import com.lanneno.bshopcore.abstractions.base.BaseViewModelDefault;
import com.lanneno.coletorvirtual.BR;
import com.lanneno.coletorvirtual.R;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DialogCaracterViewModel extends BaseViewModelDefault {


    public static final int POSICAO_OUTRO_CARACTER = 3;
    private MaterialDialog mDialogBuilder;

    /**
     * Declared before itemBinding because field initializers run in order, and itemBinding reads
     * this field when it is built; placed after it, the binding would receive null.
     */
    private final OnItemClickListener listener = model -> {

        if (model.getPosicao() == POSICAO_OUTRO_CARACTER) {

            dialogOutro();

        } else {

            caracterSelecionadoListener(model);

        }
    };

    public final ObservableList<DialogItemModel> items = new ObservableArrayList<>();
    // binding variable ids: 2 = item model, 3 = click listener
    public final ItemBinding<DialogItemModel> itemBinding = ItemBinding.<DialogItemModel>of(BR.item,
            R.layout.item_adapter_config_coleta_item_caracter)
            .bindExtra(BR.listener, listener);

    public interface OnItemClickListener {
        void onItemClick(DialogItemModel item);
    }

    private final OnItemClickListener mListener;

    public DialogCaracterViewModel(BSAndroidServices androidServices, OnItemClickListener listener) {
        super(androidServices);

        // Positions match the cases in DialogItemModel.getCaracterString and
        // POSICAO_OUTRO_CARACTER. The "Outro" row has no character until the user types one in
        // dialogOutro.
        List<DialogItemModel> _items = new ArrayList<>();

        _items.add(new DialogItemModel(0, "Nenhum", ""));
        _items.add(new DialogItemModel(1, "Espaço em branco", " "));
        _items.add(new DialogItemModel(2, "Zero", "0"));
        _items.add(new DialogItemModel(3, "Outro"));

        items.addAll(_items);

        mListener = listener;
    }

    private void caracterSelecionadoListener(DialogItemModel caracter) {
        // With no listener, a selection is dropped without any callback.
        if (mListener != null) {
            mListener.onItemClick(caracter);
        }
    }

    private void dialogOutro() {
        // The typed text becomes the caracter of a fresh position-3 model, so the receiver reads
        // the chosen value through getCaracter or getCaracterString, never through the "Outro" row
        // in items.
        mDialogBuilder = getDialog().inputTextView(
                R.string.dl_tl_outro_caracter,
                1,
                1,
                input -> caracterSelecionadoListener(new DialogItemModel(3, "Outro", input))
        );
        showDialog();
    }


    /**
     * Exceptions thrown while showing are logged and not rethrown.
     */
    private void showDialog() {
        try {
            if (mDialogBuilder != null && !mDialogBuilder.isShowing()) {
                mDialogBuilder.show();
            }
        } catch (Exception e) {
            logE(e);
        }
    }

    private void closeDialog() {
        try {
            if (mDialogBuilder != null) {
                mDialogBuilder.dismiss();
            }
        } catch (Exception e) {
            logE(e);
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
