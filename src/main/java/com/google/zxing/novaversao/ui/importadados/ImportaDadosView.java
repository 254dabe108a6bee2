/*
 * Holds the observable screen state for EAN import and mirrors it into BSPrefsColetor. The
 * constructor seeds the fields from prefs, and later updates write both the observable and the
 * prefs. Two methods are bus subscribers on the main thread. TAG_TOTAL_EAN shows and persists the
 * local count. TAG_STOP_SYNC_EAN ends syncing and stamps the update date. The button label follows
 * the syncing flag through sincronizando(), while stateSincronizacao changes only the flag.
 */
package com.google.zxing.novaversao.ui.importadados;

import androidx.databinding.ObservableField;

import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lanneno.bshopcore.utils.DateUtils;
import com.lanneno.bshopcore.utils.StringUtils;

import timber.log.Timber;

public class ImportaDadosView {

    public final ObservableField<Boolean> sincronizando = new ObservableField<>(false);
    public final ObservableField<String> totalEanDB = new ObservableField<>("");
    public final ObservableField<String> totalEanServidor = new ObservableField<>("");
    public final ObservableField<String> botaoImportar = new ObservableField<>("");
    public final ObservableField<String> dataAtualizacao = new ObservableField<>("");
    public final ObservableField<String> urlBaseZip = new ObservableField<>("");

    public BSPrefsColetor mPrefsCore;

    public ImportaDadosView(BSPrefsColetor prefs) {
        // One try covers every read, so if a pref read throws, the fields after it keep their
        // defaults of false or an empty string.
        try{
            mPrefsCore = prefs;
            sincronizando.set(prefs.isSincronizandoEan());
            totalEanDB.set(formatDecimal(prefs.getTotalEanDb()));
            urlBaseZip.set(prefs.getPrefsBaseUrl());

            updateTotalEANServidor(prefs.getTotalEanServidor());

            setTextBotaoSincronizar(prefs.isSincronizandoEan());


            // A stored count of zero or less leaves the update date blank, even if a date is
            // stored.
            if (prefs.getTotalEanDb() > 0)
                dataAtualizacao.set(prefs.getDataUltimaAtualizacao());

        }catch (Exception ex){
            Timber.e(ex);
        }
    }

    private void setTextBotaoSincronizar(boolean isSincronizando){
        if (isSincronizando){
            botaoImportar.set("Parar Importação");
        } else {
            botaoImportar.set("Importar");
        }
    }

    public boolean isSincronizandoEAN(){
        try{
            // get() returns a Boolean, and unboxing a null throws; the catch turns that case into
            // false.
            return sincronizando.get();
        }catch (Exception ex){
            return false;
        }
    }

    public void iniciaSincronizacao(){
        sincronizando(true);
    }

    //Atualiza apenas o estado de sincronização, sem alterar o texto do botão.
    public void stateSincronizacao(boolean isSincronizando){
        sincronizando.set(isSincronizando);
    }

    private void sincronizando(boolean sinc){
        sincronizando.set(sinc);

        setTextBotaoSincronizar(sinc);
    }

    public void saveTotalEAN(Integer ultimoId){
        try{
            mPrefsCore.setTotalEanDb(ultimoId);
        } catch (Exception ex){
        }
    }

    @Subscribe(
            tags = @Tag("TAG_STOP_SYNC_EAN"),
            thread = EventThread.MAIN_THREAD
    )
    public void stopSincronizacao(Boolean b){
        try{
            sincronizando(false);
            String dataNow = DateUtils.dateNowString();
            mPrefsCore.setDataUltimaAtualizacao(dataNow);
            dataAtualizacao.set(dataNow);
        } catch (Exception ex){
            Timber.e(ex);
        }
    }

    public void salvaDadosPrefs(){
        try{
            // The regex strips every character except digits and minus so the formatted display
            // text parses back to an integer, e.g. "1.234" becomes "1234" and then 1234. An empty
            // or null text throws and is only logged, leaving prefs unchanged.
            mPrefsCore.setTotalEanDb(Integer.valueOf(totalEanDB.get().replaceAll("[^0-9-]", "")));
            mPrefsCore.setDataUltimaAtualizacao(DateUtils.dateNowString());
        } catch (NullPointerException | NumberFormatException ex){
            Timber.e(ex);
        }
    }



    @Subscribe(
            tags = @Tag("TAG_TOTAL_EAN"),
            thread = EventThread.MAIN_THREAD
    )
    public void updateTotalEAN(Integer ultimoId){
        // The display gets the formatted value, while prefs keep the raw integer.
        totalEanDB.set(formatDecimal(ultimoId));
        saveTotalEAN(ultimoId);
    }

    public void updateTotalEANServidor(Integer total){
        // Null or non-positive totals leave the previous text. The "/" prefix makes the server
        // total read as the denominator after the local count.
        if (total != null && total > 0)
            totalEanServidor.set("/" + formatDecimal(total));
    }

    public void limpaInformacoes(){
        try{
            // The display resets to "0", but the prefs entries are removed rather than set to
            // zero.
            totalEanDB.set("0");
            dataAtualizacao.set("");
            mPrefsCore.removeDataUltimaAtualizacao();
            mPrefsCore.removeTotalEanDb();
        } catch (Exception ex){
            Timber.e(ex);
        }
    }

    private String formatDecimal(Integer ultimoId){
        return StringUtils.formataNumeroBR(ultimoId);
    }
}
