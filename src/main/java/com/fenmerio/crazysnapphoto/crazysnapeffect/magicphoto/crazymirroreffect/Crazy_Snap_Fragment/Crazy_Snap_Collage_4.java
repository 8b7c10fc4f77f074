/*
 * Binds the base fragment to layout crazy_snap_collage_4 with a slot count of 4, so all four slot
 * IDs are filled.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.R;

/**
 * Four-slot collage fragment on its own layout.
 */
public class Crazy_Snap_Collage_4 extends Crazy_Snap_TouchViewCollage {
    public Crazy_Snap_Collage_4() {
        super(R.layout.crazy_snap_collage_4, 4);
    }
}
