package permission;

/** Another name of {@link PermissionUtils}. */
public final class PermissionHelper extends PermissionUtils {
    /**
     * Not instantiable. Its static methods are the inherited ones, reached through this name.
     */
    private PermissionHelper() {}
}
