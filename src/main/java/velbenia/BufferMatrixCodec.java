/*
 * Matrix codec that works directly on ByteBuf data through indexed getByte and setByte. encode
 * writes each output as the product-sum of all inputs, weighted by one matrix row. verify
 * recomputes each parity row into a caller's temp buffer and compares it with the expected bytes.
 * With no temp buffer it uses the base class's byte-by-byte check. Both methods touch only
 * positions offset through offset + length − 1 of each buffer.
 */
package velbenia;

import io.netty.buffer.ByteBuf;

import galois.GfTables;

public class BufferMatrixCodec extends BaseMatrixCodec {

    @Override
    public boolean verify(byte[][] coefficientMatrix, ByteBuf[] dataBuffers, int dataBufferCount,
                          byte[][] parityShards, int parityShardCount,
                          int offset, int length, byte[] tempBuffer) {

        if (tempBuffer == null) {
            return super.verify(coefficientMatrix, dataBuffers, dataBufferCount, parityShards, parityShardCount, offset, length, null);
        }

        byte[][] lookupTable = GfTables.mulTable;

        for (int parityShardIndex = 0; parityShardIndex < parityShardCount; parityShardIndex++) {
            byte[] currentParityShard = parityShards[parityShardIndex];
            byte[] coefficientRow = coefficientMatrix[parityShardIndex];

            // Initialize the first data buffer multiplication result
            ByteBuf firstDataBuffer = dataBuffers[0];
            // The coefficient picks one 256-entry row of the product table, so multiplying each
            // data byte is a single lookup.
            byte[] multiplicationTable = lookupTable[coefficientRow[0] & 0xFF];

            for (int byteIndex = offset; byteIndex < offset + length; byteIndex++) {
                // Assigning rather than XORing clears whatever the previous parity row left in the
                // temp buffer.
                tempBuffer[byteIndex] = multiplicationTable[firstDataBuffer.getByte(byteIndex) & 0xFF];
            }

            // Process the remaining data buffers
            for (int dataBufferIndex = 1; dataBufferIndex < dataBufferCount; dataBufferIndex++) {
                ByteBuf currentDataBuffer = dataBuffers[dataBufferIndex];
                byte[] currentTable = lookupTable[coefficientRow[dataBufferIndex] & 0xFF];

                for (int byteIndex = offset; byteIndex < offset + length; byteIndex++) {
                    // XOR is the field's addition, so each further buffer adds its product to the
                    // running sum: with coefficients a and b, byte = mul[a][x0] ^ mul[b][x1].
                    tempBuffer[byteIndex] ^= currentTable[currentDataBuffer.getByte(byteIndex) & 0xFF];
                }
            }

            // Compare the calculated result with the actual parity shard
            for (int byteIndex = offset; byteIndex < offset + length; byteIndex++) {
                // The temp buffer is indexed by absolute position, so it needs at least offset +
                // length bytes.
                if (tempBuffer[byteIndex] != currentParityShard[byteIndex]) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void encode(byte[][] encodeMat, ByteBuf[] inputs, int k, ByteBuf[] outputs, int n, int offset, int byteCount) {
        byte[][] mulTable = GfTables.mulTable;
        // inputs[0] is read unconditionally, so at least one input buffer is required.
        ByteBuf input = inputs[0];

        // Process the first input buffer
        for (int outputIndex = 0; outputIndex < n; outputIndex++) {
            ByteBuf output = outputs[outputIndex];
            // The first input sets each output byte outright, overwriting prior contents, so later
            // inputs can XOR into a clean sum.
            byte[] matrixRow = mulTable[encodeMat[outputIndex][0] & 0xFF];
            for (int byteIndex = offset; byteIndex < offset + byteCount; byteIndex++) {
                byte inputByte = input.getByte(byteIndex);
                output.setByte(byteIndex, matrixRow[inputByte & 0xFF]);
            }
        }

        // Process the remaining input buffers
        for (int inputIndex = 1; inputIndex < k; inputIndex++) {
            input = inputs[inputIndex];
            for (int outputIndex = 0; outputIndex < n; outputIndex++) {
                ByteBuf output = outputs[outputIndex];
                // Entry encodeMat[outputIndex][inputIndex] weights this input's bytes for this
                // output.
                byte[] matrixRow = mulTable[encodeMat[outputIndex][inputIndex] & 0xFF];
                for (int byteIndex = offset; byteIndex < offset + byteCount; byteIndex++) {
                    byte outputByte = output.getByte(byteIndex);
                    byte inputByte = input.getByte(byteIndex);
                    // Each output byte is read back and XORed in place, so the ByteBuf itself
                    // holds the running sum.
                    output.setByte(byteIndex, (byte) (outputByte ^ matrixRow[inputByte & 0xFF]));
                }
            }
        }
    }

}
