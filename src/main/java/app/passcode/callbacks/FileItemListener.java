package app.passcode.callbacks;

import android.view.View;

import com.dalmenex.v2.data.model.Folders;

/** Taps on a folder row and on its delete icon. */
public interface FileItemListener {
    void onItemClick(View view, Folders item, int position);

    void onDeleteClick(Folders item, int position);
}
