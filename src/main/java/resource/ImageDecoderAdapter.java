/*
 * A Glide ResourceDecoder for animated images, built on Android's ImageDecoder. Type 0 accepts
 * ByteBuffer sources and any other type accepts InputStream sources. handles reads the image
 * header with the parser list from holder.primary and accepts only animated WebP, plus animated
 * AVIF on API 31 and above. decode then passes an ImageDecoder source to
 * AlertDialogWrapper.decodeAnimated.
 */
package resource;

import android.graphics.ImageDecoder;
import android.os.Build;

import game.tools.utils.AlertDialogWrapper;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class ImageDecoderAdapter implements ResourceDecoder {
    /**
     * This selects the source kind, and every cast on source depends on it: 0 means ByteBuffer and
     * any other value means InputStream.
     */
    public final int                type;
    public final AlertDialogWrapper holder;

    public ImageDecoderAdapter(AlertDialogWrapper holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        switch (type) {
            case 0:
                return AlertDialogWrapper.decodeAnimated(ImageDecoder.createSource((ByteBuffer) source), width, height, options);
            default:
                // The stream is read fully into a ByteBuffer first, and the decoder is built from
                // that buffer.
                return AlertDialogWrapper.decodeAnimated(ImageDecoder.createSource(com.bumptech.glide.util.ByteBufferUtil.fromStream((InputStream) source)), width, height, options);
        }
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        switch (type) {
            case 0: {
                ImageType imageType = ImageHeaderParserUtils.getType((ArrayList) holder.primary, (ByteBuffer) source);
                // Animated AVIF is accepted only from SDK 31 up. On older devices only animated
                // WebP is handled, and every other type returns false.
                return imageType == ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= 31 && imageType == ImageType.ANIMATED_AVIF;
            }
            default: {
                // Header parsing from a stream uses holder.secondary as the ArrayPool for its
                // temporary byte buffers.
                ImageType imageType = ImageHeaderParserUtils.getType((ArrayList) holder.primary, (InputStream) source, (ArrayPool) holder.secondary);
                return imageType == ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= 31 && imageType == ImageType.ANIMATED_AVIF;
            }
        }
    }
}
