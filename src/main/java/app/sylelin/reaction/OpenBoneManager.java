package app.sylelin.reaction;

/** Asks the screen to open the bone manager. Singleton: compare by identity with INSTANCE. */
public final class OpenBoneManager extends ItemHolder {
    public static final OpenBoneManager INSTANCE = new OpenBoneManager();

    private OpenBoneManager() {
    }
}
