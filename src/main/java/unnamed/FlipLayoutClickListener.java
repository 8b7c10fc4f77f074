/*
 * Clears the sticker selection when the container view it is set on is tapped.
 */
package unnamed;

import android.view.View;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Editing_Activity;

/**
 * A tap on the picture hides the sticker controls.
 */
public class FlipLayoutClickListener implements View.OnClickListener {
    private final Crazy_Snap_Editing_Activity activity;

    public FlipLayoutClickListener(Crazy_Snap_Editing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hides every sticker's controls, the same first step ImageStickerClickListener takes, but
        // shows none again.
        activity.hideStickerControls();
    }
}
