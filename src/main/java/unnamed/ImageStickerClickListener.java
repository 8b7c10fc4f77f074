/*
 * Makes a tapped sticker the only one whose controls are visible.
 */
package unnamed;

import android.view.View;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Editing_Activity;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_TextSticker_Demo.Crazy_Snap_CrazySnap_StickerImageView;

/**
 * A tap on a sticker shows its controls, and hides those of the other stickers.
 */
public class ImageStickerClickListener implements View.OnClickListener {
    private final Crazy_Snap_Editing_Activity activity;

    public ImageStickerClickListener(Crazy_Snap_Editing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hiding all controls first and then showing this sticker's leaves exactly one selected;
        // swapping the two calls would hide this one too. The cast requires a
        // Crazy_Snap_CrazySnap_StickerImageView view.
        activity.hideStickerControls();
        ((Crazy_Snap_CrazySnap_StickerImageView) view).setControlItemsHidden(false);
    }
}
