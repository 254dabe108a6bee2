/*
 * Opens the layout picker as the export does, picks the second row and checks two things: the
 * picker returns that layout's id, and that layout formats an item as its fields set. The picker
 * and a separate TipoColetaManager share the same stored layouts.
 */
package com.google.zxing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.database.model.ColetaItem;
import com.lanneno.coletorvirtual.history.TipoColetaManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TipoColetaActivityTest {

    @Test
    public void thePickedSeededLayoutPadsAndPlacesEachField() {
        // Opened for a result, as the main screen's export opens it.
        TipoColetaActivity picker = Robolectric.buildActivity(TipoColetaActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView lista = picker.findViewById(R.id.lvTiposColeta);

        // Position 1 is the second layout. Picking it finishes the picker with result code 2 and
        // the layout id under "Tipo".
        shadowOf(lista).performItemClick(1);
        ShadowActivity resultado = shadowOf(picker);
        assertEquals(2, resultado.getResultCode());
        long tipo = resultado.getResultIntent().getLongExtra("Tipo", 0);

        // Layout 2: #EXTRA1##BARRA##QTD#, Extra1 4 wide padded right with spaces, the code 14 and
        // the quantity 5 wide padded left with zeros.
        TipoColeta layout = new TipoColetaManager(picker).getTipoColeta(tipo);
        // The code "7891234" and the quantity 3 give the expected line: "12" padded to "12  ", the
        // code padded to 14 as "00000007891234", then "00003" and CRLF.
        ColetaItem item = new ColetaItem("7891234", 1L, 1L, 3, "", "", 1L);
        assertEquals("Layout 2", layout.getTitulo());
        assertEquals("12  0000000789123400003\r\n", layout.export(item, "12", "", ""));
    }
}
