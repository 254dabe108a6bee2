/*
 * Backs an RFID collection screen: it keeps groups of collected tags in an observable list shown
 * by an expandable adapter, and takes tag strings from a ScanRfidViewModel observer. Each tag is
 * trimmed and checked for length and allowed characters. A valid tag is stored through
 * ColetaManager into the group in use, and an invalid one is written to the invalid-item
 * repository on an io thread. Each change to the total count is pushed into a PublishSubject,
 * debounced by 1200 ms, and its observer speaks the difference from the previous total. Confirm
 * dialogs delete items, whole groups or the whole collection from both storage and the list, and
 * an input dialog creates new groups with an expected quantity.
 */
package com.google.zxing.novaversao.ui.coletarfid;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.Funcoes;
import com.google.zxing.novaversao.db.coletaiteminvalido.ColetaItemInvalidoModelDB;
import com.google.zxing.novaversao.db.coletaiteminvalido.ColetaItemInvalidoRepository;
import com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidGrupoView;
import com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItemView;
import com.google.zxing.novaversao.ui.coletarfid.coletarfiditens.ColetaRfidItensAdapter;
import com.google.zxing.novaversao.ui.scanrfid.ScanRfidViewModel;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.google.zxing.novaversao.utils.BSSpeakUtils;
import com.lanneno.bshopcore.abstractions.base.BSAndroidServices;
import com.lanneno.bshopcore.abstractions.base.BaseViewModelDefault;
import com.lanneno.bshopcore.utils.BSClickUtils;
import com.lanneno.bshopcore.utils.BSDialogUtils;
import com.lanneno.bshopcore.utils.DateUtils;
import com.lanneno.bshopcore.utils.StringUtils;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.database.model.ColetaItem;
import com.lanneno.coletorvirtual.database.model.GrupoColetaItem;
import com.lanneno.coletorvirtual.history.ColetaManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ColetaRfidViewModel extends BaseViewModelDefault {

    public ColetaRfidView view = new ColetaRfidView();
    private ColetaRfidItensAdapter mColetaItensAdapter;
    private MaterialDialog mConfirmDialogDelete;
    private MaterialDialog mDialogQuantidadeGrupo;
    private BSPrefsColetor mPrefsColetor;
    private int mLastFirstVisibleItem;
    private long mIdColeta;
    private ColetaManager mColetaManager;
    /**
     * Stays null when the builder received a null list; getListGrupoColetaItem then hands out an
     * empty list instead.
     */
    private ArrayList<GrupoColetaItem> mListGrupoColetaItem;
    private ColetaItemInvalidoRepository mColetaItemInvalidoRepository;
    /**
     * Group that receives newly read tags. While null, getGrupoEmUso falls back to the last group
     * in items, so clearing it redirects reads to whichever group is now last.
     */
    private ColetaRfidGrupoView mGrupoEmUso;
    private MaterialDialog mWarningNovoGrupo;
    private MaterialDialog mWarningDialog;
    public ScanRfidViewModel scanRfidViewModel;
    private ObservableList<ColetaRfidGrupoView> items;
    /**
     * Baseline total used by the quantity observer to work out how many tags are new since the
     * last announcement. It is seeded in popularItems so that groups loaded at start are not
     * announced as fresh reads.
     */
    private int mNumeroDeEtiquetasLidas = 0;
    /**
     * Carries every recomputed total. getRfidViewModel subscribes to it only once, with a
     * debounce.
     */
    private PublishSubject<Integer> mPublishQuantidadeLida = PublishSubject.create();

    /**
     * Consumed by isSkipFirstOpen inside falaQuantidade, so only the first announcement skips the
     * group-full notice.
     */
    private boolean mSkipFirstOpen = true;

    /**
     * Order matters: prefs must be set before initRfidViewModel, because building the scan view
     * model reads getPrefsColetor. The id and group list are also set before anything else reads
     * them.
     */
    public ColetaRfidViewModel(Builder builder) {
        super(builder.androidServices);
        setPrefsColetor(builder.mBsPrefsColetor);
        setColetaItemInvalidoRepository(builder.mRepository);
        setIdColeta(builder.mIdColeta);
        setListGrupoColetaItem(builder.grupoColetaItemList);
        initManager();
        // Builds the scan view model now rather than on first use, so tag and quantity
        // subscriptions are active as soon as the view model exists.
        initRfidViewModel();
    }

    private void initRfidViewModel() {
        getRfidViewModel();
    }

    private void initManager() {
        mColetaManager = new ColetaManager(getActivity());
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        if (getRfidViewModel() != null)
            getRfidViewModel().onDestroy();
    }

    private ColetaRfidItensAdapter.OnClickRfid getOnClickListener() {
        return new ColetaRfidItensAdapter.OnClickRfid() {

            @Override
            public boolean onClickGrupo(final ColetaRfidGrupoView grupo) {
                // Expansion follows the group's own flag rather than the list view's state, and
                // the flag is flipped afterwards to keep the two in step.
                if (grupo.isExpanded())
                    getColetaItensAdapter().getExpandableListView().collapseGroup(grupo.getIndice());
                else
                    getColetaItensAdapter().getExpandableListView().expandGroup(grupo.getIndice());

                grupo.setExpanded(!grupo.isExpanded());
                return false;
            }

            @Override
            public boolean onLongClickGrupo(final ColetaRfidGrupoView grupo) {
                // Deleting a group removes each of its items from history first. A non-default
                // group is then deleted from storage and from the list, while the default group
                // stays but is emptied.
                try {
                    mConfirmDialogDelete = getDialog().confirm(getString(R.string.confirm_remocao_grupo_coleta), new BSDialogUtils.OnConfirmListener() {
                        @Override
                        public void onPositive() {

                            for (ColetaRfidItemView view : grupo.getItensViewArray()) {
                                getColetaManager().deleteHistoryItemRfid(view.getId(), grupo.getId(), grupo.getGrupoColetaItem().isGrupoPadrao());
                            }

                            // Counts are zeroed on both the view and the model before the group is
                            // removed or cleared.
                            grupo.setQuantidadeAtual(0, true);
                            grupo.getGrupoColetaItem().zeraQuantidades();

                            if (!grupo.getGrupoColetaItem().isGrupoPadrao()) {
                                getColetaManager().deleteGrupoColetaItem(grupo.getId());
                                removerGrupoDaLista(grupo);
                            } else {
                                grupo.getItensViewArray().clear();
                            }

                            // Recomputing the total also feeds the debounced spoken count.
                            atualizaQuantidadeTotal();
                            getColetaItensAdapter().notifyDataSetChanged();

                            mConfirmDialogDelete.dismiss();
                        }

                        @Override
                        public void onNegative() {
                            mConfirmDialogDelete.dismiss();
                        }
                    });
                    mConfirmDialogDelete.show();
                } catch (Exception e) {
                    Timber.e(e);
                }
                return false;
            }

            @Override
            public boolean onClickItem(ColetaRfidItemView item, ColetaRfidGrupoView grupo) {
                // The whole confirm flow runs inside BSClickUtils.evitaCliqueDuplo.
                BSClickUtils.evitaCliqueDuplo(() -> {
                    try {
                        mConfirmDialogDelete = getDialog().confirm(getString(R.string.confirm_remocao_coleta), new BSDialogUtils.OnConfirmListener() {
                            @Override
                            public void onPositive() {
                                // The list and counts are updated before the history row is
                                // deleted. An emptied non-default group disappears from the list
                                // at this point.
                                removeItemDaLista(item, grupo);
                                getColetaManager().deleteHistoryItemRfid(item.getId(), grupo.getId(), grupo.getGrupoColetaItem().isGrupoPadrao());

                                mConfirmDialogDelete.dismiss();
                            }

                            @Override
                            public void onNegative() {
                                mConfirmDialogDelete.dismiss();
                            }
                        });
                        mConfirmDialogDelete.show();
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                });
                return false;
            }
        };
    }


    public ColetaRfidItensAdapter getColetaItensAdapter() {
        if (mColetaItensAdapter == null) {
            // Created once. Group headers are hidden while exactly one group exists, so a lone
            // group is shown as a flat list.
            mColetaItensAdapter = new ColetaRfidItensAdapter(getItems(), getOnClickListener());
            mColetaItensAdapter.setEsconderGrupos(getItems().size() == 1);
        }
        return mColetaItensAdapter;
    }

    public ObservableList<ColetaRfidGrupoView> getItems() {
        // Built lazily from the group list. popularItems runs only when that list has entries;
        // otherwise the list starts empty.
        if (items == null) {
            items = new ObservableArrayList<>();
            if (getListGrupoColetaItem().size() > 0) {
                popularItems();
            }
        }
        return items;
    }

    private void popularItems() {
        for (GrupoColetaItem item : getListGrupoColetaItem()) {
            items.add(item.toColetaRfidItemView());
        }
        // items is already assigned here, so getTotalDeItens calling getItems does not recurse.
        // Example: groups with 10, 5 and 0 found give a seed of 15. The push from
        // atualizaQuantidadeTotal then yields 15 - 15 = 0 new tags, so nothing is counted aloud.
        setNumeroDeEtiquetasLidas(getTotalDeItens());
        atualizaQuantidadeTotal();
    }

    public ScanRfidViewModel getRfidViewModel() {
        // The null guard means the tag observer and the debounced quantity subscription are each
        // attached only once.
        if (scanRfidViewModel == null) {
            scanRfidViewModel = new ScanRfidViewModel.Builder(getAndroidServices())
                    .setPrefs(getPrefsColetor())
                    .build();
            scanRfidViewModel.registerObserver(getRfidObserver());
            // Bursts of reads within 1200 ms collapse into their last total, so speech runs once
            // per pause rather than once per tag. Results arrive on the main thread.
            getPublishQuantidadeLida().debounce(1200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getObserverQuantidade());
        }
        return scanRfidViewModel;
    }

    private DisposableObserver<Integer> getObserverQuantidade() {
        return new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer quantidadeAtual) {
                // Example: baseline 15 and a new total of 18 give 3 new tags, and the baseline
                // becomes 18. A removal gives a negative difference, which speaks no count.
                int ultimoNumeroDeEtiquetasLidas = getNumeroDeEtiquetasLidas();
                int novasEtiquetasLidas = quantidadeAtual - ultimoNumeroDeEtiquetasLidas;
                setNumeroDeEtiquetasLidas(quantidadeAtual);
                falaQuantidade(novasEtiquetasLidas);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }

            @Override
            public void onComplete() {

            }
        };
    }

    private void falaQuantidade(int quantidadeLida) {
        // With no groups there is nothing to announce.
        if (getGrupoEmUso() == null) return;

        String mensagemEmVoz = "";
        // Only for a positive difference. The default group speaks its found count as a plural.
        // Other groups speak the expected total, wrapped with the found count as a position; for
        // example, 4 found of 10 expected passes "4" and the plural for 10 to fala_posicao_coleta.
        if (quantidadeLida > 0) {
            int quantidadeLidaAtual = getGrupoEmUso().getGrupoColetaItem().getQuantidadeEncontradaInt();
            int totalDeEtiquetas = getGrupoEmUso().getGrupoColetaItem().getQuantidadeEsperadaInt();
            mensagemEmVoz = getGrupoEmUso().getGrupoColetaItem().isGrupoPadrao()
                    ? getActivity().getResources().getQuantityString(R.plurals.numero_de_etiquetas_lidas, quantidadeLidaAtual, quantidadeLidaAtual)
                    : getActivity().getResources().getQuantityString(R.plurals.numero_de_etiquetas_lidas, totalDeEtiquetas, totalDeEtiquetas);
            if (!getGrupoEmUso().getGrupoColetaItem().isGrupoPadrao())
                mensagemEmVoz = getActivity().getResources().getString(R.string.fala_posicao_coleta, String.valueOf(quantidadeLidaAtual), mensagemEmVoz);
        }

        // isSkipFirstOpen is evaluated first, so the first call consumes the flag whatever the
        // other conditions are. Later calls append the group-full notice for a non-default group
        // at its limit, even when no new count was spoken.
        if (!isSkipFirstOpen() && getGrupoEmUso().getGrupoColetaItem().isLimiteDeItensAtingido() && !getGrupoEmUso().getGrupoColetaItem().isGrupoPadrao()) {
            mensagemEmVoz += getActivity().getResources().getString(R.string.fala_total_itens_grupo_rfid_coletados, getGrupoEmUso().getNomeGrupo());
        }

        // Speech depends only on the preference, so an empty message may still be passed to falar.
        if (getPrefsColetor().getPrefsFalar())
            BSSpeakUtils.falar(mensagemEmVoz);

    }

    private DisposableObserver<String> getRfidObserver() {
        return new DisposableObserver<String>() {
            @Override
            public void onNext(String s) {
                // Every tag string emitted by the scanner enters the validation and storage path
                // here.
                addColetaItemRfid(s);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }

            @Override
            public void onComplete() {

            }
        };
    }

    public ArrayList<GrupoColetaItem> getListGrupoColetaItem() {
        // The fallback list is not stored, so anything added to it is lost.
        return (mListGrupoColetaItem == null) ? new ArrayList<>() : mListGrupoColetaItem;
    }

    public void setListGrupoColetaItem(List<GrupoColetaItem> listGrupoColetaItem) {
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException. A null list is ignored and the previous list is kept.
        if (listGrupoColetaItem != null)
            mListGrupoColetaItem = (ArrayList<GrupoColetaItem>) listGrupoColetaItem;
    }


    private int getTotalDeItens() {
        int total = 0;
        for (ColetaRfidGrupoView grupo : getItems()) {
            // Sums the found quantity of every group, including the default group.
            total += grupo.getGrupoColetaItem().getQuantidadeEncontrada();
        }
        return total;
    }

    public ColetaRfidGrupoView getGrupoEmUso() {
        // Defaults to the last group, which is the most recently added one. Returns null when
        // there are no groups.
        if (mGrupoEmUso == null) {
            int quantidadeAtualGrupos = getItems().size();
            if (quantidadeAtualGrupos > 0)
                mGrupoEmUso = getItems().get(quantidadeAtualGrupos - 1);
        }
        return mGrupoEmUso;
    }

    private void atualizaQuantidadeTotal() {
        // Updates the scan screen's counter and feeds the debounced announcement stream with the
        // same total.
        getRfidViewModel().getView().setQuantidadeItens(getTotalDeItens());
        getPublishQuantidadeLida().onNext(getTotalDeItens());
    }

    private void addColetaItemRfid(String conteudo) {
        // Tags read while no group exists are dropped silently.
        if (getGrupoEmUso() == null) return;

        // Cuts the configured number of characters from the start and end before any validation,
        // so the length and character checks see the trimmed code.
        conteudo = Funcoes.recortarString(conteudo, getPrefsColetor().getPrefsRfidQuantidadeInicialRemover(), getPrefsColetor().getPrefsRfidQuantidadeFinalRemover());
        // The length check applies only when a size greater than zero is configured. A mismatch
        // records the tag as invalid, shows a warning and stops.
        if (getPrefsColetor().getPrefsRfidTamanhoCodigoEtiqueta() > 0) {
            if (!Funcoes.validarTamanho(conteudo, getPrefsColetor().getPrefsRfidTamanhoCodigoEtiqueta())) {
                registraItemInvalido(conteudo, new ColetaItemInvalidoModelDB(conteudo, "Tamanho do código difere do tamanho informada no parâmetro: " + getPrefsColetor().getPrefsRfidTamanhoCodigoEtiqueta(), DateUtils.getDateNow(), getIdColeta()));
                showWarning(R.string.msg_parametro_tamanho_codigo_etiqueta);
                return;
            }
        }

        // An empty result means every character is allowed.
        String invalidChars = Funcoes.getInvalidChars(conteudo, getPrefsColetor().getPrefsValidChars());
        if (StringUtils.isEmpty(invalidChars)) {
            if (getGrupoEmUso().getGrupoColetaItem() != null) {
                // Once the group in use reaches its limit, further tags are not stored. The user
                // is offered a new group instead, and the prompt is spoken through falaUnica.
                if (!getGrupoEmUso().getGrupoColetaItem().isLimiteDeItensAtingido()) {
                    ColetaItem coletaItem = getColetaManager().addItemUnicoRfid(getIdColeta(), conteudo, 1,
                            getGrupoEmUso().getGrupoColetaItem().getId(), getGrupoEmUso().getGrupoColetaItem().isGrupoPadrao());
                    // Only a non-null stored item reaches the group view and the totals.
                    if (coletaItem != null) {
                        addItemAoGrupo(coletaItem);
                        atualizaQuantidadeTotal();
                    }
                } else {
                    showWarningNovoGrupo();
                    if (getPrefsColetor().getPrefsFalar())
                        BSSpeakUtils.falaUnica(getActivity().getString(R.string.fala_novo_grupo));
                }
            }
        } else {
            // The invalid-character reason includes the offending characters that were found.
            registraItemInvalido(conteudo, new ColetaItemInvalidoModelDB(conteudo, "Etiqueta contém caracteres inválidos: " + invalidChars, DateUtils.getDateNow(), getIdColeta()));
        }
    }

    private void showWarningNovoGrupo() {
        // Built once and reused. Confirming opens the new-group quantity dialog.
        if (mWarningNovoGrupo == null) {
            mWarningNovoGrupo = getDialog().warning(R.string.fala_novo_grupo, new BSDialogUtils.OnClickListener() {
                @Override
                public void onClick() {
                    adicionarNovoGrupo();
                    mWarningNovoGrupo.dismiss();
                }
            });
        }
        mWarningNovoGrupo.show();
    }

    private void showWarning(int mensagem) {
        // Built once with the message of its first use and reused afterwards. It is not shown
        // again while already visible, so repeated bad reads do not stack dialogs.
        if (mWarningDialog == null) {
            mWarningDialog = getDialog().warning(mensagem, new BSDialogUtils.OnClickListener() {
                @Override
                public void onClick() {
                }
            });
        }
        if (mWarningDialog.isShowing())
            return;
        mWarningDialog.show();
    }

    private void registraItemInvalido(String valor, ColetaItemInvalidoModelDB itemInvalidoModel) {
        // The repository insert runs on an io thread so scanning is not blocked. Errors are
        // ignored.
        Observable.just(itemInvalidoModel)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DisposableObserver<ColetaItemInvalidoModelDB>() {
                    @Override
                    public void onNext(ColetaItemInvalidoModelDB value) {
                        getColetaItemInvalidoRepository().insereItem(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void verificaUtilizacaoBluetooth() {
        // Connects the reader only when automatic Bluetooth connection is enabled in the prefs.
        if (getPrefsColetor().isConexaoAutomaticaBluetooth()) {
            getRfidViewModel().conectarDevice();
        }
    }

    public void adicionarNovoGrupo() {
        BSClickUtils.evitaCliqueDuplo(() ->
                getDialogAdicionarGrupo().show());
    }

    private MaterialDialog getDialogAdicionarGrupo() {
        // Built once. Only numeric input above zero creates and persists a group; input such as
        // "0" or "abc" just closes the dialog without creating anything.
        if (mDialogQuantidadeGrupo == null) {
            mDialogQuantidadeGrupo = getDialog().inputNumber(R.string.coleta_rfid_quantidade_grupo, valor -> {
                if (StringUtils.isNumber(valor)) {
                    if (Integer.parseInt(valor) > 0) {
                        GrupoColetaItem grupo = getColetaManager().criarGrupoColetaItem(getIdColeta(), Integer.parseInt(valor));
                        adicionaGrupoNaLista(grupo);
                    }
                }
                mDialogQuantidadeGrupo.dismiss();
            });
        }
        return mDialogQuantidadeGrupo;
    }

    private void adicionaGrupoNaLista(GrupoColetaItem grupo) {
        // A new group becomes the group in use at once, and grouping is shown as soon as more than
        // one group exists.
        ColetaRfidGrupoView coletaRfidItemView = grupo.toColetaRfidItemView();
        getItems().add(coletaRfidItemView);
        setGrupoEmUso(coletaRfidItemView);
        if (getItems().size() > 1)
            getColetaItensAdapter().setEsconderGrupos(false);
        else
            getColetaItensAdapter().setEsconderGrupos(true);
    }

    private void addItemAoGrupo(ColetaItem coletaItem) {
        // Keeps the view list and the model in step, then sets the displayed count from the
        // model's found quantity.
        if (getGrupoEmUso().getGrupoColetaItem() != null) {
            getGrupoEmUso().getItensViewArray().add(coletaItem.toColetaRfidItemView());
            getGrupoEmUso().getGrupoColetaItem().adicionarItem(coletaItem);
            getColetaItensAdapter().notifyDataSetChanged();
            getGrupoEmUso().setQuantidadeAtual(getGrupoEmUso().getGrupoColetaItem().getQuantidadeEncontradaInt(), getGrupoEmUso().getGrupoColetaItem().isGrupoPadrao());
        }
    }

    private void removeItemDaLista(ColetaRfidItemView item, ColetaRfidGrupoView grupo) {
        // The count is recomputed from the model after removal rather than decremented by hand.
        grupo.getItensViewArray().remove(item);
        grupo.getGrupoColetaItem().removerItem(item.getColetaItem());
        grupo.setQuantidadeAtual(grupo.getGrupoColetaItem().getQuantidadeEncontradaInt(), grupo.getGrupoColetaItem().isGrupoPadrao());
        atualizaQuantidadeTotal();
        removerGrupoDaLista(grupo);
        getColetaItensAdapter().notifyDataSetChanged();
    }

    private void removerGrupoDaLista(ColetaRfidGrupoView grupo) {
        // The default group is never removed. Clearing the group in use makes the next read go to
        // the last remaining group.
        if (grupo.getGrupoColetaItem().getQuantidadeEncontradaInt() == 0 && !grupo.getGrupoColetaItem().isGrupoPadrao()) {
            getItems().remove(grupo);
            setGrupoEmUso(null);
            getColetaItensAdapter().setEsconderGrupos(getItems().size() == 1);
        }
    }

    public void limparColeta() {
        // Applies the group-delete logic to every group. Non-default groups are gathered in
        // listaExclusao and removed only after the loop, so items is not changed while it is being
        // iterated.
        mConfirmDialogDelete = getDialog().confirm(getString(R.string.confirm_remocao_itens_coleta), new BSDialogUtils.OnConfirmListener() {
            @Override
            public void onPositive() {
                ArrayList<ColetaRfidGrupoView> listaExclusao = new ArrayList<>();
                for (ColetaRfidGrupoView grupo : getItems()) {
                    for (ColetaRfidItemView view : grupo.getItensViewArray()) {
                        getColetaManager().deleteHistoryItemRfid(view.getId(), grupo.getId(), grupo.getGrupoColetaItem().isGrupoPadrao());
                    }

                    grupo.setQuantidadeAtual(0, true);
                    grupo.getGrupoColetaItem().zeraQuantidades();

                    if (!grupo.getGrupoColetaItem().isGrupoPadrao()) {
                        getColetaManager().deleteGrupoColetaItem(grupo.getId());
                        listaExclusao.add(grupo);
                    } else {
                        grupo.getItensViewArray().clear();
                    }
                }
                for (ColetaRfidGrupoView grupo : listaExclusao) {
                    removerGrupoDaLista(grupo);
                }
                atualizaQuantidadeTotal();
                getColetaItensAdapter().notifyDataSetChanged();
                mConfirmDialogDelete.dismiss();
            }

            @Override
            public void onNegative() {
                mConfirmDialogDelete.dismiss();
            }
        });
        mConfirmDialogDelete.show();
    }

    /**
     * Collects the constructor inputs. androidServices is required by the constructor; the other
     * values keep their defaults when not set, and a missing group list leaves the screen with no
     * groups.
     */
    public static class Builder {

        private BSPrefsColetor mBsPrefsColetor;
        private ColetaItemInvalidoRepository mRepository;
        private long mIdColeta;
        private BSAndroidServices androidServices;
        private List<GrupoColetaItem> grupoColetaItemList;

        public Builder(BSAndroidServices androidServices) {
            this.androidServices = androidServices;
        }

        public ColetaRfidViewModel build() {
            return new ColetaRfidViewModel(this);
        }

        public Builder setColetaItemInvalidoRepository(ColetaItemInvalidoRepository repository) {
            mRepository = repository;
            return this;
        }

        public Builder setGrupoColetaItemLista(List<GrupoColetaItem> grupoColetaItemList) {
            this.grupoColetaItemList = grupoColetaItemList;
            return this;
        }

        public Builder setIdColeta(long idColeta) {
            mIdColeta = idColeta;
            return this;
        }

        public Builder setPrefs(BSPrefsColetor prefsColetor) {
            mBsPrefsColetor = prefsColetor;
            return this;
        }


    }


    private ColetaRfidView getView() {
        return view;
    }

    // Returns true only on the first call
    private boolean isSkipFirstOpen() {
        if (mSkipFirstOpen) {
            mSkipFirstOpen = false;
            return true;
        }
        return false;
    }

    public ColetaItemInvalidoRepository getColetaItemInvalidoRepository() {
        return mColetaItemInvalidoRepository;
    }

    public ColetaManager getColetaManager() {
        return mColetaManager;
    }

    public long getIdColeta() {
        return mIdColeta;
    }

    public int getLastFirstVisibleItem() {
        return mLastFirstVisibleItem;
    }

    public int getNumeroDeEtiquetasLidas() {
        return mNumeroDeEtiquetasLidas;
    }

    public BSPrefsColetor getPrefsColetor() {
        return mPrefsColetor;
    }

    public PublishSubject<Integer> getPublishQuantidadeLida() {
        return mPublishQuantidadeLida;
    }

    public void setColetaItemInvalidoRepository(ColetaItemInvalidoRepository coletaItemInvalidoRepository) {
        mColetaItemInvalidoRepository = coletaItemInvalidoRepository;
    }

    /**
     * Passing null makes getGrupoEmUso fall back to the last group on its next call.
     */
    public void setGrupoEmUso(ColetaRfidGrupoView grupoEmUso) {
        mGrupoEmUso = grupoEmUso;
    }

    public void setIdColeta(long idColeta) {
        mIdColeta = idColeta;
    }

    public void setLastFirstVisibleItem(int lastFirstVisibleItem) {
        mLastFirstVisibleItem = lastFirstVisibleItem;
    }

    /**
     * Baseline for the quantity observer's difference; setting it directly changes the next
     * announced count.
     */
    public void setNumeroDeEtiquetasLidas(int numeroDeEtiquetasLidas) {
        mNumeroDeEtiquetasLidas = numeroDeEtiquetasLidas;
    }

    public void setPrefsColetor(BSPrefsColetor prefsColetor) {
        mPrefsColetor = prefsColetor;
    }
}
