/*
 * Contract for codecs that encode parity buffers from data buffers and verify expected parity
 * bytes over a byte range.
 */
package velbenia;

import io.netty.buffer.ByteBuf;

public interface MatrixCodec {
    void encode(byte[][] matrix, ByteBuf[] input, int offset, ByteBuf[] output, int dataShards, int byteOffset, int byteCount);
    boolean verify(byte[][] matrix, ByteBuf[] input, int offset, byte[][] expected, int dataShards, int byteOffset, int byteCount, byte[] temp);
}
