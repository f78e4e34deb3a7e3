/*
 * Wraps a File as a DataResource, passing it to the superclass unchanged.
 */
package files;

import java.io.File;

public class FileDataFetcher extends dataresources.DataResource<File> {

    public FileDataFetcher(File data) {
        super(data);
    }

}
