/*
 * Binds the base fragment to layout crazy_snap_collage_14 with a slot count of 2, so iv_Image1 and
 * iv_Image2 are filled.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.R;

/**
 * Two-slot collage fragment on its own layout.
 */
public class Crazy_Snap_Collage_14 extends Crazy_Snap_TouchViewCollage {
    public Crazy_Snap_Collage_14() {
        super(R.layout.crazy_snap_collage_14, 2);
    }
}
