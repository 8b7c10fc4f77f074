/*
 * Adds nothing to ThumbnailAdapter, so stickers get the same square cells and position ids.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The sticker grid: one image cell per sticker drawable id.
 */
public class StickerAdapter extends ThumbnailAdapter {
    public StickerAdapter(Context context, ArrayList<Integer> stickerIds) {
        super(context, stickerIds);
    }
}
