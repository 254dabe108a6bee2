/*
 * Edits one collection layout. onCreate fills the text fields, the size fields and five padding
 * spinners from a TipoColeta passed under "TIPO_COLETA", or starts a new TipoColeta when none is
 * passed. Five buttons insert the #QTD#, #BARRA# and #EXTRA1# to #EXTRA3# tokens into the format
 * field. Back and the toolbar home button both open a save prompt instead of leaving. On "Sim" the
 * prompt sets RESULT_OK, finishes, then copies every field back into the same tipoColeta object
 * and stores it through TipoColetaManager; on "Não" it sets RESULT_CANCELED and discards the
 * edits.
 */
package com.google.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.lanneno.bshopcore.abstractions.base.BaseActivity;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.history.TipoColetaManager;

public class TipoColetaEditorActivity extends BaseActivity{

    /**
     * Padding choices shown in each spinner. The spinners save the selected position, not
     * intValue, so declaration order is what gets stored: NENHUM is 0, ESQUERDA 1, DIREITA 2.
     * Reordering the constants changes the meaning of layouts already saved.
     */
    public enum PadModes
    {
        NENHUM  ("Nenhum",0),
        ESQUERDA  ("Esquerda",1),
        DIREITA ("Direita",2);

        private String stringValue;
        private int intValue;

        private PadModes(String toString, int value) {
            stringValue = toString;
            intValue = value;
        }

        /**
         * The spinners' ArrayAdapter renders items through toString, so this label is what the
         * user sees in the list.
         */
        @Override
        public String toString() {
            return stringValue;
        }



    }
    /**
     * Layout being edited; it is non-null after onCreate, either the one received or a new
     * TipoColeta, and its id later decides between update and insert.
     */
    private TipoColeta tipoColeta;
    private EditText edtFormato;
    private EditText edtDescricao;
    private EditText edtTitulo;
    private EditText edtExtra1;
    private EditText edtExtra2;
    private EditText edtExtra3;
    /**
     * Field lengths for the three extras, quantity and barcode; on save they are turned into ints
     * through lerTamanho.
     */
    private EditText edtTamExtra1;
    private EditText edtTamExtra2;
    private EditText edtTamExtra3;
    private EditText edtTamQtd;
    private EditText edtTamBarra;
    /**
     * Padding characters for the same five parts, copied to the layout as plain strings with no
     * length check.
     */
    private EditText edtCharExtra1;
    private EditText edtCharExtra2;
    private EditText edtCharExtra3;
    private EditText edtCharQtd;
    private EditText edtCharBarra;
    /**
     * Pad direction per part; each selected position is a PadModes ordinal.
     */
    private Spinner spExtra1;
    private Spinner spExtra2;
    private Spinner spExtra3;
    private Spinner spQtd;
    private Spinner spBarra;

    @Override
    public void onBackPressed() {
        startGravarTipoColeta();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            startGravarTipoColeta();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Inserts the quantity token at the start of the current selection without replacing selected
     * text; the four buttons below follow the same rule with their own tokens.
     */
    public void onBtnQtd(View v){
        edtFormato.getText().insert(edtFormato.getSelectionStart(),"#QTD#");
    }
    public void onBtnBarra(View v){
        edtFormato.getText().insert(edtFormato.getSelectionStart(),"#BARRA#");
    }
    public void onBtnExtra3(View v){
        edtFormato.getText().insert(edtFormato.getSelectionStart(),"#EXTRA3#");
    }
    public void onBtnExtra2(View v){
        edtFormato.getText().insert(edtFormato.getSelectionStart(),"#EXTRA2#");
    }
    public void onBtnExtra1(View v){
        edtFormato.getText().insert(edtFormato.getSelectionStart(),"#EXTRA1#");
    }
    /**
     * Non-cancelable, so tapping outside or pressing Back cannot dismiss it; the user must pick
     * one of the two buttons, and both end the activity.
     */
    private void startGravarTipoColeta(){
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Gravar Layout")
                .setCancelable(false)
                .setMessage("Deseja gravar as alterações ?")
                .setPositiveButton("Sim", (dialog, which) -> {
                    dialog.cancel();
                    // The result is set before finish so the calling activity receives it.
                    setResult(RESULT_OK, new Intent());
                    finish();
                    gravarTipoColeta();
                })
                .setNegativeButton("Não", (dialog, which) -> {
                    dialog.cancel();
                    setResult(RESULT_CANCELED, new Intent());
                    finish();
                }).show();
    }
    /**
     * Copies all fields into tipoColeta and persists it. Text fields are taken verbatim, empty
     * strings included; sizes go through lerTamanho; pad types come from spinner positions.
     */
    private void gravarTipoColeta(){
        tipoColeta.setTitulo(edtTitulo.getText().toString());
        tipoColeta.setDescricao(edtDescricao.getText().toString());
        tipoColeta.setFormato(edtFormato.getText().toString());
        tipoColeta.setTituloExtra1(edtExtra1.getText().toString());
        tipoColeta.setTituloExtra2(edtExtra2.getText().toString());
        tipoColeta.setTituloExtra3(edtExtra3.getText().toString());
        tipoColeta.setCharPadExtra1(edtCharExtra1.getText().toString());
        tipoColeta.setCharPadExtra2(edtCharExtra2.getText().toString());
        tipoColeta.setCharPadExtra3(edtCharExtra3.getText().toString());
        tipoColeta.setCharPadBarra(edtCharBarra.getText().toString());
        tipoColeta.setCharPadQtd(edtCharQtd.getText().toString());
        // An empty or unparseable size field is stored as 0. onCreate shows 0 as "0", so re-saving
        // keeps it.
        if(!edtTamExtra1.getText().toString().isEmpty())
            tipoColeta.setTamanhoExtra1(lerTamanho(edtTamExtra1));
        else
            tipoColeta.setTamanhoExtra1(0);
        if(!edtTamExtra2.getText().toString().isEmpty())
            tipoColeta.setTamanhoExtra2(lerTamanho(edtTamExtra2));
        else
            tipoColeta.setTamanhoExtra2(0);
        if(!edtTamExtra3.getText().toString().isEmpty())
            tipoColeta.setTamanhoExtra3(lerTamanho(edtTamExtra3));
        else
            tipoColeta.setTamanhoExtra3(0);
        if(!edtTamQtd.getText().toString().isEmpty())
            tipoColeta.setTamanhoQtd(lerTamanho(edtTamQtd));
        else
            tipoColeta.setTamanhoQtd(0);
        if(!edtTamBarra.getText().toString().isEmpty())
            tipoColeta.setTamanhoBarra(lerTamanho(edtTamBarra));
        else
            tipoColeta.setTamanhoBarra(0);
        // Positions are PadModes ordinals; for example choosing Direita stores 2.
        tipoColeta.setTipoPadBarra(spBarra.getSelectedItemPosition());
        tipoColeta.setTipoPadQtd(spQtd.getSelectedItemPosition());
        tipoColeta.setTipoPadExtra1(spExtra1.getSelectedItemPosition());
        tipoColeta.setTipoPadExtra2(spExtra2.getSelectedItemPosition());
        tipoColeta.setTipoPadExtra3(spExtra3.getSelectedItemPosition());
        // A positive id means the layout is already stored and is updated; any other id makes it a
        // new entry that is added.
        TipoColetaManager tipoColetaManager = new TipoColetaManager(this);
        if(tipoColeta.getId() > 0)
            tipoColetaManager.editTipoColeta(tipoColeta);
        else
            tipoColetaManager.addTipoColeta(tipoColeta);
    }

    /**
     * Parses a size field and falls back to 0 on NumberFormatException: "12" gives 12, "abc" gives
     * 0, and "3000000000", beyond int range, also gives 0. A negative entry such as "-5" parses to
     * -5 and is kept.
     */
    private int lerTamanho(EditText edt){
        try {
            return Integer.parseInt(edt.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before the findViewById calls below, or they find
        // nothing.
        setContentView(R.layout.activity_tipo_coleta_editor);

        setTitle("Editar Layout");

        edtFormato = findViewById(R.id.edtFormato);
        edtDescricao = findViewById(R.id.edtDescricao);
        edtTitulo = findViewById(R.id.edtTitulo);
        edtExtra1 = findViewById(R.id.edtExtra1);
        edtExtra2 = findViewById(R.id.edtExtra2);
        edtExtra3 = findViewById(R.id.edtExtra3);
        edtTamExtra1 = findViewById(R.id.edtTamExtra1);
        edtTamExtra2 = findViewById(R.id.edtTamExtra2);
        edtTamExtra3 = findViewById(R.id.edtTamExtra3);
        edtTamBarra = findViewById(R.id.edtTamBarra);
        edtTamQtd = findViewById(R.id.edtTamQtd);
        edtCharExtra1 = findViewById(R.id.edtCharExtra1);
        edtCharExtra2 = findViewById(R.id.edtCharExtra2);
        edtCharExtra3 = findViewById(R.id.edtCharExtra3);
        edtCharBarra = findViewById(R.id.edtCharBarra);
        edtCharQtd = findViewById(R.id.edtCharQtd);

        // Text fields are filled only when a layout was passed in. Otherwise they keep their
        // layout defaults, and a new layout is started, which saving adds.
        tipoColeta = getIntent().getParcelableExtra("TIPO_COLETA");
        if(tipoColeta != null) {
            edtFormato.setText(tipoColeta.getFormato());
            edtDescricao.setText(tipoColeta.getDescricao());
            edtTitulo.setText(tipoColeta.getTitulo());
            edtExtra1.setText(tipoColeta.getTituloExtra1());
            edtExtra2.setText(tipoColeta.getTituloExtra2());
            edtExtra3.setText(tipoColeta.getTituloExtra3());
            edtTamBarra.setText(String.valueOf(tipoColeta.getTamanhoBarra()));
            edtTamQtd.setText(String.valueOf(tipoColeta.getTamanhoQtd()));
            edtTamExtra1.setText(String.valueOf(tipoColeta.getTamanhoExtra1()));
            edtTamExtra2.setText(String.valueOf(tipoColeta.getTamanhoExtra2()));
            edtTamExtra3.setText(String.valueOf(tipoColeta.getTamanhoExtra3()));
            edtCharBarra.setText(tipoColeta.getCharPadBarra());
            edtCharQtd.setText(tipoColeta.getCharPadQtd());
            edtCharExtra1.setText(tipoColeta.getCharPadExtra1());
            edtCharExtra2.setText(tipoColeta.getCharPadExtra2());
            edtCharExtra3.setText(tipoColeta.getCharPadExtra3());
        } else {
            tipoColeta = new TipoColeta();
        }

        // Spinners are set up only after tipoColeta is known to be non-null, because each is
        // positioned from the stored pad type.
        spBarra = findViewById(R.id.spBarra);
        spBarra.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, PadModes.values()));
        // The listener does nothing; the selection is only read when saving.
        spBarra.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        } );
        // The stored value is used directly as a position, so it has to lie between 0 and 2 to
        // select one of the three PadModes.
        spBarra.setSelection(tipoColeta.getTipoPadBarra());

        spQtd=findViewById(R.id.spQtd);
        spQtd.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, PadModes.values()));
        spQtd.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        } );
        spQtd.setSelection(tipoColeta.getTipoPadQtd());

        spExtra1=findViewById(R.id.spExtra1);
        spExtra1.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, PadModes.values()));
        spExtra1.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        } );
        spExtra1.setSelection(tipoColeta.getTipoPadExtra1());

        spExtra2=findViewById(R.id.spExtra2);
        spExtra2.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, PadModes.values()));
        spExtra2.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        } );
        spExtra2.setSelection(tipoColeta.getTipoPadExtra2());

        spExtra3=findViewById(R.id.spExtra3);
        spExtra3.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, PadModes.values()));
        spExtra3.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        } );
        spExtra3.setSelection(tipoColeta.getTipoPadExtra3());

    }
}
