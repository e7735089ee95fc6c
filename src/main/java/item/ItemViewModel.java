package item;

import android.view.View;

/**
 * What a clickable item binds to: the tap on it.
 */
public interface ItemViewModel {

    void onClick(View view);
}
