/*
 * Builds name + ".tmp" inside directory file, for example "img" becomes "img.tmp"; returns null if
 * either argument is null.
 */
package ads.core;

import java.io.File;

public final class TempFileFactory {
    public static File tempFile(File file, String name) {
        if (file == null || name == null) {
            return null;
        }
        return new File(file, name.concat(".tmp"));
    }
}
