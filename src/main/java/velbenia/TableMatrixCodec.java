/*
 * Matrix codec that copies each ByteBuf into a heap byte array before doing the table arithmetic.
 * encode first sets each parity shard to the first data shard's product, then XORs in the products
 * of the remaining shards. For every pass it reads a whole parity buffer from index 0 and writes
 * it back. verify builds the same sum per parity row in a caller's temp buffer and falls back to
 * the base method when that buffer is null. Both work on absolute positions from offset to offset
 * + byteCount.
 */
package velbenia;

import io.netty.buffer.ByteBuf;

import galois.GfTables;

public class TableMatrixCodec extends BaseMatrixCodec {

    @Override
    public boolean verify(byte[][] matrix, ByteBuf[] data, int numDataShards,
                          byte[][] toCheck, int numParityShards, int offset,
                          int byteCount, byte[] tempBuffer) {
        if (tempBuffer == null) {
            return super.verify(matrix, data, numDataShards, toCheck, numParityShards, offset, byteCount, null);
        }

        // The arrays start at index 0 because copies begin at buffer index 0 and the loops use
        // absolute positions; offset 4 and byteCount 8 give 12-byte arrays.
        int totalBytes = offset + byteCount;
        byte[] buffer = new byte[totalBytes];
        byte[][] table = GfTables.mulTable;

        for (int parityShardIndex = 0; parityShardIndex < numParityShards; parityShardIndex++) {
            byte[] parityRow = toCheck[parityShardIndex];
            byte[] matrixRow = matrix[parityShardIndex];

            // Initialize tempBuffer with the first data shard multiplication
            data[0].getBytes(0, buffer);
            // Each data ByteBuf needs at least offset + byteCount bytes, because getBytes fills
            // the whole array from index 0.
            byte[] multipliedValues0 = table[matrixRow[0] & 0xFF];
            for (int byteIndex = offset; byteIndex < totalBytes; byteIndex++) {
                // Assignment resets the temp buffer for this parity row before the other shards
                // are XORed in.
                tempBuffer[byteIndex] = multipliedValues0[buffer[byteIndex] & 0xFF];
            }

            // Process the remaining data shards
            for (int dataShardIndex = 1; dataShardIndex < numDataShards; dataShardIndex++) {
                // One shared array is refilled from each shard in turn, so only one heap copy of
                // data exists at a time.
                data[dataShardIndex].getBytes(0, buffer);
                byte[] multipliedValues = table[matrixRow[dataShardIndex] & 0xFF];
                for (int byteIndex = offset; byteIndex < totalBytes; byteIndex++) {
                    tempBuffer[byteIndex] ^= multipliedValues[buffer[byteIndex] & 0xFF];
                }
            }

            // Compare the result with the parity row
            for (int byteIndex = offset; byteIndex < totalBytes; byteIndex++) {
                // Returns at the first differing byte, and parity rows after it are not examined.
                if (tempBuffer[byteIndex] != parityRow[byteIndex]) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void encode(byte[][] matrix, ByteBuf[] data, int numDataShards,
                       ByteBuf[] parity, int numParityShards, int offset, int byteCount) {
        byte[][] table = GfTables.mulTable;
        int totalBytes = offset + byteCount;
        // buffer holds the current data shard and parityBuffer carries each parity shard out and
        // back.
        byte[] buffer = new byte[totalBytes];
        byte[] parityBuffer = new byte[totalBytes];

        // Initialize the buffer with the first data shard
        data[0].getBytes(0, buffer);

        // Execute the first round of multiplications
        for (int parityShardIndex = 0; parityShardIndex < numParityShards; parityShardIndex++) {
            // The parity shard is read first so that bytes before offset are written back
            // unchanged by setBytes.
            parity[parityShardIndex].getBytes(0, parityBuffer);
            byte[] multiplicationResult = table[matrix[parityShardIndex][0] & 0xFF];
            for (int byteIndex = offset; byteIndex < totalBytes; byteIndex++) {
                // Assignment overwrites the range, so stale parity contents between offset and the
                // end do not leak into the sum.
                parityBuffer[byteIndex] = multiplicationResult[buffer[byteIndex] & 0xFF];
            }
            parity[parityShardIndex].setBytes(0, parityBuffer);
        }

        // Execute the multiplication and XOR for the remaining data shards
        for (int dataShardIndex = 1; dataShardIndex < numDataShards; dataShardIndex++) {
            // Data shards form the outer loop, so each one is copied out once and then applied to
            // every parity shard.
            data[dataShardIndex].getBytes(0, buffer);
            for (int parityShardIndex = 0; parityShardIndex < numParityShards; parityShardIndex++) {
                parity[parityShardIndex].getBytes(0, parityBuffer);
                byte[] multiplicationResult = table[matrix[parityShardIndex][dataShardIndex] & 0xFF];
                for (int byteIndex = offset; byteIndex < totalBytes; byteIndex++) {
                    parityBuffer[byteIndex] ^= multiplicationResult[buffer[byteIndex] & 0xFF];
                }
                // Writes the updated bytes back, because the XOR happened in the heap copy rather
                // than in the ByteBuf.
                parity[parityShardIndex].setBytes(0, parityBuffer);
            }
        }
    }

}
