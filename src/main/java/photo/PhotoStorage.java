package photo;

import android.content.Context;

import storage.StorageDirectory;

/** Where the upload list reads the card pictures: the directory the camera stores them in. */
public class PhotoStorage {
    public String getPhotoPath(Context context) {
        return new StorageDirectory().getDirectoryPath(context);
    }
}
