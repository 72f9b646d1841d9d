package app.common;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The app's own files: temporary files, pictures and other saved files, and deleting them.
 *
 * <P>Callers pass no Context, so the folders are found without one: when an app starts, Android points
 * java.io.tmpdir at the app's cache folder, and every folder here lies in the folder "parents-app" under it
 * (temporary files in its "tmp", pictures in its "Pictures"). clearTempDir empties "tmp" only.</P>
 */
public final class FileUtils {

    private static final String APP_FOLDER = "parents-app";

    private FileUtils() {
    }

    /** A new empty file in the temporary folder, e.g. JPEG_123456.jpg. */
    public static File createTempCacheFile(String prefix, String suffix) throws IOException {
        return File.createTempFile(prefix, suffix, folder("tmp"));
    }

    /** Deletes the temporary files; the folder stays. */
    public static void clearTempDir() {
        File[] files = folder("tmp").listFiles();
        if (files == null) return;
        for (File file : files) {
            deleteRecursively(file);
        }
    }

    /** The folder the app keeps its saved files in. */
    public static File getAppStorageDir() {
        return folder(null);
    }

    public static File getPicturesDir() {
        return folder(Environment.DIRECTORY_PICTURES);
    }

    /** Deletes the file or folder at the path; a null path deletes nothing. */
    public static boolean deletePath(String path) {
        return path != null && deleteRecursively(new File(path));
    }

    /** Deletes the file, or the folder with all it holds; true when nothing is left. */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) return true;
        // a link is deleted, not followed
        File[] children = file.isDirectory() && !Files.isSymbolicLink(file.toPath()) ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /** External storage mounted, readable at least. */
    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The app folder, or a folder in it, made when missing. */
    private static File folder(String name) {
        File dir = new File(System.getProperty("java.io.tmpdir"), APP_FOLDER);
        if (name != null) dir = new File(dir, name);
        if (!dir.isDirectory()) dir.mkdirs();
        return dir;
    }
}
