/*
 * View binding for the folder row layout: inflate creates the row, the private constructor looks
 * up six child views by id once, and getRoot returns the root LinearLayout that layoutDirectory
 * also names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalmenex.v2.R;

/** View binding of a folder row (item_folder_list), used by FileAdapter. */
public final class IconRowBinding2 implements ViewBinding {
    public final LinearLayout layoutDirectory;
    public final TextView txtName;
    public final TextView txtMatter;
    public final TextView txtDateUpdate;
    public final ImageView imageThumbnail;
    public final ImageView icDelete;
    public final ImageView icMove;

    private IconRowBinding2(LinearLayout root) {
        layoutDirectory = root;
        // Each lookup runs once here; callers reuse these fields instead of searching the view
        // tree every time a row is bound.
        txtName = root.findViewById(R.id.txt_name);
        txtMatter = root.findViewById(R.id.txt_matter);
        txtDateUpdate = root.findViewById(R.id.txt_date_update);
        imageThumbnail = root.findViewById(R.id.image_thumbnail);
        icDelete = root.findViewById(R.id.ic_delete);
        icMove = root.findViewById(R.id.ic_move);
    }

    @NonNull
    @Override
    public View getRoot() {
        return layoutDirectory;
    }

    public static IconRowBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the root can be cast and wrapped; attachToParent is then
        // carried out with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_folder_list, parent, false);
        if (attachToParent) parent.addView(root);
        return new IconRowBinding2((LinearLayout) root);
    }
}
