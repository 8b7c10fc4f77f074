/*
 * Turns font files in the app's assets into Typeface objects, one public method per file, all
 * going through load. Nothing is cached in this class; each call goes to Typeface.createFromAsset
 * again, so keeping the result is up to the caller. The method numbers follow the file names and
 * skip several, such as f1, f12 to f15, f21 and f29, so they are neither a count nor a grid
 * position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads the text screen's fonts from the assets, each from the file that the font grid's tap
 * handler uses for the same position.
 */
public final class FontFactory {
    private FontFactory() {
    }

    /**
     * Typeface.createFromAsset throws a RuntimeException when the path names no asset, so a
     * renamed or missing file fails at the call instead of returning null.
     */
    private static Typeface load(Context context, String asset) {
        return Typeface.createFromAsset(context.getAssets(), asset);
    }

    /**
     * This file and a few others, such as f23, f31 and f34, are OpenType files, so the extension
     * here must stay .otf.
     */
    public static Typeface loadF2(Context context) {
        return load(context, "font/f2.otf");
    }

    public static Typeface loadF3(Context context) {
        return load(context, "font/f3.ttf");
    }

    public static Typeface loadF4(Context context) {
        return load(context, "font/f4.ttf");
    }

    public static Typeface loadF5(Context context) {
        return load(context, "font/f5.ttf");
    }

    public static Typeface loadF6(Context context) {
        return load(context, "font/f6.ttf");
    }

    public static Typeface loadF7(Context context) {
        return load(context, "font/f7.ttf");
    }

    public static Typeface loadF8(Context context) {
        return load(context, "font/f8.ttf");
    }

    public static Typeface loadF9(Context context) {
        return load(context, "font/f9.ttf");
    }

    public static Typeface loadF10(Context context) {
        return load(context, "font/f10.ttf");
    }

    public static Typeface loadF11(Context context) {
        return load(context, "font/f11.ttf");
    }

    /**
     * The numbering jumps from f11 to f16; there is no loader for the numbers in between.
     */
    public static Typeface loadF16(Context context) {
        return load(context, "font/f16.ttf");
    }

    public static Typeface loadF17(Context context) {
        return load(context, "font/f17.ttf");
    }

    public static Typeface loadF18(Context context) {
        return load(context, "font/f18.ttf");
    }

    public static Typeface loadF19(Context context) {
        return load(context, "font/f19.ttf");
    }

    /**
     * Asset names are case-sensitive, so this upper-case .TTF, like those for f27 and f28, must
     * match the packaged file exactly.
     */
    public static Typeface loadF20(Context context) {
        return load(context, "font/f20.TTF");
    }

    public static Typeface loadF22(Context context) {
        return load(context, "font/f22.ttf");
    }

    public static Typeface loadF23(Context context) {
        return load(context, "font/f23.otf");
    }

    public static Typeface loadF24(Context context) {
        return load(context, "font/f24.ttf");
    }

    public static Typeface loadF25(Context context) {
        return load(context, "font/f25.ttf");
    }

    public static Typeface loadF26(Context context) {
        return load(context, "font/f26.ttf");
    }

    public static Typeface loadF27(Context context) {
        return load(context, "font/f27.TTF");
    }

    public static Typeface loadF28(Context context) {
        return load(context, "font/f28.TTF");
    }

    /**
     * f29 is skipped here, as f21 was earlier.
     */
    public static Typeface loadF30(Context context) {
        return load(context, "font/f30.ttf");
    }

    public static Typeface loadF31(Context context) {
        return load(context, "font/f31.otf");
    }

    public static Typeface loadF32(Context context) {
        return load(context, "font/f32.ttf");
    }

    public static Typeface loadF33(Context context) {
        return load(context, "font/f33.ttf");
    }

    public static Typeface loadF34(Context context) {
        return load(context, "font/f34.otf");
    }

    public static Typeface loadF35(Context context) {
        return load(context, "font/f35.ttf");
    }

    public static Typeface loadF36(Context context) {
        return load(context, "font/f36.ttf");
    }

    public static Typeface loadF37(Context context) {
        return load(context, "font/f37.ttf");
    }
}
