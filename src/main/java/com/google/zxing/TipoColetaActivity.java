/*
 * Lists the stored layouts so one can be picked and returns the choice to the caller. onCreate
 * loads every layout from TipoColetaManager into a TipoColetaAdapter and binds it to the list;
 * tapping a row puts that layout's id in the result intent under "Tipo" and finishes.
 */
package com.google.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanneno.bshopcore.abstractions.base.BaseActivity;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.history.TipoColetaManager;

import java.util.List;

public class TipoColetaActivity extends BaseActivity {
    private ListView lvTiposColeta;
    private ArrayAdapter<TipoColeta> adapter;
    private List<TipoColeta> items;
    private TipoColetaManager tipoColetaManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tipo_coleta);
        setTitle("Selecione um layout...");

        tipoColetaManager = new TipoColetaManager(this);
        adapter = new TipoColetaAdapter(this);

        // Added one by one in list order, so adapter positions match the manager's order.
        items = tipoColetaManager.getTipoColetas();
        for (TipoColeta tipoColeta : items) {
            adapter.add(tipoColeta);
        }

        lvTiposColeta = findViewById(R.id.lvTiposColeta);
        lvTiposColeta.setAdapter(adapter);


        lvTiposColeta.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent dataIntent = new Intent();
                dataIntent.putExtra("Tipo", adapter.getItem(position).getId());
                // Result code 2 rather than RESULT_OK, so the caller has to test for 2 and read
                // "Tipo" as a long.
                setResult(2, dataIntent);

                finish();
            }
        });
    }


}
