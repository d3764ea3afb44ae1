package top.zibin.luban;

/* Stand-in for Luban's filter (the library is not served): true when the path is to be compressed. */

public interface CompressionPredicate {
    boolean apply(String path);
}
