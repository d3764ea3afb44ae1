/*
 * Base codec that supplies a plain parity check and leaves encode to subclasses. Each expected
 * parity byte is recomputed as the XOR of table products of a matrix coefficient and a data byte,
 * then compared. Subclasses override verify with faster paths and fall back here when they are
 * given no temp buffer.
 */
package velbenia;

import io.netty.buffer.ByteBuf;

import galois.GfTables;

public abstract class BaseMatrixCodec implements MatrixCodec {

    // Recomputes every check byte one at a time and compares it with the expected row.
    @Override
    public boolean verify(byte[][] matrix, ByteBuf[] data, int numDataShards,
                          byte[][] toCheck, int numParityShards, int offset,
                          int byteCount, byte[] tempBuffer) {
        byte[][] table = GfTables.mulTable;

        for (int byteIndex = offset; byteIndex < offset + byteCount; byteIndex++) {
            for (int parityShardIndex = 0; parityShardIndex < numParityShards; parityShardIndex++) {
                byte[] parityRow = matrix[parityShardIndex];
                byte accumulated = 0;

                for (int dataShardIndex = 0; dataShardIndex < numDataShards; dataShardIndex++) {
                    // Masking with 0xFF turns a signed byte into a 0–255 table index, so byte -1
                    // becomes 255.
                    int coefficient = parityRow[dataShardIndex] & 0xFF;
                    int value = data[dataShardIndex].getByte(byteIndex) & 0xFF;
                    accumulated ^= table[coefficient][value];
                }

                // Returns at the first mismatch, so bytes and rows after it are not checked.
                if (toCheck[parityShardIndex][byteIndex] != accumulated) {
                    return false;
                }
            }
        }
        return true;
    }

}
