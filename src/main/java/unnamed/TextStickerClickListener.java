/*
 * Reuses ImageStickerClickListener, so the view it is set on must also be a
 * Crazy_Snap_CrazySnap_StickerImageView for that class's cast.
 */
package unnamed;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Editing_Activity;

/**
 * A tap on a text sticker shows its controls, as on any sticker.
 */
public class TextStickerClickListener extends ImageStickerClickListener {
    public TextStickerClickListener(Crazy_Snap_Editing_Activity activity) {
        super(activity);
    }
}
