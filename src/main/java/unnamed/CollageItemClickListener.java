/*
 * Stores the tapped position as the editor's collageIndex, then calls showCollageFragment; the
 * view and id arguments are not used.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Editing_Activity;

/**
 * A tap on a collage thumbnail shows that layout.
 */
public class CollageItemClickListener implements AdapterView.OnItemClickListener {
    private final Crazy_Snap_Editing_Activity activity;

    public CollageItemClickListener(Crazy_Snap_Editing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set before the call, so the new index is in place by the time showCollageFragment runs.
        activity.collageIndex = position;
        activity.showCollageFragment();
    }
}
