package app.screen;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsHelper {

    // Display cutout is only included when not in landscape; IME is added on request
    public static Insets getSafeInsets(WindowInsetsCompat insets, int screenW, int screenH, boolean includeIme) {
        // A square screen counts as portrait, so its cutout is included.
        boolean isLandscape = screenW > screenH;
        int types = isLandscape ? WindowInsetsCompat.Type.systemBars()
                : WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout();
        return insets.getInsets(includeIme ? types | WindowInsetsCompat.Type.ime() : types);
    }
}
