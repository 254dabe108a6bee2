package com.google.zxing.coletaeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.TipoColeta;
import com.google.zxing.components.ServerViewPager;
import com.google.zxing.novaversao.ui.configuracoleta.configuraitem.ConfigItemColetaModel;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.database.model.ColetaItem;
import com.lanneno.coletorvirtual.history.TipoColetaManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColetaEditorActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the given tab; the pager also keeps the neighbouring tabs, whose buttons share ids. */
    private static View tab(ColetaEditorActivity activity, Class<? extends Fragment> tab, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }

    private static int pagina(ColetaEditorActivity activity) {
        return ((ServerViewPager) activity.findViewById(R.id.pager)).getCurrentItem();
    }

    /** Started with the intent TipoColetaManagerActivity's button sends for a new layout. */
    private static ColetaEditorActivity novoLayout() {
        ColetaEditorActivity activity = Robolectric.buildActivity(ColetaEditorActivity.class, new Intent()).setup().get();
        idle();
        return activity;
    }

    /** Step 1: the title, the format through the token buttons, then "next". */
    private static void formato(ColetaEditorActivity activity, String titulo, int... botoes) {
        ((EditText) tab(activity, TabFormatoColetaFragment.class, R.id.edt_titulo_coleta)).setText(titulo);
        for (int botao : botoes) {
            tab(activity, TabFormatoColetaFragment.class, botao).performClick();
        }
        tab(activity, TabFormatoColetaFragment.class, R.id.btn_next).performClick();
        idle();
    }

    @Test
    public void createsALayoutInTheThreeStepsAndTheExportUsesIt() {
        ColetaEditorActivity activity = novoLayout();
        formato(activity, "Meu Layout", R.id.btn_add_extra1, R.id.btn_add_barra, R.id.btn_add_qtd);
        assertEquals(1, pagina(activity));

        ((EditText) tab(activity, TabCamposExtrasFragment.class, R.id.edt_titulo_extra1)).setText("Loja");
        tab(activity, TabCamposExtrasFragment.class, R.id.btn_next).performClick();
        idle();
        assertEquals(2, pagina(activity));

        // The barcode's settings come back from ConfiguraItemActivity: "*", width 8, right side.
        tab(activity, TabFormatoCaracterFragment.class, R.id.btn_config_barra).performClick();
        Intent config = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, config.getIntExtra(TabFormatoCaracterFragment.EXTRA_TIPO_ITEM, 0));
        ConfigItemColetaModel barra = new ConfigItemColetaModel("*", 8, TipoColeta.TIPO_PAD_RIGHT, null, "0123456789");
        barra.setIndexItem(1);
        shadowOf(activity).receiveResult(config, Activity.RESULT_OK, new Intent().putExtra("COLETA_ITEM", barra));
        idle();

        tab(activity, TabFormatoCaracterFragment.class, R.id.btn_next).performClick();
        idle();
        MaterialDialog sucesso = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.content_sucesso), sucesso.getContentView().getText().toString());
        sucesso.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        List<TipoColeta> layouts = new TipoColetaManager(activity).getTipoColetas();
        TipoColeta salvo = layouts.get(layouts.size() - 1);
        assertEquals("Meu Layout", salvo.getTitulo());
        assertEquals("Loja", salvo.getTituloExtra1());
        assertEquals("7         123*****00005\r\n", salvo.export(new ColetaItem("123", 1L, 1L, 5, "", "", 1L), "7", "", ""));
    }

    @Test
    public void stepOneRefusesAnEmptyTitleAndAFormatWithoutTheBarcode() {
        ColetaEditorActivity activity = novoLayout();
        TextInputLayout titulo = (TextInputLayout) tab(activity, TabFormatoColetaFragment.class, R.id.til_titulo_coleta);
        TextInputLayout formato = (TextInputLayout) tab(activity, TabFormatoColetaFragment.class, R.id.til_formato_coleta);

        formato(activity, " ");
        assertEquals(activity.getString(R.string.titulo_obrigatorio), String.valueOf(titulo.getError()));

        formato(activity, "Sem barra", R.id.btn_add_qtd);
        assertEquals(activity.getString(R.string.formato_obrigatorio), String.valueOf(formato.getError()));
        assertEquals(0, pagina(activity));
    }

    @Test
    public void stepTwoAsksForTheTitleOfAnExtraTheFormatUses() {
        ColetaEditorActivity activity = novoLayout();
        formato(activity, "Com extra", R.id.btn_add_barra, R.id.btn_add_extra2);

        tab(activity, TabCamposExtrasFragment.class, R.id.btn_next).performClick();
        idle();

        TextInputLayout extra2 = (TextInputLayout) tab(activity, TabCamposExtrasFragment.class, R.id.til_titulo_extra2);
        assertEquals(activity.getString(R.string.formato_extra2_obrigatorio), String.valueOf(extra2.getError()));
        assertEquals(1, pagina(activity));
    }
}
