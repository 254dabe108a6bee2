/*
 * Drives backup and restore of the app's database file coletas.db. A backup starts from a bottom
 * sheet. The share option zips the database into a .bcv file through BShopStorage and offers it in
 * a share chooser. The local-save option asks for a folder through the Storage Access Framework,
 * zips into a new document there and records the location and time in preferences and in
 * BackupView. Restore asks for confirmation, lets the user pick a file, checks for the .bcv
 * extension, closes the database and unzips over the database path; both picker results return
 * through onActivityResult, keyed by request code.
 */
package com.google.zxing.novaversao.ui.backup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.novaversao.ui.backup.menuopcoessalvar.OpcoesSalvarBottomSheetFragment;
import com.google.zxing.novaversao.ui.backup.menuopcoessalvar.OpcoesSalvarBottomSheetViewModel;
import com.google.zxing.novaversao.ui.backup.menuopcoessalvar.OpcoesSalvarView;
import com.google.zxing.novaversao.utils.BSPrefsColetor;
import com.lanneno.bshopcore.abstractions.base.BSAndroidServices;
import com.lanneno.bshopcore.abstractions.base.BaseViewModelDefault;
import com.lanneno.bshopcore.components.storage.BShopStorage;
import com.lanneno.bshopcore.components.storage.IBShopStorage;
import com.lanneno.bshopcore.components.storage.errors.BShopStorageWritePermissionsException;
import com.lanneno.bshopcore.utils.BSDialogUtils;
import com.lanneno.bshopcore.utils.FileUtils;
import com.lanneno.coletorvirtual.R;
import com.lanneno.coletorvirtual.database.DBHelper;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import timber.log.Timber;

public class BackupViewModel
        extends BaseViewModelDefault {

    /**
     * Name passed to getDatabasePath, and also the stem of backup names, which take the form
     * coletas_db_<millis>.bcv.
     */
    private final String DATABASE_NAME = "coletas.db";
    /**
     * Restore accepts a picked file only when its display name ends with this suffix.
     */
    private final String BACKUP_EXTENSION = ".bcv";

    /**
     * Request codes checked in onActivityResult: 992 for the restore-file pick and 993 for the
     * save-folder pick.
     */
    private final int REQUEST_SELECT_FILE = 992;
    private final int REQUEST_SELECT_DIR = 993;


    private MaterialDialog mProgress;
    public BackupView view = new BackupView();
    private String mBaseDir = File.separator + "ColetorVirtual" + File.separator + "Backup" + File.separator;
    private String mBaseBackupPath = Environment.getExternalStorageDirectory() + mBaseDir;
    private OpcoesSalvarBottomSheetFragment mOpcoesSalvarBottomSheetFragment;
    private BSPrefsColetor mPrefsColetor;


    /**
     * Fills the view from stored preferences first, then resolves the database path, which also
     * sets dataBaseLocation, and caches the base class's progress dialog. mPrefsColetor must be
     * non-null here because it is read at once.
     */
    public BackupViewModel(Builder builder) {
        super(builder.androidServices);

        mPrefsColetor = builder.mPrefsColetor;
        getView().setDiretorioUltimoBackupString(getPrefsColetor().getPrefsUltimoBackupDir());
        getView().setDataUltimoBackup(getPrefsColetor().getPrefsDataUltimoBackup());

        getDatabaseLocation();
        setProgressDialog(getDialog().getProgress());
    }

    /**
     * Only opens the save-options sheet; the backup itself runs when the sheet emits a choice.
     */
    public void fazerBackup() {
        chamaBottom();
    }


    /**
     * Creates a timestamped .bcv file through BShopStorage's builder chain and zips the live
     * database into it. Returns the file's path and Uri, or null after showing an error dialog
     * when write permission is missing, an I/O step fails or a null turns up.
     */
    public BackupFileInfo criaArquivoBackup() {

        showDialogLoading();

        IBShopStorage bShopStorage;
        BackupFileInfo backupFileInfo = null;

        try {

            bShopStorage = BShopStorage.getInstance()
                    .setContext(getActivity())
                    .setAuthority("com.lanneno.coletorvirtual.contentprovider")
                    .setFileName(getZipFileName())
                    .setFileExtension(BACKUP_EXTENSION)
                    .apply()
                    .createFile()
                    .save();

            // The zip writes into the file that the chain has just created, and the progress
            // dialog stays up until the zip finishes.
            BShopStorage.zipFile(
                    new File(getDatabaseLocation()),
                    bShopStorage.getFile());
            dismissDialogLoading();

            backupFileInfo = new BackupFileInfo();
            backupFileInfo.setAbsolutePath(bShopStorage.getPath());
            backupFileInfo.setUriFile(bShopStorage.getUri());

        } catch (BShopStorageWritePermissionsException
                | NullPointerException
                | IOException e) {
            dismissDialogLoading();
            getDialog().error(e.getMessage());
        }

        return backupFileInfo;
    }

    /**
     * Handles a folder picked through the Storage Access Framework, where no plain File path
     * exists, so the document is created through DocumentFile and written by FileUtils.zip. Only
     * the name of the local File is used.
     */
    private Uri criaArquivoBackupFileTree(DocumentFile documentFile) {

        showDialogLoading();

        String nomeArquivo = getZipFileName() + BACKUP_EXTENSION;
        File arquivo = new File(nomeArquivo);

        File source = new File(getDatabaseLocation());

        DocumentFile arquivoSaf = documentFile.createFile("application/bcv", arquivo.getName());
        // Zips the live database file into the new document inside the user-picked folder; null
        // when it could not be written.
        Uri uri = FileUtils.zip(source.getAbsolutePath(), arquivoSaf, getActivity()) ? arquivoSaf.getUri() : null;

        dismissDialogLoading();

        return uri;
    }

    /**
     * The sheet and its view model are built once, and the options observer is subscribed only
     * then; later calls reuse the same fragment, so the observer is not registered twice.
     */
    private void chamaBottom() {
        if (mOpcoesSalvarBottomSheetFragment == null) {
            OpcoesSalvarBottomSheetViewModel opcoesSalvarBottomSheetViewModel = new OpcoesSalvarBottomSheetViewModel(getAndroidServices());
            opcoesSalvarBottomSheetViewModel.getSelecionarItemObservable(getObserverOpcoesSalvar());

            mOpcoesSalvarBottomSheetFragment = OpcoesSalvarBottomSheetFragment.getInstance();
            mOpcoesSalvarBottomSheetFragment.setViewModel(opcoesSalvarBottomSheetViewModel);
        }

        mOpcoesSalvarBottomSheetFragment.abreOpcoesSalvar(getSupportFragmentManager());
    }

    private DisposableObserver<OpcoesSalvarView> getObserverOpcoesSalvar() {
        return new DisposableObserver<OpcoesSalvarView>() {
            @Override
            public void onNext(OpcoesSalvarView opcoesSalvarView) {

                // Each emitted choice is handled as it arrives; any option other than these two
                // leaves the switch with no action.
                switch (opcoesSalvarView.getOpcaoSelecionada()) {
                    case OPCAO_COMPARTILHAR:

                        BackupFileInfo backupFileInfo = criaArquivoBackup();
                        // criaArquivoBackup already showed the error when it returns null
                        if (backupFileInfo != null) {
                            chamaIntentParaSalvar(backupFileInfo.getUriFile());
                        }

                        break;
                    case OPCAO_SALVAR_LOCAL:

                        // The folder is chosen in the system picker, and the save continues in
                        // onActivityResult under REQUEST_SELECT_DIR.
                        Intent selectDirintent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                        selectDirintent.addCategory(Intent.CATEGORY_DEFAULT);
                        startActivityForResult(Intent.createChooser(selectDirintent, "Selecione um diretório"), REQUEST_SELECT_DIR);

                        break;
                }
            }

            private void criaArquivoESalvarDiretorio() {

                BackupFileInfo backupFileInfo = criaArquivoBackup();
                salvarUltimoDiretorioBackup(backupFileInfo.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Records a successful save. It shows a toast, stores the given location and the current time
     * in preferences, then reloads both from preferences into the view, so the screen shows
     * exactly what was stored.
     */
    private void salvarUltimoDiretorioBackup(String absolutePath) {
        Toast.makeText(getActivity(), "Arquivo salvo!", Toast.LENGTH_SHORT).show();

        getPrefsColetor().setPrefsUltimoBackupDir(absolutePath);
        getPrefsColetor().setPrefsDataUltimoBackup(System.currentTimeMillis());
        getView().setDiretorioUltimoBackupString(getPrefsColetor().getPrefsUltimoBackupDir());
        getView().setDataUltimoBackup(getPrefsColetor().getPrefsDataUltimoBackup());
    }

    private void criaDiretorio(File savePath) {
        if (!savePath.exists())
            savePath.mkdirs();
    }


    /**
     * Deletes each entry directly inside savePath without recursing; a missing or unreadable
     * directory yields null from listFiles, and then nothing is deleted.
     */
    private void limpaArquivosAntigos(File savePath) {
        File[] list = savePath.listFiles();
        if (list != null) {
            for (File file : list) {
                file.delete();
            }
        }
    }

    private void chamaIntentParaSalvar(Uri uri) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND_MULTIPLE);
        share.putExtra(Intent.EXTRA_SUBJECT, "Backup");

        ArrayList uris = new ArrayList(Arrays.asList(uri));

        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        share.setType("application/*");
        getActivity().startActivity(Intent.createChooser(share, getString(R.string.enviar_backup)));
    }


    /**
     * Restoring overwrites the current database, so the user is asked first. Only the positive
     * button opens the file picker, and its result arrives in onActivityResult under
     * REQUEST_SELECT_FILE.
     */
    public void restaurarBackup() {
        getDialog().warning(getString(R.string.aviso_backup),
                getString(R.string.btn_yes),
                getString(R.string.btn_no),
                new BSDialogUtils.OnDialogConfirmListener() {
                    @Override
                    public void onPositive() {

                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.setType("application/*");
                        startActivityForResult(Intent.createChooser(i, getString(R.string.selecionar_backup)), REQUEST_SELECT_FILE);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();
    }


    /**
     * Resolves the database file's path and, on every call, also pushes that path into the view.
     */
    private String getDatabaseLocation() {
        File bancoDeDados = getActivity().getDatabasePath(DATABASE_NAME);
        getView().setDatabaseLocation(bancoDeDados);
        return bancoDeDados.getAbsolutePath();
    }

    /**
     * The dot becomes an underscore, so at millis 1700000000000 this gives
     * coletas_db_1700000000000; callers add the extension.
     */
    private String getZipFileName() {
        return DATABASE_NAME.replace(".", "_") + "_" + getTimeInMillis();
    }

    private String getTimeInMillis() {
        return String.valueOf(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Both guards keep repeated show or dismiss calls harmless.
     */
    private void showDialogLoading() {
        if (!getProgressDialog().isShowing()) {
            getProgressDialog().show();
        }
    }

    private void dismissDialogLoading() {
        if (getProgressDialog().isShowing()) {
            getProgressDialog().dismiss();
        }
    }



    @Override
    public void onResume() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_SELECT_FILE && resultCode == Activity.RESULT_OK) {

            showDialogLoading();

            // The open database connection is closed before the unzip overwrites its file.
            DBHelper database = new DBHelper(getActivity());
            database.closeDb();

            String filePath;

            try {
                // Only the display name is checked, not the content; isValidBackup treats a null
                // name as invalid.
                String fileName = FileUtils.getFileName(getActivity(), data.getData());

                if (isValidBackup(fileName)) {

                    boolean sucessoRestore;
                    // A real filesystem path is used when the provider gives one; if the path is
                    // null or empty, the backup is read as a stream from the content resolver
                    // instead.
                    filePath = FileUtils.getRealPathFromURI(getActivity(), data.getData());

                    if (!TextUtils.isEmpty(filePath)) {
                        sucessoRestore = FileUtils.unzip(
                                filePath,
                                getDatabaseLocation()
                        );

                    } else {
                        InputStream inputStream = getActivity().getContentResolver().openInputStream(data.getData());
                        sucessoRestore = FileUtils.unzipFromStream(inputStream, getDatabaseLocation());
                    }

                    if (sucessoRestore) {
                        // Confirming the success dialog finishes the activity, leaving the screen
                        // whose database has just been replaced.
                        getDialog().success(new SpannableString(getString(R.string.sucesso_restore_backup)), () -> getActivity().finish());
                    }else {
                        getDialog().error(getString(R.string.erro_restore_backup));
                    }

                } else {

                    getDialog().error(getString(R.string.erro_backup_invalido));

                }
                // Dismissed here only on the normal path; each catch below dismisses the dialog
                // itself.
                dismissDialogLoading();
            }

            catch (NullPointerException e) {
                e.printStackTrace();
                Timber.e(e);
                dismissDialogLoading();
                getDialog().error(e);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Timber.e(e);
                dismissDialogLoading();
                getDialog().error(e);
            }

        }

        // Creates the backup inside the picked tree, then keeps only the part of the Uri path
        // after the last colon; for example, x/primary:Docs/a.bcv records Docs/a.bcv.
        if (requestCode == REQUEST_SELECT_DIR && resultCode == Activity.RESULT_OK) {
            try {
                Uri treeUri = data.getData();
                DocumentFile pickedDir = DocumentFile.fromTreeUri(getActivity(), treeUri);
                Uri uri = criaArquivoBackupFileTree(pickedDir);

                if (uri.getPath().contains(":")) {
                    salvarUltimoDiretorioBackup(uri.getPath().split(":")[uri.getPath().split(":").length - 1]);
                } else {
                    salvarUltimoDiretorioBackup(uri.getPath());
                }
            } catch (NullPointerException e) {
                Timber.e(e);
                dismissDialogLoading();
                getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), "Falha ao salvar arquivo!", Toast.LENGTH_SHORT).show());
            }
        }

        // The base handling runs last, after both request codes have been checked.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * True only when the name ends with .bcv: coletas_db_1.bcv passes and coletas.db fails. A null
     * name throws NullPointerException, which is caught and gives false.
     */
    private boolean isValidBackup(String fileName) {
        try {
            if (!fileName.endsWith(BACKUP_EXTENSION)) {
                return false;
            }

            return true;

        } catch (NullPointerException e) {
            Timber.e(e);
            return false;
        } catch (NumberFormatException e) {
            Timber.e(e);
            return false;
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    private MaterialDialog getProgressDialog() {
        return mProgress;
    }

    private void setProgressDialog(MaterialDialog progress) {
        this.mProgress = progress;
    }

    public String getBackupPath() {
        return mBaseBackupPath;
    }

    public BSPrefsColetor getPrefsColetor() {
        return mPrefsColetor;
    }

    public BackupView getView() {
        return view;
    }


    /**
     * Collects the Android services and the preferences. setPrefs must be called before build,
     * because the constructor reads the preferences immediately.
     */
    public static class Builder {

        private BSAndroidServices androidServices;
        private BSPrefsColetor mPrefsColetor;

        public Builder(BSAndroidServices androidServices) {
            this.androidServices = androidServices;
        }

        public BackupViewModel build() {
            return new BackupViewModel(this);
        }

        public Builder setPrefs(BSPrefsColetor prefsColetor) {
            mPrefsColetor = prefsColetor;
            return this;
        }
    }
}
