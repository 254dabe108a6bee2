/*
 * Drives multi-selection on the main list of coletas, where one selection feeds either export or
 * delete depending on a mode flag. Positions toggled through updateSelecionados are kept in a
 * SparseBooleanArray and mapped back to Coleta items through the ColetaAdapter. The activity,
 * adapter and manager start null and are injected through setters. Export starts
 * TipoColetaActivity, and its options come back through onActivityResult. Delete asks for
 * confirmation first. A successful export and a confirmed delete both end in cancelarExportacao.
 */
package com.google.zxing.novaversao.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.MainActivity;
import com.google.zxing.TipoColeta;
import com.google.zxing.TipoColetaActivity;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.database.model.Coleta;
import com.lanneno.coletorvirtual.history.ColetaAdapter;
import com.lanneno.coletorvirtual.history.ColetaManager;

import java.util.ArrayList;

public class MainViewModel {

    public MainView view = new MainView();

    private MainActivity mActivity;
    private ColetaAdapter mAdapter;
    private ColetaManager mColetaManager;
    private IMain mMain;
    private Context mContext;


    /**
     * Keys are adapter positions and values say whether each is selected. Unselecting stores false
     * instead of removing the key, so counts must check the values.
     */
    private SparseBooleanArray mListaSelecionados = new SparseBooleanArray();
    /**
     * True makes the action button export and false makes it delete; setExportarMultiplos and
     * setExcluirMultiplos switch it.
     */
    private boolean isExportar = true;

    public MainViewModel(Context context, IMain iMain) {
        // The context is stored first because setNenhumaColetaSelecionada reads its resources for
        // the empty-selection text.
        this.mContext = context;
        this.mMain = iMain;
        setNenhumaColetaSelecionada();
    }

    /**
     * Puts the screen in export mode. cancelarExportacao calls this with false, which leaves
     * multi-select and also resets the mode to export.
     */
    public void setExportarMultiplos(boolean isExportarMultiplo) {
        getView().setIsExportarMultiplosBoolean(isExportarMultiplo);
        getView().setBtnMensagemString("Exportar");
        setExportar(true);
    }

    public void setExcluirMultiplos(boolean isExcluirMultiplo) {
        getView().setIsExportarMultiplosBoolean(isExcluirMultiplo);
        getView().setBtnMensagemString("Excluir");
        setExportar(false);
    }

    public void exportarColetas() {

        // With nothing selected the button does nothing.
        if (quantidadeSelecionado() > 0) {

            if (isExportar()) {
                Intent intent = new Intent(getActivity(), TipoColetaActivity.class);
                // Request code 5 identifies the result of TipoColetaActivity.
                getActivity().startActivityForResult(intent, 5);
            } else {
                excluirColetasSelecionadas();
            }
        }
    }

    private void excluirColetasSelecionadas() {

        // The list is built once here and captured by the click listener below.
        final ArrayList<Coleta> coletas = getColetasSelecionadas();

        if (coletas.size() == 0) {
            Toast.makeText(getActivity(), "Nenhuma coleta selecionada!", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is not cancelable, so it closes only through Sim or Não, and Não leaves the
        // selection untouched.
        new AlertDialog.Builder(getContext())
                .setTitle("Excluir coletas")
                .setMessage("Deseja realmente excluir todas as coletas selecionadas?")
                .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Each coleta is deleted by id, then the selection is reset and the host
                        // reloads the list; the reload is skipped when no IMain was given.
                        for (Coleta coleta : coletas) {
                            getColetaManager().deleteHistoryColeta(coleta.getId());
                        }

                        cancelarExportacao();

                        if (getMainInterface() != null) {
                            getMainInterface().reloadListaDeColetas();
                        }
                    }
                })
                .setNegativeButton("Não", (di, i) -> {

                })
                .setCancelable(false)
                .show();
    }


    /**
     * Ends multi-select: it restores export mode, tells the adapter to stop multi-selecting,
     * empties the selection and shows the no-selection text.
     */
    public void cancelarExportacao() {
        setExportarMultiplos(false);
        getColetaAdapter().setIsSelecionarMultiplos(false);
        getListaSelecionados().clear();
        setNenhumaColetaSelecionada();
    }

    /**
     * Flips the selection of one adapter position and returns the new state. For example, a first
     * call for position 2 stores true and returns true, and a second call stores false and returns
     * false.
     */
    public boolean updateSelecionados(int position) {

        boolean valor = getListaSelecionados().get(position, false);
        getListaSelecionados().put(position, !valor);

        atualizaMensagemQuantidade();

        return !valor;
    }

    private void atualizaMensagemQuantidade() {

        int qtd = quantidadeSelecionado();

        // The plural resource gets qtd both to pick its form and as its argument, so 3 selected
        // fills the text with 3.
        if (qtd > 0) {
            getView().setQuantidadeSelecionada(
                    getContext().getResources().getQuantityString(R.plurals.quantidade_exportar_multiplo, qtd, qtd)
            );
        } else {
            setNenhumaColetaSelecionada();
        }
    }

    private void setNenhumaColetaSelecionada() {
        getView().setQuantidadeSelecionada(getContext().getResources().getString(R.string.nenhuma_coleta_selecionada));
    }

    /*
     * Quantidade de Itens selecionados
     * */
    private int quantidadeSelecionado() {
        int qtd = 0;

        // Only true values count. After selecting positions 1 and 4 and unselecting 4, size() is 2
        // but the result is 1.
        for (int i = 0; i < getListaSelecionados().size(); i++) {

            if (getListaSelecionados().valueAt(i)) {
                qtd++;
            }
        }
        return qtd;
    }

    /**
     * Empties the selection and shows the no-selection text, without leaving multi-select mode or
     * touching the adapter.
     */
    public void zerarItensSelecionados() {
        getListaSelecionados().clear();
        getColetasSelecionadas().clear();

        setNenhumaColetaSelecionada();
    }

    public void onActivityResult(String extra1Value, String extra2Value, String extra3Value, TipoColeta tipoColeta,
            long idTipoColeta, boolean exportarComNomeDetalhado) {

        final ArrayList<Coleta> coletas = getColetasSelecionadas();

        if (coletas.size() == 0) {
            Toast.makeText(getActivity(), "Nenhuma coleta selecionada!", Toast.LENGTH_SHORT).show();
            return;
        }

        // A failed export is reported and keeps the selection so the user can try again.
        try {
            getColetaManager()
                    .exportarMultiplasColetas(coletas,
                            idTipoColeta,
                            getContext(),
                            extra1Value,
                            extra2Value,
                            extra3Value,
                            exportarComNomeDetalhado);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Falha ao exportar as coletas!", Toast.LENGTH_SHORT).show();
            return;
        }

        cancelarExportacao();
    }

    /**
     * Builds a new list on each call, in ascending key order of the selection array.
     */
    public ArrayList<Coleta> getColetasSelecionadas() {

        ArrayList<Coleta> coletas = new ArrayList<>();

        // Positions stay meaningful only while the adapter keeps the same items in the same order.
        for (int i = 0; i < getListaSelecionados().size(); i++) {

            if (getListaSelecionados().valueAt(i)) {
                // a chave guarda a posição do item no adapter
                coletas.add(getColetaAdapter().getItem(getListaSelecionados().keyAt(i)));
            }
        }
        return coletas;
    }

    public void startSubscriptionActivity() {
        getActivity().startSubscriptionActivity();
    }

    private SparseBooleanArray getListaSelecionados() {
        return mListaSelecionados;
    }

    public MainActivity getActivity() {
        return mActivity;
    }

    public ColetaAdapter getColetaAdapter() {
        return mAdapter;
    }

    public ColetaManager getColetaManager() {
        return mColetaManager;
    }

    public Context getContext() {
        return mContext;
    }

    public IMain getMainInterface() {
        return mMain;
    }

    public MainView getView() {
        return view;
    }

    public boolean isExportar() {
        return isExportar;
    }

    public void setActivityContext(MainActivity activityContext) {
        this.mActivity = activityContext;
    }

    public void setColetaAdapter(ColetaAdapter adapter) {
        this.mAdapter = adapter;
    }

    public void setColetaManager(ColetaManager coletaManager) {
        this.mColetaManager = coletaManager;
    }

    public void setExportar(boolean exportar) {
        isExportar = exportar;
    }

    public void setIsSubscriptionActiveValue(Boolean isSubscriptionActive) {
        view.setIsSubscriptionActive(isSubscriptionActive);
    }
}
