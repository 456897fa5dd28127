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
    public final int                type;
    public final AlertDialogWrapper holder;

    public ImageDecoderAdapter(AlertDialogWrapper holder, int i) {
        this.type = i;
        this.holder = holder;
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, Options decodeOptions) throws IOException {
        switch (type) {
            case 0:
                return AlertDialogWrapper.decodeAnimated(ImageDecoder.createSource((ByteBuffer) obj), i, i2, decodeOptions);
            default:
                return AlertDialogWrapper.decodeAnimated(ImageDecoder.createSource(com.bumptech.glide.util.ByteBufferUtil.fromStream((InputStream) obj)), i, i2, decodeOptions);
        }
    }

    @Override
    public final boolean handles(Object obj, Options decodeOptions) throws IOException {
        switch (type) {
            case 0: {
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                ImageType type = ImageHeaderParserUtils.getType((ArrayList) holder.primary, byteBuffer);
                return type == ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= 31 && type == ImageType.ANIMATED_AVIF;
            }
            default: {
                InputStream inputStream = (InputStream) obj;
                ImageType type2 = ImageHeaderParserUtils.getType((ArrayList) holder.primary, inputStream, (ArrayPool) holder.secondary);
                return type2 == ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= 31 && type2 == ImageType.ANIMATED_AVIF;
            }
        }
    }
}
