/*
 * Converts images among byte arrays, Bitmaps, Base64 strings and files on external storage.
 * uriToBase64 chains uriToBitmap, bitmapToByte and byteArrayToBase64; the file helpers name
 * outputs from the current time in yyyyMMdd_HHmmss form. The Context is held weakly and getContext
 * returns null once it is collected, so callers of methods that need it must keep it alive.
 */
package com.lanneno.bshopcore.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class BSIOUtils {
	
	private WeakReference<Context> mContext;
	
	public BSIOUtils(Context context) {
		this.mContext = new WeakReference<>(context);
	}

	public Bitmap byteToBitmap(byte[] movie) throws IllegalArgumentException {
		if (movie != null) {
			// decodeByteArray returns null for data it cannot decode, so a null array and an
			// undecodable one end in the same IllegalArgumentException.
			Bitmap bitmap = BitmapFactory.decodeByteArray(movie, 0, movie.length);
			if (bitmap != null) {
				return bitmap;
			}
		}

		throw new IllegalArgumentException("Parametro não informado");
	}

	public Bitmap uriToBitmap(String path) throws FileNotFoundException {

		Uri mUri = Uri.parse("file://" + path);
		InputStream is = getContext().getContentResolver().openInputStream(mUri);
		try {
			return BitmapFactory.decodeStream(is);
		} finally {
			// Closing runs even when decoding throws; a close failure is only logged.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Timber.e(e);
				}
			}
		}
	}

	public byte[] bitmapToByte(Bitmap bitmap) throws Exception {

		if (bitmap == null) {
			throw new IllegalArgumentException("Parametro não informado");
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 50 /*ignored for PNG*/, out);
		return out.toByteArray();

	}

	public String byteArrayToBase64(byte[] array) throws IllegalArgumentException {
		if(array == null){
			throw new IllegalArgumentException("Parametro invalido");
		}

		// Base64.DEFAULT wraps the output with line breaks, so the string can contain newlines.
		return Base64.encodeToString(array, Base64.DEFAULT);
	}

	public String saveDirectoryPictures(Bitmap bitmap) throws IOException {

		String name = generateNameFile();
		File pictures =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File file = new File(pictures, name);
		// FileOutputStream truncates an existing file, so two saves within the same second share a
		// name and the later one replaces the first.
		FileOutputStream fos = new FileOutputStream(file);

		bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
		fos.close();
		return file.getAbsolutePath();
	}

	private String generateNameFile() {
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		return "OS_" + timeStamp + ".png";
	}

	public static String generateName() {
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		return "ARQ_" + timeStamp;
	}

	public static String generateFolder(String name) {
		// The path is the external storage root, the name, then a separator, e.g. name "docs"
		// gives "<root>/docs/", ready for a file name to be appended.
		String raiz = Environment.getExternalStorageDirectory() + File.separator + name + File.separator;
		File arquivo = new File(raiz);

		if (!arquivo.exists()) {
			arquivo.mkdirs();
		}

		return raiz;
	}

	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		String imageFileName = "OS_" + timeStamp + "_";
		File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

		// createTempFile inserts a generated number between the prefix and ".jpg", keeping names
		// unique within the same second, in the app-specific pictures directory.
		return File.createTempFile(imageFileName, ".jpg", storageDir);
	}

	public static Bitmap base64ToBitmap(String base64Img) throws IllegalArgumentException {
		// Rejects null and empty input; malformed Base64 makes Base64.decode throw
		// IllegalArgumentException, and bytes that are not an image yield null.
		if(TextUtils.isEmpty(base64Img)){
			throw new IllegalArgumentException("Parametro nulo");
		}

		byte[] decodedString = Base64.decode(base64Img, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
	}

	public String uriToBase64(String uri){
		try {
			if(!TextUtils.isEmpty(uri)) {
				// A null Bitmap from uriToBitmap makes bitmapToByte throw, which lands in the
				// catch below.
				byte[] imgArray = bitmapToByte(uriToBitmap(uri));

				return byteArrayToBase64(imgArray);
			}else{
				return "";
			}
		} catch (IOException e) {
			Timber.e(e);
		} catch (Exception e) {
			Timber.e(e);
		}
		// Every failure is logged and also yields "", the same value as empty input.
		return "";
	}

	private Context getContext() {
		return mContext.get();
	}
}
