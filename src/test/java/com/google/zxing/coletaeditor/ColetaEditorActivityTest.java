/*
 * Drives the layout editor through Robolectric the way a user does: the three pager steps (format,
 * extra fields, character format), the dialogs they open, and the save on the last step or on
 * back. The helpers find views inside the pager's fragments, click dialog rows by their text and
 * idle the main looper after each action, so posted work and dialogs exist before anything is
 * asserted. Tests read the stored layouts back through TipoColetaManager to check what was saved.
 * One test also exercises TipoColetaEditorActivity, which saves through a back-press confirmation
 * instead of the pager.
 */
package com.google.zxing.coletaeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.TipoColeta;
import com.google.zxing.TipoColetaEditorActivity;
import com.google.zxing.components.ServerViewPager;
import com.google.zxing.novaversao.ui.configuracoleta.configuraitem.ConfiguraItemActivity;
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

    /**
     * Robolectric's main looper is paused, so fragment transactions, pager moves and dialog shows
     * queued by a click only take effect once this runs every pending task.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the given tab; the pager also keeps the neighbouring tabs, whose buttons share ids. */
    private static View tab(ColetaEditorActivity activity, Class<? extends Fragment> tab, int id) {
        // Returns the match from the first fragment of the requested class that has a view.
        // Fragments without a view are skipped, so a page that has not been inflated never
        // answers.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }

    /** Clicks the row showing this text in the dialog on top. */
    private static void escolhe(String texto) {
        // Idling first makes sure the dialog opened by the previous click exists. Idling again
        // afterwards lets the chosen row's effects run before the caller asserts.
        idle();
        // procura returns null when no view carries the text, so a missing row surfaces here as a
        // NullPointerException rather than an assertion message.
        procura(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texto).performClick();
        idle();
    }

    /**
     * Depth-first, pre-order search. contentEquals compares the characters of any CharSequence, so
     * styled text still matches, and the first match found wins.
     */
    private static View procura(View view, String texto) {
        if (view instanceof TextView && texto.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a leaf view that did not match ends
        // the search at once with no cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View achado = procura(((ViewGroup) view).getChildAt(i), texto);
            if (achado != null) {
                return achado;
            }
        }
        return null;
    }

    /**
     * The tests use 0 for the format step, 1 for the extra fields and 2 for the character format.
     */
    private static int pagina(ColetaEditorActivity activity) {
        return ((ServerViewPager) activity.findViewById(R.id.pager)).getCurrentItem();
    }

    /** Started with the intent TipoColetaManagerActivity's button sends for a new layout. */
    private static ColetaEditorActivity novoLayout() {
        // An intent with no extras opens an empty layout. setup() runs create, start and resume,
        // and the idle lets the pager attach its fragments.
        ColetaEditorActivity activity = Robolectric.buildActivity(ColetaEditorActivity.class, new Intent()).setup().get();
        idle();
        return activity;
    }

    /** Step 1: the title, the format through the token buttons, then "next". */
    private static void formato(ColetaEditorActivity activity, String titulo, int... botoes) {
        ((EditText) tab(activity, TabFormatoColetaFragment.class, R.id.edt_titulo_coleta)).setText(titulo);
        // The token buttons are clicked in the order given, before "next" validates the step.
        for (int botao : botoes) {
            tab(activity, TabFormatoColetaFragment.class, botao).performClick();
        }
        // When validation fails, "next" leaves the pager on step 1 and sets an error on the field
        // (see the step-one test).
        tab(activity, TabFormatoColetaFragment.class, R.id.btn_next).performClick();
        idle();
    }

    @Test
    public void createsALayoutInTheThreeStepsAndTheExportUsesIt() {
        ColetaEditorActivity activity = novoLayout();
        // The format is extra 1, barcode and quantity, so step 2 is expected to need only extra
        // 1's title.
        formato(activity, "Meu Layout", R.id.btn_add_extra1, R.id.btn_add_barra, R.id.btn_add_qtd);
        assertEquals(1, pagina(activity));

        ((EditText) tab(activity, TabCamposExtrasFragment.class, R.id.edt_titulo_extra1)).setText("Loja");
        tab(activity, TabCamposExtrasFragment.class, R.id.btn_next).performClick();
        idle();
        assertEquals(2, pagina(activity));

        // The tab titles show on the primary-colour bar, the selected one apart; step 3's text buttons show.
        TabLayout abas = activity.findViewById(R.id.tabLayout);
        // The colour for the selected state, with 0 as the fallback, must differ from both the
        // unselected colour and the bar's primary colour so the selected tab stays readable.
        int selecionada = abas.getTabTextColors().getColorForState(new int[]{android.R.attr.state_selected}, 0);
        assertNotEquals(abas.getTabTextColors().getDefaultColor(), selecionada);
        assertNotEquals(MaterialColors.getColor(abas, R.attr.colorPrimary), selecionada);
        assertNotEquals(Color.WHITE, ((Button) tab(activity, TabFormatoCaracterFragment.class, R.id.btn_config_barra)).getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((Button) tab(activity, TabFormatoCaracterFragment.class, R.id.btn_previous)).getCurrentTextColor());

        // The barcode's pad: "*" typed as "Outro", width 12, right side, with the live example.
        tab(activity, TabFormatoCaracterFragment.class, R.id.btn_config_barra).performClick();
        // Robolectric does not run started activities, so the intent is taken and built into a
        // ConfiguraItemActivity by hand. Its result is handed back to the editor below.
        Intent config = shadowOf(activity).getNextStartedActivity();
        ConfiguraItemActivity item = Robolectric.buildActivity(ConfiguraItemActivity.class, config).setup().get();
        // textView5 opens the chooser for the pad character. "Outro" then asks for the character
        // in an input dialog.
        item.findViewById(R.id.textView5).performClick();
        escolhe("Outro");
        MaterialDialog outro = (MaterialDialog) ShadowDialog.getLatestDialog();
        outro.getInputEditText().setText("*");
        outro.getActionButton(DialogAction.POSITIVE).performClick();
        ((EditText) item.findViewById(R.id.editText)).setText("12");
        item.findViewById(R.id.textView9).performClick();
        escolhe("Direito");
        // Worked example: the sample code "0123456789" has 10 characters. Padded to a width of 12
        // with "*" on the right, it becomes "0123456789**".
        assertEquals("0123456789**", ((TextView) item.findViewById(R.id.txtExemploQtd)).getText().toString());
        item.findViewById(R.id.button5).performClick();
        // Delivers the item screen's result code and data to the editor as if the item screen had
        // finished. The barcode example on step 3 must then show the same padding.
        shadowOf(activity).receiveResult(config, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
        idle();
        assertEquals("0123456789**", ((TextView) tab(activity, TabFormatoCaracterFragment.class, R.id.txt_exemplo_barra)).getText().toString());

        tab(activity, TabFormatoCaracterFragment.class, R.id.btn_next).performClick();
        idle();
        MaterialDialog sucesso = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The last step shows a success dialog. Its positive button is expected to set RESULT_OK
        // and finish the editor.
        assertEquals(activity.getString(R.string.content_sucesso), sucesso.getContentView().getText().toString());
        sucesso.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        List<TipoColeta> layouts = new TipoColetaManager(activity).getTipoColetas();
        // A new layout is expected to be appended, so it is read from the end of the list.
        TipoColeta salvo = layouts.get(layouts.size() - 1);
        assertEquals("Meu Layout", salvo.getTitulo());
        assertEquals("Loja", salvo.getTituloExtra1());
        // Worked example: for code "123" and quantity 5 with extra value "7", the expected line is
        // "7" and nine spaces (10 characters), then "123" padded with nine "*" to width 12, then
        // "00005", then CRLF.
        assertEquals("7         123*********00005\r\n", salvo.export(new ColetaItem("123", 1L, 1L, 5, "", "", 1L), "7", "", ""));
    }

    @Test
    public void editsAStoredLayoutInPlace() {
        // A bare Activity only supplies the Context that TipoColetaManager needs to read the
        // stored layouts.
        Activity tela = Robolectric.buildActivity(Activity.class).setup().get();
        TipoColetaManager layouts = new TipoColetaManager(tela);
        // The intent a tap on "Layout 3" in TipoColetaManagerActivity sends.
        Intent intent = new Intent().putExtra("TIPO_COLETA", layouts.getTipoColeta(3));
        // The intent carries layout 3, so the editor opens filled with that layout's title.
        ColetaEditorActivity activity = Robolectric.buildActivity(ColetaEditorActivity.class, intent).setup().get();
        idle();

        EditText titulo = (EditText) tab(activity, TabFormatoColetaFragment.class, R.id.edt_titulo_coleta);
        assertEquals("Layout 3", titulo.getText().toString());
        // Only the title changes and no token buttons are clicked, so the stored format has to
        // survive the edit.
        formato(activity, "Cash Way");
        tab(activity, TabCamposExtrasFragment.class, R.id.btn_next).performClick();
        idle();
        tab(activity, TabFormatoCaracterFragment.class, R.id.btn_next).performClick();
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // The count stays at 9, which shows that saving replaced layout 3 instead of adding a
        // layout.
        assertEquals(9, layouts.getTipoColetas().size());
        TipoColeta salvo = layouts.getTipoColeta(3);
        assertEquals("Cash Way", salvo.getTitulo());
        assertEquals("#BARRA##QTD#", salvo.getFormato());
    }

    @Test
    public void theOtherLayoutEditorOpensWithoutALayoutAndAddsOne() {
        // Opened with no intent extras, this editor starts with no layout and must add one when it
        // saves.
        TipoColetaEditorActivity activity = Robolectric.buildActivity(TipoColetaEditorActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtTitulo)).setText("Sem extra");
        ((EditText) activity.findViewById(R.id.edtFormato)).setText("#BARRA#");

        // Back asks whether to save, and the dialog's positive button saves.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        List<TipoColeta> layouts = new TipoColetaManager(activity).getTipoColetas();
        assertEquals("Sem extra", layouts.get(layouts.size() - 1).getTitulo());
        assertEquals("#BARRA#", layouts.get(layouts.size() - 1).getFormato());
    }

    @Test
    public void savingOnBackRefusesALayoutWithoutAFormat() throws Exception {
        ColetaEditorActivity activity = novoLayout();
        ((EditText) tab(activity, TabFormatoColetaFragment.class, R.id.edt_titulo_coleta)).setText("Sem formato");
        // The title reaches the layout after 400 ms without typing, on RxJava's own threads.
        Thread.sleep(1000);

        // Back on a layout with a title but no format. Confirming the save must show the
        // format-required warning instead of closing.
        activity.onBackPressed();
        AlertDialog gravar = (AlertDialog) ShadowDialog.getLatestDialog();
        gravar.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        MaterialDialog aviso = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.formato_obrigatorio), aviso.getContentView().getText().toString());
        // After the warning the editor stays open, so the user can still add a format.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void stepOneRefusesAnEmptyTitleAndAFormatWithoutTheBarcode() {
        ColetaEditorActivity activity = novoLayout();
        TextInputLayout titulo = (TextInputLayout) tab(activity, TabFormatoColetaFragment.class, R.id.til_titulo_coleta);
        TextInputLayout formato = (TextInputLayout) tab(activity, TabFormatoColetaFragment.class, R.id.til_formato_coleta);

        // A title made of a single space counts as empty.
        formato(activity, " ");
        assertEquals(activity.getString(R.string.titulo_obrigatorio), String.valueOf(titulo.getError()));

        // Quantity without the barcode is refused, and the pager stays on step 1 after both
        // attempts.
        formato(activity, "Sem barra", R.id.btn_add_qtd);
        assertEquals(activity.getString(R.string.formato_obrigatorio), String.valueOf(formato.getError()));
        assertEquals(0, pagina(activity));
    }

    @Test
    public void stepTwoAsksForTheTitleOfAnExtraTheFormatUses() {
        ColetaEditorActivity activity = novoLayout();
        // The format uses extra 2 but its title is never filled, so step 2's "next" must set an
        // error on that field and stay on page 1.
        formato(activity, "Com extra", R.id.btn_add_barra, R.id.btn_add_extra2);

        tab(activity, TabCamposExtrasFragment.class, R.id.btn_next).performClick();
        idle();

        TextInputLayout extra2 = (TextInputLayout) tab(activity, TabCamposExtrasFragment.class, R.id.til_titulo_extra2);
        assertEquals(activity.getString(R.string.formato_extra2_obrigatorio), String.valueOf(extra2.getError()));
        assertEquals(1, pagina(activity));
    }
}
