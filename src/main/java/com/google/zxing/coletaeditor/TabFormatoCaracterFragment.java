/*
 * Shows the padding setup of each field of a collection layout (bar code, quantity and up to three
 * extras) as its character, length, side and a formatted example, and lets the user edit each
 * field in a separate screen. All data lives in the TipoColeta held by the host
 * ColetaEditorActivity, and every read and write goes through getTipoColeta, so the fragment keeps
 * no copy of it. When the view is created, configCampos binds the views, fills each card through
 * the configExemplo methods and then hides the cards that do not apply. A config button starts
 * ConfiguraItemActivity with a field index from 1 to 5, and onActivityResult routes the returned
 * model by that same index to the matching configCard method, which updates both the labels and
 * the TipoColeta. The next button saves through the activity and the previous button moves back
 * one tab.
 */
package com.google.zxing.coletaeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.TipoColeta;
import com.google.zxing.interfaces.TabLayoutListener;
import com.google.zxing.novaversao.ui.configuracoleta.configuraitem.ConfigItemColetaModel;
import com.google.zxing.novaversao.ui.configuracoleta.configuraitem.ConfiguraItemActivity;
import com.google.zxing.novaversao.utils.BSConstants;
import com.google.zxing.novaversao.utils.BSSpinnerAdapter;
import com.google.zxing.novaversao.utils.DialogUtils;
import com.lanneno.bshopcore.utils.StringFormatUtils;
import com.lanneno.coletorvirtual.R;

public class TabFormatoCaracterFragment extends Fragment implements TabLayoutListener {

    /**
     * Intent extra keys read by ConfiguraItemActivity: the field index being edited and the
     * current TipoColeta.
     */
    public static final String EXTRA_TIPO_ITEM = "EXTRA_TIPO_ITEM";
    public static final String EXTRA_TIPO_COLETA = "EXTRA_TIPO_COLETA";
    private static int LADO_NENHUM = 0;
    private static int LADO_ESQUERDO = 1;
    private static int LADO_DIRETO = 2;
    /**
     * Field indexes passed to ConfiguraItemActivity; the same numbers 1 to 5 are the cases in
     * updateCaracterTipoColeta and atualizaCampos, so changing one here means changing those
     * switches too.
     */
    public static int ITEM_QTD = 2;
    public static int ITEM_BARRA = 1;
    public static int ITEM_EXTRA1 = 3;
    public static int ITEM_EXTRA2 = 4;
    public static int ITEM_EXTRA3 = 5;


    private View mView;
    /**
     * Per-instance record of the padding characters set through updateCaracterTipoColeta; it is
     * rebuilt in every onCreate, so its contents do not survive recreation of the fragment.
     */
    private ColetaEditorSelecionados mColetaEditorSelecionados;
    /**
     * Dialog builders created in onStart, not at construction.
     */
    private MaterialDialog.Builder mDialogTamanho;
    private MaterialDialog.Builder mDialogCaracter;
    private DialogUtils mDialogUtils;
    private StringFormatUtils mStringUtils;

    private Button mBtnNext;
    private Button mBtnPrevious;

    private CardView mLLQtd;
    private CardView mLLExtra1;
    private CardView mLLExtra2;
    private CardView mLLExtra3;

    private TextView mExemploBarra;
    private TextView mExemploQtd;
    private TextView mExemploExtra1;
    private TextView mExemploExtra2;
    private TextView mExemploExtra3;

    private Button mBtnConfigBarra;
    private Button mBtnConfigQtd;
    private Button mBtnConfigExtra1;
    private Button mBtnConfigExtra2;
    private Button mBtnConfigExtra3;

    private BSSpinnerAdapter mAdapterBarraTam;
    private BSSpinnerAdapter mAdapterBarraLado;
    private BSSpinnerAdapter mAdapterBarraCaracter;
    private BSSpinnerAdapter mAdapterQtdTam;
    private BSSpinnerAdapter mAdapterQtdLado;
    private BSSpinnerAdapter mAdapterQtdCaracter;
    private BSSpinnerAdapter mAdapterExtra1Tam;
    private BSSpinnerAdapter mAdapterExtra1Lado;
    private BSSpinnerAdapter mAdapterExtra1Caracter;
    private BSSpinnerAdapter mAdapterExtra2Tam;
    private BSSpinnerAdapter mAdapterExtra2Lado;
    private BSSpinnerAdapter mAdapterExtra2Caracter;
    private BSSpinnerAdapter mAdapterExtra3Tam;
    private BSSpinnerAdapter mAdapterExtra3Lado;
    private BSSpinnerAdapter mAdapterExtra3Caracter;

    private TextView mTxtCaracterBarra;
    private TextView mTxtTamanhoBarra;
    private TextView mTxtLadoBarra;
    private TextView mTxtCaracterQtd;
    private TextView mTxtTamanhoQtd;
    private TextView mTxtLadoQtd;
    private TextView mTxtCaracterExtra1;
    private TextView mTxtTamanhoExtra1;
    private TextView mTxtLadoExtra1;
    private TextView mTxtCaracterExtra2;
    private TextView mTxtTamanhoExtra2;
    private TextView mTxtLadoExtra2;
    private TextView mTxtCaracterExtra3;
    private TextView mTxtTamanhoExtra3;
    private TextView mTxtLadoExtra3;

    /**
     * Stores the TipoColeta in the arguments under "TIPO_COLETA"; the methods below read it from
     * the host activity instead.
     */
    public static TabFormatoCaracterFragment newInstance(TipoColeta tipoColeta) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("TIPO_COLETA", tipoColeta);
        TabFormatoCaracterFragment tab = new TabFormatoCaracterFragment();
        tab.setArguments(arguments);
        return tab;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Helpers are built here because they need the activity or context, which exists once the
        // fragment is attached.
        mDialogUtils = new DialogUtils(getActivity());
        mColetaEditorSelecionados = new ColetaEditorSelecionados();
        mStringUtils = new StringFormatUtils(getContext());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_tab_caracter, container, false);
        configCampos(mView);
        return mView;
    }

    /**
     * Binds all views, wires the buttons, then fills and hides the cards; the fill must come
     * before the hide, and both must come after every findViewById, because they use the bound
     * fields.
     */
    private void configCampos(final View view) {
        try {
            ConstraintLayout tabBotoes = view.findViewById(R.id.tab_botoes);
            mBtnNext = view.findViewById(R.id.btn_next);
            mBtnPrevious = view.findViewById(R.id.btn_previous);
            mBtnNext.setOnClickListener(onBtnNextListener());
            mBtnPrevious.setOnClickListener(onBtnPreviousListener());
            // Looks up btn_next again inside the tab_botoes container and relabels it with the
            // finish text.
            Button btnNextFinalizar = tabBotoes.findViewById(R.id.btn_next);
            btnNextFinalizar.setText(R.string.btn_finalizar_editor_coleta);


            //Layout Extra
            mLLExtra1 = view.findViewById(R.id.cardExtra1);
            mLLExtra2 = view.findViewById(R.id.cardExtra2);
            mLLExtra3 = view.findViewById(R.id.cardExtra3);
            mLLQtd = view.findViewById(R.id.cardQtd);

            //Titulo exemplo
            mExemploBarra = view.findViewById(R.id.txt_exemplo_barra);
            mExemploQtd = view.findViewById(R.id.txt_exemplo_qtd);
            mExemploExtra1 = view.findViewById(R.id.txt_exemplo_extra1);
            mExemploExtra2 = view.findViewById(R.id.txt_exemplo_extra2);
            mExemploExtra3 = view.findViewById(R.id.txt_exemplo_extra3);


            //Button config
            mBtnConfigBarra = view.findViewById(R.id.btn_config_barra);
            mBtnConfigQtd = view.findViewById(R.id.btn_config_qtd);
            mBtnConfigExtra1 = view.findViewById(R.id.btn_config_extra1);
            mBtnConfigExtra2 = view.findViewById(R.id.btn_config_extra2);
            mBtnConfigExtra3 = view.findViewById(R.id.btn_config_extra3);

            // Each config button passes its own field index, which selects what
            // ConfiguraItemActivity edits and which card atualizaCampos later updates.
            mBtnConfigBarra.setOnClickListener(v -> {
                configuraItem(ITEM_BARRA);
            });
            mBtnConfigQtd.setOnClickListener(v -> {
                configuraItem(ITEM_QTD);
            });
            mBtnConfigExtra1.setOnClickListener(v -> {
                configuraItem(ITEM_EXTRA1);
            });
            mBtnConfigExtra2.setOnClickListener(v -> {
                configuraItem(ITEM_EXTRA2);
            });
            mBtnConfigExtra3.setOnClickListener(v -> {
                configuraItem(ITEM_EXTRA3);
            });

            //Caracter, tamanho e lado
            mTxtCaracterBarra = view.findViewById(R.id.txtCaracterBarra);
            mTxtTamanhoBarra = view.findViewById(R.id.txtTamanhoBarra);
            mTxtLadoBarra = view.findViewById(R.id.txtLadoBarra);

            mTxtCaracterQtd = view.findViewById(R.id.txtExemploCaracterQtd);
            mTxtTamanhoQtd = view.findViewById(R.id.txtExemploTamanhoQtd);
            mTxtLadoQtd = view.findViewById(R.id.txtExemploLadoQtd);

            mTxtCaracterExtra1= view.findViewById(R.id.txtExemploCaracterExtra1);
            mTxtTamanhoExtra1= view.findViewById(R.id.txtExemploTamanhoExtra1);
            mTxtLadoExtra1= view.findViewById(R.id.txtExemploLadoExtra1);

            mTxtCaracterExtra2= view.findViewById(R.id.txtExemploCaracterExtra2);
            mTxtTamanhoExtra2= view.findViewById(R.id.txtExemploTamanhoExtra2);
            mTxtLadoExtra2= view.findViewById(R.id.txtExemploLadoExtra2);

            mTxtCaracterExtra3= view.findViewById(R.id.txtExemploCaracterExtra3);
            mTxtTamanhoExtra3= view.findViewById(R.id.txtExemploTamanhoExtra3);
            mTxtLadoExtra3= view.findViewById(R.id.txtExemploLadoExtra3);

            // Any exception from a lookup or from configExemplos is printed by the catch below and
            // stops the remaining steps, so esconderCampos may not run and the cards then stay
            // visible.
            configExemplos();
            esconderCampos();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the per-field editor with REQUEST_CODE so that onActivityResult can tell its result
     * apart, sending the field index and the current TipoColeta as extras.
     */
    private void configuraItem(int ITEM) {

        Intent intent = new Intent(getActivity(),ConfiguraItemActivity.class);
        intent.putExtra(EXTRA_TIPO_ITEM, ITEM);
        intent.putExtra(EXTRA_TIPO_COLETA, getTipoColeta());
        startActivityForResult( intent,REQUEST_CODE);



    }

    /**
     * Order only affects which card is filled first; each call reads and writes its own field of
     * the TipoColeta.
     */
    private void configExemplos() {
        configExemploBarra();
        configExemploQtd();
        configExemploExtra1();
        configExemploExtra2();
        configExemploExtra3();
    }

    /**
     * Shows the length, character and side labels from the String getters, then builds the example
     * from the raw values with StringFormatUtils.configString and stores that formatted text back
     * into the TipoColeta, so the saved example title matches what is displayed.
     */
    private void configExemploExtra1() {
        final String texto = getTipoColeta().getTituloExemploExtra1String();
        final int tamanho = getTipoColeta().getTamanhoExtra1();
        final String caracter = getTipoColeta().getCharPadExtra1();
        final int orientacao = getTipoColeta().getTipoPadExtra1();


        mTxtTamanhoExtra1.setText(getTipoColeta().getTamanhoExtra1String());
        mTxtCaracterExtra1.setText(getTipoColeta().getCharPadExtra1String());
        mTxtLadoExtra1.setText(getTipoColeta().getTipoPadExtra1String());

        final SpannableString textoFormatado = mStringUtils.configString(texto, tamanho, caracter, orientacao);
        getTipoColeta().setTituloExemploExtra1(textoFormatado);
        mExemploExtra1.setText(textoFormatado);

    }

    /**
     * Plain substring test on the collection format string; a format with "#QTD#" anywhere in it
     * returns true for "#QTD#".
     */
    public boolean isContainFormato(String formato) {
        if (getTipoColeta().getFormato().contains(formato)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Same steps as configExemploExtra1, applied to the second extra field.
     */
    private void configExemploExtra2() {
        final String texto = getTipoColeta().getTituloExemploExtra2String();
        final int tamanho = getTipoColeta().getTamanhoExtra2();
        final String caracter = getTipoColeta().getCharPadExtra2();
        final int orientacao = getTipoColeta().getTipoPadExtra2();

        mTxtTamanhoExtra2.setText(getTipoColeta().getTamanhoExtra2String());
        mTxtCaracterExtra2.setText(getTipoColeta().getCharPadExtra2String());
        mTxtLadoExtra2.setText(getTipoColeta().getTipoPadExtra2String());

        final SpannableString textoFormatado = mStringUtils.configString(texto, tamanho, caracter, orientacao);
        getTipoColeta().setTituloExemploExtra2(textoFormatado);
        mExemploExtra2.setText(textoFormatado);

    }

    /**
     * Same steps as configExemploExtra1, applied to the third extra field.
     */
    private void configExemploExtra3() {
        final String texto = getTipoColeta().getTituloExemploExtra3String();
        final int tamanho = getTipoColeta().getTamanhoExtra3();
        final String caracter = getTipoColeta().getCharPadExtra3();
        final int orientacao = getTipoColeta().getTipoPadExtra3();

        mTxtTamanhoExtra3.setText(getTipoColeta().getTamanhoExtra3String());
        mTxtCaracterExtra3.setText(getTipoColeta().getCharPadExtra3String());
        mTxtLadoExtra3.setText(getTipoColeta().getTipoPadExtra3String());

        final SpannableString textoFormatado = mStringUtils.configString(texto, tamanho, caracter, orientacao);
        getTipoColeta().setTituloExemploExtra3(textoFormatado);
        mExemploExtra3.setText(textoFormatado);

    }

    /**
     * Same steps as configExemploExtra1, applied to the quantity field.
     */
    private void configExemploQtd() {
        final String texto = getTipoColeta().getTituloExemploQtdString();
        final int tamanho = getTipoColeta().getTamanhoQtd();
        final String caracter = getTipoColeta().getCharPadQtd();
        final int orientacao = getTipoColeta().getTipoPadQtd();

        mTxtTamanhoQtd.setText(getTipoColeta().getTamanhoQtdString());
        mTxtCaracterQtd.setText(getTipoColeta().getCharPadQtdString());
        mTxtLadoQtd.setText(getTipoColeta().getTipoPadQtdString());

        final SpannableString textoFormatado = mStringUtils.configString(texto, tamanho, caracter, orientacao);
        getTipoColeta().setTituloExemploQtd(textoFormatado);
        mExemploQtd.setText(textoFormatado);

    }

    /**
     * Same steps as configExemploExtra1, applied to the bar code field, whose character label
     * comes from getChardPadBarraString.
     */
    private void configExemploBarra() {
        final String texto = getTipoColeta().getTituloExemploBarraString();
        final int tamanho = getTipoColeta().getTamanhoBarra();
        final String caracter = getTipoColeta().getCharPadBarra();
        final int orientacao = getTipoColeta().getTipoPadBarra();

        mTxtTamanhoBarra.setText(getTipoColeta().getTamanhoBarraString());
        mTxtCaracterBarra.setText(getTipoColeta().getChardPadBarraString());
        mTxtLadoBarra.setText(getTipoColeta().getTipoPadBarraString());

        final SpannableString textoFormatado = mStringUtils.configString(texto, tamanho, caracter, orientacao);
        getTipoColeta().setTituloExemploBarra(textoFormatado);
        mExemploBarra.setText(textoFormatado);

    }

    /**
     * Cards are only ever hidden here, never shown again, so a card stays visible when there is no
     * TipoColeta. The quantity card depends on the "#QTD#" token in the format; each extra card
     * depends on that extra having a non-empty title, since TextUtils.isEmpty treats null and ""
     * alike.
     */
    private void esconderCampos() {
        if (getTipoColeta() != null) {
            if (!isContainFormato("#QTD#")) {
                mLLQtd.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(getTipoColeta().getTituloExtra1())) {
                mLLExtra1.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(getTipoColeta().getTituloExtra2())) {
                mLLExtra2.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(getTipoColeta().getTituloExtra3())) {
                mLLExtra3.setVisibility(View.GONE);
            }

        }
    }


    /**
     * The TipoColeta is owned by the host activity. If the fragment is detached, getContext
     * returns null and the call throws; if the host is another activity, the cast throws
     * ClassCastException.
     */
    private TipoColeta getTipoColeta() {
        return ((ColetaEditorActivity) getContext()).getTipoColeta();
    }

    private void setTipoColeta(final TipoColeta tipoColeta){
        ((ColetaEditorActivity) getContext()).setTipoColeta(tipoColeta);
    }


    /**
     * Turns a padding character into a readable label: " " gives "Espaço em branco", "0" gives
     * "Zero", and any other value is returned as is. A null argument throws on equals.
     */
    public String getCaracterCompleto(String caracter){
        if(caracter.equals(" ")){
            return "Espaço em branco";
        }else if(caracter.equals("0")){
            return "Zero";
        }else return caracter;
    }

    /**
     * The list position in caracterItem takes priority over caracterDraw, so picking the blank or
     * zero entry stores " " or "0" whatever text was drawn. The type uses the ITEM_ numbering from
     * 1 to 5, and the character is written both to the TipoColeta and to
     * mColetaEditorSelecionados. A type outside 1 to 5 changes nothing.
     */
    public void updateCaracterTipoColeta(int caracterItem, String caracterDraw, int type) {
        String caracter = caracterDraw;

        // Posicao 2: espaco em branco, posicao 3: zero
        if(caracterItem == BSConstants.ITEM_CARACTER_ESPACO_BRANCO){
            caracter = " ";
        }else if(caracterItem == BSConstants.ITEM_CARACTER_ESPACO_ZERO){
            caracter = "0";
        }

        switch (type){
            case 1:
                getTipoColeta().setCharPadBarra(caracter);
                getCamposSelecionados().setBarraCaracter(caracter);
                break;
            case 2:
                getTipoColeta().setCharPadQtd(caracter);
                getCamposSelecionados().setQtdCaracter(caracter);
                break;
            case 3:
                getTipoColeta().setCharPadExtra1(caracter);
                getCamposSelecionados().setExtra1Caracter(caracter);
                break;
            case 4:
                getTipoColeta().setCharPadExtra2(caracter);
                getCamposSelecionados().setExtra2Caracter(caracter);
                break;
            case 5:
                getTipoColeta().setCharPadExtra3(caracter);
                getCamposSelecionados().setExtra3Caracter(caracter);
                break;
        }
    }

    /**
     * mDialogTamanho alone is checked because both builders are always created together, so
     * onStart builds them only on its first run.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mDialogTamanho == null) {
            mDialogTamanho = new MaterialDialog.Builder(getActivity());
            mDialogCaracter = new MaterialDialog.Builder(getActivity());
        }
    }

    /**
     * Writes the current TipoColeta back to the activity before asking it to save. A failure in
     * either step is shown as a save-error dialog instead of crashing.
     */
    private View.OnClickListener onBtnNextListener() {
        return view -> {
            try {
                onUpdateTab(getTipoColeta());
                ((ColetaEditorActivity) getActivity()).gravarTipoColeta();
            } catch (final Exception e) {
                mDialogUtils.showError(R.string.falha_gravar_editor_coleta);
                e.printStackTrace();
            }

        };
    }

    /**
     * Hands the current TipoColeta to the activity when moving to the previous tab; any failure is
     * shown as a load-error dialog.
     */
    private View.OnClickListener onBtnPreviousListener() {
        return view -> {
            try {
                ((ColetaEditorActivity) getContext()).previousTab(getTipoColeta());
            } catch (final Exception e) {
                mDialogUtils.showError(R.string.falha_carregar_dados);
                e.printStackTrace();
            }
        };
    }


    @Override
    public void onUpdateTab(TipoColeta tipoColeta) {
        setTipoColeta(tipoColeta);
    }

    /**
     * Request code sent by configuraItem and checked in onActivityResult.
     */
    public static final int REQUEST_CODE = 1000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, leaving the cards and the
        // TipoColeta unchanged.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE){
            // The edited field comes back as a ConfigItemColetaModel under the "COLETA_ITEM"
            // extra.
            ConfigItemColetaModel itemColeta = data.getParcelableExtra("COLETA_ITEM");
            atualizaCampos(itemColeta);
        }
    }

    /**
     * Sends the model to the card matching its index, which uses the same 1 to 5 numbering as the
     * ITEM_ constants. A null model or any other index is ignored.
     */
    private void atualizaCampos(ConfigItemColetaModel coletaModel) {
        if(coletaModel != null){
            switch (coletaModel.getIndexItem()) {
                case 1: // Barra
                    configCardBarra(coletaModel);
                    break;
                case 2: // Qtd
                    configCardQtd(coletaModel);
                    break;
                case 3: // Extra 1
                    configCardExtra1(coletaModel);
                    break;
                case 4: // Extra 2
                    configCardExtra2(coletaModel);
                    break;
                case 5: // Extra 3
                    configCardExtra3(coletaModel);
                    break;
            }

        }

    }

    /**
     * Updates the labels from the model's display strings, then copies side, length, character and
     * example title into the TipoColeta. Unlike configExemploExtra3, the title is shown and stored
     * as the model gives it, without going through configString.
     */
    private void configCardExtra3(ConfigItemColetaModel coletaModel) {

            mTxtCaracterExtra3.setText(coletaModel.getChardString()); //Caracter
            mTxtTamanhoExtra3.setText(coletaModel.getTamanhoString()); // Tamanho
            mTxtLadoExtra3.setText(coletaModel.getOrientacao()); // Lado
            mExemploExtra3.setText(coletaModel.getTitulo()); //Exemplo titulo
            //--------------------------------------------------------------------
            getTipoColeta().setTipoPadExtra3(coletaModel.getLado());
            getTipoColeta().setTamanhoExtra3(coletaModel.getTamanho());
            getTipoColeta().setCharPadExtra3(coletaModel.getCaracter());
            getTipoColeta().setTituloExemploExtra3(coletaModel.getTitulo());

    }

    /**
     * Same steps as configCardExtra3, applied to the second extra field.
     */
    private void configCardExtra2(ConfigItemColetaModel coletaModel) {
        mTxtCaracterExtra2.setText(coletaModel.getChardString()); //Caracter
        mTxtTamanhoExtra2.setText(coletaModel.getTamanhoString()); // Tamanho
        mTxtLadoExtra2.setText(coletaModel.getOrientacao()); // Lado
        mExemploExtra2.setText(coletaModel.getTitulo()); //Exemplo titulo
        //--------------------------------------------------------------------
        getTipoColeta().setTipoPadExtra2(coletaModel.getLado());
        getTipoColeta().setTamanhoExtra2(coletaModel.getTamanho());
        getTipoColeta().setCharPadExtra2(coletaModel.getCaracter());
        getTipoColeta().setTituloExemploExtra2(coletaModel.getTitulo());

    }

    /**
     * Same steps as configCardExtra3, applied to the first extra field.
     */
    private void configCardExtra1(ConfigItemColetaModel coletaModel) {
        mTxtCaracterExtra1.setText(coletaModel.getChardString()); //Caracter
        mTxtTamanhoExtra1.setText(coletaModel.getTamanhoString()); // Tamanho
        mTxtLadoExtra1.setText(coletaModel.getOrientacao()); // Lado
        mExemploExtra1.setText(coletaModel.getTitulo()); //Exemplo titulo
        //--------------------------------------------------------------------
        getTipoColeta().setTipoPadExtra1(coletaModel.getLado());
        getTipoColeta().setTamanhoExtra1(coletaModel.getTamanho());
        getTipoColeta().setCharPadExtra1(coletaModel.getCaracter());
        getTipoColeta().setTituloExemploExtra1(coletaModel.getTitulo());

    }

    /**
     * Same steps as configCardExtra3, applied to the quantity field.
     */
    private void configCardQtd(ConfigItemColetaModel coletaModel) {
        mTxtCaracterQtd.setText(coletaModel.getChardString()); //Caracter
        mTxtTamanhoQtd.setText(coletaModel.getTamanhoString()); // Tamanho
        mTxtLadoQtd.setText(coletaModel.getOrientacao()); // Lado
        mExemploQtd.setText(coletaModel.getTitulo()); //Exemplo titulo
        //--------------------------------------------------------------------
        getTipoColeta().setTipoPadQtd(coletaModel.getLado());
        getTipoColeta().setTamanhoQtd(coletaModel.getTamanho());
        getTipoColeta().setCharPadQtd(coletaModel.getCaracter());
        getTipoColeta().setTituloExemploQtd(coletaModel.getTitulo());

    }

    /**
     * Same steps as configCardExtra3, applied to the bar code field.
     */
    private void configCardBarra(ConfigItemColetaModel coletaModel) {
        mTxtCaracterBarra.setText(coletaModel.getChardString()); //Caracter
        mTxtTamanhoBarra.setText(coletaModel.getTamanhoString()); // Tamanho
        mTxtLadoBarra.setText(coletaModel.getOrientacao()); // Lado
        mExemploBarra.setText(coletaModel.getTitulo()); //Exemplo titulo
        //--------------------------------------------------------------------
        getTipoColeta().setTipoPadBarra(coletaModel.getLado());
        getTipoColeta().setTamanhoBarra(coletaModel.getTamanho());
        getTipoColeta().setCharPadBarra(coletaModel.getCaracter());
        getTipoColeta().setTituloExemploBarra(coletaModel.getTitulo());

    }

    /**
     * Returns the per-instance record that updateCaracterTipoColeta writes to.
     */
    private ColetaEditorSelecionados getCamposSelecionados() {
        return mColetaEditorSelecionados;
    }

}
