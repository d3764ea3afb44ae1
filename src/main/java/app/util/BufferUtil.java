/*
 * Small ByteBuffer helpers: an empty zero-capacity buffer, and a bounded copy from one buffer into
 * another.
 */
package app.util;

import java.nio.ByteBuffer;

public class BufferUtil
{

    public static ByteBuffer allocateEmpty() {
        return ByteBuffer.allocate(0);
    }

    public static int transferBuffer(ByteBuffer src,ByteBuffer dst){
        if(src==null||dst==null){
            throw new IllegalArgumentException();
        }
        int srcLength=src.remaining();
        int dstLength=dst.remaining();
        // When src holds more than dst can take, its limit is cut for the copy. For example, 10
        // remaining bytes into 4 free copies 4, advances src by 4 and restores the limit.
        if(srcLength>dstLength){
            int transferLength=Math.min(srcLength,dstLength);
            int srcLimit=src.limit();
            src.limit(src.position()+transferLength);
            dst.put(src);
            src.limit(srcLimit);
            return transferLength;
        }else{
            dst.put(src);
            return srcLength;
        }
    }

}
