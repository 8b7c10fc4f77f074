/*
 * Builds gradient shaders from a Point held by reference, so each call uses that Point's current x
 * and y.
 */
package unnamed;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Shader;

/**
 * The text screen's three gradients, each spanning the given size: left to right, top to bottom
 * and corner to corner, each in its own colours.
 */
public class ShaderFactory {
    private final Point size;

    public ShaderFactory(Context context, Point size) {
        this.size = size;
    }

    public Shader createGradientOne() {
        // Colour positions are null, so the colours spread evenly: with size.x at 1000 the middle
        // colour sits at x 500, and CLAMP repeats the end colours beyond.
        return new LinearGradient(0, 0, size.x, 0,
                new int[]{0xFFE53935, 0xFFFDD835, 0xFF43A047}, null, Shader.TileMode.CLAMP);
    }

    public Shader createGradientTwo() {
        return new LinearGradient(0, 0, 0, size.y,
                new int[]{0xFF1E88E5, 0xFFD81B60}, null, Shader.TileMode.CLAMP);
    }

    public Shader createGradientThree() {
        // MIRROR, unlike the other two, repeats the gradient reversed past the far corner.
        return new LinearGradient(0, 0, size.x, size.y,
                new int[]{0xFFFB8C00, 0xFF00ACC1, 0xFF8E24AA}, null, Shader.TileMode.MIRROR);
    }
}
