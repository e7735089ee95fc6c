/*
 * Carries a file attachment's metadata, which Gson fills from the JSON names in @SerializedName
 * and which moves between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same five fields in the same order: filename, filePath, fileSize,
 * fileThumbnailPath, mimeType. Any added field must go in at the same position in both. The local
 * File is kept only in memory: it is transient, so Gson skips it, and it is not parceled, so a
 * copy rebuilt through CREATOR has a null localFile.
 */
package app.talk;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileInfo implements Parcelable {

    @Expose
    @SerializedName("fileName")
    private String filename;

    @SerializedName("filePath")
    private String filePath;

    @Expose
    @SerializedName("fileSize")
    private long fileSize;

    @Expose
    @SerializedName("fileThumbnailPath")
    private String fileThumbnailPath;  // プレビュー用画像など

    @Expose
    @SerializedName("mimeType")
    private String mimeType;

    private transient File localFile; // not parcelization

    public FileInfo() {

    }


    public File getLocalFile() {
        return localFile;
    }

    /**
     * Returns filePath; this is the only getter that reads that field.
     */
    public String getExBeaconFloor() { // filePath
        return this.filePath;
    }
    /**
     * Returns fileSize as stored, which is 0 when neither JSON nor setFileSize supplied it.
     */
    public long getExBeaconTagId() {  // filesize
        return this.fileSize;
    }

    public String getMobileMacAddress() { // fileThumbnailPath
        return this.fileThumbnailPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMobileMacAddressFloor() { // filename
        return this.filename;
    }
    public String getOcrStatus() { // mimeType
        return this.mimeType;
    }

    /**
     * The text after the last dot of the file name ("scan.v2.png" gives "png"); empty when the
     * name has no dot or is null.
     */
    public String getExtension() {
        if (filename == null || filename.lastIndexOf('.') < 0) {
            return "";
        }
        // The substring starts one past the last dot. A name ending in a dot, such as "report.",
        // yields "", and ".env" yields "env".
        return filename.substring(filename.lastIndexOf('.') + 1);
    }

    public void setLocalFile(File localFile) {
        this.localFile = localFile;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filename);
        dest.writeString(this.filePath);
        dest.writeLong(this.fileSize);
        dest.writeString(this.fileThumbnailPath);
        dest.writeString(this.mimeType);
    }

    /**
     * Reads must follow writeToParcel's order exactly, because a mismatch shifts every later value
     * into the wrong field.
     */
    protected FileInfo(Parcel in) {
        this.filename = in.readString();
        this.filePath = in.readString();
        this.fileSize = in.readLong();
        this.fileThumbnailPath = in.readString();
        this.mimeType = in.readString();
    }

    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel source) {
            return new FileInfo(source);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };
}
