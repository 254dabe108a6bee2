/*
 * Builds a fixed side-choice list with positions 0 to 2 for data binding and forwards each row
 * click to the listener passed to the constructor.
 */
package com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.lado;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.google.zxing.novaversao.ui.configuracoleta.configuraitem.dialog.DialogItemModel;
import com.lanneno.coletorvirtual.BR;
import com.lanneno.coletorvirtual.R;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DialogLadoViewModel {

    /**
     * Declared before itemBinding so the binding gets a non-null listener. mListener is read only
     * at click time, after the constructor has assigned it.
     */
    private final OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onItemClick(DialogItemModel item) {
            mListener.onItemClick(item);
        }
    };

    public final ObservableList<DialogItemModel> items = new ObservableArrayList<>();
    // binding variable ids: 2 = item model, 3 = click listener
    public final ItemBinding<DialogItemModel> itemBinding = ItemBinding.<DialogItemModel>of(BR.item,
            R.layout.item_adapter_config_coleta_item_lado)
            .bindExtra(BR.listener, listener);

    public interface OnItemClickListener {
        void onItemClick(DialogItemModel item);
    }

    private final OnItemClickListener mListener;

    public DialogLadoViewModel(OnItemClickListener listener) {
        List<DialogItemModel> _items = new ArrayList<>();

        // Rows use the two-argument constructor, so caracter stays null; only position and label
        // matter for this list.
        _items.add(new DialogItemModel(0, "Nenhum"));
        _items.add(new DialogItemModel(1, "Esquerdo"));
        _items.add(new DialogItemModel(2, "Direito"));

        items.addAll(_items);
        mListener = listener;
    }
}
