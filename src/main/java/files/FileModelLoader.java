/*
 * Decoder that hands a File back as its own resource, ignoring width, height and options, and
 * accepts every File it is offered.
 */
package files;

import decoding.DecodeOptions;
import decoding.Decoder;

import java.io.File;

import resource.DecodedResource;

public class FileModelLoader implements Decoder<File, File> {
    @Override
    public DecodedResource<File> decode(File model, int width, int height, DecodeOptions options) {
        return new FileDataFetcher(model);
    }

    @Override
    public boolean handles(File model, DecodeOptions options) {
        return true;
    }
}
