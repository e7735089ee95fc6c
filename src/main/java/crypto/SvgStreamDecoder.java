/*
 * Parses a byte stream into an AndroidSVG document, which is the input SvgDrawableTranscoder turns
 * into a drawable.
 */
package crypto;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Glide decoder that reads an SVG document from a stream (registered by GlideAppGlideModule).
 */
public class SvgStreamDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // Accepts every stream, so a stream that is not SVG fails only later, in decode.
        return true;
    }

    /**
     * The requested width and height are not used.
     */
    @Override
    public Resource<SVG> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
            throws IOException {
        try {
            return new SimpleResource<>(SVG.getFromInputStream(source));
        } catch (SVGParseException e) {
            // Rethrown as IOException, the one checked type decode may throw, so a malformed SVG
            // counts as a failed decode.
            throw new IOException("Cannot load SVG from stream", e);
        }
    }
}
