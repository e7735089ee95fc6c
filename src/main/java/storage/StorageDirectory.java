package storage;

import android.content.Context;

import java.io.File;

/** Directory where captured business card pictures are stored until they are uploaded. */
public class StorageDirectory {
    public String getDirectoryPath(Context context) {
        return context.getFilesDir().getPath() + File.separator + "bizcard";
    }
}
