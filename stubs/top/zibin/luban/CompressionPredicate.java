// Stand-in for Luban's top.zibin.luban.CompressionPredicate (Luban image compression, not served by Maven Central):
// decides per source path whether an image is compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
