package compress;

/** Another name of {@link OnCompressListener}. */
public interface CompressListener extends OnCompressListener {
}
