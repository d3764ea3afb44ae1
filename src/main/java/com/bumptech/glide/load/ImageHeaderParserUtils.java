/*
 * Asks each ImageHeaderParser, in list order, for an image's orientation or type and returns the
 * first answer that is not unknown. Each public entry point adapts one kind of source
 * (InputStream, ByteBuffer or ParcelFileDescriptorRewinder) into a parse operation. That operation
 * hands a parser the source at its start and restores the position afterwards, so every parser
 * reads the same header bytes. The two loop methods work only on those operations.
 */
package com.bumptech.glide.load;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Internal utility class for {@link ImageHeaderParser} related operations in Glide.
 */
public final class ImageHeaderParserUtils {
  /**
   * Read limit passed to mark: 5 * 1024 * 1024 = 5,242,880 bytes. A parser that reads past this
   * may leave reset unable to return to the mark.
   */
  public static final int MARK_READ_LIMIT = 5 * 1024 * 1024 /*5mb*/;

  /**
   * Returns UNKNOWN_ORIENTATION for a null stream without consulting any parser. A stream without
   * mark support is wrapped in a pool-backed RecyclableBufferedInputStream.
   */
  public static int getOrientation(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is,
      @NonNull final ArrayPool byteArrayPool
  ) throws IOException {
    if (is == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    // Wrap the InputStream so we can mark and reset it.
    final InputStream toOrient = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
    // Marked once, before the first parser reads; every parser call below resets to this point.
    toOrient.mark(MARK_READ_LIMIT);

    return getOrientation(parsers, new OrientationParseOperation() {
      @Override
      public int parseOrientation(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(toOrient, byteArrayPool);
        } finally {
          // Resetting in finally leaves the stream at the mark even when a parser throws; the
          // exception still propagates and ends the loop.
          toOrient.reset();
        }
      }
    });
  }

  /**
   * A descriptor cannot be marked, so each parser gets a new pool-backed buffered stream over the
   * rewound descriptor. The descriptor is rewound again afterwards, so the next parser and the
   * caller start at offset zero.
   */
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public static int getOrientation(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder is,
      @NonNull final ArrayPool byteArrayPool) throws IOException {
    return getOrientation(parsers, new OrientationParseOperation() {
      @Override
      public int parseOrientation(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream toRestore = null;
        try {
          RecyclableBufferedInputStream bufferedIs =
              new RecyclableBufferedInputStream(
                  new FileInputStream(is.rewindAndGet().getFileDescriptor()), byteArrayPool);
          toRestore = bufferedIs;
          return parser.getOrientation(bufferedIs, byteArrayPool);
        } finally {
          // toRestore stays null if opening the stream fails, so the pooled buffer is released
          // only when one was created.
          if (toRestore != null) {
            toRestore.release();
          }
          is.rewindAndGet();
        }
      }
    });
  }

  public static int getOrientation(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final ByteBuffer is,
      @NonNull final ArrayPool byteArrayPool
  ) throws IOException {
    if (is == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    return getOrientation(parsers, new OrientationParseOperation() {
      @Override
      public int parseOrientation(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(is, byteArrayPool);
        } finally {
          ByteBufferUtil.rewind(is);
        }
      }
    });
  }

  /**
   * Tries parsers in list order and returns the first result other than UNKNOWN_ORIENTATION. For
   * example, with answers UNKNOWN, 6 and 3 the result is 6 and the third parser is never called.
   * An empty list, or all-unknown answers, gives UNKNOWN_ORIENTATION.
   */
  public static int getOrientation(@NonNull List<ImageHeaderParser> parsers,
                             OrientationParseOperation parseOperation)
      throws IOException{
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int orientation = parseOperation.parseOrientation(parser);
      if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
        return orientation;
      }
    }

    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }
  @NonNull
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public static ImageHeaderParser.ImageType getType(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder is,
      @NonNull final ArrayPool byteArrayPool
      )
      throws IOException  {
    return getType(parsers, new TypeParseOperation() {
      @Override
      public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream toRestore = null;
        try {
          RecyclableBufferedInputStream bufferedIs =
              new RecyclableBufferedInputStream(
                  new FileInputStream(is.rewindAndGet().getFileDescriptor()), byteArrayPool);
          toRestore = bufferedIs;
          return parser.getType(bufferedIs);
        } finally {
          if (toRestore != null) {
            toRestore.release();
          }
          is.rewindAndGet();
        }
      }
    });
  }

  @NonNull
  public static ImageHeaderParser.ImageType getType(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final InputStream is,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Wrap the InputStream so we can mark and reset it.
    final InputStream toOrient = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
    toOrient.mark(MARK_READ_LIMIT);

    return getType(parsers, new TypeParseOperation() {
      @Override
      public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(toOrient);
        } finally {
          toOrient.reset();
        }
      }
    });
  }

  /**
   * Takes no array pool because the buffer goes to the parsers directly; it is rewound to position
   * zero after each parser.
   */
  @NonNull
  public static ImageHeaderParser.ImageType getType(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final ByteBuffer is)
      throws IOException{
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    return getType(parsers, new TypeParseOperation() {
      @Override
      public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {

        try {
          return parser.getType(is);
        } finally {
          ByteBufferUtil.rewind(is);
        }

      }
    });
  }

  /**
   * The first non-UNKNOWN type wins in list order. An empty list or all-unknown answers give
   * ImageType.UNKNOWN, and a parser exception ends the search.
   */
  @NonNull
  public static ImageHeaderParser.ImageType getType(@NonNull
                            List<ImageHeaderParser> parsers, TypeParseOperation parserOperation)
      throws IOException {
    ImageHeaderParser.ImageType type;
      for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);

       type = parserOperation.parseType(parser);

       if (type != ImageHeaderParser.ImageType.UNKNOWN) {
         return type;
       }

    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }
  /**
   * Binds one source to one parser call so the loop methods stay independent of the source kind.
   * Every implementation here restores the source position before returning.
   */
  public interface OrientationParseOperation {
    int parseOrientation(ImageHeaderParser parser) throws IOException;
  }
  public interface TypeParseOperation {
    ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException;
  }
}
