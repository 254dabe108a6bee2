/*
 * Tests the layout manager screen, reached from the main screen's drawer. It covers the stored
 * layouts with their sample lines, the info row at the end, deleting by swipe with a confirmation,
 * and where the add button and row taps lead for the stored subscription flag. Each test first
 * clears BSClickUtils' last-click time, so its first click is not ignored. Every action is
 * followed by three seconds of main-looper time, so posted and delayed work has run before the
 * asserts.
 */
package com.google.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.google.zxing.coletaeditor.ColetaEditorActivity;
import com.google.zxing.novaversao.ui.subscription.SubscriptionActivity;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.coletorvirtual.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TipoColetaManagerActivityTest {

    @Before
    public void esqueceUltimoClique() throws Exception {
        EstadoEntreTestes.esqueceOUltimoClique();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Reached as the user reaches it: the main screen's drawer entry "Layouts". */
    private static TipoColetaManagerActivity layouts() {
        // The main screen is built only to take the intent its Layouts entry starts. The manager
        // is then built from that intent, with any extras the main screen sets.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_layouts, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        TipoColetaManagerActivity activity = Robolectric.buildActivity(TipoColetaManagerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static ListView lista(TipoColetaManagerActivity activity) {
        return activity.findViewById(R.id.lvTiposColetaEditor);
    }

    /** The billing stand-in never pays; a test may make the subscription active by itself. */
    private static void assinaturaAtiva() {
        // commit writes the flag at once. It must run before layouts(), so the screen reads the
        // flag when it is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(BSPrefsColetor.PREFS_SUBSCRIPTION_ACTIVE, true).commit();
    }

    private static void toque(ListView lista, int posicao) {
        shadowOf(lista).performItemClick(posicao);
        idle();
    }

    @Test
    public void listsTheSeededLayoutsWithASampleLineAndExplainsMaisTipos() {
        TipoColetaManagerActivity activity = layouts();
        ListView lista = lista(activity);
        // Nine rows: the last one, at position 8, is the info entry. The tap below opens a dialog
        // and starts no screen.
        assertEquals(9, lista.getAdapter().getCount());

        View layout2 = lista.getAdapter().getView(1, null, lista);
        assertEquals("Layout 2", ((TextView) layout2.findViewById(R.id.history__tipo_coleta_title)).getText().toString());
        // The sample line goes through the same padding as an export: an extra field 4 wide, then
        // the code zero-padded to 14, then the quantity 5 wide.
        assertEquals("E1  0000123456789000005\r\n", ((TextView) layout2.findViewById(R.id.tipo_coleta_exemplo)).getText().toString());

        toque(lista, 8);
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("Mais formatos de coleta", ((TextView) info.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSwipeDeletesTheLayoutOnlyAfterSim() {
        TipoColetaManagerActivity activity = layouts();
        ListView lista = lista(activity);
        // populateItems makes the ListView create its row views, so swipe can reach row 2 through
        // getChildAt.
        shadowOf(lista).populateItems();

        swipe(lista, 2);
        AlertDialog confirma = (AlertDialog) ShadowDialog.getLatestDialog();
        // The swiped row leaves the adapter while the dialog is still open. The recreate below
        // reloads from storage, and 8 rows with Layout 4 at position 2 show that Layout 3 was
        // really deleted.
        assertEquals(8, lista.getAdapter().getCount());
        confirma.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        activity.recreate();
        idle();
        lista = lista(activity);
        assertEquals(8, lista.getAdapter().getCount());
        assertEquals("Layout 4", ((TipoColeta) lista.getAdapter().getItem(2)).getTitulo());
    }

    /**
     * The gesture starts 10 px from the list's left edge at the row's vertical centre. Ten moves
     * of a tenth of the width follow, 10 ms apart, and the finger lifts a full width to the right
     * at 120 ms. The events go straight to the ListView, not through the activity.
     */
    private static void swipe(ListView lista, int posicao) {
        // Subtracting the first visible position turns the adapter position into a child index.
        View linha = lista.getChildAt(posicao - lista.getFirstVisiblePosition());
        int[] onde = new int[2];
        lista.getLocationOnScreen(onde);
        float y = onde[1] + linha.getTop() + linha.getHeight() / 2f;
        float x = onde[0] + 10;
        long t = SystemClock.uptimeMillis();
        lista.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            lista.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * lista.getWidth() / 10f, y, 0));
        }
        lista.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + lista.getWidth(), y, 0));
        idle();
    }

    /**
     * With no subscription flag stored, both the add button and a tap on the first layout lead to
     * SubscriptionActivity and not to the editor.
     */
    @Test
    public void withoutAPurchaseNewAndEditOpenTheSubscriptionScreen() {
        TipoColetaManagerActivity activity = layouts();

        activity.findViewById(R.id.fab).performClick();
        idle();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        toque(lista(activity), 0);
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withASubscriptionTheRowAndTheButtonOpenTheEditor() {
        assinaturaAtiva();
        TipoColetaManagerActivity activity = layouts();

        // With a subscription, a row tap sends that row's layout to the editor as the parcelable
        // "TIPO_COLETA". Row 2 is Layout 3.
        toque(lista(activity), 2);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ColetaEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Layout 3", ((TipoColeta) editor.getParcelableExtra("TIPO_COLETA")).getTitulo());

        activity.findViewById(R.id.fab).performClick();
        Intent novo = shadowOf(activity).getNextStartedActivity();
        assertEquals(ColetaEditorActivity.class.getName(), novo.getComponent().getClassName());
        // The add button sends no "TIPO_COLETA", so the editor opens for a new layout.
        assertFalse(novo.hasExtra("TIPO_COLETA"));
    }
}
