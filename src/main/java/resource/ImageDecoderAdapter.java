package resource;

import android.graphics.ImageDecoder;
import android.os.Build;

import game.tools.utils.AlertDialogWrapper;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import engine.Resource;

import load.ResourceDecoder;
import load.ImageHeaderUtils;
import load.DecodeOptions;

import pool.ByteArrayPool;

public final class ImageDecoderAdapter implements ResourceDecoder {
    public final int                type;
    public final AlertDialogWrapper holder;

    public ImageDecoderAdapter(AlertDialogWrapper holder, int i) {
        this.type = i;
        this.holder = holder;
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, DecodeOptions decodeOptions) throws IOException {
        switch (type) {
            case 0:
                return AlertDialogWrapper.decode(ImageDecoder.createSource((ByteBuffer) obj), i, i2, decodeOptions);
            default:
                return AlertDialogWrapper.decode(ImageDecoder.createSource(util.AppLifecycleCallbacks.toByteBuffer((InputStream) obj)), i, i2, decodeOptions);
        }
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions decodeOptions) throws IOException {
        switch (type) {
            case 0: {
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                ImageHeaderParser$ImageType type = ImageHeaderUtils.getType((ArrayList) holder.entries, byteBuffer);
                return type == ImageHeaderParser$ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser$ImageType.ANIMATED_AVIF;
            }
            default: {
                InputStream inputStream = (InputStream) obj;
                ImageHeaderParser$ImageType type2 = ImageHeaderUtils.getType((ArrayList) holder.entries, inputStream, (ByteArrayPool) holder.pool);
                return type2 == ImageHeaderParser$ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= 31 && type2 == ImageHeaderParser$ImageType.ANIMATED_AVIF;
            }
        }
    }
}
