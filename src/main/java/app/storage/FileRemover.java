/*
 * Deletes one named file from the app's private file storage through the given Context. Deletion
 * is serialized per FileRemover instance.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;

public final class FileRemover {

	public static final HashMap cache = new HashMap();

	public final Context	context;
	public final String	fileName;

	public FileRemover(Context context, String fileName) {
		this.context = context;
		this.fileName = fileName;
	}

	public final synchronized void deleteFile() {
		context.deleteFile(fileName);
	}

}
