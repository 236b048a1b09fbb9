package compress;

/** The photo screens' name for Luban's compression callbacks. */
public interface OnCompressListener extends top.zibin.luban.OnCompressListener {
}
