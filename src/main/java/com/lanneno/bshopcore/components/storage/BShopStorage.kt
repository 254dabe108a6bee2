/*
 * Creates a file, and optionally a zip archive beside it, in the app's external files directory,
 * then writes text or a stream into it. Configuration is a fluent chain: getInstance, setContext,
 * setAuthority, setFileName, setFileExtension, then optional ziped or directoryRoot, apply,
 * createFile and a save overload. Each step returns this object typed as the next stage, so the
 * order is fixed by the return types. createFile must run before any save or uri access, since
 * those use the file and zipedFile fields it sets.
 */
package com.lanneno.bshopcore.components.storage

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.core.content.FileProvider

import com.lanneno.bshopcore.components.storage.errors.BShopStorageWritePermissionsException
import com.lanneno.bshopcore.components.storage.fluent.BShopStorageAuthority
import com.lanneno.bshopcore.components.storage.fluent.BShopStorageConfigure
import com.lanneno.bshopcore.components.storage.fluent.BShopStorageContext
import com.lanneno.bshopcore.components.storage.fluent.BShopStorageCreateFile
import com.lanneno.bshopcore.components.storage.fluent.BShopStorageFileExtension
import com.lanneno.bshopcore.components.storage.fluent.BShopStorageFileName
import com.lanneno.bshopcore.components.storage.fluent.BShopStorageSave
import com.lanneno.bshopcore.utils.FileUtils

import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference

class BShopStorage private constructor() : IBShopStorage {
    /**
     * A weak reference lets the Context be collected while this object lives; once it is, the !!
     * calls in createFile and uri throw NullPointerException.
     */
    private var context: WeakReference<Context>? = null
    private var authority: String? = null

    private var name: String = "default"
    /**
     * Passed to getExternalFilesDir in createFile; directoryRoot replaces it.
     */
    private var directory: String = Environment.DIRECTORY_DOCUMENTS
    private var extension: String = BShopStorageFileExtensions.BSHOP.extension
    private var uncompressedFileExtension: String = BShopStorageFileExtensions.BSHOP.extension

    /**
     * Set only by createFile, so it stays null until then and the !! uses in uri and save throw
     * before it.
     */
    override var file: File? = null
        private set
    override var zipedFile: File? = null
        private set

    private var ziped: Boolean = false

    override val path: String?
        get() = file?.absolutePath

    /**
     * From API 24 this is a content URI from FileProvider, which needs the context and an
     * authority that matches a declared provider; older versions get a plain file URI.
     */
    override val uri: Uri
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context?.get()!!,
                authority!!,
                file!!
            )
        } else {
            Uri.fromFile(file)
        }

    override val uriZipedFile: Uri
        get() = FileProvider.getUriForFile(context?.get()!!, authority!!, zipedFile!!)

    override val fileName: String?
        get() = file?.name

    override val zipedFileName: String?
        get() = zipedFile?.name

    override fun setContext(context: Context): BShopStorageAuthority {
        this.context = WeakReference(context)
        return this
    }

    override fun setAuthority(authorityFileProvider: String): BShopStorageFileName {
        this.authority = authorityFileProvider
        return this
    }

    override fun setFileName(filaName: String): BShopStorageFileExtension {
        this.name = filaName
        return this
    }

    override fun setFileExtension(fileExtension: String): BShopStorageConfigure {
        this.extension = fileExtension
        return this
    }

    override fun setFileExtension(fileExtension: BShopStorageFileExtensions): BShopStorageConfigure {
        this.extension = fileExtension.extension
        return this
    }

    override fun setUncompressedFileExtension(fileExtension: BShopStorageFileExtensions): BShopStorageConfigure {
        this.uncompressedFileExtension = fileExtension.extension
        return this
    }

    @Throws(BShopStorageWritePermissionsException::class, NullPointerException::class, IOException::class)
    override fun createFile(): BShopStorageSave {
        if (!checkPermissions()) throw BShopStorageWritePermissionsException()

        // With the default directory and name this gives something like
        // .../files/Documents/BShopStorage/, and the file default.bshopfile.
        val path = "${context?.get()!!.getExternalFilesDir(directory)!!}$BASE_DIR"
        val appDirectory = File(path)
        if (!appDirectory.exists()) appDirectory.mkdirs()

        val newFile = File(appDirectory, name + extension)
        // createNewFile returns false when the file already exists, so the exists check lets an
        // existing file be reused instead of failing.
        if (!newFile.exists() && !newFile.createNewFile()) {
            throw IOException()
        }
        file = newFile

        // The archive is only made if ziped(true) came before createFile; its name takes the base
        // name plus .zip, whatever the extension is.
        if (ziped) {
            zipedFile = File(appDirectory, "$name.zip")
            if (!zipedFile!!.exists()) zipedFile!!.createNewFile()
        }

        return this
    }

    override fun save(): IBShopStorage {
        return this
    }

    private fun checkPermissions(): Boolean {
        // Below Android 10 (API 29) write permission is required, and below API 33 read permission
        // too. A collected context yields null and counts as denied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val checkParmission = context?.get()
                ?.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (checkParmission == null || checkParmission != PackageManager.PERMISSION_GRANTED) return false
        }

        if (Build.VERSION.SDK_INT < 33) {
            val checkParmission = context?.get()
                ?.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (checkParmission == null || checkParmission != PackageManager.PERMISSION_GRANTED) return false
        }

        return true
    }

    @Throws(IOException::class)
    override fun save(content: String): IBShopStorage {
        try {
            // FileWriter truncates, so the content replaces what the file held. IOExceptions are
            // printed and thrown on to the caller.
            val fileWiter = FileWriter(file)
            fileWiter.use { fileWiter.write(content) }

            if (ziped) {
                // Zipping after the write puts the new content into the archive.
                zipFile(file!!, zipedFile!!)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
        return this
    }

    @Throws(IOException::class)
    override fun save(input: InputStream): IBShopStorage {
        try {
            // In zip mode the incoming bytes are taken as an archive and land in zipedFile;
            // otherwise they go straight to the file.
            val fileOutputStream = FileOutputStream(if (ziped) zipedFile?.absolutePath else path)

            val inputData = ByteArray(4 * 1024)
            var count: Int
            fileOutputStream.use {
                // read returns -1 at end of stream, and count bytes from each 4 KiB read are
                // copied.
                while (input.read(inputData).also { count = it } != -1) {
                    fileOutputStream.write(inputData, 0, count)
                }
            }

            if (ziped) {
                // An archive without the file leaves no file, which callers check for.
                if (!FileUtils.unzip(
                    zipedFile?.absolutePath,
                    path
                )) file?.delete()
            } else {
                return this
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
        return this
    }

    override fun ziped(zipFile: Boolean): BShopStorageConfigure {
        ziped = zipFile
        return this
    }

    override fun apply(): BShopStorageCreateFile {
        return this
    }

    override fun directoryRoot(directory: String): BShopStorageConfigure {
        this.directory = directory
        return this
    }

    companion object {
        // Subfolder inside the external files directory, ex: files/BShopStorage/file.txt
        private const val BASE_DIR = "/BShopStorage/"

        @JvmStatic
        fun getInstance(): BShopStorageContext {
            return BShopStorage()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun zipFile(ori: File, des: File) = FileUtils.zip(ori.absolutePath, des.path)

        @JvmStatic
        @Throws(IOException::class)
        fun zipFiles(oriFiles: Array<String>, des: File) = FileUtils.zip(oriFiles, des.path)

        @JvmStatic
        fun unzip(ori: File, des: File) = FileUtils.unzip(ori.absolutePath, des.path)
    }

}
