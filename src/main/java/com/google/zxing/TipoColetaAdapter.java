/*
 * Renders each layout as a row with its title, description and a preview line. getView reuses the
 * row view it is given when that is a LinearLayout, otherwise inflates tipo_coleta_item, then runs
 * the layout's export on a fixed sample item to fill the preview.
 */
package com.google.zxing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.database.model.ColetaItem;

import java.util.ArrayList;

/**
 * Adapter that lists collection layouts with a sample export line.
 */
public final class TipoColetaAdapter extends ArrayAdapter<TipoColeta> {
    private final Context activity;

    /**
     * @param activity   The context used to inflate item views.
     */
    public TipoColetaAdapter(Context activity) {
        super(activity, R.layout.history_list_item, new ArrayList<TipoColeta>());
        this.activity = activity;
    }

    /**
     * The view of the list.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View v = view;
        // A recycled view of any other type is replaced by a fresh inflation.
        if (!(v instanceof LinearLayout)) {
            LayoutInflater factory = LayoutInflater.from(activity);
            v = factory.inflate(R.layout.tipo_coleta_item, viewGroup, false);
        }

        TipoColeta tipoColeta = getItem(position);
        String titulo = tipoColeta.getTitulo();
        String descricao = tipoColeta.getDescricao();

        // Every layout gets the same sample item and the extras "E1", "E2", "E3", so rows differ
        // only by their export settings.
        ColetaItem _item = new ColetaItem("1234567890", 1L, 1L, 5, "", "", 1L);

        String exemplo = tipoColeta.export(_item, "E1", "E2", "E3");

        ((TextView) v.findViewById(R.id.history__tipo_coleta_title)).setText(titulo);
        ((TextView) v.findViewById(R.id.history_tipo_coleta_detail)).setText(descricao);
        ((TextView) v.findViewById(R.id.tipo_coleta_exemplo)).setText(exemplo);

        return v;
    }
}
