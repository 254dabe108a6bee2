/*
 * Runs the data import screen, which loads an EAN base in one of three ways: by downloading a
 * zipped CSV from a URL, by syncing with a configured server through the shared EanViewModel, or
 * from a CSV file the user picks. URL imports run on a computation thread inside an Observable and
 * report progress to a MaterialDialog on the main thread. The cancel flag, the maximum progress
 * and the result text are fields shared between that background work and the main-thread observer.
 * The file route chains activity results: an info dialog activity, then a file chooser, then CSV
 * parsing and insertion. The constructor registers the view with RxBus and onDestroy undoes this,
 * so onDestroy must run once the screen ends.
 */
package com.google.zxing.novaversao.ui.importadados;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.novaversao.rest.ean.EanModelRest;
import com.google.zxing.novaversao.ui.ean.EanViewModel;
import com.google.zxing.novaversao.ui.importadados.dialog.DialogInfoCSVActivity;
import com.google.zxing.novaversao.ui.importadados.dialog.DialogInfoCsvViewModel;
import com.google.zxing.novaversao.ui.servidor.ConfiguraServidorActivity;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.hwangjr.rxbus.RxBus;
import com.opencsv.CSVReader;
import com.pixplicity.easyprefs.library.Prefs;
import com.lanneno.bshopcore.abstractions.base.BSAndroidServices;
import com.lanneno.bshopcore.abstractions.base.BaseViewModelDefault;
import com.lanneno.bshopcore.components.storage.BShopStorage;
import com.lanneno.bshopcore.components.storage.BShopStorageFileExtensions;
import com.lanneno.bshopcore.components.storage.IBShopStorage;
import com.lanneno.bshopcore.utils.BSDialogUtils;
import com.lanneno.bshopcore.utils.FileUtils;
import com.lanneno.bshopcore.utils.StringUtils;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.history.ProdutoManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ImportaDadosViewModel extends BaseViewModelDefault {

    private EanViewModel mEanViewModel;

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell the file
     * chooser result apart from the CSV info dialog result.
     */
    public static final int REQUEST_ARQUIVO_SELECIONADO = 12000;
    public static final int REQUEST_PADRAO_CSV = 12001;
    public final ImportaDadosView view;

    /**
     * Summary text returned by ProdutoManager after a URL import; onComplete shows it in a success
     * dialog only when it is not empty.
     */
    private String mRetImport = "";
    /**
     * Total product count, written on the background thread by onProductAdd and read on the main
     * thread in onNext to size the determinate progress dialog.
     */
    private Integer mMaxProgress = 0;
    /**
     * Set to true by the dialog's cancel button or by onDestroy on the main thread, and polled on
     * the computation thread through onProductGetCanceled; volatile makes the write visible across
     * those threads.
     */
    private volatile boolean mCancel = false;
    private Disposable mImportDisposable;
    private MaterialDialog mProgressDialog;
    /**
     * Makes sure the view is unregistered from RxBus at most once, even if onDestroy is called
     * again.
     */
    private boolean mViewRegistrada;

    /**
     * Builds the view from the EanViewModel's preferences, installs the sync listener on that
     * shared view model, and registers the view on the bus.
     */
    public ImportaDadosViewModel(BSAndroidServices bsServices, EanViewModel eanViewModel) {
        super(bsServices);
        view = new ImportaDadosView(eanViewModel.getPrefsColetor());
        setEanViewModel(eanViewModel);
        RxBus.get().register(view);
        mViewRegistrada = true;
    }

    private void setEanViewModel(EanViewModel eanViewModel) {
        this.mEanViewModel = eanViewModel;
        configViewModel();
    }

    /**
     * Installs the listener through which EanViewModel reports sync events back to this screen; a
     * failure is only logged, and sync events then do not update the view.
     */
    private void configViewModel() {
        try {
            getEanViewModel().setEanListener(getListenerEanViewModel());
        } catch (Exception ex) {
            logE(ex);
        }
    }

    private BSPrefsColetor getPrefsColetor() {
        return getEanViewModel().getPrefsColetor();
    }

    private EanViewModel.OnEanViewModelListener getListenerEanViewModel() {
        return new EanViewModel.OnEanViewModelListener() {
            @Override
            public void onCancelSincronizacao() {
                stopProgressSincEan();

                // After a cancelled sync, the database's last ID is read again so that the stored
                // total and the shown total match what was actually inserted before the stop;
                // errors are ignored and the old values stay.
                getEanViewModel().lastID(new DisposableSingleObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer total) {
                        getPrefsColetor().setTotalEanDb(total);
                        view.updateTotalEAN(total);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

            }

            @Override
            public void onUpdateTotalEAN(Integer oldID) {
                view.updateTotalEAN(oldID);
            }

            @Override
            public void setTotalEanServidor(Integer total) {
                getPrefsColetor().setTotalEanServidor(total);
                view.updateTotalEANServidor(total);
            }
        };
    }

    /**
     * An empty URL deletes the "preferences_base_url" key directly through Prefs, while a
     * non-empty URL is saved through BSPrefsColetor; the toast appears in both cases.
     */
    public void salvarUrl() {

        if (StringUtils.isEmpty(view.urlBaseZip.get()))
            Prefs.remove("preferences_base_url");
        else
            getPrefsColetor().setPrefsBaseUrl(view.urlBaseZip.get());

        Toast.makeText(getActivity(), "Salvo com sucesso!", Toast.LENGTH_SHORT).show();
    }

    public void importaBaseUrl() {
        try {
            // An empty URL only clears the saved base URL and starts nothing; a null URL makes
            // equals throw, and the catch below only logs it.
            if (!view.urlBaseZip.get().equals("")) {
                getPrefsColetor().setPrefsBaseUrl(view.urlBaseZip.get());
                // subscribeOn moves the download and the parsing off the main thread, and
                // observeOn delivers progress and the final result on the main thread, where the
                // dialogs are touched.
                processZip(view.urlBaseZip.get())
                        .observeOn(AndroidSchedulers.mainThread()) // Desired thread Observer
                        .subscribeOn(Schedulers.computation())  //Schedule execution of Observed subscribe
                        .subscribe(new Observer<Integer>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The disposable is kept so onDestroy can stop the import, and
                                // mCancel is reset so an earlier cancel does not end this run at
                                // its first poll.
                                mImportDisposable = d;
                                mCancel = false;
                                showProgressDialogZip();
                            }

                            @Override
                            public void onNext(Integer progress) {
                                // On the first progress value, the indeterminate dialog is
                                // replaced by a determinate one sized to mMaxProgress; later calls
                                // change nothing there, because the dialog is no longer
                                // indeterminate. Example: a base of 2000 products gives a bar with
                                // max 2000, and onNext(150) then sets it to 150.
                                setMaxProgressZip(mMaxProgress);
                                updateProgressZip(progress);
                            }

                            @Override
                            public void onError(Throwable e) {
                                getDialog().error(e);
                                dismissProgressDialogZip();
                            }

                            @Override
                            public void onComplete() {
                                dismissProgressDialogZip();
                                if (!TextUtils.isEmpty(mRetImport)) {
                                    getDialog().success(getString(R.string.title_dialog_coletor_completo), mRetImport);
                                }
                            }

                        });
            } else {
                getPrefsColetor().removePrefsBaseUrl();
            }
        } catch (NullPointerException ex) {
            Timber.e(ex);
        }
    }

    private void showProgressDialogZip() {
        // Nothing is shown while the activity is finishing. An existing indeterminate dialog is
        // reused; otherwise a new one is built.
        if (!getActivity().isFinishing()) {
            // An indeterminate dialog is reused across calls. It is not cancelable, so back and
            // outside taps cannot hide it while the import runs.
            if (mProgressDialog == null || !mProgressDialog.isIndeterminateProgress()) {
                mProgressDialog = getDialog().getProgress();
                mProgressDialog.setCancelable(false);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }

            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }

        }
    }

    private void dismissProgressDialogZip() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void updateProgressZip(int progress) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setProgress(progress);
        }
    }

    private void setMaxProgressZip(int max) {
        // Only acts while the indeterminate dialog is current, so the determinate dialog is built
        // once per import.
        if (mProgressDialog == null || !mProgressDialog.isIndeterminateProgress()) return;
        showProgressDialogZipWithMaxDeterminate(max);
    }

    /**
     * Replaces the current dialog with a non-cancelable determinate one. Its positive button,
     * labelled cancel, only sets mCancel; the import loop sees the flag through
     * onProductGetCanceled and stops there.
     */
    private void showProgressDialogZipWithMaxDeterminate(int max) {

        dismissProgressDialogZip();

        mProgressDialog = getDialog()
                .getProgressBuilder()
                .progress(false, max)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .positiveText(R.string.btn_cancel)
                .onPositive((dialog, which) -> mCancel = true)
                .build();

        if (mProgressDialog != null) {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }


    /*DOWNLOAD DA BASE VIA URL*/
    private Observable<Integer> processZip(final String url) {

        return Observable.create(emitter -> {

            // A subscriber that is already disposed gets no download.
            if (emitter.isDisposed()) {
                return;
            }

            HttpURLConnection urlConnection = null;
            InputStream ist = null;

            try {
                urlConnection = (HttpURLConnection) new URL(url).openConnection();
                urlConnection.connect();

                // A response other than 200 is reported as an error that carries the HTTP code and
                // message.
                if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    emitter.onError(new Throwable("Erro baixando base. Verifique se a URL digitada está correta. \n Erro: "
                            + urlConnection.getResponseCode() + " "
                            + urlConnection.getResponseMessage()));
                }

                urlConnection.getContentLength();

                // download the file

                ist = urlConnection.getInputStream();

                // Saves the response stream through BShopStorage as a file named "base" with a CSV
                // extension and the zipped flag set; the check below then confirms that the file
                // exists before it is imported.
                IBShopStorage file = BShopStorage
                        .getInstance()
                        .setContext(getActivity())
                        .setAuthority("com.lanneno.coletorvirtual.contentprovider")
                        .setFileName("base")
                        .setFileExtension(BShopStorageFileExtensions.CSV)
                        .ziped(true)
                        .apply()
                        .createFile()
                        .save(ist);

                if (file.getFile().exists()) {
                    ProdutoManager pManager = new ProdutoManager(getActivity());
                    // ProdutoManager does the import and calls back once per product. mMaxProgress
                    // is set to the total before each position is emitted, so the observer always
                    // has a maximum when onNext arrives.
                    mRetImport = pManager.importarArquivoProdutos(file.getPath(), new ProdutoManager.ProductAddListener() {
                        @Override
                        public void onProductAdd(int pos, int size) {
                            mMaxProgress = size;
                            emitter.onNext(pos);
                        }

                        @Override
                        public boolean onProductGetCanceled() {
                            return mCancel;
                        }
                    });
                } else {
                    emitter.onError(new Throwable("Arquivo da base não localizado dentro do zip:  " + file.getFile().getName()));
                }

            } catch (Exception ex) {
                // Exceptions are passed on only while someone is still subscribed.
                if (!emitter.isDisposed()) emitter.onError(ex);
            } finally {
                // Closes the stream and the connection whatever the outcome, logs a close failure,
                // and then signals completion.
                try {
                    if (ist != null) ist.close();
                    if (urlConnection != null) urlConnection.disconnect();
                } catch (IOException ioex) {
                    Timber.e(ioex);
                }

                emitter.onComplete();
            }
        });
    }

    /**
     * Asks for confirmation in a dialog that cannot be dismissed. Confirming shows a progress
     * dialog while EanViewModel clears the EAN table; on success the view's counters are cleared,
     * and on failure a generic error is shown.
     */
    public void limpaTabelaEAN() {

        BSDialogUtils.OnClickListener listener = () -> {
            dialogProgress(true);

            getEanViewModel().limpaTabelaEAN(new DisposableSingleObserver<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    dialogProgress(false);
                    if (view != null) view.limpaInformacoes();
                }

                @Override
                public void onError(Throwable e) {
                    dialogProgress(false);
                    getDialog().error(R.string.msg_error_unexpected);
                }
            });

        };

        try {
            getDialog().confirmBuilder(R.string.title_confirm_limpa_ean_bd, listener)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        } catch (Exception ex) {
            getDialog().error(R.string.msg_error_unexpected);
        }
    }

    /**
     * Opens the CSV layout info activity; its result arrives in onActivityResult under
     * REQUEST_PADRAO_CSV and leads to the file chooser.
     */
    public void importaArquivoEAN() {
        Intent intent = new Intent(getAndroidServices().getActivity(), DialogInfoCSVActivity.class);
        startActivityForResult(intent, REQUEST_PADRAO_CSV);
    }

    private void chooseFile() {
        // The chooser accepts any MIME type, and importaDadosCSV checks for CSV with
        // FileUtils.isCSV after the pick.
        createChooser("Selecione um arquivo CSV", "*/*", REQUEST_ARQUIVO_SELECIONADO);
    }

    /**
     * Works as a toggle: while a server sync is running, a second call stops it; otherwise the
     * user chooses between the server (positive) and a file (negative).
     */
    public void importaBaseEAN() {

        if (isSincronizandoEAN()) {
            stopProgressSincEan();
            return;
        }

        BSDialogUtils.OnDialogConfirmListener onDialogConfirmListener = new BSDialogUtils.OnDialogConfirmListener() {
            @Override
            public void onPositive() {
                importaEANServidor();
            }

            @Override
            public void onNegative() {
                importaArquivoEAN();
            }

            @Override
            public void onCancel() {

            }
        };

        try {
            getDialog().confirmBuilder(
                    R.string.title_import_ean,
                    R.string.context_import_ean,
                    R.string.btn_import_servidor,
                    R.string.btn_import_arquivo,
                    onDialogConfirmListener)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        } catch (Exception ex) {
            getDialog().error(R.string.msg_error_unexpected);
        }
    }



    public void importaBaseProdutos() {
    }
    /**
     * Without a configured server, the configuration dialog is shown and nothing starts. Otherwise
     * the view and EanViewModel are put into sync mode and the last stored totals are shown. Sync
     * then starts with 500 and the stored database total; any exception ends the sync state again.
     */
    public void importaEANServidor() {
        try {

            if (!isServidorConfigurado()) {
                showDialogConfigServidor();
                return;
            }

            startProgressSincEan();

            getEanViewModel().startProgressSincEan();

            int oldIdUltimoEANDataBase = getPrefsColetor().getTotalEanDb();
            int totalEanServidor = getPrefsColetor().getTotalEanServidor();


            view.updateTotalEAN(oldIdUltimoEANDataBase);

            view.updateTotalEANServidor(totalEanServidor);

            getEanViewModel().sincronizaEanServidor(500, oldIdUltimoEANDataBase);
        } catch (Exception ex) {
            logE(ex);
            stopProgressSincEan();
        }
    }

    /**
     * Returns false when no preferences are available.
     */
    private boolean isServidorConfigurado() {
        if (getPrefsColetor() != null) {
            return getPrefsColetor().isServidorConfigurado();
        }

        return false;
    }

    /**
     * Returns false when no EanViewModel is set.
     */
    private boolean isSincronizandoEAN() {

        if (getEanViewModel() != null) {
            return getEanViewModel().isSincronizando();
        }

        return false;
    }

    private void showDialogConfigServidor() {
        try {

            BSDialogUtils.OnConfirmListener dialogListener = new BSDialogUtils.OnConfirmListener() {
                @Override
                public void onPositive() {
                    // Opens the server configuration screen, with an extra marking that it came
                    // from this import screen, and finishes the current activity.
                    Activity activity = getAndroidServices().getActivity();
                    Intent mIntent = new Intent(activity, ConfiguraServidorActivity.class);
                    mIntent.putExtra("EXTRA_RESULT_ACTIVITY", "IMPORTA_DADOS");
                    activity.startActivity(mIntent);
                    activity.finish();
                }

                @Override
                public void onNegative() {

                }
            };

            getDialog().messageWarningBuilder(R.string.title_serv_nao_configurado,
                    R.string.content_serv_configurado,
                    R.string.btn_serv_config, dialogListener)
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .show();
        } catch (Exception ex) {
            logE(ex);
        }
    }

    /**
     * Takes the view out of sync mode, posts the database's last ID on RxBus under "TAG_TOTAL_EAN"
     * for subscribers, and then stops the sync in EanViewModel. Exceptions are logged.
     */
    private void stopProgressSincEan() {
        try {

            view.stopSincronizacao(Boolean.TRUE);

            getEanViewModel().lastID(new DisposableSingleObserver<Integer>() {
                @Override
                public void onSuccess(Integer total) {
                    RxBus.get().post("TAG_TOTAL_EAN", total);
                }

                @Override
                public void onError(Throwable e) {
                }
            });


            getEanViewModel().stopProgressSincEan();
        } catch (Exception ex) {
            logE(ex);
        }
    }

    private void startProgressSincEan() {
        view.iniciaSincronizacao();
    }

    /**
     * Reports the view's sync state and returns false if reading it throws.
     */
    public boolean isSincronizandoBoolean() {
        try {
            return view.isSincronizandoEAN();
        } catch (Exception ex) {
            return false;
        }
    }

    private void salvaDadosModel() {
        try {
            view.salvaDadosPrefs();
        } catch (Exception ex) {
            logE(ex);
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result without data is dropped here, whatever its resultCode; resultCode is not
        // consulted at all.
        if (data == null) return;

        switch (requestCode) {
            case REQUEST_ARQUIVO_SELECIONADO:
                importaDadosCSV(data);
                break;
            case REQUEST_PADRAO_CSV:
                // Only the import button of the info dialog opens the file chooser; a missing
                // extra reads as 0 and is ignored.
                if (data.getIntExtra(DialogInfoCsvViewModel.ACTION_BUTTON, 0) == DialogInfoCsvViewModel.BUTTON_IMPORTAR) {
                    chooseFile();
                }
                break;
        }

    }

    /**
     * Shows a progress dialog, checks that the picked URI is a CSV, copies it to a File, and
     * parses it into EAN models. The models are handed to EanViewModel, and observerImportCSV
     * closes the dialog when insertion ends. A non-CSV file or an exception closes the dialog and
     * shows an error.
     */
    private void importaDadosCSV(Intent data) {
        dialogProgress(R.string.importando_dados, true);

        try {
            FragmentActivity context = this.getAndroidServices().getActivity();
            Uri uri = data.getData();
            if (FileUtils.isCSV(context, uri)) {
                File f = FileUtils.from(context, uri);
                List<EanModelRest> eans = convertToEanModel(f);

                getEanViewModel().insertImportacaoCSV(eans, observerImportCSV());

            } else {
                dialogProgress(false);
                getDialog().error(R.string.erro_formato_invalido_csv);
            }

        } catch (Exception ex) {
            logE(ex);
            dialogProgress(false);
            getDialog().error(R.string.msg_error_unexpected);
        }
    }

    private DisposableSingleObserver<Integer> observerImportCSV() {
        return new DisposableSingleObserver<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                // After insertion, stopProgressSincEan refreshes the shown total through lastID
                // and the bus post.
                dialogProgress(false);

                stopProgressSincEan();
            }

            @Override
            public void onError(Throwable e) {
                logE(e);
                dialogProgress(false);
            }
        };
    }

    /**
     * Every row, the first one included, is read as seven columns in this order: structured code,
     * size, EAN, auxiliary code 1, auxiliary code 2, sequential code and description. A row with
     * fewer than seven columns throws, which ends reading and shows an error. The rows collected
     * before that point are still returned and inserted.
     */
    private List<EanModelRest> convertToEanModel(File f) {
        List<EanModelRest> eans = new ArrayList<>();

        try (CSVReader reader = new CSVReader(new FileReader(f))) {

            String[] nextLine;

            while ((nextLine = reader.readNext()) != null) {
                String codigoEstruturado = nextLine[0],
                        tamanho = nextLine[1],
                        codigoEAN = nextLine[2],
                        codigoAuxiliar1 = nextLine[3],
                        codigoAuxiliar2 = nextLine[4],
                        codigoSequencial = nextLine[5],
                        descricao = nextLine[6];

                eans.add(new EanModelRest(
                        codigoEstruturado,
                        tamanho,
                        codigoEAN,
                        codigoAuxiliar1,
                        codigoAuxiliar2,
                        codigoSequencial,
                        descricao));
            }

        } catch (Exception ex) {
            Timber.e(ex);
            getDialog().error(R.string.erro_arquivo_csv_invalido);
        }

        return eans;
    }

    /**
     * Unregisters the view at most once. For a running URL import, mCancel is set so the product
     * loop stops at its next poll, and the subscription is then disposed so no more results reach
     * the dialogs.
     */
    @Override
    public void onDestroy() {
        if (mViewRegistrada)
            RxBus.get().unregister(view);
        mViewRegistrada = false;
        if (mImportDisposable != null) {
            mCancel = true;
            mImportDisposable.dispose();
        }
    }

    public EanViewModel getEanViewModel() {
        return mEanViewModel;
    }


}
