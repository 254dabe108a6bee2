/*
 * Shows a screen whose list view offers two fixed resolution strings, 640x480 and 1024x768,
 * through an array adapter that renders one text row per item.
 */
package com.google.zxing;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanneno.coletorvirtual.R;

public class ResolutionSelectActivity extends AppCompatActivity {

    private ListView lvResolutions;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViewById, or the list view lookup returns null and
        // setAdapter throws.
        setContentView(R.layout.activity_resolution_select);

        lvResolutions = findViewById(R.id.lvResolutions);
        adapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1);
        adapter.add("640x480");
        adapter.add("1024x768");
        lvResolutions.setAdapter(adapter);
    }
}
