/*
 * Lists the regular files of a directory by age and reads a file's whole text as UTF-8. Failures
 * give an empty list or null, never an exception.
 */
package app.files;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the app's log files for a log report.
 */
public class LogFileReader {
    private final Context context;

    public LogFileReader(Context context) {
        this.context = context;
    }

    /** The files of the directory, oldest first; empty when there is none. */
    public List<File> listFiles(String directory) {
        // listFiles returns null when the path is not a directory or cannot be read; the filter
        // drops subdirectories.
        File[] files = new File(directory).listFiles(File::isFile);
        List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        // Ascending lastModified; files with equal times keep the order that listFiles returned.
        list.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        return list;
    }

    /** The file's text, or null when it cannot be read. */
    public String readFile(String path) {
        try {
            // Loads the entire file into memory; bytes that are not valid UTF-8 are replaced, not
            // rejected.
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
